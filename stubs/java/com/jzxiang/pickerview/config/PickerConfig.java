// Stand-in for jzxiang pickerview's PickerConfig: colours, text size and the date dialog's settings.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class PickerConfig {
    /** Colour of the toolbar and of the selected wheel item. */
    public int mThemeColor = 0xFF3D9FF9;
    /** Wheel item text size in sp. */
    public int mWheelTVSize = 16;
    public int mToolBarTVColor = 0xFFFFFFFF;
    public String mTitleString = "";
    public Type mType = Type.YEAR_MONTH_DAY;
    public long mMinMillseconds;
    public long mMaxMillseconds;
    public long mCurrentMillseconds;
    public OnDateSetListener mCallBack;
}
