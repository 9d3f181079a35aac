package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError (the ad service is not rebuilt here).
 */
public class AdError {
}
