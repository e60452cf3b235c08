/*
 * Shows an error dialog with no title bar and a transparent window background, which the back key
 * cannot dismiss. It has a main button, "myself" and "help" buttons, and a close button, plus a
 * panel of two signed values, weight and fat, built from an AbnormalWeightBean. initView, run by
 * every constructor, inflates the layout and binds each button to the listener stored by its
 * setter. The main button dismisses only when a listener is set, while the myself and help buttons
 * always dismiss after calling theirs. setTitle hides the panel, so call setIndexBean afterwards
 * to show it.
 */
package com.renletix.healthcheckup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AbnormalWeightBean;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

public class BlueToothErrorDialog extends Dialog{
    private View mView;
    private TextView title;
    private TextView content;
    private TextView button;
    private TextView myselfBtn;
    private TextView helpBtn;
    private ImageView imageView;
    private ImageView btn_close;
    private View mLine;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mMySelfOnClickListener;
    private View.OnClickListener mHelpOnClickListener;
    private LinearLayout mContainerLayout;
    private TextView mWeightTv;
    private TextView mFatTv;
    /**
     * Runs after the close button has already stopped the Bluetooth service and dismissed the
     * dialog.
     */
    private View.OnClickListener mCloseOnClickListener;

    public BlueToothErrorDialog(Context context) {
        super(context);
        initView(context);
    }

    public BlueToothErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected BlueToothErrorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * requestWindowFeature has to come before setContentView; Android refuses feature requests
     * once content exists.
     */
    public void initView(Context ctx) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mView = View.inflate(ctx, R.layout.dialog_common_bluetooth_error, null);
        imageView = (ImageView) mView.findViewById(R.id.dialog_iv);
        mContext = ctx;
        title = (TextView) mView.findViewById(R.id.dialog_title);
        content = (TextView) mView.findViewById(R.id.dialog_des);
        button = (TextView) mView.findViewById(R.id.btn_set);
        myselfBtn = (TextView) mView.findViewById(R.id.btn_myself);
        helpBtn = (TextView) mView.findViewById(R.id.help_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no main listener the click is ignored and the dialog stays open.
                if (mOnClickListener != null){
                    mOnClickListener.onClick(view);
                    dismiss();
                }
            }
        });
        mLine = mView.findViewById(R.id.line);
        btn_close = (ImageView) mView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the service stop and the dismiss come before the close listener runs, the
                // reverse of the plain Bluetooth dialog.
                BluetoothUtil.stopBlueToothService();
                dismiss();
                if (mCloseOnClickListener != null){
                    mCloseOnClickListener.onClick(view);
                }
            }
        });
        myselfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMySelfOnClickListener != null){
                    mMySelfOnClickListener.onClick(view);
                }
                // Dismisses even when no "myself" listener is registered.
                dismiss();
            }
        });
        helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHelpOnClickListener != null){
                    mHelpOnClickListener.onClick(view);
                }
                // Dismisses even when no help listener is registered.
                dismiss();
            }
        });
        setCancelable(false);//按返回按钮时，dialog不消失
        setContentView(mView);

        mContainerLayout = (LinearLayout) mView.findViewById(R.id.layout_container);
        mWeightTv = (TextView) mView.findViewById(R.id.weight_value_tv);
        mFatTv = (TextView) mView.findViewById(R.id.fat_value_tv);
    }

    public void setImageView(int resourceId) {
        if (imageView != null) {
            imageView.setImageResource(resourceId);
        }
    }

    /**
     * Always hides the value panel, even when the title view is missing.
     */
    public void setTitle(String name) {
        if (title != null) {
            title.setText(name);
        }
        mContainerLayout.setVisibility(View.GONE);
    }

    public void setContent(String text) {
        if (content != null) {
            content.setText(text);
        }
    }

    public void setButtonText(int text) {
        if (button != null) {
            button.setText(text);
        }
    }

    /**
     * Sets text only when a context is also present, unlike the resource-id overload.
     */
    public void setButtonText(String text) {
        if (button != null && mContext != null) {
            button.setText(text);
        }
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public void setMySelfOnClickListener(View.OnClickListener clickListener) {
        mMySelfOnClickListener = clickListener;
    }

    public void setmCloseOnClickListener(View.OnClickListener clickListener) {
        mCloseOnClickListener = clickListener;
    }

    /**
     * Hides or shows the divider line together with the button.
     */
    public void setButtonVisibility(int visibility) {
        if (button != null) {
            mLine.setVisibility(visibility);
            button.setVisibility(visibility);
        }
    }

    public void setHelpOnClickListener(View.OnClickListener onClickListener) {
        mHelpOnClickListener = onClickListener;
    }

    /**
     * A null bean hides the panel. Otherwise both values are converted through UnitUtil and carry
     * its unit as suffix. An increase gets "+" in "#FF5958", and a decrease gets "-" in "#66D65E".
     */
    public void setIndexBean(AbnormalWeightBean indexBean) {
        if (indexBean != null) {
            mContainerLayout.setVisibility(View.VISIBLE);
            String weightValue = FormatUtil.formatNum(UnitUtil.getValue(indexBean.getAbnormalWeight()));
            String color = "#FF5958";
            if (indexBean.isIfWeightUp()) {
                weightValue = "+" + weightValue;
            } else {
                weightValue = "-" + weightValue;
                color = "#66D65E";
            }
            mWeightTv.setText(getCenterSpannable(weightValue, color, UnitUtil.getUnit()));

            String fatValue = FormatUtil.formatNum(UnitUtil.getValue(indexBean.getAbnormalFat()));
            // The colour is reset here so that a decreasing weight's "#66D65E" does not carry over
            // to an increasing fat value.
            color = "#FF5958";
            if (indexBean.isIfFatUp()) {
                fatValue = "+" + fatValue;
            } else {
                fatValue = "-" + fatValue;
                color = "#66D65E";
            }
            mFatTv.setText(getCenterSpannable(fatValue, color, UnitUtil.getUnit()));
        } else {
            mContainerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the plain Bluetooth dialog, the colour span covers the whole string, unit included,
     * and only the unit is resized to 12dip. For example, "-0.8" plus a two-letter unit is
     * coloured over characters 0–6 and resized over 4–6.
     */
    private Spannable getCenterSpannable(String normal, String mpValue, String unit){
        String text = normal + unit;
        Spannable sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor(mpValue)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), normal.length(), text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }
}
