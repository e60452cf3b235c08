/*
 * Shows a visitor's body measurement report and drives a Bluetooth scale measurement for that
 * visitor. On view creation it stops any running Bluetooth service, builds the arc gauge and a
 * three-column indicator grid, gives the visitor id to the presenter, and restores the last
 * indicator result cached in SPUtils. Tapping above_btn either opens a device selection dialog or
 * asks the presenter to search for the scale with a UserBean built from the visitor's sex, height
 * and age. The presenter reports progress through the contract callbacks, most of which post their
 * dialog changes to the main thread. Each new indicator result updates the gauge, the
 * last-measured time and the grid, and replaces the cache.
 */
package com.renletix.healthcheckup.module.visitor.report;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.bodivis.scalelib.bean.UserBean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lifesense.ble.LsBleManager;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.ReportAdapter;
import com.renletix.healthcheckup.bean.ReportIndexBean;
import com.renletix.healthcheckup.bean.VisitorBean;
import com.renletix.healthcheckup.bean.VisitorSimpleIndicatorModel;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.module.home.dialog.SelectDeviceDialog;
import com.renletix.healthcheckup.module.home.uitl.BlueToothDialogUtil;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ItemDecoration.GridDivider;
import com.renletix.healthcheckup.view.RecyclerViewScrollView;
import com.renletix.healthcheckup.view.ViewEmpty;
import com.renletix.healthcheckup.view.arcProgress.CommonArcProgress;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VisitorReportFragment extends ClmFragment<VisitorReportContract.Presenter> implements
        VisitorReportContract.View {

    private static final String TAG = VisitorReportFragment.class.getSimpleName();
    /**
     * Used both as the fragment argument key and as the activity's intent extra key, so the
     * visitor passes through under one name.
     */
    public static final String KEY_VISITOR_BEAN = "KEY_VISITOR_BEAN";
    /**
     * Prefix of the SPUtils cache key, which is built per visitor. For example, visitor id 7 is
     * stored under "indicatorTag7".
     */
    public static final String indicatorTag = "indicatorTag";
    public static final String weightTag = "weightTag";

    @BindView(R.id.above_btn)
    Button mAboveBtn;   //蓝牙连接按钮
    @BindView(R.id.report_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollView)
    RecyclerViewScrollView mScrollView;
    @BindView(R.id.weight_last_time_tv)
    TextView mLastTimeTv;
    @BindView(R.id.arc_progress_container)
    FrameLayout mArcProgressContainer;

    /**
     * Built in code and added to mArcProgressContainer in initView rather than bound from the
     * layout.
     */
    CommonArcProgress mArcProgress;
    /**
     * The adapter is given this very list. New results are copied into it in place so the adapter
     * sees them.
     */
    List<ReportIndexBean> mList = new ArrayList<>();
    ReportAdapter mAdapter;

    private VisitorBean visitorBean;

    public static VisitorReportFragment newInstance(VisitorBean visitorBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_VISITOR_BEAN, visitorBean);
        VisitorReportFragment reportFragment = new VisitorReportFragment();
        reportFragment.setArguments(bundle);
        return reportFragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_visitor_report;
    }

    @Override
    protected void initView(View rootView) {
        // Stops any Bluetooth service left running before this screen sets up its own measurement
        // flow.
        BluetoothUtil.stopBlueToothService();
        mArcProgress = new CommonArcProgress(getContext());
        mArcProgress.setBodyText("");
        mArcProgress.setWeightText(0.0);
        mArcProgress.setBmiText(0.0);
        mArcProgressContainer.removeAllViews();
        mArcProgressContainer.addView(mArcProgress.getView());
        // The arguments must contain a visitor bean. getId() is called on it on the next line, and
        // visitorBean is used again for retries and the cache key.
        visitorBean = (VisitorBean) getArguments().getSerializable(KEY_VISITOR_BEAN);
        // The id is set before onRefresh and before any search, so the presenter knows whom the
        // measurement belongs to.
        mPresenter.setId(visitorBean.getId());
        onRefresh();
        showBlueToothData();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The divider is 1dp thick in color E3E3E3. The final 8dp is converted to pixels for
        // GridDivider the same way.
        mRecyclerView.addItemDecoration(new GridDivider(getContext(), DensityUtil.dip2px(getContext(), 1), getResources().getColor(R.color.color_E3E3E3), DensityUtil.dip2px(getContext(), 8)));
        mAdapter = new ReportAdapter(mList);
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), mRecyclerView));
        mRecyclerView.setAdapter(mAdapter);
        // The cached result is restored only after mAdapter and mArcProgress exist, because the
        // callback below writes to both. An empty or missing entry leaves the placeholder values
        // of zero and the empty view.
        String indicator = SPUtils.getInstance().getString(indicatorTag + visitorBean.getId());
        if (!TextUtils.isEmpty(indicator)) {
            getVisitorSimpleIndicatorCallBack(new Gson().fromJson(indicator, VisitorSimpleIndicatorModel.class));
        }

        // Once the grid is laid out, the scroll view is moved back to the top. The listener then
        // removes itself, so this happens after the first layout only.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mScrollView.smoothScrollTo(0, 0);
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void blueToothNoOpen() {
        BlueToothDialogUtil.newInstance(getActivity()).showOpenBlueTooth();
    }

    @Override
    public void setWeight(final String weight) {
        // Weight readings can arrive from the scale's thread, so the gauge and the success dialog
        // are updated on the main thread.
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                mArcProgress.setWeightText(UnitUtil.getValue(weight));
                BlueToothDialogUtil.newInstance(getActivity()).showSyncDataSuccess();
            }
        });
    }

    @Override
    public void searchDevice() {
        BlueToothDialogUtil.newInstance(getActivity()).showSearchDevice();
    }

    @Override
    public void connectDevice() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).showConnectBlueTooth();
            }
        });
    }

    @Override
    public void connectDeviceFailed() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).showConnectFailed(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.start(getContext(), "http://vendor.example/help/solution/solution.html", "");
                    }
                });
            }
        });
    }

    @Override
    public void readDeviceData() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).showSyncData();
            }
        });
    }

    @Override
    public void readDeviceNoData() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(R.string.home_no_data);
                // With no data, the progress dialog is dismissed after the toast so the screen
                // does not stay blocked.
                getProgressDialog().dismiss();
            }
        });
    }

    @Override
    public void searchFailed() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).showSearchFailed(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry uses the same UserBean and visitor id as a tap on above_btn.
                        mPresenter.searchBlueTooth(getActivity(), getUserBean(), visitorBean.getId());
                    }
                });
                getProgressDialog().dismiss();
            }
        });
    }

    @Override
    public void measureFailure() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).measureFailure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.searchBlueTooth(getActivity(), getUserBean(), visitorBean.getId());
                    }
                });
                getProgressDialog().dismiss();
            }
        });
    }

    /**
     * Only writes the Bluetooth manager's state to the log. The result has no effect on the rest
     * of the screen.
     */
    private void showBlueToothData() {
        if (LsBleManager.getInstance().hasInitialized()) {
            Log.d(TAG, "=========:" + "已经初始化");
        }
        if (LsBleManager.getInstance().isSupportLowEnergy()) {
            Log.d(TAG, "=========:" + "支持蓝牙 4.0");
        }
        if (LsBleManager.getInstance().isOpenBluetooth()) {
            Log.d(TAG, "=========:" + "蓝牙可用");
        }
    }

    @OnClick({R.id.btn_back, R.id.above_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.above_btn:
                // When MyBalanceUtil.getBalance() returns -1, the selection dialog is shown
                // instead of searching. Its width is 80% of the display width, so a
                // 1080-pixel-wide screen gives (int)(1080 * 0.8) = 864.
                if (MyBalanceUtil.getBalance() == -1) {
                    SelectDeviceDialog dialog = new SelectDeviceDialog(getActivity());
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                    dialog.getWindow().setAttributes(params);
                    dialog.show();
                } else {
                    mPresenter.searchBlueTooth(getActivity(), getUserBean(), visitorBean.getId());
                }
                break;
        }
    }

    @Override
    public void showFailToast(String name) {
        ToastUtils.showLong(name);
    }

    @Override
    public void showLoading(int resId) {
        // A dialog that is already showing is left as it is, so repeated calls do not stack
        // dialogs or change its text.
        if (!getProgressDialog().isShowing()) {
            getProgressDialog(resId).show();
        }
    }

    @Override
    public void hideLoading() {
        // Presenter callbacks can come off the main thread, so dismissal is posted to the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getProgressDialog().dismiss();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Picks the button label for balance values 2, 1 and 3. Any other value, including -1,
        // leaves the text as it is.
        if (MyBalanceUtil.getBalance() == 2) {
            mAboveBtn.setText(R.string.home_above_tf);
        } else if (MyBalanceUtil.getBalance() == 1) {
            mAboveBtn.setText(R.string.home_above_ls);
        } else if (MyBalanceUtil.getBalance() == 3) {
            mAboveBtn.setText(R.string.home_above_qn);
        }
    }

    @Override
    public void getVisitorSimpleIndicatorCallBack(VisitorSimpleIndicatorModel simpleIndicatorModel) {
        // A null model or an empty indicator list changes nothing, neither the screen nor the
        // cache, so the previous result stays shown.
        if (simpleIndicatorModel != null && !simpleIndicatorModel.getSimpleIndicator().isEmpty()) {
            Gson gson = new Gson();
            String indicatorSp = gson.toJson(simpleIndicatorModel);
            // Stored as Gson JSON under indicatorTag plus the visitor id, which is the same key
            // initView reads on the next visit.
            SPUtils.getInstance().put(indicatorTag + visitorBean.getId(), indicatorSp);
            mArcProgress.setWeightText(UnitUtil.getValue(FormatUtil.formatNum(simpleIndicatorModel.getWeight())));
            mArcProgress.setBmiText(simpleIndicatorModel.getProgressBarValue());
            mArcProgress.setBodyText(simpleIndicatorModel.getSomatotype());
            // getCurrentTime() is formatted as yyyy-MM-dd HH:mm:ss into the
            // report_weight_last_time string.
            mLastTimeTv.setText(getString(R.string.report_weight_last_time, DateUtils.getDateToString(simpleIndicatorModel.getCurrentTime(), "yyyy-MM-dd HH:mm:ss")));
            // The list is refilled in place because the adapter holds this list object, not a
            // copy.
            mList.clear();
            mList.addAll(simpleIndicatorModel.getSimpleIndicator());
            mAdapter.notifyDataSetChanged();
        }
    }

    private UserBean getUserBean() {
        UserBean bean = new UserBean();
        // true in the visitor bean maps to 0 for the scale library, and false maps to 1.
        if (visitorBean.isSex()) {
            bean.setSex(0);
        } else {
            bean.setSex(1);
        }
        bean.setHeight(visitorBean.getHeight());
        try {
            // The birthday is read as a millisecond timestamp for new Date(long). If getAge
            // throws, the error is only logged and the age is left unset on the bean.
            bean.setAge(getAge(new Date(visitorBean.getBirthday())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Throws IllegalArgumentException when the birthday is later than the current time. Otherwise
     * it returns full years completed.
     */
    private int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added. Only the comparison with monthBirth
        // matters, and both sides get the same shift.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // The year difference is lowered by one when this year's birthday has not been reached
        // yet. If the difference is 40 and both months are 3 with today the 10th and the birthday
        // the 15th, age becomes 39. In a later month it stays 40, and in an earlier month it
        // becomes 39.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        }
        return age;
    }

    @Override
    public void onDestroyView() {
        // Clears the shared dialog helper, stops the Bluetooth service and removes this activity
        // from BleBalanceManager, so scale callbacks stop reaching a destroyed view.
        super.onDestroyView();
        BlueToothDialogUtil.setNull();
        BluetoothUtil.stopBlueToothService();
        BleBalanceManager.getUniqueInstance().remove(getActivity());
    }
}
