/*
 * Supplies the colour table read by list adapters, which pick entries at random for faint row
 * backgrounds. Each entry is a six-digit RRGGBB code. A caller draws a random index below the
 * table length and adds "#" before parsing.
 */
package com.obrizo.quizbuzz;

/** Background colours for list items: 102 hex colours without '#', for Color.parseColor("#" + c). */
public class MyColor {
    /**
     * Adapters draw indices with nextInt(102), so the table must keep at least 102 entries to stay
     * in range.
     */
    private final String[] colorList = {
            "A63030", "3052A6", "74A630", "A63097", "30A692", "A66F30",
            "4D30A6", "35A630", "A63057", "3079A6", "9CA630", "8D30A6",
            "30A66A", "A64830", "303AA6", "5CA630", "A6307E", "49C5CA",
            "CAA949", "8449CA", "49CA5E", "CA4959", "497FCA", "A4CA49",
            "C949CA", "49CAA4", "CA7E49", "5849CA", "5FCA49", "CA4984",
            "49AACA", "CAC449", "9E49CA", "49CA79", "B03025", "2543B0",
            "6BB025", "B02594", "25B0A4", "B07B25", "5325B0", "25B02A",
            "B02549", "2571B0", "9AB025", "9E25B0", "25B075", "B04D25",
            "2526B0", "4EB025", "B02577", "3DC3D5", "D5BB3D", "8F3DD5",
            "3DD562", "D53D44", "3D71D5", "9DD53D", "D53DCA", "3DD5B5",
            "D5883D", "5C3DD5", "4BD53D", "D53D77", "3DA4D5", "D0D53D",
            "AE3DD5", "3DD582", "BB341A", "1A30BB", "5FBB1A", "BB1A8E",
            "1ABBB9", "BB8B1A", "5C1ABB", "1ABB2D", "BB1A37", "1A66BB",
            "94BB1A", "B31ABB", "1ABB84", "BB551A", "261ABB", "3DBB1A",
            "BB1A6C", "31BEE1", "E1D131", "9D31E1", "31E16A", "E13731",
            "315FE1", "93E131", "E131C6", "31E1C9", "E19631", "6231E1",
            "33E131", "E13167", "319AE1", "CDE131", "C231E1", "31E18E"
    };

    /**
     * Returns the array itself, so every caller shares the same entries; Kotlin reads it as the
     * colorList property.
     */
    public String[] getColorList() {
        return colorList;
    }
}
