/*
 * Shows a bottom-anchored dialog with two numeric wheels, hours 0–23 and minutes 0–59, preset from
 * an "HH:mm" argument passed to newIntance. onCreateDialog calls initView, which seeds mTime and
 * mMinute from that argument and then keeps them in step through each wheel's change listener.
 * onResume stretches the window to full width at a fixed height. Tapping the confirm view sends
 * the two fields joined as "HH:mm" to the optional listener and dismisses, while tapping cancel
 * only dismisses.
 */
package com.renletix.healthcheckup.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.IAgeCallBackListener;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    WheelView mHourWheelView;
    WheelView mMinuteWheelView;

    IAgeCallBackListener mListener;
    /**
     * Both fields always hold two-digit strings: the default time's, then what the wheel change
     * listeners report.
     */
    private String mTime = "00";
    private String mMinute = "00";

    final static public String KEY_CURRENT_DATE = "KEY_CURRENT_DATE";
    NumericWheelAdapter numericWheelAdapter ;
    NumericWheelAdapter minuteWheelAdapter ;

    /**
     * The default time travels in the fragment arguments, and initView reads it back from there.
     * It must contain a colon with integer text on both sides, or initView throws when it parses
     * it.
     */
    public static TimePickerDialog newIntance(String defaultDate){
        TimePickerDialog pickerDialog = new TimePickerDialog();
        Bundle args = new Bundle();
        args.putString(KEY_CURRENT_DATE,defaultDate);
        pickerDialog.setArguments(args);
        return pickerDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        // The dialog window exists only after onCreateDialog has run, so the sizing is done here:
        // full width, height from the picker_height dimension, pinned to the bottom.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity's soft keyboard hidden while the picker is showing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view  = initView();
        dialog.setContentView(view);
        return dialog;
    }


    View initView(){
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.time_picker_layout, null);
        TextView  mCancleTextView = (TextView) mView.findViewById(R.id.tv_cancel);
        mCancleTextView.setOnClickListener(this);
        TextView  mSureTextView = (TextView) mView.findViewById(R.id.tv_sure);
        mSureTextView.setOnClickListener(this);
        TextView textView = (TextView) mView.findViewById(R.id.tv_title);
        mView.findViewById(R.id.toolbar);

        mHourWheelView = (WheelView) mView.findViewById(R.id.hour_select);
        // The listener reads the adapter field that is assigned further down, so it relies on that
        // assignment having happened before the wheel reports a change. Item text of one digit
        // gets a leading zero.
        mHourWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mTime = (String) numericWheelAdapter.getItemText(newValue);
                if (mTime.length() == 1){
                    mTime = "0"+mTime;
                }
            }
        });


        // argument is expected as "HH:mm"
        String time = getArguments().getString(KEY_CURRENT_DATE);
        String[] times = time.split(":");
        String hour = times[0];
        String minute = times[1];
        // Example: "9:5" gives mTime "09" and mMinute "05", and the wheels start at items 9 and 5.
        // Both adapters begin at 0, so an item's index equals its value.
        mTime = String.format("%02d", Integer.valueOf(hour));
        mMinute = String.format("%02d", Integer.valueOf(minute));

        numericWheelAdapter = new NumericWheelAdapter(getContext(),0,23);
        mHourWheelView.setViewAdapter(numericWheelAdapter);
        mHourWheelView.setCurrentItem(Integer.valueOf(hour));
        // A single config object sets the theme colour for both wheels.
        PickerConfig config = new PickerConfig();
        config.mThemeColor = getContext().getResources().getColor(R.color.tab_bottom_selected);
        mHourWheelView.setConfig(config);

        mMinuteWheelView =(WheelView)mView.findViewById(R.id.minute_select);
        mMinuteWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mMinute = (String) minuteWheelAdapter.getItemText(newValue);
                if (mMinute.length() == 1){
                    mMinute = "0"+mMinute;
                }
            }
        });

        minuteWheelAdapter = new NumericWheelAdapter(getContext(),0,59);
        mMinuteWheelView.setViewAdapter(minuteWheelAdapter);
        mMinuteWheelView.setConfig(config);
        mMinuteWheelView.setCurrentItem(Integer.valueOf(minute));

        return mView;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // Cancel and a tap outside the dialog both close it without reporting a time.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                sureClicked();
                break;

        }
    }

    private void sureClicked() {
        if(mListener !=null){
            // The first argument is always empty and the second is the selected time, such as
            // "07:30". With no listener set, confirming only closes the dialog.
            mListener.ageSelect("",mTime+":"+mMinute);
        }
        dismiss();
    }

    public void setListener(IAgeCallBackListener listener) {
        this.mListener 		= listener;
    }
}
