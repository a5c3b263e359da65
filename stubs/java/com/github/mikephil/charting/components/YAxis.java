// Stand-in for MPAndroidChart 2.2 (a renderer, not served): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
