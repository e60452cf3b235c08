/*
 * Builds a reusable two-button dialog that cannot be cancelled, from dialog_common, with a title,
 * a description, a cancel button and a fill button. Each button first dismisses the dialog and
 * then calls the listener set for it, if any. Setters change the texts or listeners, or hide the
 * cancel button, after construction.
 */
package com.renletix.healthcheckup.module.home.reduction.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.renletix.healthcheckup.R;

public class CommonDialog extends Dialog {


    private View mView;
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mFillClickListener;
    private TextView title;
    private TextView cancel_btn;
    private TextView fill_btn;
    private TextView content;

    public CommonDialog(Context context) {
        super(context);
        // Every constructor runs initView, so the views and button handlers exist before any
        // setter is called.
        initView(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog; it closes through its buttons or
        // an explicit dismiss call.
        setCancelable(false);
        // Clears the default window background, so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mView = View.inflate(context, R.layout.dialog_common, null);
        title = (TextView) mView.findViewById(R.id.dialog_title);
        content = (TextView) mView.findViewById(R.id.dialog_des);
        cancel_btn = (TextView) mView.findViewById(R.id.cancel_btn);
        fill_btn = (TextView) mView.findViewById(R.id.fill_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so a listener that opens another screen does
                // so with the dialog already closed.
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
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is fixed at 80% of the screen width, so a screen 1080 px wide gives 864 px.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        getWindow().setAttributes(attributes);
    }

    public void setTitle(String text) {
        if (title != null)
            title.setText(text);
    }

    public void setContent(String text) {
        if (content != null)
            content.setText(text);
    }


    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setFillClickListener(View.OnClickListener onClickListener) {
        mFillClickListener = onClickListener;
    }

    /**
     * Sets the cancel button to GONE, leaving only the fill button in the layout.
     */
    public void showOneButton() {
        if (cancel_btn != null) {
            cancel_btn.setVisibility(View.GONE);
        }
    }


    /**
     * Takes a string resource id, not literal text.
     */
    public void setFillBtnText(int text) {
        if (fill_btn != null) {
            fill_btn.setText(text);
        }
    }

    public void setCancelBtnText(int text) {
        if (cancel_btn != null) {
            cancel_btn.setText(text);
        }
    }

}
