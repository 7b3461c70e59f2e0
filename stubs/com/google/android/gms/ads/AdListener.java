/*
 * Stand-in for the ads SDK (com.google.android.gms.ads), which is not rebuilt here: only the
 * members the app calls. Receives an interstitial's events.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
