// Stand-in for MPAndroidChart 3.1 (not served by any registry here): a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 0.1f;

    /** Room above the highest value, as a fraction of the value range, when no maximum is set. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
