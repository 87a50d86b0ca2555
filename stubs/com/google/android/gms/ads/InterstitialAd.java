// Stand-in for the ad SDK's interstitial: an ad loads at once, and closes once shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Loaded at once, unlike the SDK's asynchronous load.
        loaded = true;
        Log.i("gms", "loaded " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("gms", "shown " + adUnitId);
        // Closes at once, unlike a real shown ad.
        adListener.onAdClosed();
    }
}
