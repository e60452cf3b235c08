/*
 * Shows the add-tutor screen. initView sets the title text, and tv_title must already be bound at
 * that point. The loading methods show or dismiss the progress dialog for the presenter. Clicks on
 * the add button open the tutor recommendation screen, and clicks on the title's left icon close
 * the activity.
 */
package com.renletix.healthcheckup.module.tutor.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.tutor.recommend.TutorRecommendActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;

/**
 * 邀请导师Fragment
 */
public class AddTutorFragment extends ClmFragment<AddTutorContract.Presenter> implements AddTutorContract.View {

    TextView tv_title;

    /**
     * getArguments on this fragment returns an empty, non-null bundle.
     */
    public static AddTutorFragment newInstance() {

        Bundle bundle = new Bundle();
        AddTutorFragment fragment = new AddTutorFragment();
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
    public void showFail(String msg) {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_add_tutor;
    }


    @Override
    protected void initView(View mainView) {
        tv_title.setText("你为什么需要一个导师");
    }

    // 点击事件由 AddTutorFragment_ViewBinding 绑定
    public void onViewClick(android.view.View mainView) {
        // Any other view id matches no case and does nothing.
        switch (mainView.getId()) {
            case R.id.add_tutor_btn:
                TutorRecommendActivity.start(getContext());
                break;
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }
}
