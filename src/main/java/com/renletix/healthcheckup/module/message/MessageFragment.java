package com.renletix.healthcheckup.module.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MessageFragment extends ClmFragment<MessageContract.Presenter> implements MessageContract.View {


    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tab_rg)
    RadioGroup tabRG;
    @BindView(R.id.rb_student)
    RadioButton mStudentRB;
    @BindView(R.id.rb_profile)
    RadioButton mProfileRB;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    List<Fragment> fragments = new ArrayList<>();
    FragmentAdapter mAdapter;
    AppMessageFragment mAppMessageFragment;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_message;
    }

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int loadingText) {

    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View rootView) {
        mTitleTv.setText(R.string.message_top_title);
        mStudentRB.setChecked(true);
        mAppMessageFragment = AppMessageFragment.newInstance();
        new AppMessagePresenter(mAppMessageFragment);
        fragments.add(mAppMessageFragment);
        TutorMessageFragment tutorMessageFragment = TutorMessageFragment.newInstance();
        new TutorMessagePresenter(tutorMessageFragment);
        fragments.add(tutorMessageFragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mStudentRB.setChecked(true);
                        break;
                    case 1:
                        mProfileRB.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_student:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_profile:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }
}
