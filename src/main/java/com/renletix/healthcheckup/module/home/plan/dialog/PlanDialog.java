/*
 * Builds a title-less, non-cancelable prompt dialog from R.layout.dialog_plan with an icon, a
 * title, a description and two buttons. All three constructors call initView, which inflates the
 * layout, wires both buttons and sets the layout as content. The setters then fill in the text,
 * image and callbacks before the dialog is shown. Each button dismisses the dialog first and only
 * then forwards the click to its optional listener. showOneButton reduces the layout to the fill
 * button alone.
 */
package com.renletix.healthcheckup.module.home.plan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

/**
 * 页面一些小弹窗封装 比如提示用户设置计划啊 之类的
 *
 */
public class PlanDialog extends Dialog {

    private ImageView iconImage;
    private TextView dialog_tv;
    private TextView fill_btn;
    private TextView cancel_btn;
    private View mView;
    /**
     * Called after the cancel button has dismissed the dialog. It may stay null, in which case the
     * cancel button only closes the dialog.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Counterpart for the fill button, called after dismissal. If it is null, the button only
     * closes the dialog.
     */
    private View.OnClickListener mFillClickListener;
    private TextView content;
    private View line;

    public PlanDialog(Context context) {
        super(context);
        initView(context);
    }

    public PlanDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected PlanDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * requestWindowFeature must run before setContentView, which is why the content is set last.
     * With setCancelable(false), back presses and outside taps no longer close the dialog, so the
     * two buttons are the only way out.
     */
    public void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        mView = View.inflate(context, R.layout.dialog_plan, null);
        iconImage = mView.findViewById(R.id.dialog_iv);
        dialog_tv = mView.findViewById(R.id.dialog_title);
        content = mView.findViewById(R.id.dialog_des);
        cancel_btn = mView.findViewById(R.id.cancel_btn);
        fill_btn = mView.findViewById(R.id.fill_btn);
        line = mView.findViewById(R.id.line);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
        fill_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mFillClickListener != null) {
                    mFillClickListener.onClick(v);
                }
            }
        });
        setContentView(mView);
    }

    public void setContent(String cont) {
        if (content != null)
            content.setText(cont);
    }

    /**
     * The title view is made visible here, so a title only appears once one has been supplied
     * through this call.
     */
    public void setDialogTitle(String str) {
        if (dialog_tv != null) {
            dialog_tv.setText(str);
            dialog_tv.setVisibility(View.VISIBLE);
        }
    }

    public void setImage(int resId) {
        if (iconImage != null)
            iconImage.setImageResource(resId);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setFillClickListener(View.OnClickListener mFillClickListener) {
        this.mFillClickListener = mFillClickListener;
    }

    public void setCancelButtonText(int resId) {
        if (cancel_btn != null)
            cancel_btn.setText(resId);
    }

    public void setFillButtonText(int resId) {
        if (fill_btn != null)
            fill_btn.setText(resId);
    }

    /**
     * Hides the divider and the cancel button. This class has no call that shows them again on the
     * same instance.
     */
    public void showOneButton() {
        line.setVisibility(View.GONE);
        cancel_btn.setVisibility(View.GONE);
    }
}
