// Stand-in for SimpleRatingBar 1.4 (not served by any registry here): five stars; a tap or drag sets a whole-star
// rating and reports it, setRating() shows one.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private static final int NUM_STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    /**
     * Reads none of the library's srb_ XML attributes (such as srb_numStars, srb_rating or
     * srb_stepSize), so a layout cannot change the star count, the start rating or the star
     * drawables here; the bar always has five drawn stars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(0xffedb274);
        empty.setColor(0xffdddddd);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(NUM_STARS, value));
        if (value == rating) return;
        rating = value;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) NUM_STARS;
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < NUM_STARS; i++) {
            star.reset();
            float cx = cell * i + cell / 2, cy = getHeight() / 2f;
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI * k / 5 - Math.PI / 2;
                float radius = k % 2 == 0 ? r : r * 0.45f;
                float px = cx + (float) (radius * Math.cos(angle)), py = cy + (float) (radius * Math.sin(angle));
                if (k == 0) star.moveTo(px, py);
                else star.lineTo(px, py);
            }
            star.close();
            canvas.drawPath(star, i < rating ? filled : empty);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = getWidth() / (float) NUM_STARS;
                if (cell > 0) setRating((float) Math.ceil(Math.max(0, event.getX()) / cell), true);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
