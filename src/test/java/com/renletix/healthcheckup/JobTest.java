package com.renletix.healthcheckup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import host.Host;
import stubserver.AccountApi;
import stubserver.StubServer;

/**
 * Base of the job tests: the backend stand-in runs, the app talks to it, and the main looper is
 * run while the test waits for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static StubServer server;
    private static int phones;

    @Before
    public void prepareHost() throws Exception {
        server = Host.prepare();
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", ++phones + (System.nanoTime() % 1000) * 100000);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts an activity as Android does for the intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the activity to start another one, and starts that. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(next[0].getComponent().getClassName(), next[0].getComponent().getClassName().equals(expected.getName()));
        return start(next[0]);
    }

    /** The SMS code the server sent to the phone (after the app asked for one). */
    protected static String smsCode(String phone) {
        return AccountApi.smsCodes.get(phone);
    }

    /**
     * Registers an account for a new phone number on the server, then logs in with it on the
     * login screen, by SMS code; returns the main screen that the login opens.
     */
    protected static MainActivity login(boolean tutor) {
        String phone = newPhone();
        server.createAccount(phone, tutor);
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.login_agree_privacy)).setChecked(true);
        login.findViewById(R.id.login_ver_code_rb).performClick();
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.ver_code_edt)).setText(smsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = next(login, MainActivity.class);
        assertNotNull(main);
        return main;
    }
}
