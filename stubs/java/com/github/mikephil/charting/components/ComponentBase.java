// Stand-in for MPAndroidChart's ComponentBase: a part of the chart that can be turned off.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
