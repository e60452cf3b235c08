// Stand-in for jzxiang pickerview's text wheel adapters: item count, item texts, and the
// config whose text size the WheelView draws them in.
package com.jzxiang.pickerview.adapters;

import android.content.Context;

import com.jzxiang.pickerview.config.PickerConfig;

public abstract class AbstractWheelTextAdapter {
    protected Context context;
    protected PickerConfig mPickerConfig;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setConfig(PickerConfig config) {
        this.mPickerConfig = config;
    }

    public PickerConfig getConfig() {
        return mPickerConfig;
    }

    public abstract int getItemsCount();

    /** The item's text, or null outside 0..count-1. */
    public abstract CharSequence getItemText(int index);
}
