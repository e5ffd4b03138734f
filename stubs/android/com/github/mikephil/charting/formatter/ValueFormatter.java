// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart): the library is
// published only on JitPack, which no registry here serves. MyProgress subclasses it to turn x values
// into axis labels; unless overridden a value is shown as its number.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
