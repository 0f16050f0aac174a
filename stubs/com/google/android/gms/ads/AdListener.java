/*
 * Stand-in for Google Mobile Ads, which Maven Central does not serve (see README). It serves no ads.
 */
package com.google.android.gms.ads;

/** Told when an ad request ends. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
