/*
 * Stand-in for the ads SDK (com.google.android.gms.ads), which is not rebuilt here: only the
 * members the app calls. Every request is filled: loadAd reports the load on the main thread,
 * show logs the display with the ad unit id and then closes the ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never fetches or fails, unlike the SDK, which loads over the network and can report a failed
     * load.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        Log.i(TAG, "Interstitial shown: " + adUnitId);
        // The SDK calls this only when the user dismisses the ad.
        adListener.onAdClosed();
    }
}
