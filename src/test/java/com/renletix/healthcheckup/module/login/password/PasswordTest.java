/*
 * Covers setting, resetting and changing a password through PasswordActivity. The screen is
 * reached from the login screen's tip dialog, its forget link and the settings screen, or started
 * directly with KEY_PHONE and KEY_ENUM. submit() clears any stored code for the phone, requests a
 * new one, waits until the stub server holds it, then enters it or a different one together with
 * the passwords. Results are checked in server.accounts and by which activity opens next.
 */
package com.renletix.healthcheckup.module.login.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.set.SetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountApi;

public class PasswordTest extends JobTest {
    /**
     * Each call starts a new LoginActivity with the privacy box ticked and the phone number
     * entered.
     */
    private static LoginActivity loginScreen(String phone) {
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.login_agree_privacy)).setChecked(true);
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(phone);
        return login;
    }

    /** Asks for the SMS code, fills in the passwords and the code (the sent one or another) and submits. */
    private static void submit(PasswordActivity screen, String phone, String password, String confirm, boolean rightCode) {
        // Removing the previous code makes the wait below see only the code from this request.
        // Otherwise a code left from an earlier submit would satisfy it at once.
        AccountApi.smsCodes.remove(phone);
        screen.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> smsCode(phone) != null);
        String code = smsCode(phone);
        ((EditText) screen.findViewById(R.id.ver_code_edt)).setText(rightCode ? code : code.equals("0000") ? "1111" : "0000");
        ((EditText) screen.findViewById(R.id.new_pwd_edt)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_pwd_edt)).setText(confirm);
        screen.findViewById(R.id.btn_login).performClick();
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void setPasswordFromLoginThenLogInWithIt() {
        String phone = newPhone();
        server.createAccount(phone, false);
        LoginActivity login = loginScreen(phone);
        // A newly created account has no password, so the login screen shows a tip dialog; the
        // test waits until the dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.fill_btn).performClick();
        PasswordActivity screen = next(login, PasswordActivity.class);
        submit(screen, phone, "abc12345", "abc12345", true);
        next(screen, MainActivity.class);
        assertEquals("abc12345", server.accounts.get(phone).password);

        // Without clicking the code radio button the screen stays in its other mode, and the new
        // password is typed into the ver_code_edt field.
        login = loginScreen(phone);
        ((EditText) login.findViewById(R.id.ver_code_edt)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        next(login, MainActivity.class);
    }

    @Test
    public void forgetPasswordResetsItAndCloses() {
        String phone = newPhone();
        server.createAccount(phone, false).password = "old12345";
        LoginActivity login = loginScreen(phone);
        login.findViewById(R.id.forget_pwd_btn).performClick();
        PasswordActivity screen = next(login, PasswordActivity.class);
        submit(screen, phone, "new12345", "new12345", true);
        // In forget mode, success finishes both this screen and the login screen without opening
        // main.
        waitFor(screen::isFinishing);
        assertEquals("new12345", server.accounts.get(phone).password);
        assertTrue(login.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void modifyPasswordFromSettingsOpensMain() {
        login(false);
        // The stored phone of the logged-in user keys both the SMS code lookup and the account
        // check.
        String phone = G.getPhone();
        SetActivity set = start(SetActivity.class);
        set.findViewById(R.id.rl_change_pwd).performClick();
        PasswordActivity screen = next(set, PasswordActivity.class);
        // In modify mode the submit button reads "确认修改".
        assertEquals("确认修改", ((TextView) screen.findViewById(R.id.btn_login)).getText().toString());
        submit(screen, phone, "mod12345", "mod12345", true);
        next(screen, MainActivity.class);
        assertEquals("mod12345", server.accounts.get(phone).password);
    }

    @Test
    public void shortMismatchedOrWrongCodeIsRefused() {
        String phone = newPhone();
        server.createAccount(phone, false);
        PasswordActivity screen = start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                PasswordActivity.class).putExtra(PasswordActivity.KEY_PHONE, phone)
                .putExtra(PasswordActivity.KEY_ENUM, PasswordEnum.FORGET_PASSWORD));
        // Three refusals in order: a 3-character password (under the minimum of 6), mismatched
        // confirmation, and a wrong code. Each waits for its own toast, and the stored password
        // stays null.
        submit(screen, phone, "abc", "abc", true);
        toast("密码不能少于6位");
        submit(screen, phone, "abc12345", "abc12346", true);
        toast("两次输入的密码不一致");
        submit(screen, phone, "abc12345", "abc12345", false);
        toast("验证码错误");
        assertNull(server.accounts.get(phone).password);
        assertFalse(screen.isFinishing());
    }
}
