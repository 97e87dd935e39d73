// Stand-in for MPAndroidChart (not served): the chart's legend, a colour box and the label of each
// data set drawn under the chart while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
