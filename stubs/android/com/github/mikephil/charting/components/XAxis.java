// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart): the library is published
// only on JitPack, which no registry here serves. Holds what MyProgress sets through Kotlin property
// syntax: position (TOP until set) and valueFormatter, which the stand-in BarChart uses to label each
// whole x value.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** A null formatter puts back the default one, which shows the numbers. */
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter != null ? valueFormatter : new ValueFormatter();
    }
}
