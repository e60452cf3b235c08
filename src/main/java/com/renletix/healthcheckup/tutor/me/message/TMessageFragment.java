/*
 * Hosts two message lists in a ViewPager, the app message page first and the tutor reminder page
 * second, each built with its own presenter. A radio group mirrors the pager: checking a button
 * moves to its page, and swiping checks the matching button. The back icon in the title bar,
 * routed to onViewClick, finishes the hosting activity.
 */
package com.renletix.healthcheckup.tutor.me.message;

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

public class TMessageFragment extends ClmFragment<TMessageContract.Presenter> implements TMessageContract.View {


    TextView mTitleTv;
    RadioGroup tabRG;
    RadioButton mStudentRB;
    RadioButton mProfileRB;

    ViewPager mViewPager;

    /**
     * Order here sets page order: index 0 is the app message list and index 1 the tutor reminder
     * list, matching the cases in both listeners.
     */
    List<Fragment> fragments = new ArrayList<>();
    FragmentAdapter mAdapter;

    TAppMessageFragment mAppMessageFragment;
    public static TMessageFragment newInstance() {
        Bundle args = new Bundle();

        TMessageFragment fragment = new TMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_message;
    }

    @Override
    public void showLoading(int resId) {

    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.message_top_title);
        // Checked to match page 0, which the pager shows first.
        mStudentRB.setChecked(true);

        // Each child is handed to its presenter here, before the pager creates its view; the
        // child's initView calls mPresenter straight away.
        mAppMessageFragment = TAppMessageFragment.newInstance();
        TAppMessagePresenter tAppMessagePresenter = new TAppMessagePresenter(mAppMessageFragment);
        fragments.add(mAppMessageFragment);
        TTutorMessageFragment tutorMessageFragment = TTutorMessageFragment.newInstance();
        new TTutorMessagePresenter(tutorMessageFragment);
        fragments.add(tutorMessageFragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step with the selected page.
                switch (position) {
                    case 0:
                        mStudentRB.setChecked(true);
                        break;
                    case 1:
                        mProfileRB.setChecked(true);
                        break;
                }

            }
        });

        // Button ids map to the same page indexes used in onPageSelected; any other id changes
        // nothing.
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

    /**
     * Handles the title bar's back icon; any other view id does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }
}
