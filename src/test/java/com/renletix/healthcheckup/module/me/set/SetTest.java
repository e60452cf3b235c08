/*
 * Checks logging out from the settings. Confirming the dialog must close the screen, open the
 * login screen, clear the app's login flag and the chat user, and leave the server treating the
 * old session as logged out. The second test destroys the screen right after confirming and still
 * expects the logout to finish.
 */
package com.renletix.healthcheckup.module.me.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.login.util.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SetTest extends JobTest {
    @Test
    public void logoutEndsTheSessionAndChatAndOpensLogin() {
        // The chat stand-in lives on between tests: sign out whoever an earlier test left signed in.
        EMClient.getInstance().logout(true, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // The wait makes sure the login below starts the chat session afresh, so the check that
        // follows sees this user's id.
        waitFor(() -> EMClient.getInstance().getCurrentUser() == null);
        login(false);
        String me = "" + HTApp.mUserInfo.getId();
        // Logging in also signs into chat under the user's id as a string.
        waitFor(() -> me.equals(EMClient.getInstance().getCurrentUser()));
        SetActivity set = start(SetActivity.class);
        set.findViewById(R.id.btn_sure).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        next(set, LoginActivity.class);
        assertTrue(set.isFinishing());
        assertFalse(G.isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());

        // Starts at 0 so the wait can tell when either callback has run.
        int[] code = {0};
        LoginUtil.requestUsr(new ICallBackListener<MeUserModel>() {
            @Override
            public void onSuccess(int c, MeUserModel data) {
                code[0] = c;
            }

            @Override
            public void onFail(int c, String msg) {
                code[0] = c;
            }
        });
        waitFor(() -> code[0] != 0);
        // The old cookie no longer works: the server answers the user request with its
        // not-logged-in code.
        assertEquals(stubserver.StubServer.NOT_LOGGED_IN, code[0]);
    }

    @Test
    public void leavingTheSettingsWhileLoggingOutStillLogsOut() {
        login(false);
        ActivityController<SetActivity> set = Robolectric.buildActivity(SetActivity.class).setup();
        set.get().findViewById(R.id.btn_sure).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The screen goes through pause, stop and destroy right after the confirm, so the logout
        // must finish without it.
        set.pause().stop().destroy();
        waitFor(() -> !G.isLogin());
    }
}
