// Part of the backend stand-in (see StubServer): tutors, following and binding them, messages and reminders.
// Tutors are data.json's "tutors" and the accounts registered as tutors; a user's bound tutor is
// its master (one at most), its students are the users bound to it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TutorApi {
    /** Bound tutor of each user: user id to tutor id, in the order of binding. */
    public static final Map<Long, Long> masters = new LinkedHashMap<>();
    /** Followed tutors of each user. */
    public static final Map<Long, Set<Long>> follows = new HashMap<>();
    /** Reminders by the id of the account that gets them, newest first. */
    public static final Map<Long, List<Reminder>> userReminders = new HashMap<>();
    public static final Map<Long, List<Reminder>> tutorReminders = new HashMap<>();
    private static final String[] REMIND_TEXTS = {"请按时称重", "请上传体检报告", "请记录尿酮", "请查看减脂计划",
            "请记录腰臀比", "请填写减脂问卷", "请完善健康档案", "请完善减脂方案信息"};

    public static class Reminder {
        public final long id;
        /** The student it is about (for a user's own reminders, the user). */
        public final long userId;
        public final int type;
        public final String title;
        public final String content;
        public final long createTime = System.currentTimeMillis();
        public boolean haveRead;

        Reminder(long id, long userId, int type, String title, String content) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.title = title;
            this.content = content;
        }
    }

    /** Ids of the users bound to the tutor. */
    public static List<Long> studentsOf(long tutorId) {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Long> e : masters.entrySet()) {
            if (e.getValue() == tutorId) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    /** A tutor's reminder to a user (type as the tutor side's AlertUtil numbers them). */
    public static void remindUser(StubServer s, long userId, int type) {
        add(userReminders, userId, new Reminder(s.newId(), userId, type, "导师提醒", REMIND_TEXTS[type]));
    }

    /** A reminder to the user's bound tutor about the user; none when the user has no tutor. */
    public static void remindTutor(StubServer s, long userId, int type, String title, String content) {
        Long tutorId = masters.get(userId);
        if (tutorId != null) {
            add(tutorReminders, tutorId, new Reminder(s.newId(), userId, type, title, content));
        }
    }

    /** All tutors, as data.json describes them (accounts in the same form). */
    public static List<JsonObject> tutors(StubServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.content("tutors").getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        for (Account a : s.accounts.values()) {
            if (a.isTutor()) {
                JsonObject t = new JsonObject();
                String name = text(a.info, "name", a.mobile);
                t.addProperty("id", a.id);
                t.addProperty("trueName", text(a.info, "trueName", name));
                t.addProperty("nickName", name);
                t.addProperty("avatar", text(a.info, "avatar", ""));
                t.addProperty("sex", !a.info.has("sex") || a.info.get("sex").isJsonNull() || a.info.get("sex").getAsBoolean());
                t.addProperty("tutorTitle", "导师");
                t.addProperty("starRating", "5.0");
                t.addProperty("introduction", text(a.info, "introduction", ""));
                for (String flag : new String[]{"tutorAuthenticationStatus", "wechatAuthenticationStatus"}) {
                    t.addProperty(flag, a.info.has(flag) && !a.info.get(flag).isJsonNull() && a.info.get(flag).getAsBoolean());
                }
                t.addProperty("qrCord", text(a.info, "qrCord", ""));
                t.add("tags", new JsonArray());
                list.add(t);
            }
        }
        return list;
    }

    static void register(StubServer s) {
        s.route("POST", "/recommend/case/list", r -> cases(s, r, null));
        s.route("POST", "/tutor/case/list", r -> cases(s, r, r.json().get("tutorId").getAsLong()));
        s.route("POST", "/tutor/listByTag", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : tutors(s)) {
                JsonObject b = new JsonObject();
                b.add("id", t.get("id"));
                b.add("trueName", t.get("trueName"));
                b.add("tutorTitle", t.get("tutorTitle"));
                b.add("tutorTagList", t.get("tags"));
                list.add(b);
            }
            return model(s, "info", page(list, r));
        });
        s.route("POST", "/focus/list", r -> {
            Account u = r.user();
            Long master = masters.get(u.id);
            List<JsonObject> servant = new ArrayList<>();
            for (long id : followed(u.id)) {
                if (master == null || id != master) {
                    servant.add(view(s, tutor(s, id), u));
                }
            }
            JsonObject info = new JsonObject();
            JsonArray masterList = new JsonArray();
            if (master != null) {
                masterList.add(view(s, tutor(s, master), u));
            }
            info.add("master", masterList);
            info.add("servant", s.gson.toJsonTree(page(servant, r)));
            return model(s, "info", info);
        });
        s.route("POST", "/recommend/tutor/list", r -> {
            Account u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : tutors(s)) {
                list.add(view(s, t, u));
            }
            return model(s, "info", page(list, r));
        });
        // The radar: the tutors the user neither follows nor is bound to; the first is recommended.
        s.route("GET", "/recommend/tutor/list", r -> {
            Account u = r.user();
            JsonObject info = new JsonObject();
            JsonArray avatars = new JsonArray();
            for (JsonObject t : tutors(s)) {
                long id = t.get("id").getAsLong();
                if (!followed(u.id).contains(id) && !Long.valueOf(id).equals(masters.get(u.id))) {
                    if (avatars.size() == 0) {
                        info.add("recommendTutor", view(s, t, u));
                    }
                    avatars.add(t.get("avatar"));
                }
            }
            info.add("avatars", avatars);
            return model(s, "info", info);
        });
        s.route("POST", "/tutor/search/user/history", r -> {
            r.user();
            List<JsonObject> users = new ArrayList<>();
            for (long id : studentsOf(r.json().get("tutorId").getAsLong())) {
                Account a = account(s, id);
                JsonObject b = new JsonObject();
                b.addProperty("id", a.id);
                b.addProperty("nickname", text(a.info, "name", a.mobile));
                b.add("avatar", a.info.get("avatar"));
                b.add("sex", a.info.get("sex"));
                b.addProperty("info", a.mobile.substring(0, 3) + "****" + a.mobile.substring(7));
                users.add(b);
            }
            JsonObject model = new JsonObject();
            model.addProperty("totalUser", users.size());
            model.add("userList", s.gson.toJsonTree(page(users, r)));
            return model;
        });
        s.route("GET", "/tutor/detail/{id}", r -> detail(s, r));
        s.route("GET", "/tutor/profile/{id}", r -> detail(s, r));
        s.route("POST", "/focus/tutor", r -> {
            long id = tutor(s, r.json().get("tutorId").getAsLong()).get("id").getAsLong();
            followed(r.user().id).add(id);
            return null;
        });
        s.route("DELETE", "/focus/{id}", r -> {
            if (!followed(r.user().id).remove(r.pathId("id"))) {
                throw new StubServer.Refusal("你未关注该导师");
            }
            return null;
        });
        s.route("POST", "/focus/master/tutor", r -> {
            Account u = r.user();
            long id = r.json().get("tutorId").getAsLong();
            Long master = masters.get(u.id);
            if (master != null && master != id) {
                throw new StubServer.Refusal("你已绑定导师，请先解除绑定");
            }
            bind(s, u, id);
            return null;
        });
        s.route("GET", "/binding/tutor/{tutorId}", r -> {
            bind(s, r.user(), r.pathId("tutorId"));
            return null;
        });
        s.route("GET", "/relieve/unbind/{id}", r -> {
            Account u = r.user();
            if (!Long.valueOf(r.pathId("id")).equals(masters.get(u.id))) {
                throw new StubServer.Refusal("你未绑定该导师");
            }
            remindTutor(s, u.id, 0, "学员解除绑定", text(u.info, "name", u.mobile) + "解除了与你的绑定");
            masters.remove(u.id);
            u.info.addProperty("tutorId", 0);
            return null;
        });
        s.route("POST", "/message/list", r -> {
            r.user();
            List<JsonElement> list = new ArrayList<>();
            s.content("appMessages").getAsJsonArray().forEach(list::add);
            return model(s, "info", page(list, r));
        });
        s.route("POST", "/user/reminder/save", r -> {
            long userId = r.json().get("userId").getAsLong();
            if (!Long.valueOf(r.user().id).equals(masters.get(userId))) {
                throw new StubServer.Refusal("该用户不是你的学员");
            }
            remindUser(s, userId, r.json().get("type").getAsInt());
            return null;
        });
        s.route("POST", "/user/reminders/save", r -> {
            List<Long> students = studentsOf(r.user().id);
            if (students.isEmpty()) {
                throw new StubServer.Refusal("暂无学员");
            }
            for (long id : students) {
                remindUser(s, id, r.json().get("type").getAsInt());
            }
            return null;
        });
        reminders(s, "/user/reminder", userReminders);
        reminders(s, "/tutor/reminder", tutorReminders);
    }

    private static void reminders(StubServer s, String prefix, Map<Long, List<Reminder>> box) {
        s.route("POST", prefix + "/list", r -> model(s, "reminders", page(list(box, r.user().id), r)));
        s.route("GET", prefix + "/update/{id}", r -> {
            for (Reminder x : list(box, r.user().id)) {
                if (x.id == r.pathId("id")) {
                    x.haveRead = true;
                    return null;
                }
            }
            throw new StubServer.Refusal("提醒不存在");
        });
        s.route("GET", prefix + "/total", r -> {
            long n = list(box, r.user().id).stream().filter(x -> !x.haveRead).count();
            return model(s, "total", n);
        });
    }

    private static void bind(StubServer s, Account u, long tutorId) {
        tutor(s, tutorId);
        if (!Long.valueOf(tutorId).equals(masters.get(u.id))) {
            masters.remove(u.id);
            masters.put(u.id, tutorId);
            u.info.addProperty("tutorId", tutorId);
            remindTutor(s, u.id, 0, "新学员绑定", text(u.info, "name", u.mobile) + "绑定了你");
        }
    }

    private static Object detail(StubServer s, StubServer.Request r) {
        return model(s, "tutor", view(s, tutor(s, r.pathId("id")), r.user()));
    }

    private static Object cases(StubServer s, StubServer.Request r, Long tutorId) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement c : s.content("cases").getAsJsonArray()) {
            if (tutorId == null || c.getAsJsonObject().get("tutorId").getAsLong() == tutorId) {
                list.add(c);
            }
        }
        return model(s, "caseList", page(list, r));
    }

    /** The tutor as the app's list and detail beans read it, seen by the user. */
    private static JsonObject view(StubServer s, JsonObject t, Account user) {
        JsonObject v = t.deepCopy();
        long id = t.get("id").getAsLong();
        boolean master = Long.valueOf(id).equals(masters.get(user.id));
        v.addProperty("tutorId", id);
        v.addProperty("master", master);
        v.addProperty("focus", master || followed(user.id).contains(id));
        v.addProperty("helpNum", (t.has("helpNum") ? t.get("helpNum").getAsInt() : 0) + studentsOf(id).size());
        v.add("tutorTagList", t.get("tags"));
        v.add("tagList", t.get("tags"));
        v.add("totalReduceFat", t.get("totalReduceWeight"));
        return v;
    }

    private static JsonObject tutor(StubServer s, long id) {
        for (JsonObject t : tutors(s)) {
            if (t.get("id").getAsLong() == id) {
                return t;
            }
        }
        throw new StubServer.Refusal("导师不存在");
    }

    private static Account account(StubServer s, long id) {
        for (Account a : s.accounts.values()) {
            if (a.id == id) {
                return a;
            }
        }
        throw new StubServer.Refusal("用户不存在");
    }

    private static Set<Long> followed(long userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private static List<Reminder> list(Map<Long, List<Reminder>> box, long owner) {
        return box.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private static void add(Map<Long, List<Reminder>> box, long owner, Reminder reminder) {
        list(box, owner).add(0, reminder);
    }

    /** The slice of the list for the request's page (from 1) and pageSize. */
    private static <T> List<T> page(List<T> all, StubServer.Request r) {
        JsonObject q = r.json();
        int page = q.has("page") ? q.get("page").getAsInt() : 1;
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : 10;
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject model(StubServer s, String key, Object value) {
        JsonObject m = new JsonObject();
        m.add(key, s.gson.toJsonTree(value));
        return m;
    }

    private static String text(JsonObject o, String key, String otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? otherwise : e.getAsString();
    }
}
