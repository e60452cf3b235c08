/*
 * Shows the visitors in a RecyclerView and lets the user open a visitor's report, edit or delete a
 * visitor, or add a new one. The presenter fills the shared list through onVisitorCallBack, and
 * the adapter displays that list. Every resume and every successful delete starts a fresh load, so
 * returning from the add or edit screen refreshes the rows. A title-bar toggle switches the
 * adapter's edit flag, and it can only be switched on while the list has entries.
 */
package com.renletix.healthcheckup.module.visitor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.VisitorAdapter;
import com.renletix.healthcheckup.bean.VisitorBean;
import com.renletix.healthcheckup.bean.VisitorModel;
import com.renletix.healthcheckup.module.visitor.add.VisitorAddActivity;
import com.renletix.healthcheckup.module.visitor.report.VisitorReportActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class VisitorFragment extends ClmFragment<VisitorContract.Presenter> implements VisitorContract.View {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    VisitorAdapter mAdapter;
    /**
     * This is the backing list shared with the adapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<VisitorBean> mList = new ArrayList<>();
    /**
     * Holds whether the adapter is in edit mode; it is flipped by presses on the right title text.
     */
    private boolean isEdit = false;


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_visitor;
    }

    @Override
    protected void initView(View view) {
        mRightTv.setTextColor(getResources().getColor(R.color.color_454545));
        mRightTv.setText(R.string.visitor_manage);
        // Stays hidden until a load returns at least one visitor, because an empty list has
        // nothing to manage.
        mRightTv.setVisibility(View.GONE);
        mTitleTv.setText(R.string.visitor_top_title);
        mAdapter = new VisitorAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The adapter shows this layout whenever mList is empty.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(manager);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view != null) {
                    switch (view.getId()) {
                        case R.id.edt_tv:
                            // Positions index mList directly, so the list must stay in step with
                            // what the adapter shows.
                            VisitorAddActivity.start(getContext(), mList.get(position));
                            break;
                        case R.id.del_tv:
                            // This only sends the delete request; the row disappears after
                            // onDelSuccess reloads the list.
                            mPresenter.delVisitor(mList.get(position).getId());
                            break;
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VisitorReportActivity.start(getContext(), mList.get(position));
            }
        });
    }

    @OnClick({R.id.iv_title_left, R.id.right_tv, R.id.addBtn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // Edit mode is entered only from a non-empty list while not already editing. Every
                // other press, including one on a list that has since been emptied, returns to the
                // normal state.
                if (mList != null && !mList.isEmpty() && !isEdit) {
                    isEdit = true;
                    mRightTv.setText(R.string.visitor_finish);
                    mAdapter.setEdit(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    isEdit = false;
                    mRightTv.setText(R.string.visitor_manage);
                    mAdapter.setEdit(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.addBtn:
                // A null bean opens the form in add mode.
                VisitorAddActivity.start(getContext(), null);
                break;
        }
    }


    @Override
    public void showLoading(int tip) {
        getProgressDialog(tip).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void onFail(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onVisitorCallBack(VisitorModel visitorModel) {
        // A null model or a null visitor list leaves the current rows untouched. An empty list
        // clears the rows and hides the manage button.
        if (visitorModel != null && visitorModel.getVisitors() != null) {
            mList.clear();
            mList.addAll(visitorModel.getVisitors());
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mList == null || mList.isEmpty()) {
                mRightTv.setVisibility(View.GONE);
            } else {
                mRightTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDelSuccess(String visitor_id) {
        mPresenter.loadVisitorList();
        // Drops locally stored preferences keyed by the deleted visitor's id, for example
        // indicatorTag42 and weightTag42 for id 42.
        SPUtils.getInstance().remove("indicatorTag" + visitor_id, true);
        SPUtils.getInstance().remove("weightTag" + visitor_id, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which covers the first display and the return from the add,
        // edit or report screens.
        mPresenter.loadVisitorList();
    }


    public static VisitorFragment newInstance() {
        Bundle args = new Bundle();
        VisitorFragment fragment = new VisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
