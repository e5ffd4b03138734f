// Stand-in for MPAndroidChart's BarDataSet (com.github.PhilJay:MPAndroidChart): the library is
// published only on JitPack, which no registry here serves. Holds a copy of the entries, a label and
// the bar colours, set in the two forms MyProgress calls: setColors() with none or more ints, and
// setColors(List<Integer>). Entry i is drawn in getColor(i) = colors[i % colors.size()].
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public String getLabel() {
        return label;
    }

    /** Replaces the colours; with no arguments the set has no colours (the chart then uses grey). */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** Replaces the colours with a copy of the list. */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public List<Integer> getColors() {
        return Collections.unmodifiableList(colors);
    }

    /** The colour of entry {@code index}, cycling through the colours; throws if there are none. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
