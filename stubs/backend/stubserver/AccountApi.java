// Part of the backend stand-in (see StubServer): SMS codes, registration, login and logout, the
// user's (and tutor's) profile, avatar, cities, feedback, both sides of a chat, the shop address,
// the agreement page, and what the app asks for at its start (version, notice, start page).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AccountApi {
    /** The last SMS code sent to each phone number. */
    public static final Map<String, String> smsCodes = new HashMap<>();
    /** Feedback as the app sent it (its "data" JSON plus "images", the stored photos' URLs). */
    public static final List<JsonObject> feedbacks = new ArrayList<>();
    /** A tutor's remark name for a student, by "tutorId-userId" (read by GET_BOTH_INFO). */
    public static final Map<String, String> remarks = new HashMap<>();
    private static final Random random = new Random();

    static void register(StubServer s) {
        s.route("POST", "/message/verify/send", r -> {
            String mobile = r.text("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new StubServer.Refusal("手机号格式不正确");
            }
            String code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(mobile, code);
            System.out.println("[stub server] SMS to " + mobile + ": " + code);
            return null;
        });
        s.route("POST", "/register", r -> register(s, r));
        s.route("POST", "/login", r -> login(s, r));
        s.route("POST", "/v2/login", r -> login(s, r));
        s.route("POST", "/noAccountOrPassword", r -> {
            Account a = s.accounts.get(r.text("account"));
            JsonObject model = new JsonObject();
            model.addProperty("noAccountOrPassword", a == null || a.password == null);
            return model;
        });
        s.route("GET", "/user", r -> userModel(r.user()));
        s.route("GET", "/tutor", r -> {
            Account a = r.user();
            a.info.addProperty("helpNum", TutorApi.studentsOf(a.id).size());
            return userModel(a);
        });
        s.route("PUT", "/user", r -> updateProfile(r.user(), r.json()));
        s.route("PUT", "/tutor", r -> updateProfile(r.user(), r.json()));
        s.route("POST", "/user/avatar", AccountApi::avatar);
        s.route("POST", "/tutor/avatar", AccountApi::avatar);
        s.route("GET", "/get/cities/info", r -> {
            JsonObject model = new JsonObject();
            model.add("cities", s.content("cities"));
            return model;
        });
        s.route("GET", "/user/info/{id}", r -> {
            r.user();
            Account a = byId(s, r.pathId("id"));
            if (a == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            JsonObject model = new JsonObject();
            model.addProperty("id", a.id);
            model.add("nickname", a.info.get("name"));
            model.add("headImage", a.info.get("avatar"));
            model.add("sex", a.info.get("sex"));
            model.add("role", a.info.get("role"));
            model.add("introduction", a.info.get("introduction"));
            model.add("background", a.info.get("background"));
            return model;
        });
        s.route("POST", "/user/background", r -> {
            Account a = r.user();
            List<String> urls = r.saveFiles();
            if (urls.isEmpty()) {
                throw new StubServer.Refusal("请选择图片");
            }
            a.info.addProperty("background", urls.get(0));
            JsonObject model = new JsonObject();
            model.add("backgrounds", s.gson.toJsonTree(urls));
            return model;
        });
        s.route("POST", "/both/info", r -> {
            r.user();
            JsonObject model = new JsonObject();
            model.add("from", side(s, r.text("fromId"), null));
            model.add("to", side(s, r.text("toId"), r.text("fromId")));
            return model;
        });
        s.route("POST", "/feedback/save", r -> {
            Account a = r.user();
            JsonObject feedback = r.json();
            String content = feedback.has("content") ? feedback.get("content").getAsString().trim() : "";
            if (content.isEmpty()) {
                throw new StubServer.Refusal("反馈内容不能为空");
            }
            feedback.addProperty("userId", a.id);
            feedback.add("images", s.gson.toJsonTree(r.saveFiles()));
            feedbacks.add(feedback);
            return null;
        });
        s.route("GET", "/shop/app/info", r -> {
            r.user();
            return s.content("shopAppInfo");
        });
        s.route("GET", "/view/user/agreement", r -> page("用户协议",
                "欢迎使用本应用。注册或登录即表示您同意按本协议使用体脂测量、健康记录与辅导服务，并妥善保管账号与密码。"));
        s.route("GET", "/view/shop", r -> page("积分商城", "积分可兑换体脂秤配件与健康食品。"));
        s.route("GET", "/view/shop/goods", r -> page("尿酮试纸", "尿酮试纸，每盒五十条。"));
        s.route("POST", "/logout", r -> {
            r.endSession();
            return null;
        });
        s.route("POST", "/version/update", r -> {
            JsonObject model = new JsonObject();
            model.add("latestVersion", s.data.get("latestVersion"));
            return model;
        });
        s.route("GET", "/notice", r -> new StubServer.Raw(s.data.get("notice")));
        s.route("GET", "/action/page", r -> {
            r.user();
            return s.content("actionPage");
        });
        s.route("GET", "/images/{name}", r -> Images.png(r.path("name")));
    }

    static Account byId(StubServer s, long id) {
        for (Account a : s.accounts.values()) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private static StubServer.Html page(String title, String text) {
        return new StubServer.Html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>");
    }

    /** One side of a conversation: an account, or a tutor of data.json; remark is the other side's name for it. */
    private static JsonObject side(StubServer s, String id, String otherId) {
        JsonObject side = new JsonObject();
        Account a = id == null ? null : byId(s, Long.parseLong(id));
        if (a != null) {
            side.addProperty("id", a.id);
            side.add("nickname", a.info.get("name"));
            side.add("avatar", a.info.get("avatar"));
            side.add("sex", a.info.get("sex"));
        } else {
            for (JsonElement e : s.content("tutors").getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                if (id != null && t.get("id").getAsString().equals(id)) {
                    side.add("id", t.get("id"));
                    side.add("nickname", t.get("nickName"));
                    side.add("avatar", t.get("avatar"));
                    side.add("sex", t.get("sex"));
                }
            }
            if (side.size() == 0) {
                throw new StubServer.Refusal("用户不存在");
            }
        }
        side.addProperty("remark", remarks.get(otherId + "-" + id));
        return side;
    }

    private static Object avatar(StubServer.Request r) {
        Account a = r.user();
        List<String> urls = r.saveFiles();
        if (urls.isEmpty()) {
            throw new StubServer.Refusal("请选择头像");
        }
        a.info.addProperty("avatar", urls.get(0));
        JsonObject model = new JsonObject();
        model.addProperty("avatar", urls.get(0));
        return model;
    }

    /** PUT /user (or /tutor): the profile screen's fields; the user's name comes as nickname, name or trueName. */
    private static Object updateProfile(Account a, JsonObject p) {
        JsonObject info = a.info;
        for (String name : new String[]{"nickname", "name", "trueName"}) {
            if (p.has(name)) {
                info.add("name", p.get(name));
            }
        }
        String[][] fields = {{"avatarUrl", "avatar"}, {"sex", "sex"}, {"height", "height"}, {"addressName", "address"},
                {"cityId", "cityId"}, {"introduction", "introduction"}};
        for (String[] f : fields) {
            if (p.has(f[0])) {
                info.add(f[1], p.get(f[0]));
            }
        }
        if (p.has("birthday")) {
            try {
                Calendar born = Calendar.getInstance();
                born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(p.get("birthday").getAsString()));
                info.addProperty("birthday", born.getTimeInMillis());
                Calendar now = Calendar.getInstance();
                int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
                if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                    age--;
                }
                info.addProperty("age", age);
            } catch (ParseException e) {
                throw new StubServer.Refusal("出生日期格式不正确");
            }
        }
        info.addProperty("perfectInformation", !info.get("name").getAsString().isEmpty() && info.has("sex")
                && info.has("height") && info.get("height").getAsInt() > 0 && info.has("birthday"));
        return userModel(a);
    }

    static JsonObject userModel(Account a) {
        JsonObject model = new JsonObject();
        model.add("info", a.info);
        return model;
    }

    private static void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new StubServer.Refusal("验证码错误");
        }
    }

    private static Object register(StubServer s, StubServer.Request r) {
        String mobile = r.text("mobile");
        checkCode(mobile, r.text("verifyCode"));
        Account a = s.accounts.get(mobile);
        if ("PASSWORD".equals(r.text("accountType"))) {
            // Setting or resetting the password of the phone's account, after the SMS check.
            if (a == null) {
                a = s.createAccount(mobile, false);
            }
            a.password = r.text("credential");
        } else if (a != null) {
            throw new StubServer.Refusal("该手机号已注册");
        } else {
            JsonElement role = r.json().get("role");
            a = s.createAccount(mobile, role != null && role.getAsBoolean());
        }
        JsonObject model = new JsonObject();
        model.addProperty("accessToken", r.startSession(a));
        return model;
    }

    private static Object login(StubServer s, StubServer.Request r) {
        String type = r.text("accountType");
        String account = r.text("account");
        String credential = r.text("credential");
        if ("WECHAT".equals(type)) {
            throw new StubServer.Refusal(100014, "微信未绑定手机号");
        }
        Account a = s.accounts.get(account);
        if (a == null) {
            throw new StubServer.Refusal("账号不存在，请先注册");
        }
        if ("PASSWORD".equals(type)) {
            if (a.password == null || !a.password.equals(credential)) {
                throw new StubServer.Refusal("账号或密码错误");
            }
        } else {
            checkCode(account, credential);
        }
        JsonObject model = new JsonObject();
        model.addProperty("accessToken", r.startSession(a));
        model.addProperty("role", a.isTutor());
        model.addProperty("appType", "ANDROID");
        model.addProperty("isInfoPerfect", a.info.has("perfectInformation") && a.info.get("perfectInformation").getAsBoolean());
        model.add("info", new JsonObject());
        return model;
    }
}
