/*
 * Base lifecycle contract, extended by the list and refresh presenters: start, save state,
 * destroy.
 */
package com.renletix.healthcheckup.mvp;

import android.os.Bundle;

/**
 * Prensenter标识接口,启动、销毁、保存状态数据
 */
public interface IClmPresenter {
    void start(Bundle savedInstanceState);

    void destroy();

    void onSaveInstanceState(Bundle outState);

}
