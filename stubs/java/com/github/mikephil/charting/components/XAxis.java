// Stand-in for MPAndroidChart 2.2 (a renderer, not served): the x axis; its settings are kept only.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public void setPosition(XAxisPosition position) {
    }

    public void setDrawGridLines(boolean draw) {
    }

    public void setSpaceBetweenLabels(int characters) {
    }
}
