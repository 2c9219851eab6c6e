/*
 * Draws a download button whose state is set by four public methods, each of which goes through
 * show. show clamps the progress to 0..100, stores the text and colour, and redraws. onDraw paints
 * a filled pill clipped to the progress share of the width, then the outline over it, then the
 * centred text. pauseOrError keeps the last progress, so a paused button still shows in grey how
 * far it got.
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
 * A download button: an outlined pill that fills from the left as a download runs. Before the
 * start and when paused it shows a word, while running the percent, and "打开" once finished.
 */
public class DownloadProgress extends View {

    private static final int COLOR_WAIT = Color.parseColor("#F58F46");
    private static final int COLOR_PAUSE = Color.parseColor("#999999");
    private static final int COLOR_DONE = Color.parseColor("#3CB371");

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text = "";
    private int progress;
    private int color = COLOR_WAIT;

    public DownloadProgress(Context context) {
        this(context, null);
    }

    public DownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is one dp wide.
        borderPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void notStartOrWaiting(String text) {
        show(text, 0, COLOR_WAIT);
    }

    public void start(int progress) {
        show(progress + "%", progress, COLOR_WAIT);
    }

    public void pauseOrError(String text) {
        // Passing the current field keeps the filled share as it is while only the colour and text
        // change.
        show(text, progress, COLOR_PAUSE);
    }

    public void finish() {
        show("打开", 100, COLOR_DONE);
    }

    private void show(String text, int progress, int color) {
        this.text = text;
        // Only the fill is clamped, not the text: start(120) shows "120%" with the full width
        // filled, and start(-5) shows "-5%" with no fill.
        this.progress = Math.max(0, Math.min(100, progress));
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The half-stroke inset keeps the outline inside the bounds of the view.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // A radius of half the height makes both ends full semicircles.
        float radius = rect.height() / 2;
        borderPaint.setColor(color);
        fillPaint.setColor(color);
        canvas.save();
        // Clipping the filled pill to the progress share of the width keeps its rounded left end.
        // At 40 on a 200 px view, only the left 80 px are drawn.
        canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        canvas.restore();
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        // From 50 up the fill reaches the centre, where the text sits, so the text turns white.
        // Below 50 the text takes the state colour over the empty part.
        textPaint.setColor(progress >= 50 ? Color.WHITE : color);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
