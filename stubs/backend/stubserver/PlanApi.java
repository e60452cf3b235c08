// Part of the backend stand-in (see StubServer): fat-loss plans, the fat-reduction page and steps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanApi {
    /** Each account's plans (id, originalWeight, targetWeight, useDay, startDay yyyy-MM-dd), by account id. */
    public static final Map<Long, List<JsonObject>> plans = new HashMap<>();
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    static void register(StubServer s) {
        s.route("GET", "/is/measure", r -> {
            RecordApi.Record today = null;
            for (RecordApi.Record w : weighings(r.user())) {
                if (day(w.createTime).equals(LocalDate.now())) {
                    today = w;
                }
            }
            JsonObject model = new JsonObject();
            model.addProperty("measureStatus", today != null);
            if (today != null) {
                model.addProperty("originWeight", String.valueOf(today.weight));
            }
            return model;
        });
        s.route("GET", "/plan/list", r -> {
            Account a = r.user();
            JsonObject model = new JsonObject();
            JsonObject running = running(a);
            if (running != null) {
                model.add("planNotEndList", row(a, running));
            }
            model.add("planEndList", ended(a));
            return model;
        });
        s.route("GET", "/plan/end/list", r -> {
            JsonObject model = new JsonObject();
            model.add("planEndList", ended(r.user()));
            return model;
        });
        s.route("POST", "/plan", r -> {
            Account a = r.user();
            JsonObject ask = r.json();
            double original = number(ask, "originalWeight");
            double target = number(ask, "targetWeight");
            int days = (int) number(ask, "useDay");
            if (original <= 0 || target <= 0 || days <= 0) {
                throw new StubServer.Refusal("请完整填写计划");
            }
            if (target >= original) {
                throw new StubServer.Refusal("目标体重须低于当前体重");
            }
            if (running(a) != null) {
                throw new StubServer.Refusal("已有进行中的减脂计划");
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("id", s.newId());
            plan.addProperty("originalWeight", original);
            plan.addProperty("targetWeight", target);
            plan.addProperty("useDay", days);
            plan.addProperty("startDay", LocalDate.now().toString());
            list(a).add(plan);
            return null;
        });
        s.route("GET", "/plan/{id}", r -> {
            Account a = r.user();
            JsonObject model = new JsonObject();
            model.add("fatLossPlan", detail(a, find(a, r.pathId("id"))));
            return model;
        });
        s.route("DELETE", "/plan/{id}", r -> {
            Account a = r.user();
            list(a).remove(find(a, r.pathId("id")));
            return null;
        });
        s.route("GET", "/view/hyperlipidemia/index", r -> page(s, r.user(), "index"));
        s.route("GET", "/view/hyperlipidemia", r -> page(s, r.user(), "detail"));
    }

    static synchronized List<JsonObject> list(Account a) {
        return plans.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    static JsonObject find(Account a, long id) {
        for (JsonObject p : list(a)) {
            if (p.get("id").getAsLong() == id) {
                return p;
            }
        }
        throw new StubServer.Refusal("计划不存在");
    }

    /** The user's weighings, oldest first. */
    static List<RecordApi.Record> weighings(Account a) {
        return RecordApi.list(RecordApi.records, a);
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static double number(JsonObject o, String field) {
        try {
            return o.get(field).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The day the weight first fell to the target since the plan's start, or null. */
    private static LocalDate reached(Account a, JsonObject plan) {
        LocalDate start = LocalDate.parse(plan.get("startDay").getAsString());
        for (RecordApi.Record w : weighings(a)) {
            if (!day(w.createTime).isBefore(start) && w.weight <= plan.get("targetWeight").getAsDouble()) {
                return day(w.createTime);
            }
        }
        return null;
    }

    private static LocalDate end(JsonObject plan) {
        return LocalDate.parse(plan.get("startDay").getAsString()).plusDays(plan.get("useDay").getAsInt() - 1);
    }

    /** 1 finished (the target reached), -1 unfinished (its days over), 0 running. */
    public static int status(Account a, JsonObject plan) {
        return reached(a, plan) != null ? 1 : LocalDate.now().isAfter(end(plan)) ? -1 : 0;
    }

    static JsonObject running(Account a) {
        for (JsonObject p : list(a)) {
            if (status(a, p) == 0) {
                return p;
            }
        }
        return null;
    }

    static JsonArray ended(Account a) {
        JsonArray rows = new JsonArray();
        List<JsonObject> all = list(a);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (status(a, all.get(i)) != 0) {
                rows.add(row(a, all.get(i)));
            }
        }
        return rows;
    }

    /** A plan as the plan lists show it: its days and the weight it means to take off. */
    static JsonObject row(Account a, JsonObject plan) {
        JsonObject row = new JsonObject();
        row.add("id", plan.get("id"));
        row.addProperty("status", status(a, plan));
        row.add("usedDays", plan.get("useDay"));
        row.addProperty("exceptReduceWeight", round(plan.get("originalWeight").getAsDouble() - plan.get("targetWeight").getAsDouble()));
        row.addProperty("startTime", SHOWN.format(LocalDate.parse(plan.get("startDay").getAsString())));
        row.addProperty("endTime", SHOWN.format(end(plan)));
        return row;
    }

    /** A plan's progress against the user's latest weighing (the tutor side reads it too). */
    public static JsonObject detail(Account a, JsonObject plan) {
        double original = plan.get("originalWeight").getAsDouble();
        double target = plan.get("targetWeight").getAsDouble();
        double latest = original;
        for (RecordApi.Record w : weighings(a)) {
            latest = w.weight;
        }
        LocalDate start = LocalDate.parse(plan.get("startDay").getAsString());
        int status = status(a, plan);
        LocalDate last = status == 1 ? reached(a, plan) : status == -1 ? end(plan) : LocalDate.now();
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        d.addProperty("rate", (int) Math.max(0, Math.min(100, Math.round((original - latest) * 100 / (original - target)))));
        d.addProperty("targetWeight", target);
        d.addProperty("gapTargetWeight", round(Math.max(0, latest - target)));
        d.addProperty("reduceWeight", round(original - latest));
        d.addProperty("usedDays", ChronoUnit.DAYS.between(start, last) + 1);
        d.addProperty("surplusUseDay", status == 0 ? ChronoUnit.DAYS.between(LocalDate.now(), end(plan)) : 0);
        d.addProperty("startTime", SHOWN.format(start));
        d.addProperty("endTime", SHOWN.format(end(plan)));
        return d;
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** The hyperlipidemia pages: the index leads to making a plan through the page's "android" interface. */
    static StubServer.Html page(StubServer s, Account loggedIn, String part) {
        JsonObject content = s.content("hyperlipidemia").getAsJsonObject();
        StringBuilder html = new StringBuilder("<html><head><title>").append(content.get("title").getAsString())
                .append("</title></head><body>");
        for (JsonElement p : content.getAsJsonArray(part)) {
            html.append("<p>").append(p.getAsString()).append("</p>");
        }
        if (part.equals("index")) {
            html.append("<button onclick=\"android.gotoPlan()\">制定减脂计划</button>");
        }
        return new StubServer.Html(html.append("</body></html>").toString());
    }
}
