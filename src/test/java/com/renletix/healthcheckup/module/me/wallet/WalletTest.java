/*
 * Drives the wallet screens against the test server's wallet; in every test here a freshly
 * logged-in account starts with a balance of 108.50. Screens are reached by clicks and read
 * through their fragments' views. Later steps wait for reloads. These come either from the flows
 * themselves or from a refresh event posted on the app's bus after the server's data is changed
 * directly.
 */
package com.renletix.healthcheckup.module.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.module.me.wallet.balance.BalanceFragment;
import com.renletix.healthcheckup.module.me.wallet.balance.SettlementDetailsActivity;
import com.renletix.healthcheckup.module.me.wallet.cash.CashFragment;
import com.renletix.healthcheckup.module.me.wallet.change.AccountChangeActivity;
import com.renletix.healthcheckup.module.me.wallet.detail.AccountDetailActivity;
import com.renletix.healthcheckup.module.me.wallet.detail.BillDetailActivity;
import com.renletix.healthcheckup.module.me.wallet.withdraw.WithDrawActivity;
import com.renletix.healthcheckup.module.me.wallet.withdraw.WithDrawFragment;
import com.renletix.healthcheckup.util.RxBusUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.WalletApi;

/** The wallet: balance, settlements and their detail, the withdrawal account, withdrawing. */
public class WalletTest extends Screens {

    /** A tutor's wallet (the tutor me tab opens this screen too) with the server's opening settlements. */
    @Test
    public void balanceAndSettlementsWithDetail() {
        login(true);
        WalletActivity wallet = start(WalletActivity.class);
        View balance = fragmentView(wallet, BalanceFragment.class);
        waitFor(() -> text(balance, R.id.balance_value_tv).equals("￥108.50"));
        // Position 0 is the newest of the two settlements; its value shows without a sign, while
        // the bill detail adds "+".
        View newest = row(balance, R.id.recyclerView, 2, 0);
        assertEquals("健康服务收入", text(newest, R.id.title_tv));
        assertEquals("88.50", text(newest, R.id.value_tv));

        newest.performClick();
        BillDetailActivity bill = next(wallet, BillDetailActivity.class);
        assertEquals("+88.50", text(bill.getWindow().getDecorView(), R.id.money_tv));
        // Settlement order numbers carry the "JS" prefix.
        assertTrue(text(bill.getWindow().getDecorView(), R.id.order_no_tv).startsWith("JS"));

        balance.findViewById(R.id.detail_btn).performClick();
        SettlementDetailsActivity waiting = next(wallet, SettlementDetailsActivity.class);
        // The pending list holds a single settlement, shown with a sign and its state.
        View pending = row(waiting.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        assertEquals("商品推广佣金", text(pending, R.id.title_tv));
        assertEquals("+12.30", text(pending, R.id.money_tv));
        assertEquals("待结算", text(pending, R.id.order_state_tv));
    }

    @Test
    public void withdrawToTheBoundAccountWithSmsCode() {
        login(false);
        String phone = HTApp.mUserInfo.getMobile();
        WalletActivity wallet = start(WalletActivity.class);
        View cash = fragmentView(wallet, CashFragment.class);
        waitFor(() -> text(cash, R.id.balance_value_tv).equals("￥108.50"));
        cash.findViewById(R.id.cash_btn).performClick();
        WithDrawActivity withdraw = next(wallet, WithDrawActivity.class);
        View form = fragmentView(withdraw, WithDrawFragment.class);

        // Binding the account: the name is required first.
        form.findViewById(R.id.account_btn).performClick();
        AccountChangeActivity change = next(withdraw, AccountChangeActivity.class);
        change.findViewById(R.id.btn_sure).performClick();
        // Submitting the empty form gives the name hint as the toast.
        waitForToast(change.getString(R.string.wallet_change_account_name_hint));
        ((EditText) change.findViewById(R.id.account_name_edt)).setText("张三");
        ((EditText) change.findViewById(R.id.account_edt)).setText("zhangsan@example.com");
        change.findViewById(R.id.btn_sure).performClick();
        waitFor(change::isFinishing);
        // The withdraw form shows the new account once the change screen has finished.
        waitFor(() -> text(form, R.id.account_tv).equals("zhangsan@example.com"));

        // An amount past the balance is cut to the balance.
        EditText quota = form.findViewById(R.id.withdraw_quota_edt);
        quota.setText("200");
        // Read right after setText, so the cut happens while the text changes; here 200 becomes
        // the 108.50 balance.
        assertEquals("108.50", quota.getText().toString());
        quota.setText("50");
        form.findViewById(R.id.btn_withdraw).performClick();
        // 50 passes the balance check; with no code entered, the toast asks for one.
        waitForToast(withdraw.getString(R.string.login_input_code));

        form.findViewById(R.id.getCodeBtn).performClick();
        // The code request makes the server store a code under the user's phone in the withdraw
        // code map.
        waitFor(() -> WalletApi.withdrawCodes.get(phone) != null);
        EditText code = form.findViewById(R.id.ver_code_edt);
        // Appending a digit makes the code wrong while keeping its form.
        code.setText(WalletApi.withdrawCodes.get(phone) + "1");
        form.findViewById(R.id.btn_withdraw).performClick();
        waitForToast("验证码错误");
        assertFalse(withdraw.isFinishing());
        code.setText(WalletApi.withdrawCodes.get(phone));
        form.findViewById(R.id.btn_withdraw).performClick();
        waitFor(withdraw::isFinishing);

        // The cash tab reloads with the withdrawal; its detail shows the review state.
        waitFor(() -> text(cash, R.id.balance_value_tv).equals("￥58.50"));
        View row = row(cash, R.id.recyclerView, 1, 0);
        // The newest withdrawal is listed as awaiting review, and its detail shows the amount with
        // two decimals and the bound account.
        assertEquals("审批中", text(row, R.id.statues_tv));
        row.performClick();
        AccountDetailActivity detail = next(wallet, AccountDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitFor(() -> text(shown, R.id.money_tv).equals("￥50.00"));
        assertEquals("审批中", text(shown, R.id.pay_status_tv));
        assertEquals("zhangsan@example.com", text(shown, R.id.pay_account_tv));
    }

    /** After the whole balance is withdrawn, the cash tab's reload shows a zero balance. */
    @Test
    public void cashTabShowsAZeroBalance() {
        login(false);
        WalletApi.Wallet w = WalletApi.wallet(server, server.accounts.get(HTApp.mUserInfo.getMobile()));
        WalletActivity wallet = start(WalletActivity.class);
        View cash = fragmentView(wallet, CashFragment.class);
        waitFor(() -> text(cash, R.id.balance_value_tv).equals("￥108.50"));
        WalletApi.Withdrawal all = new WalletApi.Withdrawal();
        // Withdrawing the whole 108.5 leaves 108.50 − 108.5 = 0.00 once the tab reloads.
        all.money = 108.5;
        all.orderNo = "TX1";
        all.account = "lisi@example.com";
        all.createTime = "2020-01-01 10:00:00";
        w.withdrawals.add(all);
        // The withdrawal was added on the server directly, so the "CASH_REFRESH" event on the bus
        // is what makes the cash tab reload.
        RxBusUtil.getInstance().post("CASH_REFRESH", true);
        waitFor(() -> text(cash, R.id.balance_value_tv).equals("￥0.00"));
    }

    /** A withdraw screen opened with an older balance: the server refuses what the wallet no longer holds. */
    @Test
    public void serverRefusesPastTheBalance() {
        login(false);
        String phone = HTApp.mUserInfo.getMobile();
        WalletApi.Wallet w = WalletApi.wallet(server, server.accounts.get(phone));
        w.account = "lisi@example.com";
        // The intent hands the screen a total of 200.0, so the 150 below passes the screen's own
        // cap and only the server can refuse it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class)
                .putExtra(WithDrawFragment.KEY_TOTAL_MONEY, 200.0).putExtra(WithDrawFragment.KEY_ACCOUNT, w.account);
        WithDrawActivity withdraw = start(intent);
        View form = fragmentView(withdraw, WithDrawFragment.class);
        ((EditText) form.findViewById(R.id.withdraw_quota_edt)).setText("150");
        form.findViewById(R.id.getCodeBtn).performClick();
        waitFor(() -> WalletApi.withdrawCodes.get(phone) != null);
        ((EditText) form.findViewById(R.id.ver_code_edt)).setText(WalletApi.withdrawCodes.get(phone));
        form.findViewById(R.id.btn_withdraw).performClick();
        waitForToast("提现金额超出可提现金额");
        assertFalse(withdraw.isFinishing());
        // The refused request leaves no withdrawal in the server's wallet.
        assertTrue(w.withdrawals.isEmpty());
    }
}
