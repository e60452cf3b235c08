package com.renletix.healthcheckup.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.home.sport.SportStepActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The step-notification click receiver (from the manifest) and the headset-plug receiver. */
public class ReceiverTest extends JobTest {

    @Test
    public void stepClickOpensMainOnlyFromTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, SetpCounterReceiver.class));
        waitFor(() -> true);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());

        // With a screen of the app in front, the click does nothing.
        start(SportStepActivity.class);
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(app, SetpCounterReceiver.class));
        waitFor(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void headsetPlugShowsItsState() {
        // ACTION_HEADSET_PLUG reaches only receivers registered in code; nothing in the app
        // registers this one, so the test does.
        Application app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new HeadsetReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("耳机插入: true, 有麦克风: true", ShadowToast.getTextOfLatestToast());
    }
}
