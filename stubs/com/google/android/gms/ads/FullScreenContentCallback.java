package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' full-screen callback (the ad service is not rebuilt here).
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
