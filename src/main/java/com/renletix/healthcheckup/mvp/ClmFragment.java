/*
 * A base fragment that links a presenter to its view. The presenter must arrive through
 * setPresenter before onCreateView runs. onCreateView then inflates the layout from
 * attachLayoutId, binds views, and runs initView followed by initData. The presenter is started in
 * onActivityCreated, receives saved state, and is destroyed and cleared in onDestroyView, where
 * any showing dialog is also closed. All getProgressDialog overloads build one loading dialog
 * lazily and reuse it. bindToLife gives Rx streams a transformer that ends them at the fragment's
 * DESTROY event.
 */
package com.renletix.healthcheckup.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.ToastUtil;

/**
 * 项目封装了Rxjava,RxLifecycle.目的:自动管理订阅,避免内存泄漏。
 * 此MvpFragment 基于RxFragment进行封装。
 */
public abstract class ClmFragment<T extends IClmPresenter> extends RxFragment implements IClmView<T> {

    /**
     * Set through setPresenter and set back to null in onDestroyView, so a new presenter must be
     * supplied before the view is created again.
     */
    protected T                 mPresenter;
    protected MaterialDialog    mMaterialDialog;
    protected TextView          mLoadingTextView;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Fails fast when no presenter was supplied, because onActivityCreated and onDestroyView
        // call the presenter without a null check.
        if (mPresenter == null) {
            throw new ExceptionInInitializerError("请先初始化Presenter！");
        }

        View view = inflater.inflate(attachLayoutId(), container, false);
        // Binding runs before initView so that subclasses can already use their bound fields
        // inside initView.
        ButterKnife.bind(this, view);
        initView(view);
        initData(savedInstanceState);

        return view;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts only after initView and initData have run inside onCreateView.
        mPresenter.start(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState(outState);
        // The null check is needed because state can be saved after onDestroyView has already
        // cleared the presenter.
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.destroy();
        mPresenter = null;

        // Closes a showing loading dialog so it does not stay up after the view that opened it is
        // gone.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
    }

    protected abstract int attachLayoutId();

    /**
     * 初始化View
     * @param view
     */
    protected abstract void initView( View view );

    /**
     * 初始化数据
     * @param savedInstanceState
     */
    protected void initData( Bundle savedInstanceState ){}

    private void dialogDismiss() {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter( T presenter ) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Dialog getProgressDialog( int resId ) {

        // The dialog is built once and then reused, so later calls only change the label text; the
        // label is updated only when the loading text view was found.
        if (mMaterialDialog == null) {

            View view = View.inflate(getContext(), R.layout.dialog_loading, null);
            mLoadingTextView = (TextView) view.findViewById(R.id.loading_tv);

            mMaterialDialog = new MaterialDialog.Builder(getContext())
                    .customView(view, true)
                    .build();

            //关闭按钮
            final ImageView mClosedIV = (ImageView) view.findViewById(R.id.closeBtn);
            mClosedIV.setOnClickListener(new View.OnClickListener() {
                public void onClick( View v ) {
                    dialogDismiss();
                }
            });


            // The dialog width is fixed at 210 dp, converted to pixels by DensityUtil.dip2px for
            // the current context.
            WindowManager.LayoutParams params = mMaterialDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(getContext(), 210);
            mMaterialDialog.getWindow().setAttributes(params);

            mLoadingTextView.setText(resId);
            // The dialog is not cancelable, so back presses do not close it; only the close button
            // or code can dismiss it.
            mMaterialDialog.setCancelable(false);

        } else {
            if (mLoadingTextView != null)
                mLoadingTextView.setText(resId);
        }

        return mMaterialDialog;

    }

    /**
     * Uses the same lazy build as the int overload, but through initDialog, and then sets the
     * given text.
     */
    @Override
    public Dialog getProgressDialog( CharSequence text ) {
        if (mMaterialDialog == null) {
            initDialog();
            mLoadingTextView.setText(text);

        } else {
            if (mLoadingTextView != null)
                mLoadingTextView.setText(text);
        }

        return mMaterialDialog;
    }

    @Override
    public Dialog getProgressDialog() {

        if (mMaterialDialog == null) {
            initDialog();
        }

        return mMaterialDialog;
    }

    /**
     * Shared builder for the text and no-argument overloads; unlike the int overload, it leaves
     * the label as defined in the layout.
     */
    private void initDialog() {
        if (mMaterialDialog == null) {

            View view = View.inflate(getContext(), R.layout.dialog_loading, null);

            mLoadingTextView = (TextView) view.findViewById(R.id.loading_tv);


            //关闭按钮
            final ImageView mClosedIV = (ImageView) view.findViewById(R.id.closeBtn);
            mClosedIV.setOnClickListener(new View.OnClickListener() {
                public void onClick( View v ) {
                    dialogDismiss();
                }
            });

            mMaterialDialog = new MaterialDialog.Builder(getContext())
                    .customView(view, true)
                    .build();

            WindowManager.LayoutParams params = mMaterialDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(getContext(), 210);
            mMaterialDialog.getWindow().setAttributes(params);
            mMaterialDialog.setCancelable(false);

        }
    }

    @Override
    public <V> LifecycleTransformer<V> bindToLife() {
        // Streams using this transformer stop at the fragment's DESTROY event, which comes after
        // onDestroyView has cleared the presenter.
        return bindUntilEvent( FragmentEvent.DESTROY);
    }

    @Override
    public void showToast( int resId ) {
        ToastUtil.showToast(resId);
    }

    @Override
    public void showToast( String text ) {
        ToastUtil.showToast(text);
    }
}
