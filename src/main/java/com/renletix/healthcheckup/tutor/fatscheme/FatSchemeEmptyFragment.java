/*
 * Shows an empty state for one user. It has a title, a back button that closes the host activity,
 * and a button that sends an alert for that user through AlertUtil. The user id travels in the
 * fragment arguments: newInstance sets it and initView reads it back.
 */
package com.renletix.healthcheckup.tutor.fatscheme;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.util.AlertUtil;

public class FatSchemeEmptyFragment extends ClmFragment<FatSchemeContract.Presenter> implements FatSchemeContract.View {

    public static final String KEY_USER_ID = "KEY_USER_ID";
    private long mUserId;
    /**
     * Assigned by FatSchemeEmptyFragment_ViewBinding, not by this class.
     */
    TextView tv_title;

    public static FatSchemeEmptyFragment newInstance(long mUserId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, mUserId);
        FatSchemeEmptyFragment fragment = new FatSchemeEmptyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View view) {
        tv_title.setText(R.string.reduce_fat_question_top_title);
        // The id is read from the arguments, so it is still available after the fragment is
        // re-created.
        mUserId = getArguments().getLong(KEY_USER_ID);
    }

    @OnClick({R.id.iv_title_left, R.id.empty_alert_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.empty_alert_btn:
                // Passes the stored user id and the fixed value 7 to AlertUtil.sendAlert.
                AlertUtil.sendAlert(getActivity(), mUserId, 7);
                break;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_fat_scheme_empty;
    }

}
