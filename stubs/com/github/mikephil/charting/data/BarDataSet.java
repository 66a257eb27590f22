// Stand-in for MPAndroidChart's BarDataSet, because the chart library isn't served here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a bar series' entries, label and colours; a null entry list becomes empty, and setColors
 * replaces the single default colour.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255)); // default single colour
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    public List<Integer> getColors() {
        return colors;
    }
}
