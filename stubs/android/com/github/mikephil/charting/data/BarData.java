// Stand-in for MPAndroidChart's BarData (com.github.PhilJay:MPAndroidChart): the library is published
// only on JitPack, which no registry here serves. Just the data sets a BarChart shows, made the way
// MyProgress makes it: BarData(dataSet).
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Collections.unmodifiableList(Arrays.asList(dataSets.clone()));
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }
}
