// The host's part that Android does and Robolectric leaves to its user (see StartApp): the
// backend stand-in comes up, and the services that the manifest declares are created and bound
// when the app binds them.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class Host {
    public static StubServer prepare() throws Exception {
        StubServer server = StubServer.start();
        // Each start is a new process on a device; in this JVM ButterKnife's static click gate
        // may still be shut from the last run, whose looper dropped the post that opens it.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo s : info.services) {
            ComponentName name = new ComponentName(app, s.name);
            @SuppressWarnings("unchecked")
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(s.name)).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(app, service.getClass()), name, service.onBind(new Intent(app, service.getClass())));
        }
        return server;
    }
}
