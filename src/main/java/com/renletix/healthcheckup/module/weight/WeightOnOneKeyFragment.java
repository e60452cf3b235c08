/*
 * Shows the weight and body-indicator report for one weighing, either a past report opened by
 * record id or a live weighing read from a Bluetooth scale. The presenter does the loading and
 * device work and calls back into the view methods here, which move a shared Bluetooth dialog
 * through search, connect, sync, retry and error states. Report data goes from initView to the
 * presenter, through setIndexRecord, which stores recordId and requests the full report, into
 * setCallBack, which refills the lists the two adapters share. Each path that shows a BMI value
 * redraws the coloured band bar through setStatusBar and getPosition.
 */
package com.renletix.healthcheckup.module.weight;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.CompareAdapter;
import com.renletix.healthcheckup.adapter.ReportV6Adapter;
import com.renletix.healthcheckup.bean.AbnormalWeightBean;
import com.renletix.healthcheckup.bean.BodyIndicatorBean;
import com.renletix.healthcheckup.bean.BodyIndicatorColorStatusBean;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.ReportIndexBean;
import com.renletix.healthcheckup.bean.ReportIndicatorCompareBean;
import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.dialog.SelectDeviceDialog;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.home.uitl.BlueToothDialogUtil;
import com.renletix.healthcheckup.module.indicator.IndicatorActivity;
import com.renletix.healthcheckup.module.me.balance.MyBalanceActivity;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.report.HistoryRecordActivity;
import com.renletix.healthcheckup.module.report.share.ShareSelectActivity;
import com.renletix.healthcheckup.module.report.util.ReportUtil;
import com.renletix.healthcheckup.module.weight.view.ViewBMIStatus;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.AboveErrorPopupWindow;
import com.renletix.healthcheckup.view.ItemDecoration.FullyLinearLayoutManager;
import com.renletix.healthcheckup.view.ViewEmpty;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view; mPresenter is inherited from ClmFragment and is used from initView
 * onward.
 */
public class WeightOnOneKeyFragment extends ClmFragment<WeightOnOneKeyContract.Presenter> implements WeightOnOneKeyContract.View {

    TextView title_tv;
    RecyclerView mRecyclerView; //体征指标
    /**
     * This same list instance is handed to CompareAdapter in initView, so setCallBack refills it
     * in place and then notifies the adapter; assigning a new list to the field would leave the
     * adapter showing the old one.
     */
    List<ReportIndicatorCompareBean> mCompareList = new ArrayList<>();  //指标对比集合
    CompareAdapter mCompareAdapter; //指标对比适配器
    ReportV6Adapter mAdapter;   //健康报告适配器
    public static final String KEY_HISTORY = "KEY_HISTORY";    //是否是历史报告入口
    private boolean isHistory;
    View bottom_line;
    TextView right_tv;
    LinearLayout layout_above; //我要上秤
    LinearLayout layout_share; //分享
    TextView tip_tv; //建议
    /**
     * Handed to ReportV6Adapter as is. setEmptyData fills it with placeholder rows before the
     * adapter exists, and it is replaced only when a report with at least one indicator arrives.
     * The item click handler indexes it by adapter position.
     */
    List<ReportIndexBean> mList = new ArrayList<>();    //健康报告 数据
    TextView mTodayBtn, mContrastBtn;    //今日按钮 对比按钮
    LinearLayout mLayoutCompare, mLayoutBottom;    //整个对比模块的布局 底部模块布局
    RecyclerView mCompareRV; // 对比具体数据内容
    LinearLayout mHistoryRecordBtn; //历史报告按钮
    TextView mHistoryRecordTv; //历史报告按钮文字
    /**
     * Empty means no record is known yet, and initView then asks the presenter for the latest
     * record instead of a report. setIndexRecord and setWeight overwrite it, setting it back to
     * empty when the record id is not positive, and item clicks pass it to IndicatorActivity.
     */
    private String recordId="";
    TextView weight_title_tv; //体重单位标题
    TextView weight_tv;   //体重值
    TextView bmi_tv;  //体重指数
    TextView refresh_btn; //重新上秤

    LinearLayout layout_container; //状态的容器
    LinearLayout value_container; //指标最小值容器
    TextView measure_time_tv; //测量时间
    /**
     * Created lazily by canGoDetail and then reused, so repeated taps show the same dialog instead
     * of building a new one each time.
     */
    private CommonDialog mDialog;   //弹窗


    /**
     * The id is stored under the literal key KEY_ID and the flag under KEY_HISTORY, and initView
     * reads both back. The fragment must therefore be built here or given equal arguments, or
     * getArguments() is null in initView.
     */
    public static WeightOnOneKeyFragment newInstance(String id, boolean isFindMoreMode) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putBoolean(KEY_HISTORY, isFindMoreMode);
        WeightOnOneKeyFragment fragment = new WeightOnOneKeyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showLoading(int tipRes) {
        getProgressDialog(tipRes).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * Receives the full report. Each part is applied only when present: an empty indicator list
     * keeps whatever mList already holds, at first the placeholder rows, and empty tutor advice
     * keeps the current tip text. The history button is made visible on every call.
     */
    @Override
    public void setCallBack(ReportModel reportModel) {
        if (reportModel !=null && !reportModel.getIndicators().isEmpty()) {
            mList.clear();
            mList.addAll(reportModel.getIndicators());
            mAdapter.notifyDataSetChanged();
        }
        if (reportModel != null && !TextUtils.isEmpty(reportModel.getTutorAdvice())) {
            tip_tv.setText(reportModel.getTutorAdvice());
        }

        mHistoryRecordBtn.setVisibility(View.VISIBLE);
        // With comparison data the contrast button is offered. Without it, the history button is
        // restyled as a centred icon-and-label button and the contrast button is hidden, matching
        // what initView sets up in live mode.
        if (reportModel != null && !reportModel.getIndicatorCompare().isEmpty()) {
            mCompareList.clear();
            mCompareList.addAll(reportModel.getIndicatorCompare());
            mCompareAdapter.notifyDataSetChanged();
            mContrastBtn.setVisibility(View.VISIBLE);
        }else {
            Drawable dr = getResources().getDrawable(R.mipmap.icon_history);
            mHistoryRecordTv.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
            mHistoryRecordTv.setText(R.string.report_look_history_title);
            mHistoryRecordBtn.setGravity(Gravity.CENTER);
            mContrastBtn.setVisibility(View.GONE);
        }
        if (reportModel!=null){
            // Weight goes through UnitUtil.getValue, so it follows the chosen unit, while BMI is
            // shown unconverted. Unlike setIndexRecord, zero values are shown as numbers here, not
            // as --.
            weight_tv.setText(FormatUtil.formatNum(UnitUtil.getValue(reportModel.getWeight())));    //体重
            bmi_tv.setText(FormatUtil.formatNum(reportModel.getProgressBarValue()));    //体重指数
            setStatusBar(reportModel.getProgressBarValue());
            // The report time includes seconds, whereas setIndexRecord and setWeight show only the
            // date; a non-positive time shows --.
            if (reportModel.getCreateTime()>0){
                measure_time_tv.setText(DateUtils.getDateToString(reportModel.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }else {
                measure_time_tv.setText("--");
            }
            reportModel.getMeasureType();
        }
    }

    //设置空数据
    private void setEmptyData() {
        // Builds a placeholder report from fixed JSON so the list shows every indicator row with
        // zero values before real data arrives. It fills mList only and does not notify any
        // adapter, so it must run before initView creates ReportV6Adapter, as it does there.
        String json="{\n" +
                "\t\t\"createTime\": 1555569579000,\n" +
                "\t\t\"indicatorCompare\": [],\n" +
                "\t\t\"weight\": 0,\n" +
                "\t\t\"indicators\": [{\n" +
                "\t\t\t\"indicator\": \"体重\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 10\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"BMI\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 10\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"脂肪\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 20\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"体脂率\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 20\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"内脏脂肪\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 10\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"肌肉\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 5\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"蛋白质\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 5\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"骨量\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 5\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"水分\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 5\n" +
                "\t\t}, {\n" +
                "\t\t\t\"indicator\": \"基础代谢\",\n" +
                "\t\t\t\"status\": \"\",\n" +
                "\t\t\t\"statusValue\": 1,\n" +
                "\t\t\t\"color\": \"\",\n" +
                "\t\t\t\"value\": 0,\n" +
                "\t\t\t\"healthScore\": 5\n" +
                "\t\t}],\n" +
                "\t\t\"weightStatus\": \"正常\",\n" +
                "\t\t\"healthScore\": 95,\n" +
                "\t\t\"manual\": false,\n" +
                "\t\t\"progressBarValue\":0,\n" +
                "\t\t\"somatotype\": \"标准\",\n" +
                "\t\t\"tutorAdvice\": \"\",\n" +
                "\t\t\"measureType\": 2\n" +
                "\t}";
        ReportModel reportModel = new Gson().fromJson(json, ReportModel.class);
        if (reportModel != null) {
            mList.clear();
            mList.addAll(reportModel.getIndicators());
        }
    }


    /**
     * Handles the latest record loaded when no record id was given. A non-positive weight or BMI
     * shows -- rather than 0. It then stores the record id and at once requests the full report,
     * which arrives in setCallBack; with no valid id the request is made with an empty string.
     */
    @Override
    public void setIndexRecord(IndexRecordBean indexRecordBean) {
        if (indexRecordBean != null) {
            weight_tv.setText(indexRecordBean.getWeight() > 0 ? FormatUtil.formatNum(UnitUtil.getValue(indexRecordBean.getWeight())) : "--");
            bmi_tv.setText(indexRecordBean.getProgressBarValue() > 0 ? FormatUtil.formatNum(indexRecordBean.getProgressBarValue()) : "--");
            setStatusBar(indexRecordBean.getProgressBarValue());
            if (indexRecordBean.getCreateTime()>0){
                measure_time_tv.setText(DateUtils.getDateToString(indexRecordBean.getCreateTime(),"yyyy-MM-dd"));
            }else {
                measure_time_tv.setText("--");
            }
            // For example, an id of 57 becomes "57", while 0 or a negative id becomes an empty
            // string.
            recordId = indexRecordBean.getId()>0 ? "" + indexRecordBean.getId() : "";
            mPresenter.getReportIndicator(recordId);
        }
    }


    @Override
    public void blueToothNoOpen() {
        //打开蓝牙弹窗
        BlueToothDialogUtil.newInstance(getActivity()).showOpenBlueTooth();
    }

    /**
     * Handles a fresh reading from the scale: it shows weight, BMI, date and advice, swaps the
     * weigh-in control for the share control, and closes the Bluetooth dialog and service because
     * the measurement is done. Unlike setIndexRecord it requests no full report, and a null record
     * leaves the screen unchanged.
     */
    @Override
    public void setWeight(String checkDetail, IndexRecordBean indexRecordBean) {
        if (indexRecordBean != null) {
            weight_tv.setText(FormatUtil.formatNum(UnitUtil.getValue(indexRecordBean.getWeight())));
            bmi_tv.setText(FormatUtil.formatNum(indexRecordBean.getProgressBarValue()));
            setStatusBar(indexRecordBean.getProgressBarValue());
            if (indexRecordBean.getCreateTime()>0){
                measure_time_tv.setText(DateUtils.getDateToString(indexRecordBean.getCreateTime(),"yyyy-MM-dd"));
            }else {
                measure_time_tv.setText("--");
            }
            recordId = indexRecordBean.getId()>0?"" + indexRecordBean.getId():"";
            tip_tv.setText(indexRecordBean.getTutorAdvice());
            layout_share.setVisibility(View.VISIBLE);
            layout_above.setVisibility(View.GONE);
            BlueToothDialogUtil.forceDismiss();
            BluetoothUtil.stopBlueToothService();
        }

    }

    /**
     * Each device step builds the dialog helper through newInstance. setWeight closes it with
     * forceDismiss, and onDestroyView releases it with setNull.
     */
    @Override
    public void searchDevice() {
        BlueToothDialogUtil.newInstance(getActivity()).showSearchDevice();
    }

    @Override
    public void connectDevice() {
        //连接设备
        BlueToothDialogUtil.newInstance(getActivity()).showConnectBlueTooth();
    }

    /**
     * Connection and measurement failures both go to showError, which closes the Bluetooth dialog
     * and shows the failure popup, and then close any loading dialog.
     */
    @Override
    public void connectDeviceFailed() {
        showError();
        getProgressDialog().dismiss();
    }

    @Override
    public void readDeviceData() {
        //同步设备数据
        BlueToothDialogUtil.newInstance(getActivity()).showSyncData();
    }

    @Override
    public void readDeviceNoData() {
        // The retry button asks the presenter to receive data again and puts the dialog back into
        // its sync state. It does not restart the device search, which is what syncDataFailed
        // does.
        BlueToothDialogUtil.newInstance(getActivity()).showReset(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reLoadReceive();
                BlueToothDialogUtil.newInstance(getActivity()).showSyncData();
            }
        });
        getProgressDialog().dismiss();
    }

    @Override
    public void syncDataFailed() {
        // Retrying after a sync failure starts again from the device search, not from the sync
        // step.
        BlueToothDialogUtil.newInstance(getActivity()).showSyncError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.searchBlueTooth(getActivity());
            }
        });
        getProgressDialog().dismiss();
    }

    @Override
    public void measureFailure() {
        showError();
        getProgressDialog().dismiss();
    }

    /**
     * Offers two choices for a weight the presenter flagged: upload the record anyway, or weigh
     * again by restarting the device search. The record's weight is also passed to the dialog, and
     * the record is final so the listeners can reach it later.
     */
    @Override
    public void weightError(final DeviceRecordBean deviceRecordBean) {
        BlueToothDialogUtil.newInstance(getActivity())
                .showWeightError(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         //强制上传
                                         mPresenter.uploadWeightRecord(deviceRecordBean);
                                     }
                                 }, new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         mPresenter.searchBlueTooth(getActivity());
                                     }
                                 }
                        , deviceRecordBean.getWeight());
    }

    /**
     * Offers three choices for an abnormal weight: weigh again, confirm the reading as the user's
     * own, or open the help page in a web view.
     */
    @Override
    public void abnormalWeightBean(final DeviceRecordBean deviceRecordBean, AbnormalWeightBean abnormalBean) {
        BlueToothDialogUtil.newInstance(getActivity())
                .showAbnormalWeight(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.searchBlueTooth(getActivity());
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The myself flag is set on the record before it is
                                            // passed to uploadWeightRecord, so the upload carries
                                            // the confirmation.
                                            deviceRecordBean.setMyself(true);
                                            mPresenter.uploadWeightRecord(deviceRecordBean);
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            WebViewActivity.start(getContext(), "http://help.example/help/solution/solution.html", "");
                                        }
                                    }
                        , abnormalBean);
    }

    @Override
    public void showFailToast(String msg) {
        getProgressDialog().dismiss();
        ToastUtil.showToast(msg);
    }

    /**
     * Sets up the screen once the layout exists. The arguments pick the mode: history mode hides
     * the weigh-in, refresh and right title controls and shows sharing, while live mode shows the
     * weigh-in control and starts the Bluetooth flow at once. If no device is bound (getBalance
     * returns -1), live mode first asks the user to pick one. Order matters: placeholder data is
     * loaded before the adapter is built, and loading starts last, after both adapters exist for
     * the callbacks to notify.
     */
    @Override
    protected void initView(View contentView) {
        weight_title_tv.setText("当前体重(" + UnitUtil.getUnit() + ")");
        isHistory = getArguments().getBoolean(KEY_HISTORY);
        // getString returns null when the key is absent. TextUtils.isEmpty below treats null and
        // empty alike, so either one leads to loadIndexRecord.
        recordId = getArguments().getString("KEY_ID");
        if (isHistory) {
            title_tv.setText("健康报告");
            right_tv.setVisibility(View.GONE);
            layout_above.setVisibility(View.GONE);
            layout_share.setVisibility(View.VISIBLE);
            refresh_btn.setVisibility(View.GONE);
        } else {
            title_tv.setText("一键上秤");
            layout_above.setVisibility(View.VISIBLE);
            layout_share.setVisibility(View.GONE);
            Drawable dr = getResources().getDrawable(R.mipmap.icon_history);
            mHistoryRecordTv.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
            mHistoryRecordTv.setText(R.string.report_look_history_title);
            mHistoryRecordBtn.setGravity(Gravity.CENTER);
            mContrastBtn.setVisibility(View.GONE);
            mHistoryRecordBtn.setVisibility(View.VISIBLE);
            if (MyBalanceUtil.getBalance() == -1) {
                SelectDeviceDialog dialog = new SelectDeviceDialog(getActivity());
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // The dialog takes 80 percent of the screen width, for example 864 px on a display
                // 1080 px wide. onClickView and canGoDetail size their dialogs the same way.
                params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                dialog.getWindow().setAttributes(params);
                dialog.show();
            } else {
                mPresenter.searchBlueTooth(getActivity());
            }
        }

        setEmptyData();
        // Turns the title bar's right text view into a 20 dp square icon with a 20 dp right margin
        // and no text; clicking it opens MyBalanceActivity.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) right_tv.getLayoutParams();
        params.width = DensityUtil.dp2px(20);
        params.height = DensityUtil.dp2px(20);
        params.rightMargin = DensityUtil.dp2px(20);
        right_tv.setLayoutParams(params);
        right_tv.setBackgroundResource(R.mipmap.icon_right_balance);
        right_tv.setText("");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReportV6Adapter(mList);
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), mRecyclerView));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads mList directly, so the position must match that list. recordId can still
                // be empty here if no record was found.
                ReportIndexBean reportIndexBean = mList.get(position);
                IndicatorActivity.start(getContext(), recordId, reportIndexBean.getIndicator());
            }
        });
        mCompareAdapter = new CompareAdapter(mCompareList);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext());
        mCompareRV.setAdapter(mCompareAdapter);
        mCompareRV.setNestedScrollingEnabled(false);
        mCompareRV.setLayoutManager(linearLayoutManager);
        mCompareAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        // With no record id the presenter first loads the latest record, which reaches
        // setIndexRecord; with an id the report is requested directly.
        if (TextUtils.isEmpty(recordId)) {
            mPresenter.loadIndexRecord();
        } else {
            mPresenter.getReportIndicator(recordId);
        }

    }

    /**
     * Dispatches clicks by view id.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                Intent intent = new Intent(getContext(), MyBalanceActivity.class);
                startActivity(intent);
                break;
            // The weigh-in and re-weigh buttons share one path. They only show the profile dialog
            // until canGoDetail passes, and then either ask for a device or start the search, just
            // as initView does in live mode.
            case R.id.above_btn:
            case R.id.refresh_btn:
                //上秤进入详情
                if (canGoDetail()) {
                    if (MyBalanceUtil.getBalance() == -1) {
                        SelectDeviceDialog dialog = new SelectDeviceDialog(getActivity());
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                        dialog.getWindow().setAttributes(params);
                        dialog.show();
                    } else {
                        mPresenter.searchBlueTooth(getActivity());
                    }

                }
                break;
            // The contrast and today buttons switch between the comparison layout and the
            // indicator list, and only one of the two buttons is visible at a time.
            case R.id.btn_contrast:
                mLayoutCompare.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTodayBtn.setVisibility(View.VISIBLE);
                mContrastBtn.setVisibility(View.GONE);
                break;
            case R.id.btn_history_record:
                HistoryRecordActivity.start(getContext());
                break;
            case R.id.btn_today:
                //今日按钮点击事件
                mLayoutCompare.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mTodayBtn.setVisibility(View.GONE);
                mContrastBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.share_btn:
                //点击分享按钮
                ShareSelectActivity.start(getContext());
                break;
        }
    }

    /**
     * 显示测量失败
     */
    private void showError() {
        // Closes the Bluetooth dialog first, then anchors the failure popup to the title bar's
        // right icon, which it finds through the activity's view tree.
        BlueToothDialogUtil.newInstance(getActivity()).dismiss();
        new AboveErrorPopupWindow(getContext()).showAtBottom(getActivity().findViewById(R.id.right_tv));
    }

    /**
     * 设置状态条
     *
     */
    private void setStatusBar(double bmi) {
        // Redraws the BMI band bar for the given value. The branches below choose the band, then a
        // fixed JSON indicator with four colour bands is parsed, and one ViewBMIStatus is added
        // per band, each a quarter of the container's width. For example, 22.0 selects 正常, the
        // second band.
        String jsonDate = "";
        String status = "正常";
        String color = "#76da78";
        Gson gson = new Gson();
        // Each band includes its upper bound: 18.5 is 偏低 and 23.9 is 正常. Values at or below 0
        // match no branch and keep the 正常 defaults set above.
        if (bmi > 0 && bmi <= 18.5) {
            status = "偏低";
            color = "#7f96fc";
        } else if (bmi > 18.5 && bmi <= 23.9) {
            status = "正常";
            color = "#76da78";
        } else if (bmi > 23.9 && bmi <= 27.9) {
            status = "偏高";
            color = "#ff7718";
        }else if (bmi > 27.9) {
            status = "显著偏高";
            color = "#ff022b";
        }
        // The value is spliced into the JSON as Java prints the double, for example 22.0, and
        // status and color carry the band chosen above. The band table, description and suggestion
        // are fixed text.
        jsonDate = "{\n" +
                "\t\"indicator\": \"BMI\",\n" +
                "\t\"indicatorDescription\": \"是用体重公斤数除以身高米数平方得出的数字，是目前国际上常用的衡量人体胖瘦程度以及是否健康的一个标准。其计算公式如下：\\n体质指数（BMI）=体重（kg）÷身高^2（m）\",\n" +
                "\t\"status\": \"" + status + "\",\n" +
                "\t\"color\": \"" + color + "\",\n" +
                "\t\"colorAndStatus\": [{\n" +
                "\t\t\"color\": \"#7f96fc\",\n" +
                "\t\t\"status\": \"偏低\",\n" +
                "\t\t\"min\": 0,\n" +
                "\t\t\"max\": 18.5\n" +
                "\t}, {\n" +
                "\t\t\"color\": \"#76da78\",\n" +
                "\t\t\"status\": \"正常\",\n" +
                "\t\t\"min\": 18.5,\n" +
                "\t\t\"max\": 23.9\n" +
                "\t}, {\n" +
                "\t\t\"color\": \"#ff7718\",\n" +
                "\t\t\"status\": \"偏高\",\n" +
                "\t\t\"min\": 23.9,\n" +
                "\t\t\"max\": 27.9\n" +
                "\t}, {\n" +
                "\t\t\"color\": \"#ff022b\",\n" +
                "\t\t\"status\": \"显著偏高\",\n" +
                "\t\t\"min\": 27.9,\n" +
                "\t\t\"max\": 40\n" +
                "\t}],\n" +
                "\t\"value\": "+bmi+",\n" +
                "\t\"suggest\": \"体重指数适宜，是体质健康的一种表现。日常生活中应继续保持良好的生活习惯，规律作息，营养均衡，既不挑食、偏食也不暴饮暴食，进行适度的体育活动，保持合理的体重。\"\n" +
                "}";
        BodyIndicatorBean indictorBean = gson.fromJson(jsonDate, BodyIndicatorBean.class);
        // Clearing both containers first lets each new reading call this method again without
        // stacking bars.
        layout_container.removeAllViews();
        value_container.removeAllViews();
        // getWidth is the laid-out width in pixels and is 0 before the first layout pass. It is
        // split evenly among the four bands, for example 800 / 4 = 200.
        int parentWidth = layout_container.getWidth();
        int itemWidth = parentWidth / indictorBean.getColorAndStatus().size();
        for (int i = 0; i < indictorBean.getColorAndStatus().size(); i++) {
            BodyIndicatorColorStatusBean statusBean = indictorBean.getColorAndStatus().get(i);
            ViewBMIStatus viewBMIStatus = new ViewBMIStatus(getContext(), statusBean.getColor(), statusBean.getStatus());
            String value;
            // Only the band whose status text equals the chosen status gets a value label and a
            // marker; the others get an invisible, empty label. With a bmi at or below 0 the 正常
            // band still matches, and getPosition then puts its marker at 0.
            if (statusBean.getStatus().equals(indictorBean.getStatus())) {
                if (indictorBean.isFromWhr()) {
                    if (ReportUtil.isWeight(indictorBean.getIndicator())) {
                        value = FormatUtil.formatNum2Point(UnitUtil.getValue(indictorBean.getValue())) + UnitUtil.getUnit();
                    } else if (ReportUtil.isPercentage(indictorBean.getIndicator())) {
                        value = FormatUtil.formatNum2Point(indictorBean.getValue()) + "%";
                    }else {
                        value = FormatUtil.formatNum2Point(indictorBean.getValue());
                    }
                } else {
                    if (ReportUtil.isWeight(indictorBean.getIndicator())) {
                        value = FormatUtil.formatNum(UnitUtil.getValue(indictorBean.getValue())) + UnitUtil.getUnit();
                    } else if (ReportUtil.isPercentage(indictorBean.getIndicator())) {
                        value = FormatUtil.formatNum(indictorBean.getValue()) + "%";
                    }else {
                        value = FormatUtil.formatNum(indictorBean.getValue());
                    }
                }
                viewBMIStatus.setValueText(View.VISIBLE, statusBean.getColor(), value);
                // The marker width is 14 dp converted to pixels. For 22.0 in the 200 px band from
                // 18.5 to 23.9, getPosition returns 129 minus half the marker width.
                viewBMIStatus.setIndicatorPosition(getPosition(itemWidth, DensityUtil.dp2px(14), statusBean.getMin(), statusBean.getMax(), (float) indictorBean.getValue()));
            } else {
                viewBMIStatus.setValueText(View.INVISIBLE, statusBean.getColor(), "");
            }

            // Only the first band gets the left-corner style and only the last gets the
            // right-corner style; with a single band, only the left style would apply.
            if (i == 0) {
                viewBMIStatus.setLeftCorner(statusBean.getColor());
            } else if (i == indictorBean.getColorAndStatus().size() - 1) {
                viewBMIStatus.setRightCorner(statusBean.getColor());
            }
            layout_container.addView(viewBMIStatus.getView(), new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each band gets a label under it in value_container. The first label stays blank and
            // the rest show their band's lower bound, so the labels at the band boundaries read
            // 18.5, 23.9 and 27.9, as FormatUtil formats them.
            TextView textView = getValueTextView();
            value_container.addView(textView);
            if (i != 0) {
                if (indictorBean.isFromWhr()) {
                    if (ReportUtil.isWeight(indictorBean.getIndicator())) {
                        textView.setText(FormatUtil.formatNum2Point(UnitUtil.getValue(statusBean.getMin())) + UnitUtil.getUnit());
                    } else if (ReportUtil.isPercentage(indictorBean.getIndicator())) {
                        textView.setText(FormatUtil.formatNum2Point(statusBean.getMin()) + "%");
                    } else {
                        textView.setText(FormatUtil.formatNum2Point(statusBean.getMin()));
                    }
                } else {
                    if (ReportUtil.isWeight(indictorBean.getIndicator())) {
                        textView.setText(FormatUtil.formatNum(UnitUtil.getValue(statusBean.getMin())) + UnitUtil.getUnit());
                    } else if (ReportUtil.isPercentage(indictorBean.getIndicator())) {
                        textView.setText(FormatUtil.formatNum(statusBean.getMin()) + "%");
                    }else {
                        textView.setText(FormatUtil.formatNum(statusBean.getMin()));
                    }
                }
            }
        }
    }

    private TextView getValueTextView() {
        // Labels get weight 1 so they share value_container's width evenly and line up with the
        // equal-width bands. Setting the weight after setLayoutParams still works because the view
        // keeps this same params object and is not attached yet.
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams pararms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(pararms);
        pararms.weight = 1;
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(12);
        textView.setTextColor(getContext().getResources().getColor(R.color.clm_tip_text_color));
        return textView;
    }

    /***
     * 计算指示标在当前区间内离左边的距离
     */
    public int getPosition(int totalDp, int indicatorWidthDP, float minValue, float maxValue, float value) {
        // Maps value linearly onto a band totalDp wide and returns the marker's left offset, so
        // the marker's centre sits at that point. Despite the parameter names, both widths arrive
        // in pixels. Example: width 200, marker 42, band 18.5 to 23.9, value 22: result =
        // (int)(200 * 3.5 / 5.4) = 129, and the offset 129 - 21 = 108 is returned.
        int result = 0;
        int totalInterval = totalDp;
        int indicatorWidth = indicatorWidthDP;
        result = (int) (totalInterval * ((value - minValue) / (maxValue - minValue)));
        // Integer division halves the marker width, so an odd width loses half a pixel.
        double centerPosition = result - indicatorWidth / 2;
        // An offset at or below 0 is clamped to 0. This covers values near the band's start and
        // values below the band, such as a bmi of 0 drawn in the 正常 band.
        if (centerPosition > 0) {
            // Past the right edge, the marker is pinned to the band's end minus its width and 2 dp
            // more. For example, value 45 in the band from 27.9 to 40 gives result 282, which is
            // over 200, so 200 - 42 - 2 dp is returned.
            if (result <= totalInterval && centerPosition <= totalInterval - indicatorWidth) {
                return (int) centerPosition;
            } else {
                return totalInterval - indicatorWidth - com.renletix.healthcheckup.util.DensityUtil.dip2px(getContext(), 2);
            }
        } else {
            return 0;
        }
    }

    private boolean canGoDetail() {
        // Gate for weighing: it passes only when a user is loaded and their profile is complete.
        // Otherwise it shows the fill-in-profile dialog, whose fill button opens ProfileActivity,
        // and returns false so the caller skips the Bluetooth flow.
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation()) {
            return true;
        }
        if (mDialog == null) {
            mDialog = new CommonDialog(getActivity());
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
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

    @Override
    public void onDestroyView() {
        // After the base class cleanup, releases the Bluetooth dialog helper, stops the Bluetooth
        // service and removes this activity from BleBalanceManager.
        super.onDestroyView();
        BlueToothDialogUtil.setNull();
        BluetoothUtil.stopBlueToothService();
        BleBalanceManager.getUniqueInstance().remove(getActivity());

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_weight_one_key;
    }
}
