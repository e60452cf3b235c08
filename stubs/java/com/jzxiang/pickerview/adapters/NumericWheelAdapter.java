// Stand-in for jzxiang pickerview's NumericWheelAdapter: the whole numbers min..max as text.
package com.jzxiang.pickerview.adapters;

import android.content.Context;

/**
 * Shows each whole number from minValue to maxValue as plain text, one per item.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
    }
}
