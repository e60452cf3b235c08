/*
 * Shows a tutor's detail screen for one student. It has a header with name, age, height, avatar
 * and sex icon, and a four-page ViewPager of child fragments that stays in step with a RadioGroup.
 * A second ViewPager holds two horizontal icon rows, and each icon opens a related activity for
 * the same student. initView reads the user id that newInstance stored, builds every child
 * fragment with its presenter, and asks mPresenter for the history record. setHistoryRecordBack
 * then fills the header and stores mModel and master, which the later click handlers read. Remark
 * edits go from the dialog to mPresenter.updateRemark, and updateRemarkSuccess shows the result.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.adapter.StudentDetailTabAdapter;
import com.renletix.healthcheckup.adapter.ViewAdapter;
import com.renletix.healthcheckup.bean.AllowMakeSchemeModel;
import com.renletix.healthcheckup.bean.StudentDetailTabBean;
import com.renletix.healthcheckup.bean.StudentDetailUserBean;
import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.module.request.FatReductionRequest;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.fatscheme.FatSchemeActivity;
import com.renletix.healthcheckup.tutor.healthreport.THealthReportActivity;
import com.renletix.healthcheckup.tutor.home.ketone.TKetoneActivity;
import com.renletix.healthcheckup.tutor.home.medical.TMedicalReportActivity;
import com.renletix.healthcheckup.tutor.student.TabEnum;
import com.renletix.healthcheckup.tutor.student.dialog.RemarkDialog;
import com.renletix.healthcheckup.tutor.student.questionnaire.TQuestionResultActivity;
import com.renletix.healthcheckup.tutor.student.reduce.TReduceActivity;
import com.renletix.healthcheckup.tutor.student.share.TShareSelectActivity;
import com.renletix.healthcheckup.tutor.student.whr.TEntryBodyActivity;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.PopMenuMore;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contract's Presenter arrives as mPresenter from ClmFragment. This class calls
 * loadHistoryRecord and updateRemark on it, so it must be in place before initView runs.
 */
public class TStudentDetailFragment extends ClmFragment<TStudentDetailContract.Presenter>
        implements TStudentDetailContract.View {

    RadioGroup tabRG;
    RadioButton rb_history;
    RadioButton rb_comparison;
    RadioButton rb_course;
    RadioButton rb_curve;
    TextView name_tv;
    TextView age_tv;
    TextView height_tv;
    ImageView visitor_iv;
    PopMenuMore mPopMenuMore;
    RemarkDialog mDialog;
    ViewPager mViewPager;
    RecyclerView mOneRV;
    RecyclerView mTwoRV;
    /**
     * Holds the pages of mPointViewPager in display order: mOneRV at index 0 and mTwoRV at index
     * 1. The dot indicator in initTabView hard-codes that order.
     */
    List<View> mTabList = new ArrayList<>();

    ViewPager mPointViewPager;

    View mPointOne;
    View mPointTwo;
    /**
     * These lists back the two tab adapters. The click handlers index them by adapter position, so
     * each list must be filled before its adapter is built and must not be reordered afterwards.
     */
    List<StudentDetailTabBean> oneTabs = new ArrayList<>();
    List<StudentDetailTabBean> twoTabs = new ArrayList<>();
    StudentDetailTabAdapter mOneTabAdapter;
    StudentDetailTabAdapter mTwoTabAdapter;
    ViewAdapter mPointAdapter;

    Toolbar mToolBar;

    FragmentAdapter mAdapter;
    ImageView mBtnMore;
    /**
     * List order fixes the page index: 0 history, 1 curve, 2 comparison, 3 reduce-weight. Both the
     * page listener and the radio listener in initView hard-code this mapping, so reordering here
     * means changing both switches.
     */
    List<Fragment> fragments = new ArrayList<>();

    TStudentHistoryFragment mHistoryFragment;
    TStudentComparisonFragment mComparisonFragment;
    TReduceWeightFragment mReduceWeightFragment;
    TCurveFragment mCurveFragment;

    /**
     * Stays null until setHistoryRecordBack receives a non-null model. The share, talk and
     * reduce-plan handlers all check for null before reading it.
     */
    StudentRecordModel mModel;

    /**
     * Arguments key for the student id, written by newInstance and read back in initView.
     */
    public static final String KEY_USER_ID = "KEY_USER_ID";

    /**
     * request sends page 1 with pageSize 1, so only one history page of one record is asked for.
     */
    int page = 1;
    int pageSize = 1;
    //存储用户id
    long mUserId;

    //学员备注
    String remark = "";

    /**
     * Copied from the loaded user message and passed to every launched activity. It stays false
     * until a record with user data has arrived.
     */
    boolean master;

    /**
     * The id must come in through this factory. initView reads it with getArguments().getLong, and
     * that call fails when no arguments bundle was set.
     */
    public static TStudentDetailFragment newInstance(long userId) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId);
        TStudentDetailFragment fragment = new TStudentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_student_detail;
    }

    @Override
    protected void initView(View view) {
        Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.ic_black_left_arrow);
        mToolBar.setNavigationIcon(drawableLeft);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Read before the child fragments are built, because each of them is created with this id.
        mUserId = getArguments().getLong(KEY_USER_ID);
        mHistoryFragment = TStudentHistoryFragment.newInstance(mUserId);
        // The presenter is constructed with its fragment and no reference is kept here. The same
        // pattern is used for the other three children.
        new TStudentHistoryPresenter(mHistoryFragment);
        mComparisonFragment = TStudentComparisonFragment.newInstance(mUserId);
        new TStudentComparisonPresenter(mComparisonFragment);
        mReduceWeightFragment = TReduceWeightFragment.newInstance(mUserId);
        new TReduceWeightPresenter(mReduceWeightFragment);

        // The curve fragment takes the id as a String, so the long is concatenated with an empty
        // string, e.g. 42 becomes "42".
        mCurveFragment = TCurveFragment.newInstance(mUserId + "");
        new TCurvePresenter(mCurveFragment);

        //初始化ViewPager
        fragments.add(mHistoryFragment);
        fragments.add(mCurveFragment);
        fragments.add(mComparisonFragment);
        fragments.add(mReduceWeightFragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Maps a swiped page to its radio button. Checking the button fires the RadioGroup
            // listener below, which sets the same index the pager already shows.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rb_history.setChecked(true);
                        break;
                    case 1:
                        rb_curve.setChecked(true);
                        break;
                    case 2:
                        rb_comparison.setChecked(true);
                        break;
                    case 3:
                        rb_course.setChecked(true);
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
                // This is the reverse of the page listener. Each radio id selects the pager index
                // that matches its place in fragments.
                switch (checkedId) {
                    case R.id.rb_history:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_curve:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_comparison:
                        mViewPager.setCurrentItem(2);
                        break;

                    case R.id.rb_course:
                        mViewPager.setCurrentItem(3);
                        break;
                }
            }
        });
        // Runs after the RadioGroup listener is registered, so it also drives the pager to page 0.
        rb_history.setChecked(true);
        // A limit of 3 keeps all four child pages alive at once, so switching tabs does not tear
        // fragments down and recreate them.
        mViewPager.setOffscreenPageLimit(3);

        //请求学员时间历史记录
        request();
        // Both tab lists must be filled before initTabView, because that method wraps them in
        // adapters.
        initOneTabList();
        initTwoTabList();
        initTabView();
    }


    /**
     * 显示弹窗，点击编辑
     */
    private void edtRemark() {
        // The dialog and its fill listener are created once and reused. Later calls only reset the
        // text and show it again.
        if (mDialog == null) {
            mDialog = new RemarkDialog(getActivity());
            //dialog占屏幕宽度的0.8倍
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            WindowManager windowManager = getActivity().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            // The width is 80% of the display width: a 1080-pixel screen gives (int)(1080 * 0.8) =
            // 864.
            lp.width = (int) (display.getWidth() * 0.8F); //设置宽度
            mDialog.getWindow().setAttributes(lp);
            mDialog.setFillClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input sends no request, so this dialog can never clear a remark.
                    if (!TextUtils.isEmpty(mDialog.getRemarkText())) {
                        mPresenter.updateRemark(mUserId, mDialog.getRemarkText());
                    }
                }
            });
        }
        // Each time the dialog opens it is preloaded with the current remark, which
        // setHistoryRecordBack or the last successful update set.
        mDialog.setRemarkText(remark);
        mDialog.show();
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
    public void updateRemarkSuccess() {
        // The new remark is taken from the dialog's text rather than from the server reply, and is
        // shown in place of the nickname.
        if (mDialog != null && name_tv != null) {
            remark = mDialog.getRemarkText();
            name_tv.setText(mDialog.getRemarkText());
        }
        // Posts true under the "LOGIN_SUCCESS" key after every successful update, even when the
        // dialog or name view is missing.
        RxBusUtil.getInstance().post("LOGIN_SUCCESS", true);
    }

    /**
     * A loading dialog stays up until the request returns. A non-empty scheme URL opens a web
     * view; a null model or empty URL falls back to FatSchemeActivity for this student. Both the
     * success and failure branches hide the loading dialog first.
     */
    private void getAllowMakeScheme(String userId) {
        showLoading(R.string.clm_loading);
        FatReductionRequest.getInstance().allowMakeScheme(new ICallBackListener<AllowMakeSchemeModel>() {
            @Override
            public void onSuccess(int code, AllowMakeSchemeModel model) {
                hideLoading();
                if (model != null && !TextUtils.isEmpty(model.getSchemeUrl())) {
                    WebViewActivity.start(getContext(), model.getSchemeUrl(), "");
                } else {
                    FatSchemeActivity.start(getContext(), mUserId);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }
        }, userId);
    }

    /**
     * Handles the more-menu button and the chat button. Ids not listed here are ignored.
     */
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.btn_more:
                // The popup menu and its listener are built on first use, then only shown below
                // mBtnMore.
                if (mPopMenuMore == null) {
                    mPopMenuMore = new PopMenuMore(getContext());
                    mPopMenuMore.setMenuOnClickListener(new PopMenuMore.MenuOnClickListener() {
                        @Override
                        public void onShare() {
                            // Sharing requires a loaded record with at least one entry in its
                            // record list. Otherwise a toast is shown and no activity starts.
                            if (null == mModel || mModel.getRecordList().isEmpty()) {
                                ToastUtils.showShort("该学员没有上秤数据");
                            } else {
                                TShareSelectActivity.start(getContext(), String.valueOf(mUserId));
                            }
                        }

                        @Override
                        public void onEditRemark() {
                            edtRemark();
                        }
                    });
                }
                mPopMenuMore.showAtBottom(mBtnMore);
                break;
            case R.id.talk_btn:
                // Builds the chat user's info. Before the record loads there is no avatar, the
                // nickname is empty and sex defaults to true.
                EaseUserInfoBean talkUser = new EaseUserInfoBean();
                String nickName = "";
                if (mModel != null && mModel.getUserMessage() != null) {
                    // A non-empty remark takes the place of the student's own nickname as the chat
                    // name.
                    if (!TextUtils.isEmpty(remark)) {
                        nickName = remark;
                    } else {
                        nickName = mModel.getUserMessage().getNickName();
                    }
                    talkUser.setAvatarUrl(mModel.getUserMessage().getImages());
                    // A null sex from the server is treated as true here, while the reduce-plan
                    // handlers treat null as false.
                    talkUser.setSex(mModel.getUserMessage().getSex() != null ? mModel.getUserMessage().getSex() : true);
                    talkUser.setNickName(nickName);
                } else {
                    talkUser.setSex(true);
                }
                talkUser.setTutor(false);
                talkUser.setMaster(master);
                talkUser.setUserId(mUserId + "");
                // The info is stored in the shared usersMap under the id string, and EaseUtil.call
                // is then started with that same id and name.
                EaseUserUtils.usersMap.put(mUserId + "", talkUser);
                EaseUtil.call(getContext(), mUserId + "", nickName);
                break;
        }
    }

    @Override
    public void setHistoryRecordBack(StudentRecordModel model) {
        // A null reply leaves mModel and the header unchanged.
        if (model == null) {
            return;
        }
        mModel = model;
        if (model.getUserMessage() != null) {
            StudentDetailUserBean userMessageBean = model.getUserMessage();
            // With no sex value, the default image call gets null and the avatar URL is skipped.
            // Otherwise the head view loads the images URL with that sex.
            if (userMessageBean.getSex() == null) {
                BitmapUtil.setDefaultImageView(getContext(), userMessageBean.getSex(), false, visitor_iv);
            } else {
                BitmapUtil.setHeadView(getContext(), userMessageBean.getImages(), userMessageBean.getSex()
                        , false, visitor_iv);
            }
            // Reset before reading the new data, so a remark from an earlier load does not carry
            // over when the server now sends none.
            remark = "";
            //备注
            if (!TextUtils.isEmpty(userMessageBean.getRemark())) {
                remark = userMessageBean.getRemark();
                name_tv.setText(userMessageBean.getRemark());
            } else {
                name_tv.setText(userMessageBean.getNickName());
            }

            // Zero or negative values count as unknown and are shown as "--". Height below follows
            // the same rule.
            if (userMessageBean.getAge() > 0) {
                age_tv.setText(userMessageBean.getAge() + "");
            } else {
                age_tv.setText("--");
            }

            if (userMessageBean.getHeight() > 0) {
                height_tv.setText(userMessageBean.getHeight() + "");
            } else {
                height_tv.setText("--");
            }
            // Starts as the female icon. A null sex switches it to a transparent drawable and true
            // switches it to the male icon, so false keeps the female icon.
            Drawable sex_male;
            sex_male = getResources().getDrawable(R.mipmap.icon_female);
            if (userMessageBean.getSex() == null) {
                sex_male = getResources().getDrawable(R.drawable.android_transparent);
            } else if (userMessageBean.getSex()) {
                sex_male = getResources().getDrawable(R.mipmap.icon_me_male);
            }
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its minimum size first or the icon would not appear.
            sex_male.setBounds(0, 0, sex_male.getMinimumWidth(),
                    sex_male.getMinimumHeight());
            name_tv.setCompoundDrawables(null, null, sex_male, null);

            // Read again on each load. Until this runs, every launched activity receives master as
            // false.
            master = model.getUserMessage().isMaster();
        }
    }


    private void request() {
        mPresenter.loadHistoryRecord(mUserId, page, pageSize);
    }

    /**
     * First row order: health record, fat-reduction AQ, medical report, urine ketone. The click
     * handler looks these up by position.
     */
    private void initOneTabList() {
        oneTabs.clear();
        //健康档案
        StudentDetailTabBean healthArchivesBean = new StudentDetailTabBean();
        healthArchivesBean.setResId(R.mipmap.me_icon_file_old);
        healthArchivesBean.setTabName(getString(R.string.student_detail_health_archives_title));
        healthArchivesBean.setTabEnum(TabEnum.HEALTH_RECORD);
        oneTabs.add(healthArchivesBean);

        //减脂AQ
        StudentDetailTabBean reduceFatAqBean = new StudentDetailTabBean();
        reduceFatAqBean.setResId(R.mipmap.me_icon_test_old);
        reduceFatAqBean.setTabName(getString(R.string.student_detail_reduce_fat_aq_title));
        reduceFatAqBean.setTabEnum(TabEnum.REDUCE_FAT_AQ);
        oneTabs.add(reduceFatAqBean);

        //体检报告
        StudentDetailTabBean medicalReportBean = new StudentDetailTabBean();
        medicalReportBean.setResId(R.mipmap.icon_tj_report);
        medicalReportBean.setTabName(getString(R.string.student_detail_medical_examination_report_title));
        medicalReportBean.setTabEnum(TabEnum.MEDICAL_REPORT);
        oneTabs.add(medicalReportBean);

        //尿酮
        StudentDetailTabBean ketoneBean = new StudentDetailTabBean();
        ketoneBean.setResId(R.mipmap.icon_urine_ketone_old);
        ketoneBean.setTabName(getString(R.string.student_detail_urine_ketone_title));
        ketoneBean.setTabEnum(TabEnum.KETONE_RECORD);
        oneTabs.add(ketoneBean);
    }


    /**
     * Second row order: body-composition record, then reduction plan.
     */
    private void initTwoTabList() {
        twoTabs.clear();
        //体成分记录
        StudentDetailTabBean bodyRecordBean = new StudentDetailTabBean();
        bodyRecordBean.setResId(R.mipmap.icon_whr_record_student_detail);
        bodyRecordBean.setTabName(getString(R.string.student_detail_whr_record_title));
        bodyRecordBean.setTabEnum(TabEnum.WHR_RECORD);
        twoTabs.add(bodyRecordBean);

        //减脂计划
        StudentDetailTabBean reducePlanBean = new StudentDetailTabBean();
        reducePlanBean.setResId(R.mipmap.icon_fat_reduction_plan_old);
        reducePlanBean.setTabName(getString(R.string.student_detail_reduction_plan_title));
        reducePlanBean.setTabEnum(TabEnum.REDUCE_PLAN);
        twoTabs.add(reducePlanBean);
    }

    /**
     * Both rows are built in code as horizontal RecyclerViews sized match-parent by wrap-content,
     * then set as the two pages of mPointViewPager.
     */
    private void initTabView() {
        mOneRV = new RecyclerView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mOneRV.setLayoutParams(params);
        LinearLayoutManager oneLayoutManager = new LinearLayoutManager(getContext());
        oneLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOneTabAdapter = new StudentDetailTabAdapter(oneTabs);
        mOneRV.setHasFixedSize(true);
        mOneRV.setLayoutManager(oneLayoutManager);
        mOneRV.setAdapter(mOneTabAdapter);

        mOneTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is resolved back to its bean, and the switch runs on the bean's
                // TabEnum rather than on the position. That is why the case order does not have to
                // follow the list order.
                StudentDetailTabBean data = oneTabs.get(position);
                switch (data.getTabEnum()) {
                    case REDUCE_FAT_AQ:
                        TQuestionResultActivity.start(getContext(), mUserId, master);
                        break;
                    case WHR_RECORD:
                        TEntryBodyActivity.start(getContext(), mUserId, master);
                        break;
                    case MEDICAL_REPORT:
                        TMedicalReportActivity.start(getContext(), mUserId, master);
                        break;
                    case HEALTH_RECORD:
                        THealthReportActivity.start(getContext(), mUserId, master);
                        break;
                    case REDUCE_PLAN:
                        // The reduction plan needs the loaded user message for the avatar URL and
                        // sex. Before it arrives, tapping this tab does nothing. A null sex is
                        // passed as false.
                        if (mModel != null && mModel.getUserMessage() != null) {
                            boolean sex;
                            String url = mModel.getUserMessage().getImages();
                            if (mModel.getUserMessage().getSex() == null) {
                                sex = false;
                            } else {
                                sex = mModel.getUserMessage().getSex();
                            }
                            TReduceActivity.start(getContext(), mUserId, url, master, sex);
                        }
                        break;
                    case KETONE_RECORD:
                        TKetoneActivity.start(getContext(), mUserId, master);
                        break;
                }
            }
        });

        mTwoRV = new RecyclerView(getContext());
        LinearLayout.LayoutParams twoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTwoRV.setLayoutParams(twoParams);
        LinearLayoutManager twoLayoutManager = new LinearLayoutManager(getContext());
        twoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTwoTabAdapter = new StudentDetailTabAdapter(twoTabs);
        mTwoRV.setHasFixedSize(true);
        mTwoRV.setLayoutManager(twoLayoutManager);
        mTwoRV.setAdapter(mTwoTabAdapter);

        mTwoTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This handler mirrors the first row's, adding a REDUCE_SCHEME case that goes
                // through getAllowMakeScheme. Only WHR_RECORD and REDUCE_PLAN are in twoTabs at
                // present.
                StudentDetailTabBean data = twoTabs.get(position);
                switch (data.getTabEnum()) {
                    case REDUCE_PLAN:
                        if (mModel != null && mModel.getUserMessage() != null) {
                            String url = mModel.getUserMessage().getImages();
                            boolean sex;
                            if (mModel.getUserMessage().getSex() == null) {
                                sex = false;
                            } else {
                                sex = mModel.getUserMessage().getSex();
                            }
                            TReduceActivity.start(getContext(), mUserId, url, master, sex);
                        }
                        break;
                    case REDUCE_SCHEME:
                        getAllowMakeScheme(mUserId + "");
                        break;
                    case WHR_RECORD:
                        TEntryBodyActivity.start(getContext(), mUserId, master);
                        break;
                    case MEDICAL_REPORT:
                        TMedicalReportActivity.start(getContext(), mUserId, master);
                        break;
                    case HEALTH_RECORD:
                        THealthReportActivity.start(getContext(), mUserId, master);
                        break;
                    case REDUCE_FAT_AQ:
                        TQuestionResultActivity.start(getContext(), mUserId, master);
                        break;
                    case KETONE_RECORD:
                        TKetoneActivity.start(getContext(), mUserId, master);
                        break;
                }
            }
        });

        // Cleared first so that calling initTabView again does not add duplicate pages.
        mTabList.clear();
        mTabList.add(mOneRV);
        mTabList.add(mTwoRV);
        mPointAdapter = new ViewAdapter(mTabList);
        mPointViewPager.setAdapter(mPointAdapter);
        mPointViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the blue and gray dots so that the blue one marks the visible row. Only
                // positions 0 and 1 exist, matching the two entries in mTabList.
                switch (position) {
                    case 0:
                        mPointOne.setBackgroundResource(R.drawable.point_blue);
                        mPointTwo.setBackgroundResource(R.drawable.point_gray);
                        break;
                    case 1:
                        mPointTwo.setBackgroundResource(R.drawable.point_blue);
                        mPointOne.setBackgroundResource(R.drawable.point_gray);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
