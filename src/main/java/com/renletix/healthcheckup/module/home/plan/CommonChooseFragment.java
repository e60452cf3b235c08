/*
 * Runs one step of a plan setup sequence, chosen by the status argument: current weight, target
 * weight or number of days. Two non-looping wheels give an integer part and a ".0" to ".9" decimal
 * part, and the next button joins their selected texts and stores the result in the shared
 * PlanUtil holder before starting the next step's activity. In the first step, the presenter's
 * measure lookup can preselect the wheels and lock them. The target step limits the integer wheel
 * to the stored current weight. The last step shows a dialog whose button saves the day count and
 * asks the presenter to upload; on success, PlanUtil clears the step activities each initView
 * registered.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.PlanMeasureModel;
import com.renletix.healthcheckup.module.home.plan.dialog.PlanDialog;
import com.renletix.healthcheckup.module.home.plan.util.PlanUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class CommonChooseFragment extends ClmFragment<CommonChooseContract.Presenter>
        implements CommonChooseContract.View {
    @BindView(R.id.tv_title)
    TextView mTitleTv;//标题Tv

    @BindView(R.id.current_title_tv)
    TextView mCurrentTitleTv;//标题Tv

    /**
     * Integer-part wheel; its items come from mOneList.
     */
    @BindView(R.id.oneWheelView)
    LoopView mOneWheelView;
    /**
     * Decimal-part wheel; its items come from mTwoList.
     */
    @BindView(R.id.twoWheelView)
    LoopView mTwoWheelView;
    @BindView(R.id.unit_tv)
    TextView mUnitTv;//单位

    @BindView(R.id.next_btn)
    Button mNextBtn;//下一步

    /**
     * Shown only when a measured weight locks the wheels; from then on, each of these views
     * consumes every touch it receives.
     */
    @BindView(R.id.viewOne)
    View mViewOne;//view one
    @BindView(R.id.viewTwo)
    View mViewTwo;//view two
    /**
     * Built on the first next press in the target-time step and reused on later presses.
     */
    private PlanDialog mDialog;//弹窗
    /**
     * Backing lists for the wheels. A wheel's selected index is used directly as an index into
     * these lists, so they must be filled before the next button is handled.
     */
    private List<String> mOneList = new ArrayList<>();
    private List<String> mTwoList = new ArrayList<>();

    public static final int CURRENT_WEIGHT = 0;//当前体重
    public static final int TARGET_WEIGHT = 1;//目标体重
    public static final int TARGET_TIME = 2;//目标时间

    /**
     * Read from the arguments in initView before the wheels are filled, because getOneList builds
     * its range from this value.
     */
    private int status = CURRENT_WEIGHT;

    /**
     * The step is stored in the arguments Bundle so that it survives recreation of the fragment.
     */
    public static CommonChooseFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        CommonChooseFragment fragment = new CommonChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_title_left, R.id.next_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left://返回
                finishActivity();
                break;
            case R.id.next_btn://下一步
                switch (status) {
                    case CURRENT_WEIGHT:
                        // Joins the two selections as text; for example, "70" at index 69 plus
                        // ".5" at index 5 gives "70.5".
                        String weight = mOneList.get(mOneWheelView.getSelectedItem()) + mTwoList.get(mTwoWheelView.getSelectedItem());
                        PlanUtil.newInstance().setOriginalWeight(weight);
                        CommonChooseActivity.start(getContext(), TARGET_WEIGHT);
                        break;
                    case TARGET_WEIGHT:
                        String targetWeight = mOneList.get(mOneWheelView.getSelectedItem()) + mTwoList.get(mTwoWheelView.getSelectedItem());
                        PlanUtil.newInstance().setTargetWeight(targetWeight);
                        // PlanUtil decides whether the target is acceptable. When it is not, the
                        // user stays on this step and sees a toast.
                        if (PlanUtil.newInstance().canNext()) {
                            CommonChooseActivity.start(getContext(), TARGET_TIME);
                        } else {
                            ToastUtil.showToast("不能超出当前体重范围!");
                        }

                        break;
                    case TARGET_TIME:
                        // The listener reads the wheel when the button is clicked, so the dialog
                        // can be built once and still pick up the current selection.
                        if (mDialog == null) {
                            mDialog = new PlanDialog(getActivity());
                            mDialog.showOneButton();
                            mDialog.setContent(getString(R.string.plan_make_success_dialog));
                            mDialog.setFillButtonText(R.string.ok);
                            WindowManager.LayoutParams params =
                                    mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                            //设置对话框宽度
                            params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                            mDialog.getWindow().setAttributes(params);
                            mDialog.setFillClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the integer wheel is read here because the decimal
                                    // wheel is hidden in this step, so the value is plain, like
                                    // "30".
                                    String day = mOneList.get(mOneWheelView.getSelectedItem());
                                    PlanUtil.newInstance().setUseDay(day);
                                    mPresenter.uploadPlan();
                                }
                            });
                        }
                        mDialog.show();
                        break;
                }
                break;
        }
    }

    @Override
    protected void initView(View rootView) {
        // Registering the host activity lets the upload-success path clear all the step screens
        // together.
        PlanUtil.newInstance().addActivity(getActivity());
        // Must be read before getOneList below, which depends on it.
        status = getArguments().getInt("status");
        mTitleTv.setText(R.string.plan_top_title);
        mUnitTv.setText(UnitUtil.getUnit());
        mOneWheelView.setItems(getOneList());
        // Non-looping, so scrolling stops at the first and last items instead of wrapping around.
        mOneWheelView.setNotLoop();
        mTwoWheelView.setItems(getTwoList());
        mTwoWheelView.setNotLoop();
        switch (status) {
            case CURRENT_WEIGHT:
                // The result of this lookup arrives later in setMeasureCallBack.
                mPresenter.getIsMeasure();
                break;
            case TARGET_WEIGHT:
                mCurrentTitleTv.setText(R.string.plan_target_weight);
                // Preselects the stored current weight. Splitting on a literal dot turns "70.5"
                // into "70" and "5", which land on indexes 69 and 5; a value without a dot only
                // moves the integer wheel.
                if (!TextUtils.isEmpty(PlanUtil.newInstance().getOriginalWeight())) {
                    String[] strs = PlanUtil.newInstance().getOriginalWeight().split("\\.");
                    if (strs.length == 1) {
                        int pos = getContainPosition(mOneList, strs[0]);
                        Log.i("sulk", "======:" + pos);
                        mOneWheelView.setCurrentPosition(pos);
                    } else if (strs.length > 1) {
                        int pos = getContainPosition(mOneList, strs[0]);
                        int posT = getContainPosition(mTwoList, strs[1]);
                        Log.i("sulk", "======:" + pos);
                        Log.i("sulk", "======:" + posT);
                        mOneWheelView.setCurrentPosition(pos);
                        mTwoWheelView.setCurrentPosition(posT);
                    }
                }
                break;
            case TARGET_TIME:
                // Day counts are whole numbers, so the decimal wheel is hidden.
                mTwoWheelView.setVisibility(View.GONE);
                mCurrentTitleTv.setText(R.string.plan_target_time);
                mUnitTv.setText("天");
                mNextBtn.setText(R.string.plan_make_button_title);
                break;
        }
    }

    /**
     * Fills mOneList with the integers from start to end - 1. By default that is 1 to 299. In the
     * target step, end is the current weight's integer part plus one, so "70.5" gives 1 to 70. In
     * the time step, it is 7 to 90.
     */
    private List<String> getOneList() {
        mOneList.clear();
        int start = 1;
        int end = 300;
        switch (status) {
            case CURRENT_WEIGHT:

                break;
            case TARGET_WEIGHT:
                if (!TextUtils.isEmpty(PlanUtil.newInstance().getOriginalWeight())) {
                    String[] strings = PlanUtil.newInstance().getOriginalWeight().split("\\.");
                    try {
                        // The integer part is parsed through Double and cast to int. A parse
                        // failure is caught and leaves end at 300.
                        end = (int) Double.valueOf(strings[0]).doubleValue() + 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case TARGET_TIME:
                start = 7;
                end = 91;
                break;
        }


        for (int i = start; i < end; i++) {
            mOneList.add("" + i);
        }
        return mOneList;
    }

    /**
     * Each item carries a leading dot so that joining it with the integer text reads as a decimal,
     * like "70.5".
     */
    private List<String> getTwoList() {
        mTwoList.clear();
        for (int i = 0; i < 10; i++) {
            mTwoList.add("." + i);
        }
        return mTwoList;
    }

    @Override
    public void showLoading() {
        // Both loading methods use the base class's progress dialog, and the presenter calls them
        // around each request.
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setMeasureCallBack(PlanMeasureModel planMeasureModel) {
        // A null result leaves the wheels free to use.
        if (planMeasureModel == null) {
            return;
        }
        if (planMeasureModel.isMeasureStatus()) {
            mOneWheelView.setEnabled(false);
            mTwoWheelView.setEnabled(false);
            if (!TextUtils.isEmpty(planMeasureModel.getOriginWeight())) {
                Log.i("sulk", planMeasureModel.getOriginWeight());
                // Going through Double makes the text carry a decimal point, so 70 becomes "70.0".
                // A fraction with more than one digit, such as "25", matches no item and leaves
                // the decimal wheel at index 0.
                String weight = Double.valueOf(UnitUtil.getValue(planMeasureModel.getOriginWeight())).toString();
                String[] strs = weight.split("\\.");
                if (strs.length == 1) {
                    int pos = getContainPosition(mOneList, strs[0]);
                    Log.i("sulk", "======:" + pos);
                    mOneWheelView.setCurrentPosition(pos);
                } else if (strs.length > 1) {
                    int pos = getContainPosition(mOneList, strs[0]);
                    int posT = getContainPosition(mTwoList, strs[1]);
                    Log.i("sulk", "======:" + pos);
                    Log.i("sulk", "======:" + posT);
                    mOneWheelView.setCurrentPosition(pos);
                    mTwoWheelView.setCurrentPosition(posT);
                }
            }
            // Shows the touch-consuming views so the locked wheels cannot be scrolled.
            mViewOne.setVisibility(View.VISIBLE);
            mViewTwo.setVisibility(View.VISIBLE);
            mViewOne.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            mViewTwo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    @Override
    public void uploadPlanSuccess() {
        // Passes on to PlanUtil to clear the activities registered in initView.
        PlanUtil.newInstance().clearActivity();
    }

    /**
     * Compares each item with its dots removed so that "5" matches ".5". Returns the first
     * matching index, or 0 for empty input or no match, so unknown values show the first item.
     */
    private int getContainPosition(List<String> list, String str) {
        int position = 0;
        if (list == null || list.isEmpty() || TextUtils.isEmpty(str)) {
            return position;
        }
        for (int i = 0; i < list.size(); i++) {
            if (str.equals(list.get(i).replace(".", ""))) {
                return i;
            }
        }
        return position;
    }

    private float cmToM(int cm) {
        // The division is done in float, so 175 gives 1.75 rather than 1.
        return (float) cm / 100;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_common_choose;
    }
}
