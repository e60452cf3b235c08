// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting): the key of data sets; the app only turns it off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
