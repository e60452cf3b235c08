/*
 * Shows a titled screen whose view pager holds a TTableFragment for the student id taken from this
 * fragment's arguments, with its own TTablePresenter. The pager's slide setting is turned off. A
 * tap on the back arrow finishes the hosting activity.
 */
package com.renletix.healthcheckup.tutor.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class THistoryRecordFragment extends ClmFragment<THistoryRecordContract.Presenter> implements THistoryRecordContract.View {

    /**
     * Assigned by THistoryRecordFragment_ViewBinding from the tv_title view, and set back to null
     * by its unbind.
     */
    TextView mTitleTv;

    /**
     * Assigned by THistoryRecordFragment_ViewBinding from the viewPager view, and set back to null
     * by its unbind.
     */
    ViewPagerSlide mViewPager;

    FragmentAdapter mAdapter;
    /**
     * Page list handed to mAdapter; initView appends the table page to it.
     */
    List<Fragment> mList = new ArrayList<>();

    /**
     * The id goes into the arguments bundle, which Android keeps across fragment recreation,
     * rather than into a field.
     */
    public static THistoryRecordFragment newInstance(long student_id) {
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_USER_ID",student_id);
        THistoryRecordFragment fragment = new THistoryRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    protected void initView(android.view.View view) {
        // The key must match the one newInstance writes.
        long student_id = getArguments().getLong("KEY_USER_ID");

        mTitleTv.setText(R.string.report_history_title);

        // The child table gets the same student id and its own presenter before it is placed in
        // the pager.
        TTableFragment fragment = TTableFragment.newInstance(student_id);
        TTablePresenter presenter = new TTablePresenter(fragment);
        mList.add(fragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setSlide(false);
    }

    /**
     * Reached through the click listener the view binding sets on iv_title_left; other ids fall
     * through with no action.
     */
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
