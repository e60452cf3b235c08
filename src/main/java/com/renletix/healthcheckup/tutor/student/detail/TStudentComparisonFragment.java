/*
 * Shows how a student's indicators changed between a previous check and the current one. initView
 * reads the user id from the arguments, attaches an adapter over mList with an empty view, then
 * requests the data. setCompareDataBack writes both dates as month and day and refills mList in
 * place from the indicator list, then notifies the adapter.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.StudentCompareAdapter;
import com.renletix.healthcheckup.bean.StudentCompareModel;
import com.renletix.healthcheckup.bean.StudentIndicatorCompare;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TStudentComparisonFragment extends ClmFragment<TStudentComparisonContract.Presenter>
        implements TStudentComparisonContract.View{
    @BindView(R.id.before_tv)
    TextView before_tv;
    @BindView(R.id.current_tv)
    TextView current_tv;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter mAdapter;
    /**
     * The adapter is built over this exact list, so updates must clear and refill it rather than
     * assign a new list.
     */
    private List<StudentIndicatorCompare> mList = new ArrayList<>();
    private long mUserId;

    /**
     * Stores the user id under KEY_USER_ID, the key initView reads back, so the fragment is meant
     * to be created through this method.
     */
    public static TStudentComparisonFragment newInstance(long userId){
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_USER_ID",userId);
        TStudentComparisonFragment fragment = new TStudentComparisonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int strRes) {
        getProgressDialog(strRes).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCompareDataBack(StudentCompareModel model) {
        // A null model or a null compare leaves the screen unchanged. When only the indicator list
        // is null, the dates are still updated and the old rows stay.
        if (model == null){
            return;
        }
        if (model.getCompare() != null){
            before_tv.setText(DateUtils.getDateToString(model.getCompare().getBeforeCreateTime(),"MM月dd日"));
            current_tv.setText(DateUtils.getDateToString(model.getCompare().getCurrentCreateTime(),"MM月dd日"));

            if (model.getCompare().getIndicatorCompare() != null ){
                mList.clear();
                mList.addAll(model.getCompare().getIndicatorCompare());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView(View view) {
        mUserId = getArguments().getLong("KEY_USER_ID");
        mAdapter = new StudentCompareAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The empty layout is shown while mList has no rows, which includes the time before the
        // response arrives.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        // Load-more is turned off because the whole list comes in a single response.
        mAdapter.setEnableLoadMore(false);

        request();
    }

    private void request(){
        mPresenter.loadCompare(mUserId);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_comparison;
    }
}
