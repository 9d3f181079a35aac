package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (the ad service is not rebuilt here).
 */
public class LoadAdError extends AdError {
}
