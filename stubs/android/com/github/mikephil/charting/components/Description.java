// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart): the library is
// published only on JitPack, which no registry here serves. MyProgress only switches it off
// (description.isEnabled = false), so it is just that flag; the stand-in chart draws no description
// text either way.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
