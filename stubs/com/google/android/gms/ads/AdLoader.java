/*
 * Stand-in for Google Mobile Ads, which Maven Central does not serve (see README). It serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Asks for a native ad; with no ad service here, every request fails. */
public class AdLoader {
    AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails at once; the SDK requests an ad and may pass it to the forNativeAd listener.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError("No ad service in this build"));
        }
    }

    public static class Builder {
        AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
