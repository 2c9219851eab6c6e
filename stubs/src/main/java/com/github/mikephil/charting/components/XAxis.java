// Stand-in for MPAndroidChart 3.1 (not served by any registry here): the horizontal axis; labels are drawn at the
// bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
