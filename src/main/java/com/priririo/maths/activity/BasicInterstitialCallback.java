package com.priririo.maths.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for BasicActivity's interstitial.
 */
public class BasicInterstitialCallback extends FullScreenContentCallback {
    public final BasicActivity owner;

    public BasicInterstitialCallback(BasicActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Code to be invoked when the ad dismissed full screen content.
        owner.interstitialAd = null;
        // The reference is cleared before initAds, so the used ad is never shown again. A shown
        // InterstitialAd can't be reused.
        owner.initAds();

        owner.goBack();
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Code to be invoked when the ad showed full screen content.
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Handled as a dismissed ad, so the user's step still happens.
        owner.interstitialAd = null;
        onAdDismissedFullScreenContent();
    }
}
