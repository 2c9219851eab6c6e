// Stand-in for MPAndroidChart 3.1 (not served by any registry here): the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, SQUARE, CIRCLE, LINE
    }

    public void setForm(LegendForm form) {
    }
}
