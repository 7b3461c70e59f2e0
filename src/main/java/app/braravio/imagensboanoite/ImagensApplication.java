/*
 * Configures the shared image loader with default settings when the process starts, so screens
 * fetching the singleton find it ready.
 */
package app.braravio.imagensboanoite;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises the image loader once per process, before any page loads.
 */
public class ImagensApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is used so the loader's configuration keeps no activity alive.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }
}
