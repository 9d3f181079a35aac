package com.priririo.maths.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Story navigation requested while an interstitial is up resumes here once the ad closes.
 */
public class StoryAdCallback extends FullScreenContentCallback {
    public final StoryActivity.StoryAdOwner owner;

    public StoryAdCallback(StoryActivity.StoryAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        owner.activity.mInterstitialAd = null;
        // Start loading a new ad in advance
        owner.activity.loadInterstitialAd();

        // pendingAction 1 calls showNext, 2 calls showPrevious and 3 leaves the screen. Any
        // other value only reloads the ad.
        if (owner.activity.pendingAction == 1) owner.activity.showNext();
        else if (owner.activity.pendingAction == 2) owner.activity.showPrevious();
        else if (owner.activity.pendingAction == 3) {
            owner.activity.playEffect("click.mp3");
            owner.activity.finish();
            // Must follow finish() directly to apply to this exit.
            owner.activity.overridePendingTransition(2130771997, 2130772001);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        owner.activity.mInterstitialAd = null;
        // Handled as a dismissed ad, so the page still turns or the screen still closes.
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
