// Stand-in for MPAndroidChart 3.1 (not served by any registry here): keeps its LineData and draws it plainly (left
// axis grid and labels, bottom labels, each line with its circles and fill); reports flings to its gesture listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * This axis keeps its settings but is never drawn here; the library draws the right axis, with
     * its labels, by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final GestureDetector detector;
    private final float density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private OnChartGestureListener gestureListener;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (gestureListener != null) gestureListener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }
        });
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Draws at once; no animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    /**
     * Pinch zoom, scaling and dragging are ignored here; with them on, the library lets the user
     * zoom and pan the chart.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Does nothing here; the library fills the area behind the grid with its background colour
     * when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only flings reach the OnChartGestureListener here; the library also reports gesture
        // start and end, taps, long presses, scaling and translation, and highlights the touched
        // value.
        return touchEnabled && detector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setPathEffect(null);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff999999);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = yMin = 0;
            xMax = yMax = 1;
        }
        yMax += (yMax - yMin) * axisLeft.getSpaceTop();
        if (xAxis.getAxisMinimum() != null) xMin = xAxis.getAxisMinimum();
        if (xAxis.getAxisMaximum() != null) xMax = xAxis.getAxisMaximum();
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;

        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean bottomLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float left = (leftLabels ? 36 : 8) * density, right = getWidth() - 8 * density;
        float top = 8 * density, bottom = getHeight() - (bottomLabels ? 20 : 8) * density;
        float sx = (right - left) / (xMax - xMin), sy = (bottom - top) / (yMax - yMin);

        paint.setStrokeWidth(density);
        if (axisLeft.isEnabled()) {
            int n = Math.max(1, axisLeft.getLabelCount());
            paint.setTextSize(axisLeft.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= n; i++) {
                float value = yMin + (yMax - yMin) * i / n, y = bottom - (value - yMin) * sy;
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(0xffe5e5e5);
                    canvas.drawLine(left, y, right, y, paint);
                }
                if (leftLabels) {
                    paint.setColor(axisLeft.getTextColor());
                    canvas.drawText(axisLeft.getFormattedLabel(value), left - 4 * density, y + paint.getTextSize() / 3, paint);
                }
            }
        }
        // X labels always go below the plot here, and no vertical grid lines are drawn; the
        // library puts X labels at the top unless setPosition(BOTTOM) is called, and draws X grid
        // lines by default.
        if (bottomLabels) {
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(xAxis.getTextColor());
            // One label is drawn for each whole x value, up to 64; the library spaces labels by
            // the axis label count and granularity.
            for (int x = (int) Math.ceil(xMin); x <= xMax && x - xMin < 64; x++) {
                canvas.drawText(xAxis.getFormattedLabel(x), left + (x - xMin) * sx, getHeight() - 6 * density, paint);
            }
        }

        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!(set instanceof LineDataSet) || set.getValues().isEmpty()) continue;
            LineDataSet line = (LineDataSet) set;
            path.reset();
            for (Entry e : line.getValues()) {
                float px = left + (e.getX() - xMin) * sx, py = bottom - (e.getY() - yMin) * sy;
                if (path.isEmpty()) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            // Only a fill drawable is painted here; the library fills with the data set's fill
            // colour when no drawable is set.
            if (line.isDrawFilledEnabled() && line.getFillDrawable() != null) {
                Path fill = new Path(path);
                fill.lineTo(left + (line.getValues().get(line.getValues().size() - 1).getX() - xMin) * sx, bottom);
                fill.lineTo(left + (line.getValues().get(0).getX() - xMin) * sx, bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                line.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                line.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            if (line.isDrawCirclesEnabled()) {
                paint.setColor(line.getCircleColor());
                for (Entry e : line.getValues()) {
                    canvas.drawCircle(left + (e.getX() - xMin) * sx, bottom - (e.getY() - yMin) * sy, line.getCircleRadius() * density, paint);
                }
            }
        }
    }
}
