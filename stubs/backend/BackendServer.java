// Stands in for the app's backend, which can't be had here: a small working server on 127.0.0.1
// (JDK com.sun.net.httpserver) with accounts, sessions, codes, lines, orders and messages kept in
// memory. It serves the host list ApiHostMgr fetches (the server's own base URL, encoded with the
// key ApiHostMgr decodes with) and every endpoint of net/api under <base>api/, answering in the
// envelope {code, msg, data} encoded by CipherUtils with ResponseDecryptInterceptor.KEY.
// More handlers (the txjsq backend) join through handle(path, route); the face-id URL, which
// answers plain JSON, through handlePlain(path, route); the txjsq backend (TxjsqBackend) through
// handleJson(path, route).
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proxy.gsougreen.module.orc.GetFaceId;
import com.proxy.gsougreen.network.ResponseDecryptInterceptor;
import com.proxy.gsougreen.ui.CipherUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** The system property ApiHostMgr reads the host-list URL from. */
    public static final String HOST_LIST_PROPERTY = "gsougreen.host_list_url";
    public static final String HOST_LIST_KEY = "DECRYPT_KEY_PLACEHOLDER";
    /** The key the app decodes the session's rd with before handing it to the proxy engine. */
    public static final String RD_KEY = "YOUR_KEY_16CHARS";
    /** The keys the beans decode with: a line's sn and the VIP check's server address; init's face-SDK ids. */
    public static final String LINE_KEY = "L@xc[7Y{<lu+1^K*", INIT_KEY = "YOUR_DECRYPT_KEY";
    /** The face SDK's app id that init hands out, and the path of the getfaceid URL (GetFaceId's setting). */
    public static final String FACE_APP_ID = "TIDA0001", FACE_ID_PATH = "face/getfaceid";
    public static final int OK = 0, NO_VIP = 1, ELSEWHERE = 2, NEED_REAL_NAME = 10, CODE_SENT = 1012,
            SESSION_EXPIRED = 2000, BAD_INPUT = 1001, EXISTS = 1002, NO_ACCOUNT = 1004, WRONG_PASSWORD = 1005,
            WRONG_CODE = 1008, NO_LINE = 1007, REAL_FAILED = 1009, NO_UPDATE = 1010;

    /** What a route answers: the data of a code-0 envelope, or an ApiError with its code and message. */
    public interface Route {
        Object answer(Map<String, String> form, BackendServer server) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Account {
        public final int uid;
        public String email = "", password = "", deviceId = "", session = "", realName = "";
        public long vipUntil;
        public int awardDay;
        public boolean real;
        public final List<Map<String, Object>> orders = new ArrayList<>();

        Account(int uid) {
            this.uid = uid;
        }

        /** Its e-mail, or 用户<uid> for a device account. */
        String name() {
            return email.isEmpty() ? "用户" + uid : email;
        }
    }

    /** The lines (sn, in order of id) and their countries; line i answers on port 7000 + i. */
    private static final List<String> LINES = List.of("hk01", "jp01", "us01");
    private static final String[] LINE_COUNTRIES = {"香港", "日本", "美国"};

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Set<String> plain = ConcurrentHashMap.newKeySet(), json = ConcurrentHashMap.newKeySet();
    /** The txjsq backend's state and hooks. */
    public final TxjsqBackend txjsq = new TxjsqBackend();
    private final Map<String, String> signTickets = new HashMap<>();
    private final Map<String, Account> byEmail = new HashMap<>(), byDevice = new HashMap<>(), bySession = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private int nextUid = 10001;
    private int updateVersion;
    private boolean requireRealName, closeVpn;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        addRoutes();
        messages.add(map("id", 1, "title", "欢迎使用", "text", "感谢您的使用", "time", "2024-01-01 00:00",
                "create_time", 1704067200L, "status", 0, "uid", 0, "oem", "gsougreen", "device_os", "android"));
    }

    /** Starts a server on a free port of 127.0.0.1 and points the app's host-list setting at it. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        System.setProperty(HOST_LIST_PROPERTY, server.baseUrl() + "config/line.txt");
        System.setProperty(GetFaceId.URL_PROPERTY, server.baseUrl() + FACE_ID_PATH);
        System.setProperty(TxjsqBackend.URL_PROPERTY, server.baseUrl() + TxjsqBackend.PREFIX);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Adds or replaces the handler of a path (no leading slash), e.g. "api/users/get_info". */
    public void handle(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Adds a handler that reads a JSON body and answers plain JSON (no envelope, no encoding):
     * {"code": "0", "msg", "result": answer}, or the ApiError's code (as a string) and message.
     */
    public void handlePlain(String path, Route route) {
        plain.add(path);
        handle(path, route);
    }

    /**
     * Adds a handler that reads a form and the "token" header (as form field "token") and answers
     * the envelope {code, msg, data} as plain JSON.
     */
    public void handleJson(String path, Route route) {
        json.add(path);
        handle(path, route);
    }

    // ---- hooks for runs and tests ----

    /** Puts back the handlers a test replaced; the accounts and the rest of the state stay. */
    public void resetRoutes() {
        addRoutes();
    }

    public synchronized String codeSentTo(String account) {
        return codes.get(account);
    }

    public synchronized void expireSession(String session) {
        bySession.remove(session);
    }

    public synchronized Account account(String email) {
        return byEmail.get(email);
    }

    public synchronized Account accountOfSession(String session) {
        return bySession.get(session);
    }

    public synchronized void setUpdateVersion(int version) {
        updateVersion = version;
    }

    public synchronized void setRequireRealName(boolean require) {
        requireRealName = require;
    }

    /** The VIP check then answers close_vpn "1": the app connects through its VPN service. */
    public synchronized void setCloseVpn(boolean close) {
        closeVpn = close;
    }

    public synchronized void addOrder(Account account, String name, String money, boolean paid) {
        int n = account.orders.size() + 1;
        account.orders.add(map("order_id", "" + n, "order_sn", "GS" + account.uid + "-" + n, "pak_sn", "vip30",
                "name", name, "true_money", money, "pay_status", paid ? 2 : 1, "pay_type", "alipay",
                "create_time", (int) (System.currentTimeMillis() / 1000),
                "create_time_show", shown(System.currentTimeMillis()),
                "time", "30天"));
    }

    // ---- the endpoints ----

    private void addRoutes() {
        routes.clear();
        handle("api/system/init", (f, s) -> initBean());
        handle("api/system/update", (f, s) -> update());
        handle("api/system/get_about", (f, s) -> map("list", List.of(
                map("name", "官方网站", "url", baseUrl() + "page/about", "value", ""),
                map("name", "客服QQ", "url", "", "value", "10000"))));
        handle("api/account/reg", (f, s) -> register(f.get("username"), f.get("password")));
        handle("api/account/login", (f, s) -> login(f.get("username"), f.get("password")));
        handle("api/account/device_login", (f, s) -> deviceLogin(f.get("client_id")));
        handle("api/account/get_code", (f, s) -> sendCode(f.get("type"), f.get("account")));
        handle("api/account/log_off", (f, s) -> logOff(user(f)));
        handle("api/account/chk_account_v3", (f, s) -> checkAccount(f.get("session"), f.get("server_sn")));
        handle("api/users/get_info", (f, s) -> userInfo(user(f)));
        handle("api/users/bind", (f, s) -> bind(user(f), f.get("code"), f.get("account"), f.get("password")));
        handle("api/users/change_pass", (f, s) -> changePassword(user(f), f.get("password"), f.get("new_password")));
        handle("api/users/reset_pass", (f, s) -> resetPassword(f.get("code"), f.get("account"), f.get("password")));
        handle("api/msg/msg_list", (f, s) -> map("list", messages));
        handle("api/msg/get_ad_info", (f, s) -> map(f.get("code"), List.of(map("id", "1", "code", f.get("code"),
                "title", "会员特惠", "sub_title", "限时", "img_url", baseUrl() + "static/banner.png", "is_active", "",
                "jump_url", baseUrl() + "page/pay", "jump_title", "购买会员", "btn_show", 0, "btn_name", "", "btn_title", "", "btn_url", ""))));
        handle("api/msg/active_popup", (f, s) -> popup(user(f)));
        handle("api/order_list", (f, s) -> user(f).orders);
        handle("api/real/access_token", (f, s) -> map("access_token", token(), "expire_in", 7200));
        handle("api/real/sign_ticket", (f, s) -> signTicket(user(f)));
        handle("api/real/nonce_ticket", (f, s) -> ticket(user(f)));
        handle("api/real/real_chk", (f, s) -> realCheck(user(f), f.get("id_card"), f.get("name"), f.get("result")));
        handlePlain(FACE_ID_PATH, (f, s) -> faceId(f));
        txjsq.addRoutes(this);
        handle("api/server/get_line_v3", (f, s) -> map("yingyin", List.of(line("hk01")), "youxi", List.of(line("jp01"), line("us01"))));
    }

    /** No newer version: an error the start screen passes over; otherwise an optional update. */
    private synchronized Object update() throws ApiError {
        if (updateVersion <= 0) throw new ApiError(NO_UPDATE, "已是最新版本");
        return map("id", 1, "version", updateVersion, "version_show", "1.2." + updateVersion,
                "name", "gsougreen", "content", "修复已知问题", "force", "false", "size", "1M", "sn", "gsougreen",
                "url", baseUrl() + "static/app.apk", "target", "android", "param", "", "remark", "", "show_date", "");
    }

    private Map<String, Object> initBean() {
        return map("agreement_url", baseUrl() + "page/agreement", "privacy_url", baseUrl() + "page/privacy",
                "refund_url", baseUrl() + "page/refund", "pay_url", baseUrl() + "page/pay", "h5_referer", baseUrl(),
                "company_name", "GsouGreen", "default_package", "", "disallowpackage", "", "real_appid", CipherUtils.encodePayload(FACE_APP_ID, INIT_KEY),
                "real_appkey", CipherUtils.encodePayload("local", INIT_KEY), "server_qq_group", "10000", "service_qq", "10000",
                "log_off", map("policy", baseUrl() + "page/logoff", "step1", "确认注销", "step2", "完成", "switch", 1));
    }

    private Map<String, Object> line(String sn) {
        int id = LINES.indexOf(sn) + 1;
        String country = LINE_COUNTRIES[id - 1], name = country + "0" + id;
        return map("id", id, "sn", CipherUtils.encodePayload(sn, LINE_KEY), "name", name, "country", country, "country_id", "" + id, "city", name,
                "city_id", "" + id, "ip", "127.0.0.1", "port", 7000 + id, "srv_port", "" + (7000 + id), "srv_code", sn,
                "agreement", "socks", "cate_line", "vip", "connect_num", 0, "delay_time", 30 * id, "load", 10, "score", 100,
                "remark", "");
    }

    private synchronized Object register(String email, String password) throws ApiError {
        checkEmail(email);
        if (byEmail.containsKey(email)) throw new ApiError(EXISTS, "该邮箱已注册");
        checkPassword(password);
        Account a = new Account(nextUid++);
        a.email = email;
        a.password = password;
        byEmail.put(email, a);
        return null;
    }

    private synchronized Object login(String email, String password) throws ApiError {
        Account a = byEmail.get(email);
        if (a == null) throw new ApiError(NO_ACCOUNT, "账号不存在");
        if (!a.password.equals(password)) throw new ApiError(WRONG_PASSWORD, "密码错误");
        return loginBean(a);
    }

    private synchronized Object deviceLogin(String deviceId) throws ApiError {
        if (deviceId == null || deviceId.isEmpty()) throw new ApiError(BAD_INPUT, "设备号不能为空");
        Account a = byDevice.get(deviceId);
        if (a == null) {
            a = new Account(nextUid++);
            a.deviceId = deviceId;
            a.awardDay = 7200; // a new device gets two hours of trial, in seconds, shown once by the award-time dialog
            a.vipUntil = System.currentTimeMillis() + a.awardDay * 1000L;
            byDevice.put(deviceId, a);
            Map<String, Object> bean = loginBean(a);
            a.awardDay = 0;
            return bean;
        }
        return loginBean(a);
    }

    private Map<String, Object> loginBean(Account a) {
        a.session = token();
        bySession.put(a.session, a);
        String rd = CipherUtils.encodePayload(a.uid + ":" + a.session.substring(0, 8), RD_KEY);
        return map("uid", a.uid, "session", a.session, "rd", rd, "email", a.email, "username", a.name(),
                "nick_name", a.name(), "award_day", a.awardDay, "award_flag", a.awardDay > 0 ? 1 : 0,
                "vip_time", a.vipUntil / 1000, "has_reg_day", 0, "try_flag", 0, "try_duration", 0, "yunque_show", 0);
    }

    private synchronized Object sendCode(String type, String account) throws ApiError {
        checkEmail(account);
        if ("reset_pass".equals(type) && !byEmail.containsKey(account)) throw new ApiError(NO_ACCOUNT, "账号不存在");
        Long last = codeTimes.get(account);
        if (last != null && System.currentTimeMillis() - last < 60_000) throw new ApiError(CODE_SENT, "已发送，请在短信内查看");
        codes.put(account, String.format("%06d", new SecureRandom().nextInt(1_000_000)));
        codeTimes.put(account, System.currentTimeMillis());
        return null;
    }

    private synchronized Account user(Map<String, String> form) throws ApiError {
        Account a = bySession.get(form.get("session"));
        if (a == null || !a.session.equals(form.get("session"))) throw new ApiError(SESSION_EXPIRED, "登录已过期，请重新登录");
        return a;
    }

    private synchronized Object checkAccount(String session, String sn) throws ApiError {
        Account a = bySession.get(session);
        if (a == null) throw new ApiError(SESSION_EXPIRED, "登录已过期，请重新登录");
        if (!a.session.equals(session)) throw new ApiError(ELSEWHERE, "您已在其它设备登录，请重新登录");
        if (sn == null || !LINES.contains(sn)) throw new ApiError(NO_LINE, "线路不存在");
        if (requireRealName && !a.real) throw new ApiError(NEED_REAL_NAME, "请先完成实名认证");
        long left = (a.vipUntil - System.currentTimeMillis()) / 1000;
        if (left <= 0) throw new ApiError(NO_VIP, "会员已到期，请购买会员");
        String port = "" + (7000 + LINES.indexOf(sn) + 1);
        return map("client_ip", "127.0.0.1", "server_ip", CipherUtils.encodePayload("127.0.0.1", LINE_KEY),
                "server_port", CipherUtils.encodePayload(port, LINE_KEY),
                "dns", "127.0.0.1", "close_vpn", closeVpn ? "1" : "0", "vip_duration", left);
    }

    private synchronized Object logOff(Account a) {
        byEmail.remove(a.email);
        byDevice.remove(a.deviceId);
        bySession.values().removeIf(x -> x == a);
        return null;
    }

    private Object userInfo(Account a) {
        long now = System.currentTimeMillis();
        return map("uid", a.uid, "username", a.name(), "email", a.email, "nick_name", a.name(),
                "is_bind", a.email.isEmpty() ? "0" : "1", "is_real", a.real ? 1 : 0, "is_coupon", "0", "is_read", "1",
                "award_day", a.awardDay, "vip_time", a.vipUntil / 1000, "time_limit", Math.max(0, (a.vipUntil - now) / 1000),
                "vip_time_show", shown(a.vipUntil), "last_ip", "127.0.0.1", "last_login_time", "");
    }

    private synchronized Object bind(Account a, String code, String email, String password) throws ApiError {
        checkEmail(email);
        checkCode(email, code);
        checkPassword(password);
        Account other = byEmail.get(email);
        if (other != null && other != a) throw new ApiError(EXISTS, "该邮箱已绑定其它账号");
        byEmail.remove(a.email);
        a.email = email;
        a.password = password;
        byEmail.put(email, a);
        return null;
    }

    private synchronized Object changePassword(Account a, String old, String password) throws ApiError {
        if (a.password.isEmpty() || !a.password.equals(old)) throw new ApiError(WRONG_PASSWORD, "原密码错误");
        checkPassword(password);
        a.password = password;
        return null;
    }

    private synchronized Object resetPassword(String code, String email, String password) throws ApiError {
        Account a = byEmail.get(email);
        if (a == null) throw new ApiError(NO_ACCOUNT, "账号不存在");
        checkCode(email, code);
        checkPassword(password);
        a.password = password;
        return null;
    }

    private Object popup(Account a) {
        boolean expired = a.vipUntil <= System.currentTimeMillis();
        return map("img", expired ? baseUrl() + "static/popup.png" : "", "is_active", expired ? "1" : "0", "is_closed", "1",
                "jump_url", baseUrl() + "page/pay", "jump_title", "购买会员", "btn_show", "1", "btn_name", "立即续费", "btn_url", baseUrl() + "page/pay");
    }

    private Object ticket(Account a) {
        return map("ticket", token(), "expire_in", 120, "expire_time", "" + (System.currentTimeMillis() / 1000 + 120));
    }

    private synchronized Object signTicket(Account a) {
        Object ticket = ticket(a);
        signTickets.put("" + a.uid, (String) ((Map<?, ?>) ticket).get("ticket"));
        return ticket;
    }

    /**
     * getfaceid: the app id init hands out, a sign (SHA-256 of the sorted app id, user id, nonce,
     * version and that user's last sign ticket), an order number, a name and an id number.
     */
    private synchronized Object faceId(Map<String, String> p) throws ApiError {
        String ticket = signTickets.get(p.get("userId"));
        List<String> values = new ArrayList<>(Arrays.asList(p.get("webankAppId"), p.get("userId"), p.get("nonce"), p.get("version"), ticket));
        if (!FACE_APP_ID.equals(p.get("webankAppId")) || values.contains(null)) throw new ApiError(BAD_INPUT, "参数不合法");
        Collections.sort(values);
        if (!sha256(String.join("", values)).equalsIgnoreCase(p.get("sign"))) throw new ApiError(BAD_INPUT, "签名校验失败");
        for (String key : new String[]{"orderNo", "name", "idNo"}) {
            if (p.get(key) == null || p.get(key).isEmpty()) throw new ApiError(BAD_INPUT, "参数不合法");
        }
        return map("faceId", token());
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized Object realCheck(Account a, String idCard, String name, String result) throws ApiError {
        if (idCard == null || !idCard.matches("\\d{17}[\\dX]") || name == null || name.isEmpty()) throw new ApiError(BAD_INPUT, "身份信息有误");
        if (!"1".equals(result)) throw new ApiError(REAL_FAILED, "实名认证失败");
        a.real = true;
        a.realName = name;
        return null;
    }

    private static void checkEmail(String email) throws ApiError {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(BAD_INPUT, "邮箱格式不正确");
    }

    private static void checkPassword(String password) throws ApiError {
        if (password == null || password.length() < 6) throw new ApiError(BAD_INPUT, "密码长度不能少于6位");
    }

    private void checkCode(String account, String code) throws ApiError {
        if (code == null || !code.equals(codes.get(account))) throw new ApiError(WRONG_CODE, "验证码错误");
        codes.remove(account);
        codeTimes.remove(account);
    }

    /** A time as the app shows it. */
    static String shown(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "text/plain; charset=utf-8";
        int status = 200;
        if (path.equals("config/line.txt")) {
            out = CipherUtils.encodePayload(baseUrl(), HOST_LIST_KEY).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("page/")) {
            type = "text/html; charset=utf-8";
            out = ("<html><body><h1>" + path.substring(5) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("static/")) {
            type = "application/octet-stream";
            out = PNG;
        } else if (plain.contains(path) && routes.get(path) != null) {
            type = "application/json; charset=utf-8";
            Map<String, String> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
            Map<String, Object> answer;
            try {
                answer = map("code", "0", "msg", "请求成功", "result", routes.get(path).answer(body == null ? new HashMap<>() : body, this));
            } catch (ApiError e) {
                answer = map("code", "" + e.code, "msg", e.getMessage());
            }
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else if (routes.get(path) != null) {
            Map<String, String> form = parseForm(exchange.getRequestBody());
            if (json.contains(path)) form.put("token", String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            Map<String, Object> envelope;
            try {
                envelope = map("code", OK, "msg", "ok", "data", routes.get(path).answer(form, this));
            } catch (ApiError e) {
                envelope = map("code", e.code, "msg", e.getMessage());
            }
            String text = gson.toJson(envelope);
            out = (json.contains(path) ? text : CipherUtils.encodePayload(text, ResponseDecryptInterceptor.KEY)).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = "not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** A 1x1 PNG, for the images and downloads the answers name. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** Runs the server alone until stopped, printing the host-list URL to point the app at. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        System.out.println(System.getProperty(HOST_LIST_PROPERTY));
        Thread.currentThread().join();
    }
}
