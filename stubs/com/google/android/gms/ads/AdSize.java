/*
 * Stand-in for Google Mobile Ads, which Maven Central does not serve (see README). It serves no ads.
 */
package com.google.android.gms.ads;

/** A banner's size in dp. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
