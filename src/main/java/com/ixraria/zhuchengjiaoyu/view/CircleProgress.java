/*
 * Draws a progress ring sized to the smaller side of the view. setMaxValue and setValue only store
 * their value and invalidate. onDraw turns the two into a whole-number percent and paints the full
 * track, then the arc from twelve o'clock clockwise, then the percent text in the centre.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: the grey track is the maximum, the orange arc the share of it that value reaches, and
 * the centre shows that share in percent.
 */
public class CircleProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxValue = 100;
    private int value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are scaled by density, so the ring is 8 dp thick on any screen.
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        // Round caps let each end of the arc reach half a stroke beyond its sweep.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#F58F46"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the whole stroke inside the square; without
        // it, half the stroke would be clipped at the edges.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Integer arithmetic truncates, so a value of 33 with a max of 200 gives 3300 / 200 = 16
        // percent. A zero or negative max shows 0 instead of dividing by zero, and values above
        // the max are capped at 100.
        int percent = maxValue <= 0 ? 0 : Math.min(100, value * 100 / maxValue);
        // A start angle of -90 puts the start of the arc at the top, and 16 percent sweeps 57.6
        // degrees clockwise.
        canvas.drawArc(oval, -90, 360f * percent / 100, false, arcPaint);
        // Moving the baseline by half of descent plus ascent centres the glyphs vertically on the
        // middle of the square.
        float baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(percent + "%", size / 2, baseline, textPaint);
    }
}
