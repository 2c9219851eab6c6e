// Stand-in for MPAndroidChart 3.1 (not served by any registry here): the points of one line and how it is drawn
// (colour, width, circles, fill); value labels are not drawn.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private int color = 0xff8ceaff;
    private int circleColor = 0xff8ceaff;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    /**
     * Empty here; the library recalculates the set's minimum and maximum.
     */
    public void notifyDataSetChanged() {
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Only the first colour is kept here, as in setCircleColors; the library keeps the whole list
     * and picks colours by entry index.
     */
    public void setColors(int... colors) {
        if (colors.length > 0) color = colors[0];
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleColors(int... colors) {
        if (colors.length > 0) circleColor = colors[0];
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    /**
     * These setters store nothing here, unlike the library.
     */
    public void setCircleHoleRadius(float radius) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setHighLightColor(int color) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
