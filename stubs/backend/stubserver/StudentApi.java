// Part of the backend stand-in (see StubServer): the tutor side's students, their records and reports.
// A tutor's students are the users bound to it (TutorApi.masters); "all" students add its followers.
// Each answer is computed from what the student stored (RecordApi, HealthApi, PlanApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;

public class StudentApi {
    /** The students each tutor has opened ("tutorId-userId"); the others are its new students. */
    public static final Set<String> seen = new HashSet<>();
    /** Weight, fat and fat rate of a weighing. */
    private static final List<ToDoubleFunction<RecordApi.Record>> FIGURES = Arrays.asList(x -> x.weight, x -> x.fat, x -> x.fatRatio);

    static void register(StubServer s) {
        s.route("POST", "/new/tutor/students", r -> {
            JsonElement all = r.json().get("showAll");
            return students(s, r, students(r.user().id, all != null && all.getAsBoolean()));
        });
        s.route("POST", "/new/student", r -> {
            List<Long> fresh = new ArrayList<>();
            for (long id : students(r.user().id, false)) {
                if (!seen.contains(r.user().id + "-" + id)) {
                    fresh.add(id);
                }
            }
            return students(s, r, fresh);
        });
        s.route("POST", "/tutor/search/user/history/record", r -> {
            Account a = student(s, r, r.json().get("userId").getAsLong());
            seen.add(r.user().id + "-" + a.id);
            List<RecordApi.Record> list = new ArrayList<>(weighings(a));
            Collections.reverse(list);
            JsonArray rows = ReportApi.rows(list, r.json());
            JsonObject user = new JsonObject();
            user.addProperty("nickName", name(a));
            user.addProperty("remark", AccountApi.remarks.get(r.user().id + "-" + a.id));
            user.add("images", a.info.get("avatar"));
            user.add("sex", a.info.get("sex"));
            user.addProperty("age", (int) RecordApi.number(a.info, "age"));
            user.addProperty("height", (int) RecordApi.number(a.info, "height"));
            user.addProperty("master", Long.valueOf(r.user().id).equals(TutorApi.masters.get(a.id)));
            user.add("reduceIndicators", reduce(weighings(a)));
            int size = r.json().has("pageSize") ? r.json().get("pageSize").getAsInt() : 10;
            JsonObject model = new JsonObject();
            model.add("userMessage", user);
            model.add("recordList", rows);
            model.addProperty("pageCountId", (list.size() + size - 1) / size);
            return model;
        });
        s.route("PUT", "/update/user/remark", r -> {
            Account a = student(s, r, r.json().get("userId").getAsLong());
            String remark = r.text("remark");
            if (remark == null || remark.trim().isEmpty()) {
                throw new StubServer.Refusal("请输入备注");
            }
            AccountApi.remarks.put(r.user().id + "-" + a.id, remark.trim());
            return null;
        });
        s.route("GET", "/tutor/summarized/information", r -> {
            double reduced = 0;
            int notMeasured = 0;
            List<Long> ids = students(r.user().id, false);
            for (long id : ids) {
                List<RecordApi.Record> list = weighings(AccountApi.byId(s, id));
                if (!list.isEmpty()) {
                    reduced += list.get(0).weight - list.get(list.size() - 1).weight;
                }
                if (list.isEmpty() || !day(list.get(list.size() - 1).createTime).equals(LocalDate.now())) {
                    notMeasured++;
                }
            }
            JsonObject model = new JsonObject();
            model.addProperty("totalStudent", ids.size());
            model.addProperty("totalReduceFat", RecordApi.round(reduced));
            model.addProperty("totalNotMeasured", notMeasured);
            return model;
        });
        // The running plan, else the latest one.
        s.route("GET", "/plan/student/{userId}", r -> {
            Account a = student(s, r, r.pathId("userId"));
            List<JsonObject> plans = PlanApi.list(a);
            JsonObject plan = PlanApi.running(a) != null ? PlanApi.running(a) : plans.isEmpty() ? null : plans.get(plans.size() - 1);
            JsonObject model = new JsonObject();
            model.add("userPlan", plan == null ? null : PlanApi.detail(a, plan));
            model.add("headImage", a.info.get("avatar"));
            return model;
        });
        // Weight, fat and fat rate (0 when never measured): the first, latest, lowest and highest values; none before a weighing.
        s.route("GET", "/reduce/weight/history/{userId}", r -> {
            List<RecordApi.Record> list = weighings(student(s, r, r.pathId("userId")));
            JsonArray history = new JsonArray();
            for (int i = 0; i < FIGURES.size() && !list.isEmpty(); i++) {
                ToDoubleFunction<RecordApi.Record> f = FIGURES.get(i);
                List<RecordApi.Record> measured = measured(list, f);
                JsonObject o = new JsonObject();
                o.addProperty("indicatorName", i + 1);
                history.add(o);
                if (measured.isEmpty()) {
                    continue;
                }
                RecordApi.Record low = measured.get(0), high = measured.get(0);
                for (RecordApi.Record rec : measured) {
                    low = f.applyAsDouble(rec) < f.applyAsDouble(low) ? rec : low;
                    high = f.applyAsDouble(rec) > f.applyAsDouble(high) ? rec : high;
                }
                point(o, "origin", measured.get(0), f);
                point(o, "current", measured.get(measured.size() - 1), f);
                point(o, "lowest", low, f);
                point(o, "highest", high, f);
            }
            JsonObject model = new JsonObject();
            model.addProperty("totalDays", list.isEmpty() ? 0 : ChronoUnit.DAYS.between(day(list.get(0).createTime), LocalDate.now()) + 1);
            model.add("reduceWeightHistory", history);
            return model;
        });
        // The first weighing against the latest one.
        s.route("GET", "/user/share/{userId}", r -> ReportApi.share(s, student(s, r, r.pathId("userId"))));
        s.route("GET", "/user/share/latest/{userId}", r -> ReportApi.latestShare(s, student(s, r, r.pathId("userId"))));
        s.route("POST", "/user/indicator/compare", r -> {
            List<RecordApi.Record> list = weighings(student(s, r, r.json().get("userId").getAsLong()));
            JsonObject model = new JsonObject();
            if (list.size() > 1) {
                RecordApi.Record first = list.get(0), last = list.get(list.size() - 1);
                JsonArray before = RecordApi.indicators(s, first, false), current = RecordApi.indicators(s, last, false);
                JsonArray rows = new JsonArray();
                for (int i = 0; i < before.size(); i++) {
                    JsonObject was = before.get(i).getAsJsonObject(), now = current.get(i).getAsJsonObject();
                    double d = RecordApi.round(now.get("value").getAsDouble() - was.get("value").getAsDouble());
                    if (was.get("value").getAsDouble() > 0 && now.get("value").getAsDouble() > 0) {
                        JsonObject row = new JsonObject();
                        row.add("indicatorName", was.get("indicator"));
                        row.add("before", was);
                        row.add("current", now);
                        row.addProperty("interval", Math.abs(d));
                        row.addProperty("status", (int) Math.signum(d));
                        row.addProperty("color", d > 0 ? "#ff7718" : "#7f96fc");
                        rows.add(row);
                    }
                }
                JsonObject compare = new JsonObject();
                compare.addProperty("beforeCreateTime", first.createTime);
                compare.addProperty("currentCreateTime", last.createTime);
                compare.addProperty("days", ChronoUnit.DAYS.between(day(first.createTime), day(last.createTime)));
                compare.add("indicatorCompare", rows);
                model.add("compare", compare);
            }
            return model;
        });
        s.route("GET", "/history/record/curve/{userId}", r -> {
            JsonObject model = new JsonObject();
            String[] curves = {"weightCurve", "fatCurve", "fatRatioCurve"};
            List<RecordApi.Record> list = weighings(student(s, r, r.pathId("userId")));
            for (int i = 0; i < curves.length; i++) {
                JsonArray points = new JsonArray();
                for (RecordApi.Record rec : measured(list, FIGURES.get(i))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("date", rec.createTime);
                    p.addProperty("value", FIGURES.get(i).applyAsDouble(rec));
                    points.add(p);
                }
                model.add(curves[i], points);
            }
            return model;
        });
        s.route("POST", "/student/weight/simple/indicator", r -> {
            List<RecordApi.Record> list = weighings(student(s, r, r.json().get("userId").getAsLong()));
            return RecordApi.report(s, list, RecordApi.find(list, r.json().get("id").getAsLong()));
        });
        s.route("POST", "/student/urinary/ketone/list", r ->
                HealthApi.page(HealthApi.list(HealthApi.ketones, student(s, r, r.json().get("userId").getAsLong())), "testTime", r.json()));
        s.route("POST", "/student/medical/examination/report/list", r ->
                HealthApi.page(HealthApi.list(HealthApi.medicalReports, student(s, r, r.json().get("userId").getAsLong())),
                        "medicalExaminationDate", r.json()));
        s.route("GET", "/v2/health/records/{userId}", r -> HealthApi.info(HealthApi.healthReport(s, student(s, r, r.pathId("userId")))));
        s.route("GET", "/questionnaire/result/{userId}", r -> HealthApi.questionnaireResult(student(s, r, r.pathId("userId"))));
        s.route("POST", "/user/whr/list", r -> {
            List<RecordApi.Whr> list = new ArrayList<>(RecordApi.list(RecordApi.whrs, student(s, r, r.json().get("userId").getAsLong())));
            Collections.reverse(list);
            JsonObject model = new JsonObject();
            model.addProperty("totalWaistHipRatioRecord", list.size());
            model.add("waistHipRatioList", s.gson.toJsonTree(RecordApi.page(list, r.json())));
            return model;
        });
    }

    /** The tutor's students, the latest bound first; with all, then the users who only follow it. */
    static List<Long> students(long tutorId, boolean all) {
        List<Long> ids = TutorApi.studentsOf(tutorId);
        Collections.reverse(ids);
        for (Map.Entry<Long, Set<Long>> e : TutorApi.follows.entrySet()) {
            if (all && e.getValue().contains(tutorId) && !ids.contains(e.getKey())) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    /** The account of the id, which must be one of the logged-in tutor's students. */
    static Account student(StubServer s, StubServer.Request r, long userId) {
        if (!students(r.user().id, true).contains(userId)) {
            throw new StubServer.Refusal("该学员未绑定您");
        }
        return AccountApi.byId(s, userId);
    }

    /** A page of the students as the student lists show them (the app's StudentsUserModel). */
    private static JsonObject students(StubServer s, StubServer.Request r, List<Long> ids) {
        JsonArray rows = new JsonArray();
        for (long id : RecordApi.page(ids, r.json())) {
            Account a = AccountApi.byId(s, id);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("nickname", name(a));
            o.addProperty("remark", AccountApi.remarks.get(r.user().id + "-" + a.id));
            o.add("avatar", a.info.get("avatar"));
            o.add("sex", a.info.get("sex"));
            o.addProperty("info", a.mobile.substring(0, 3) + "****" + a.mobile.substring(7));
            o.add("reduceIndicatorVOS", reduce(weighings(a)));
            rows.add(o);
        }
        int fresh = 0;
        for (long id : students(r.user().id, false)) {
            fresh += seen.contains(r.user().id + "-" + id) ? 0 : 1;
        }
        JsonObject model = new JsonObject();
        model.add("userList", rows);
        model.addProperty("totalStudent", ids.size());
        model.addProperty("totalNewStudent", fresh);
        return model;
    }

    /** The change of weight (1), fat (2) and fat rate (3) from their first measure to the latest: -1 down, 1 up, 0 same. */
    private static JsonArray reduce(List<RecordApi.Record> list) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < FIGURES.size(); i++) {
            List<RecordApi.Record> measured = measured(list, FIGURES.get(i));
            if (!measured.isEmpty()) {
                double d = RecordApi.round(FIGURES.get(i).applyAsDouble(measured.get(measured.size() - 1)) - FIGURES.get(i).applyAsDouble(measured.get(0)));
                JsonObject o = new JsonObject();
                o.addProperty("indicatorName", i + 1);
                o.addProperty("reduceValue", Math.abs(d));
                o.addProperty("reduceStatus", (int) Math.signum(d));
                o.addProperty("color", d > 0 ? "#ff7718" : "#76da78");
                a.add(o);
            }
        }
        return a;
    }

    private static List<RecordApi.Record> measured(List<RecordApi.Record> list, ToDoubleFunction<RecordApi.Record> f) {
        List<RecordApi.Record> out = new ArrayList<>();
        for (RecordApi.Record rec : list) {
            if (f.applyAsDouble(rec) > 0) {
                out.add(rec);
            }
        }
        return out;
    }

    private static void point(JsonObject o, String name, RecordApi.Record rec, ToDoubleFunction<RecordApi.Record> f) {
        o.addProperty(name + "Value", f.applyAsDouble(rec));
        o.addProperty(name + "Time", rec.createTime);
    }

    /** The student's weighings, oldest first. */
    private static List<RecordApi.Record> weighings(Account a) {
        return RecordApi.list(RecordApi.records, a);
    }

    private static String name(Account a) {
        JsonElement e = a.info.get("name");
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? a.mobile : e.getAsString();
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
