/*
 * Helpers shared by the pager tests: build the caller's intent, find the page on screen, poll
 * until the loader has finished, and compare the shown bitmap with a direct decode of the same
 * resource. currentPage and awaitLoaded both flush the main looper, because the view updates they
 * read are posted there.
 */
package app.braravio.imagensboanoite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opens the pager as a caller does and waits for the image loader's threads. */
final class PagerTestSupport {

    private PagerTestSupport() {
    }

    static Intent pagerIntent(String[] images, Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class);
        intent.putExtra(Constants.Extra.IMAGES, images);
        // The extra is left out when position is null, so tests can cover the activity's default
        // page.
        if (position != null) {
            intent.putExtra(Constants.Extra.IMAGE_POSITION, position);
        }
        return intent;
    }

    /** The page that the pager shows: the child laid out at its scroll position. */
    static View currentPage(ViewPager pager) {
        // Flushing first lets pending layout and scrolling settle before child positions are read.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children too, so the page is matched by left
            // edge against scroll offset, not by child index.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at scroll " + pager.getScrollX());
    }

    /** Waits until the page's spinner is hidden, then returns its image view. */
    static ImageView awaitLoaded(View page) throws InterruptedException {
        View spinner = page.findViewById(R.id.loading);
        // Polls at most 200 times at 25 ms, about five seconds, sleeping so loader threads can run
        // and idling so their posted display is delivered.
        for (int i = 0; i < 200 && spinner.getVisibility() != View.GONE; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        if (spinner.getVisibility() != View.GONE) {
            fail("page did not finish loading");
        }
        return page.findViewById(R.id.image);
    }

    /** Asserts that the view shows the picture behind a Constants.IMAGES URI, as the loader decodes it. */
    static void assertShows(ImageView imageView, String imageUri) {
        int id = Integer.parseInt(imageUri.substring("drawable://".length()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id, options);
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // A single sampled pixel is compared, so bitmaps of different sizes can still match.
        assertEquals(expected.getPixel(1, 1), shown.getPixel(1, 1));
    }
}
