/*
 * Checks the launch hand-off end to end: MainActivity must start the pager with the full picture
 * list and finish, and the intent it sent, replayed into a fresh ImagePagerActivity, must open at
 * page 0 and show the first picture once the image loader's background load completes.
 */
package app.braravio.imagensboanoite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens the pager over all the pictures at the first page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensPagerAtFirstPageWhichLoads() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records started activities instead of launching them, so the pager is built
        // below by hand from this recorded intent.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertTrue(launcher.isFinishing());
        assertEquals(ImagePagerActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(Constants.IMAGES, started.getStringArrayExtra(Constants.Extra.IMAGES));

        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        ImageView image = PagerTestSupport.awaitLoaded(PagerTestSupport.currentPage(pager));
        PagerTestSupport.assertShows(image, Constants.IMAGES[0]);
    }
}
