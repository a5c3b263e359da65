// Stand-in for MPAndroidChart 2.2 (a renderer, not served): an axis; its settings are not drawn.
package com.github.mikephil.charting.components;

public class AxisBase {
    public void setEnabled(boolean enabled) {
    }
}
