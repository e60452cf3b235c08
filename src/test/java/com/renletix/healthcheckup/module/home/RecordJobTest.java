package com.renletix.healthcheckup.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.util.RxBusUtil;

import java.time.Duration;
import java.util.Calendar;

import stubserver.Account;
import stubserver.RecordApi;

/** Helpers of the record jobs: a member with a complete profile, stored weighings, views by text. */
public abstract class RecordJobTest extends JobTest {
    protected static MainActivity main;

    /** Logs in a new user, completes the profile (170 cm, male, 30) and waits until the app has it. */
    protected static Account member() {
        main = login(false);
        Account a = null;
        for (Account x : server.accounts.values()) {
            a = x;
        }
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.DAY_OF_YEAR, -10);
        a.info.addProperty("height", 170);
        a.info.addProperty("sex", true);
        a.info.addProperty("age", 30);
        a.info.addProperty("birthday", born.getTimeInMillis());
        a.info.addProperty("perfectInformation", true);
        RxBusUtil.getInstance().post("modify_profile", true);
        long id = a.id;
        waitFor(() -> HTApp.mUserInfo != null && HTApp.mUserInfo.getId() == id && HTApp.mUserInfo.isPerfectInformation());
        return a;
    }

    /** A Bodivis weighing as the app uploads it (kg figures), stored by the server; returns it. */
    protected static RecordApi.Record weighed(Account a, double weight, double fatRatio) {
        RecordApi.upload(server, a, new Gson().toJsonTree(weighing(weight, fatRatio)).getAsJsonObject());
        return RecordApi.records.get(a.id).get(RecordApi.records.get(a.id).size() - 1);
    }

    /** A Bodivis weighing as the app uploads it (kg figures). */
    protected static DeviceRecordBean weighing(double weight, double fatRatio) {
        DeviceRecordBean b = new DeviceRecordBean();
        b.setWeight(weight);
        b.setBodyFatRatio(fatRatio + "");
        b.setFat(Math.round(weight * fatRatio / 10) / 10.0 + "");
        b.setBodyWaterRatio("40.5");
        b.setMuscleMassRatio("31.2");
        b.setProtein("10.1");
        b.setBoneDensity("3.1");
        b.setBasalMetabolism("1560");
        b.setVisceraFatWeight("8");
        b.setWeighingScale("TONGFANG");
        b.setMyself(true);
        return b;
    }

    /** Runs the main looper with the clock moving, for the app's delayed posts. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view under root showing the text (waiting for it to show, frames drawn as time passes). */
    protected static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            idleFor(20);
            return (found[0] = shown(root, text)) != null;
        });
        return found[0];
    }

    /** The first view under v showing the text now, or null. */
    protected static TextView shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shown(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The row of the list showing the text, scrolled into view. */
    protected static View item(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idleFor(50);
            if (shown(list, text) != null && !list.isComputingLayout()) {
                idleFor(50);
                return row(shown(list, text));
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The list row holding the view (its item view in the RecyclerView). */
    protected static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the view and checks the screen it opens; returns the intent. */
    protected static Intent opens(Activity from, View click, Class<?> expected) {
        shadowOf(from).clearNextStartedActivities();
        click.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
