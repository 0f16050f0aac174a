/*
 * Stand-in for Google Mobile Ads, which Maven Central does not serve (see README). It serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner's view; with no ad service here it stays empty and takes no room. */
public class AdView extends View {
    AdSize adSize;
    String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing, where the SDK's AdView requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
