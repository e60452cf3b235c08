/*
 * Runs the animated tutor matching screen. initView sets the title, asks the presenter for
 * matching data and makes the radar view a square as wide as the screen. When data arrives with at
 * least one avatar, the avatars are copied and a Timer fires every 5 seconds, after an initial
 * 5-second delay; each tick posts message 1 to the handler, which on the first two ticks refills
 * the radar and on the third opens the recommended tutor and closes this screen. Empty or missing
 * data shows a toast and closes at once. onDestroyView stops the timer and drops pending messages.
 */
package com.renletix.healthcheckup.module.tutor.radar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.RadarInfoModel;
import com.renletix.healthcheckup.bean.TutorDetailBean;
import com.renletix.healthcheckup.module.tutor.detail.TutorSearchActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.radar.RadarViewGroup;
import com.renletix.healthcheckup.view.rippleview.RippleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MatchingTutorFragment extends ClmFragment<MatchingTutorContract.Presenter> implements MatchingTutorContract.View {
    RippleView mRippleView;
    RadarViewGroup mRadarViewGroup;
    TutorDetailBean mTutorDetailBean;
    TextView tv_title;

    public static MatchingTutorFragment newInstance() {
        Bundle bundle = new Bundle();
        MatchingTutorFragment fragment = new MatchingTutorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Avatar entries from the last result, passed to the radar on each refresh tick.
     */
    List<String> mList = new ArrayList<>();
    Timer timer;
    TimerTask timerTask;
    /**
     * Timer ticks run on a background thread, so they only post a message; view work happens in
     * this handler on the thread that created the fragment.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // after two radar refreshes, open the recommended tutor
                if (count == 2 && !getActivity().isFinishing()) {
                    TutorSearchActivity.start(getContext(), mTutorDetailBean.getId(), mTutorDetailBean);
                    finishActivity();
                } else {
                    mRadarViewGroup.setDatas(mList);
                    count++;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void showLoading(int id) {

    }

    /**
     * Counts radar refreshes: ticks at 5 s and 10 s raise it to 1 and then 2, and the tick at 15 s
     * sees 2 and opens the tutor screen.
     */
    int count = 0;

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String message) {

    }

    @Override
    public void setFocusListCallBack(RadarInfoModel bean) {
        // Any missing level (bean, info, avatar list) or an empty list ends the screen without
        // starting the timer.
        if (bean == null || bean.getInfo() == null || bean.getInfo().getAvatars() == null
                || bean.getInfo().getAvatars().isEmpty()) {
            ToastUtils.showShort("没有匹配到合适的导师");
            finishActivity();
            return;
        }
        mList.clear();
        mList.addAll(bean.getInfo().getAvatars());
        if (timer == null)
            timer = new Timer();
        if (timerTask == null)
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        // The first tick comes 5000 ms after scheduling and then one every 5000 ms until
        // cancelled.
        timer.schedule(timerTask, 5000, 5000);
        // The recommended tutor is stored here and read only on the third tick.
        mTutorDetailBean = bean.getInfo().getRecommendTutor();
    }


    @Override
    protected void initView(View view) {
        tv_title.setText("匹配导师");

        if (mPresenter != null)
            mPresenter.getFocusList();

        // Screen width is used for both dimensions, which makes the radar area square.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
        mRadarViewGroup.setLayoutParams(lp);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor_matching;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing queued messages stops a tick that was already posted from touching views after
        // they are gone.
        if (handler != null) {
            handler.removeMessages(1);
        }

        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public void clear() {

    }

    /**
     * Only the title bar's back icon is handled; it closes the hosting activity.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

}
