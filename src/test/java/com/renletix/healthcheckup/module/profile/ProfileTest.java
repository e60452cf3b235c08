/*
 * Exercises the profile editor reached from the me tab against the stub server's account info.
 * Each field is set through its own picker, list dialog or nickname screen, and the save is
 * checked on the server. Reopening the profile and the personal page must then show the saved
 * values. The helpers act and then run the main looper: confirm finds a picker under the profile's
 * hosted fragment and can drag its wheel, and forResult pulls the intent a field started. Further
 * tests cover a one-part address, refused empty or bad input, and a tutor's required introduction.
 */
package com.renletix.healthcheckup.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.personal.PersonalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ProfileTest extends JobTest {
    /** Clicks a view after running the main looper (ButterKnife drops a click until the last one has been handled). */
    private static void click(Activity a, int id) {
        waitFor(() -> true);
        a.findViewById(id).performClick();
    }

    /** The next activity the screen started for a result, of the given component or action. */
    private static Intent forResult(Activity a, String componentOrAction) {
        // Reads started intents in order and discards any matching neither the action nor the
        // component class, so intents from earlier taps are skipped.
        while (true) {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (componentOrAction.equals(i.getAction())
                    || i.getComponent() != null && componentOrAction.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Confirms the picker dialog fragment shown under the tag (by its "sure" view, or its text 确定),
     * after dragging the wheel of the given id (if any) one row on.
     */
    private static void confirm(ProfileActivity profile, String tag, int wheel) {
        // The picker dialogs are child fragments of the fragment tagged login_fragment, not of the
        // activity, so they are looked up through its child fragment manager.
        Fragment page = profile.getSupportFragmentManager().findFragmentByTag("login_fragment");
        // A one-element array lets the lambda below store the dialog it found, since a lambda can
        // only capture effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> (dialog[0] = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null);
        if (wheel != 0) {
            View w = dialog[0].getDialog().findViewById(wheel);
            // One wheel row is taken as 2.2 times a 16sp text size; at a scaled density of 1 that
            // is 35.2 px, so the drag from y 70.4 to 35.2 moves the wheel one row on.
            float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, w.getResources().getDisplayMetrics()) * 2.2f;
            w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
            w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, row, 0));
            w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, row, 0));
        }
        View sure = dialog[0].getDialog().findViewById(R.id.tv_sure);
        (sure != null ? sure : find((ViewGroup) dialog[0].getDialog().getWindow().getDecorView(), "确定")).performClick();
        // Clicking OK dismisses the dialog and updates the profile on the main looper, which this
        // wait lets run before the next step.
        waitFor(() -> true);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string, in child order;
     * returns null when nothing in the tree matches.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            View found = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v
                    : v instanceof ViewGroup ? find((ViewGroup) v, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the item of the latest list dialog and presses its OK button. */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item index is given as both position and id, with no row view.
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Shows the me tab and clicks its view. */
    private static void meTab(MainActivity main, int id) {
        click(main, R.id.item_3);
        // The me fragment is added on the main looper after the tab click, so the test waits for
        // it before searching its view.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("me_fragment") != null);
        main.getSupportFragmentManager().findFragmentByTag("me_fragment").getView().findViewById(id).performClick();
    }

    private static ProfileActivity openProfile(MainActivity main) {
        meTab(main, R.id.me_head_iv);
        // The avatar in the me tab is what starts the profile screen.
        return next(main, ProfileActivity.class);
    }

    @Test
    public void profileIsSavedOnTheServerAndShownAgain() throws Exception {
        MainActivity main = login(false);
        long id = HTApp.mUserInfo.getId();
        // info is the stub account's JSON object itself, so later assertions see what the app
        // saved.
        JsonObject info = server.accounts.get(HTApp.mUserInfo.getMobile()).info;
        ProfileActivity profile = openProfile(main);

        click(profile, R.id.rl_nickname);
        Intent forResult = forResult(profile, NickNameActivity.class.getName());
        // The nickname screen is started by hand from the captured intent, and its result is
        // passed back to the profile below as if it had returned.
        NickNameActivity nick = start(forResult);
        ((EditText) nick.findViewById(R.id.nick_name_edt)).setText("小明");
        click(nick, R.id.right_tv);
        assertTrue(nick.isFinishing());
        shadowOf(profile).receiveResult(forResult, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        click(profile, R.id.rl_sex);
        // Item 0 of the sex list is the one later stored as false and shown as 女.
        choose(0);
        click(profile, R.id.rl_height);
        // Confirming the height picker without moving it keeps its starting value, which the
        // asserts below expect to be 166.
        confirm(profile, "age", 0);
        click(profile, R.id.rl_born);
        confirm(profile, "year_month_day", 0);
        click(profile, R.id.rl_location);
        // The location picker also uses the age tag; dragging its province wheel one row leads to
        // the address and city id asserted below.
        confirm(profile, "age", R.id.province);

        click(profile, R.id.me_head_iv);
        // Item 1 of the avatar dialog is the album choice, which starts an ACTION_PICK intent.
        choose(1);
        forResult = forResult(profile, Intent.ACTION_PICK);
        File photo = new File(profile.getCacheDir(), "photo.jpg");
        // A real 120 by 90 JPEG in the cache dir is what the pick returns for the avatar upload.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(profile).receiveResult(forResult, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The test waits for the avatar upload to reach the server before the profile is saved.
        waitFor(() -> info.has("avatar"));

        click(profile, R.id.btn_sure);
        waitFor(profile::isFinishing);
        assertEquals("小明", info.get("name").getAsString());
        assertFalse(info.get("sex").getAsBoolean());
        assertEquals(166, info.get("height").getAsInt());
        assertEquals("浙江省 杭州市 西湖区", info.get("address").getAsString());
        assertEquals("330106", info.get("cityId").getAsString());
        // Saving a complete profile sets the perfectInformation flag.
        assertTrue(info.get("perfectInformation").getAsBoolean());

        // Reopening shows the new values only once the app's user info has refreshed, marked here
        // by the height of 166.
        waitFor(() -> HTApp.mUserInfo.getHeight() == 166);
        profile = openProfile(main);
        assertEquals("小明", text(profile, R.id.nickname_value));
        assertEquals("女", text(profile, R.id.sex_value));
        assertEquals("166cm", text(profile, R.id.height_value));
        assertEquals("1982-06-16", text(profile, R.id.born_value));
        assertEquals("浙江省 杭州市 西湖区", text(profile, R.id.location_value));
        assertEquals(info.get("avatar").getAsString(), HTApp.mUserInfo.getAvatar());

        meTab(main, R.id.me_profile_btn);
        PersonalActivity personal = next(main, PersonalActivity.class);
        waitFor(() -> "小明".equals(text(personal, R.id.tv_nickname)));
        // The edits must not change which user is logged in.
        assertEquals(id, HTApp.mUserInfo.getId());
    }

    @Test
    public void anAddressNotInThreePartsStillOpensTheProfile() {
        MainActivity main = login(false);
        JsonObject info = server.accounts.get(HTApp.mUserInfo.getMobile()).info;
        // A one-part address, without the spaces that separate province, city and district in the
        // full form asserted above.
        info.addProperty("address", "北京市");
        click(main, R.id.item_3);
        // The wait confirms the app's user info holds the one-part address before the profile is
        // opened from it.
        waitFor(() -> "北京市".equals(HTApp.mUserInfo.getAddress()));
        ProfileActivity profile = openProfile(main);
        assertEquals("北京市", text(profile, R.id.location_value));
    }

    @Test
    public void emptyOrBadFieldsAreRefused() {
        MainActivity main = login(false);
        JsonObject info = server.accounts.get(HTApp.mUserInfo.getMobile()).info;
        ProfileActivity profile = openProfile(main);
        // Saving with no nickname is refused with a toast, leaving the screen open and the server
        // flag unset.
        click(profile, R.id.btn_sure);
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        assertFalse(info.has("perfectInformation"));

        // The nickname screen is started directly with an empty current name.
        NickNameActivity nick = start(new Intent(profile, NickNameActivity.class).putExtra(NickNameFragment.KEY_NICK_NAME, ""));
        ((EditText) nick.findViewById(R.id.nick_name_edt)).setText("小");
        click(nick, R.id.right_tv);
        // A one-character name is refused with this toast, and the screen stays open.
        assertEquals("不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertFalse(nick.isFinishing());
    }

    @Test
    public void tutorSavesAnIntroductionWithTheProfile() {
        MainActivity main = login(true);
        JsonObject info = server.accounts.get(HTApp.mUserInfo.getMobile()).info;
        // The other fields are filled on the server first, so only the introduction is missing
        // when saving.
        info.addProperty("name", "李老师");
        info.addProperty("sex", true);
        info.addProperty("height", 175);
        info.addProperty("birthday", 481219200000L);
        click(main, R.id.item_3);
        // Waits until the app has refreshed to these server values before opening the profile.
        waitFor(() -> HTApp.mUserInfo.getHeight() == 175);
        ProfileActivity profile = openProfile(main);
        // The tutor case must show the introduction row.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_detail).getVisibility());
        assertEquals("李老师", text(profile, R.id.nickname_value));
        click(profile, R.id.btn_sure);
        // Without an introduction the tutor's profile counts as incomplete, and the save is
        // refused.
        assertEquals("请填写完整的资料", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.detail_value)).setText("擅长减脂期的饮食指导");
        click(profile, R.id.btn_sure);
        waitFor(profile::isFinishing);
        // The introduction is saved along with the fields already on the server.
        assertEquals("擅长减脂期的饮食指导", info.get("introduction").getAsString());
        assertEquals("李老师", info.get("name").getAsString());
        assertTrue(info.get("perfectInformation").getAsBoolean());
    }
}
