/*
 * Drives the tutor's me tab. The helpers read the logged-in tutor's profile straight from the stub
 * server's account map, fill it in to a complete state, and switch the main screen to the me tab.
 * The test then checks the shown name and student count, and taps each entry to check the screen
 * it starts. The other tests in this package reuse info, meTab and complete, so any change to
 * these helpers affects them too.
 */
package com.renletix.healthcheckup.tutor.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.extension.ExtensionActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.module.me.set.SetActivity;
import com.renletix.healthcheckup.module.me.wallet.WalletActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthActivity;
import com.renletix.healthcheckup.tutor.me.message.TMessageActivity;
import com.renletix.healthcheckup.tutor.student.invitation.TInvitationActivity;

import org.junit.Test;

import stubserver.TutorApi;

/** Job 1: the tutor's me tab shows the tutor's info, and each entry opens its screen. */
public class TMeTabTest extends Screens {
    /** The tutor's profile on the server, of the logged-in tutor. */
    public static JsonObject info() {
        // Accounts are keyed by mobile number; the tests edit this JSON object in place and rely
        // on the server sending those edits in its later answers.
        return server.accounts.get(HTApp.mUserInfo.getMobile()).info;
    }

    /** Shows the me tab of the logged-in tutor, once it shows the tutor's name. */
    public static View meTab(MainActivity main) {
        main.findViewById(R.id.item_3).performClick();
        // The tab switch finishes later than the click, so this waits until the fragment under the
        // me_fragment tag is a TMeFragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("me_fragment") instanceof TMeFragment);
        View tab = main.getSupportFragmentManager().findFragmentByTag("me_fragment").getView();
        // The nickname comes from the server, so an empty nick means the profile answer has not
        // been shown yet.
        waitFor(() -> !text(tab, R.id.me_nick).isEmpty());
        return tab;
    }

    /** The tutor's profile made complete on the server, as a saved profile screen leaves it. */
    public static void complete(JsonObject info, String name) {
        // Every field the tests need for a complete profile is set together with
        // perfectInformation, so the app does not ask for the profile to be filled in first.
        info.addProperty("name", name);
        info.addProperty("sex", false);
        info.addProperty("height", 165);
        info.addProperty("birthday", 481219200000L);
        info.addProperty("perfectInformation", true);
    }

    @Test
    public void showsTheTutorAndOpensEachEntry() {
        MainActivity main = login(true);
        complete(info(), "王老师");
        // Adds a fresh non-tutor account to the masters map (student id to tutor id) as this
        // tutor's student; that single binding is why the help count must read 1.
        TutorApi.masters.put(server.createAccount(newPhone(), false).id, HTApp.mUserInfo.getId());
        View tab = meTab(main);
        assertEquals("王老师", text(tab, R.id.me_nick));
        assertEquals("1", text(tab, R.id.help_tv));

        // Each pair holds an entry label from the tab's list and the activity its tap must start;
        // opened checks that start on main.
        Object[][] entries = {{"我的资料", ProfileActivity.class}, {"我的消息", TMessageActivity.class},
                {"我的钱包", WalletActivity.class}, {"认证管理", TutorAuthActivity.class}, {"邀请好友", TInvitationActivity.class},
                {"推广商品", ExtensionActivity.class}};
        for (Object[] e : entries) {
            rowWithText(tab, R.id.recyclerView, (String) e[0]).performClick();
            opened(main, (Class<?>) e[1]);
        }
        tab.findViewById(R.id.me_head_iv).performClick();
        opened(main, ProfileActivity.class);
        tab.findViewById(R.id.rl_set).performClick();
        opened(main, SetActivity.class);
        // After every tap the me fragment is still visible, which shows that no entry switched
        // away from the tab.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("me_fragment").isVisible());
    }
}
