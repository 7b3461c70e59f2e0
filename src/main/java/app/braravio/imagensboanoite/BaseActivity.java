/*
 * Gives every screen subclass the process-wide image loader singleton as a field, the same
 * instance that ImagensApplication configures.
 */
package app.braravio.imagensboanoite;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the app's screens: holds the image loader that ImagensApplication initialises.
 */
public abstract class BaseActivity extends Activity {

    protected ImageLoader imageLoader = ImageLoader.getInstance();

}
