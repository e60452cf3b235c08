/*
 * Shows one wallet transaction from the BalanceBean in the fragment's arguments. initView picks an
 * icon by transaction type and signs the amount by whether the entry is income. It also copies the
 * order number, type text, date and fetch time into their views. Everything shown comes from the
 * bean during initView, and this fragment makes no presenter call.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BalanceBean;
import com.renletix.healthcheckup.bean.WithdrawBillDetailsModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.FormatUtil;

public class BillDetailFragment extends ClmFragment<BillDetailContract.Presenter> implements BillDetailContract.View {
    public static final String KEY_ID = "KEY_ID";
    /**
     * newInstance stores the bean under this key, while the activity's intent uses
     * KEY_TRANSACTIONAL_TYPE.
     */
    public static final String KEY_BEAN = "KEY_BEAN";
    public static final String KEY_TRANSACTIONAL_TYPE = "KEY_TRANSACTIONAL_TYPE";
    /**
     * Null until initView reads it from the arguments.
     */
    private BalanceBean mBalanceBean = null;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.icon_iv)
    ImageView icon_iv;
    @BindView(R.id.transactional_type_tv)
    TextView transactional_type_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;

    @BindView(R.id.order_no_tv)
    TextView order_no_tv;
    @BindView(R.id.transactional_type_detail_tv)
    TextView transactional_type_detail_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.fetch_time_tv)
    TextView fetch_time_tv;
    public static BillDetailFragment newInstance(BalanceBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN,bean);
        BillDetailFragment fragment = new BillDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_widthdraw_bill_detail;
    }

    @Override
    public void showLoading(int messageTxt) {
        getProgressDialog(messageTxt).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(WithdrawBillDetailsModel data) {
        if(data != null && data.getSettlementDetails() == null){
        }
    }

    @Override
    protected void initView(android.view.View rootView) {
        mTitleTv.setText(R.string.wallet_withdraw_account_detail_title);
        mBalanceBean = (BalanceBean)getArguments().getSerializable(KEY_BEAN);
        // The reward icon is set first as a default, so any type outside the four cases keeps it.
        icon_iv.setImageResource(R.mipmap.icon_balance_reward);

        // Both the bean and its transaction type must be non-null here, because a switch on a null
        // String throws NullPointerException.
        switch (mBalanceBean.getTransactionType()){
            case "SERVICE" : icon_iv.setImageResource(R.mipmap.icon_balance_health);  break;
            case "DISTRIBUTION" : icon_iv.setImageResource(R.mipmap.icon_balance_reward);  break;
            case "REGISTRY_SECOND_LEVEL" : icon_iv.setImageResource(R.mipmap.icon_balance_tow_res);  break;
            case "REGISTRY_FIRST_LEVEL" : icon_iv.setImageResource(R.mipmap.icon_balance_one_res);  break;
        }
        transactional_type_tv.setText(mBalanceBean.getTransactionalType());
        // The sign comes only from isIfIncome. For example, an income entry shows "+" before
        // FormatUtil's text, and any other entry shows "-".
        if(mBalanceBean.isIfIncome()){
            money_tv.setText("+"+FormatUtil.formatNum2Point(mBalanceBean.getMoney()));
        }else {
            money_tv.setText("-"+FormatUtil.formatNum2Point(mBalanceBean.getMoney()));
        }
        order_no_tv.setText(mBalanceBean.getOrderNo());
        // The same getTransactionalType text fills both the header line and the detail row.
        transactional_type_detail_tv.setText(mBalanceBean.getTransactionalType());
        date_tv.setText(mBalanceBean.getDate());
        fetch_time_tv.setText(mBalanceBean.getFetchTime());
    }

    /**
     * Only the back arrow is bound, and it closes the hosting activity.
     */
    @OnClick({R.id.iv_title_left})
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }
}
