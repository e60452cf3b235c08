/*
 * Login tests. login(false) gives a plain user and login(true) a tutor, whose mUserInfo.isRole()
 * is true; each role gets a different bottom-tab set. refused() goes through the SMS-code path
 * with a code different from the one the server issued, then checks that the screen stays and
 * shows the expected toast.
 */
package com.renletix.healthcheckup.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends JobTest {
    @Test
    public void loginBySmsCodeOpensMain() {
        MainActivity main = login(false);
        assertNotNull(HTApp.mUserInfo);
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.item_t_student).getVisibility());
    }

    @Test
    public void tutorLoginOpensTheTutorTabs() {
        MainActivity main = login(true);
        assertEquals(true, HTApp.mUserInfo.isRole());
        assertEquals(View.GONE, main.findViewById(R.id.item_2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_t_student).getVisibility());
    }

    /** Logs in by SMS code with a code the server did not send; the login screen stays with its message. */
    private static void refused(String phone, String message) {
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.login_agree_privacy)).setChecked(true);
        // Selecting the code radio button puts the screen in SMS-code mode before the phone number
        // is entered.
        login.findViewById(R.id.login_ver_code_rb).performClick();
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.ver_code_edt)).setText(smsCode(phone).equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // Neither finishing nor starting another activity proves that the login did not go
        // through.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodeOrUnknownAccountStaysOnLogin() {
        String phone = newPhone();
        server.createAccount(phone, false);
        // An existing account with a wrong code gets the code error, while a never-registered
        // number gets the missing-account message.
        refused(phone, "验证码错误");
        refused(newPhone(), "账号不存在，请先注册");
    }
}
