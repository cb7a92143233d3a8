// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the chart's description label.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
