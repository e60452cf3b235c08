/*
 * Shows the user's health record profile: name with a sex icon, body type, height, weight, age,
 * avatar, and a button that opens the health report. initView writes the weight unit label and
 * asks the presenter for the profile, which arrives in setUserInfo. The button's text is picked by
 * getButtonText from the record's completion state.
 */
package com.renletix.healthcheckup.module.me.record;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.RecordInfo;
import com.renletix.healthcheckup.bean.RecordModel;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.UnitUtil;

public class RecordFragment extends ClmFragment<RecordContract.Presenter> implements RecordContract.View {

    TextView mNickTv;
    TextView mBodyTv;
    TextView mHeightTv;
    TextView mWeightTv;
    TextView mAgeTv;
    Button mComBtn;
    ImageView mHeadIv;
    TextView mUnitTv;

    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void setUserInfo(RecordModel model) {
        // With no model or no info, the views keep whatever they showed before; no placeholder
        // text is written.
        if (model == null || model.getInfo() == null) {
            return;
        }
        RecordInfo info = model.getInfo();
        mNickTv.setText(info.getName() == null ? "--" : info.getName());
        // Sex is a nullable flag: null shows a transparent drawable, false shows the female icon,
        // and true keeps the male icon.
        Drawable male = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        if (info.getSex() == null) {
            male = getContext().getResources().getDrawable(R.drawable.android_transparent);
        } else if (info.getSex() == false){
            male = getContext().getResources().getDrawable(R.mipmap.icon_female);
        }
        // setCompoundDrawables draws using the drawable's bounds, so without this line the icon
        // would have no size.
        male.setBounds(0,0, male.getMinimumWidth(), male.getMinimumHeight());
        mNickTv.setCompoundDrawables(null,null, male, null);
        mBodyTv.setText(getString(R.string.record_body_type, info.getWeightStatus()));
        // Zero or negative height, age or weight is shown as "--"; weight is passed through
        // UnitUtil.getValue before display.
        mHeightTv.setText(info.getHeight() > 0 ? info.getHeight()+"" : "--");
        mAgeTv.setText(info.getAge() > 0 ? info.getAge()+"" : "--");
        mWeightTv.setText(info.getWeight() > 0 ? UnitUtil.getValue(info.getWeight()) +"" : "--");
        // With an avatar URL, Glide loads the image cropped to a circle. Without one, a default
        // image is chosen from the sex flag and LoginUtil.getIsTutor.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            Glide.with(getContext()).load(info.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadIv);
        } else {
            BitmapUtil.setDefaultImageView(getContext(), info.getSex(), LoginUtil.getIsTutor(), mHeadIv);
        }
        mComBtn.setText(getButtonText(info.getPerfect()));
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View v) {
        mUnitTv.setText(getString(R.string.record_weight_unit, UnitUtil.getUnit()));
        mPresenter.loadUserInfo();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finishActivity();
                break;
            case R.id.com_btn:
                HealthReportActivity.start(getContext());
                break;
        }
    }

    /**
     * Maps the completion state to a button label. 1 gives record_button_goon, 2 gives
     * record_button_look, and 0 or any other value gives record_button_completion; for example, 3
     * yields the completion text.
     */
    private String getButtonText(int perfect) {
        String body = getString(R.string.record_button_completion);
        switch (perfect) {
            case 0:
                body = getString(R.string.record_button_completion);
                break;
            case 1:
                body = getString(R.string.record_button_goon);
                break;
            case 2:
                body = getString(R.string.record_button_look);
                break;
        }
        return body;
    }
}
