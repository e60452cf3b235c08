/*
 * Shows one medical report: the institution name, the examination date and a three-column grid of
 * report images. initView reads the report id from the arguments, builds the grid over mList and
 * asks the presenter to load the report. The presenter wraps the request in showLoading and
 * hideLoading and delivers the result to setCallBack, which refills mList in place and fills in
 * the text. Tapping an image opens DragPhotoActivity with the whole image list and the tapped
 * position.
 */
package com.renletix.healthcheckup.tutor.home.medical.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MedicalReportDetailImageAdapter;
import com.renletix.healthcheckup.bean.MedicalReportDetailModel;
import com.renletix.healthcheckup.module.photo.DragPhotoActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class TMedicalReportDetailFragment extends ClmFragment<TMedicalReportDetailContract.Presenter> implements TMedicalReportDetailContract.View {

    public static final String KEY_ID = "KEY_ID";

    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.institution_tv)
    TextView institution_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;

    BaseQuickAdapter mAdapter;

    /**
     * Backing list handed to the adapter in initView. It is cleared and refilled in place, never
     * replaced, so the adapter keeps working on the same list.
     */
    private List<String> mList = new ArrayList<>();
    private long mID;

    /**
     * The id is stored in the arguments, which initView reads back, so the fragment has to be
     * created through this method.
     */
    public static TMedicalReportDetailFragment newInstance(long id) {

        Bundle args = new Bundle();
        args.putLong(KEY_ID,id);
        TMedicalReportDetailFragment fragment = new TMedicalReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int strResId) {
        getProgressDialog(strResId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * Both parts of this method skip a null model.
     */
    @Override
    public void setCallBack(MedicalReportDetailModel model) {
        if(model != null) {
            // Images are replaced only when the info and its URL list are non-null and initView
            // has already built the adapter. An info with a null image list leaves the old grid as
            // it is, but the text below is still updated.
            if(model.getInfo() != null && model.getInfo().getImageUrl() != null && mList != null && mAdapter != null){
                mList.clear();
                mList.addAll(model.getInfo().getImageUrl());
                mAdapter.notifyDataSetChanged();
            }
        }
        if(model != null){
            if(model.getInfo() != null){
                institution_tv.setText(model.getInfo().getInstitutionName());
                // The examination date is formatted with the year-month-day pattern through
                // DateUtils.
                time_tv.setText(DateUtils.getDateToString(model.getInfo().getMedicalExaminationDate(),"yyyy-MM-dd"));
            }
        }
    }

    @Override
    protected void initView(View view) {
        mTitleTV.setText(R.string.medical_report_top_title);
        // getArguments is used without a null check, which relies on newInstance having set the
        // arguments.
        mID = getArguments().getLong(KEY_ID);

        // Clears the right-hand text of the title bar.
        mRightTv.setText("");

        mAdapter = new MedicalReportDetailImageAdapter(mList);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole current list is serialized, not just the tapped URL, so the viewer
                // gets every image and KEY_CURRENT_ID indexes into it.
                String json = new Gson().toJson(mList);
                Intent intent = new Intent(getContext(),DragPhotoActivity.class);
                int[] location = new int[2];
                // getLocationOnScreen gives absolute screen coordinates, not coordinates relative
                // to the grid.
                view.getLocationOnScreen(location);
                intent.putExtra("left", location[0]);//	获得图片具体位置并传递给activity
                intent.putExtra("top", location[1]);
                intent.putExtra("height" , view.getHeight());
                intent.putExtra("width" , view.getWidth());
                intent.putExtra("KEY_JSON",json);
                intent.putExtra("KEY_CURRENT_ID",position);

                // overridePendingTransition(0, 0) has to follow startActivity directly to replace
                // the system transition.
                getContext().startActivity(intent);
                // 将动画效果设置为无
                getActivity().overridePendingTransition(0, 0);
            }
        });

        // The load is started last, after the adapter exists, because setCallBack skips the image
        // update while mAdapter is null. It also relies on mPresenter being set before initView
        // runs.
        mPresenter.loadReportDetail(mID);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_medical_report_detail;
    }

    /**
     * The back arrow finishes the host activity.
     */
    @OnClick(R.id.iv_title_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

}
