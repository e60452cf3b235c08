/*
 * Shows one settlement record: initView reads the id and transaction-type label from the arguments
 * set by newInstance, then asks the presenter to load the record, which comes back through
 * setCallBack. The type label is shown as the launcher passed it in, while money, order number and
 * time come from the server model.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithdrawBillDetailsModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.FormatUtil;

public class TBillDetailFragment extends ClmFragment<TBillDetailContract.Presenter> implements TBillDetailContract.View{
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_TRANSACTIONAL_TYPE = "KEY_TRANSACTIONAL_TYPE";
    /**
     * These four are assigned by TBillDetailFragment_ViewBinding, which maps them to
     * transactional_type_tv, money_tv, order_no_tv and date_tv.
     */
    TextView type_tv;
    TextView income_coin_tv;
    TextView num_tv;
    TextView apply_tv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    private long mID;
    private String mTransactionalType = "";


    public static TBillDetailFragment newInstance(long id,String transactionalType) {
        Bundle args = new Bundle();
        args.putLong(KEY_ID, id);
        args.putString(KEY_TRANSACTIONAL_TYPE, transactionalType);

        TBillDetailFragment finishFragment = new TBillDetailFragment();
        finishFragment.setArguments(args);
        return finishFragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_widthdraw_bill_detail;
    }

    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(WithdrawBillDetailsModel model) {
        // A null model or null settlement details leaves all fields unchanged.
        if(model!=null&&model.getSettlementDetails()!=null){
            type_tv.setText(mTransactionalType);
            income_coin_tv.setText(FormatUtil.formatNum2Point(model.getSettlementDetails().getMoney()));
            num_tv.setText(model.getSettlementDetails().getOrderNo());
            apply_tv.setText(model.getSettlementDetails().getTransactionalTime());
        }
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.wallet_withdraw_account_detail_title);
        mID = getArguments().getLong(KEY_ID);
        // getString returns null when the launcher passed no type, replacing the empty default.
        mTransactionalType = getArguments().getString(KEY_TRANSACTIONAL_TYPE);
        // mPresenter must already be set; the hosting activity builds the presenter with this
        // fragment.
        mPresenter.loadBillDetail(mID);
    }


    @OnClick(
            {R.id.iv_title_left}
    )
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }
}
