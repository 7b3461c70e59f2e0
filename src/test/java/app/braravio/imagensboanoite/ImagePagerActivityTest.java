/*
 * Robolectric tests that drive ImagePagerActivity from intents built by PagerTestSupport and check
 * what a caller would see: the page the pager scrolls to, the spinner and image on it, toasts for
 * failed loads, the share dialog and the intents it starts, and the interstitial log the ads stub
 * writes. Picture checks wait through awaitLoaded because the image loader decodes off the main
 * thread.
 */
package app.braravio.imagensboanoite;

import static app.braravio.imagensboanoite.PagerTestSupport.awaitLoaded;
import static app.braravio.imagensboanoite.PagerTestSupport.currentPage;
import static app.braravio.imagensboanoite.PagerTestSupport.pagerIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The pager's jobs, each run from a caller's intent. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    /**
     * setup runs create, start and resume, so the pager is laid out before its pages are read.
     */
    private static ActivityController<ImagePagerActivity> open(String[] images, Integer position) {
        return Robolectric.buildActivity(ImagePagerActivity.class, pagerIntent(images, position)).setup();
    }

    private static ViewPager pagerOf(ActivityController<ImagePagerActivity> controller) {
        return controller.get().findViewById(R.id.pager);
    }

    @Test
    public void opensRequestedPageOrFirstWithoutPosition() {
        ViewPager pager = pagerOf(open(Constants.IMAGES, 7));
        assertEquals(7, pager.getCurrentItem());
        // Pages sit side by side one pager width apart, so a left edge of 7 widths shows the pager
        // really scrolled to page 7, not only stored the index.
        assertEquals(7 * pager.getWidth(), currentPage(pager).getLeft());

        assertEquals(0, pagerOf(open(Constants.IMAGES, null)).getCurrentItem());
    }

    @Test
    public void spinnerShowsWhileLoadingThenPictureIsShown() throws Exception {
        // Clearing the memory cache and pausing the loader stop the picture arriving before the
        // spinner is checked; resuming in finally keeps a failed assertion from leaving the shared
        // loader paused for later tests.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().pause();
        View page;
        try {
            page = currentPage(pagerOf(open(new String[]{Constants.IMAGES[5]}, 0)));
            assertEquals(View.VISIBLE, page.findViewById(R.id.loading).getVisibility());
        } finally {
            ImageLoader.getInstance().resume();
        }
        PagerTestSupport.assertShows(awaitLoaded(page), Constants.IMAGES[5]);
    }

    @Test
    public void unreadableUriToastsReasonAndShowsErrorImageAndEmptyUriShowsEmptyImage() throws Exception {
        // A file URI with nothing behind it fails to load, and the activity must toast the failure
        // reason and show the error drawable.
        ImageView failed = awaitLoaded(currentPage(pagerOf(open(new String[]{"file:///missing/picture.png"}, 0))));
        assertEquals("Input/Output error", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_error, shadowOf(failed.getDrawable()).getCreatedFromResId());

        ImageView empty = awaitLoaded(currentPage(pagerOf(open(new String[]{""}, 0))));
        assertEquals(R.drawable.ic_empty, shadowOf(empty.getDrawable()).getCreatedFromResId());
        // One toast in total means the empty URI showed its empty drawable without toasting.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void recreationKeepsCurrentPage() {
        ActivityController<ImagePagerActivity> controller = open(Constants.IMAGES, 3);
        pagerOf(controller).setCurrentItem(8, false);
        // recreate rebuilds the activity from saved state, so the pager must come back at item 8,
        // not the intent's 3.
        controller.recreate();
        assertEquals(8, pagerOf(controller).getCurrentItem());
    }

    @Test
    public void tapAsksToShareYesSendsThePagesPictureNoSendsNothing() {
        ImagePagerActivity activity = open(Constants.IMAGES, 10).get();
        ImageView image = currentPage(activity.findViewById(R.id.pager)).findViewById(R.id.image);

        AlertDialog dialog = tap(image);
        assertEquals(activity.getString(R.string.Share) + "?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("android.resource://app.braravio.imagensboanoite/drawable/imagem10", stream.toString());
        int id = activity.getResources().getIdentifier(stream.getLastPathSegment(), "drawable", activity.getPackageName());
        assertEquals(Constants.IMAGES[10], "drawable://" + id);

        tap(image).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes what it returns, so the chooser is already consumed and
        // null means No started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Clicks the image, runs the work posted to the main looper, and returns the dialog shown
     * last.
     */
    private static AlertDialog tap(ImageView image) {
        image.performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void creatingPage12ShowsOneInterstitialFirstPageNone() {
        ActivityController<ImagePagerActivity> controller = open(Constants.IMAGES, 0);
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());

        pagerOf(controller).setCurrentItem(11, false); // pages 10 to 12 are created
        // Idling runs the stub's posted onAdLoaded; only after that is the ad shown and logged,
        // once, with the activity's ad unit id.
        ShadowLooper.idleMainLooper();
        String adUnitId = controller.get().getString(R.string.ADMOD_INTERSTICIAL_IMAGENS);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals("Interstitial shown: " + adUnitId, ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }
}
