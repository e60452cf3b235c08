/*
 * Displays one ketone test record and lets the user delete it. initView reads the record id from
 * the arguments and asks the presenter to load it. The presenter answers through showLoading,
 * hideLoading, setCallBack and deleteSuccess. Deleting goes through a confirmation dialog, and a
 * successful delete broadcasts a refresh event before closing the screen.
 */
package com.renletix.healthcheckup.module.home.ketone.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.KeToneDetailModel;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.home.ketone.util.KeToneUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

public class KeToneDetailFragment extends ClmFragment<KeToneDetailContract.Presenter> implements KeToneDetailContract.View {

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_ketone_detail;
    }

    public static final String KEY_ID = "KEY_ID";

    TextView mTitleTv;
    TextView mRightTv;
    TextView time_tv;
    TextView ketone_tv;
    TextView color_tv;

    /**
     * Record id from the arguments, set in initView and reused by the delete confirmation.
     */
    private long mID;


    public static KeToneDetailFragment newInstance(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong(KeToneDetailFragment.KEY_ID,id);
        KeToneDetailFragment fragment = new KeToneDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int string) {
        getProgressDialog(string).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(KeToneDetailModel keToneDetailModel) {
        // A null model leaves the views untouched. testStatus indexes both KeToneUtil tables, so
        // it must lie in 0 to 4; status 2, for example, shows "++" with the third colour string.
        if(keToneDetailModel == null){
            return;
        }
        time_tv.setText(DateUtils.getDateToString(keToneDetailModel.getInfo().getTestTime(),"yyyy/MM/dd HH:mm"));
        ketone_tv.setText(KeToneUtil.KeToneTexts[keToneDetailModel.getInfo().getTestStatus()]);
        color_tv.setBackgroundColor(Color.parseColor(KeToneUtil.KeToneColors[keToneDetailModel.getInfo().getTestStatus()]));
    }

    @Override
    public void deleteSuccess(boolean b) {
        // A false result does nothing here, because the presenter already toasts any failure
        // message. On success, the REFRESH_KETONE event lets subscribers reload before this screen
        // closes.
        if(b){
            ToastUtils.showShort("删除成功!");
            RxBusUtil.getInstance().post("REFRESH_KETONE", true);
            finishActivity();
        }
    }

    @Override
    protected void initView(View view) {
        mID = getArguments().getLong(KEY_ID);
        mTitleTv.setText(R.string.ketone_detail_top_title);
        mRightTv.setText(R.string.report_history_title_del);
        mRightTv.setTextColor(0xFFF55050);
        mPresenter.loadDetail(mID);
    }

    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // Deletion only happens after the user confirms; cancelling leaves the record in
                // place.
                DialogUtil.showDialog(getContext(), R.string.history_record_del_record, new IDialogClickListener() {
                    @Override
                    public void ok() {
                        mPresenter.delete(mID);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

}
