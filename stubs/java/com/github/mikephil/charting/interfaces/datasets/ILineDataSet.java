// Stand-in for MPAndroidChart 2.2 (a renderer, not served): what the chart reads of a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    String getLabel();

    int getColor();

    List<Entry> getYVals();
}
