// Part of the backend stand-in (see StubServer): urinary ketone readings, medical-examination reports, the health record and questionnaires.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HealthApi {
    /** Each account's ketone readings (id, testTime, testStatus), by account id. */
    public static final Map<Long, List<JsonObject>> ketones = new HashMap<>();
    /** Each account's medical-examination reports (id, institutionName, medicalExaminationDate, imageUrl). */
    public static final Map<Long, List<JsonObject>> medicalReports = new HashMap<>();
    /** Each account's health-record answers: question text to the chosen options. */
    public static final Map<Long, Map<String, List<String>>> healthRecords = new HashMap<>();
    /** Each account's fat-reduction questionnaire result, as QUESTIONNAIRE_RESULT_URL answers it. */
    public static final Map<Long, JsonArray> questionnaireResults = new HashMap<>();

    static void register(StubServer s) {
        s.route("POST", "/user/urinary/ketone/save", r -> {
            Account a = r.user();
            JsonObject ask = r.json();
            int status = ask.has("testStatus") ? ask.get("testStatus").getAsInt() : -1;
            if (status < 0 || status > 4 || !ask.has("testTime")) {
                throw new StubServer.Refusal("请选择检测结果");
            }
            JsonObject k = new JsonObject();
            k.addProperty("id", s.newId());
            k.addProperty("testTime", ask.get("testTime").getAsLong());
            k.addProperty("testStatus", status);
            list(ketones, a).add(k);
            return null;
        });
        s.route("POST", "/user/urinary/ketone/list", r -> page(list(ketones, r.user()), "testTime", r.json()));
        s.route("GET", "/user/urinary/ketone/{id}", r -> info(find(list(ketones, r.user()), r.pathId("id"))));
        s.route("DELETE", "/user/urinary/ketone/{id}", r -> {
            List<JsonObject> all = list(ketones, r.user());
            all.remove(find(all, r.pathId("id")));
            return null;
        });

        s.route("POST", "/medical/examination/report/save", r -> {
            Account a = r.user();
            String name = r.text("institutionName");
            if (name == null || name.trim().isEmpty() || !r.json().has("medicalExaminationDate")) {
                throw new StubServer.Refusal("请填写体检机构和日期");
            }
            List<String> urls = r.saveFiles();
            if (urls.isEmpty()) {
                throw new StubServer.Refusal("请选择要上传的体检报告图片");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", s.newId());
            m.addProperty("institutionName", name);
            m.addProperty("medicalExaminationDate", r.json().get("medicalExaminationDate").getAsLong());
            m.add("imageUrl", s.gson.toJsonTree(urls));
            list(medicalReports, a).add(m);
            return null;
        });
        s.route("POST", "/medical/examination/report/list", r -> page(list(medicalReports, r.user()), "medicalExaminationDate", r.json()));
        s.route("GET", "/medical/examination/report/{id}", r -> {
            // The tutor side opens its students' reports at this address too.
            List<JsonObject> all = new ArrayList<>(list(medicalReports, r.user()));
            if (r.user().isTutor()) {
                medicalReports.values().forEach(all::addAll);
            }
            return info(find(all, r.pathId("id")));
        });
        s.route("DELETE", "/medical/examination/report/{id}", r -> {
            List<JsonObject> all = list(medicalReports, r.user());
            all.remove(find(all, r.pathId("id")));
            return null;
        });

        s.route("GET", "/health/records/user/info", r -> info(recordInfo(s, r.user())));
        s.route("GET", "/v2/health/records", r -> info(healthReport(s, r.user())));
        s.route("GET", "/view/health/records", r -> surveyPage(s, r.user()));
        s.route("POST", "/view/health/records", r -> {
            Account a = r.user();
            Map<String, List<String>> answers = new LinkedHashMap<>();
            for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    answers.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(decode(kv[1]));
                }
            }
            healthRecords.put(a.id, answers);
            return surveyPage(s, a);
        });

        s.route("GET", "/questionnaire/reduce/fat", r -> {
            r.user();
            JsonObject model = new JsonObject();
            model.add("questionnaireReduceFat", s.content("questionnaireReduceFat"));
            return model;
        });
        s.route("POST", "/questionnaire/reduce/fat", r -> {
            Account a = r.user();
            Map<Long, Long> chosen = new HashMap<>();
            for (JsonElement e : r.json().getAsJsonArray("answers")) {
                chosen.put(e.getAsJsonObject().get("questionId").getAsLong(), e.getAsJsonObject().get("answerId").getAsLong());
            }
            JsonArray result = new JsonArray();
            for (JsonElement q : s.content("questionnaireReduceFat").getAsJsonArray()) {
                JsonArray rows = new JsonArray();
                for (JsonElement question : q.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("question", question.getAsJsonObject().get("title").getAsString());
                    for (JsonElement o : question.getAsJsonObject().getAsJsonArray("options")) {
                        if (o.getAsJsonObject().get("id").getAsLong() == chosen.getOrDefault(question.getAsJsonObject().get("questionId").getAsLong(), 0L)) {
                            row.addProperty("answer", o.getAsJsonObject().get("optionName").getAsString());
                        }
                    }
                    if (!row.has("answer")) {
                        throw new StubServer.Refusal("请回答全部问题");
                    }
                    rows.add(row);
                }
                JsonObject group = new JsonObject();
                group.addProperty("title", q.getAsJsonObject().get("title").getAsString());
                group.add("questions", rows);
                result.add(group);
            }
            questionnaireResults.put(a.id, result);
            return null;
        });
        s.route("GET", "/questionnaire/result", r -> questionnaireResult(r.user()));
    }

    static synchronized List<JsonObject> list(Map<Long, List<JsonObject>> all, Account a) {
        return all.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    static JsonObject find(List<JsonObject> all, long id) {
        for (JsonObject o : all) {
            if (o.get("id").getAsLong() == id) {
                return o;
            }
        }
        throw new StubServer.Refusal("记录不存在");
    }

    static JsonObject info(JsonElement e) {
        JsonObject model = new JsonObject();
        model.add("info", e);
        return model;
    }

    /** One page ({page, pageSize} from 1) of the items, newest first by the time field, then by id: {total, info}. */
    static JsonObject page(List<JsonObject> all, String timeField, JsonObject ask) {
        List<JsonObject> sorted = new ArrayList<>(all);
        sorted.sort(Comparator.comparingLong((JsonObject o) -> o.get(timeField).getAsLong())
                .thenComparingLong(o -> o.get("id").getAsLong()).reversed());
        int size = ask.has("pageSize") ? ask.get("pageSize").getAsInt() : 10;
        int from = ((ask.has("page") ? ask.get("page").getAsInt() : 1) - 1) * size;
        JsonObject model = info(new Gson().toJsonTree(sorted.subList(Math.min(from, sorted.size()), Math.min(from + size, sorted.size()))));
        model.addProperty("total", sorted.size());
        return model;
    }

    /** The head of the health record: the profile, the last weighing, and how much of the survey is answered (perfect 0, 1, 2). */
    static JsonObject recordInfo(StubServer s, Account a) {
        JsonObject p = a.info;
        JsonObject info = new JsonObject();
        info.add("name", p.get("name"));
        info.add("avatar", p.get("avatar"));
        info.add("sex", p.get("sex"));
        int height = p.has("height") ? p.get("height").getAsInt() : 0;
        info.addProperty("height", height);
        int age = p.has("age") ? p.get("age").getAsInt() : 0;
        if (age <= 0 && p.has("birthday") && p.get("birthday").getAsLong() != 0) {
            Calendar born = Calendar.getInstance();
            born.setTimeInMillis(p.get("birthday").getAsLong());
            age = Calendar.getInstance().get(Calendar.YEAR) - born.get(Calendar.YEAR);
        }
        info.addProperty("age", age);
        List<RecordApi.Record> weighings = RecordApi.records.getOrDefault(a.id, new ArrayList<>());
        double weight = weighings.isEmpty() ? 0 : weighings.get(weighings.size() - 1).weight;
        info.addProperty("weight", weight);
        String status = "--";
        if (weight > 0 && height > 0) {
            double bmi = weight / (height / 100.0) / (height / 100.0);
            status = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "标准" : bmi < 28 ? "超重" : "肥胖";
        }
        info.addProperty("weightStatus", status);
        int questions = 0, answered = 0;
        Map<String, List<String>> answers = healthRecords.getOrDefault(a.id, new HashMap<>());
        for (JsonElement c : s.content("healthSurvey").getAsJsonArray()) {
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                questions++;
                answered += answers.containsKey(q.getAsJsonObject().get("question").getAsString()) ? 1 : 0;
            }
        }
        info.addProperty("perfect", answered == 0 ? 0 : answered < questions ? 1 : 2);
        return info;
    }

    /** The answered part of the health-record survey: {healthRecordSurveyTypeList: [{categoryName, questionList}]}. */
    static JsonObject healthReport(StubServer s, Account a) {
        Map<String, List<String>> answers = healthRecords.getOrDefault(a.id, new HashMap<>());
        JsonArray categories = new JsonArray();
        for (JsonElement c : s.content("healthSurvey").getAsJsonArray()) {
            JsonArray rows = new JsonArray();
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                String question = q.getAsJsonObject().get("question").getAsString();
                if (answers.containsKey(question)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("question", question);
                    row.add("answers", s.gson.toJsonTree(answers.get(question)));
                    rows.add(row);
                }
            }
            if (rows.size() > 0) {
                JsonObject category = new JsonObject();
                category.add("categoryName", c.getAsJsonObject().get("categoryName"));
                category.add("questionList", rows);
                categories.add(category);
            }
        }
        JsonObject report = new JsonObject();
        report.add("healthRecordSurveyTypeList", categories);
        return report;
    }

    static JsonObject questionnaireResult(Account a) {
        JsonObject model = new JsonObject();
        model.add("questionnaireResult", questionnaireResults.getOrDefault(a.id, new JsonArray()));
        return model;
    }

    /** The survey web page: a form of the questions with the saved answers checked; it posts to itself. */
    static StubServer.Html surveyPage(StubServer s, Account a) {
        Map<String, List<String>> answers = healthRecords.getOrDefault(a.id, new HashMap<>());
        StringBuilder html = new StringBuilder("<html><body><form method=\"post\">");
        for (JsonElement c : s.content("healthSurvey").getAsJsonArray()) {
            html.append("<h3>").append(c.getAsJsonObject().get("categoryName").getAsString()).append("</h3>");
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                String question = q.getAsJsonObject().get("question").getAsString();
                html.append("<p>").append(question).append("</p>");
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                    String option = o.getAsString();
                    boolean checked = answers.getOrDefault(question, new ArrayList<>()).contains(option);
                    html.append("<label><input type=\"checkbox\" name=\"").append(question).append("\" value=\"").append(option)
                            .append(checked ? "\" checked>" : "\">").append(option).append("</label>");
                }
            }
        }
        return new StubServer.Html(html.append("<p><button>保存</button></p></form></body></html>").toString());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
