/*
 * Tests the me tab and the scheme checks against the test server. Account info, records, tutor
 * bindings and schemes are changed on the server first. Then the tab or screen is opened or the
 * request sent, and each step waits for what the app shows or answers. The helpers find the
 * account by the cached user's phone, open the tab through its bottom-bar item, and read the
 * showing dialog's text.
 */
package com.renletix.healthcheckup.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AllowMakeSchemeModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.medical.MedicalReportActivity;
import com.renletix.healthcheckup.module.home.more.MoreModuleActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.invitation.InvitationActivity;
import com.renletix.healthcheckup.module.me.set.SetActivity;
import com.renletix.healthcheckup.module.me.wallet.WalletActivity;
import com.renletix.healthcheckup.module.message.MessageActivity;
import com.renletix.healthcheckup.module.personal.PersonalActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.module.request.FatReductionRequest;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Account;
import stubserver.RecordApi;
import stubserver.TutorApi;
import stubserver.WalletApi;

/** The me tab: the user's info, its entries, and the checks before the fat-loss scheme. */
public class MeTabTest extends Screens {

    /**
     * Looks the account up by the cached user's phone number, so it only works after login has
     * filled the cached user.
     */
    private static Account me() {
        return server.accounts.get(HTApp.mUserInfo.getMobile());
    }

    private static View openMeTab(MainActivity main) {
        main.findViewById(R.id.item_3).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("me_fragment") != null);
        return main.getSupportFragmentManager().findFragmentByTag("me_fragment").getView();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog is showing, so waits comparing it to a prompt keep
        // polling instead of failing on a null dialog.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView(), R.id.dialog_des) : "";
    }

    /** Records a weighing and a waist-hip entry for the account, as the scale and entry screens do. */
    private static void addRecords(Account a) {
        // A weighing of 62.5 goes into the account's record list; the waist-hip entry only needs a
        // fresh id from the server.
        RecordApi.list(RecordApi.records, a).add(RecordApi.newRecord(server, a, 62.5));
        RecordApi.Whr whr = new RecordApi.Whr();
        whr.id = server.newId();
        RecordApi.list(RecordApi.whrs, a).add(whr);
    }

    @Test
    public void showsTheUserAndOpensEachEntry() {
        MainActivity main = login(false);
        // Set on the server before the tab opens, so the nick and height shown come from the tab's
        // own load; age is left unset, which the tab shows as dashes.
        me().info.addProperty("name", "小林");
        me().info.addProperty("height", 168);
        View tab = openMeTab(main);
        waitFor(() -> text(tab, R.id.me_nick).equals("小林"));
        assertEquals("168cm", text(tab, R.id.me_height_tv));
        assertEquals("--岁", text(tab, R.id.me_age_tv));

        clearStarted(main);
        rowWithText(tab, R.id.recyclerView, "我的钱包").performClick();
        next(main, WalletActivity.class);
        rowWithText(tab, R.id.recyclerView, "邀请好友").performClick();
        next(main, InvitationActivity.class);
        rowWithText(tab, R.id.recyclerView, "健康报告").performClick();
        opened(main, MedicalReportActivity.class);
        rowWithText(tab, R.id.recyclerView, "我的消息").performClick();
        opened(main, MessageActivity.class);
        rowWithText(tab, R.id.recyclerView, "使用帮助").performClick();
        opened(main, WebViewActivity.class);
        rowWithText(tab, R.id.recyclerView, "家庭成员").performClick();
        opened(main, WebViewActivity.class);
        // No questionnaire answered yet: the questionnaire opens at its start.
        rowWithText(tab, R.id.recyclerView, "减脂问卷").performClick();
        opened(main, FatReduceQuestionActivity.class);
        tab.findViewById(R.id.rl_set).performClick();
        opened(main, SetActivity.class);
        tab.findViewById(R.id.me_head_iv).performClick();
        opened(main, ProfileActivity.class);
        tab.findViewById(R.id.me_profile_btn).performClick();
        // The default of -1 makes a missing extra fail the comparison with the account id.
        assertEquals(me().id, opened(main, PersonalActivity.class).getLongExtra("KEY_USER_ID", -1));
        // The record needs a complete profile: the fill-in prompt shows instead.
        rowWithText(tab, R.id.recyclerView, "健康档案").performClick();
        assertEquals(main.getString(R.string.home_no_fill_profile), dialogText());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The fat-loss scheme entry asks the server whether the user has the records and a scheme. */
    @Test
    public void schemeEntryChecksRecordsThenScheme() {
        MainActivity main = login(false);
        Account tutor = server.createAccount(newPhone(), true);
        TutorApi.masters.put(me().id, tutor.id);
        me().info.addProperty("tutorId", tutor.id);
        me().info.addProperty("perfectInformation", true);
        openMeTab(main);
        // The wait holds until the app's cached user carries the tutor id set on the server, so
        // the more screen's checks see the bound tutor.
        waitFor(() -> HTApp.mUserInfo.getTutorId() == tutor.id);

        MoreModuleActivity more = start(MoreModuleActivity.class);
        View plan = rowWithText(more.getWindow().getDecorView(), R.id.recyclerView, "减脂计划");
        plan.performClick();
        // With no records yet, the tap stops at a prompt dialog instead of reaching the scheme.
        waitFor(() -> dialogText().equals(more.getString(R.string.allow_submit_info_waist_hip_line)));
        ShadowDialog.getLatestDialog().dismiss();

        addRecords(me());
        plan.performClick();
        // Records present but no scheme stored yet, so the answer is the waiting toast.
        waitForToast("导师正在为您定制减脂方案!");

        WalletApi.schemes.put(me().id, "每日步行一万步，晚餐减半。");
        clearStarted(more);
        plan.performClick();
        // Once a scheme text is stored for the user, the tap opens the web page at the scheme path
        // ending in the user's id.
        WebViewActivity page = next(more, WebViewActivity.class);
        assertEquals(server.address + "/view/scheme/" + me().id, page.getIntent().getStringExtra("url"));
    }

    /** The tutor side: the scheme page is offered for a bound student with records, and stores what it submits. */
    @Test
    public void tutorMakesTheSchemeOfABoundStudent() throws Exception {
        login(true);
        Account tutor = me();
        Account student = server.createAccount(newPhone(), false);
        // One slot written by whichever callback runs, so the waits can poll the outcome of each
        // request.
        String[] answer = new String[1];
        ICallBackListener<AllowMakeSchemeModel> listener = new ICallBackListener<AllowMakeSchemeModel>() {
            @Override
            public void onSuccess(int code, AllowMakeSchemeModel model) {
                // Prefixed so an empty URL reads as "url:" and cannot be mistaken for a failure
                // message or for the cleared slot.
                answer[0] = "url:" + model.getSchemeUrl();
            }

            @Override
            public void onFail(int code, String error) {
                answer[0] = error;
            }
        };
        FatReductionRequest.getInstance().allowMakeScheme(listener, "" + student.id);
        // The student is not yet bound to this tutor, so the request fails with the server's
        // message.
        waitFor(() -> "该学员未绑定您".equals(answer[0]));

        TutorApi.masters.put(student.id, tutor.id);
        // Cleared before each new request so an answer left from the previous one cannot satisfy
        // the next wait.
        answer[0] = null;
        FatReductionRequest.getInstance().allowMakeScheme(listener, "" + student.id);
        waitFor(() -> "url:".equals(answer[0]));

        addRecords(student);
        answer[0] = null;
        FatReductionRequest.getInstance().allowMakeScheme(listener, "" + student.id);
        String url = server.address + "/view/scheme/make/" + student.id;
        waitFor(() -> ("url:" + url).equals(answer[0]));
        // The make page itself refuses empty content; a filled one is stored under the student's
        // id in the scheme map.
        assertTrue(post("/view/scheme/make/" + student.id, "{\"content\":\"\"}").contains("请填写方案内容"));
        post("/view/scheme/make/" + student.id, "{\"content\":\"每周三次快走\"}");
        assertEquals("每周三次快走", WalletApi.schemes.get(student.id));
    }
}
