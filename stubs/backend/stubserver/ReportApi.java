// Part of the backend stand-in (see StubServer): history, curves, monthly weights, comparisons
// and sharing of the weighings that RecordApi stores, and visitors.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportApi {
    /** Each account's visitors, by account id. */
    public static final Map<Long, List<Visitor>> visitors = new HashMap<>();
    private static final List<String> SCALES = java.util.Arrays.asList("LEXIN", "TONGFANG", "ASWING", "YUNKANGBAO", "YOLANDA");

    /** A visitor as the app's VisitorBean reads it; birthday in ms. */
    public static class Visitor {
        public long id, birthday;
        public String username;
        public boolean sex;
        public int height;
    }

    static void register(StubServer s) {
        s.route("POST", "/new/user/history/record", r -> {
            List<RecordApi.Record> list = newestFirst(r.user());
            JsonArray rows = rows(list, r.json());
            JsonObject sink = new JsonObject();
            sink.add("weight", change(list, true));
            sink.add("fat", change(list, false));
            JsonObject model = new JsonObject();
            model.add("sinkVO", sink);
            model.addProperty("recordCount", list.size());
            model.add("recordList", rows);
            return model;
        });
        s.route("DELETE", "/history/record/{id}", r -> {
            List<RecordApi.Record> list = RecordApi.list(RecordApi.records, r.user());
            list.remove(RecordApi.find(list, r.pathId("id")));
            return null;
        });
        s.route("GET", "/history/record/curve", r -> {
            JsonObject model = new JsonObject();
            model.add("weightCurve", new JsonArray());
            model.add("fatCurve", new JsonArray());
            model.add("fatRatioCurve", new JsonArray());
            for (RecordApi.Record rec : RecordApi.list(RecordApi.records, r.user())) {
                point(model, "weightCurve", rec, rec.weight);
                point(model, "fatCurve", rec, rec.fat);
                point(model, "fatRatioCurve", rec, rec.fatRatio);
            }
            return model;
        });
        s.route("POST", "/user/month/weight", r -> {
            String month = r.text("date").substring(0, 7);
            JsonArray days = new JsonArray();
            for (RecordApi.Record rec : newestFirst(r.user())) {
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(rec.createTime));
                if (day.startsWith(month)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", rec.id);
                    o.addProperty("date", day);
                    days.add(o);
                }
            }
            JsonObject model = new JsonObject();
            model.add("monthWeights", days);
            return model;
        });
        // The first weighing against the latest one.
        s.route("GET", "/user/share", r -> share(s, r.user()));
        s.route("GET", "/user/share/latest", r -> latestShare(s, r.user()));
        s.route("GET", "/visitor/list", r -> {
            JsonObject model = new JsonObject();
            model.add("visitors", s.gson.toJsonTree(RecordApi.list(visitors, r.user())));
            return model;
        });
        s.route("POST", "/visitor", r -> {
            Visitor v = new Visitor();
            v.id = s.newId();
            fill(v, r.json());
            RecordApi.list(visitors, r.user()).add(v);
            return null;
        });
        s.route("PUT", "/visitor", r -> {
            fill(visitor(r.user(), (long) RecordApi.number(r.json(), "id")), r.json());
            return null;
        });
        s.route("DELETE", "/visitor/{id}", r -> {
            RecordApi.list(visitors, r.user()).remove(visitor(r.user(), r.pathId("id")));
            return null;
        });
        // A weighing of a visitor (its id in the record), worked out for the visitor's profile.
        s.route("POST", "/visitor/simple/indicator", r -> {
            JsonObject j = r.json();
            Visitor v = visitor(r.user(), (long) RecordApi.number(j, "id"));
            Account profile = new Account(s.newId(), "", false);
            profile.info.addProperty("height", v.height);
            profile.info.addProperty("sex", v.sex);
            profile.info.addProperty("birthday", v.birthday);
            j.addProperty("myself", true);
            RecordApi.upload(s, profile, j);
            List<RecordApi.Record> weighing = RecordApi.records.remove(profile.id);
            JsonObject report = RecordApi.report(s, weighing, weighing.get(0));
            JsonObject model = new JsonObject();
            model.addProperty("sumHealthScore", report.get("healthScore").getAsInt());
            model.addProperty("currentTime", weighing.get(0).createTime);
            model.addProperty("weight", weighing.get(0).weight);
            model.add("simpleIndicator", report.get("indicators"));
            model.add("status", report.get("weightStatus"));
            model.add("somatotype", report.get("somatotype"));
            model.add("progressBarValue", report.get("progressBarValue"));
            return model;
        });
    }

    /** A page of history rows of the weighings (newest first), as the request asks. */
    static JsonArray rows(List<RecordApi.Record> newestFirst, JsonObject request) {
        JsonArray rows = new JsonArray();
        for (RecordApi.Record rec : RecordApi.page(newestFirst, request)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", rec.id);
            o.addProperty("weight", rec.weight);
            o.addProperty("bodyFatRatio", rec.fatRatio);
            o.addProperty("fat", rec.fat);
            o.addProperty("createTime", rec.createTime);
            o.addProperty("manual", rec.manual);
            o.addProperty("measureType", rec.manual ? 1 : SCALES.contains(rec.scale) ? SCALES.indexOf(rec.scale) + 2 : 0);
            rows.add(o);
        }
        return rows;
    }

    /** The account's first weighing against its latest one. */
    static JsonObject share(StubServer s, Account a) {
        List<RecordApi.Record> list = newestFirst(a);
        JsonObject info = new JsonObject();
        JsonArray two = new JsonArray();
        if (list.size() > 1) {
            RecordApi.Record first = list.get(list.size() - 1), last = list.get(0);
            info.addProperty("differDay", Math.round((day(last.createTime) - day(first.createTime)) / 86400000.0));
            info.addProperty("weightLoss", RecordApi.round(last.weight - first.weight));
            info.addProperty("fatLoss", RecordApi.round(last.fat - first.fat));
            for (RecordApi.Record rec : new RecordApi.Record[]{first, last}) {
                JsonObject o = new JsonObject();
                o.addProperty("weight", rec.weight);
                o.addProperty("createTime", rec.createTime);
                o.add("indicators", RecordApi.indicators(s, rec, false));
                two.add(o);
            }
        }
        info.add("shareWeight", two);
        JsonObject model = sharer(a);
        model.add("shareInfo", info);
        return model;
    }

    /** The report of the account's latest weighing. */
    static JsonObject latestShare(StubServer s, Account a) {
        List<RecordApi.Record> list = RecordApi.list(RecordApi.records, a);
        JsonObject model = sharer(a);
        if (!list.isEmpty()) {
            model.add("shareInfo", RecordApi.report(s, list, list.get(list.size() - 1)));
        }
        return model;
    }

    private static List<RecordApi.Record> newestFirst(Account a) {
        List<RecordApi.Record> list = new ArrayList<>(RecordApi.list(RecordApi.records, a));
        list.sort((x, y) -> Long.compare(y.createTime, x.createTime));
        return list;
    }

    /** The change of weight (or fat) from the first weighing to the latest: value, status -1 down, 1 up, 2 same. */
    private static JsonObject change(List<RecordApi.Record> newestFirst, boolean weight) {
        JsonObject o = new JsonObject();
        if (newestFirst.size() > 1) {
            RecordApi.Record last = newestFirst.get(0), first = newestFirst.get(newestFirst.size() - 1);
            double d = RecordApi.round(weight ? last.weight - first.weight : last.fat - first.fat);
            o.addProperty("value", String.valueOf(Math.abs(d)));
            o.addProperty("status", d < 0 ? -1 : d > 0 ? 1 : 2);
        }
        return o;
    }

    private static void point(JsonObject model, String curve, RecordApi.Record rec, double value) {
        if (value > 0) {
            JsonObject p = new JsonObject();
            p.addProperty("date", rec.createTime);
            p.addProperty("value", value);
            model.getAsJsonArray(curve).add(p);
        }
    }

    private static long day(long time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(new Date(time))).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Who shares: the account's nickname, avatar and sex. */
    private static JsonObject sharer(Account a) {
        JsonObject model = new JsonObject();
        model.add("nickName", a.info.get("name"));
        model.add("imageUrl", a.info.get("avatar"));
        model.add("sex", a.info.get("sex"));
        return model;
    }

    private static Visitor visitor(Account a, long id) {
        for (Visitor v : RecordApi.list(visitors, a)) {
            if (v.id == id) {
                return v;
            }
        }
        throw new StubServer.Refusal("访客不存在");
    }

    private static void fill(Visitor v, JsonObject j) {
        String name = j.has("username") ? j.get("username").getAsString().trim() : "";
        if (name.isEmpty()) {
            throw new StubServer.Refusal("请输入昵称");
        }
        v.username = name;
        v.height = (int) RecordApi.number(j, "height");
        v.birthday = (long) RecordApi.number(j, "birthday");
        v.sex = j.has("sex") && j.get("sex").getAsBoolean();
    }
}
