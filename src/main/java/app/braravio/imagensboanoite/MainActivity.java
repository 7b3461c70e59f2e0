/*
 * Hands off at once to the pager with the full bundled picture list starting at index 0, and shows
 * nothing of its own.
 */
package app.braravio.imagensboanoite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens the pager over all the bundled pictures at the first page, then finishes.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra(Constants.Extra.IMAGES, Constants.IMAGES);
        intent.putExtra(Constants.Extra.IMAGE_POSITION, 0);
        startActivity(intent);
        // Finishing keeps this screen out of the back stack, so Back from the pager leaves the
        // app.
        finish();
    }
}
