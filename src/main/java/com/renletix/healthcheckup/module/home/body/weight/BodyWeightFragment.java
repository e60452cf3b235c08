/*
 * Lets the user pick a body weight on two wheels, one for the whole part and one for tenths. It
 * sets the date label to today and preselects the wheels from mCurrentWeight. When the user taps
 * next, it joins the two selected strings into a number and passes it to the presenter. On a
 * non-null result it shows a toast, posts a "modify_profile" event, opens the one-key weight
 * screen with the returned record id and closes itself.
 */
package com.renletix.healthcheckup.module.home.body.weight;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BodyWeightModel;
import com.renletix.healthcheckup.module.home.uitl.WeightUtil;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class BodyWeightFragment extends ClmFragment<BodyWeightContract.Presenter> implements BodyWeightContract.View {

    TextView mTitleTv;
    TextView mCurrentDateTv;
    LoopView mOneWheelView;
    LoopView mTwoWheelView;
    TextView mUnitTv;

    /**
     * Item lists for the two wheels; onViewClick reads the selected entries back from these same
     * lists by index, so they must stay exactly as passed to setItems.
     */
    private List<String> mOneList = new ArrayList<>();
    private List<String> mTwoList = new ArrayList<>();

    /**
     * Default weight used to preselect the wheels; only its text form is used, split at the
     * decimal point.
     */
    Double mCurrentWeight = 66.6;//体重

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_body_weight;
    }

    public static BodyWeightFragment newInstance() {
        Bundle args = new Bundle();
        BodyWeightFragment fragment = new BodyWeightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int msg) {
        getProgressDialog(msg).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(BodyWeightModel data) {
        // A null model is ignored: no toast is shown, no screen is opened and this screen stays
        // open.
        if(data!=null){
            ToastUtils.showShort("录入成功");
            RxBusUtil.getInstance().post("modify_profile", true);
            // The returned record id is turned into text by string concatenation before it is
            // passed on.
            WeightOnOneKeyActivity.start(getContext(),data.getId()+"",true);
            this.finishActivity();
        }

    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.body_weight_top_title);
        mCurrentDateTv.setText(DateUtils.getDateToString(System.currentTimeMillis(),"yyyy/MM/dd"));
        mOneWheelView.setItems(getOneList());
        mOneWheelView.setNotLoop();
        mTwoWheelView.setItems(getTwoList());
        mTwoWheelView.setNotLoop();
        // split takes a regular expression, so the dot must be escaped; for 66.6 this gives "66"
        // and "6".
        String[] weights = mCurrentWeight.toString().split("\\.");
        if(weights.length == 1){
            int position = getContainPosition(mOneList,weights[0]);
            Log.d("weight","======:"+position);
            mOneWheelView.setCurrentPosition(position);
        }else if(weights.length >1) {
            int position = getContainPosition(mOneList,weights[0]);
            int position2 = getContainPosition(mTwoList,weights[1]);
            Log.d("weight","======:"+position);
            Log.d("weight","======:"+position2);
            mOneWheelView.setCurrentPosition(position);
            mTwoWheelView.setCurrentPosition(position2);
        }
    }

    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_title_left:
                this.finishActivity();
                break;
            case R.id.next_btn:
                StringBuilder builder=new StringBuilder();
                // getSelectedItem gives an index into the list; joining, for example, "66" and
                // ".6" yields "66.6", which Double.valueOf then parses.
                builder.append(mOneList.get(mOneWheelView.getSelectedItem()));
                builder.append(mTwoList.get(mTwoWheelView.getSelectedItem()));
                if(!TextUtils.isEmpty(builder.toString())){
                    mPresenter.uploadWeightRecord(Double.valueOf(builder.toString()));
                }
                break;
        }
    }

    /**
     * Builds whole-number entries from WeightUtil.getMinWeight() up to 159 inclusive; for example,
     * a minimum of 30 gives 130 entries, "30" to "159".
     */
    private List<String> getOneList(){
        mOneList.clear();
        int startNum = WeightUtil.getMinWeight();
        for (int i =startNum;i<160;i++){
            mOneList.add(String.valueOf(i));
        }
        return mOneList;
    }

    /**
     * Always builds exactly ten entries, ".0" to ".9", so the index selected on this wheel equals
     * the tenths digit.
     */
    private List<String> getTwoList(){
        mTwoList.clear();
        for (int i =0;i<10;i++){
            mTwoList.add((".")+String.valueOf(i));
        }
        return mTwoList;
    }

    /**
     * Returns the index of the first entry that equals value once its dots are removed. It returns
     * 0 when the list or value is empty or when nothing matches, so an unmatched weight preselects
     * the first item.
     */
    private int getContainPosition(List<String> list, String value){
        if(list == null || list.isEmpty() || TextUtils.isEmpty(value)) return 0;
        int position = 0;
        for (int i =0;i<list.size();i++){
            if(value.equals(list.get(i).replace(".",""))){
                position =i;
                break;
            }
        }
        return position;
    }

    @Override
    public void reLoad() {

    }
}
