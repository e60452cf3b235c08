/*
 * Shows a card of health tasks fetched from the server. setViews stores an expand listener and
 * requests the task list for the app's version code. The response fills mList, the one list shared
 * by the adapter, the click handler and the network callback. On the first fill, the RecyclerView
 * is made tall enough for every row at 51dp, with a negative bottom margin so only one row's
 * height takes space. expand_btn toggles mType and animates the RecyclerView. Tapping a child view
 * of an unfinished task routes by task id to a screen or an event.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.HomeTaskAdapter;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.bean.TaskBean;
import com.renletix.healthcheckup.bean.TaskModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemTasksBean;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.home.medical.MedicalReportActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.module.questionnaire.QuestionManager;
import com.renletix.healthcheckup.module.questionnaire.result.QuestionResultActivity;
import com.renletix.healthcheckup.module.questionnaire.utils.QuestionUtil;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.VersionUtil;
import com.renletix.healthcheckup.view.ExpandCollapseAnimation;

import java.util.ArrayList;
import java.util.List;

public class HomeItemTasksViewHolder extends BaseViewHolder {
    private RecyclerView mTaskRv;
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter holds this same instance, so updates must change it in place (clear and addAll)
     * rather than replace it.
     */
    private List<TaskBean> mList = new ArrayList<>();
    private LinearLayout expand_btn;
    private TextView expand_tv;
    /**
     * COLLAPSE matches the first layout, where the negative bottom margin leaves one row visible.
     * EXPAND is the state that shows the collapse icon.
     */
    private int mType = ExpandCollapseAnimation.COLLAPSE;
    private ExpendListener expendListener;

    public HomeItemTasksViewHolder(View itemView) {
        super(itemView);
        mTaskRv = itemView.findViewById(R.id.task_rv);
        expand_btn = itemView.findViewById(R.id.expand_btn);
        expand_tv = itemView.findViewById(R.id.expand_tv);
        mAdapter = new HomeTaskAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        mTaskRv.setLayoutManager(layoutManager);
        mTaskRv.setHasFixedSize(true);
        mTaskRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // position indexes mList, the list the adapter displays.
                TaskBean task = mList.get(position);
                // Tasks already done ignore taps.
                if (!task.isDone()) {
                    switch (task.getTaskId()){
                        case 1:
                            // 关注导师
                            RxBusUtil.getInstance().post("GO_TO_TUTOR", true);
                            break;
                        case 2:
                            // 完善健康档案资料
                            ProfileActivity.start(view.getContext());
                            break;
                        case 3:
                            // 填写饮食记录
                            RecordActivity.start(view.getContext());
                            break;
                        case 4:
                            // 测量体脂
                            WeightOnOneKeyActivity.start(view.getContext(), HTApp.recordId, false);
                            break;
                        case 5:
                            // 测量酮体
                            KetoneActivity.start(view.getContext());
                            break;
                        case 6:
                            // 上传体检报告
                            MedicalReportActivity.start(view.getContext());
                            break;
                        case 7:
                            // 填写情景调查问题
                            QuestionUtil.requestQuestion(new ICallBackListener<QuestionnaireResultModel>() {
                                @Override
                                public void onSuccess(int requestId, QuestionnaireResultModel response) {
                                    QuestionManager.getInstance().finishActivity();
                                    if (response != null && response.getQuestionnaireResult() != null && !response.getQuestionnaireResult().isEmpty()) {
                                        QuestionResultActivity.start(view.getContext());
                                    } else {
                                        FatReduceQuestionActivity.start(view.getContext(), 0);
                                    }
                                }

                                @Override
                                public void onFail(int requestId, String errorStr) {

                                }
                            });
                            break;
                        case 8:
                            // 录入身体围度
                            EntryBodyActivity.start(view.getContext());
                            break;
                        // Unknown task ids are ignored.
                        default:
                            break;
                    }
                }
            }
        });
        expand_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableExpand(mTaskRv);
            }
        });
    }

    private void enableExpand(View view) {
        // Each click flips between COLLAPSE and EXPAND before the animation is built.
        this.mType = this.mType == ExpandCollapseAnimation.EXPAND ? ExpandCollapseAnimation.COLLAPSE : ExpandCollapseAnimation.EXPAND;
        ExpandCollapseAnimation expandAni = new ExpandCollapseAnimation(view, mType);
        // Switching to COLLAPSE runs in 50 ms, while switching to EXPAND is reset to 200 ms below.
        expandAni.setDuration(50);
        // icon_expand is the icon for the COLLAPSE state and is replaced by icon_collapse when
        // expanding.
        Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.icon_expand);
        switch (mType) {
            case ExpandCollapseAnimation.EXPAND:
                drawable = itemView.getContext().getResources().getDrawable(R.mipmap.icon_collapse);
                expandAni.setDuration(200);
                break;
            case ExpandCollapseAnimation.COLLAPSE:
                if (null != expendListener) {
                    // The listener fires only when switching back to COLLAPSE, not to EXPAND.
                    expendListener.onRefresh();
                }
                break;
        }
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        expand_tv.setCompoundDrawables(null, null, drawable, null);
        view.startAnimation(expandAni);
    }

    public void setViews(HomeItemTasksBean bean, ExpendListener expendListener){
        this.expendListener = expendListener;
        // 这个收起和展开有点特殊因为刚进来的时候调用 没有数据; 收起操作的是这个RecyclerView
        HttpGetUtil.get(UrlManager.LIST_TASKS.replace("{versionCode}", "" + VersionUtil.getVersionCode(itemView.getContext())), "", new ICallBackListener<TaskModel>() {
            @Override
            public void onSuccess(int requestId, TaskModel response) {
                // A null or empty task list leaves the current list and layout as they are.
                if (response.getTasks() != null && !response.getTasks().isEmpty()) {
                    // Sizing happens only while mList is still empty, so later refreshes keep the
                    // height set on the first fill.
                    if (mList.isEmpty() && null != mAdapter) {
                        int defaultHeight = DensityUtil.dip2px(itemView.getContext(), 51);
                        // For example, 4 tasks at 51dp give a height of 204dp and a bottom margin
                        // of -153dp, leaving 51dp, one row, of space taken.
                        int height = response.getTasks().size() * defaultHeight;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTaskRv.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.bottomMargin = -(height - defaultHeight);
                        mTaskRv.setLayoutParams(layoutParams);
                    }
                    mList.clear();
                    mList.addAll(response.getTasks());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int requestId, String errorStr) {
                // An error is toasted only when its text is non-empty.
                if (!TextUtils.isEmpty(errorStr)) {
                    ToastUtils.showShort(errorStr);
                }
            }
        }, TaskModel.class);
    }

    /**
     * Called by enableExpand each time the card switches back to COLLAPSE.
     */
    public interface ExpendListener {
        void onRefresh();
    }
}
