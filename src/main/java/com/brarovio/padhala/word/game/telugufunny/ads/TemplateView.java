/*
 * Shows a native ad as plain text: a TextView whose setNativeAd writes only the ad's headline into
 * it.
 */
package com.brarovio.padhala.word.game.telugufunny.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad's place on the game screens (id my_template, hidden until an ad loads).
 */
public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }
}
