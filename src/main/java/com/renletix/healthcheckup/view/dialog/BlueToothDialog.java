/*
 * Shows a dialog with no title bar and a transparent window background, which the back key cannot
 * dismiss. It holds an image, a title, a description, one action button and a close button. It
 * also has an optional panel of three signed change values: weight, fat and fat rate. Every
 * constructor runs initView, which inflates the layout and wires the clicks; callers then fill it
 * through the setters. setTitle hides the panel and setIndexBean shows it, so to keep the panel
 * visible call setIndexBean after setTitle.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.StudentDetailReduceIndicators;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

public class BlueToothDialog extends Dialog{
    private View mView;
    private TextView title;
    private TextView content;
    private Button button;
    private ImageView imageView;
    private ImageView btn_close;
    private View mLine;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mOnCloseClickListener;
    /**
     * Panel of three change values; only setIndexBean makes it visible, and setTitle or an empty
     * bean hides it.
     */
    private LinearLayout mContainerLayout;
    private TextView mWeightTv;
    private TextView mFatTv;
    private TextView mFatRate;

    public BlueToothDialog(Context context) {
        super(context);
        initView(context);
    }

    public BlueToothDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected BlueToothDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests once content has been added.
     */
    public void initView(Context ctx) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mView = View.inflate(ctx, R.layout.dialog_common_bluetooth, null);
        imageView = (ImageView) mView.findViewById(R.id.dialog_iv);
        mContext = ctx;
        title = (TextView) mView.findViewById(R.id.dialog_title);
        content = (TextView) mView.findViewById(R.id.dialog_des);
        button = (Button) mView.findViewById(R.id.btn_set);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener the action button does nothing and the dialog
                // stays open; with one, the listener runs before the dismiss.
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
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onClick(view);
                }
                // The close button stops the Bluetooth service and dismisses whether or not a
                // close listener is set, after that listener has run.
                BluetoothUtil.stopBlueToothService();
                dismiss();
            }
        });
        setCancelable(false);//按返回按钮时，dialog不消失
        setContentView(mView);

        mContainerLayout = (LinearLayout) mView.findViewById(R.id.layout_container);
        mWeightTv = (TextView) mView.findViewById(R.id.weight_value_tv);
        mFatTv = (TextView) mView.findViewById(R.id.fat_value_tv);
        mFatRate = (TextView) mView.findViewById(R.id.fat_rate_value_tv);
    }

    public void setImageView(int resourceId) {
        if (imageView != null) {
            imageView.setImageResource(resourceId);
        }
    }

    /**
     * Besides setting the text, this always hides the value panel, even when the title view is
     * missing.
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
     * Unlike the resource-id overload, this one also requires a non-null context before setting
     * text.
     */
    public void setButtonText(String text) {
        if (button != null && mContext != null) {
            button.setText(text);
        }
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        mOnCloseClickListener = onCloseClickListener;
    }

    /**
     * The divider line is shown or hidden together with the button, so both share one visibility.
     */
    public void setButtonVisibility(int visibility) {
        if (button != null) {
            mLine.setVisibility(visibility);
            button.setVisibility(visibility);
        }
    }


    /**
     * A null bean, a null list or an empty list hides the panel. Otherwise each indicator name
     * updates its own view: 1 is weight, 2 is fat and 3 is fat rate, and any other name is
     * skipped. A value view with no matching indicator keeps its previous text.
     */
    public void setIndexBean(IndexRecordBean indexBean) {
        if (indexBean != null && indexBean.getListReduceIndicator() != null && !indexBean.getListReduceIndicator().isEmpty()) {
            mContainerLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < indexBean.getListReduceIndicator().size(); i++) {
                StudentDetailReduceIndicators indicator = indexBean.getListReduceIndicator().get(i);
                switch (indicator.getIndicatorName()) {
                    case 1://体重
                        // Weight and fat values pass through UnitUtil.getValue and take
                        // UnitUtil.getUnit() as their suffix; fat rate uses the raw value with
                        // "%".
                        String weightValue = FormatUtil.formatNum(UnitUtil.getValue(indicator.getReduceValue().doubleValue()));
                        // Status -1 and status 0 both give a "-" prefix, status 1 gives "+", and
                        // any other status leaves the number unsigned.
                        switch (indicator.getReduceStatus()) {
                            case -1:
                                weightValue = "-" + weightValue;
                                break;
                            case 0:
                                weightValue = "-" + weightValue;
                                break;
                            case 1:
                                weightValue = "+" + weightValue;
                                break;
                        }
                        mWeightTv.setText(getCenterSpannable(weightValue, indicator.getColor(), UnitUtil.getUnit()));
                        break;
                    case 2://脂肪
                        String fatValue = FormatUtil.formatNum(UnitUtil.getValue(indicator.getReduceValue().doubleValue()));
                        switch (indicator.getReduceStatus()) {
                            case -1:
                                fatValue = "-" + fatValue;
                                break;
                            case 0:
                                fatValue = "-" + fatValue;
                                break;
                            case 1:
                                fatValue = "+" + fatValue;
                                break;
                        }
                        mFatTv.setText(getCenterSpannable(fatValue, indicator.getColor(), UnitUtil.getUnit()));
                        break;
                    case 3://脂肪率
                        // Example: if formatNum yields "3.5" and the status is -1, the view shows
                        // "-3.5%", with the number coloured and the "%" drawn small.
                        String value = FormatUtil.formatNum(indicator.getReduceValue());
                        switch (indicator.getReduceStatus()) {
                            case -1:
                                value = "-" + value;
                                break;
                            case 0:
                                value = "-" + value;
                                break;
                            case 1:
                                value = "+" + value;
                                break;
                        }
                        mFatRate.setText(getCenterSpannable(value, indicator.getColor(), "%"));
                        break;
                }
            }
        } else {
            mContainerLayout.setVisibility(View.GONE);
        }
    }
    /**
     * The colour span covers only the number characters, while the unit is drawn at 12dip (true
     * means dip units). For example, "+1.5" with "%" gives "+1.5%": colour on 0–4 and size on 4–5.
     * Color.parseColor throws IllegalArgumentException if the colour string is not in a format it
     * accepts.
     */
    private Spannable getCenterSpannable(String normal, String mpValue, String unit){
        String text = normal + unit;
        Spannable sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor(mpValue)), 0, normal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), normal.length(), text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }
}
