// Stand-in for the ad service's InterstitialAd: it never becomes loaded; it loads through an
// unshown AdView, so each load reports failure to its listener the same way.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView adView;

    public InterstitialAd(Context context) {
        adView = new AdView(context, null);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        adView.loadAd(adRequest);
    }

    public void setAdListener(AdListener adListener) {
        adView.setAdListener(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    /**
     * Shows nothing, unlike the real interstitial.
     */
    public void show() {
    }
}
