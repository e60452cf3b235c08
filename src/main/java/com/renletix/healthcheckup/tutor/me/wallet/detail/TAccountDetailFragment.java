/*
 * Shows one withdrawal record and offers a contact call. initView reads the id from the arguments
 * set by newInstance and asks the presenter to load it, and the presenter answers through
 * showLoading, setCallBack and hideLoading. The title bar's right text opens a phone dialog. Its
 * confirm path checks the CALL_PHONE permission, requesting it when needed, before callPhone
 * dials.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

public class TAccountDetailFragment extends ClmFragment<TAccountDetailContract.Presenter> implements TAccountDetailContract.View{
    public static final String KEY_ID = "KEY_ID";
    @BindView(R.id.statues_tv)
    TextView statues_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    private long mID;


    /**
     * Arguments are the only channel for the id, so creating the fragment any other way leaves
     * initView without a bundle to read.
     */
    public static TAccountDetailFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong(KEY_ID, id);
        TAccountDetailFragment finishFragment = new TAccountDetailFragment();
        finishFragment.setArguments(args);
        return finishFragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_widthdraw_detail;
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
    public void setCallBack(WithdrawDetailsModel model) {
        // A null model or null details leaves every field unchanged; otherwise the status flag
        // picks one of two fixed labels and the money goes through FormatUtil.formatNum2Point.
        if(model!=null&&model.getWithdrawDetails()!=null){
            if(model.getWithdrawDetails().isStatus()){
                statues_tv.setText("成功");
            }else {
                statues_tv.setText("失败");
            }
            money_tv.setText(FormatUtil.formatNum2Point(model.getWithdrawDetails().getMoney()));
            num_tv.setText(model.getWithdrawDetails().getOrderNo());
            apply_tv.setText(model.getWithdrawDetails().getTransactionalTime());
        }
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.wallet_withdraw_detail_title);
        mRightTv.setText(R.string.wallet_withdraw_detail_contact);
        // mPresenter must already be set when this runs; the hosting activity constructs the
        // presenter with this fragment.
        mID = getArguments().getLong(KEY_ID);
        mPresenter.loadAccountDetail(mID);
    }


    @OnClick(
            {R.id.iv_title_left,R.id.right_tv}
    )
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                DialogUtil.showDialogTel(getContext(), R.string.tel_phone_num, new IDialogTelClickListener() {
                    @Override
                    public void ok(String phone) {
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        // When the permission is already granted the call goes straight through;
                        // otherwise the request result decides between calling and a short denial
                        // toast.
                        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
                            callPhone(getContext(), phone);
                        } else {
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            callPhone(getContext(), phone);
                                        } else {
                                            Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                        }
                                    });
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
     * ACTION_CALL dials immediately rather than opening the dialer, which is why CALL_PHONE is
     * checked before each call here; the phone string is appended as is, so "12345" becomes the
     * URI tel:12345.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

}
