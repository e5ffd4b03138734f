// Stand-in for MPAndroidChart's BarEntry (com.github.PhilJay:MPAndroidChart): the library is published
// only on JitPack, which no registry here serves. One bar: its x position and its height y.
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
