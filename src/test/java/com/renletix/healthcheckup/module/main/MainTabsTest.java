/*
 * Checks the main screen's bottom tabs. show() clicks a tab, looks up the five tab fragments by
 * tag, and requires exactly one that is not hidden, of the expected class and visible, with the
 * clicked tab selected. The tests cover the user tab set, the tutor tab set, leaving on a second
 * back press, and that a recreated activity does not end up with two fragments shown.
 */
package com.renletix.healthcheckup.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.HomeFragmentNew;
import com.renletix.healthcheckup.module.mall.MallFragment;
import com.renletix.healthcheckup.module.me.MeFragment;
import com.renletix.healthcheckup.tutor.me.TMeFragment;
import com.renletix.healthcheckup.module.tutor.TutorRecommendCaseFragment;
import com.renletix.healthcheckup.tutor.student.TStudentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends JobTest {
    /** Clicks the tab; its fragment is the only one shown and the tab is the selected one. */
    private static void show(MainActivity main, int tab, Class<? extends Fragment> type) {
        main.findViewById(tab).performClick();
        waitFor(() -> true);
        int shown = 0;
        // Tags whose fragment was never added return null and are skipped, and hidden fragments
        // are not counted.
        for (String tag : new String[]{"home_fragment", "tutor_fragment", "me_fragment", "mall_fragment", "t_student_fragment"}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && !f.isHidden()) {
                shown++;
                assertEquals(type, f.getClass());
                assertTrue(f.isVisible());
            }
        }
        // Exactly one shown fragment: zero means the tab showed nothing, two means an earlier
        // tab's fragment was not hidden.
        assertEquals(1, shown);
        assertTrue(main.findViewById(tab).isSelected());
    }

    @Test
    public void userTabsShowTheirFragmentsAndBackTwiceLeaves() {
        MainActivity main = login(false);
        show(main, R.id.item_2, TutorRecommendCaseFragment.class);
        show(main, R.id.item_4, MallFragment.class);
        show(main, R.id.item_3, MeFragment.class);
        show(main, R.id.item_1, HomeFragmentNew.class);

        // The first back press only shows the toast and keeps the activity; the second finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void userTabsStaySingleAfterARestart() {
        login(false);
        // A second MainActivity is built through a controller. recreate() rebuilds it from saved
        // state, and the next shows must still find a single fragment shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        show(controller.get(), R.id.item_3, MeFragment.class);
        controller.recreate();
        show(controller.get(), R.id.item_1, HomeFragmentNew.class);
        show(controller.get(), R.id.item_3, MeFragment.class);
    }

    @Test
    public void tutorTabsShowTheStudents() {
        // A tutor has the students tab and TMeFragment in place of the user's tabs.
        MainActivity main = login(true);
        show(main, R.id.item_t_student, TStudentFragment.class);
        show(main, R.id.item_3, TMeFragment.class);
        show(main, R.id.item_1, HomeFragmentNew.class);
    }
}
