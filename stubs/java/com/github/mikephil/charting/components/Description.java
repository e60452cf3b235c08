// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting): the chart's caption; the app only turns it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
