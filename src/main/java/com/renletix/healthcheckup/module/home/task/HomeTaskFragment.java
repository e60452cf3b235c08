/*
 * Shows the user's task list and sends each unfinished task to the screen that completes it.
 * initView wires pull-to-refresh and an adapter over mList, then asks the presenter for the list.
 * The presenter answers with setCallBack and then hideLoading, which closes the dialog and any
 * refresh animation. A pull-down refresh sets isRefresh so the next result replaces the rows
 * instead of being appended. Tasks react to clicks on child views and are dispatched by task id.
 */
package com.renletix.healthcheckup.module.home.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.HomeTaskAdapter;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.bean.TaskBean;
import com.renletix.healthcheckup.bean.TaskModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.module.questionnaire.QuestionManager;
import com.renletix.healthcheckup.module.questionnaire.result.QuestionResultActivity;
import com.renletix.healthcheckup.module.questionnaire.utils.QuestionUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskFragment extends ClmFragment<HomeTaskContract.Presenter> implements HomeTaskContract.View {
	@BindView(R.id.tv_title)
	TextView mTitleTV;

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeRefreshLayout)
	SmartRefreshLayout mPullRefreshLayout;

	private BaseQuickAdapter mAdapter;
	private List<TaskBean> mList = new ArrayList<>();
	/**
	 * refresh sets this and the next non-null setCallBack clears it after emptying mList; a failed
	 * load leaves it set, so the following success still replaces the rows.
	 */
	private boolean isRefresh;

	public static HomeTaskFragment newInstance() {
		Bundle args = new Bundle();

		HomeTaskFragment fragment = new HomeTaskFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int attachLayoutId() {
		return R.layout.fragment_home_task;
	}

	@Override
	public void showLoading(int resId) {
		getProgressDialog(resId).show();
	}

	@Override
	public void hideLoading() {
		// Ends both the refresh and load-more animations, because hideLoading runs after every
		// load no matter which gesture started it.
		getProgressDialog().dismiss();
		mPullRefreshLayout.finishRefresh();
		mPullRefreshLayout.finishLoadMore();
	}

	@Override
	public void reLoad() {

	}

	@Override
	public void setCallBack(TaskModel taskModel) {
		// A null model returns before isRefresh is read, so a pending refresh still clears the
		// list on the next non-null result.
		if (taskModel == null) {
			return;
		}
		if (isRefresh) {
			mList.clear();
			isRefresh = false;
		}
		if (mList != null && mAdapter != null) {
			// A null or empty task list adds nothing; right after a refresh this leaves mList
			// empty and the empty view appears.
			if (taskModel.getTasks() != null && !taskModel.getTasks().isEmpty()) {
				mList.addAll(taskModel.getTasks());
			}
		} else {
			mPullRefreshLayout.setEnableLoadMore(false);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initView(View view) {
		mTitleTV.setText(R.string.home_my_tasks_title);
		mAdapter = new HomeTaskAdapter(mList);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		mRecyclerView.setHasFixedSize(true);
		// Pull-down refresh is on; load-more starts disabled, and refresh disables it again.
		mPullRefreshLayout.setEnableRefresh(true);
		mPullRefreshLayout.setEnableLoadMore(false);
		mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
		mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
		mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				refresh();
			}
		});
		mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				loadMore();
			}
		});

		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));

		// Fires for clicks on child views that the adapter registers, not on whole rows; position
		// indexes mList because the adapter shares it.
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
				TaskBean task = mList.get(position);
				// Taps on a completed task do nothing.
				if (!task.isDone()) {
					// Ids outside 1 to 8 match no case and do nothing.
					switch (task.getTaskId()) {
						case 1:
							// Posts GO_TO_TUTOR with true on the RxBus, then closes this screen.
							RxBusUtil.getInstance().post("GO_TO_TUTOR", true);
							finishActivity();
							break;
						case 2:
							ProfileActivity.start(getContext());
							break;
						case 3:
							RecordActivity.start(getContext());
							break;
						case 4:
							// Task 4 only closes this screen.
							finishActivity();
							break;
						case 5:
							KetoneActivity.start(getContext());
							break;
						case 6:
							// Opens a fixed page in WebViewActivity.
							WebViewActivity.start(getContext(), "http://h5.clinic.example/report/query/index?type=FILE_UPLOAD", "");
							break;
						case 7:
							// The dialog stays up while the questionnaire request runs; both
							// callbacks dismiss it through hideLoading.
							showLoading(R.string.clm_loading);
							QuestionUtil.requestQuestion(new ICallBackListener<QuestionnaireResultModel>() {
								@Override
								public void onSuccess(int code, QuestionnaireResultModel result) {
									// QuestionManager.finishActivity runs before either
									// questionnaire screen is started.
									QuestionManager.getInstance().finishActivity();

									// With no saved answers (a null model, a null list or an empty
									// list) the questionnaire starts with 0; any stored result
									// opens QuestionResultActivity instead.
									if (result == null || result.getQuestionnaireResult() == null || result.getQuestionnaireResult().isEmpty()) {
										FatReduceQuestionActivity.start(getContext(), 0);
									} else {
										QuestionResultActivity.start(getContext());
									}
									hideLoading();
								}

								@Override
								public void onFail(int code, String message) {
									// On failure only the dialog is dismissed, and no message is
									// shown.
									hideLoading();
								}
							});
							break;
						case 8:
							EntryBodyActivity.start(getContext());
							break;
					}
				}
			}
		});
		// The first load is requested only after the adapter exists, because setCallBack notifies
		// mAdapter.
		mPresenter.loadTaskList();
	}

	@OnClick({
			R.id.iv_title_left,
	})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.iv_title_left:
				finishActivity();
				break;
			default:
				break;
		}
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		// Set before the load so its result replaces the current rows instead of being appended.
		isRefresh = true;
		mPullRefreshLayout.setEnableLoadMore(false);
		// A refresh before a presenter has been attached sets the flag but does not load.
		if (mPresenter != null) {
			mPresenter.loadTaskList();
		}
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		// Makes the same request as refresh but leaves isRefresh untouched, so the results are
		// appended to the existing rows.
		mPresenter.loadTaskList();
	}
}
