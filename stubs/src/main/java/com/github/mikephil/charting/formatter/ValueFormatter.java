// Stand-in for MPAndroidChart 3.1 (not served by any registry here): turns an axis or point value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
