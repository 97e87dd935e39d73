// Stand-in for MPAndroidChart (not served): the chart's description; the app only switches it
// off, and this stand-in carries no text of its own.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
