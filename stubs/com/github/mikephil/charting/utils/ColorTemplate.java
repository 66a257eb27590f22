// Stand-in for MPAndroidChart's ColorTemplate, because the chart library isn't served here.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(230, 57, 70),
            Color.rgb(244, 162, 97),
            Color.rgb(233, 196, 106),
            Color.rgb(42, 157, 143),
            Color.rgb(38, 70, 83)
    };

    private ColorTemplate() {
    }
}
