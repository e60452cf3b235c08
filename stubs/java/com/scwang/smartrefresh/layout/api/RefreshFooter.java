// Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh): the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Told when loading more starts (true) and ends (false). */
    void onWorking(boolean working);
}
