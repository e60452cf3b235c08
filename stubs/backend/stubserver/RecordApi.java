// Part of the backend stand-in (see StubServer): weighings and body records, indicators, waist-hip entries, reports, history, comparisons and visitors.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordApi {
    /** Each account's weighings (scale or by hand), oldest first, by account id. */
    public static final Map<Long, List<Record>> records = new HashMap<>();
    /** Each account's waist-hip entries, oldest first, by account id. */
    public static final Map<Long, List<Whr>> whrs = new HashMap<>();
    private static final String[] BMI_STATUS = {"偏低", "正常", "偏高", "显著偏高"};
    private static final String[] FAT_STATUS = {"偏低", "标准", "偏高", "严重偏高"};
    private static final String[] GOOD_STATUS = {"偏低", "标准", "优"};

    /** One weighing: body figures in kg (0 when not measured) and the profile it was taken with. */
    public static class Record {
        public long id, createTime;
        public double weight, bmi, fatRatio, fat, water, muscle, protein, bone, visceralFat, bmr, impedance;
        public int height, age;
        public boolean male, manual;
        public String scale, tutorAdvice;
    }

    public static class Whr {
        public long id;
        public double waist, hipline, waistHiplineRatio;
        public String createTime;
    }

    static void register(StubServer s) {
        s.route("GET", "/index/record", r -> {
            List<Record> list = list(records, r.user());
            return list.isEmpty() ? null : indexRecord(list.get(list.size() - 1));
        });
        s.route("POST", "/user/weight/record", r -> upload(s, r.user(), r.json()));
        s.route("POST", "/user/weight/record/manual", r -> {
            Record rec = newRecord(s, r.user(), number(r.json(), "weight"));
            if (rec.weight <= 0 || rec.weight > 300) {
                throw new StubServer.Refusal("请输入正确的体重");
            }
            rec.manual = true;
            list(records, r.user()).add(rec);
            JsonObject model = new JsonObject();
            model.addProperty("id", rec.id);
            return model;
        });
        s.route("GET", "/weight/simple/indicator/{id}", r -> {
            List<Record> list = list(records, r.user());
            return report(s, list, find(list, r.pathId("id")));
        });
        s.route("GET", "/weight/indicator/{id}", r -> {
            JsonObject model = new JsonObject();
            model.add("indicator", indicators(s, find(list(records, r.user()), r.pathId("id")), true));
            return model;
        });
        s.route("POST", "/whr", r -> {
            Whr w = new Whr();
            w.waist = number(r.json(), "waist");
            w.hipline = number(r.json(), "hipline");
            if (w.waist <= 0 || w.hipline <= 0) {
                throw new StubServer.Refusal("请输入腰围和臀围");
            }
            w.id = s.newId();
            w.waistHiplineRatio = Math.round(w.waist * 100 / w.hipline) / 100.0;
            w.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            list(whrs, r.user()).add(w);
            return whrDetail(s, r.user(), w.waist, w.hipline);
        });
        s.route("POST", "/whr/list", r -> {
            List<Whr> list = new ArrayList<>(list(whrs, r.user()));
            java.util.Collections.reverse(list);
            JsonObject model = new JsonObject();
            model.addProperty("totalWaistHipRatioRecord", list.size());
            model.add("waistHipRatioList", s.gson.toJsonTree(page(list, r.json())));
            return model;
        });
        s.route("POST", "/whr/detail", r -> whrDetail(s, r.user(), number(r.json(), "waist"), number(r.json(), "hipline")));
        s.route("DELETE", "/whr/delete/{id}", r -> {
            if (!list(whrs, r.user()).removeIf(w -> w.id == r.pathId("id"))) {
                throw new StubServer.Refusal("记录不存在");
            }
            return null;
        });
    }

    public static <T> List<T> list(Map<Long, List<T>> map, Account a) {
        return map.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    /** The page the request asks for ("page" from 1, "pageSize"). */
    public static <T> List<T> page(List<T> list, JsonObject request) {
        int size = request.has("pageSize") ? request.get("pageSize").getAsInt() : 10;
        int from = Math.max(0, (request.has("page") ? request.get("page").getAsInt() : 1) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    public static Record find(List<Record> list, long id) {
        for (Record r : list) {
            if (r.id == id) {
                return r;
            }
        }
        throw new StubServer.Refusal("记录不存在");
    }

    /** A record of the weight for the account's profile (height, sex, age) as it is now. */
    public static Record newRecord(StubServer s, Account a, double weight) {
        int age = (int) number(a.info, "age");
        long birthday = (long) number(a.info, "birthday");
        if (birthday > 0) {
            Calendar then = Calendar.getInstance(), now = Calendar.getInstance();
            then.setTimeInMillis(birthday);
            age = now.get(Calendar.YEAR) - then.get(Calendar.YEAR) - (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
        }
        return newRecord(s, weight, (int) number(a.info, "height"), male(a), age);
    }

    /** A record of the weight for the given profile (a visitor's, say). */
    public static Record newRecord(StubServer s, double weight, int height, boolean male, int age) {
        Record r = new Record();
        r.id = s.newId();
        r.createTime = System.currentTimeMillis();
        r.weight = weight;
        r.height = height;
        r.male = male;
        r.age = age;
        double h = height / 100.0;
        r.bmi = h > 0 ? round(weight / (h * h)) : 0;
        return r;
    }

    static boolean male(Account a) {
        return !a.info.has("sex") || a.info.get("sex").isJsonNull() || a.info.get("sex").getAsBoolean();
    }

    /**
     * The figures a scale sent (the app's DeviceRecordBean). Lifesense (LEXIN) sends water and
     * muscle in %, no protein; QN scales send water and protein in %; Bodivis (TONGFANG) in kg.
     */
    public static Record readScale(Record r, JsonObject j) {
        if (r.weight <= 0) {
            throw new StubServer.Refusal("未读取到体重数据");
        }
        r.scale = j.has("weighingScale") ? j.get("weighingScale").getAsString() : "";
        boolean lexin = "LEXIN".equals(r.scale), tongfang = "TONGFANG".equals(r.scale);
        r.fatRatio = number(j, "bodyFatRatio");
        r.fat = number(j, "fat") > 0 ? number(j, "fat") : kg(r, r.fatRatio);
        r.water = tongfang ? number(j, "bodyWaterRatio") : kg(r, number(j, "bodyWaterRatio"));
        r.muscle = lexin ? kg(r, number(j, "muscleMassRatio")) : number(j, "muscleMassRatio");
        r.protein = tongfang || lexin ? number(j, "protein") : kg(r, number(j, "protein"));
        r.bone = number(j, "boneDensity");
        r.visceralFat = number(j, "visceraFatWeight");
        r.bmr = number(j, "basalMetabolism");
        r.impedance = number(j, "resistance");
        return r;
    }

    /**
     * A scale's weighing for the account. A change of more than 5 kg from the last weighing is
     * answered with abnormalWeight until the user confirms it is theirs (myself).
     */
    public static JsonObject upload(StubServer s, Account a, JsonObject j) {
        Record r = readScale(newRecord(s, a, number(j, "weight")), j);
        List<Record> list = list(records, a);
        Record last = list.isEmpty() ? null : list.get(list.size() - 1);
        if (last != null && Math.abs(r.weight - last.weight) > 5 && !(j.has("myself") && j.get("myself").getAsBoolean())) {
            JsonObject abnormal = new JsonObject();
            abnormal.addProperty("abnormalWeight", round(Math.abs(r.weight - last.weight)));
            abnormal.addProperty("abnormalFat", round(Math.abs(r.fat - last.fat)));
            abnormal.addProperty("ifWeightUp", r.weight > last.weight);
            abnormal.addProperty("ifFatUp", r.fat > last.fat);
            JsonObject model = new JsonObject();
            model.add("abnormalWeight", abnormal);
            return model;
        }
        list.add(r);
        return indexRecord(r);
    }

    private static double kg(Record r, double percent) {
        return round(r.weight * percent / 100);
    }

    /** The latest-record answer (the app's IndexRecordBean). */
    public static JsonObject indexRecord(Record r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("weight", r.weight);
        o.addProperty("bodyFatRatio", r.fatRatio);
        o.addProperty("weightStatus", status(r.bmi, BMI_STATUS, 0, 18.5, 23.9, 27.9, 40));
        o.addProperty("createTime", r.createTime);
        o.addProperty("somatotype", somatotype(r));
        o.addProperty("progressBarValue", r.bmi);
        o.addProperty("tutorAdvice", r.tutorAdvice);
        return o;
    }

    static String somatotype(Record r) {
        boolean fat = r.fatRatio > (r.male ? 20 : 30);
        if (r.bmi > 0 && r.bmi <= 18.5) {
            return "偏瘦";
        } else if (r.bmi > 23.9) {
            return fat || r.fatRatio == 0 ? "肥胖" : "肌肉型";
        }
        return fat ? "隐形肥胖" : "标准";
    }

    /** The report of a record (the app's ReportModel), compared with the weighing before it. */
    public static JsonObject report(StubServer s, List<Record> list, Record r) {
        JsonObject o = indexRecord(r);
        JsonArray indicators = indicators(s, r, false);
        int score = 100;
        for (JsonElement e : indicators) {
            String status = e.getAsJsonObject().get("status").getAsString();
            score -= status.isEmpty() || status.equals("正常") || status.equals("标准") || status.equals("优") || status.equals("达标") ? 0 : 5;
        }
        o.addProperty("healthScore", String.valueOf(score));
        o.addProperty("manual", r.manual);
        o.addProperty("measureType", r.manual ? 1 : 2);
        o.add("indicators", indicators);
        JsonArray compare = new JsonArray();
        int at = list.indexOf(r);
        if (at > 0) {
            Record before = list.get(at - 1);
            o.addProperty("reduceWeight", round(before.weight - r.weight));
            o.addProperty("reduceFat", round(before.fat - r.fat));
            JsonArray old = indicators(s, before, false);
            for (int i = 0; i < old.size(); i++) {
                double was = old.get(i).getAsJsonObject().get("value").getAsDouble();
                double now = indicators.get(i).getAsJsonObject().get("value").getAsDouble();
                if (was > 0 && now > 0) {
                    JsonObject c = new JsonObject();
                    c.addProperty("indicatorName", old.get(i).getAsJsonObject().get("indicator").getAsString());
                    c.addProperty("oldValue", was);
                    c.addProperty("value", now);
                    c.addProperty("interval", round(Math.abs(now - was)));
                    c.addProperty("status", (int) Math.signum(round(now - was)));
                    c.addProperty("color", now > was ? "#ff7718" : "#7f96fc");
                    compare.add(c);
                }
            }
        }
        o.add("indicatorCompare", compare);
        return o;
    }

    /** Each body figure of the record with its status, colour and (detail) bands and texts. */
    public static JsonArray indicators(StubServer s, Record r, boolean detail) {
        double w = r.weight, h2 = r.height * r.height / 10000.0;
        double[] fat = r.male ? new double[]{0, 10, 20, 25, 45} : new double[]{0, 20, 30, 35, 50};
        JsonArray a = new JsonArray();
        a.add(indicator(s, detail, "体重", w, BMI_STATUS, times(h2, 0, 18.5, 23.9, 27.9, 40)));
        a.add(indicator(s, detail, "BMI", r.bmi, BMI_STATUS, 0, 18.5, 23.9, 27.9, 40));
        a.add(indicator(s, detail, "脂肪", r.fat, FAT_STATUS, times(w / 100, fat)));
        a.add(indicator(s, detail, "体脂率", r.fatRatio, FAT_STATUS, fat));
        a.add(indicator(s, detail, "内脏脂肪", r.visceralFat, new String[]{"标准", "偏高", "严重偏高"}, 0, 9, 14, 30));
        a.add(indicator(s, detail, "肌肉", r.muscle, GOOD_STATUS, times(w / 100, 0, r.male ? 38 : 28, r.male ? 50 : 40, 70)));
        a.add(indicator(s, detail, "蛋白质", r.protein, GOOD_STATUS, times(w / 100, 0, 12, 18, 30)));
        a.add(indicator(s, detail, "骨量", r.bone, GOOD_STATUS, times(w / 100, 0, 4, 6, 10)));
        a.add(indicator(s, detail, "水分", r.water, new String[]{"偏低", "标准", "偏高"}, times(w / 100, 0, r.male ? 55 : 45, r.male ? 65 : 60, 80)));
        double bmr = w * (r.male ? 22 : 20);
        a.add(indicator(s, detail, "基础代谢", r.bmr, new String[]{"偏低", "达标"}, 0, bmr, bmr * 2));
        return a;
    }

    /** The waist-hip ratio indicator (the app's WhrDetailModel). */
    static JsonObject whrDetail(StubServer s, Account a, double waist, double hipline) {
        if (waist <= 0 || hipline <= 0) {
            throw new StubServer.Refusal("请输入腰围和臀围");
        }
        boolean male = male(a);
        JsonObject model = new JsonObject();
        model.add("waistHipRatioDetail", indicator(s, true, "腰臀比", Math.round(waist * 100 / hipline) / 100.0,
                new String[]{"标准", "偏高", "严重偏高"}, 0, male ? 0.9 : 0.85, male ? 1 : 0.9, 2));
        return model;
    }

    private static JsonObject indicator(StubServer s, boolean detail, String name, double value, String[] statuses, double... bounds) {
        JsonObject o = new JsonObject();
        o.addProperty("indicator", name);
        o.addProperty("value", value);
        String status = value > 0 ? status(value, statuses, bounds) : "";
        o.addProperty("status", status);
        o.addProperty("color", value > 0 ? color(status) : "#d0d0d0");
        if (detail) {
            JsonArray bands = new JsonArray();
            for (int i = 0; i < statuses.length; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("status", statuses[i]);
                b.addProperty("color", color(statuses[i]));
                b.addProperty("min", round2(bounds[i]));
                b.addProperty("max", round2(bounds[i + 1]));
                bands.add(b);
            }
            o.add("colorAndStatus", bands);
            o.add("indicatorDescription", s.data.getAsJsonObject("indicatorTexts").get(name));
            o.add("suggest", s.data.getAsJsonObject("indicatorSuggests").get(status.isEmpty() ? "未测量" : status));
        }
        return o;
    }

    private static String status(double value, String[] statuses, double... bounds) {
        int i = 0;
        while (i < statuses.length - 1 && value > bounds[i + 1]) {
            i++;
        }
        return statuses[i];
    }

    private static String color(String status) {
        switch (status) {
            case "偏低":
                return "#7f96fc";
            case "偏高":
                return "#ff7718";
            case "显著偏高":
            case "严重偏高":
                return "#ff022b";
            case "优":
                return "#3d9ff9";
            default:
                return "#76da78";
        }
    }

    private static double[] times(double factor, double... values) {
        double[] out = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = values[i] * factor;
        }
        return out;
    }

    static double number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
