// Part of the backend stand-in (see StubServer): the tutor's certification (certificate photos,
// then the WeChat QR code), each reviewed by the server's staff (review()), and the WeChat guide page.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TutorMeApi {
    /** -2 failed, -1 not submitted, 0 under review, 1 passed. */
    public static class Auth {
        public int status = -1;
        public String message;
        /** The stored photos of the last submission. */
        public List<String> images;
    }

    /** Certificate and WeChat certification of each tutor, by account id. */
    public static final Map<Long, Auth> certs = new HashMap<>();
    public static final Map<Long, Auth> wechats = new HashMap<>();

    static void register(StubServer s) {
        s.route("GET", "/authentication/status", r -> {
            Account a = tutor(r);
            JsonObject model = new JsonObject();
            model.add("tutorAuthentication", s.gson.toJsonTree(status(certs, a)));
            model.add("weChatAuthentication", s.gson.toJsonTree(status(wechats, a)));
            return model;
        });
        s.route("POST", "/authentication", r -> {
            Auth auth = submittable(certs, tutor(r));
            List<String> images = r.saveFiles();
            if (images.size() < 2) {
                throw new StubServer.Refusal("请上传身份证和资格证书");
            }
            return submit(auth, images);
        });
        s.route("POST", "/wechat/authentication", r -> {
            Account a = tutor(r);
            if (auth(certs, a).status != 1) {
                throw new StubServer.Refusal("请先通过导师认证");
            }
            Auth auth = submittable(wechats, a);
            List<String> images = r.saveFiles();
            if (images.isEmpty()) {
                throw new StubServer.Refusal("请上传微信二维码");
            }
            return submit(auth, images);
        });
        s.route("GET", "/view/wechat/guide", r -> new StubServer.Html("<html><head><meta charset=\"utf-8\">"
                + "<title>微信认证流程</title></head><body><h3>微信认证流程</h3><p>1. 打开微信，进入“我”，点击头像旁的二维码；"
                + "2. 保存二维码图片到相册；3. 在认证页选择该图片并提交，审核通过后学员可扫码添加您。</p></body></html>"));
    }

    /**
     * The staff's review of a submission under review (certs or wechats): passed, or failed with the reason.
     * A pass shows on the account (its status flags, and the QR code that users see).
     */
    public static void review(Map<Long, Auth> box, Account a, boolean passed, String message) {
        Auth auth = auth(box, a);
        if (auth.status != 0) {
            throw new IllegalStateException("nothing to review");
        }
        auth.status = passed ? 1 : -2;
        auth.message = message;
        if (passed) {
            a.info.addProperty(box == certs ? "tutorAuthenticationStatus" : "wechatAuthenticationStatus", true);
            if (box == wechats) {
                a.info.addProperty("qrCord", auth.images.get(0));
            }
        }
    }

    private static Account tutor(StubServer.Request r) {
        Account a = r.user();
        if (!a.isTutor()) {
            throw new StubServer.Refusal("您还不是导师");
        }
        return a;
    }

    private static Auth auth(Map<Long, Auth> box, Account a) {
        return box.computeIfAbsent(a.id, k -> new Auth());
    }

    private static JsonObject status(Map<Long, Auth> box, Account a) {
        Auth auth = auth(box, a);
        JsonObject bean = new JsonObject();
        bean.addProperty("status", auth.status);
        bean.addProperty("message", auth.message);
        return bean;
    }

    /** A new submission is taken when none is under review and none has passed. */
    private static Auth submittable(Map<Long, Auth> box, Account a) {
        Auth auth = auth(box, a);
        if (auth.status == 0 || auth.status == 1) {
            throw new StubServer.Refusal(auth.status == 0 ? "认证审核中，请耐心等待" : "已通过认证");
        }
        return auth;
    }

    private static Object submit(Auth auth, List<String> images) {
        auth.status = 0;
        auth.message = null;
        auth.images = images;
        return null;
    }
}
