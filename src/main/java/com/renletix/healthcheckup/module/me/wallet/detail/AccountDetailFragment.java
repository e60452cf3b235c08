/*
 * Shows one withdrawal record. initView reads the id from the arguments and asks the presenter to
 * load it. setCallBack then fills the status icon, status text, amount, creation time and payment
 * account from the returned model. The title's right button opens a phone dialog. Choosing ok
 * checks the CALL_PHONE permission through RxPermissions and asks for it if needed, then dials
 * with callPhone.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WithdrawDetailsModel;
import com.renletix.healthcheckup.callback.IDialogTelClickListener;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.FormatUtil;

public class AccountDetailFragment extends ClmFragment<AccountDetailContract.Presenter> implements AccountDetailContract.View {
    /**
     * The same key names the activity's intent extra and this fragment's argument.
     */
    public static final String KEY_ID = "KEY_ID";
    /**
     * Stays 0 until initView copies the argument in.
     */
    private long mID = 0;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.icon_iv)
    ImageView icon_iv;
    @BindView(R.id.pay_status_tv)
    TextView pay_status_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.create_time_tv)
    TextView create_time_tv;
    @BindView(R.id.pay_account_tv)
    TextView pay_account_tv;

    public static AccountDetailFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong(KEY_ID,id);
        AccountDetailFragment fragment = new AccountDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_widthdraw_detail;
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
    public void setCallBack(WithdrawDetailsModel data) {
        // A null model, or a model with null details, leaves every view as laid out.
        if(data != null && data.getWithdrawDetails() != null){
            // Status values other than -1, 0 and 1 keep the icon's current background.
            switch (data.getWithdrawDetails().getStatusValue()){
                case -1://未审批
                    icon_iv.setBackgroundResource(R.mipmap.icon_cash_fail);
                    break;
                case 0://审批中
                    icon_iv.setBackgroundResource(R.mipmap.icon_cash_wait);
                    break;
                case 1://已经提现
                    icon_iv.setBackgroundResource(R.mipmap.icon_cash_success);
                    break;
            }
            pay_status_tv.setText(data.getWithdrawDetails().getPayStatus());
            // The amount is prefixed with the currency sign ￥. The number itself is formatted by
            // FormatUtil.formatNum2Point.
            money_tv.setText("￥"+FormatUtil.formatNum2Point(data.getWithdrawDetails().getMoney()));
            create_time_tv.setText(data.getWithdrawDetails().getCreateTime());
            pay_account_tv.setText(data.getWithdrawDetails().getPayAccount());
        }
    }

    @Override
    protected void initView(android.view.View rootView) {
        mTitleTv.setText(R.string.wallet_withdraw_detail_title);
        mRightTv.setText(R.string.wallet_withdraw_detail_contact);
        // The contact button starts hidden; the call flow in onViewClick needs it to be visible
        // before it can be tapped.
        mRightTv.setVisibility(android.view.View.GONE);

        // newInstance always puts KEY_ID, so the load uses the id that was passed to
        // AccountDetailActivity.start.
        mID = getArguments().getLong(KEY_ID);
        mPresenter.loadAccountDetail(mID);

    }

    @OnClick({R.id.iv_title_left,R.id.right_tv})
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // The dialog is given the tel_phone_num string resource. Its ok callback receives
                // the phone text to dial, and cancel does nothing.
                DialogUtil.showDialogTel(getContext(), R.string.tel_phone_num, new IDialogTelClickListener() {
                    @Override
                    public void ok(final String phone) {
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        // If the permission is already granted, the call starts at once. Otherwise
                        // the result of the request chooses between dialing and a short refusal
                        // toast.
                        if (!rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
                            rxPermissions
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            callPhone(getContext(), phone);
                                        } else {
                                            Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            callPhone(getContext(), phone);
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });


                break;

        }
    }

    /**
     * ACTION_CALL places the call directly, which is why CALL_PHONE is checked before this is
     * reached. The phone text is appended after "tel:" exactly as given.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }
}
