/*
 * Base fragment that joins the photo-picking TakePhotoFragment with the app's presenter contract.
 * A subclass must call setPresenter before onCreateView. onCreateView then inflates the layout
 * from attachLayoutId, binds ButterKnife and runs initView and initData. onActivityCreated starts
 * the presenter, and onDestroyView destroys and drops it. One lazily built loading dialog is
 * shared by the three getProgressDialog overloads and is dismissed when the view is destroyed.
 */
package com.renletix.healthcheckup.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.ToastUtil;

import org.devio.takephoto.app.TakePhotoFragment;

public abstract class AvatarFragment<T extends IClmPresenter> extends TakePhotoFragment
        implements IClmView<T> {
    /**
     * Label inside the loading dialog; assigned when the dialog is built and reused later to
     * change its message.
     */
    protected TextView mLoadingTextView;
    protected T mPresenter;
    /**
     * Single loading dialog shared by every getProgressDialog overload; null until the first
     * request.
     */
    protected MaterialDialog mMaterialDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fails fast when setPresenter was not called first. Because onDestroyView clears
        // mPresenter, a fragment whose view is recreated must set the presenter again before this
        // point.
        if (mPresenter == null) throw new ExceptionInInitializerError("请先初始化Presenter！");
        View view = inflater.inflate(attachLayoutId(), container, false);
        // Binding must follow inflation so the annotated fields resolve against the new view
        // before initView uses them.
        ButterKnife.bind(this, view);
        initView(view);
        initData(savedInstanceState);
        return view;
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts only after the view hierarchy and host activity exist, and receives
        // the same saved state.
        mPresenter.start(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because onDestroyView may already have cleared mPresenter by the time state is
        // saved.
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view, not with the fragment, and the loading dialog
        // is closed so it does not outlive the view.
        mPresenter.destroy();
        mPresenter = null;
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
    }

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

    /**
     * @return layout xml id
     */
    @LayoutRes
    protected abstract int attachLayoutId();

    protected abstract void initView(View view);

    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 需要在onCreateView之前为mPresenter赋值
     *
     * @param presenter 继承自IClmPresenter的presenter
     */
    @Override
    public void setPresenter(T presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Dialog getProgressDialog(int stringRes) {
        // The first call builds the dialog from dialog_loading, with a close button that dismisses
        // it and a 200dp wide window; later calls only swap the message text.
        if (mMaterialDialog == null) {
            View view = View.inflate(getContext(), R.layout.dialog_loading, null);
            mLoadingTextView = (TextView) view.findViewById(R.id.loading_tv);
            mMaterialDialog = new MaterialDialog.Builder(getContext()).customView(view, true).build();
            ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDismiss();
                }
            });

            WindowManager.LayoutParams layoutParams = mMaterialDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtil.dip2px(getContext(), 200);
            mMaterialDialog.getWindow().setAttributes(layoutParams);
            mLoadingTextView.setText(stringRes);
        }else{
            if(mLoadingTextView != null){
                mLoadingTextView.setText(stringRes);
            }
        }
        return mMaterialDialog;
    }

    @Override
    public Dialog getProgressDialog(CharSequence msg) {
        if (mMaterialDialog == null) {
            initDialog();
            mLoadingTextView.setText(msg);
        }else {
            if(mLoadingTextView != null){
                mLoadingTextView.setText(msg);
            }
        }
        return mMaterialDialog;
    }

    @Override
    public Dialog getProgressDialog() {
        // Builds the dialog without setting any text, so the label keeps its layout default or the
        // last message set.
        if (mMaterialDialog == null) {
            initDialog();
        }
        return mMaterialDialog;
    }

    private void initDialog() {
        // Guarded here as well, so a direct call can never replace an existing dialog.
        if(mMaterialDialog == null) {
            View view = View.inflate(getContext(), R.layout.dialog_loading, null);
            mLoadingTextView = (TextView) view.findViewById(R.id.loading_tv);
            ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDismiss();
                }
            });
            mMaterialDialog = new MaterialDialog.Builder(getContext())
                    .customView(view, true)
                    .build();
            WindowManager.LayoutParams layoutParams = mMaterialDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtil.dip2px(getContext(), 200);
            mMaterialDialog.getWindow().setAttributes(layoutParams);
        }

    }

    @Override
    public <V> LifecycleTransformer<V> bindToLife() {
        // Rx streams composed with this transformer are terminated when the fragment reaches
        // DESTROY, which comes later than onDestroyView, where the presenter is dropped.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void showToast(int msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
