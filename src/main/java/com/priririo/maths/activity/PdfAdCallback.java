package com.priririo.maths.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Leaving the PDF screen waits for this callback, so the exit runs only after the interstitial
 * closes.
 */
public class PdfAdCallback extends FullScreenContentCallback {
    public final PdfActivity.PdfAdOwner owner;

    public PdfAdCallback(PdfActivity.PdfAdOwner owner) {
        this.owner = owner;
    }

    /**
     * The ad is cleared before a reload starts because a shown interstitial cannot be shown again.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        owner.activity.interstitialAd = null;
        // Start loading a new ad in advance
        owner.activity.loadInterstitialAd();

        PdfActivity activity = owner.activity;
        activity.playEffect("click.mp3");
        activity.finish();
        // Must follow finish() directly to apply to this exit.
        activity.overridePendingTransition(2130771997, 2130772001);
    }

    /**
     * An ad that fails to show is handled as a dismissed one, so the user's step still happens.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        owner.activity.interstitialAd = null;
        onAdDismissedFullScreenContent();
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
        // Called when ad is shown.
    }
}
