/*
 * A two-button dialog that can't be cancelled, built from the t_dialog_switch layout, with a
 * title, a description, a cancel button and a fill button, each tied to its own optional listener.
 * Either button dismisses the dialog before calling its listener. showOneButton hides the cancel
 * button, and setFillBtnText relabels the fill button from a string resource.
 */
package com.renletix.healthcheckup.tutor.me.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

public class SwitchDialog extends Dialog {
    private TextView title;
    private TextView content;
    private TextView cancel_btn;
    private TextView fill_btn;
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mFillClickListener;
    private View mView;

    public SwitchDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SwitchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected SwitchDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Unlike CommonDialog, this doesn't request FEATURE_NO_TITLE, so the window keeps whatever
     * title handling the theme gives it. setContentView comes last, after every view has been
     * found and wired.
     */
    public void initView(Context context) {
        setCancelable(false);
        mView = View.inflate(context, R.layout.t_dialog_switch, null);
        title = mView.findViewById(R.id.dialog_title);
        content = mView.findViewById(R.id.dialog_des);
        cancel_btn = mView.findViewById(R.id.cancel_btn);
        fill_btn = mView.findViewById(R.id.fill_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means a listener that shows this or another dialog is not
                // closed afterwards by this handler.
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
        fill_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mFillClickListener != null) {
                    mFillClickListener.onClick(view);
                }
            }
        });
        setContentView(mView);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) with a String parameter, so a String argument
     * sets the layout's title view rather than the window title.
     */
    public void setTitle(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void setContent(String text) {
        if (content != null) {
            content.setText(text);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setFillClickListener(View.OnClickListener fillClickListener) {
        mFillClickListener = fillClickListener;
    }

    /**
     * This only sets the cancel view to GONE. Its listener stays registered, and nothing here
     * makes the button visible again.
     */
    public void showOneButton() {
        if (cancel_btn != null) {
            cancel_btn.setVisibility(View.GONE);
        }
    }

    public void setFillBtnText(int textId) {
        if (fill_btn != null) {
            fill_btn.setText(textId);
        }
    }
}
