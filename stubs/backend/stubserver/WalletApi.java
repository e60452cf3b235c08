// Part of the backend stand-in (see StubServer): the me tab's checks, wallets, withdrawals, invitations, extension and the mall.
// A wallet starts with data.json's "walletSettlements" (the app has no way to earn); the balance is
// the settled income less the withdrawals.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WalletApi {
    /** Each account's wallet, by account id. */
    public static final Map<Long, Wallet> wallets = new HashMap<>();
    /** The last withdrawal SMS code sent to each phone number. */
    public static final Map<String, String> withdrawCodes = new HashMap<>();
    /** Accounts registered through an invite address: invitee id to {inviter id, time}, in order. */
    public static final Map<Long, long[]> invites = new LinkedHashMap<>();
    /** Fat-loss schemes the tutors made on the scheme page: user id to its text. */
    public static final Map<Long, String> schemes = new HashMap<>();
    private static final Random random = new Random();

    public static class Wallet {
        public final List<Settlement> settlements = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public String account, trueName;

        public double balance() {
            double sum = 0;
            for (Settlement st : settlements) {
                sum += "SUCCESS".equals(st.payStatus) ? st.money : 0;
            }
            for (Withdrawal w : withdrawals) {
                sum -= w.money;
            }
            return Math.round(sum * 100) / 100.0;
        }
    }

    /** One income (BalanceBean's fields), settled ("SUCCESS") or waiting ("WAIT_INCOME"). */
    public static class Settlement {
        public long id;
        public String transactionType, transactionalType, orderNo, orderState, typeColor, date, fetchTime, payStatus;
        public boolean ifIncome = true;
        public double money;
    }

    public static class Withdrawal {
        public long id;
        public double money;
        public String orderNo, account, createTime;
        /** -1 refused, 0 under review, 1 paid. */
        public int statusValue;
    }

    static void register(StubServer s) {
        s.route("GET", "/scheme/report/entrance", r -> {
            Account a = r.user();
            JsonObject entrance = new JsonObject();
            boolean weight = !RecordApi.list(RecordApi.records, a).isEmpty();
            boolean whr = !RecordApi.list(RecordApi.whrs, a).isEmpty();
            entrance.addProperty("haveWeightRecord", weight);
            entrance.addProperty("haveWaistHipline", whr);
            entrance.addProperty("schemeUrl", weight && whr && schemes.containsKey(a.id) ? s.address + "/view/scheme/" + a.id : "");
            JsonObject model = new JsonObject();
            model.add("schemeReportEntrance", entrance);
            return model;
        });
        s.route("GET", "/allow/make/scheme/{userId}", r -> {
            Account student = student(s, r);
            JsonObject model = new JsonObject();
            boolean filled = !RecordApi.list(RecordApi.records, student).isEmpty() && !RecordApi.list(RecordApi.whrs, student).isEmpty();
            model.addProperty("schemeUrl", filled ? s.address + "/view/scheme/make/" + student.id : "");
            return model;
        });
        s.route("GET", "/view/scheme/make/{userId}", r -> {
            Account student = student(s, r);
            return page("制定减脂方案", "学员：" + student.mobile + "，请填写方案内容后提交。");
        });
        // The scheme page's submit (JSON "content").
        s.route("POST", "/view/scheme/make/{userId}", r -> {
            Account student = student(s, r);
            String content = r.text("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refusal("请填写方案内容");
            }
            schemes.put(student.id, content.trim());
            return null;
        });
        s.route("GET", "/view/scheme/{userId}", r -> {
            String scheme = schemes.get(r.user().id);
            if (scheme == null || r.user().id != r.pathId("userId")) {
                throw new StubServer.Refusal("方案不存在");
            }
            return page("我的减脂方案", scheme);
        });

        s.route("POST", "/wallet/settlement/list", r -> {
            Wallet w = wallet(s, r.user());
            String status = r.text("payStatus");
            List<Settlement> list = new ArrayList<>();
            double total = 0;
            for (int i = w.settlements.size() - 1; i >= 0; i--) {
                Settlement st = w.settlements.get(i);
                if (status == null || status.equals(st.payStatus)) {
                    list.add(st);
                    total += st.money;
                }
            }
            JsonObject model = new JsonObject();
            model.addProperty("totalMoney", "WAIT_INCOME".equals(status) ? total : w.balance());
            model.addProperty("totalRecord", list.size());
            model.add("walletRecords", s.gson.toJsonTree(RecordApi.page(list, r.json())));
            return model;
        });
        s.route("GET", "/wallet/settlement/{id}", r -> {
            for (Settlement st : wallet(s, r.user()).settlements) {
                if (st.id == r.pathId("id")) {
                    JsonObject details = new JsonObject();
                    details.addProperty("orderNo", st.orderNo);
                    details.addProperty("transactionalTime", st.date);
                    details.addProperty("money", st.money);
                    JsonObject model = new JsonObject();
                    model.add("settlementDetails", details);
                    return model;
                }
            }
            throw new StubServer.Refusal("记录不存在");
        });
        s.route("POST", "/wallet/withdraw/list", r -> {
            Wallet w = wallet(s, r.user());
            List<JsonObject> list = new ArrayList<>();
            for (int i = w.withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal wd = w.withdrawals.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("id", wd.id);
                row.addProperty("transactionType", "提现");
                row.addProperty("money", wd.money);
                row.addProperty("date", wd.createTime);
                row.addProperty("status", status(wd));
                row.addProperty("color", wd.statusValue == 0 ? "#FF9900" : "#999999");
                list.add(row);
            }
            JsonObject model = new JsonObject();
            model.addProperty("totalMoney", w.balance());
            model.addProperty("totalRecord", list.size());
            model.addProperty("account", w.account);
            model.addProperty("trueName", w.trueName);
            model.add("walletRecords", s.gson.toJsonTree(RecordApi.page(list, r.json())));
            return model;
        });
        s.route("GET", "/wallet/withdraw/{id}", r -> {
            for (Withdrawal wd : wallet(s, r.user()).withdrawals) {
                if (wd.id == r.pathId("id")) {
                    JsonObject details = new JsonObject();
                    details.addProperty("orderNo", wd.orderNo);
                    details.addProperty("money", wd.money);
                    details.addProperty("statusValue", wd.statusValue);
                    details.addProperty("status", wd.statusValue == 1);
                    details.addProperty("payStatus", status(wd));
                    details.addProperty("payAccount", wd.account);
                    details.addProperty("createTime", wd.createTime);
                    details.addProperty("transactionalTime", wd.createTime);
                    JsonObject model = new JsonObject();
                    model.add("withdrawDetails", details);
                    return model;
                }
            }
            throw new StubServer.Refusal("记录不存在");
        });
        s.route("GET", "/wallet/account", r -> {
            JsonObject model = new JsonObject();
            model.addProperty("account", wallet(s, r.user()).account);
            return model;
        });
        s.route("PUT", "/wallet/update", r -> {
            Wallet w = wallet(s, r.user());
            String account = r.text("account");
            String name = r.text("trueName");
            if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal("请填写支付宝账户和姓名");
            }
            w.account = account.trim();
            w.trueName = name.trim();
            return null;
        });
        s.route("GET", "/wallet/withdraw/send/message", r -> {
            Account a = r.user();
            String code = String.format("%04d", random.nextInt(10000));
            withdrawCodes.put(a.mobile, code);
            System.out.println("[stub server] SMS to " + a.mobile + ": " + code);
            return null;
        });
        s.route("POST", "/wallet/withdraw", r -> {
            Account a = r.user();
            Wallet w = wallet(s, a);
            String code = r.text("verifyCode");
            if (code == null || !code.equals(withdrawCodes.get(a.mobile))) {
                throw new StubServer.Refusal("验证码错误");
            }
            if (w.account == null) {
                throw new StubServer.Refusal("请先绑定支付宝账户");
            }
            double money;
            try {
                money = Double.parseDouble(r.text("money"));
            } catch (RuntimeException e) {
                throw new StubServer.Refusal("请输入正确的提现金额");
            }
            if (money <= 0) {
                throw new StubServer.Refusal("请输入正确的提现金额");
            }
            if (money > w.balance()) {
                throw new StubServer.Refusal("提现金额超出可提现金额");
            }
            withdrawCodes.remove(a.mobile);
            Withdrawal wd = new Withdrawal();
            wd.id = s.newId();
            wd.orderNo = "TX" + (100000 + wd.id);
            wd.money = money;
            wd.account = w.account;
            wd.createTime = now();
            w.withdrawals.add(wd);
            return null;
        });

        s.route("GET", "/share/QRCode/address", r -> {
            Account a = r.user();
            JsonObject model = new JsonObject();
            model.addProperty("registerAddress", "/share/register/" + a.id);
            model.addProperty("totalSuccessInvite", invitees(s, a).size());
            return model;
        });
        s.route("GET", "/share/register/{id}", r -> page("注册", "好友邀请您注册，填写手机号和验证码即可。"));
        // The invite page's form: registers the phone as the inviter's invitee.
        s.route("POST", "/share/register/{id}", r -> {
            Account inviter = AccountApi.byId(s, r.pathId("id"));
            String mobile = r.text("mobile");
            if (inviter == null) {
                throw new StubServer.Refusal("邀请地址无效");
            }
            if (r.text("verifyCode") == null || !r.text("verifyCode").equals(AccountApi.smsCodes.get(mobile))) {
                throw new StubServer.Refusal("验证码错误");
            }
            if (s.accounts.containsKey(mobile)) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            invites.put(s.createAccount(mobile, false).id, new long[]{inviter.id, System.currentTimeMillis()});
            return null;
        });
        s.route("POST", "/share/invite/number", r -> {
            List<JsonObject> users = invitees(s, r.user());
            JsonObject model = new JsonObject();
            model.addProperty("totalSuccessInvite", users.size());
            model.add("userList", s.gson.toJsonTree(RecordApi.page(users, r.json())));
            return model;
        });

        s.route("GET", "/items", r -> {
            r.user();
            JsonObject model = new JsonObject();
            model.add("res", s.content("extensionItems"));
            return model;
        });
        s.route("POST", "/share/item", r -> {
            Account a = r.user();
            for (JsonElement item : s.content("extensionItems").getAsJsonArray()) {
                if (item.getAsJsonObject().get("itemId").getAsLong() == r.json().get("itemId").getAsLong()) {
                    JsonObject model = new JsonObject();
                    model.addProperty("shareItemLink", s.address + "/view/item/" + item.getAsJsonObject().get("itemId").getAsLong() + "?sharer=" + a.id);
                    return model;
                }
            }
            throw new StubServer.Refusal("商品不存在");
        });
        s.route("POST", "/commodity/list", r -> {
            r.user();
            JsonElement status = r.json().get("status");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement g : s.content("mallGoods").getAsJsonArray()) {
                if (status == null || g.getAsJsonObject().get("status").getAsBoolean() == status.getAsBoolean()) {
                    goods.add(g.getAsJsonObject());
                }
            }
            JsonObject model = new JsonObject();
            model.addProperty("total", goods.size());
            model.add("commodityVOList", s.gson.toJsonTree(RecordApi.page(goods, r.json())));
            return model;
        });
    }

    /** The account's wallet; a new one holds the server's opening settlements. */
    public static Wallet wallet(StubServer s, Account a) {
        Wallet w = wallets.get(a.id);
        if (w == null) {
            w = new Wallet();
            for (JsonElement e : s.content("walletSettlements").getAsJsonArray()) {
                Settlement st = s.gson.fromJson(e, Settlement.class);
                st.id = s.newId();
                st.orderNo = "JS" + (100000 + st.id);
                boolean settled = "SUCCESS".equals(st.payStatus);
                st.orderState = settled ? "已结算" : "待结算";
                st.fetchTime = settled ? st.date : "";
                st.typeColor = "#FF6A3C";
                w.settlements.add(st);
            }
            wallets.put(a.id, w);
        }
        return w;
    }

    private static String status(Withdrawal wd) {
        return wd.statusValue == 0 ? "审批中" : wd.statusValue == 1 ? "已提现" : "未通过";
    }

    /** The accounts the inviter brought in, newest first (mobile, registerTime). */
    private static List<JsonObject> invitees(StubServer s, Account inviter) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, long[]> e : invites.entrySet()) {
            if (e.getValue()[0] == inviter.id) {
                JsonObject u = new JsonObject();
                u.addProperty("mobile", AccountApi.byId(s, e.getKey()).mobile);
                u.addProperty("registerTime", e.getValue()[1]);
                list.add(0, u);
            }
        }
        return list;
    }

    /** The student of the path's {userId}, who must be bound to the logged-in tutor. */
    private static Account student(StubServer s, StubServer.Request r) {
        Account tutor = r.user();
        Account student = AccountApi.byId(s, r.pathId("userId"));
        if (student == null || !Long.valueOf(tutor.id).equals(TutorApi.masters.get(student.id))) {
            throw new StubServer.Refusal("该学员未绑定您");
        }
        return student;
    }

    private static StubServer.Html page(String title, String body) {
        return new StubServer.Html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
