/*
 * Declares what every scale connection offers: two forms of search taking an activity and a result
 * callback, a receiver reload, and a release of held resources.
 */
package com.renletix.healthcheckup.bluetooth;

import android.app.Activity;

public abstract class AbsBluetooth {
    /**
     * Subclasses start with isBand false and isFilter true.
     */
    protected boolean isBand = false;
    protected boolean isFilter = true;

    protected final String LEXIN = "LEXIN";
    protected final String TONGFANG = "TONGFANG";
    protected final String YUNKANGBAO = "YUNKANGBAO";
    protected final String ASWING = "ASWING";
    protected final String YOLANDA = "YOLANDA";

    public abstract void doSearch(Activity context, IBluetooth bluetooth);
    public abstract void doSearch(Activity context, IBluetooth bluetooth,boolean isBand,boolean isFilter );
    public abstract void reLoadReceive();
    public abstract void release();
}
