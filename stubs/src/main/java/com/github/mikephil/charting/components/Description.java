// Stand-in for MPAndroidChart 3.1 (not served by any registry here): the chart's description text (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
