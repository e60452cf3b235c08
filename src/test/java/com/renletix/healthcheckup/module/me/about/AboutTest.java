/*
 * Checks that the settings screen's about row opens the about page, and that the page shows the
 * app's version line for a logged-in user.
 */
package com.renletix.healthcheckup.module.me.about;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.me.set.SetActivity;

import org.junit.Test;

public class AboutTest extends JobTest {
    @Test
    public void aboutShowsTheVersion() {
        login(false);
        SetActivity set = start(SetActivity.class);
        set.findViewById(R.id.rl_about).performClick();
        AboutActivity about = next(set, AboutActivity.class);
        assertEquals("当前版本 V3.0.1", ((TextView) about.findViewById(R.id.about_tv)).getText().toString());
    }
}
