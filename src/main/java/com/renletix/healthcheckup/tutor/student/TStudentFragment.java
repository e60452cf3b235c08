/*
 * Shows the tutor's student overview: a title bar, summary counts, an underlined tab row and a
 * pager that holds the student list. initView builds the list page with its presenter, then asks
 * the presenter for update info and summary data, which come back through updateCallBack and
 * informationCallBack. Tab checks and page swipes keep the radio buttons and the pager in step,
 * through OnCheckedChangeListener and the page listener, using the two underline drawables made in
 * initLineDrawable. refresh repeats both presenter requests and reloads the list.
 */
package com.renletix.healthcheckup.tutor.student;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.bean.InformationModel;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.AppExitUtil;
import com.renletix.healthcheckup.util.AppUtil;
import com.renletix.healthcheckup.util.MarketUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.util.VersionUtil;

import java.util.ArrayList;
import java.util.List;

public class TStudentFragment extends ClmFragment<TStudentContract.Presenter> implements TStudentContract.View {

    public static TStudentFragment newInstance() {
        Bundle args = new Bundle();

        TStudentFragment fragment = new TStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    RelativeLayout root_layout;
    TextView mTitleTv;
    ImageView mLeftTitle;
    ViewPager mViewPager;
    RadioButton mAllRB;
    RadioButton mPayRB;
    TextView mMyStudentsValue;
    TextView mTotalReduceValue;
    TextView mNoAboveText;
    TextView mOneKeyAlert;
    TextView mTotalReduceTitle;



    Drawable mSelectedDrawable;
    Drawable mUnSelectedDrawable;

    FragmentAdapter mAdapter;
    /**
     * Pages of the pager; only allFragment is added, so the pager holds a single page.
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Kept so that refresh can reload the list.
     */
    TStudentListFragment allFragment;

    @Override
    protected void initView(View view) {

        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        StatusBarUtil.setLightMode(getActivity());

        mTitleTv.setText("我的学员");
        // Must run before any radio button is checked, because the checked handler sets these
        // drawables.
        initLineDrawable();

        mLeftTitle.setVisibility(View.INVISIBLE);
        mTotalReduceTitle.setText(getString(R.string.student_total_reduce,UnitUtil.getUnit()));
        allFragment = TStudentListFragment.newInstance(false);
        new TStudentListPresenter(allFragment);

        mList.add(allFragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mList);
        mViewPager.setAdapter(mAdapter);
        // A limit of 1 keeps the pages next to the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        // Checking payRB runs OnCheckedChangeListener through the binding, which asks the pager
        // for item 1 and draws the underline under payRB.
        mPayRB.setChecked(true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 map to allRB and payRB; any other position leaves the buttons
                // as they are.
                switch (position) {
                    case 0: {
                        mAllRB.setChecked(true);
                        break;
                    }
                    case 1: {
                        mPayRB.setChecked(true);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The two requests are independent, and their answers arrive through updateCallBack and
        // informationCallBack.
        mPresenter.update();
        mPresenter.loadInformation();
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            // Reached through the debounced listener that the binding sets on this view.
            case R.id.one_key_alert: {
                mPresenter.oneKeyAlert();
                break;
            }
        }
    }

    /**
     * Both underlines measure 50 by 2 dp. The unselected one is transparent but keeps the same
     * size, so the button layout does not shift when the selection moves. Each drawable is built
     * once and reused on later calls.
     */
    private void initLineDrawable() {
        //选中
        if (mSelectedDrawable == null) {
            GradientDrawable function = new GradientDrawable();
            function.setColor(getResources().getColor(R.color.tab_bottom_selected));
            function.setSize(SizeUtils.dp2px(50), SizeUtils.dp2px(2));
            LayerDrawable lineDrawable = new LayerDrawable(new Drawable[]{
                    function
            });
            mSelectedDrawable = lineDrawable;
        }

        //未选中
        if (mUnSelectedDrawable == null) {
            GradientDrawable function = new GradientDrawable();
            function.setColor(Color.TRANSPARENT);
            function.setSize(SizeUtils.dp2px(50), SizeUtils.dp2px(2));
            LayerDrawable lineDrawable = new LayerDrawable(new Drawable[]{
                    function
            });
            mUnSelectedDrawable = lineDrawable;
        }
        // setCompoundDrawables draws with each drawable's existing bounds, so without these bounds
        // the lines would have no size; each minimum size here is the 50 by 2 dp set above.
        mSelectedDrawable.setBounds(0, 0, mSelectedDrawable.getMinimumWidth(), mSelectedDrawable.getMinimumHeight());
        mUnSelectedDrawable.setBounds(0, 0, mUnSelectedDrawable.getMinimumWidth(), mUnSelectedDrawable.getMinimumHeight());
    }


    public void OnCheckedChangeListener(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.allRB: {
                // Only the newly checked button acts; the call for the button being unchecked is
                // ignored.
                if (isChecked) {
                    mViewPager.setCurrentItem(0);
                    mAllRB.setCompoundDrawables(null, null, null, mSelectedDrawable);
                    mPayRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);
                }
                break;
            }
            case R.id.payRB: {
                if (isChecked) {
                    mViewPager.setCurrentItem(1);
                    mAllRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);
                    mPayRB.setCompoundDrawables(null, null, null, mSelectedDrawable);
                }
                break;
            }
            // fansRB has no field in this class, so choosing it clears both underlines and draws
            // none for itself.
            case R.id.fansRB: {
                if (isChecked) {
                    mViewPager.setCurrentItem(2);
                    mAllRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);
                    mPayRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);
                }
                break;
            }
        }
    }

    public void refresh() {
        // The null checks let refresh be called before initView has set allFragment, or while
        // mPresenter is unset.
        if (allFragment != null) {
            allFragment.refresh();
        }
        if(mPresenter!=null) {
            mPresenter.update();
            mPresenter.loadInformation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_student;
    }

    @Override
    public void showLoading(int id) {
        getProgressDialog(id).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void updateCallBack(final UpdateModel updateModel) {
        // No dialog appears when there is no version info, or when the latest code is at most the
        // ignored code or at most the installed code. Example: with 12 installed and 13 ignored, a
        // latest code of 13 is skipped and 14 shows the dialog.
        if (updateModel == null || updateModel.getLatestVersion() == null
                || updateModel.getLatestVersion().getCode() <= AppUtil.getIgnoreVersionCode()
                || updateModel.getLatestVersion().getCode() <= VersionUtil.getVersionCode(getContext())) {
            return;
        }

        CommonDialog dialog = new CommonDialog(getActivity());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is 80% of the display width, so a 1080 px display gives 864.
        lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8F);
        dialog.getWindow().setAttributes(lp);
        dialog.setContent(updateModel.getLatestVersion().getContent());
        dialog.setFillBtnText(R.string.update_right_now);
        dialog.setTitle("发现新版本" +updateModel.getLatestVersion().getVersion());
        dialog.setFillClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app's store page, then exits the app.
                MarketUtil.goToMarket(getContext(), getActivity().getPackageName());
                AppExitUtil.exitAPP(getActivity());
            }
        });
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing this code makes the check above skip this version from now on, until a
                // higher code arrives.
                AppUtil.putIgnoreVersionCode(updateModel.getLatestVersion().getCode());
            }
        });
        // For a forced update the dialog is switched to its one-button form before it is shown.
        if (updateModel.getLatestVersion().isForce()) {
            dialog.showOneButton();
        }
        dialog.show();
    }

    @Override
    public void informationCallBack(InformationModel model) {
        if(model==null){return;}
        mMyStudentsValue.setText(""+ model.getTotalStudent());
        // Numbers become strings by concatenating them with "", and the fat total passes through
        // UnitUtil.getValue before it is shown.
        mTotalReduceValue.setText(""+ UnitUtil.getValue(""+ model.getTotalReduceFat()));
        mNoAboveText.setText(getCenterSpannable("#3D9FF9", model.getTotalNotMeasured()+""));
    }

    @Override
    public void onRefresh() {
        // Re-reads the unit so that the title matches the current unit setting.
        mTotalReduceTitle.setText(getString(R.string.student_total_reduce,UnitUtil.getUnit()));
    }

    private Spannable getCenterSpannable(String color, String value) {
        String str = "今天还有" + value + "位学员未上秤";
        Spannable sp = new SpannableString(str);
        // The spans start after the four-character prefix and end after value. Example: value "3"
        // gives spans from index 4 to 5, so only the 3 is coloured and set to 20 dp.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 4, ("今天还有" + value).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(20, true), 4, ("今天还有" + value).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }
}
