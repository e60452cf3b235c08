/*
 * Registers through the login screen's register link, the role choice and an SMS code, against the
 * stub server's account store. fill drives these screens and enters either the code the server
 * issued for the phone or a different one. registerAs then checks the new account's role and the
 * tabs the main screen shows for it. A further test checks that a wrong code and an already
 * registered phone are both refused without leaving the register screen.
 */
package com.renletix.healthcheckup.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountApi;

public class RegisterTest extends JobTest {
    /** From the login screen's register text, chooses the role, asks for the SMS code for the phone, fills in that code (or another one) and submits. */
    private static RegisterActivity fill(boolean tutor, String phone, boolean wrongCode) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_reg).performClick();
        ChoiceRoleActivity choice = next(login, ChoiceRoleActivity.class);
        ((RadioButton) choice.findViewById(tutor ? R.id.tutor_rb : R.id.student_rb)).setChecked(true);
        choice.findViewById(R.id.btn_next).performClick();
        RegisterActivity register = next(choice, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.phone_number_edt)).setText(phone);
        // Removing any old code for the phone makes the wait below see only the code from this
        // request.
        AccountApi.smsCodes.remove(phone);
        register.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> smsCode(phone) != null);
        ((EditText) register.findViewById(R.id.ver_code_edt)).setText(!wrongCode ? smsCode(phone)
                : smsCode(phone).equals("0000") ? "1111" : "0000");
        register.findViewById(R.id.btn_register).performClick();
        return register;
    }

    /** Registers a new phone with the role; checks the stored role, the loaded user and the tabs. */
    private static void registerAs(boolean tutor) {
        // A fresh phone, so registration cannot hit an existing account.
        String phone = newPhone();
        RegisterActivity register = fill(tutor, phone, false);
        MainActivity main = next(register, MainActivity.class);
        assertEquals(tutor, server.accounts.get(phone).isTutor());
        assertEquals(server.accounts.get(phone).id, HTApp.mUserInfo.getId());
        assertTrue(register.isFinishing());
        // Tutors lose the item_2 tab and gain the student tab; ordinary users get the reverse.
        assertEquals(tutor ? View.GONE : View.VISIBLE, main.findViewById(R.id.item_2).getVisibility());
        assertEquals(tutor ? View.VISIBLE : View.GONE, main.findViewById(R.id.item_t_student).getVisibility());
    }

    @Test
    public void registerAsTutor() {
        registerAs(true);
    }

    @Test
    public void registerAsUser() {
        registerAs(false);
    }

    @Test
    public void wrongCodeOrTakenPhoneIsRefused() {
        String phone = newPhone();
        RegisterActivity register = fill(false, phone, true);
        // String.valueOf keeps the comparison working while the latest toast text is still null.
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        // The failed attempt must not create the account.
        assertNull(server.accounts.get(phone));

        // The phone is registered on the server first, so a second attempt with the right code
        // must be refused as taken.
        server.createAccount(phone, false);
        register = fill(false, phone, false);
        waitFor(() -> "该手机号已注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        // Nothing is started after the refusal, so the main screen never opens.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
