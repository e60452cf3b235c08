/*
 * Shows today's step count with derived distance and calorie figures, kept current by polling a
 * step-counting service. initView starts and binds TodayStepService. Once connected, it reads the
 * count, draws it, and starts a Handler loop that re-reads the count every 500 ms and redraws only
 * when it changes. mStepSum is the state shared by the connection callback, the loop and
 * updateStepCount. onDestroyView stops the loop and unbinds. The buttons open the record screen,
 * close the activity or open a help page.
 */
package com.renletix.healthcheckup.module.home.sport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.SportStepJsonUtils;
import com.today.step.lib.TodayStepService;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.sport.record.SportRecordActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

public class SportStepFragment extends ClmFragment<SportStepContract.Presenter> implements SportStepContract.View {

    @BindView(R.id.today_step_number_tv)
    TextView today_step_number_tv;

    @BindView(R.id.step_date_tv)
    TextView step_date_tv;
    @BindView(R.id.step_tv)
    TextView step_tv;
    @BindView(R.id.mileage_tv)
    TextView mileage_tv;

    @BindView(R.id.calorie_tv)
    TextView calorie_tv;
    /**
     * Delay in milliseconds between two reads of the refresh loop.
     */
    private long TIME_INTERVAL_REFRESH = 500;
    /**
     * The Handler(Callback) constructor takes the looper of the thread that creates the fragment,
     * the main thread here, so handleMessage may update views directly.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Message code of the refresh loop; onDestroyView removes pending messages with this same
     * code.
     */
    private static final int REFRESH_STEP_WHAT = 0;

    /**
     * 接口
     */
    private ISportStepInterface iSportStepInterface;
    /**
     * Kept so onDestroyView can unbind the same connection; null means nothing is bound.
     */
    private ServiceConnection mConnection;

    /**
     * 已经走的步数
     */
    private int mStepSum;

    /**
     * Arguments are set as an empty bundle, so getArguments is non-null for fragments made here.
     */
    public static SportStepFragment newInstance() {
        Bundle args = new Bundle();
        SportStepFragment fragment = new SportStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Starting the service as well as binding it keeps it running as a started service after
        // this fragment unbinds.
        Intent intent = new Intent(this.getActivity(), TodayStepService.class);
        getActivity().startService(intent);

        //绑定服务回调
        getActivity().bindService(intent, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //获得远程服务
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);

                // The first read and draw happen inside this block. A RemoteException skips the
                // draw, but the refresh loop below still starts.
                try {

                    //获取当前步数
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();

                    DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                //定时刷新步数
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);


        // The date label is filled right away and does not wait for the service connection.
        step_date_tv.setText(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));

    }

    /**
     * Handles one refresh tick and always reschedules the next tick, whether or not the service is
     * connected. The loop therefore runs until onDestroyView removes the pending message.
     */
    class TodayStepCounterCall implements Handler.Callback{

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case REFRESH_STEP_WHAT:{
                    if(null != iSportStepInterface){
                        int step = 0;
                        try {
                            // If this read throws, step stays 0 and goes through the same
                            // comparison as a real reading.
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                        //步数变化时才更新
                        if(mStepSum != step){
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    //每隔500毫秒获取一次计步数据刷新UI
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_sport_step;
    }

    /**
     * 更新步数
     */
    private void updateStepCount() {
        //步数
        Log.d("sulk", "updateStepCount : " + mStepSum);
        // Both step views show the same value, built as a string from mStepSum.
        today_step_number_tv.setText("" + mStepSum);
        step_tv.setText("" + mStepSum);
        //里程
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.getHeight() > 0) {
            // Height is divided by 100 before the library call, e.g. 170 becomes 1.7f. A null sex
            // is passed as false.
            float height = HTApp.mUserInfo.getHeight() / 100f;
            mileage_tv.setText(SportStepJsonUtils.getDistanceByStep(mStepSum,
                    HTApp.mUserInfo.getSex() == null ? false : HTApp.mUserInfo.getSex(), height));
        } else {
            // With no user info or a height that is not positive, the step-only overload is used.
            mileage_tv.setText(SportStepJsonUtils.getDistanceByStep(mStepSum));
        }
        //卡路里消耗
        double weight;
        // Weight falls back to 60.0 whenever HTApp.weight is not positive, e.g. 0 gives 60.0.
        if (HTApp.weight > 0) {
            weight = HTApp.weight;
        } else {
            weight = 60.0d;
        }
        // The same height check picks the calorie overload. The weight worked out above is only
        // used in the height branch; the fallback takes steps alone.
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.getHeight() > 0) {
            float height = HTApp.mUserInfo.getHeight() / 100f;
            calorie_tv.setText(SportStepJsonUtils.getCalorieByStep(mStepSum, weight,
                    HTApp.mUserInfo.getSex() == null ? false : HTApp.mUserInfo.getSex(), height));
        } else {
            calorie_tv.setText(SportStepJsonUtils.getCalorieByStep(mStepSum));
        }
    }

    @Override
    public void showLoading(int msgResId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed first so no further redraw is queued. Clearing the interface
        // afterwards makes any tick that still runs skip the read.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        if (mConnection != null) {
            getActivity().unbindService(mConnection);
            mConnection = null;
        }
        iSportStepInterface = null;
        super.onDestroyView();
    }

    /**
     * Butter Knife routes all three buttons here through the generated binding.
     */
    @OnClick({R.id.record_btn, R.id.btn_back, R.id.btn_help})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.record_btn:
                SportRecordActivity.start(getContext());
                break;
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.btn_help:
                // Opens the fixed help page in the in-app web view with a fixed title.
                WebViewActivity.start(getContext(), "http://app.example/help/sports/help3.html", "帮助");
                break;
        }
    }


}
