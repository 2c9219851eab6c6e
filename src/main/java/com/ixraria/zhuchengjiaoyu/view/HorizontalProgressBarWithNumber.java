/*
 * Replaces ProgressBar's drawing with a line in two colours, split by the progress text. onMeasure
 * sets the height to one line of text plus padding. onDraw puts the text where the reached length
 * ends, draws the reached line up to a gap before the text and the unreached line from a gap after
 * it.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A flat progress bar with the percentage written where the reached part ends.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float gap;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // The horizontal style attribute gives a determinate bar, so getMax and getProgress hold
        // the values drawn here.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        gap = 4 * density;
        paint.setTextSize(12 * density);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is the text's ascent-to-descent height plus vertical padding, and resolveSize
        // lets the parent's spec limit or fix it. The width takes the spec's size whatever its
        // mode.
        int height = (int) (paint.descent() - paint.ascent() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The text shows the raw progress value followed by a percent sign, while the line uses
        // progress over max, so the two match only when max is 100.
        String text = getProgress() + "%";
        float textWidth = paint.measureText(text);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reached = getMax() <= 0 ? 0 : width * getProgress() / getMax();
        // Capping the start at the width minus the text width keeps the text inside the bar: at
        // 100 percent of 300 px with text 30 px wide, the text starts at 270.
        float textStart = Math.min(reached, width - textWidth);
        canvas.save();
        canvas.translate(getPaddingLeft(), 0);
        paint.setColor(Color.parseColor("#F58F46"));
        // The reached line is skipped when the gap would leave it no length, as happens near 0
        // percent.
        if (textStart - gap > 0) {
            paint.setStrokeWidth(barHeight);
            canvas.drawLine(0, centerY, textStart - gap, centerY, paint);
        }
        canvas.drawText(text, textStart, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = textStart + textWidth + gap;
        // Likewise, the unreached line is drawn only when room is left after the text and the gap,
        // so near 100 percent only the text ends the bar.
        if (unreachedStart < width) {
            paint.setColor(Color.parseColor("#DDDDDD"));
            paint.setStrokeWidth(barHeight);
            canvas.drawLine(unreachedStart, centerY, width, centerY, paint);
        }
        canvas.restore();
    }
}
