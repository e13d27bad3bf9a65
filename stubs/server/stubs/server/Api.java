// Backend stand-in: the routes and in-memory state of the stand-in server, seeded from seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubs.server.Json.*;

/**
 * One handler per route (the route table is in the constructor), all run under one lock. Response objects carry the
 * field names of the app's model classes, which Gson fills by name.
 */
class Api {
    static final long MIN = 60000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    interface Handler {
        Object run(Req r);
    }

    /** A refused request: its code and message go back in the envelope. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        JsonObject body;
        Headers headers;
        byte[] raw;
        JsonObject user;

        String h(String name) {
            return headers.getFirst(name);
        }
    }

    private final Map<String, Object[]> routes = new HashMap<>();
    final JsonObject seed;
    private final long start = System.currentTimeMillis();
    private final Random rnd = new Random();
    private long seq = 100000;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tickets = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    volatile String lastCaptcha;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<Long, JsonObject> pays = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    Api() {
        seed = loadSeed();
        for (JsonObject u : objs(seed.get("users"))) {
            users.put(n(u, "uid"), u.deepCopy());
        }
        for (JsonObject c : objs(seed.get("comments"))) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("id", ++seq);
            copy.addProperty("createTime", start - n(c, "days") * DAY);
            copy.remove("days");
            comments.add(copy);
        }
        for (JsonObject t : objs(seed.get("tuans"))) {
            JsonObject p = product(s(t, "productId"));
            JsonObject o = newOrder(users.get(n(t, "uid")), p, 1, 1, 0);
            o.addProperty("createTime", start - HOUR);
            paid(o);
            o.addProperty("tuanDeadline", start + n(t, "hoursLeft") * HOUR);
        }
        // user and account
        on("user-proxy/user/v1/version/upgrade", false, this::version);
        on("user-proxy/user/v1/agreement/list", false, r -> obj("userServiceAgreement", s(seed, "agreement")));
        on("user-proxy/kaptcha/v1/get", false, this::captcha);
        on("user-proxy/sms/v1/send", false, this::smsSend);
        on("user-proxy/user/v1/login", false, this::login);
        on("user-proxy/user/v1/register", false, this::register);
        on("user-proxy/user/v1/password/forget", false, this::forget);
        on("user-proxy/user/v1/wechat/login", false, r -> {
            throw fail("微信登录暂不可用，请使用手机号登录");
        });
        on("user-proxy/user/v1/password/change", true, this::changePassword);
        on("user-proxy/user/v1/password/addnew", true, this::addPassword);
        on("user-proxy/user/v1/phone/bind", true, this::bindPhone);
        on("user-proxy/user/v1/logout", true, r -> {
            tickets.remove(r.h("t"));
            return obj();
        });
        on("user-proxy/user/v1/patient/get", true, r -> obj("passwordSettable", has(r.user, "password") ? 0 : 1,
                "patientData", personInfo(r.user), "userBasic", loginModel(r.user, null, 0)));
        on("user-proxy/user/v2/patient/fillinfo", true, this::fillInfo);
        on("user-proxy/user/v1/patient/update", true, this::updateInfo);
        on("user-proxy/user/v1/feedback/add", true, this::feedback);
        on("message-proxy/message/v1/pushcid/add", true, this::pushCid);
        on("repository-proxy/repository/v1/img/upload", true, this::upload);
        // home, tags, questions, articles
        on("repository-proxy/repository/v1/banner/getlist", false, r -> obj("banners", banners()));
        on("repository-proxy/repository/v1/shortcutentrance/getlist", false, r -> obj("shortcutEntrance", shortcuts()));
        on("repository-proxy/repository/v1/tag/gettaghotlist", false, r -> obj("tags", tagGroups().get(0).get("tags")));
        on("repository-proxy/repository/v1/tag/getmoretags", false, r -> obj("tags", moreTags()));
        on("repository-proxy/repository/v2/advisertag/get", false, r -> obj("tags", tagGroups("adviserTags")));
        on("repository-proxy/repository/v1/item/getitemlist", false, r -> obj("tags", itemMenu()));
        on("repository-proxy/repository/v1/qa/add", true, this::questionAdd);
        on("search-proxy/search/v1/esqa/getlistbyuid", true, this::myQuestions);
        on("search-proxy/search/v1/esqa/getqadetail", true, this::questionDetail);
        on("repository-proxy/repository/v1/article/gethometopic", false, r -> obj("article", article(objs(seed.get("articles")).get(0))));
        on("search-proxy/search/v1/esarticle/gethometopiclist", false, r -> obj("data", articles(r, 3)));
        on("search-proxy/search/v1/esarticle/getlist", false, r -> obj("data", obj("content", articles(r, 0))));
        on("repository-proxy/repository/v1/baike/getheader", false, r -> obj("headInfo", baikeHeader()));
        on("repository-proxy/repository/v1/baike/getmenu", false, this::baikeMenu);
        on("repository-proxy/repository/v2/hot/get", false, r -> obj("hotWords", seed.get("hotWords"), "effectWords", seed.get("effectWords")));
        on("search-proxy/search/v2/search/checkindex", false, this::checkIndex);
        on("repository-proxy/repository/v2/solution/list/home", false, r -> obj("data", solutions()));
        on("search-proxy/search/v2/solution/detail", false, this::solutionDetail);
        // catalogue
        on("repository-proxy/repository/v1/loc/getopenloclist", false, r -> obj("locs", cities()));
        on("search-proxy/search/v1/product/list/get", false, this::productList);
        on("search-proxy/search/v2/product/list", false, this::productList);
        on("search-proxy/search/v1/product/detail/get", false, r -> obj("data", productView(mustProduct(s(r.body, "productId")))));
        on("search-proxy/search/v1/comment/list/get", false, this::commentList);
        on("search-proxy/search/v2/dataitem/list", false, this::itemList);
        on("search-proxy/search/v2/datahosp/list", false, this::hospList);
        on("search-proxy/search/v2/datadr/list", false, this::doctorList);
        on("search-proxy/search/v2/datadr/getalike", false, this::doctorAlike);
        on("search-proxy/search/v2/datahosp/getalike", false, this::hospAlike);
        on("search-proxy/search/v2/datamedical/list", false, this::drugList);
        on("repository-proxy/repository/v2/dataitem/follow", true, r -> follow(r, true));
        on("repository-proxy/repository/v2/dataitem/unfollow", true, r -> follow(r, false));
        on("search-proxy/search/v2/dataitem/getfollowitems", true, this::followItems);
        // adviser
        on("repository-proxy/repository/v2/adviserevent/get", false, r -> obj("events", seed.get("adviserEvents")));
        on("repository-proxy/repository/v2/adviserexperience/get", false, r -> obj("experiences", seed.get("adviserExperiences")));
        on("repository-proxy/repository/v2/adviseruser/getitems", true, this::adviserAnswer);
        on("repository-proxy/repository/v2/adviseruser/get", true, r -> obj("data", obj("tagIds", adviser(r.user).get("tagIds"))));
        on("repository-proxy/repository/v2/adviseruser/getitemsonly", true,
                r -> obj("data", page(recommend(longs(adviser(r.user).get("tagIds")), r.user, s(r.body, "cityName")), r)));
        // orders and payment
        on("order-proxy/order/v1/basic/add", true, this::orderAdd);
        on("search-proxy/search/v1/order/list/get", true, this::orderList);
        on("search-proxy/search/v1/order/detail/get", true, r -> orderDetail(myOrder(r)));
        on("search-proxy/search/v1/order/count/status", true, this::orderCount);
        on("order-proxy/order/v1/reasoncancel/getlist", false, r -> obj("data", seed.get("cancelReasons")));
        on("order-proxy/order/v1/reasonrefund/getlist", false, this::refundReasons);
        on("order-proxy/order/v1/basic/updatestatus", true, this::orderCancel);
        on("order-proxy/order/v1/refund/refunding", true, this::orderRefund);
        on("order-proxy/order/v1/basic/delete", true, this::orderDelete);
        on("commodity-proxy/product/v1/comment/add", true, this::commentAdd);
        on("transaction-proxy/transaction/v1/order/get", true, this::payOrder);
        on("transaction-proxy/transaction/v1/pay/third_part", true, this::payThirdPart);
        on("transaction-proxy/transaction/v1/order/check", true, this::payCheck);
        on("search-proxy/search/v3/usercoupon/list", true, this::cardTickets);
        // campaign pages
        on("repository-proxy/repository/v2/explore/getexplore", false, r -> obj("data", obj("title", s(r.body, "title"),
                "url", "{base}/h5/explore/1", "shareTitle", s(r.body, "title"), "shareContent", "变美之前先来伊美看看")));
        on("order-proxy/order/v3/assistance/active/get", false, r -> obj("data", obj("id", s(r.body, "id"),
                "title", "好友助力领红包", "url", "{base}/h5/action/" + s(r.body, "id"))));
        on("order-proxy/order/v3/assistance/share/get", true, r -> obj("activeId", s(r.body, "activeId"), "shareId", r.user.get("uid"),
                "shareTitle", "快来帮我助力领红包", "shareContent", "伊美好友助力，一起变美", "shareUrl", "{base}/h5/action/" + s(r.body, "activeId")));
    }

    private void on(String path, boolean login, Handler h) {
        routes.put(path, new Object[]{login, h});
    }

    /** seed.json from the class path, else from stubs/server/stubs/server under the working or the build directory's parent. */
    private static JsonObject loadSeed() {
        try (InputStream in = Api.class.getResourceAsStream("seed.json")) {
            String path = "stubs/server/stubs/server/seed.json";
            File file = new File(path);
            if (in == null && !file.exists()) {
                File classes = new File(Api.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                file = new File(classes.getParentFile().getParentFile(), path);
            }
            byte[] bytes = in != null ? StubServer.readAll(in) : Files.readAllBytes(file.toPath());
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    /** Runs one route: the envelope (JsonObject) or, for the captcha, the PNG bytes. */
    synchronized Object call(String path, Headers headers, byte[] raw) {
        Object[] route = routes.get(path);
        try {
            if (route == null) {
                throw new Fail("404", "接口不存在: " + path);
            }
            Req r = new Req();
            r.headers = headers;
            r.raw = raw;
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonElement body = text.startsWith("{") ? JsonParser.parseString(text) : null;
            r.body = body != null ? body.getAsJsonObject() : new JsonObject();
            Long uid = tickets.get(r.h("t"));
            r.user = uid != null ? users.get(uid) : null;
            if ((Boolean) route[0] && r.user == null) {
                throw new Fail("1001", "您的账号已过期，需要重新登录");
            }
            expire();
            Object out = ((Handler) route[1]).run(r);
            return out instanceof byte[] ? out : obj("code", "0", "msg", "成功", "values", out);
        } catch (Fail f) {
            return obj("code", f.code, "msg", f.getMessage(), "values", obj("message", f.getMessage()));
        }
    }

    static Fail fail(String message) {
        return new Fail("1", message);
    }

    // ---------------------------------------------------------------- version, captcha, sms, users

    private Object version(Req r) {
        JsonObject v = seed.getAsJsonObject("version");
        String app = r.h("version");
        boolean upgrade = app != null && !app.isEmpty() && compareVersion(app, s(v, "current")) < 0;
        return obj("isUpgrade", upgrade, "force", upgrade && compareVersion(app, s(v, "minimum")) < 0 ? 1 : 0,
                "version", s(v, "current"), "content", s(v, "content"), "upgradeUrl", s(v, "upgradeUrl"));
    }

    static int compareVersion(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    synchronized void setVersion(String current, String minimum) {
        JsonObject v = seed.getAsJsonObject("version");
        v.addProperty("current", current);
        v.addProperty("minimum", minimum);
    }

    /** The client a captcha belongs to: the device headers HttpBusinessIm sends. */
    private static String client(Req r) {
        return r.h("imei") + "|" + r.h("device") + "|" + r.h("imsi");
    }

    private Object captcha(Req r) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(rnd.nextInt(CAPTCHA_CHARS.length())));
        }
        captchas.put(client(r), text.toString());
        lastCaptcha = text.toString();
        return StubServer.captchaImage(text.toString());
    }

    private Object smsSend(Req r) {
        String phone = phone(r.body);
        String way = s(r.body, "smsWay");
        if (!Arrays.asList("REGISTERED", "LOGIN", "FORGOT").contains(way)) {
            throw fail("短信类型有误");
        }
        String expected = captchas.remove(client(r));
        String given = s(r.body, "captcha");
        if (expected == null || given == null || !expected.equalsIgnoreCase(given.trim())) {
            throw fail("图形验证码错误，请重新输入");
        }
        if ("FORGOT".equals(way) && byPhone(phone) == null) {
            throw fail("该手机号尚未注册");
        }
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, new String[]{code, way, String.valueOf(System.currentTimeMillis() + 5 * MIN)});
        System.out.println("[SMS] to " + phone + ": 您的验证码是" + code + "，5分钟内有效。(" + way + ")");
        return obj();
    }

    synchronized String smsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    private void checkSms(String phone, String way, String code) {
        String[] s = sms.get(phone);
        if (code == null || code.trim().isEmpty()) {
            throw fail("请输入验证码");
        }
        if (s == null || !s[1].equals(way) || !s[0].equals(code.trim())) {
            throw fail("验证码错误");
        }
        sms.remove(phone);
        if (System.currentTimeMillis() > Long.parseLong(s[2])) {
            throw fail("验证码已过期，请重新获取");
        }
    }

    private static String phone(JsonObject body) {
        String phone = s(body, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone.equals(s(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser(String phone, String password) {
        JsonObject u = obj("uid", ++seq, "phone", phone, "gender", -1);
        if (password != null) {
            u.addProperty("password", password);
        }
        users.put(seq, u);
        return u;
    }

    /** The nickname, else the phone with its middle hidden. */
    private static String displayName(JsonObject u) {
        String phone = s(u, "phone");
        return has(u, "nickName") ? s(u, "nickName") : phone == null ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private JsonObject loginModel(JsonObject u, String ticket, int isNew) {
        String phone = s(u, "phone");
        return obj("uid", u.get("uid"), "ticket", ticket, "phone", phone, "name", displayName(u), "bindPhone", phone == null ? 0 : 1, "isNewUser", isNew);
    }

    private JsonObject signIn(JsonObject u, int isNew) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, n(u, "uid"));
        return loginModel(u, ticket, isNew);
    }

    private Object login(Req r) {
        String phone = phone(r.body);
        JsonObject u = byPhone(phone);
        if ("SMS".equals(s(r.body, "loginType"))) {
            checkSms(phone, "LOGIN", s(r.body, "smsCode"));
            return u != null ? signIn(u, 0) : signIn(newUser(phone, null), 1);
        }
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        if (!has(u, "password")) {
            throw fail("该账号尚未设置密码，请使用验证码登录");
        }
        if (!s(u, "password").equalsIgnoreCase(String.valueOf(s(r.body, "password")))) {
            throw fail("密码错误");
        }
        return signIn(u, 0);
    }

    private Object register(Req r) {
        String phone = phone(r.body);
        String password = s(r.body, "password");
        String inviter = s(r.body, "invCode");
        if (password == null || password.isEmpty()) {
            throw fail("请输入密码");
        }
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册，请直接登录");
        }
        if (inviter != null && !inviter.isEmpty() && (inviter.equals(phone) || byPhone(inviter) == null)) {
            throw fail("邀请人手机号无效");
        }
        checkSms(phone, "REGISTERED", s(r.body, "smsCode"));
        JsonObject u = newUser(phone, password);
        if (inviter != null && !inviter.isEmpty()) {
            u.add("invitedBy", byPhone(inviter).get("uid"));
        }
        return signIn(u, 1);
    }

    private Object forget(Req r) {
        String phone = phone(r.body);
        JsonObject u = byPhone(phone);
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        checkSms(phone, "FORGOT", s(r.body, "smsCode"));
        u.addProperty("password", s(r.body, "newPassword"));
        return obj();
    }

    private Object changePassword(Req r) {
        if (!String.valueOf(s(r.user, "password")).equalsIgnoreCase(String.valueOf(s(r.body, "password")))) {
            throw fail("原密码错误");
        }
        String pw = s(r.body, "newPassword");
        if (pw == null || !pw.equals(s(r.body, "reNewPassword"))) {
            throw fail("两次输入的新密码不一致");
        }
        r.user.addProperty("password", pw);
        return obj();
    }

    private Object addPassword(Req r) {
        if (has(r.user, "password")) {
            throw fail("已设置过密码，请使用修改密码");
        }
        if (s(r.body, "password") == null) {
            throw fail("请输入新密码");
        }
        r.user.addProperty("password", s(r.body, "password"));
        return obj();
    }

    private Object bindPhone(Req r) {
        String phone = phone(r.body);
        JsonObject other = byPhone(phone);
        if (other != null && other != r.user) {
            throw fail("该手机号已绑定其他账号");
        }
        checkSms(phone, "REGISTERED", s(r.body, "smsCode"));
        r.user.addProperty("phone", phone);
        return loginModel(r.user, r.h("t"), 0);
    }

    private JsonObject patientInfo(JsonObject u) {
        return obj("nickName", s(u, "nickName"), "avatar", has(u, "avatar") ? s(u, "avatar") : img("user", s(u, "uid")),
                "gender", has(u, "gender") ? n(u, "gender") : -1, "birthday", n(u, "birthday"));
    }

    private JsonObject personInfo(JsonObject u) {
        JsonArray used = tagViews(u.get("usedTags")), wanna = tagViews(u.get("wannaTags")), all = new JsonArray();
        all.addAll(used);
        all.addAll(wanna);
        return obj("patientInfo", patientInfo(u), "usedTags", used, "wannaTags", wanna, "patientTags", all);
    }

    private Object fillInfo(Req r) {
        if (s(r.body, "nickName") == null || s(r.body, "nickName").trim().isEmpty()) {
            throw fail("请输入用户昵称");
        }
        for (String k : new String[]{"nickName", "gender", "birthday"}) {
            if (has(r.body, k)) {
                r.user.add(k, r.body.get(k));
            }
        }
        return personInfo(r.user);
    }

    private Object updateInfo(Req r) {
        JsonObject info = r.body.has("patientInfo") && r.body.get("patientInfo").isJsonObject() ? r.body.getAsJsonObject("patientInfo") : new JsonObject();
        for (String k : new String[]{"nickName", "avatar", "gender", "birthday"}) {
            if (has(info, k)) {
                r.user.add(k, info.get(k));
            }
        }
        r.user.add("usedTags", r.body.has("usedTags") ? r.body.get("usedTags") : new JsonArray());
        r.user.add("wannaTags", r.body.has("wannaTags") ? r.body.get("wannaTags") : new JsonArray());
        return personInfo(r.user);
    }

    private Object feedback(Req r) {
        String text = s(r.body, "feedback");
        if (text == null || text.trim().isEmpty()) {
            throw fail("请输入反馈内容");
        }
        feedbacks.add(obj("uid", r.user.get("uid"), "feedback", text, "createTime", System.currentTimeMillis()));
        System.out.println("[feedback] uid " + s(r.user, "uid") + ": " + text);
        return obj();
    }

    private Object pushCid(Req r) {
        if (s(r.body, "cid") == null) {
            throw fail("缺少cid");
        }
        r.user.addProperty("pushCid", s(r.body, "cid"));
        return obj();
    }

    /** Stores each uploaded file (multipart field "file"); data is the url of the first. */
    private Object upload(Req r) {
        String type = String.valueOf(r.h("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            throw fail("请选择图片");
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        String url = null;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("filename=")) {
                continue;
            }
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = "u" + (++seq) + ".jpg";
            images.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            if (url == null) {
                url = "{base}/img/" + name;
            }
        }
        if (url == null) {
            throw fail("请选择图片");
        }
        return obj("data", url);
    }

    synchronized byte[] image(String name) {
        return images.get(name);
    }

    // ---------------------------------------------------------------- home, tags, questions, articles

    static String img(String kind, Object id) {
        return "{base}/img/" + kind + "-" + id + ".png";
    }

    private List<JsonObject> banners() {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonObject b : objs(seed.get("banners"))) {
            JsonObject v = b.deepCopy();
            v.addProperty("imgUrl", img("banner", ++i));
            v.addProperty("url", v.has("jumpUrl") ? s(v, "jumpUrl") : "{base}/h5/product/" + s(v, "typeId"));
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> shortcuts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : objs(seed.get("shortcuts"))) {
            JsonObject v = b.deepCopy();
            v.addProperty("img", img("shortcut", out.size() + 1));
            out.add(v);
        }
        return out;
    }

    private JsonObject tag(long id) {
        return obj("id", id, "name", s(seed.getAsJsonObject("tagNames"), String.valueOf(id)), "type", 2);
    }

    private List<JsonObject> tagGroups() {
        return tagGroups("tags");
    }

    /** Groups of tags from a seed list; the adviser's groups carry the ids its icons are drawn for. */
    private List<JsonObject> tagGroups(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : objs(seed.get(list))) {
            List<JsonObject> tags = new ArrayList<>();
            for (long id : longs(g.get("tags"))) {
                tags.add(tag(id));
            }
            out.add(obj("id", g.get("id"), "name", g.get("name"), "type", 2, "tags", tags));
        }
        return out;
    }

    /** The picker's groups: the first (hot) one holds its tags as one section's grid, the only taps the picker takes there. */
    private List<JsonObject> moreTags() {
        List<JsonObject> groups = tagGroups();
        JsonObject hot = groups.get(0);
        hot.add("tags", tree(Arrays.asList(obj("id", hot.get("id"), "name", hot.get("name"), "type", 2, "tags", hot.get("tags")))));
        return groups;
    }

    /** A tag or a project chosen by the user ({id, type}, or {tagId, type}): type 1 is a project; each with its page. */
    private JsonArray tagViews(JsonElement chosen) {
        JsonArray out = new JsonArray();
        for (JsonObject t : objs(chosen)) {
            long id = has(t, "tagId") ? n(t, "tagId") : n(t, "id");
            JsonObject item = item(id);
            if (item != null && n(t, "type") != 2) {
                out.add(obj("id", id, "name", item.get("name"), "type", 1, "urlDetail", "{base}/h5/item/" + id));
            } else if (has(seed.getAsJsonObject("tagNames"), String.valueOf(id))) {
                JsonObject tag = tag(id);
                tag.addProperty("urlDetail", "{base}/h5/tag/" + id);
                out.add(tag);
            }
        }
        return out;
    }

    private List<JsonObject> itemMenu() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objs(seed.get("categories"))) {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject i : itemsOf(n(c, "id"))) {
                tags.add(obj("id", i.get("id"), "name", i.get("name"), "type", 1, "urlDetail", "{base}/h5/item/" + s(i, "id")));
            }
            out.add(obj("id", c.get("id"), "name", c.get("name"), "type", 1, "tags", tags));
        }
        return out;
    }

    private Object questionAdd(Req r) {
        JsonObject qa = r.body.has("qa") && r.body.get("qa").isJsonObject() ? r.body.getAsJsonObject("qa") : new JsonObject();
        String title = s(qa, "qestionTitle");
        if (title == null || title.trim().isEmpty()) {
            throw fail("请输入问题内容");
        }
        JsonArray tags = tagViews(r.body.get("qaTags"));
        if (tags.size() == 0) {
            throw fail("请选择咨询的标签");
        }
        questions.add(0, obj("id", ++seq, "uid", r.user.get("uid"), "qestionTitle", title, "isPhoneCall", n(qa, "isPhoneCall"),
                "createTime", System.currentTimeMillis(), "tags", tags));
        return obj();
    }

    private Object myQuestions(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : questions) {
            if (n(q, "uid") == n(r.user, "uid")) {
                mine.add(q);
            }
        }
        return obj("data", obj("content", page(mine, r)));
    }

    /** The articles related to the question by its tags (a project tag stands for the project's tags). */
    private Object questionDetail(Req r) {
        JsonObject q = null;
        for (JsonObject x : questions) {
            if (n(x, "id") == n(r.body, "id") && n(x, "uid") == n(r.user, "uid")) {
                q = x;
            }
        }
        if (q == null) {
            throw fail("问题不存在");
        }
        List<Long> tagIds = new ArrayList<>();
        for (JsonObject t : objs(q.get("tags"))) {
            if (n(t, "type") == 1) {
                tagIds.addAll(longs(item(n(t, "id")).get("tagIds")));
            } else {
                tagIds.add(n(t, "id"));
            }
        }
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject a : objs(seed.get("articles"))) {
            if (!Collections.disjoint(longs(a.get("tagIds")), tagIds)) {
                related.add(article(a));
            }
        }
        return obj("data", obj("content", page(related, r)));
    }

    private JsonObject article(JsonObject a) {
        JsonObject p = a.getAsJsonObject("publisher");
        return obj("id", a.get("id"), "title", a.get("title"), "desc", a.get("desc"), "imgUrl", img("article", s(a, "id")),
                "homeImgUrl", img("article-home", s(a, "id")), "detailUrl", "{base}/h5/article/" + s(a, "id"),
                "createTime", start - n(a, "days") * DAY, "articlePublisher", obj("name", p.get("name"), "nickName", p.get("nickName"),
                        "avatar", img("publisher", s(p, "name"))));
    }

    /** The articles newest first: the first {@code first} ones, or (first 0) one page of them. */
    private JsonArray articles(Req r, int first) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : objs(seed.get("articles"))) {
            all.add(article(a));
        }
        if (first > 0) {
            return tree(all.subList(0, Math.min(first, all.size()))).getAsJsonArray();
        }
        return page(all, r);
    }

    private List<JsonObject> baikeHeader() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objs(seed.get("categories"))) {
            out.add(obj("id", c.get("id"), "name", c.get("name")));
        }
        return out;
    }

    private Object baikeMenu(Req r) {
        JsonObject cat = null;
        for (JsonObject c : objs(seed.get("categories"))) {
            if (n(c, "id") == n(r.body, "id")) {
                cat = c;
            }
        }
        if (cat == null) {
            throw fail("分类不存在");
        }
        List<JsonObject> hots = new ArrayList<>(), items = new ArrayList<>(), tags = new ArrayList<>();
        List<Long> tagIds = new ArrayList<>();
        for (JsonObject i : itemsOf(n(cat, "id"))) {
            String url = "{base}/h5/item/" + s(i, "id");
            hots.add(obj("id", i.get("id"), "hotId", i.get("id"), "hotName", i.get("name"), "hotType", 1, "hotIco", img("item", s(i, "id")), "urlDetail", url));
            items.add(obj("id", i.get("id"), "name", i.get("name"), "type", 1, "urlDetail", url));
            for (long t : longs(i.get("tagIds"))) {
                if (!tagIds.contains(t)) {
                    tagIds.add(t);
                    JsonObject tag = tag(t);
                    tag.addProperty("urlDetail", "{base}/h5/tag/" + t);
                    tags.add(tag);
                }
            }
        }
        return obj("title", cat.get("name"), "hots", hots, "menu", Arrays.asList(obj("name", "热门项目", "tags", items), obj("name", "改善需求", "tags", tags)));
    }

    /** Which result tab a keyword opens: the first of project, institution, doctor and product that it finds. */
    private Object checkIndex(Req r) {
        String name = s(r.body, "name");
        String found = "";
        if (name != null && !name.trim().isEmpty()) {
            name = name.trim();
            if (!filter(objs(seed.get("items")), "name", name, "alias").isEmpty()) {
                found = "item";
            } else if (!filter(objs(seed.get("hosps")), "name", name, "tradingArea").isEmpty()) {
                found = "hospital";
            } else if (!filter(objs(seed.get("doctors")), "name", name, "name").isEmpty()) {
                found = "doctor";
            } else if (!filter(objs(seed.get("products")), "title", name, "title").isEmpty()) {
                found = "product";
            }
        }
        return obj("data", found);
    }

    private static List<JsonObject> filter(List<JsonObject> all, String key, String word, String key2) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (String.valueOf(s(o, key)).contains(word) || String.valueOf(s(o, key2)).contains(word)) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject solution(JsonObject x) {
        String id = s(x, "id");
        return obj("id", x.get("id"), "title", x.get("title"), "subtitle", x.get("subtitle"), "content", x.get("content"),
                "imgUrl", img("solution", id), "homeImgUrl", img("solution-home", id), "url", "{base}/h5/solution/" + id);
    }

    private List<JsonObject> solutions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : objs(seed.get("solutions"))) {
            out.add(solution(x));
        }
        return out;
    }

    private Object solutionDetail(Req r) {
        for (JsonObject x : objs(seed.get("solutions"))) {
            if (n(x, "id") == n(r.body, "id")) {
                List<JsonObject> items = new ArrayList<>();
                for (long id : longs(x.get("itemIds"))) {
                    items.add(itemView(item(id), r.user));
                }
                return obj("solution", solution(x), "items", items);
            }
        }
        throw fail("方案不存在");
    }

    // ---------------------------------------------------------------- catalogue

    private List<JsonObject> cities() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objs(seed.get("cities"))) {
            out.add(obj("id", c.get("id"), "code", s(c, "id"), "sname", c.get("sname")));
        }
        return out;
    }

    /** The seeded city id for a name sent by the app ("北京" or "北京市"); 0 for none or all of the country. */
    private long cityId(String name) {
        if (name == null || name.trim().isEmpty() || "全国".equals(name)) {
            return 0;
        }
        for (JsonObject c : objs(seed.get("cities"))) {
            if (name.replace("市", "").equals(s(c, "sname"))) {
                return n(c, "id");
            }
        }
        return -1;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : objs(seed.get(list))) {
            if (value != null && value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    JsonObject item(long id) {
        return find("items", "id", String.valueOf(id));
    }

    private JsonObject hosp(long id) {
        return find("hosps", "id", String.valueOf(id));
    }

    JsonObject product(String id) {
        return find("products", "id", id);
    }

    private JsonObject mustProduct(String id) {
        JsonObject p = product(id);
        if (p == null) {
            throw fail("商品不存在或已下架");
        }
        return p;
    }

    private List<JsonObject> itemsOf(long categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : objs(seed.get("items"))) {
            if (n(i, "pid") == categoryId) {
                out.add(i);
            }
        }
        return out;
    }

    private List<JsonObject> productsWhere(String key, long value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objs(seed.get("products"))) {
            if (n(p, key) == value || "doctorIds".equals(key) && longs(p.get(key)).contains(value)) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<JsonObject> productBriefs(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            out.add(obj("id", p.get("id"), "title", p.get("title"), "priceOnline", p.get("priceOnline")));
        }
        return out;
    }

    private List<JsonObject> commentsOf(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            for (JsonObject p : products) {
                if (s(p, "id").equals(s(c, "productId"))) {
                    JsonObject u = users.get(n(c, "uid"));
                    JsonObject v = c.deepCopy();
                    JsonObject info = patientInfo(u);
                    info.addProperty("nickName", displayName(u));
                    v.add("userInfo", info);
                    v.addProperty("nature", n(c, "total") >= 30 ? 0 : 1);
                    v.addProperty("cashbackStatus", 0);
                    out.add(0, v);
                }
            }
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> -n(c, "createTime")));
        return out;
    }

    /** Puts commentCount, commentTotal (the average score, 0-50) and the first comments on a view. */
    private void addComments(JsonObject view, List<JsonObject> cs) {
        long sum = 0;
        for (JsonObject c : cs) {
            sum += n(c, "total");
        }
        view.addProperty("commentCount", cs.size());
        view.addProperty("commentTotal", cs.isEmpty() ? 0 : sum / cs.size());
        view.add("comments", tree(cs.subList(0, Math.min(3, cs.size()))));
    }

    private static int praiseRatio(List<JsonObject> cs) {
        int good = 0;
        for (JsonObject c : cs) {
            good += n(c, "total") >= 30 ? 1 : 0;
        }
        return cs.isEmpty() ? 200 : good * 100 / cs.size();
    }

    private JsonObject hospBasic(JsonObject h) {
        JsonObject v = h.deepCopy();
        v.addProperty("logoImg", img("hosp", s(h, "id")));
        v.addProperty("shareContent", s(h, "name") + " " + s(h, "address"));
        return v;
    }

    private JsonObject hospView(JsonObject h) {
        JsonObject v = hospBasic(h);
        long id = n(h, "id");
        List<JsonObject> items = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        int doctors = 0;
        for (JsonObject d : objs(seed.get("doctors"))) {
            if (n(d, "hospId") == id) {
                doctors++;
            }
        }
        List<JsonObject> ps = productsWhere("hospId", id);
        for (JsonObject p : ps) {
            if (!seen.contains(n(p, "itemId"))) {
                seen.add(n(p, "itemId"));
                items.add(obj("id", n(p, "itemId"), "itemName", item(n(p, "itemId")).get("name")));
            }
        }
        v.addProperty("doctorNum", doctors);
        v.add("items", tree(items));
        v.add("hotItems", tree(items.subList(0, Math.min(3, items.size()))));
        v.add("products", tree(productBriefs(ps)));
        addComments(v, commentsOf(ps));
        return v;
    }

    private JsonObject doctorView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.addProperty("avatar", img("doctor", s(d, "id")));
        v.add("hospInfo", hospBasic(hosp(n(d, "hospId"))));
        List<JsonObject> items = new ArrayList<>();
        for (long id : longs(d.get("itemIds"))) {
            items.add(obj("id", id, "itemName", item(id).get("name")));
        }
        v.add("items", tree(items));
        v.add("hotItems", tree(items.subList(0, Math.min(3, items.size()))));
        List<JsonObject> ps = productsWhere("doctorIds", n(d, "id"));
        v.add("products", tree(productBriefs(ps)));
        v.addProperty("shareContent", s(d, "name") + " " + s(hosp(n(d, "hospId")), "name"));
        addComments(v, commentsOf(ps));
        return v;
    }

    JsonObject itemView(JsonObject i, JsonObject user) {
        JsonObject v = i.deepCopy();
        long id = n(i, "id");
        List<JsonObject> ps = productsWhere("itemId", id);
        v.addProperty("ico", img("item", id));
        v.addProperty("level", 2);
        v.addProperty("existProduct", ps.isEmpty() ? 0 : 1);
        v.addProperty("isFollow", user != null && longs(user.get("follows")).contains(id) ? 1 : 0);
        v.add("products", tree(productBriefs(ps)));
        List<JsonObject> alike = new ArrayList<>();
        for (JsonObject o : itemsOf(n(i, "pid"))) {
            if (n(o, "id") != id) {
                alike.add(obj("id", o.get("id"), "name", o.get("name")));
            }
        }
        v.add("alikeItems", tree(alike));
        List<JsonObject> cs = commentsOf(ps);
        addComments(v, cs);
        v.addProperty("commentAverage", n(v, "commentTotal"));
        // the price of the project per city, from the products on sale there
        Map<Long, List<JsonObject>> byCity = new LinkedHashMap<>();
        for (JsonObject p : ps) {
            long city = n(hosp(n(p, "hospId")), "cityId");
            if (!byCity.containsKey(city)) {
                byCity.put(city, new ArrayList<>());
            }
            byCity.get(city).add(p);
        }
        List<JsonObject> prices = new ArrayList<>();
        for (Map.Entry<Long, List<JsonObject>> e : byCity.entrySet()) {
            long min = Long.MAX_VALUE, max = 0, chosen = 0;
            List<JsonObject> pies = new ArrayList<>();
            for (JsonObject p : e.getValue()) {
                min = Math.min(min, n(p, "priceOnline"));
                max = Math.max(max, n(p, "priceOnline"));
                chosen += n(p, "orderNum");
                pies.add(obj("id", p.get("id"), "priceMin", p.get("priceOnline"), "priceMax", p.get("priceOnline"),
                        "chooseCount", p.get("orderNum"), "praiseRatio", praiseRatio(commentsOf(Collections.singletonList(p)))));
            }
            prices.add(obj("id", e.getKey(), "cityName", s(find("cities", "id", String.valueOf(e.getKey())), "sname"), "priceMin", min,
                    "priceMax", max, "priceUnit", i.get("priceUnit"), "chooseCount", chosen,
                    "praiseRatio", praiseRatio(commentsOf(e.getValue())), "pricePies", pies));
        }
        v.add("prices", tree(prices));
        return v;
    }

    /** The groups now open on a product: founders' paid group orders still short of people and of time. */
    private List<JsonObject> openTuans(String productId) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject o : orders) {
            if (productId.equals(s(o, "productId")) && n(o, "isTuanFounder") == 1 && n(o, "orderStatus") == 1
                    && n(o, "tuanNeed") > 0 && n(o, "tuanDeadline") > now) {
                JsonObject u = users.get(n(o, "uid"));
                out.add(obj("orderId", o.get("orderId"), "lastTuanNum", o.get("tuanNeed"), "lastTimeTuan", n(o, "tuanDeadline") - now,
                        "founderInfo", obj("nickName", displayName(u), "avatar", patientInfo(u).get("avatar"))));
            }
        }
        return out;
    }

    JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        String id = s(p, "id");
        JsonObject h = hosp(n(p, "hospId"));
        long city = n(h, "cityId");
        v.addProperty("cityId", city);
        v.addProperty("areaName", s(find("cities", "id", String.valueOf(city)), "sname"));
        v.add("hospInfo", hospBasic(h));
        v.add("position", h.get("position"));
        v.addProperty("ico", img("product", id));
        v.add("productImgs", tree(Arrays.asList(obj("imgUrl", img("product", id), "type", 2), obj("imgUrl", img("product-2", id), "type", 2))));
        for (String k : new String[]{"Detail", "Environment", "Science", "Share"}) {
            v.addProperty("url" + k, "{base}/h5/product/" + id + "?tab=" + k.toLowerCase());
        }
        v.addProperty("shareContent", s(p, "title"));
        v.addProperty("status", 1);
        v.addProperty("soldOut", 0);
        v.addProperty("createTime", start - 30 * DAY);
        v.add("orderTuans", tree(openTuans(id)));
        List<JsonObject> cs = commentsOf(Collections.singletonList(p));
        long[] sums = new long[5];
        String[] keys = {"total", "professional", "environment", "service", "effect"};
        for (JsonObject c : cs) {
            for (int k = 0; k < 5; k++) {
                sums[k] += n(c, keys[k]);
            }
        }
        String[] names = {"commentTotal", "commentProfessional", "commentEnvironment", "commentService", "commentEffect"};
        for (int k = 0; k < 5; k++) {
            v.addProperty(names[k], cs.isEmpty() ? 0 : sums[k] / cs.size());
        }
        v.addProperty("commentCount", String.valueOf(cs.size()));
        v.addProperty("commentDesc", cs.isEmpty() ? "暂无评价" : "好评率" + praiseRatio(cs) + "%");
        return v;
    }

    private static double distance(JsonObject position, JsonObject body) {
        double dLat = d(position, "lat") - d(body, "lat"), dLon = (d(position, "lon") - d(body, "lon")) * Math.cos(Math.toRadians(d(body, "lat")));
        return dLat * dLat + dLon * dLon;
    }

    private static void sortBy(List<JsonObject> list, final String key, final boolean descending) {
        list.sort(Comparator.comparingDouble((JsonObject o) -> descending ? -d(o, key) : d(o, key)));
    }

    private static boolean contains(String text, String word) {
        return word == null || word.isEmpty() || text != null && text.contains(word);
    }

    private Object productList(Req r) {
        JsonObject b = r.body;
        long city = cityId(s(b, "cityName"));
        List<Long> itemIds = longs(b.get("itemIds"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objs(seed.get("products"))) {
            JsonObject h = hosp(n(p, "hospId")), i = item(n(p, "itemId"));
            if ((city == 0 || n(h, "cityId") == city)
                    && (itemIds.isEmpty() || itemIds.contains(n(p, "itemId")) || itemIds.contains(n(i, "pid")))
                    && (!has(b, "isTuan") || n(b, "isTuan") == n(p, "isTuan"))
                    && (contains(s(p, "title"), s(b, "productName")) || contains(s(i, "name"), s(b, "productName")))
                    && contains(s(h, "name"), s(b, "hospitalName")) && contains(s(i, "name"), s(b, "itemName"))
                    && (n(b, "doctorId") <= 0 || longs(p.get("doctorIds")).contains(n(b, "doctorId")))) {
                JsonObject v = productView(p);
                v.addProperty("distance", distance(h.getAsJsonObject("position"), b));
                out.add(v);
            }
        }
        long sort = has(b, "sortType") ? n(b, "sortType") : -1;
        if (sort == 1 || sort == 2) {
            sortBy(out, "priceOnline", sort == 2);
        } else if (sort == 3 && has(b, "lat")) {
            sortBy(out, "distance", false);
        } else {
            sortBy(out, "orderNum", true);
        }
        for (JsonObject v : out) {
            v.remove("distance");
        }
        return obj("data", obj("content", page(out, r)));
    }

    private Object commentList(Req r) {
        return obj("data", obj("content", page(commentsOf(Collections.singletonList(mustProduct(s(r.body, "productId")))), r)));
    }

    private Object itemList(Req r) {
        JsonObject b = r.body;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : objs(seed.get("items"))) {
            JsonObject v = itemView(i, r.user);
            JsonObject op = i.getAsJsonObject("operate");
            if ((contains(s(i, "name"), s(b, "itemName")) || contains(s(i, "alias"), s(b, "itemName")))
                    && (!has(b, "existProduct") || n(b, "existProduct") == n(v, "existProduct"))
                    && contains(s(op, "operateMode"), s(b, "operateMode")) && contains(s(op, "anaesthesia"), s(b, "anaesthesia"))
                    && (!has(b, "priceMin") || n(i, "priceMax") >= n(b, "priceMin"))
                    && (!has(b, "priceMax") || n(b, "priceMax") <= 0 || n(i, "priceMin") <= n(b, "priceMax"))) {
                out.add(v);
            }
        }
        String[] keys = {null, "priceMin", "priceMax", "ymScore", "followScore", "praiseScore", "doneCount"};
        long sort = has(b, "sortType") ? n(b, "sortType") : -1;
        if (sort >= 1 && sort <= 6) {
            sortBy(out, keys[(int) sort], sort != 1);
        }
        return obj("data", obj("content", page(out, r)));
    }

    /** Sort of the institution and doctor lists: 1 nearest, 2 praise, 3 index; else the index. */
    private static void sortPlaces(List<JsonObject> out, JsonObject b) {
        long sort = has(b, "sortType") ? n(b, "sortType") : -1;
        if (sort == 1 && has(b, "lat")) {
            sortBy(out, "distance", false);
        } else {
            sortBy(out, sort == 2 ? "praiseScore" : "ymScore", true);
        }
        for (JsonObject v : out) {
            v.remove("distance");
        }
    }

    private boolean offers(JsonObject hosp, long itemId) {
        if (itemId <= 0) {
            return true;
        }
        for (JsonObject p : productsWhere("hospId", n(hosp, "id"))) {
            if (n(p, "itemId") == itemId) {
                return true;
            }
        }
        for (JsonObject d : objs(seed.get("doctors"))) {
            if (n(d, "hospId") == n(hosp, "id") && longs(d.get("itemIds")).contains(itemId)) {
                return true;
            }
        }
        return false;
    }

    private Object hospList(Req r) {
        JsonObject b = r.body;
        long city = cityId(s(b, "cityName"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : objs(seed.get("hosps"))) {
            if ((city == 0 || n(h, "cityId") == city) && (contains(s(h, "name"), s(b, "name")) || contains(s(h, "tradingArea"), s(b, "name")))
                    && (!has(b, "enterpriseType") || n(b, "enterpriseType") < 0 || n(b, "enterpriseType") == n(h, "enterpriseType"))
                    && offers(h, has(b, "itemId") ? n(b, "itemId") : -1)) {
                JsonObject v = hospView(h);
                v.addProperty("distance", distance(h.getAsJsonObject("position"), b));
                out.add(v);
            }
        }
        sortPlaces(out, b);
        return obj("data", obj("content", page(out, r)));
    }

    private Object doctorList(Req r) {
        JsonObject b = r.body;
        long city = cityId(s(b, "cityName"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : objs(seed.get("doctors"))) {
            JsonObject h = hosp(n(d, "hospId"));
            if ((city == 0 || n(h, "cityId") == city) && (contains(s(d, "name"), s(b, "name")) || contains(s(h, "name"), s(b, "name")))
                    && (!has(b, "type") || n(b, "type") < 0 || n(b, "type") == n(d, "physicianLevel"))
                    && (!has(b, "itemId") || n(b, "itemId") <= 0 || longs(d.get("itemIds")).contains(n(b, "itemId")))
                    && (!has(b, "hospitalId") || n(b, "hospitalId") <= 0 || n(b, "hospitalId") == n(d, "hospId"))) {
                JsonObject v = doctorView(d);
                v.addProperty("distance", distance(h.getAsJsonObject("position"), b));
                out.add(v);
            }
        }
        sortPlaces(out, b);
        return obj("data", obj("content", page(out, r), "totalElements", out.size()));
    }

    /** Other doctors of the same city or the same projects, best index first. */
    private Object doctorAlike(Req r) {
        JsonObject me = find("doctors", "id", s(r.body, "id"));
        if (me == null) {
            throw fail("医生不存在");
        }
        long city = n(hosp(n(me, "hospId")), "cityId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : objs(seed.get("doctors"))) {
            if (n(d, "id") != n(me, "id") && (n(hosp(n(d, "hospId")), "cityId") == city
                    || !Collections.disjoint(longs(d.get("itemIds")), longs(me.get("itemIds"))))) {
                out.add(doctorView(d));
            }
        }
        sortBy(out, "ymScore", true);
        return obj("data", obj("content", page(out, r), "totalElements", out.size()));
    }

    /** Other institutions, those of the same city first. */
    private Object hospAlike(Req r) {
        JsonObject me = hosp(n(r.body, "id"));
        if (me == null) {
            throw fail("机构不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : objs(seed.get("hosps"))) {
            if (n(h, "id") != n(me, "id")) {
                JsonObject v = hospView(h);
                v.addProperty("distance", n(h, "cityId") == n(me, "cityId") ? 0 : 1);
                out.add(v);
            }
        }
        sortBy(out, "ymScore", true);
        sortBy(out, "distance", false);
        for (JsonObject v : out) {
            v.remove("distance");
        }
        return obj("data", obj("content", page(out, r)));
    }

    private Object drugList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : objs(seed.get("drugs"))) {
            if (n(d, "itemId") == n(r.body, "itemId")) {
                JsonObject v = d.deepCopy();
                v.addProperty("ico", img("drug", s(d, "name").hashCode() & 0xffff));
                out.add(v);
            }
        }
        return obj("data", obj("content", page(out, r)));
    }

    private Object follow(Req r, boolean on) {
        JsonObject i = item(n(r.body, "itemId"));
        if (i == null) {
            throw fail("项目不存在");
        }
        List<Long> follows = longs(r.user.get("follows"));
        follows.remove(n(i, "id"));
        if (on) {
            follows.add(0, n(i, "id"));
        }
        r.user.add("follows", tree(follows));
        return obj("data", obj("content", Collections.singletonList(itemView(i, r.user))));
    }

    private Object followItems(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : longs(r.user.get("follows"))) {
            out.add(itemView(item(id), r.user));
        }
        return obj("data", obj("content", page(out, r)));
    }

    // ---------------------------------------------------------------- adviser

    private JsonObject adviser(JsonObject user) {
        return user.has("adviser") ? user.getAsJsonObject("adviser") : obj("tagIds", new JsonArray());
    }

    /** Projects matching the chosen tags and done in the city (when one is given), most matches first, then by index. */
    private List<JsonObject> recommend(List<Long> tagIds, JsonObject user, String cityName) {
        long city = cityId(cityName);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : objs(seed.get("items"))) {
            List<Long> common = longs(i.get("tagIds"));
            common.retainAll(tagIds);
            boolean inCity = city == 0;
            for (JsonObject h : objs(seed.get("hosps"))) {
                inCity |= n(h, "cityId") == city && offers(h, n(i, "id"));
            }
            if (!common.isEmpty() && inCity) {
                JsonObject v = itemView(i, user);
                v.addProperty("match", common.size() * 1000 + n(i, "ymScore"));
                out.add(v);
            }
        }
        sortBy(out, "match", true);
        for (JsonObject v : out) {
            v.remove("match");
        }
        return out;
    }

    private Object adviserAnswer(Req r) {
        List<Long> tagIds = longs(r.body.get("tagIds"));
        if (tagIds.isEmpty()) {
            throw fail("请选择想要改善的部位");
        }
        // "重新推荐" sends the tags alone: the earlier answers stay
        JsonObject answer = adviser(r.user).deepCopy();
        if (n(r.body, "experienceId") > 0) {
            answer = r.body.deepCopy();
        } else if (n(answer, "experienceId") <= 0) {
            throw fail("请选择是否尝试过医疗美容");
        }
        answer.add("tagIds", r.body.get("tagIds"));
        answer.addProperty("createTime", System.currentTimeMillis());
        r.user.add("adviser", answer);
        return obj("data", recommend(tagIds, r.user, s(r.body, "cityName")));
    }

    // ---------------------------------------------------------------- orders and payment

    private JsonObject newOrder(JsonObject user, JsonObject p, int amount, int orderType, long tuanId) {
        boolean tuan = orderType == 1;
        long reserve = n(p, tuan ? "priceReserveTuan" : "priceReserve") * amount;
        long all = n(p, tuan ? "priceTuan" : "priceOnline") * amount;
        long now = System.currentTimeMillis();
        JsonObject o = obj("orderId", ++seq, "uid", user.get("uid"), "productId", p.get("id"), "hospitalId", s(p, "hospId"),
                "amount", amount, "orderType", orderType, "orderStatus", 0, "isTuanFounder", tuan && tuanId == 0 ? 1 : 0,
                "tuanId", tuanId, "allPrice", all, "reservePrice", reserve, "shopPrice", all - reserve, "totalReservePrice", reserve,
                "totalShopPrice", all - reserve, "createTime", now, "updateTime", now, "limitTimePay", 30 * MIN,
                "limitTimeTuan", n(p, "tuanTimeSpan") * HOUR, "validDate", now + 90 * DAY, "deductType", 0, "isDelete", 0,
                "orderTimes", obj("createTime", now));
        orders.add(o);
        return o;
    }

    private JsonObject founderOf(JsonObject o) {
        return n(o, "isTuanFounder") == 1 ? o : order(n(o, "tuanId"));
    }

    private JsonObject order(long id) {
        for (JsonObject o : orders) {
            if (n(o, "orderId") == id) {
                return o;
            }
        }
        return null;
    }

    private JsonObject myOrder(Req r) {
        JsonObject o = order(n(r.body, "orderId"));
        if (o == null || n(o, "uid") != n(r.user, "uid") || n(o, "isDelete") == 1) {
            throw fail("订单不存在");
        }
        return o;
    }

    private static void setStatus(JsonObject o, int status, String timeKey) {
        long now = System.currentTimeMillis();
        o.addProperty("orderStatus", status);
        o.addProperty("updateTime", now);
        if (timeKey != null) {
            o.getAsJsonObject("orderTimes").addProperty(timeKey, now);
        }
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        long now = System.currentTimeMillis();
        JsonObject p = product(s(o, "productId"));
        v.add("product", productView(p));
        v.add("hospInfo", hospBasic(hosp(n(p, "hospId"))));
        v.addProperty("lastTimePay", Math.max(0, n(o, "createTime") + n(o, "limitTimePay") - now));
        JsonObject f = n(o, "orderType") == 1 ? founderOf(o) : null;
        v.addProperty("lastTuanNum", f != null && has(f, "tuanNeed") ? n(f, "tuanNeed") : n(p, "tuanNum"));
        v.addProperty("lastTimeTuan", f != null && has(f, "tuanDeadline") ? Math.max(0, n(f, "tuanDeadline") - now) : n(o, "limitTimeTuan"));
        if (f != null && n(o, "isTuanFounder") == 0) {
            v.addProperty("tuanId", n(f, "orderId"));
        }
        String id = s(o, "orderId");
        v.addProperty("urlItem", "{base}/h5/item/" + s(p, "itemId"));
        v.addProperty("urlBefore", "{base}/h5/before/" + s(p, "itemId"));
        v.addProperty("urlAfter", "{base}/h5/after/" + s(p, "itemId"));
        v.addProperty("urlScience", "{base}/h5/product/" + s(p, "id") + "?tab=science");
        v.addProperty("urlShare", "{base}/h5/tuan/" + (f != null ? s(f, "orderId") : id));
        for (String k : new String[]{"tuanNeed", "tuanDeadline"}) {
            v.remove(k);
        }
        return v;
    }

    private Object orderDetail(JsonObject o) {
        JsonObject v = orderView(o);
        return obj("data", v, "orderTimes", v.get("orderTimes"));
    }

    /** Unpaid orders close when their pay time runs out; groups short of people when theirs does (paid ones refunded). */
    private void expire() {
        long now = System.currentTimeMillis();
        for (JsonObject o : orders) {
            if (n(o, "orderStatus") == 0 && n(o, "createTime") + n(o, "limitTimePay") < now) {
                setStatus(o, 5, "cancelTime");
            }
            JsonObject f = n(o, "orderType") == 1 ? founderOf(o) : null;
            if (f != null && n(o, "orderStatus") == 1 && n(f, "tuanNeed") > 0 && n(f, "tuanDeadline") < now) {
                setStatus(o, 4, "refundTime");
            }
        }
    }

    private Object orderAdd(Req r) {
        JsonObject b = r.body;
        JsonObject p = mustProduct(s(b, "productId"));
        int amount = (int) n(b, "amount");
        int type = (int) n(b, "orderType");
        long tuanId = n(b, "tuanId");
        if (amount < 1) {
            throw fail("购买数量至少为1");
        }
        if (type != 0 && type != 1 || type == 1 && n(p, "isTuan") != 1) {
            throw fail("该商品不支持拼团");
        }
        if (has(b, "hospitalId") && !s(b, "hospitalId").equals(s(p, "hospId"))) {
            throw fail("机构与商品不符");
        }
        if (tuanId != 0) {
            JsonObject f = order(tuanId);
            if (f == null || n(f, "isTuanFounder") != 1 || !s(f, "productId").equals(s(p, "id"))) {
                throw fail("拼团不存在");
            }
            if (n(f, "uid") == n(r.user, "uid")) {
                throw fail("不能参加自己发起的拼团");
            }
            if (n(f, "orderStatus") != 1 || n(f, "tuanNeed") <= 0 || n(f, "tuanDeadline") < System.currentTimeMillis()) {
                throw fail("该拼团已结束，请选择其他拼团");
            }
        }
        JsonObject o = newOrder(r.user, p, amount, type, tuanId);
        if (n(b, "allPrice") != n(o, "allPrice") || n(b, "reservePrice") != n(o, "reservePrice")) {
            orders.remove(o);
            throw fail("订单金额有误，请刷新后重新下单");
        }
        return orderDetail(o);
    }

    private Object orderList(Req r) {
        List<Long> statuses = longs(r.body.get("orderStatusArray"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (n(o, "uid") == n(r.user, "uid") && n(o, "isDelete") == 0 && (statuses.isEmpty() || statuses.contains(n(o, "orderStatus")))) {
                out.add(0, orderView(o));
            }
        }
        return obj("data", obj("content", page(out, r)));
    }

    private Object orderCount(Req r) {
        int paying = 0, sharing = 0, using = 0, commenting = 0, sold = 0;
        for (JsonObject o : orders) {
            if (n(o, "uid") != n(r.user, "uid") || n(o, "isDelete") == 1) {
                continue;
            }
            long s = n(o, "orderStatus");
            if (s == 0) {
                paying++;
            } else if (s == 1 && n(o, "orderType") == 1) {
                sharing++;
            } else if (s == 1 || s == 2) {
                using++;
            } else if (s == 7) {
                commenting++;
            } else if (s >= 4 && s <= 6) {
                sold++;
            }
        }
        return obj("payingCount", paying, "sharingCount", sharing, "usingCount", using, "commentingCount", commenting, "soldCount", sold);
    }

    private Object refundReasons(Req r) {
        JsonObject ref = seed.getAsJsonObject("refund");
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement g : ref.getAsJsonArray("groups")) {
            groups.add(obj("reasonRefunds", g));
        }
        return obj("pageWords", ref.get("pageWords"), "confirmWords", ref.get("confirmWords"), "afterWords", ref.get("afterWords"), "data", groups);
    }

    private static boolean hasReason(JsonElement reasons, long id) {
        for (JsonObject x : objs(reasons)) {
            if (n(x, "id") == id) {
                return true;
            }
        }
        return false;
    }

    /** The app changes a status only to cancel (5) an unpaid order. */
    private Object orderCancel(Req r) {
        JsonObject o = myOrder(r);
        if (n(r.body, "orderStatus") != 5) {
            throw fail("不支持的订单操作");
        }
        if (n(o, "orderStatus") != 0) {
            throw fail("当前订单状态不能取消");
        }
        if (!hasReason(seed.get("cancelReasons"), n(r.body, "reasonId"))) {
            throw fail("请选择取消原因");
        }
        o.addProperty("reasonId", n(r.body, "reasonId"));
        setStatus(o, 5, "cancelTime");
        return obj("data", orderView(o));
    }

    private Object orderRefund(Req r) {
        JsonObject o = myOrder(r);
        long status = n(o, "orderStatus");
        if (status != 1 && status != 2) {
            throw fail("当前订单状态不能退款");
        }
        boolean known = false;
        for (JsonElement g : seed.getAsJsonObject("refund").getAsJsonArray("groups")) {
            known |= hasReason(g, n(r.body, "reasonId"));
        }
        if (!known) {
            throw fail("请选择退款原因");
        }
        o.addProperty("reasonId", n(r.body, "reasonId"));
        setStatus(o, 6, "refundingTime");
        JsonObject f = n(o, "orderType") == 1 && n(o, "isTuanFounder") == 0 ? founderOf(o) : null;
        if (f != null && status == 1) {
            f.addProperty("tuanNeed", n(f, "tuanNeed") + 1);
        }
        return obj("data", orderView(o));
    }

    private Object orderDelete(Req r) {
        if (!has(r.body, "orderId")) {
            throw fail("缺少订单号");
        }
        JsonObject o = myOrder(r);
        long status = n(o, "orderStatus");
        if (status != 0 && status != 3 && status != 4 && status != 5 && status != 8) {
            throw fail("当前订单不能删除");
        }
        if (status == 0) {
            setStatus(o, 5, "cancelTime");
        }
        o.addProperty("isDelete", 1);
        return obj();
    }

    private Object commentAdd(Req r) {
        JsonObject o = myOrder(r);
        if (n(o, "orderStatus") != 7) {
            throw fail("该订单暂不能评价");
        }
        String content = s(r.body, "content");
        if (content == null || content.trim().isEmpty()) {
            throw fail("请填写评价内容");
        }
        JsonObject c = obj("id", ++seq, "uid", r.user.get("uid"), "productId", o.get("productId"), "orderId", o.get("orderId"),
                "content", content, "imgUrls", r.body.has("imgUrls") ? r.body.get("imgUrls") : new JsonArray(),
                "commentTag", item(n(product(s(o, "productId")), "itemId")).get("name"), "createTime", System.currentTimeMillis());
        for (String k : new String[]{"total", "professional", "environment", "service", "effect"}) {
            c.addProperty(k, n(r.body, k));
        }
        comments.add(c);
        setStatus(o, 3, "commentTime");
        o.getAsJsonObject("orderTimes").add("doneTime", o.getAsJsonObject("orderTimes").get("commentTime"));
        return obj();
    }

    private Object payOrder(Req r) {
        JsonObject o = myOrder(r);
        if (n(o, "orderStatus") != 0) {
            throw fail("订单已支付或已关闭");
        }
        String channel = s(r.body, "payChannel");
        if (!"ALI".equals(channel) && !"WEIXIN".equals(channel)) {
            throw fail("请选择支付方式");
        }
        if (Math.round(d(r.body, "cash")) != n(o, "totalReservePrice")) {
            throw fail("支付金额有误");
        }
        JsonObject pay = obj("id", ++seq, "orderId", o.get("orderId"), "payChannel", channel, "cash", n(o, "totalReservePrice"), "status", 0);
        pays.put(seq, pay);
        return obj("data", pay);
    }

    private Object payThirdPart(Req r) {
        JsonObject pay = pays.get(n(r.body, "payOrderId"));
        if (pay == null || n(order(n(pay, "orderId")), "uid") != n(r.user, "uid")) {
            throw fail("支付单不存在");
        }
        pay.addProperty("payChannel", s(r.body, "payChannel"));
        String id = s(pay, "id");
        if ("WEIXIN".equals(s(r.body, "payChannel"))) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay checks an app payment request by its sign: an MD5 over the parameters
            // sorted by name, joined as key=value pairs, with the merchant's key appended. This
            // stub instead hashes only the pay id, the nonce and the timestamp, uppercased. It
            // also uses a fixed partnerid. So the fields have the shape the WeChat SDK expects,
            // but the real service would not accept the signature.
            return obj("data", obj("appid", s(r.body, "appId"), "partnerid", "1900000109", "prepayid", "wx" + id, "noncestr", nonce,
                    "timestamp", time, "weixinPackage", "Sign=WXPay", "sign", md5(id + nonce + time).toUpperCase()));
        }
        // An Alipay app payment order string carries charset, sign_type, timestamp, version and a
        // biz_content JSON holding out_trade_no, total_amount and subject. It is signed with the
        // merchant's RSA or RSA2 key. This stub puts those order fields straight into the query
        // string with a fixed app_id, and appends an MD5 of the string as the sign. The Alipay SDK
        // can parse it, but the real service would reject it.
        String info = "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount="
                + String.format("%.2f", n(pay, "cash") / 100.0) + "&subject=" + s(product(s(order(n(pay, "orderId")), "productId")), "title");
        return obj("data", info + "&sign=" + md5(info));
    }

    /** Pay status of the order: 3 paid, 4 not paid. Only the test hook markPaid makes an order paid. */
    private Object payCheck(Req r) {
        JsonObject o = myOrder(r);
        boolean paid = o.getAsJsonObject("orderTimes").has("paidTime");
        JsonObject v = orderView(o);
        return obj("status", paid ? 3 : 4, "urlScience", v.get("urlScience"), "info", obj("order", v, "patientInfo", patientInfo(r.user),
                "lastTuanNum", v.get("lastTuanNum"), "lastTuanTime", v.get("lastTimeTuan"), "product", v.get("product")));
    }

    private void paid(JsonObject o) {
        o.addProperty("reserveCode", 10000000 + rnd.nextInt(90000000));
        for (JsonObject pay : pays.values()) {
            if (n(pay, "orderId") == n(o, "orderId")) {
                pay.addProperty("status", 1);
            }
        }
        if (n(o, "orderType") != 1) {
            setStatus(o, 2, "paidTime");
            return;
        }
        setStatus(o, 1, "paidTime");
        JsonObject f = founderOf(o);
        if (f == o) {
            JsonObject p = product(s(o, "productId"));
            o.addProperty("tuanNeed", Math.max(0, n(p, "tuanNum") - 1));
            o.addProperty("tuanDeadline", System.currentTimeMillis() + n(p, "tuanTimeSpan") * HOUR);
        } else {
            f.addProperty("tuanNeed", n(f, "tuanNeed") - 1);
        }
        if (n(f, "tuanNeed") <= 0) {
            for (JsonObject m : orders) {
                if ((m == f || n(m, "tuanId") == n(f, "orderId")) && n(m, "orderStatus") == 1) {
                    setStatus(m, 2, "tuanTime");
                }
            }
        }
    }

    synchronized void markPaid(long orderId) {
        JsonObject o = order(orderId);
        if (o == null || n(o, "orderStatus") != 0) {
            throw new IllegalStateException("order " + orderId + " is not waiting for payment");
        }
        paid(o);
    }

    synchronized void markUsed(long orderId) {
        JsonObject o = order(orderId);
        if (o == null || n(o, "orderStatus") != 2) {
            throw new IllegalStateException("order " + orderId + " is not waiting for use");
        }
        setStatus(o, 7, "usedTime");
    }

    /** Card tickets: the campaign coupons to claim (status 0), then one per order: 1 to use, 2 used, 3 void. */
    private Object cardTickets(Req r) {
        long status = n(r.body, "status");
        List<JsonObject> out = new ArrayList<>();
        if (status == 0) {
            for (JsonObject c : objs(seed.get("coupons"))) {
                out.add(obj("id", s(c, "id"), "orderId", "", "status", 0, "title", c.get("title"), "price", c.get("price"),
                        "validDate", start + n(c, "days") * DAY));
            }
        }
        for (JsonObject o : orders) {
            long s = n(o, "orderStatus");
            long t = s == 1 || s == 2 ? 1 : s == 3 || s == 7 || s >= 9 ? 2 : s == 0 ? -1 : 3;
            if (n(o, "uid") == n(r.user, "uid") && n(o, "isDelete") == 0 && t == status) {
                JsonObject p = product(s(o, "productId"));
                out.add(0, obj("id", "t" + s(o, "orderId"), "orderId", s(o, "orderId"), "status", t, "orderStatus", s,
                        "title", p.get("title"), "ico", img("product", s(p, "id")), "price", o.get("totalReservePrice"),
                        "reserveCode", o.get("reserveCode"), "validDate", o.get("validDate"), "hospName", s(hosp(n(p, "hospId")), "name")));
            }
        }
        return obj("userCoupons", obj("content", page(out, r)));
    }

    // ---------------------------------------------------------------- web pages

    /** A simple page for /h5/{kind}/{id}: the agreement, an article, a project, a product or a plan. */
    synchronized String webPage(String path) {
        String[] parts = path.split("/");
        String kind = parts[0], id = parts.length > 1 ? parts[1] : "";
        String title = "伊美", text = "";
        if ("agreement".equals(kind)) {
            title = "伊美用户服务协议";
            text = "欢迎使用伊美。注册即表示您同意本协议：请如实填写个人信息，妥善保管账号与密码；预约金在订单有效期内可申请退款。";
        } else if ("article".equals(kind) && find("articles", "id", id) != null) {
            title = s(find("articles", "id", id), "title");
            text = s(find("articles", "id", id), "desc");
        } else if ("item".equals(kind) && find("items", "id", id) != null) {
            title = s(find("items", "id", id), "name");
            text = s(find("items", "id", id), "desc");
        } else if ("product".equals(kind) && product(id) != null) {
            title = s(product(id), "title");
            text = s(hosp(n(product(id), "hospId")), "name");
        } else if ("action".equals(kind) || "share".equals(kind)) {
            title = "伊美好友助力";
            text = "邀请好友助力，领取变美红包。";
        } else if ("tag".equals(kind) && has(seed.getAsJsonObject("tagNames"), id)) {
            title = s(seed.getAsJsonObject("tagNames"), id);
            for (JsonObject a : objs(seed.get("articles"))) {
                text += longs(a.get("tagIds")).contains(parse(id)) ? s(a, "title") + "；" : "";
            }
        } else if (("before".equals(kind) || "after".equals(kind)) && find("items", "id", id) != null) {
            String key = "before".equals(kind) ? "preoprative" : "postoperative";
            JsonObject op = find("items", "id", id).getAsJsonObject("operate");
            title = s(find("items", "id", id), "name") + ("before".equals(kind) ? "术前须知" : "术后护理");
            text = has(op, key) ? s(op, key) : "请遵医嘱。";
        } else if ("solution".equals(kind) && find("solutions", "id", id) != null) {
            title = s(find("solutions", "id", id), "title");
            text = s(find("solutions", "id", id), "content");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
