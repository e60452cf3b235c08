/*
 * Shows the history record screen as three child pages (table, calendar and curve), each created
 * with its own presenter and held in a ViewPager driven by a RadioGroup of tabs. Page changes and
 * tab checks keep each other in step: picking a tab moves the pager, and a page change checks the
 * matching tab. The table page reports whether it has data. The share button in the title bar uses
 * that flag to either show a tip or open the share selection screen.
 */
package com.renletix.healthcheckup.module.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.module.report.share.ShareSelectActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordFragment extends ClmFragment<HistoryRecordContract.Presenter> implements HistoryRecordContract.View {

    FragmentAdapter mAdapter;
    List<Fragment> mList = new ArrayList<>();

    TextView mTitleTv;            //标题
    TextView mRightTv;

    ViewPagerSlide mViewPager;    //viewpager

    RadioGroup tabRG;    //tab
    RadioButton mTabListRB;    //tab
    RadioButton mCalendarRB;    //tab
    RadioButton mTabCurveRB;    //tab
    /**
     * Set by the table page's listener. It stays false until that page reports, so sharing is
     * allowed before then.
     */
    boolean dataIsEmpty;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.report_history_title);
        mRightTv.setText(R.string.share_button_text);

        TableFragment tableFragment = TableFragment.newInstance();
        CurveFragment curveFragment = CurveFragment.newInstance();
        CalendarFragment calendarFragment = CalendarFragment.newInstance();

        new TablePresenter(tableFragment);
        new CurvePresenter(curveFragment);
        new CalendarPresenter(calendarFragment);

        // The list order fixes the page positions: 0 is table, 1 is calendar and 2 is curve. Both
        // switch statements below depend on this order.
        mList.add(tableFragment);
        mList.add(calendarFragment);
        mList.add(curveFragment);

        tableFragment.setOnHaveDataListener(new TableFragment.OnHaveDataListener() {
            @Override
            public void isEmpty(boolean isEmpty) {
                dataIsEmpty = isEmpty;
            }
        });
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mList);
        mViewPager.setSlide(false);
        mViewPager.setAdapter(mAdapter);
        // With three pages, keeping two off-screen pages on each side means no page is destroyed
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button that is already checked fires no change, so this listener and
                // the tab listener do not call each other in a loop.
                switch (position) {
                    case 0:
                        mTabListRB.setChecked(true);
                        break;
                    case 1:
                        mCalendarRB.setChecked(true);
                        break;
                    case 2:
                        mTabCurveRB.setChecked(true);
                        break;
                    default:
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
                    case R.id.rb_table_list:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_calendar:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_curve:
                        mViewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });
        // This is checked after the group listener is set, so that listener runs and selects page
        // 0.
        mTabListRB.setChecked(true);
    }

    /**
     * The arguments bundle is empty but is still set, so getArguments is non-null.
     */
    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound to the title back icon and to the right text view; the back icon finishes the host
     * activity.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:

                // When the table has no data, sharing is blocked with a short toast.
                if(dataIsEmpty){
                    ToastUtils.showShort(getText(R.string.share_no_data_tip));
                }else {
                    ShareSelectActivity.start(getContext());
                }

                break;
        }
    }
}
