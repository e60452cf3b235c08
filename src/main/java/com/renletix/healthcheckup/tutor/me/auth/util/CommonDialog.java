/*
 * A dialog that can't be cancelled and has no title bar, showing an image, a title, a description
 * and one button from the t_dialog_common layout, which each constructor builds through initView.
 * The setters fill those views after construction. The button runs the registered click listener,
 * if there is one, and then dismisses the dialog.
 */
package com.renletix.healthcheckup.tutor.me.auth.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

public class CommonDialog extends Dialog {
    private TextView title;
    private TextView content;
    private ImageView imageView;
    private Button button;
    private View.OnClickListener mOnClickListener;
    private View mView;

    public CommonDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * requestWindowFeature has to run before setContentView, so the feature is requested first and
     * the content is set last. Because of setCancelable(false), the back key and outside taps
     * don't close the dialog; within this class only the button dismisses it.
     */
    public void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        mView = View.inflate(context, R.layout.t_dialog_common, null);

        imageView = mView.findViewById(R.id.dialog_iv);

        title = mView.findViewById(R.id.dialog_title);

        content = mView.findViewById(R.id.dialog_des);

        button = mView.findViewById(R.id.btn_set);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
                // Dismissal comes after the listener, so a listener that shows this dialog again
                // would have it closed straight away here.
                dismiss();
            }
        });
        setContentView(mView);
    }

    public void setImageView(int imgRes) {
        if (imageView != null) {
            imageView.setImageResource(imgRes);
        }
    }

    /**
     * The parameter is a String, not the CharSequence of Dialog.setTitle, so this overloads that
     * method rather than overriding it. A String argument fills the layout's title view, not the
     * window title.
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

    public void setButtonVisibility(int visibility) {
        if (button != null) {
            button.setVisibility(visibility);
        }
    }
}
