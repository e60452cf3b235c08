// Part of the backend stand-in (see StubServer): SMS codes, registration, login and logout, the
// user's profile, and what the app asks for at its start (version, notice, start page).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AccountApi {
    /** The last SMS code sent to each phone number. */
    public static final Map<String, String> smsCodes = new HashMap<>();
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
        model.addProperty("isInfoPerfect", a.info.has("height"));
        model.add("info", new JsonObject());
        return model;
    }
}
