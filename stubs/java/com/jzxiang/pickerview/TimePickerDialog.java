// Stand-in for jzxiang pickerview's TimePickerDialog: a bottom dialog with year, month and day
// wheels kept within the min/max dates; 确定 hands the chosen date to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

/**
 * Builds a bottom dialog in code, with a theme-coloured bar of cancel, title and confirm above
 * year, month and day wheels that share the config. chosen starts at the current time, clamped to
 * min..max. Any wheel move rebuilds the date from the three positions, offset by the min year,
 * monthStart and dayStart, and clamps it in choose. showChosen then refills all three wheels so
 * that their ranges fit the new year and month. Confirming passes chosen's millis to the callback
 * and dismisses, and cancelling only dismisses.
 */
public class TimePickerDialog extends DialogFragment {
    private PickerConfig config = new PickerConfig();
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final Calendar chosen = Calendar.getInstance();
    private int monthStart = 1;
    private int dayStart = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        min.setTimeInMillis(config.mMinMillseconds);
        max.setTimeInMillis(config.mMaxMillseconds);
        chosen.setTimeInMillis(Math.max(config.mMinMillseconds, Math.min(config.mMaxMillseconds, config.mCurrentMillseconds)));
        float dp = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(config.mThemeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The cancel and confirm texts are fixed here, whereas the library's Builder lets both be
        // set.
        TextView cancel = barText("取消", 0);
        TextView title = barText(config.mTitleString, 1);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText("确定", 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(-1, (int) (48 * dp)));
        LinearLayout wheels = new LinearLayout(getActivity());
        year = wheel(wheels);
        month = wheel(wheels);
        day = wheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(-1, -2));

        showChosen();
        OnWheelChangedListener refill = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                choose(min.get(Calendar.YEAR) + year.getCurrentItem(), monthStart + month.getCurrentItem(),
                        dayStart + day.getCurrentItem());
            }
        };
        year.addChangingListener(refill);
        month.addChangingListener(refill);
        day.addChangingListener(refill);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.mCallBack != null) config.mCallBack.onDateSet(TimePickerDialog.this, chosen.getTimeInMillis());
                dismiss();
            }
        });

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView barText(String text, float weight) {
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setTextColor(config.mToolBarTVColor);
        tv.setTextSize(16);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -2, weight));
        return tv;
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView wheel = new WheelView(getActivity());
        wheel.setConfig(config);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    private NumericWheelAdapter adapter(int from, int to) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), from, to);
        adapter.setConfig(config);
        return adapter;
    }

    /** Sets chosen to the date (day cut to the month's length), kept within min..max. */
    private void choose(int y, int m, int d) {
        chosen.set(y, m - 1, 1);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(d, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (chosen.before(min)) chosen.setTimeInMillis(min.getTimeInMillis());
        if (chosen.after(max)) chosen.setTimeInMillis(max.getTimeInMillis());
        showChosen();
    }

    /** Fills the wheels with the years, months and days allowed around chosen, and selects it. */
    private void showChosen() {
        int y = chosen.get(Calendar.YEAR);
        int m = chosen.get(Calendar.MONTH) + 1;
        boolean minYear = y == min.get(Calendar.YEAR);
        boolean maxYear = y == max.get(Calendar.YEAR);
        monthStart = minYear ? min.get(Calendar.MONTH) + 1 : 1;
        int monthEnd = maxYear ? max.get(Calendar.MONTH) + 1 : 12;
        dayStart = minYear && m == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int dayEnd = maxYear && m == max.get(Calendar.MONTH) + 1 ? max.get(Calendar.DAY_OF_MONTH)
                : chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
        year.setViewAdapter(adapter(min.get(Calendar.YEAR), max.get(Calendar.YEAR)));
        year.setCurrentItem(y - min.get(Calendar.YEAR));
        month.setViewAdapter(adapter(monthStart, monthEnd));
        month.setCurrentItem(m - monthStart);
        day.setViewAdapter(adapter(dayStart, dayEnd));
        day.setCurrentItem(chosen.get(Calendar.DAY_OF_MONTH) - dayStart);
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setCallBack(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        /**
         * The type is stored, but onCreateDialog always builds year, month and day wheels, whereas
         * the library's dialog picks its wheels by type.
         */
        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            config.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            config.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            config.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setTitleStringId(String title) {
            config.mTitleString = title;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            config.mWheelTVSize = size;
            return this;
        }

        public Builder setThemeColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public Builder setToolBarTextColor(int color) {
            config.mToolBarTVColor = color;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
