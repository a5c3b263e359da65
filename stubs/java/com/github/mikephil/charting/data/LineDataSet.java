// Stand-in for MPAndroidChart 2.2 (a renderer, not served): a named line of entries in one colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> yVals;
    private final String label;
    private int color = 0xFF8CEAFF;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    /**
     * Ignored here: the chart scales every line together, whereas MPAndroidChart uses the chosen
     * axis.
     */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public List<Entry> getYVals() {
        return yVals;
    }
}
