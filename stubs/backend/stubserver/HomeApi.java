// Part of the backend stand-in (see StubServer): the home screen's banners, tasks and recommendations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class HomeApi {
    static void register(StubServer s) {
        s.route("GET", "/scale/banner", r -> {
            JsonObject model = new JsonObject();
            model.add("scaleBanner", s.content("scaleBanner"));
            return model;
        });
        s.route("GET", "/list/tasks/{versionCode}", r -> {
            JsonObject model = new JsonObject();
            model.add("tasks", tasks(s, r.user()));
            return model;
        });
        s.route("GET", "/tasks/{versionCode}", r -> {
            JsonArray names = new JsonArray();
            for (JsonElement t : tasks(s, r.user())) {
                if (!t.getAsJsonObject().get("done").getAsBoolean()) {
                    names.add(t.getAsJsonObject().get("name"));
                }
            }
            JsonObject model = new JsonObject();
            model.add("everydayTasks", names);
            return model;
        });
    }

    /** The tasks of data.json, each done or not as the account's state says. */
    static JsonArray tasks(StubServer s, Account a) {
        JsonArray tasks = s.content("tasks").getAsJsonArray();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        boolean weighed = false;
        for (RecordApi.Record r : RecordApi.list(RecordApi.records, a)) {
            weighed |= today.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.createTime)));
        }
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            boolean done;
            switch (t.get("taskId").getAsInt()) {
                case 1:
                    done = RecordApi.number(a.info, "tutorId") > 0 || !TutorApi.follows.getOrDefault(a.id, new HashSet<>()).isEmpty();
                    break;
                case 2:
                    done = a.info.has("perfectInformation") && a.info.get("perfectInformation").getAsBoolean();
                    break;
                case 3:
                    done = HealthApi.healthRecords.containsKey(a.id);
                    break;
                case 4:
                    done = weighed;
                    break;
                case 5:
                    done = !HealthApi.ketones.getOrDefault(a.id, new ArrayList<>()).isEmpty();
                    break;
                case 6:
                    done = !HealthApi.medicalReports.getOrDefault(a.id, new ArrayList<>()).isEmpty();
                    break;
                case 7:
                    done = HealthApi.questionnaireResults.containsKey(a.id);
                    break;
                default:
                    done = !RecordApi.list(RecordApi.whrs, a).isEmpty();
                    break;
            }
            t.addProperty("done", done);
        }
        return tasks;
    }
}
