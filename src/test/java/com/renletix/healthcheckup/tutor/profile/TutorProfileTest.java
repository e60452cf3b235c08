/*
 * Edits a tutor's profile opened from the me tab. The name is changed through the nickname screen,
 * a new avatar through pick, the city through the picker dialog's initial choice, and the
 * introduction as text. After saving, the stub server's info holds each value, and both the me tab
 * and a reopened profile screen show them.
 */
package com.renletix.healthcheckup.tutor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.module.profile.NickNameActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.tutor.me.TMeTabTest;
import com.renletix.healthcheckup.tutor.me.TutorAuthTest;

import org.junit.Test;

/** Job 3: the tutor's profile, opened from the tutor's me tab, saved and shown again. */
public class TutorProfileTest extends Screens {
    @Test
    public void nameAvatarCityAndIntroductionAreSavedAndShownAgain() throws Exception {
        MainActivity main = login(true);
        JsonObject info = TMeTabTest.info();
        TMeTabTest.complete(info, "王老师");
        // Set before the tab loads, so the first profile screen already shows this introduction.
        info.addProperty("introduction", "十年减脂指导经验");
        View tab = TMeTabTest.meTab(main);
        tab.findViewById(R.id.me_head_iv).performClick();
        ProfileActivity profile = start(opened(main, ProfileActivity.class));
        assertEquals("十年减脂指导经验", text(profile.getWindow().getDecorView(), R.id.detail_value));

        profile.findViewById(R.id.rl_nickname).performClick();
        Intent forName = opened(profile, NickNameActivity.class);
        // The nickname screen is started by hand, and its result is passed back to the profile
        // below, because opened only checks the start.
        NickNameActivity nick = start(forName);
        ((EditText) nick.findViewById(R.id.nick_name_edt)).setText("李老师");
        nick.findViewById(R.id.right_tv).performClick();
        shadowOf(profile).receiveResult(forName, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        TutorAuthTest.pick(profile, R.id.me_head_iv);
        // The avatar reaches the server as soon as it is picked, before the profile is saved.
        waitFor(() -> info.has("avatar"));
        profile.findViewById(R.id.rl_location).performClick();
        // The city picker is a dialog fragment tagged "age" in the child manager of the fragment
        // tagged login_fragment; these tags are used as the code sets them.
        Fragment page = profile.getSupportFragmentManager().findFragmentByTag("login_fragment");
        DialogFragment[] city = new DialogFragment[1];
        waitFor(() -> (city[0] = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("age")) != null
                && city[0].getDialog() != null);
        // Confirming without scrolling accepts the picker's initial selection, the address
        // asserted below.
        city[0].getDialog().findViewById(R.id.tv_sure).performClick();
        ((EditText) profile.findViewById(R.id.detail_value)).setText("擅长产后减脂");
        profile.findViewById(R.id.btn_sure).performClick();
        waitFor(profile::isFinishing);

        assertEquals("李老师", info.get("name").getAsString());
        assertEquals("擅长产后减脂", info.get("introduction").getAsString());
        assertEquals("福建省 福州市 鼓楼区", info.get("address").getAsString());
        // The avatar URL points into the stub server's files path, which shows the picked photo
        // was uploaded.
        assertTrue(info.get("avatar").getAsString().startsWith(server.address + "/files/"));
        // The me tab shows the new name without being reopened.
        waitFor(() -> text(tab, R.id.me_nick).equals("李老师"));
        tab.findViewById(R.id.me_head_iv).performClick();
        ProfileActivity again = start(opened(main, ProfileActivity.class));
        assertEquals("李老师", text(again.getWindow().getDecorView(), R.id.nickname_value));
        assertEquals("福建省 福州市 鼓楼区", text(again.getWindow().getDecorView(), R.id.location_value));
        assertEquals("擅长产后减脂", text(again.getWindow().getDecorView(), R.id.detail_value));
    }
}
