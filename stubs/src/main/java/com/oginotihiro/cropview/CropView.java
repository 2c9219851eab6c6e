// Stand-in for oginotihiro CropView 1.0 (not served by any registry here): shows the picture at a Uri under a
// square frame; dragging moves the picture; getOutput() returns the part inside the frame.
package com.oginotihiro.cropview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    /** The picture's top-left corner and scale in view coordinates. */
    private float left, top, scale;
    private float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xffffffff);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public CropRequest of(Uri source) {
        return new CropRequest(source);
    }

    public class CropRequest {
        private final Uri source;

        CropRequest(Uri source) {
            this.source = source;
        }

        /**
         * Returns the request unchanged: the frame here is always square, so nothing is set,
         * whereas the library records the square aspect for its crop frame.
         */
        public CropRequest asSquare() {
            return this;
        }

        public void initialize(Activity activity) {
            bitmap = null;
            if (source != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException | SecurityException e) {
                    bitmap = null;
                }
            }
            scale = 0;
            invalidate();
        }
    }

    private RectF frame() {
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float l = (getWidth() - side) / 2, t = (getHeight() - side) / 2;
        return new RectF(l, t, l + side, t + side);
    }

    /** Fits the picture so that it covers the frame, centred on it. */
    private void fit() {
        RectF frame = frame();
        scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        left = frame.centerX() - bitmap.getWidth() * scale / 2;
        top = frame.centerY() - bitmap.getHeight() * scale / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        scale = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        if (scale == 0) fit();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        RectF frame = frame();
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || scale == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            // Only a one-finger drag is handled. The library also zooms the picture with two
            // fingers; here the scale stays what fit() chose.
            case MotionEvent.ACTION_MOVE:
                RectF frame = frame();
                float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
                left = Math.min(frame.left, Math.max(frame.right - w, left + event.getX() - lastX));
                top = Math.min(frame.top, Math.max(frame.bottom - h, top + event.getY() - lastY));
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
        }
        return true;
    }

    /** The square of the picture inside the frame, at the picture's own resolution; null when nothing is shown. */
    public Bitmap getOutput() {
        if (bitmap == null) return null;
        if (scale == 0) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        RectF frame = frame();
        int x = Math.max(0, Math.round((frame.left - left) / scale));
        int y = Math.max(0, Math.round((frame.top - top) / scale));
        int side = Math.min(Math.round(frame.width() / scale), Math.min(bitmap.getWidth() - x, bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, side, side);
    }
}
