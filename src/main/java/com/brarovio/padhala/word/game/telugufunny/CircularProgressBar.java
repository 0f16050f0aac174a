/*
 * Draws the countdown ring. onDraw paints a light grey full circle, then a blue arc on top whose
 * sweep is the share of MAX given by the last setProgress call, which also asks for a redraw.
 */
package com.brarovio.padhala.word.game.telugufunny;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown ring: a grey circle with an arc for the seconds left out of the 30 that the
 * visible countdown starts from.
 */
public class CircularProgressBar extends View {
    static final int MAX = 30;
    int progress;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF bounds = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by the stroke width so the 8-pixel stroke, drawn centred on the oval, stays
        // inside the view.
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(bounds, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. Progress is capped at
        // MAX, so 15 gives 180 degrees (a half ring) and 45 gives a full ring like 30.
        canvas.drawArc(bounds, -90, 360f * Math.min(progress, MAX) / MAX, false, paint);
    }
}
