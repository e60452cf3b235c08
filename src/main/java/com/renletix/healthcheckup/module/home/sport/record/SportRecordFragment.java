/*
 * Lists daily step counts in a RecyclerView, read from the step-counting service instead of the
 * network. initView starts TodayStepService and binds to it. Once the binding connects, the
 * service returns a JSON array that Gson turns into SportStepBean rows, and these replace the
 * adapter's backing list. Tapping a row opens StepDetailActivity with that day's step count and
 * date. onDestroyView releases the binding, so the connection lasts only as long as the view.
 */
package com.renletix.healthcheckup.module.home.sport.record;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.SportRecordAdapter;
import com.renletix.healthcheckup.bean.SportStepBean;
import com.renletix.healthcheckup.module.home.sport.detail.StepDetailActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SportRecordFragment extends ClmFragment<SportRecordContract.Presenter> implements SportRecordContract.View {
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_title)
	TextView mTitleTv;

	BaseQuickAdapter mAdapter;

	/**
	 * The adapter is built on this same list, which is changed in place and then reported through
	 * notifyDataSetChanged, so item positions in the adapter match indexes here.
	 */
	List<SportStepBean> mList = new ArrayList<>();

	public static SportRecordFragment newInstance() {
		Bundle args = new Bundle();
		SportRecordFragment fragment = new SportRecordFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int attachLayoutId() {
		return R.layout.fragment_sport_record;
	}


	@Override
	protected void initView(View view) {
		mTitleTv.setText(R.string.report_history_title);

		// One intent serves both startService and bindService; starting the service first keeps it
		// running after this binding is released.
		Intent intent = new Intent(getActivity(), TodayStepService.class);
		getActivity().startService(intent);
		mAdapter = new SportRecordAdapter(mList);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		mRecyclerView.setHasFixedSize(true);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		mRecyclerView.addItemDecoration(dividerItemDecoration);
		// The empty layout shows while mList has no rows, for example before the service connects
		// or when it returns no data.
		mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
				// position indexes mList directly, which holds only because the adapter shares the
				// list.
				SportStepBean bean = mList.get(position);
				StepDetailActivity.start(getContext(), bean.getStepNum(), bean.getToday());
			}
		});
		// The connection is stored in mConnection inside the call so onDestroyView can unbind it;
		// BIND_AUTO_CREATE creates the service if it is not running.
		getActivity().bindService(intent, mConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
				try {
					// Today's date as a yyyy-MM-dd string is sent together with a day count of 30.
					String dateString = DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
					String json = iSportStepInterface.getTodaySportStepArrayByStartDateAndDaysGroup(dateString, 30);
					Gson gson = new Gson();
					// The anonymous TypeToken subclass keeps the List<SportStepBean> element type,
					// which a plain class literal would lose to erasure.
					List<SportStepBean> stepArray = gson.fromJson(json, new TypeToken<List<SportStepBean>>() {
					}.getType());
					// Gson returns null for an empty json string. A null or empty array leaves the
					// list unchanged. Results replace the rows, so a reconnect does not add them
					// twice.
					if (stepArray != null && !stepArray.isEmpty()) {
						mList.clear();
						mList.addAll(stepArray);
						mAdapter.notifyDataSetChanged();
					}
					Log.i("sulk", json);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);

	}

	/**
	 * Set from the binder when the service connects and used only inside onServiceConnected.
	 */
	private ISportStepInterface iSportStepInterface;

	private ServiceConnection mConnection;

	@Override
	public void onDestroyView() {
		// The null check and reset mean a repeated onDestroyView skips unbindService, which throws
		// IllegalArgumentException for a connection that is no longer bound.
		if (mConnection != null) {
			getActivity().unbindService(mConnection);
			mConnection = null;
		}
		super.onDestroyView();
	}

	@OnClick({
			R.id.iv_title_left,
	})
	public void onViewClick(View view) {
		// The back arrow finishes the host activity.
		switch (view.getId()) {
			case R.id.iv_title_left:
				finishActivity();
				break;
			default:
				break;
		}
	}

	@Override
	public void showLoading(int resId) {

	}

	@Override
	public void hideLoading() {

	}
}
