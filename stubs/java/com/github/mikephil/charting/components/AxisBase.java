// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the settings an axis keeps; mEntries are the label values, the first mEntryCount of them in
// use (none are computed here).
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[]{};
    public int mEntryCount;
    private ValueFormatter valueFormatter;
    private int gridColor = 0xFF808080;
    private DashPathEffect gridDashPathEffect;
    private float axisMinimum;
    private float axisMaximum;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        this.gridDashPathEffect = effect;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
