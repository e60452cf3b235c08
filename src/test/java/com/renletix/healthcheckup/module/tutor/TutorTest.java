/*
 * Tests the tutor features against the stub TutorApi. The tests read its masters, follows and
 * tutorReminders data to confirm what the app sent. The tutor tab shows cases and, once a tutor is
 * bound, that tutor's header. Binding and unbinding go through the detail screen's btn_remove,
 * whose label switches between 绑定导师 and 解除绑定. Further tests cover the radar, which matches a tutor
 * within up to three rounds, and contacting a tutor, which follows them and opens the chat. They
 * also check that a second tutor can't be bound while one is held. A tutor account created during
 * the test is found in the paged recommended list and sees its new-student reminder counted at
 * login.
 */
package com.renletix.healthcheckup.module.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorInfoBean;
import com.renletix.healthcheckup.chat.ChatActivity;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.message.MessageRequest;
import com.renletix.healthcheckup.module.tutor.add.AddTutorActivity;
import com.renletix.healthcheckup.module.tutor.detail.TutorDetailActivity;
import com.renletix.healthcheckup.module.tutor.detail.TutorSearchActivity;
import com.renletix.healthcheckup.module.tutor.detail.TutorServiceInfoActivity;
import com.renletix.healthcheckup.module.tutor.radar.MatchingTutorActivity;
import com.renletix.healthcheckup.module.tutor.recommend.TutorRecommendActivity;
import com.renletix.healthcheckup.view.radar.RadarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.Account;
import stubserver.TutorApi;

public class TutorTest extends JobTest {
    @Test
    public void tutorTabListsCasesThenShowsTheTutorBoundThroughTheRecommendedList() {
        MainActivity main = login(false);
        long me = HTApp.mUserInfo.getId();
        // The bottom-bar entry adds the fragment tagged tutor_fragment. The wait covers both the
        // fragment being added and its view being created.
        main.findViewById(R.id.item_2).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tutor_fragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("tutor_fragment").getView() != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tutor_fragment").getView();
        RecyclerView cases = tab.findViewById(R.id.recyclerView);
        // The case list must hold every case the stub serves.
        waitFor(() -> cases.getAdapter().getItemCount() == server.content("cases").getAsJsonArray().size());
        // The empty layout shows while no tutor is bound.
        waitFor(() -> tab.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertTrue(texts(cases).contains("张女士"));

        // The path runs from the tab to the add screen, then the recommended list, then the first
        // recommended tutor's detail.
        click(tab.findViewById(R.id.btn_add));
        Activity add = next(main, AddTutorActivity.class);
        click(add.findViewById(R.id.add_tutor_btn));
        Activity recommend = next(add, TutorRecommendActivity.class);
        RecyclerView tutors = recommend.findViewById(R.id.recyclerView);
        waitFor(() -> tutors.getChildCount() > 0);
        assertTrue(texts(tutors.getChildAt(0)).contains("王晓雯"));
        click(tutors.getChildAt(0));
        Activity detail = next(recommend, TutorDetailActivity.class);
        // The detail title reads 晓雯老师, while the list showed 王晓雯.
        waitFor(() -> ((TextView) detail.findViewById(R.id.item_title_tv)).getText().toString().equals("晓雯老师"));
        RecyclerView tutorCases = detail.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        waitFor(() -> tutorCases.getAdapter().getItemCount() == 2);
        assertEquals("绑定导师", ((TextView) detail.findViewById(R.id.tv_remove)).getText().toString());

        click(detail.findViewById(R.id.btn_remove));
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_remove)).getText().toString().equals("解除绑定"));
        // The stub records the binding as this user to 9001, the id that the radar test below also
        // finds for 王晓雯.
        assertEquals(Long.valueOf(9001), TutorApi.masters.get(me));
        // The tab, still alive under the detail screens, refreshes itself: the empty layout goes
        // and the header shows the bound tutor.
        waitFor(() -> tab.findViewById(R.id.layout_empty).getVisibility() == View.GONE);
        waitFor(() -> texts(tab.findViewById(R.id.layout_head_container)).contains("王晓雯"));
    }

    @Test
    public void radarMatchesAnUnfollowedTutorAndContactingFollowsAndOpensTheChat() {
        login(false);
        long me = HTApp.mUserInfo.getId();
        Activity radar = start(MatchingTutorActivity.class);
        Intent[] found = new Intent[1];
        // waitFor throws AssertionError when its time runs out. Each empty round is caught so the
        // next round can still match, and the loop stops as soon as an intent is found.
        for (int i = 0; i < 3 && found[0] == null; i++) {  // the radar turns three 5 s rounds
            try {
                waitFor(() -> (found[0] = shadowOf(radar).getNextStartedActivity()) != null);
            } catch (AssertionError ignored) {
            }
        }
        Activity search = start(found[0]);
        // A match opens the search-result screen for that tutor.
        assertTrue(search instanceof TutorSearchActivity);
        assertEquals("王晓雯", ((TextView) search.findViewById(R.id.nick_tv)).getText().toString());
        click(search.findViewById(R.id.btn_contact_tutor));
        Activity chat = next(search, ChatActivity.class);
        // The chat receives the tutor's id as a String extra.
        assertEquals("9001", chat.getIntent().getStringExtra("userId"));
        // The follow reaches the stub after the chat has started, hence the wait.
        waitFor(() -> TutorApi.follows.get(me) != null && TutorApi.follows.get(me).contains(9001L));

        // Followed now: the tutor's service page gives its WeChat QR code.
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), TutorDetailActivity.class).putExtra("id", 9001L));
        waitFor(() -> ((TextView) detail.findViewById(R.id.btn_save_qrcode)).getText().toString().equals("保存微信二维码"));
        click(detail.findViewById(R.id.btn_tutor_service_info));
        Activity service = next(detail, TutorServiceInfoActivity.class);
        click(service.findViewById(R.id.ask_btn));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is matched by its simple class name.
        assertEquals("ImageDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
    }

    @Test
    public void theRadarShowsAPageOfAvatarsOverItsBackground() {
        login(false);
        // The activity is built through a controller so the test can pause, stop and destroy it at
        // the end, which ends the radar's rounds before later tests.
        ActivityController<MatchingTutorActivity> radar = Robolectric.buildActivity(MatchingTutorActivity.class).setup();
        ViewGroup group = radar.get().findViewById(R.id.radar_vg);
        waitFor(() -> group.getChildCount() > 1);  // the first 5 s round
        // 400 ms of main-looper time lets the newest avatar reach its scale of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View background = group.getChildAt(0);
        assertTrue(background instanceof RadarView);
        // A positive width shows that the background view has been laid out.
        assertTrue(background.getWidth() > 0);
        assertEquals(2f, group.getChildAt(group.getChildCount() - 1).getScaleX(), 0.01f);
        radar.pause().stop().destroy();
    }

    @Test
    public void aSecondTutorCantBeBoundAndUnbindingFreesTheUser() {
        login(false);
        long me = HTApp.mUserInfo.getId();
        Activity first = detail(9001);
        click(first.findViewById(R.id.btn_remove));
        waitFor(() -> ((TextView) first.findViewById(R.id.tv_remove)).getText().toString().equals("解除绑定"));

        Activity second = detail(9002);
        click(second.findViewById(R.id.btn_remove));
        // The stub refuses the second binding and the app shows its message. The label and the
        // stub's binding stay unchanged.
        waitFor(() -> "你已绑定导师，请先解除绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定导师", ((TextView) second.findViewById(R.id.tv_remove)).getText().toString());
        assertEquals(Long.valueOf(9001), TutorApi.masters.get(me));

        // The same button on the first tutor now unbinds. The stub drops the binding at once,
        // while the toast says the request awaits review.
        click(first.findViewById(R.id.btn_remove));
        waitFor(() -> ((TextView) first.findViewById(R.id.tv_remove)).getText().toString().equals("绑定导师"));
        assertFalse(TutorApi.masters.containsKey(me));
        assertEquals("解绑审核已经提交，请耐心等待！", ShadowToast.getTextOfLatestToast());

        // The stub has no tutor with id 1L << 40, so the app shows its 导师不存在 toast.
        start(new Intent(RuntimeEnvironment.getApplication(), TutorDetailActivity.class).putExtra("id", 1L << 40));
        waitFor(() -> "导师不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTutorWhoRegisteredIsFoundBoundAndToldOfItsNewStudent() {
        String tutorPhone = newPhone();
        // true creates the account as a tutor, which then appears in the recommended list.
        Account tutor = server.createAccount(tutorPhone, true);
        login(false);
        long me = HTApp.mUserInfo.getId();
        Activity recommend = start(TutorRecommendActivity.class);
        RecyclerView list = recommend.findViewById(R.id.recyclerView);
        SmartRefreshLayout more = recommend.findViewById(R.id.refreshLayout);
        // The test holds this list and watches it grow, so it relies on the adapter appending each
        // page to the same list.
        @SuppressWarnings("unchecked")
        List<TutorInfoBean> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<TutorInfoBean, ?>) list.getAdapter()).getData();
        waitFor(() -> !shown.isEmpty());
        int[] at = {-1};
        // Searches each loaded page for the new tutor and asks for another page until the tutor is
        // found. If no page is left, autoLoadMore returns false and the test fails with "not
        // listed".
        while (at[0] < 0) {
            for (int i = 0; i < shown.size(); i++) {
                if (shown.get(i).getTutorId() == tutor.id) {
                    at[0] = i;
                }
            }
            if (at[0] < 0) {
                int before = shown.size();
                assertTrue("not listed", more.autoLoadMore());
                waitFor(() -> shown.size() > before);
            }
        }
        // A new tutor's shown name is its phone number.
        assertEquals(tutorPhone, shown.get(at[0]).getTrueName());
        // The list is scrolled first so that a view holder exists for the row to click.
        list.scrollToPosition(at[0]);
        waitFor(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
        click(list.findViewHolderForAdapterPosition(at[0]).itemView);
        Activity detail = next(recommend, TutorDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.item_title_tv)).getText().toString().equals(tutorPhone));
        click(detail.findViewById(R.id.btn_remove));
        // Binding adds this user to the tutor's students and queues a reminder for the tutor.
        waitFor(() -> TutorApi.studentsOf(tutor.id).contains(me));
        assertEquals("新学员绑定", TutorApi.tutorReminders.get(tutor.id).get(0).title);

        // The tutor logs in: its unread reminders are counted for its message badge.
        MessageRequest.total = 0;
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.login_agree_privacy)).setChecked(true);
        login.findViewById(R.id.login_ver_code_rb).performClick();
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(tutorPhone);
        login.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> smsCode(tutorPhone) != null);
        ((EditText) login.findViewById(R.id.ver_code_edt)).setText(smsCode(tutorPhone));
        login.findViewById(R.id.btn_login).performClick();
        next(login, MainActivity.class);
        waitFor(() -> MessageRequest.total == 1);
    }

    @Test
    public void theServiceButtonOfATutorWhoseProfileDidNotLoadDoesNothing() {
        login(false);
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), TutorDetailActivity.class).putExtra("id", 1L << 40));
        waitFor(() -> "导师不存在".equals(ShadowToast.getTextOfLatestToast())
                && detail.findViewById(R.id.btn_tutor_service_info) != null);
        click(detail.findViewById(R.id.btn_tutor_service_info));
        // Idles the looper once, so any start the click triggered would be queued before the
        // check.
        waitFor(() -> true);
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    private static Activity detail(long tutorId) {
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), TutorDetailActivity.class).putExtra("id", tutorId));
        // The title becomes non-empty once the profile has loaded, so callers act only on a loaded
        // screen.
        waitFor(() -> ((TextView) detail.findViewById(R.id.item_title_tv)).getText().length() > 0);
        return detail;
    }

    /** Clicks once the screen is idle (the bound click listeners drop clicks that come too soon). */
    public static void click(View view) {
        waitFor(() -> true);
        view.performClick();
    }

    /** The shown texts under the view, each in brackets. */
    public static String texts(View v) {
        // A hidden view yields no text, and so do all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + "]";
        }
        // Views that are neither text nor group, such as images, add nothing. For example, a
        // visible group holding TextViews "A" and "B" gives "[A][B]".
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
