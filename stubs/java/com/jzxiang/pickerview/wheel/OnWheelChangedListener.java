// Stand-in for jzxiang pickerview's OnWheelChangedListener: the user moved a wheel's selection.
package com.jzxiang.pickerview.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
