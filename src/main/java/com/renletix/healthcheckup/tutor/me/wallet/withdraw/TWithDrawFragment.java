/*
 * Shows the withdrawal form and checks the user's input before handing it to the presenter.
 * initView() reads the total from the arguments, shows it, asks the presenter for the account and
 * keeps the amount field no higher than that total. onViewClick(), wired by the view binding,
 * routes each button to closing, changing the account, requesting a code, clearing or filling the
 * amount, or submitting. Results come back through the contract callbacks. These update the
 * account label and the code button, and on success post CASH_REFRESH and close the screen.
 */
package com.renletix.healthcheckup.tutor.me.wallet.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WalletAccountModel;
import com.renletix.healthcheckup.module.me.wallet.change.AccountChangeActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

/**
 * Des: 提现
 */
public class TWithDrawFragment extends ClmFragment<TWithDrawContract.Presenter> implements TWithDrawContract.View {
    public static final String KEY_TOTAL_MONEY = "KEY_TOTAL_MONEY";
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    TextView mAccountTv;
    EditText mQuotaEdt;
    TextView mBalanceTv;
    EditText mVerCodeEdt;
    TextView getCodeBtn;
    ImageView mCloseBtn;
    TextView mTitleTv;


    /**
     * Upper bound for the amount field, read once in initView; it is 0 if the argument is missing.
     */
    private double mTotalMoney;
    private String mAccount = "";
    private String mQuota = "";
    private String mVerCode = "";


    public static TWithDrawFragment newInstance(double totalMoney,String account) {
        Bundle arguments = new Bundle();
        arguments.putDouble(KEY_TOTAL_MONEY, totalMoney);
        arguments.putString(KEY_ACCOUNT, account);
        TWithDrawFragment fragment = new TWithDrawFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_withdraw;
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
    public void setCallBack(boolean success) {
        // A failed withdrawal does nothing here; the presenter shows the server's error text
        // itself.
        if(success){
            ToastUtils.showShort("提现成功");
            RxBusUtil.getInstance().post("CASH_REFRESH",true);
            finishActivity();
        }
    }

    @Override
    public void setAccountCallBack(WalletAccountModel accountModel) {
        // A null model leaves the previous account text in place.
        if(accountModel == null){
            return;
        }
        mAccount = accountModel.getAccount();
        mAccountTv.setText(mAccount);
    }

    @Override
    public void setCodeText(String text) {
        getCodeBtn.setText(text);
    }

    @Override
    public void resetCodeText() {
        getCodeBtn.setText(R.string.login_get_ver_code);
    }

    @Override
    public void setCodeEnable(boolean enable) {
        getCodeBtn.setEnabled(enable);
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.wallet_withdraw_top_title);
        mTotalMoney = getArguments().getDouble(KEY_TOTAL_MONEY);
        mCloseBtn.setVisibility(View.GONE);
        // The label and the clamp below both go through formatNum2Point, so the user sees the same
        // figure that may later be written into the field.
        mBalanceTv.setText(getString(R.string.wallet_withdraw_balance, FormatUtil.formatNum2Point(mTotalMoney)));
        // Needs mPresenter to be set by the time the views are initialised, since the account
        // request starts here.
        mPresenter.loadAccount();
        mQuotaEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. The close button is shown only while the field
                // has text.
                String quota = mQuotaEdt.getText().toString();

                if(TextUtils.isEmpty(quota)){
                    mCloseBtn.setVisibility(View.GONE);
                }else{
                    mCloseBtn.setVisibility(View.VISIBLE);
                }

                // Any amount above the total is replaced by the formatted total, with the cursor
                // at the end. For a total of 100.5, typing 200 writes the formatted 100.5 back and
                // shows a toast. Text that is not a number, such as an empty field or a lone dot,
                // throws inside Double.valueOf and is only logged, so the field keeps it.
                try{
                    double value = Double.valueOf(quota);
                    if(value > mTotalMoney){
                        String inputText = FormatUtil.formatNum2Point(mTotalMoney);
                        mQuotaEdt.setText(inputText);
                        mQuotaEdt.setSelection(inputText.length());
                        ToastUtils.showShort("提现金额超出可提现金额");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.account_btn:
                AccountChangeActivity.start(getContext());
                break;
            case R.id.getCodeBtn:
                mPresenter.getCode();
                break;
            case R.id.closeBtn:
                mQuotaEdt.setText("");
                break;
            case R.id.withdraw_all_btn:
                // Fills in the whole balance in the same format the clamp uses, placing the cursor
                // after it.
                String inputText = FormatUtil.formatNum2Point(mTotalMoney);
                mQuotaEdt.setText(inputText);
                mQuotaEdt.setSelection(inputText.length());
                break;
            case R.id.btn_withdraw:
                mQuota = mQuotaEdt.getText().toString();
                mVerCode = mVerCodeEdt.getText().toString();
                // Only emptiness is checked here; the upper limit on the amount is left to the
                // text watcher.
                if(TextUtils.isEmpty(mQuota)){
                    ToastUtils.showShort(R.string.wallet_withdraw_cash_empty_hint);
                    return;
                }else if(TextUtils.isEmpty(mVerCode)){
                    ToastUtils.showShort(R.string.login_input_code);
                    return;
                }
                // The raw strings are passed on unparsed; the presenter sends them as they are.
                mPresenter.requestWithDraw(mQuota,mVerCode);
                break;
        }
    }

}
