/*
 * Stand-in for Google Mobile Ads, which Maven Central does not serve (see README). It serves no ads.
 */
package com.google.android.gms.ads;

/** One ad request. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
