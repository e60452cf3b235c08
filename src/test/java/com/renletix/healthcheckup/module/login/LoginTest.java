package com.renletix.healthcheckup.module.login;

import static org.junit.Assert.assertNotNull;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.global.HTApp;

import org.junit.Test;

public class LoginTest extends JobTest {
    @Test
    public void loginBySmsCodeOpensMain() {
        login(false);
        assertNotNull(HTApp.mUserInfo);
    }
}
