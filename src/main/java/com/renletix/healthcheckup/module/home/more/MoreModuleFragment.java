/*
 * Shows a four-column grid of shortcut tiles grouped under three titled sections and opens the
 * screen for whichever tile is tapped. getAllAPPList fills mList, initView hands that list to
 * AllAppAdapter, and the click listener reads the same list by position to choose a HomeEnum
 * branch. Most branches first call canGoDetail, which lets a tap through only for a loaded user
 * with a complete profile. The fat-reducing plan tile goes through getAllowSubmitInfo, which
 * checks tutor status and queries the server, then opens the plan page or uses the shared
 * commonDialog to ask for a missing record.
 */
package com.renletix.healthcheckup.module.home.more;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.AllAppAdapter;
import com.renletix.healthcheckup.bean.AllAppData;
import com.renletix.healthcheckup.bean.AllowSubmitInfoModel;
import com.renletix.healthcheckup.bean.HomeItemBean;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.HomeEnum;
import com.renletix.healthcheckup.module.home.HomeFragmentNew;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.home.medical.MedicalReportActivity;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.module.home.reduction.FatReductionActivity;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.home.sport.SportStepActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.module.questionnaire.QuestionManager;
import com.renletix.healthcheckup.module.questionnaire.result.QuestionResultActivity;
import com.renletix.healthcheckup.module.questionnaire.utils.QuestionUtil;
import com.renletix.healthcheckup.module.report.HistoryRecordActivity;
import com.renletix.healthcheckup.module.report.share.ShareSelectActivity;
import com.renletix.healthcheckup.module.request.FatReductionRequest;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.view.ItemDecoration.GridDivider;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreModuleFragment extends ClmFragment<MoreModuleContract.Presenter> implements MoreModuleContract.View{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built in initView around the list returned by getAllAPPList; tile clicks are resolved
     * against mList rather than through the adapter.
     */
    private AllAppAdapter mAdapter;
    private List<AllAppData> mList = new ArrayList<>();
    /**
     * Profile prompt used by canGoDetail, created the first time it is needed and reused
     * afterwards.
     */
    private CommonDialog mDialog;
    /**
     * Shared by getAllowSubmitInfo and getCommonDialog; each caller sets the content, button text
     * and click listener it needs before showing, because the dialog keeps whatever the previous
     * use set.
     */
    CommonDialog commonDialog = null;

    public static MoreModuleFragment newInstance() {
        Bundle args = new Bundle();

        MoreModuleFragment fragment = new MoreModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int resId) {
        // Shows the ClmFragment progress dialog with the given message resource; hideLoading
        // dismisses it through the no-argument getter.
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View view) {
        tv_title.setText(R.string.all_app_title);

        // Four columns; the BLANK entries in getAllAPPList pad the sections so that they fill
        // these rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Divider is 0.8dp converted to pixels for the current screen and drawn in white between
        // cells.
        mRecyclerView.addItemDecoration(new GridDivider(getContext(), DensityUtil.dip2px(getContext(), 0.8f),
                getResources().getColor(R.color.android_white)));

        // getAllAPPList rebuilds mList and returns that same list, so the adapter's positions and
        // mList's positions refer to the same entries.
        mAdapter = new AllAppAdapter(getAllAPPList());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // position indexes mList directly, which stays correct only while the adapter
                // shows mList in its built order; nothing in this class reorders it.
                AllAppData appData = mList.get(position);

                // Entries with no t carry no HomeEnum to switch on, so the tap is dropped.
                if(appData.t == null) return;

                // Branches gated by canGoDetail do nothing beyond showing the profile prompt when
                // it returns false. HEALTH_REPORT, HOME_ITEM_MORE, URINE_KETONE, TEST and the
                // web-page cases open without that check.
                switch (appData.t.getHomeEnum()) {
                    case REDUCTION_PLAN:
                        if(canGoDetail()) {
                            PlanActivity.start(getContext());
                        }
                        break;
                    case HEALTH_REPORT:
                        MedicalReportActivity.start(getContext());
                        break;
                    case HISTORY_RECORD:
                        if(canGoDetail()) {
                            HistoryRecordActivity.start(getContext());
                        }
                        break;
                    case HOME_WHR_ITEM:
                        if(canGoDetail()) {
                            EntryBodyActivity.start(getContext());
                        }
                        break;
                    case REDUCTION:
                        if(canGoDetail()) {
                            FatReductionActivity.start(getContext());
                        }
                        break;
                    case HOME_ITEM_MORE:
                        // Starts another MoreModuleActivity on top of this one.
                        MoreModuleActivity.start(getContext());
                        break;
                    case URINE_KETONE:
                        KetoneActivity.start(getContext());
                        break;
                    case REPORT:
                        // Checked before canGoDetail so that a user whose home data has not loaded
                        // gets this toast instead of the profile prompt. canGoDetail would also
                        // return false in that case.
                        if(HTApp.mUserInfo == null) {
                            ToastUtil.showToast("等待首页数据加载完成，才能查看今日报告！");
                            return;
                        }
                        if(canGoDetail()) {
                            // When todayIsAbove is false, only a toast is shown. Passing true
                            // here, while getCommonDialog passes false with the same recordId, is
                            // how the two ways into WeightOnOneKeyActivity differ.
                            if(HomeFragmentNew.todayIsAbove) {
                                WeightOnOneKeyActivity.start(getContext(), HTApp.recordId, true);
                            } else {
                                ToastUtils.showShort("今日未上秤,请先上秤!");
                            }
                        }
                        break;
                    case STEP_COUNTER:
                        // STEP_COUNTER and SPORT_STEP lead to the same SportStepActivity; only
                        // SPORT_STEP appears in the list built by getAllAPPList.
                        if(canGoDetail()) {
                            SportStepActivity.start(getContext());
                        }
                        break;
                    case TEST:
                        // The loading dialog stays up until the request calls back; both onSuccess
                        // and onFail call hideLoading.
                        showLoading(R.string.clm_loading);
                        QuestionUtil.requestQuestion(new ICallBackListener<QuestionnaireResultModel>() {
                            @Override
                            public void onSuccess(int code, QuestionnaireResultModel questionnaireResultModel) {
                                // Closes the questionnaire screens tracked by QuestionManager
                                // before choosing which one to open.
                                QuestionManager.getInstance().finishActivity();
                                // A non-null model with a non-empty result list is treated as
                                // existing results, so the result screen opens. A null model, a
                                // null list or an empty list starts the questionnaire with 0.
                                if (questionnaireResultModel != null &&
                                        questionnaireResultModel.getQuestionnaireResult() != null &&
                                        !questionnaireResultModel.getQuestionnaireResult().isEmpty()) {
                                    QuestionResultActivity.start(getContext());
                                } else {
                                    FatReduceQuestionActivity.start(getContext(), 0);
                                }
                                hideLoading();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // Failure only closes the dialog; no message is shown and nothing
                                // opens.
                                hideLoading();
                            }
                        });
                        break;
                    case TEST_ORDER:
                        // The web-page tiles open WebViewActivity at a fixed address. Only
                        // TEST_ORDER supplies a title; the others pass an empty string.
                        WebViewActivity.start(getContext(), "https://m.checkup.example/", getString(R.string.medical_report_order));
                        break;
                    case UPLOAD_REPORT:
                        WebViewActivity.start(getContext(), "https://h5.reports.example/report/query/index?type=FILE_UPLOAD", "");
                        break;
                    case REPORT_MANAGER:
                        WebViewActivity.start(getContext(), "https://h5.reports.example/report/manager/list", "");
                        break;
                    case SPORT_STEP:
                        if(canGoDetail()) {
                            SportStepActivity.start(getContext());
                        }
                        break;
                    case SEARCH_REPORT:
                        WebViewActivity.start(getContext(), "https://h5.reports.example/report/query/index?type=USER_PWD", "");
                        break;
                    case RECORD_MYSELF:
                        if(canGoDetail()) {
                            BodyWeightActivity.start(getContext());
                        }
                        break;
                    case SHARE_DATA:
                        if(canGoDetail()) {
                            ShareSelectActivity.start(getContext());
                        }
                        break;
                    case FILE:
                        if(canGoDetail()) {
                            RecordActivity.start(getContext());
                        }
                        break;
                    case FatReducingPlan:
                        if (canGoDetail()) {
                            // The plan tile first needs a complete profile, then must pass the
                            // tutor and server checks in getAllowSubmitInfo.
                            getAllowSubmitInfo();
                        }
                        break;
                    // BLANK tiles only pad the grid, so taps on them are ignored instead of
                    // reaching the default toast.
                    case BLANK:
                        break;
                    // Any HomeEnum not handled above shows an under-development toast.
                    default:
                        ToastUtils.showShort("功能开发中...");
                }
            }
        });
    }

    /**
     * Returns true only when HTApp.mUserInfo is non-null and isPerfectInformation is true.
     * Otherwise it shows the profile prompt and returns false, so callers open their screen only
     * on true. The prompt's button only opens ProfileActivity and does not repeat the original
     * tap.
     */
    private boolean canGoDetail() {
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation()) {
            return true;
        }
        // The dialog is built once, and later calls reuse it, so its content and listener are set
        // only here.
        if (mDialog == null) {
            mDialog = new CommonDialog(getActivity());
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            // The dialog width is 80% of the display width, truncated to an int: a display 1080
            // pixels wide gives 864.
            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            params.width = (int) (width * 0.8f);
            mDialog.getWindow().setAttributes(params);
            mDialog.setContent(getString(R.string.home_no_fill_profile));
            mDialog.setFillClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.start(getContext());
                }
            });
        }
        mDialog.show();
        return false;
    }

    /**
     * Only a user with a positive tutorId, or with isRole true, may query the plan entrance.
     * Anyone else, including when HTApp.mUserInfo is null, gets a prompt whose button posts
     * GO_TO_TUTOR with true on RxBusUtil and then closes this screen through finishActivity.
     */
    private void getAllowSubmitInfo() {
        if (HTApp.mUserInfo !=null && (HTApp.mUserInfo.getTutorId() > 0 || HTApp.mUserInfo.isRole())) {
            showLoading(R.string.clm_loading);
            // The loading dialog shown above is closed first in both callbacks, before any result
            // is handled.
            FatReductionRequest.getInstance().allowSubmitInfo(new ICallBackListener<AllowSubmitInfoModel>() {
                @Override
                public void onSuccess(int code, AllowSubmitInfoModel allowSubmitInfoModel) {
                    hideLoading();
                    // A null model ends here, with nothing shown after the dialog closes.
                    if (allowSubmitInfoModel != null) {
                        // A missing weight record or a missing waist-hip record blocks the plan,
                        // and getCommonDialog decides which one to ask for. Only when both exist
                        // is the scheme URL checked: a non-empty URL opens in WebViewActivity, and
                        // an empty one shows a waiting toast.
                        if (!allowSubmitInfoModel.getSchemeReportEntrance().isHaveWeightRecord()||
                                !allowSubmitInfoModel.getSchemeReportEntrance().isHaveWaistHipline()) {
                            getCommonDialog(allowSubmitInfoModel).show();
                        } else {
                            if (!TextUtils.isEmpty(allowSubmitInfoModel.getSchemeReportEntrance().getSchemeUrl())) {
                                WebViewActivity.start(getContext(), allowSubmitInfoModel.getSchemeReportEntrance().getSchemeUrl(), "");
                            } else {
                                ToastUtil.showToast("导师正在为您定制减脂方案!");
                            }
                        }
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    hideLoading();
                    // Server messages are shown only when they are non-empty.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }
            });
        } else {
            // commonDialog is created lazily and shared with getCommonDialog. Content, listener
            // and button text are all set again here, because an earlier getCommonDialog call may
            // have left its own values.
            if (commonDialog == null) {
                commonDialog = new CommonDialog(getContext());
            }
            commonDialog.setContent(getString(R.string.allow_submit_info_follow_content));
            commonDialog.setFillClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    RxBusUtil.getInstance().post("GO_TO_TUTOR", true);
                    finishActivity();
                }
            });
            commonDialog.setFillBtnText(R.string.allow_submit_info_follow_button);
            commonDialog.show();
        }
    }

    /**
     * Picks the prompt for the first missing record, checking waist-hip before weight. With both
     * missing, the waist-hip text and a button to EntryBodyActivity are used. With only the weight
     * missing, the default text stays and the button opens WeightOnOneKeyActivity with false. The
     * same commonDialog comes back already filled, for the caller to show.
     */
    private CommonDialog getCommonDialog(final AllowSubmitInfoModel allowSubmitInfoModel) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext());
        }
        // Default text, kept when only the weight record is missing because that branch does not
        // change resId.
        int resId = R.string.allow_submit_info_above;
        if (allowSubmitInfoModel != null) {
            if (!allowSubmitInfoModel.getSchemeReportEntrance().isHaveWaistHipline()) {
                resId = R.string.allow_submit_info_waist_hip_line;
                commonDialog.setFillClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        EntryBodyActivity.start(getContext());
                    }
                });
                commonDialog.setFillBtnText(R.string.allow_submit_info_record_button);
            } else  if (!allowSubmitInfoModel.getSchemeReportEntrance().isHaveWeightRecord()){
                commonDialog.setFillClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        WeightOnOneKeyActivity.start(getContext(), HTApp.recordId, false);
                    }
                });
                commonDialog.setFillBtnText(R.string.allow_submit_info_above_button);
            }
        }
        commonDialog.setContent(getString(resId));
        return commonDialog;
    }

    /**
     * Handles the click on the title bar's left button, which MoreModuleFragment_ViewBinding wires
     * up; any other id is ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity(); //返回
                return;
            default:
                break;
        }
    }

    /**
     * Rebuilds mList in display order and returns it; clearing first keeps repeated calls from
     * duplicating tiles. The three section headers use the two-argument constructor. Each
     * HomeItemBean gets an icon, a title and the HomeEnum that the click handler switches on.
     */
    private List<AllAppData> getAllAPPList() {
        mList.clear();

        // The first section holds 4 tiles, exactly one row of the grid, so it needs no padding.
        AllAppData appData = new AllAppData(true, "体重数据");
        mList.add(appData);

        HomeItemBean todayItemBean = new HomeItemBean();
        todayItemBean.setImgResId(R.mipmap.icon_today_report);
        todayItemBean.setTitleResId(R.string.home_today_report);
        todayItemBean.setHomeEnum(HomeEnum.REPORT);
        AllAppData todayReport = new AllAppData(todayItemBean);
        mList.add(todayReport);

        HomeItemBean historyItemBean = new HomeItemBean();
        historyItemBean.setImgResId(R.mipmap.icon_home_history_record);
        historyItemBean.setTitleResId(R.string.report_history_title);
        historyItemBean.setHomeEnum(HomeEnum.HISTORY_RECORD);
        AllAppData historyData = new AllAppData(historyItemBean);
        mList.add(historyData);

        HomeItemBean manualEntry = new HomeItemBean();
        manualEntry.setImgResId(R.mipmap.icon_whr_record_detail);
        manualEntry.setTitleResId(R.string.history_record_manual_entry);
        manualEntry.setHomeEnum(HomeEnum.RECORD_MYSELF);
        AllAppData manualEntryData = new AllAppData(manualEntry);
        mList.add(manualEntryData);

        HomeItemBean shareData = new HomeItemBean();
        shareData.setImgResId(R.mipmap.icon_all_app_share);
        shareData.setTitleResId(R.string.all_app_share_title);
        shareData.setHomeEnum(HomeEnum.SHARE_DATA);
        AllAppData shareDataItem = new AllAppData(shareData);
        mList.add(shareDataItem);

        appData = new AllAppData(true, "读报告");
        mList.add(appData);

        HomeItemBean searchReport = new HomeItemBean();
        searchReport.setImgResId(R.mipmap.icon_all_app_search_report);
        searchReport.setTitleResId(R.string.all_app_search_report);
        searchReport.setHomeEnum(HomeEnum.SEARCH_REPORT);
        AllAppData searchReportData = new AllAppData(searchReport);
        mList.add(searchReportData);

        HomeItemBean uploadReport = new HomeItemBean();
        uploadReport.setImgResId(R.mipmap.icon_all_app_upload_report);
        uploadReport.setTitleResId(R.string.all_app_upload_report);
        uploadReport.setHomeEnum(HomeEnum.UPLOAD_REPORT);
        AllAppData uploadReportData = new AllAppData(uploadReport);
        mList.add(uploadReportData);

        HomeItemBean reportManager = new HomeItemBean();
        reportManager.setImgResId(R.mipmap.icon_all_app_report_manager);
        reportManager.setTitleResId(R.string.all_app_report_manager);
        reportManager.setHomeEnum(HomeEnum.REPORT_MANAGER);
        AllAppData reportManagerData = new AllAppData(reportManager);
        mList.add(reportManagerData);

        // BLANK tiles carry no icon or title; this one brings the second section from 3 tiles to
        // 4, one full row.
        HomeItemBean blankData = new HomeItemBean();
        blankData.setHomeEnum(HomeEnum.BLANK);
        AllAppData blankAllAppData = new AllAppData(blankData);
        mList.add(blankAllAppData);

        appData = new AllAppData(true, "个人管理");
        mList.add(appData);

        HomeItemBean fatReducingPlan = new HomeItemBean();
        fatReducingPlan.setImgResId(R.mipmap.me_icon_fat_reduce_plan);
        fatReducingPlan.setTitleResId(R.string.me_module_fat_reducing_plan);
        fatReducingPlan.setHomeEnum(HomeEnum.FatReducingPlan);
        AllAppData fatReducingPlanData = new AllAppData(fatReducingPlan);
        mList.add(fatReducingPlanData);

        HomeItemBean whrItem = new HomeItemBean();
        whrItem.setImgResId(R.mipmap.icon_whr_item);
        whrItem.setTitleResId(R.string.home_whr_item);
        whrItem.setHomeEnum(HomeEnum.HOME_WHR_ITEM);
        AllAppData whrData = new AllAppData(whrItem);
        mList.add(whrData);

        HomeItemBean ketoneItem = new HomeItemBean();
        ketoneItem.setImgResId(R.mipmap.icon_urine_ketone);
        ketoneItem.setTitleResId(R.string.home_urine_ketone);
        ketoneItem.setHomeEnum(HomeEnum.URINE_KETONE);
        AllAppData ketoneData = new AllAppData(ketoneItem);
        mList.add(ketoneData);

        HomeItemBean step = new HomeItemBean();
        step.setImgResId(R.mipmap.icon_all_app_sport_step);
        step.setTitleResId(R.string.all_app_sport_step);
        step.setHomeEnum(HomeEnum.SPORT_STEP);
        AllAppData stepData = new AllAppData(step);
        mList.add(stepData);

        HomeItemBean files = new HomeItemBean();
        files.setImgResId(R.mipmap.me_icon_file);
        files.setTitleResId(R.string.me_module_file);
        files.setHomeEnum(HomeEnum.FILE);
        AllAppData filesAppData = new AllAppData(files);
        mList.add(filesAppData);

        HomeItemBean question = new HomeItemBean();
        question.setImgResId(R.mipmap.me_icon_test);
        question.setTitleResId(R.string.me_module_question);
        question.setHomeEnum(HomeEnum.TEST);
        AllAppData questionData = new AllAppData(question);
        mList.add(questionData);

        HomeItemBean reductionPlan = new HomeItemBean();
        reductionPlan.setImgResId(R.mipmap.icon_fat_reduction_plan);
        reductionPlan.setTitleResId(R.string.reduce_top_title);
        reductionPlan.setHomeEnum(HomeEnum.REDUCTION_PLAN);
        AllAppData reduceData = new AllAppData(reductionPlan);
        mList.add(reduceData);

        // A second padding tile brings the last section from 7 tiles to 8, two full rows of 4.
        blankData = new HomeItemBean();
        blankData.setHomeEnum(HomeEnum.BLANK);
        blankAllAppData = new AllAppData(blankData);
        mList.add(blankAllAppData);

        return mList;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_more_module;
    }

}
