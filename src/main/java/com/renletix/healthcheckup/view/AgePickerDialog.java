/*
 * Shows a dialog at the bottom of the screen with a number wheel from 100 to 230, and reports an
 * old and a new value to an IAgeCallBackListener when the user confirms. newIntance stores the
 * starting value in the fragment arguments. onCreateDialog builds the dialog from initView, which
 * reads that value, preselects the wheel and seeds both reported strings; onResume then sizes the
 * window. The wheel's change listener keeps the strings current, and sureClicked passes them to
 * the listener set through setListener before dismissing.
 */
package com.renletix.healthcheckup.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class AgePickerDialog extends DialogFragment implements View.OnClickListener {

    IAgeCallBackListener mListener;
    WheelView mHeightWheelView;

    NumericWheelAdapter numericWheelAdapter;
    private String mOldAge;
    private String mNewAge;
    private int height;

    public static AgePickerDialog newIntance(int height) {
        AgePickerDialog agePickerDialog = new AgePickerDialog();
        Bundle bundle = new Bundle();
        // The value is kept in the arguments Bundle rather than in a field, so it is still there
        // when the framework recreates the fragment. initView reads it back under the same
        // "height" key.
        bundle.putInt("height", height);
        agePickerDialog.setArguments(bundle);
        return agePickerDialog;
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, after the dialog exists, so the window is always full width,
        // picker_height pixels tall and pinned to the bottom.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,height);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Hides the soft keyboard on the host activity's window so it does not cover the wheel.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(initView());
        return dialog;
    }

    View initView() {

        height = getArguments().getInt("height");


        View view = LayoutInflater.from(getContext()).inflate(R.layout.agepicker_layout,null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);

        TextView age_title = (TextView)view.findViewById(R.id.tv_title);
        view.findViewById(R.id.toolbar);

        mHeightWheelView = (WheelView) view.findViewById(R.id.height_select);
        mHeightWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Each change overwrites both strings, so after several moves mOldAge holds the
                // value just before the latest move, not the starting value.
                mOldAge = (String) numericWheelAdapter.getItemText(oldValue);
                mNewAge = (String) numericWheelAdapter.getItemText(newValue);

            }
        });

        // If the wheel is never moved, confirming reports the initial item.
        mOldAge = Math.max(height, 100) + "";
        mNewAge = mOldAge;
        numericWheelAdapter = new NumericWheelAdapter(getContext(), 100, 230);
        mHeightWheelView.setViewAdapter(numericWheelAdapter);
        // The item index is the value minus 100, because the adapter starts at 100. A height of
        // 170 selects item 70 and seeds "170"; a height of 80 clamps to item 0 and seeds "100",
        // which matches the wheel.
        mHeightWheelView.setCurrentItem(height- 100 >=0 ? (height- 100) : 0);

        PickerConfig agePickerConfig = new PickerConfig();
        agePickerConfig.mThemeColor= getContext().getResources().getColor(R.color.color_3D9FF9);
        agePickerConfig.mWheelTVSize=20;

        numericWheelAdapter.setConfig(agePickerConfig);
        mHeightWheelView.setConfig(agePickerConfig);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                sureClicked();
                break;
        }
    }

    private void sureClicked() {
        if (mListener != null) {
            // The listener is called before dismissing. With no listener set, confirming just
            // closes the dialog.
            mListener.ageSelect(mOldAge, mNewAge);
        }
        dismiss();
    }

    public void setListener(IAgeCallBackListener listener) {
        mListener = listener;
    }
}
