// Stands in for the txjsq backend (com/tt/txjsq/http/ApiService, not to be had here) inside
// BackendServer, under <base>txjsq/: accounts by mobile (SMS-code login) and by device id, sessions
// read from the "token" header, lines, orders, config, update and the real-name check, kept in
// memory. Answers plain JSON {code, msg, data} (code 0 success; 401 expired session and 400 bad
// input, as HttpError names them; 1008 wrong code; the Void-typed calls get data {}).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.ApiError;

public class TxjsqBackend {
    /** The system property RetrofitClient reads the txjsq base URL from; its path under the server. */
    public static final String URL_PROPERTY = "txjsq.base_url", PREFIX = "txjsq/";
    public static final int TOKEN_EXPIRE = 401, PARAMS_ERROR = 400, WRONG_CODE = 1008, NO_UPDATE = 1010;
    /** The data of the calls the app types Void: an empty object (their success handlers take a non-null value). */
    private static final Map<String, Object> NO_DATA = Map.of();

    public static class Account {
        public final int id;
        public String mobile = "", unionid = "", expireDate = "";
        public int vip, real;
        public final List<Map<String, Object>> orders = new ArrayList<>();

        Account(int id) {
            this.id = id;
        }
    }

    private final Map<String, Account> byMobile = new HashMap<>(), byUnionid = new HashMap<>(), bySession = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int nextId = 1;
    private int updateVersion;
    private String check = "off", blackBundle = "";

    void addRoutes(BackendServer s) {
        s.handleJson(PREFIX + "v2/update", (f, x) -> update(s));
        s.handleJson(PREFIX + "v6/config", (f, x) -> map("black_bundle", blackBundle, "check", check, "email", "support@txjsq.example",
                "must_login", "0", "must_real", "0", "online", s.baseUrl() + "page/online", "payUrl", s.baseUrl() + "page/pay",
                "qq", "10000", "work", "9:00-18:00"));
        s.handleJson(PREFIX + "v6/sms", (f, x) -> {
            sendCode(mobile(f.get("mobile")));
            return NO_DATA;
        });
        s.handleJson(PREFIX + "v6/login", (f, x) -> login(mobile(f.get("mobile")), f.get("pwd")));
        s.handleJson(PREFIX + "v6/autoGo", (f, x) -> session(user(f)));
        s.handleJson(PREFIX + "v6/idLogin", (f, x) -> deviceLogin(f.get("unionid")));
        s.handleJson(PREFIX + "v6/user", (f, x) -> {
            Account a = user(f);
            return map("expire_date", a.expireDate, "id", a.id, "ip", "127.0.0.1", "mobile", a.mobile, "real", a.real, "vip", a.vip);
        });
        s.handleJson(PREFIX + "v6/orders", (f, x) -> user(f).orders);
        s.handleJson(PREFIX + "v7/socks_list", (f, x) -> map("title", "线路列表", "lists", List.of(line(s, 1, "香港01"), line(s, 2, "日本01"))));
        s.handleJson(PREFIX + "v7/socks_info", (f, x) -> lineDetail(user(f), f.get("id")));
        s.handleJson(PREFIX + "v6/verify", (f, x) -> verify(user(f), f.get("mobile"), f.get("code"), f.get("username"), f.get("userno")));
        s.handleJson(PREFIX + "v2/logoff", (f, x) -> logOff(user(f)));
    }

    // ---- hooks for runs and tests ----

    /** Sends a login code to the mobile, as v6/sms does, and returns it. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        codes.put(mobile, code);
        return code;
    }

    public synchronized String codeSentTo(String mobile) {
        return codes.get(mobile);
    }

    /** Signs the mobile in (a new account if needed), as v6/login does, and returns the session. */
    public synchronized String signIn(String mobile) throws ApiError {
        @SuppressWarnings("unchecked")
        Map<String, Object> session = (Map<String, Object>) login(mobile, sendCode(mobile));
        return (String) session.get("session");
    }

    public synchronized Account account(String mobile) {
        return byMobile.get(mobile);
    }

    /** A version above 0 makes v2/update offer that version; 0 answers no update. */
    public synchronized void setUpdateVersion(int version) {
        updateVersion = version;
    }

    /** The config's "check" value ("on" lets the main page be captured). */
    public synchronized void setCheck(String value) {
        check = value;
    }

    /** The config's packages that are never accelerated. */
    public synchronized void setBlackBundle(String packages) {
        blackBundle = packages;
    }

    public synchronized void addOrder(Account a, String title, double money) {
        a.orders.add(map("title", title, "content", "30天", "create_time",
                BackendServer.shown(System.currentTimeMillis()), "pay_time", "",
                "pay_type", "alipay", "money", money));
    }

    // ---- the endpoints ----

    /** No newer version: a failure without a message (the main page ignores failures, and shows any success). */
    private synchronized Object update(BackendServer s) throws ApiError {
        if (updateVersion <= 0) throw new ApiError(NO_UPDATE, null);
        return map("name", "txjsq", "size", "10M", "force", "0", "version", updateVersion, "version2", "2.0." + updateVersion,
                "content", "修复已知问题", "url", s.baseUrl() + "static/txjsq.apk", "show_date", "");
    }

    /** The phone number as sent, or decoded from the Base64 that the real-name dialog sends. */
    private static String mobile(String value) throws ApiError {
        String v = value == null ? "" : value;
        if (!v.matches("1\\d{10}")) {
            try {
                v = new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                v = "";
            }
        }
        if (!v.matches("1\\d{10}")) throw new ApiError(PARAMS_ERROR, "手机号格式不正确");
        return v;
    }

    private static String decode(String value) {
        try {
            return new String(Base64.getDecoder().decode(value == null ? "" : value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private synchronized void checkCode(String mobile, String code) throws ApiError {
        if (code == null || !code.equals(codes.get(mobile))) throw new ApiError(WRONG_CODE, "验证码错误");
        codes.remove(mobile);
    }

    private synchronized Object login(String mobile, String code) throws ApiError {
        checkCode(mobile, code);
        Account a = byMobile.computeIfAbsent(mobile, m -> new Account(nextId++));
        a.mobile = mobile;
        return session(a);
    }

    private synchronized Object deviceLogin(String unionid) throws ApiError {
        if (unionid == null || unionid.isEmpty()) throw new ApiError(PARAMS_ERROR, "参数错误");
        Account a = byUnionid.computeIfAbsent(unionid, u -> new Account(nextId++));
        a.unionid = unionid;
        return session(a);
    }

    private synchronized Object session(Account a) {
        String session = UUID.randomUUID().toString().replace("-", "");
        bySession.put(session, a);
        return map("session", session);
    }

    private synchronized Account user(Map<String, String> form) throws ApiError {
        Account a = bySession.get(form.get("token"));
        if (a == null) throw new ApiError(TOKEN_EXPIRE, "登录已过期，请重新登录");
        return a;
    }

    private static Map<String, Object> line(BackendServer s, int id, String title) {
        return map("title", title, "img", s.baseUrl() + "static/line" + id + ".png", "ip", "127.0.0.1", "id", id,
                "delay", 30 * id, "port", 7000 + id, "isSelect", false);
    }

    private Object lineDetail(Account a, String id) throws ApiError {
        if (!"1".equals(id) && !"2".equals(id)) throw new ApiError(PARAMS_ERROR, "线路不存在");
        return map("username", "u" + a.id, "ip", "127.0.0.1", "password", "p" + a.id, "port", "" + (7000 + Integer.parseInt(id)),
                "mustReal", 0);
    }

    private synchronized Object verify(Account a, String mobile, String code, String name, String idCard) throws ApiError {
        String phone = mobile(mobile);
        if (decode(name).isEmpty() || !decode(idCard).matches("\\d{17}[\\dX]")) throw new ApiError(PARAMS_ERROR, "身份信息有误");
        checkCode(phone, code);
        a.real = 1;
        return NO_DATA;
    }

    private synchronized Object logOff(Account a) {
        byMobile.values().remove(a);
        byUnionid.values().remove(a);
        bySession.values().removeIf(x -> x == a);
        return NO_DATA;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
