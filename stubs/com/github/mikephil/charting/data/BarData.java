// Stand-in for MPAndroidChart's BarData, because the chart library isn't served here.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public BarDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }
}
