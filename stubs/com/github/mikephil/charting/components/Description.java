// Stand-in for MPAndroidChart's Description, because the chart library isn't served here.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
