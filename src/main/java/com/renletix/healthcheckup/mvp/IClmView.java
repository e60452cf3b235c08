/*
 * Base view contract: receives its presenter and provides progress dialogs, toasts, a context,
 * finishing the activity, and an RxLifecycle transformer that ties streams to the view's
 * lifecycle.
 */
package com.renletix.healthcheckup.mvp;

import android.app.Dialog;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 接口类
 */
public interface IClmView<T> {
    void setPresenter(T presenter);

    Dialog getProgressDialog(CharSequence message);

    Dialog getProgressDialog(int messageId);

    Dialog getProgressDialog();


    void showToast(String msg);

    void showToast(int resId);


    void finishActivity();

    Context getContext();

    <T> LifecycleTransformer<T> bindToLife();

}
