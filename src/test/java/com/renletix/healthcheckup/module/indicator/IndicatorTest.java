/*
 * Tests the indicator screen on top of RecordJobTest, whose member() and weighed() give an account
 * and a stored record. open() launches IndicatorActivity from the main screen with the record id
 * and an indicator name. page() moves the ViewPager to an index and checks that page's value,
 * status text and status colour through the fragment found by the tag "login_fragment".
 * Description and advice texts are compared with the stub server's "indicatorTexts" and
 * "indicatorSuggests" data rather than with literals.
 */
package com.renletix.healthcheckup.module.indicator;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.RecordJobTest;
import com.renletix.healthcheckup.module.home.body.help.BodyHelpActivity;

import org.junit.Test;

import stubserver.Account;
import stubserver.RecordApi;

/** The indicators of a record: value, status and colour of each, their texts, and the help page. */
public class IndicatorTest extends RecordJobTest {

    private static IndicatorActivity open(RecordApi.Record r, String name) {
        // The record id is passed as a string. next() returns the activity that main started.
        IndicatorActivity.start(main, r.id + "", name);
        return next(main, IndicatorActivity.class);
    }

    /** The page of the indicator: its value and its status in the status colour. */
    private static void page(IndicatorActivity screen, int index, String value, String status, String color) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The adapter is waited for because the pages exist only after the record has loaded.
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // Page views come from the fragment's mList at the same index that was given to the pager.
        View page = ((IndicatorFragment) screen.getSupportFragmentManager().findFragmentByTag("login_fragment")).mList.get(index);
        assertEquals(text(page, value), page.findViewById(R.id.indicator_status_tv));
        TextView statusTv = page.findViewById(R.id.statues_tv);
        assertEquals(status, statusTv.getText().toString());
        assertEquals(Color.parseColor(color), statusTv.getCurrentTextColor());
    }

    @Test
    public void eachIndicatorWithValueStatusColourAndTexts() {
        Account a = member();
        RecordApi.Record r = weighed(a, 68.5, 18.2);
        IndicatorActivity screen = open(r, "体脂率");
        // Opens on the chosen indicator, with its description and the advice for its status.
        TextView description = screen.findViewById(R.id.indicator_description_tv);
        waitFor(() -> description.getText().toString().equals(server.data.getAsJsonObject("indicatorTexts").get("体脂率").getAsString()));
        assertEquals(server.data.getAsJsonObject("indicatorSuggests").get("标准").getAsString(),
                screen.<TextView>findViewById(R.id.suggest_tv).getText().toString());
        // Opening on "体脂率" selects page 3 of 10. The indexes used with page() follow that order: 0
        // is the weight page, 1 is BMI and 3 is body fat.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(10, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
        page(screen, 3, "18.2", "标准", "#76da78");
        // 68.5 kg at 170 cm: BMI 23.7 is "正常"; weights show in 斤.
        page(screen, 1, "23.7", "正常", "#76da78");
        assertEquals(server.data.getAsJsonObject("indicatorTexts").get("BMI").getAsString(), description.getText().toString());
        // Weight is shown in 斤, at two per kilogram: 68.5 × 2 = 137.0.
        page(screen, 0, "137.0斤", "正常", "#76da78");
    }

    @Test
    public void bodyFatStatusFollowsTheSexOfTheProfile() {
        Account a = member();
        // The same 27.5 is "严重偏高" in red for the member as created, and "标准" in green once sex is
        // set to false on the server account. A new record and page are opened so the page reads
        // the changed profile.
        page(open(weighed(a, 60, 27.5), "体脂率"), 3, "27.5", "严重偏高", "#ff022b");
        a.info.addProperty("sex", false);
        page(open(weighed(a, 60, 27.5), "体脂率"), 3, "27.5", "标准", "#76da78");
    }

    @Test
    public void unknownNameOpensOnTheFirstIndicatorWithItsTexts() {
        Account a = member();
        // An indicator name the screen does not know falls back to index 0, showing the weight
        // page and its text.
        IndicatorActivity screen = open(weighed(a, 68.5, 18.2), "未知");
        TextView name = screen.findViewById(R.id.indicator_name_tv);
        waitFor(() -> name.getText().toString().equals("体重"));
        assertEquals(server.data.getAsJsonObject("indicatorTexts").get("体重").getAsString(),
                screen.<TextView>findViewById(R.id.indicator_description_tv).getText().toString());
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void helpPageShowsItsTwoPages() {
        BodyHelpActivity help = start(BodyHelpActivity.class);
        text(help.findViewById(R.id.tv_title), "测量帮助");
        // The help pager has two pages.
        assertEquals(2, ((ViewPager) help.findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
