package com.priririo.maths.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Quitting the quiz from the question screen waits for this callback, so it runs only after the
 * interstitial closes.
 */
public class QuestionAdCallback extends FullScreenContentCallback {
    public final QuestionActivity.QuestionAdOwner owner;


    public QuestionAdCallback(QuestionActivity.QuestionAdOwner owner) {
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

        owner.activity.exitQuiz();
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
