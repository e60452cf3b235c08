/*
 * Lets the user pick one of five ketone levels and a test time, then hands both to the presenter
 * for saving. The binding class fills the view fields and routes every click into onViewClick.
 * Tapping a level tile redraws all five frames and stores that tile's index, 0 to 4, in
 * testStatues. The add button joins today's date with the time shown in mTimeTv to get epoch
 * millis. The presenter writes a picked time back through setCallBackTime, and on success
 * saveSuccess posts a refresh event and closes the screen.
 */
package com.renletix.healthcheckup.module.home.ketone.add;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.ketone.util.KeToneUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.RxBusUtil;

/**
 * Save Ketone Screen
 */

public class AddKetoneFragment extends ClmFragment<AddKetoneContract.Presenter> implements
                                                                                 AddKetoneContract.View {
    TextView mTitleTv;

    /**
     * Five selectable level tiles, filled and click-wired by AddKetoneFragment_ViewBinding and set
     * back to null by its unbind, so they must not be used outside that window.
     */
    LinearLayout one_layout;
    LinearLayout two_layout;
    LinearLayout three_layout;
    LinearLayout four_layout;
    LinearLayout five_layout;

    /**
     * Colour swatches inside the tiles, painted in initView from KeToneUtil.KeToneColors entries 0
     * to 4 in the same order as the tiles.
     */
    View one_view;
    View two_view;
    View three_view;
    View four_view;
    View five_view;

    TextView mTimeTv;
    TextView mDateTv;

    /**
     * testTime is only set when the add button is pressed; testStatues starts at 0, the first
     * tile's index, so saving without tapping a tile sends 0.
     */
    private long testTime = 0;
    private int testStatues = 0;

    public static AddKetoneFragment newInstance() {
        Bundle args = new Bundle();
        AddKetoneFragment fragment = new AddKetoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int resourceMessageId) {
        getProgressDialog(resourceMessageId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }


    @Override
    public void saveSuccess(boolean isSuccess) {
        // A false result does nothing here; on failure AddKetonePresenter shows the server message
        // itself and the screen stays open.
        if(isSuccess){
            ToastUtils.showShort("添加成功");
            // Posts true under the "REFRESH_KETONE" tag before closing, so subscribers to that tag
            // can reload the ketone data.
            RxBusUtil.getInstance().post("REFRESH_KETONE", true);
            finishActivity();
        }
    }

    @Override
    public void setCallBackTime(String displayTime) {
        // The picked text is later parsed with the pattern HH:mm when the add button is pressed,
        // so it must keep that format.
        mTimeTv.setText(displayTime);
    }

    /*
     * 初始化界面
     * */
    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.ketone_manage_top_title);
        // Both labels start from the current clock. The date label is never updated afterwards,
        // and saving always uses today's date.
        mTimeTv.setText(DateUtils.getDateToString(System.currentTimeMillis(), "HH:mm"));
        mDateTv.setText(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy/MM/dd"));

        // Colour indices 0 to 4 match the level indices that setButtonBackGround stores for tiles
        // one to five.
        one_view.setBackgroundColor(Color.parseColor(KeToneUtil.KeToneColors[0]));
        two_view.setBackgroundColor(Color.parseColor(KeToneUtil.KeToneColors[1]));
        three_view.setBackgroundColor(Color.parseColor(KeToneUtil.KeToneColors[2]));
        four_view.setBackgroundColor(Color.parseColor(KeToneUtil.KeToneColors[3]));
        five_view.setBackgroundColor(Color.parseColor(KeToneUtil.KeToneColors[4]));
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_save_ketone;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_add:
                // For example, if the time label reads 08:30, dateSerStr becomes today's
                // yyyy-MM-dd date plus " 08:30", which is parsed back into epoch millis for the
                // save.
                String day = DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                String dateSerStr = day + " "+ mTimeTv.getText().toString();
                testTime = DateUtils.getStringToDate(dateSerStr,"yyyy-MM-dd HH:mm");

                // testStatues holds the index of the tile tapped last, or 0 if none was tapped.
                mPresenter.saveKetone(testTime,testStatues);
                break;
            case R.id.btn_test_time:
                // The current label text is passed so the picker can open at the shown time; the
                // child fragment manager ties the dialog to this fragment.
                mPresenter.selectTime(getChildFragmentManager(), mTimeTv.getText().toString());
                break;
            case R.id.one_layout:
            case R.id.two_layout:
            case R.id.three_layout:
            case R.id.four_layout:
            case R.id.five_layout:
                // All five tile ids share one handler that maps the tapped id to its level.
                setButtonBackGround(view.getId());
                break;
        }
    }

    /**
     * Resets every tile to the plain frame before highlighting the tapped one, so exactly one tile
     * is green after any tap; one to five map to levels 0 to 4.
     */
    private void setButtonBackGround(int id) {
        one_layout.setBackgroundResource(R.drawable.shape_ketone_frame);
        two_layout.setBackgroundResource(R.drawable.shape_ketone_frame);
        three_layout.setBackgroundResource(R.drawable.shape_ketone_frame);
        four_layout.setBackgroundResource(R.drawable.shape_ketone_frame);
        five_layout.setBackgroundResource(R.drawable.shape_ketone_frame);
        switch (id) {
            case R.id.one_layout:
                one_layout.setBackgroundResource(R.drawable.shape_ketone_green_frame);
                testStatues = 0;
                break;
            case R.id.two_layout:
                two_layout.setBackgroundResource(R.drawable.shape_ketone_green_frame);
                testStatues = 1;
                break;
            case R.id.three_layout:
                three_layout.setBackgroundResource(R.drawable.shape_ketone_green_frame);
                testStatues = 2;
                break;
            case R.id.four_layout:
                four_layout.setBackgroundResource(R.drawable.shape_ketone_green_frame);
                testStatues = 3;
                break;
            case R.id.five_layout:
                five_layout.setBackgroundResource(R.drawable.shape_ketone_green_frame);
                testStatues = 4;
                break;
        }
    }
}
