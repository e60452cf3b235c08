/*
 * Shows one medical examination report. The id read from the arguments goes to the presenter,
 * which returns a model whose image URLs fill a three-column grid and whose institution and date
 * fill two text views. Tapping an image child opens DragPhotoActivity with the whole URL list as
 * JSON, the tapped position and the tapped view's screen bounds. The title bar's right text asks
 * for confirmation and then deletes the report; on success the fragment posts
 * "REFRESH_MEDICAL_REPORT" so the list screen reloads, then closes.
 */
package com.renletix.healthcheckup.module.home.medical.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MedicalReportDetailImageAdapter;
import com.renletix.healthcheckup.bean.MedicalReportDetailModel;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.photo.DragPhotoActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

public class MedicalReportDetailFragment extends ClmFragment<MedicalReportDetailContract.Presenter> implements MedicalReportDetailContract.View {

    /**
     * Argument and intent key for the report id, shared with MedicalReportDetailActivity.
     */
    public static final String KEY_ID = "KEY_ID";
    TextView mTitleTV;
    RecyclerView mRecyclerView;
    TextView mRightTv;

    TextView institution_tv;

    TextView time_tv;

    private long mID;

    /**
     * Backing list held by the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same reference.
     */
    private List<String> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter;

    public static MedicalReportDetailFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong(KEY_ID, id);
        MedicalReportDetailFragment fragment = new MedicalReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_medical_report_detail;
    }

    @Override
    public void showLoading(int stringId) {
        getProgressDialog(stringId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(MedicalReportDetailModel bean) {
        // Images are replaced only when the model, its info and its URL list are all present; a
        // null list leaves the previous images showing.
        if (bean != null && bean.getInfo() != null && bean.getInfo().getImageUrl() != null && mList != null && mAdapter != null){
            mList.clear();
            mList.addAll(bean.getInfo().getImageUrl());
            mAdapter.notifyDataSetChanged();
        }

        // The examination date is formatted with the pattern yyyy-MM-dd: a four-digit year, then a
        // two-digit month and day.
        if (bean != null && bean.getInfo() != null){
            institution_tv.setText(bean.getInfo().getInstitutionName());
            time_tv.setText(DateUtils.getDateToString(bean.getInfo().getMedicalExaminationDate(), "yyyy-MM-dd"));
        }

    }

    @Override
    public void delSuccess(boolean success) {
        // A false result does nothing here; the presenter's failure path has already toasted any
        // server message.
        if (success){
            ToastUtils.showShort("删除成功");
            // Posting true is what MedicalReportPresenter's subscription checks for before it
            // reloads the list.
            RxBusUtil.getInstance().post("REFRESH_MEDICAL_REPORT", true);
            finishActivity();
        }

    }

    @Override
    protected void initView(View v) {
        mTitleTV.setText(R.string.medical_report_top_title);
        // The arguments are set by newInstance, which is how the activity creates this fragment.
        mID = getArguments().getLong(KEY_ID);
        mRightTv.setText(R.string.report_history_title_del);
        mRightTv.setTextColor(0xFFF55050);

        // The adapter is created before loadReportDetail runs, so setCallBack finds it non-null.
        mAdapter = new MedicalReportDetailImageAdapter(mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The full list, not just the tapped URL, is serialized so the viewer receives
                // every image along with KEY_CURRENT_ID as the starting position.
                String data = new Gson().toJson(mList);
                Intent intent = new Intent(MedicalReportDetailFragment.this.getContext(), DragPhotoActivity.class);
                int[] location = new int[2] ;
                view.getLocationOnScreen(location);
                intent.putExtra("left", location[0]);//图片的绝对左边
                intent.putExtra("top", location[1]);//图片的绝对上边
                intent.putExtra("height", view.getHeight());//原始高度
                intent.putExtra("width", view.getWidth());//原始宽度
                intent.putExtra("KEY_JSON", data);
                intent.putExtra("KEY_CURRENT_ID", position);
                MedicalReportDetailFragment.this.getContext().startActivity(intent);

                //去除窗口之间的切换动画
                MedicalReportDetailFragment.this.getActivity().overridePendingTransition(0, 0);
            }
        });
        // The request is made last, once the list and adapter exist to receive the result.
        mPresenter.loadReportDetail(mID);
    }

    /**
     * Bound to the back arrow and the right text view by the view binding; any other id is
     * ignored.
     */
    public void onViewClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // Deletion runs only from the dialog's ok; cancel does nothing and the report
                // stays.
                DialogUtil.showDialog(getContext(), R.string.history_record_del_record, new IDialogClickListener() {
                    @Override
                    public void ok() {
                        mPresenter.deleteReportDetail(mID);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }
}
