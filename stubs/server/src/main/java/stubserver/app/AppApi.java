package stubserver.app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import stubserver.app.AppState.Bill;
import stubserver.app.AppState.CallRecord;
import stubserver.app.AppState.Exchange;
import stubserver.app.AppState.InviteReward;
import stubserver.app.AppState.Order;
import stubserver.app.AppState.Plan;
import stubserver.app.AppState.Present;
import stubserver.app.AppState.Seed;
import stubserver.app.AppState.Song;
import stubserver.app.AppState.User;

/**
 * Stand-in for the app's own backend (com.landario.common_dealer.api.Api, base URL
 * Constant.API_SERVER_RELEASE), mounted under /api/. Every answer is the BaseData envelope
 * {code, msg, data} with HTTP 200: code 200 is success (what BaseObserver and the presenters
 * compare with); failures are 400 bad or missing parameter, 401 no signed-in user, 404 nothing
 * found, 409 not again (already signed today, already bound...), 100001 coins or minutes short
 * (WithdrawPresenterImpl shows it apart) and 210002 no weather for the city
 * (WeatherCalendarPresenter). An unknown path gets HTTP 404.
 * <p>
 * The user is found by the session cookie "sign" that user/loginByWx sets (RetrofitUtil keeps it in
 * its cookie jar), or by a "userId" request header or parameter (with, if given, a "sign" header
 * that must be the user's). WeChat is not rebuilt: user/loginByWx takes the code the
 * app sends, and the same code finds the same user. Payment is not rebuilt either: a top-up order
 * stays unpaid until a test calls {@link #markPaid}; a WeChat order carries the signed fields of
 * WeChat's prepay answer that the app's PayReq needs. Phone codes go out through a stand-in SMS
 * gateway that prints each message on the console ("SMS to PHONE: TEXT") and hands it to the phone
 * set with {@link #deliverSms}; a test reads one with {@link #phoneCode}. The prize pictures (present/img/N.png, one colour each) and the ringtones'
 * sound files (ring/ID.wav) are served here too. The start setting daniao.release=CODE publishes
 * build CODE at start (see {@link #release}).
 */
public final class AppApi implements HttpHandler {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_SIGNED_IN = 401;
    public static final int NOT_FOUND = 404;
    public static final int NOT_AGAIN = 409;
    public static final int BALANCE_SHORT = 100001;
    public static final int NO_WEATHER = 210002;

    private static final Map<Integer, AppApi> BY_PORT = new ConcurrentHashMap<>();
    /** The stand-in merchant of WeChat Pay: its partner id and the key its orders are signed with. */
    private static final String WX_PARTNER_ID = "1900000109";
    private static final String WX_PAY_KEY = "standin0000000000000000000000key";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> SIGNS = List.of("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Seed seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, CallRecord> calls = new LinkedHashMap<>();
    private final List<InviteReward> inviteRewards = new ArrayList<>();
    private final Random random = new Random();
    private Clock clock = Clock.systemDefaultZone();
    private volatile boolean down;
    private volatile BiConsumer<String, String> smsPhone = (phone, text) -> { };
    private String apkName;
    private byte[] apk;

    private AppApi(Seed seed) {
        this.seed = seed;
        for (User user : seed.users) {
            user.sign = UUID.randomUUID().toString().replace("-", "");
            users.put(user.userId, user);
        }
        for (User user : seed.users) {
            if (user.recomUserId != null) {
                recordInviteRewards(user, user.recomDate);
            }
        }
    }

    /** A fresh backend from the seed file, found again later with {@link #of(int)} by the server's port. */
    public static AppApi seeded(HttpServer server) {
        AppApi api = new AppApi(AppState.load());
        int port = server.getAddress().getPort();
        BY_PORT.put(port, api);
        // the start setting -Ddaniao.release=CODE publishes build CODE, with an APK made from its name
        String release = System.getProperty("daniao.release");
        if (release != null && !release.isEmpty()) {
            String name = "daniao-" + release + ".apk";
            byte[] apk = new byte[64 * 1024];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = (byte) name.charAt(i % name.length());
            }
            api.release(Integer.parseInt(release), 0, "发现新版本" + release + "，快来体验吧",
                    "http://127.0.0.1:" + port + "/api/files/" + name, apk);
        }
        return api;
    }

    /** The backend mounted on the server listening on that port (tests use it for what no endpoint does). */
    public static AppApi of(int port) {
        return BY_PORT.get(port);
    }

    /**
     * A newer build is published: config/update/get offers it, and its APK is served at the URL it
     * names (under files/ here), as the download host would serve it.
     */
    public synchronized void release(int code, int hard, String tips, String url, byte[] apk) {
        JsonObject version = new JsonObject();
        version.addProperty("code", code);
        version.addProperty("hard", hard);
        version.addProperty("url", url);
        version.addProperty("tips", tips);
        seed.version = version;
        this.apkName = "files/" + url.substring(url.lastIndexOf('/') + 1);
        this.apk = apk;
    }

    /** While down, every request's connection is dropped unanswered, as by a backend that is out. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Sets the server's clock (today's sign-in, chances, VIP expiry...). */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The phone the SMS gateway delivers to: each message goes to it (number, text) as it is sent. */
    public void deliverSms(BiConsumer<String, String> phone) {
        this.smsPhone = phone;
    }

    /** The last code user/phone/getCode issued for that phone, or null: what the SMS would bring. */
    public synchronized String phoneCode(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.pendingPhone)) {
                return user.pendingCode;
            }
        }
        return null;
    }

    /**
     * The users who signed in with that user's invite code (their recomUserId), in the order they
     * came: userId, nickName, faceUrl and createTime (the day they came). The task API lists them
     * as the user's apprentices.
     */
    public synchronized List<Map<String, Object>> invitees(int userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User user : users.values()) {
            if (user.recomUserId != null && user.recomUserId == userId) {
                list.add(map("userId", user.userId, "nickName", user.nickName, "faceUrl", user.faceUrl,
                        "createTime", user.recomDate));
            }
        }
        return list;
    }

    /** The user that user/loginByWx created or found for a WeChat code, or 0. */
    public synchronized int userIdForWxCode(String code) {
        User user = userByWxCode(code);
        return user == null ? 0 : user.userId;
    }

    /**
     * The billing service's answer that an order is paid: gives the plan's minutes, VIP days and
     * partner status. False if no such unpaid order.
     */
    public synchronized boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        User user = users.get(order.userId);
        Plan plan = order.plan;
        user.timeCount += (int) plan.num;
        user.timeBills.add(0, new Bill(now(), "充值" + (int) plan.num + "分钟", (int) plan.num));
        if (plan.days != null && plan.days > 0) {
            if (plan.days == 9999) {
                user.vipExpire = "2099-12-31 23:59:59";
            } else {
                LocalDateTime from = LocalDateTime.now(clock);
                if (user.vipExpire != null && LocalDateTime.parse(user.vipExpire, TIME).isAfter(from)) {
                    from = LocalDateTime.parse(user.vipExpire, TIME);
                }
                user.vipExpire = from.plusDays(plan.days).format(TIME);
            }
        }
        if (plan.partner == 1) {
            user.inviteExpert = 1;
        }
        return true;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        synchronized (this) {
            if (path.equals(apkName)) {
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        if (path.startsWith("present/img/")) {
            sendPng(exchange, path);
            return;
        }
        if (path.startsWith("ring/") && path.endsWith(".wav")) {
            String id = path.substring("ring/".length(), path.length() - ".wav".length());
            Song song = seed.songs.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
            if (song != null) {
                sendWav(exchange, song);
                return;
            }
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getHttpContext().getPath();
        Reply reply;
        synchronized (this) {
            reply = route(path, params, exchange.getRequestHeaders(), base);
        }
        int status = reply == null ? 404 : 200;
        if (reply == null) {
            reply = fail(NOT_FOUND, "no such call: " + path);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply.code);
        envelope.put("msg", reply.msg);
        envelope.put("data", reply.data);
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (reply.session != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "sign=" + reply.session + "; Path=/; HttpOnly");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** base: this API's own URL as the client reached it, for the pictures it serves. */
    private Reply route(String path, Map<String, String> p, Headers headers, String base) {
        switch (path) {
            // Calls that need no signed-in user.
            case "user/loginByWx":
                return loginByWx(p.get("code"), p.get("recomUserId"));
            case "config/getHideFlag":
                return ok(seed.hideFlags);
            case "config/getConfigDnByKey":
                return config(p.get("keys"));
            case "config/update/get":
                return ok(List.of(seed.version));
            case "crbt/getSearchKey":
                return ok(Map.of("callRingKey", seed.searchKeys));
            case "crbt/getCallRingHome":
                return ringHome();
            case "crbt/getCallRingListBySectionId":
                return songsBySection(p, base);
            case "crbt/getCallRingListByKey":
                return songsByKey(p, base);
            case "find/getDreamKey":
                return dreamKeys(p.get("dreamKey"));
            case "find/getDreamDetailByDreamId":
                return dreamDetail(p.get("dreamId"));
            case "find/getXingZuoYunShi":
                return star(p.get("xingZuo"), p.get("type"));
            case "find/getDay":
                return day(p.get("dateStr"));
            case "find/getWeather":
                return weather(p.get("city"));
            case "task/earnTimeCountGetTasks":
                return ok(seed.jumpLists.getOrDefault(String.valueOf(p.get("dataType")), List.of()));
            case "call/getLineList":
                return ok(seed.lines);
            case "present/list":
                return presents(base);
            case "DNaccount/getExchangeRechargePlan":
                return exchangePlans(p.get("dataType"));
            case "callrecharge/timeCountRechargePlan":
                return rechargePlans(p.get("dataType"));
            default:
                break;
        }
        if (!KNOWN_USER_CALLS.contains(path)) {
            return null;
        }
        User user = currentUser(headers, p);
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        rollDay(user);
        switch (path) {
            case "user/get":
                return ok(userBean(user, false));
            case "user/getUserInfo":
                return baseInfo(user);
            case "user/insertOrUpdateUserInfo":
                return saveBaseInfo(user, p);
            case "user/device/record":
                return deviceRecord(user, p);
            case "user/alipay/get":
                return user.payId == null ? ok(null) : ok(map("payId", user.payId, "payName", user.payName));
            case "user/alipay/bind":
                return bindAli(user, p.get("payId"), p.get("payName"));
            case "user/phone/getCode":
                return phoneCode(user, p.get("phone"));
            case "user/phone/bind":
                return bindPhone(user, p.get("phone"), p.get("code"));
            case "user/getUserWechatInfo":
                return ok(map("weChat", user.weChat, "qq", user.qq, "recomVisible", user.recomVisible,
                        "masterRecomVisible", user.masterRecomVisible, "invitedVisible", user.invitedVisible));
            case "user/insertOrUpdateUserWechatInfo":
                return saveWechatInfo(user, p);
            case "user/updateRecom":
                return updateRecom(user, p.get("recomUserId"));
            case "user/getUserVipExpireTime":
                return user.vipExpire == null ? fail(NOT_FOUND, "您还不是VIP会员") : ok(map("vipExpireTime", user.vipExpire));
            case "DNaccount/get":
                return ok(map("gold", user.gold, "gold_send", user.goldSend, "timeCount", user.timeCount,
                        "timeCount_send", user.timeCountSend));
            case "DNaccount/goldList":
                return page(user.goldBills, p, this::billBean);
            case "DNaccount/timeCountList":
                return page(user.timeBills, p, this::billBean);
            case "DNaccount/gold2timeCount":
                return gold2timeCount(user, p.get("planId"));
            case "DNaccount/gold2Cash":
                return gold2Cash(user, p.get("dataType"), p.get("planId"));
            case "DNaccount/getGoldExchangeListByUserId":
                return page(user.exchanges, p, e -> map("tips", e.tips, "createTime", e.createTime,
                        "comment", e.comment, "dataType", e.dataType, "num", e.num));
            case "taskSign/daniao/list":
                return signList(user);
            case "taskSign/daniao/sign":
                return sign(user);
            case "user/watchVideo/info":
                return ok(map("reward", seed.signVideo.get("reward"), "todayCount", user.signVideoCount,
                        "maxCount", seed.signVideo.get("maxCount")));
            case "taskSign/watch/video":
                return watchVideo(user, p.get("type"));
            case "task/comment":
                return comment(user);
            case "present/lottery/info":
                return ok(lotteryToday(user));
            case "present/do":
                return draw(user, base);
            case "user/recom/getScrolList":
                return inviteScroll();
            case "user/recom/getUserRecomSum":
                return ok(inviteInfo(user));
            case "user/recom/sumList":
                return inviteBoard();
            case "user/recom/getUserRecomSumByDay":
                return inviteByDay(user, p);
            case "user/recom/getQRCode":
                return ok(map("url", inviteLink(user), "qrCodeUrl", seed.qrCodeUrl + encode(inviteLink(user))));
            case "user/recom/getQRCodePoster":
                return posters(user);
            case "call/promptGuide":
                return ok(map("isFirst", calls.values().stream().noneMatch(c -> c.userId == user.userId)));
            case "call/call":
                return call(user, p);
            case "call/updateUserCallRecordStatus":
                return callAnswered(user, p.get("userCallRecordId"));
            case "callrecharge/userRechargeDN":
                return recharge(user, p.get("rechargePlanId"), p.get("phone"), p.get("payType"));
            default:
                return null;
        }
    }

    private static final Set<String> KNOWN_USER_CALLS = Set.of("user/get", "user/getUserInfo",
            "user/insertOrUpdateUserInfo", "user/device/record", "user/alipay/get", "user/alipay/bind",
            "user/phone/getCode", "user/phone/bind", "user/getUserWechatInfo", "user/insertOrUpdateUserWechatInfo",
            "user/updateRecom", "user/getUserVipExpireTime", "DNaccount/get", "DNaccount/goldList",
            "DNaccount/timeCountList", "DNaccount/gold2timeCount", "DNaccount/gold2Cash",
            "DNaccount/getGoldExchangeListByUserId", "taskSign/daniao/list", "taskSign/daniao/sign",
            "user/watchVideo/info", "taskSign/watch/video", "task/comment", "present/lottery/info", "present/do",
            "user/recom/getScrolList", "user/recom/getUserRecomSum", "user/recom/sumList",
            "user/recom/getUserRecomSumByDay", "user/recom/getQRCode", "user/recom/getQRCodePoster",
            "call/promptGuide", "call/call", "call/updateUserCallRecordStatus", "callrecharge/userRechargeDN");

    // ---- users ----

    private User currentUser(Headers headers, Map<String, String> p) {
        String id = headers.getFirst("userId");
        if (id == null) {
            id = p.get("userId");
        }
        if (id == null) {
            String session = cookie(headers, "sign");
            return users.values().stream().filter(u -> u.sign.equals(session)).findFirst().orElse(null);
        }
        User user = users.get(toInt(id, 0));
        if (user == null) {
            return null;
        }
        String sign = headers.getFirst("sign");
        return sign == null || sign.equals(user.sign) ? user : null;
    }

    private static String cookie(Headers headers, String name) {
        for (String line : headers.getOrDefault("Cookie", List.of())) {
            for (String pair : line.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private User userByWxCode(String code) {
        for (User user : users.values()) {
            if (code != null && code.equals(user.wxCode)) {
                return user;
            }
        }
        return null;
    }

    private Reply loginByWx(String code, String recomUserId) {
        if (blank(code)) {
            return fail(BAD_REQUEST, "微信授权失败");
        }
        // A code already seen signs its user in again, unlike WeChat, where an authorization code
        // can be exchanged only once.
        User user = userByWxCode(code);
        if (user != null) {
            return ok(userBean(user, false)).session(user.sign);
        }
        user = new User();
        user.userId = Collections.max(users.keySet()) + 1;
        user.wxCode = code;
        user.nickName = "微信用户" + user.userId;
        user.faceUrl = "http://static.files.example/face/" + user.userId + ".png";
        user.sign = UUID.randomUUID().toString().replace("-", "");
        user.gold = seed.newUser.get("gold");
        user.timeCountSend = seed.newUser.get("timeCount_send");
        user.goldBills.add(new Bill(now(), "新用户奖励", user.gold));
        user.timeBills.add(new Bill(now(), "新用户奖励", user.timeCountSend));
        users.put(user.userId, user);
        User inviter = users.get(toInt(recomUserId, 0));
        if (inviter != null && inviter != user) {
            bindInviter(user, inviter);
        }
        return ok(userBean(user, true)).session(user.sign);
    }

    private Map<String, Object> userBean(User user, boolean isNew) {
        return map("userId", user.userId, "sign", user.sign, "faceUrl", user.faceUrl, "nickName", user.nickName,
                "phone", user.phone, "vipCardId", isVip(user) ? 1 : 0,
                "recomUserId", user.recomUserId == null ? null : String.valueOf(user.recomUserId),
                "inviteExpert", user.inviteExpert, "isNew", isNew);
    }

    private boolean isVip(User user) {
        return user.vipExpire != null && LocalDateTime.parse(user.vipExpire, TIME).isAfter(LocalDateTime.now(clock));
    }

    private Reply baseInfo(User user) {
        return ok(map("birth", user.birth, "address", user.address, "gender", user.gender));
    }

    private Reply saveBaseInfo(User user, Map<String, String> p) {
        String birth = p.get("birth");
        String gender = p.get("gender");
        if (!blank(birth) && !"null".equals(birth)) {
            try {
                if (LocalDate.parse(birth).isAfter(today())) {
                    return fail(BAD_REQUEST, "出生日期不能晚于今天");
                }
            } catch (DateTimeParseException e) {
                return fail(BAD_REQUEST, "出生日期格式错误");
            }
            user.birth = birth;
        }
        if (!blank(gender) && !"null".equals(gender)) {
            if (!Set.of("1", "0", "-1").contains(gender)) {
                return fail(BAD_REQUEST, "性别错误");
            }
            user.gender = Integer.parseInt(gender);
        }
        String address = p.get("address");
        if (!blank(address) && !"null".equals(address)) {
            user.address = address;
        }
        return ok(null, "保存成功");
    }

    private Reply deviceRecord(User user, Map<String, String> p) {
        Map<String, String> device = new TreeMap<>(p);
        device.remove("userId");
        device.put("time", now());
        user.devices.add(device);
        return ok(null);
    }

    private Reply bindAli(User user, String payId, String payName) {
        if (blank(payId) || blank(payName)) {
            return fail(BAD_REQUEST, "请填写支付宝账号和姓名");
        }
        user.payId = payId.trim();
        user.payName = payName.trim();
        return ok(null, "绑定成功");
    }

    private Reply phoneCode(User user, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(BAD_REQUEST, "手机号格式不正确");
        }
        if (phoneTakenByOther(user, phone)) {
            return fail(NOT_AGAIN, "该手机号已被绑定");
        }
        user.pendingPhone = phone;
        user.pendingCode = String.format("%06d", random.nextInt(1000000));
        // the SMS gateway: the message goes to the console and to the phone, where the user reads it
        String text = "【大鸟】您的验证码是" + user.pendingCode + "，用于绑定手机号，请勿告诉他人。";
        System.out.println("SMS to " + phone + ": " + text);
        smsPhone.accept(phone, text);
        return ok(null, "验证码已发送");
    }

    private Reply bindPhone(User user, String phone, String code) {
        if (phone == null || !phone.equals(user.pendingPhone) || code == null || !code.equals(user.pendingCode)) {
            return fail(BAD_REQUEST, "验证码错误");
        }
        if (phoneTakenByOther(user, phone)) {
            return fail(NOT_AGAIN, "该手机号已被绑定");
        }
        user.phone = phone;
        user.pendingPhone = null;
        user.pendingCode = null;
        return ok(null, "绑定成功");
    }

    private boolean phoneTakenByOther(User user, String phone) {
        return users.values().stream().anyMatch(u -> u != user && phone.equals(u.phone));
    }

    private Reply saveWechatInfo(User user, Map<String, String> p) {
        int[] visible = new int[3];
        String[] names = {"recomVisible", "masterRecomVisible", "invitedVisible"};
        int[] current = {user.recomVisible, user.masterRecomVisible, user.invitedVisible};
        for (int i = 0; i < 3; i++) {
            String value = p.get(names[i]);
            if (blank(value) || "null".equals(value)) {
                visible[i] = current[i];
            } else if ("1".equals(value) || "-1".equals(value)) {
                visible[i] = Integer.parseInt(value);
            } else {
                return fail(BAD_REQUEST, "参数错误");
            }
        }
        if (p.get("weChat") != null) {
            user.weChat = p.get("weChat").trim();
        }
        if (p.get("qq") != null) {
            user.qq = p.get("qq").trim();
        }
        user.recomVisible = visible[0];
        user.masterRecomVisible = visible[1];
        user.invitedVisible = visible[2];
        return ok(null, "保存成功");
    }

    // ---- invites ----

    private Reply updateRecom(User user, String recomUserId) {
        if (user.recomUserId != null) {
            return fail(NOT_AGAIN, "已经绑定过邀请人");
        }
        int inviterId = toInt(recomUserId, -1);
        if (inviterId < 0) {
            return fail(BAD_REQUEST, "邀请码错误");
        }
        User inviter = users.get(inviterId);
        if (inviter == null) {
            return fail(NOT_FOUND, "邀请人不存在");
        }
        for (User up = inviter; up != null; up = up.recomUserId == null ? null : users.get(up.recomUserId)) {
            if (up == user) {
                return fail(BAD_REQUEST, "不能绑定自己或自己邀请的好友");
            }
        }
        bindInviter(user, inviter);
        return ok(null, "绑定成功");
    }

    private void bindInviter(User user, User inviter) {
        user.recomUserId = inviter.userId;
        user.recomDate = today().toString();
        for (InviteReward reward : recordInviteRewards(user, user.recomDate)) {
            User to = users.get(reward.inviterId);
            to.goldSend += reward.reward;
            to.goldBills.add(0, new Bill(now(), reward.direct ? "邀请好友奖励" : "好友邀请奖励", reward.reward));
        }
    }

    private List<InviteReward> recordInviteRewards(User user, String date) {
        List<InviteReward> made = new ArrayList<>();
        User inviter = users.get(user.recomUserId);
        if (inviter != null) {
            made.add(new InviteReward(inviter.userId, user.userId, true, seed.inviteReward.get("direct"), date));
            if (inviter.recomUserId != null && users.containsKey(inviter.recomUserId)) {
                made.add(new InviteReward(inviter.recomUserId, user.userId, false, seed.inviteReward.get("indirect"), date));
            }
        }
        inviteRewards.addAll(made);
        return made;
    }

    private Reply inviteScroll() {
        List<Object> list = new ArrayList<>();
        for (int i = inviteRewards.size() - 1; i >= 0 && list.size() < 10; i--) {
            InviteReward reward = inviteRewards.get(i);
            User inviter = users.get(reward.inviterId);
            if (reward.direct && inviter.recomVisible == 1) {
                list.add(map("faceUrl", inviter.faceUrl,
                        "content", inviter.nickName + " 邀请好友获得" + reward.reward + "金币"));
            }
        }
        return ok(list);
    }

    private Map<String, Object> inviteInfo(User user) {
        String today = today().toString();
        String yesterday = today().minusDays(1).toString();
        int[] sums = new int[12];
        for (InviteReward reward : inviteRewards) {
            if (reward.inviterId != user.userId) {
                continue;
            }
            int base = reward.direct ? 0 : 6;
            for (int when = 0; when < 3; when++) {
                if (when == 0 || (when == 1 ? today : yesterday).equals(reward.date)) {
                    sums[base + when]++;
                    sums[base + 3 + when] += reward.reward;
                }
            }
        }
        return map("goldIncomeAll", sums[3] + sums[9],
                "directUserCountAll", sums[0], "directUserCountToday", sums[1], "directUserCountYesterday", sums[2],
                "directUserRewardAll", sums[3], "directUserRewardToday", sums[4], "directUserRewardYesterday", sums[5],
                "indirectUserCountAll", sums[6], "indirectUserCountToday", sums[7], "indirectUserCountYesterday", sums[8],
                "indirectUserRewardAll", sums[9], "indirectUserRewardToday", sums[10], "indirectUserRewardYesterday", sums[11]);
    }

    private Reply inviteBoard() {
        Map<Integer, Integer> income = new HashMap<>();
        for (InviteReward reward : inviteRewards) {
            income.merge(reward.inviterId, reward.reward, Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(income.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : ranked.subList(0, Math.min(10, ranked.size()))) {
            User user = users.get(entry.getKey());
            list.add(map("userIdNickName", user.nickName, "userIdFaceUrl", user.faceUrl, "num", entry.getValue()));
        }
        return ok(list);
    }

    private Reply inviteByDay(User user, Map<String, String> p) {
        TreeMap<String, int[]> days = new TreeMap<>(Collections.reverseOrder());
        for (InviteReward reward : inviteRewards) {
            if (reward.inviterId == user.userId) {
                int[] day = days.computeIfAbsent(reward.date, d -> new int[4]);
                day[reward.direct ? 0 : 1]++;
                day[reward.direct ? 2 : 3] += reward.reward;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        days.forEach((date, d) -> rows.add(map("date", date, "directUserCount", d[0], "indirectUserCount", d[1],
                "directUserReward", d[2], "indirectUserReward", d[3])));
        Reply page = page(rows, p, row -> row);
        return page.code == OK ? ok(map("list", page.data)) : page;
    }

    private String inviteLink(User user) {
        return seed.inviteUrl + "?recomUserId=" + user.userId;
    }

    private Reply posters(User user) {
        List<Object> list = new ArrayList<>();
        for (String poster : seed.posters) {
            list.add(map("imgUrl", poster + "?recomUserId=" + user.userId));
        }
        return ok(list);
    }

    // ---- coins, minutes and exchanges ----

    private Reply exchangePlans(String dataType) {
        List<Object> list = new ArrayList<>();
        for (Plan plan : seed.exchangePlans) {
            if (plan.dataType.equals(dataType)) {
                list.add(map("id", plan.id, "num", plan.num, "price", (int) plan.price));
            }
        }
        return ok(list);
    }

    private Plan plan(List<Plan> plans, String dataType, String id) {
        for (Plan plan : plans) {
            if ((dataType == null || plan.dataType.equals(dataType)) && String.valueOf(plan.id).equals(id)) {
                return plan;
            }
        }
        return null;
    }

    private Reply gold2timeCount(User user, String planId) {
        Plan plan = plan(seed.exchangePlans, "1", planId);
        if (plan == null) {
            return fail(NOT_FOUND, "兑换方案不存在");
        }
        if (!spendGold(user, (int) plan.price, "兑换通话时长")) {
            return fail(BALANCE_SHORT, "金币不足");
        }
        user.timeCount += (int) plan.num;
        user.timeBills.add(0, new Bill(now(), "金币兑换", (int) plan.num));
        user.exchanges.add(0, new Exchange("兑换" + (int) plan.num + "分钟通话时长", now(), "", -1, -(int) plan.price));
        return ok(null, "兑换成功");
    }

    /** Cash goes to the bound Alipay account; plan -1 is the daily WeChat red packet, once a day. */
    private Reply gold2Cash(User user, String dataType, String planId) {
        Plan plan = plan(seed.exchangePlans, "2", planId);
        if (plan == null || (!blank(dataType) && !"2".equals(dataType))) {
            return fail(NOT_FOUND, "提现方案不存在");
        }
        boolean daily = plan.id == -1;
        if (daily && today().toString().equals(user.cashPacketDate)) {
            return fail(NOT_AGAIN, "今天已经领过每日红包了");
        }
        if (!daily && user.payId == null) {
            return fail(BAD_REQUEST, "请先绑定支付宝");
        }
        if (!spendGold(user, (int) plan.price, "金币提现")) {
            return fail(BALANCE_SHORT, "金币不足");
        }
        if (daily) {
            user.cashPacketDate = today().toString();
        }
        String yuan = plan.num == Math.rint(plan.num) ? String.valueOf((int) plan.num) : String.valueOf(plan.num);
        user.exchanges.add(0, new Exchange((daily ? "每日微信红包" : "提现到支付宝") + yuan + "元", now(),
                daily ? "" : user.payName + "(" + user.payId + ")", 0, 0));
        return ok(null, "提交成功，等待审核");
    }

    private boolean spendGold(User user, int amount, String title) {
        if (user.goldTotal() < amount) {
            return false;
        }
        int fromSend = Math.min(user.goldSend, amount);
        user.goldSend -= fromSend;
        user.gold -= amount - fromSend;
        user.goldBills.add(0, new Bill(now(), title, -amount));
        return true;
    }

    private Map<String, Object> billBean(Bill bill) {
        return map("createTime", bill.createTime, "title", bill.title, "num", bill.num);
    }

    // ---- sign-in, videos, comment, lottery ----

    /** Resets the per-day counters when the user's first call of a new day comes in. */
    private void rollDay(User user) {
        String today = today().toString();
        if (!today.equals(user.dayOfCounts)) {
            user.dayOfCounts = today;
            user.signVideoCount = 0;
            user.lotteryCount = 0;
            user.lotteryVideoCount = 0;
        }
    }

    /** How many days in a row the user signed before today (today not counted). */
    private int streakBeforeToday(User user) {
        int n = 0;
        while (user.signDates.contains(today().minusDays(n + 1).toString())) {
            n++;
        }
        return n;
    }

    private Reply signList(User user) {
        boolean todaySign = user.signDates.contains(today().toString());
        int position = streakBeforeToday(user) % seed.signRewards.size();
        LocalDate start = today().minusDays(position);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < seed.signRewards.size(); i++) {
            String date = start.plusDays(i).toString();
            list.add(map("status", user.signDates.contains(date) ? 1 : 0, "createTime", date + " 00:00:00",
                    "reward", seed.signRewards.get(i)));
        }
        return ok(map("todaySign", todaySign, "list", list));
    }

    private Reply sign(User user) {
        String today = today().toString();
        if (user.signDates.contains(today)) {
            return fail(NOT_AGAIN, "今天已经签到过了");
        }
        int reward = seed.signRewards.get(streakBeforeToday(user) % seed.signRewards.size());
        user.signDates.add(today);
        giveMinutes(user, reward, "签到奖励");
        return ok(map("reward", reward), "签到成功，获得" + reward + "分钟");
    }

    /** type 1: a sign-in video (minutes); type 2: a lottery video (one more draw today). */
    private Reply watchVideo(User user, String type) {
        if ("2".equals(type)) {
            if (user.lotteryVideoCount >= seed.lottery.get("videoMaxCount")) {
                return fail(NOT_AGAIN, "今天的视频次数已用完");
            }
            user.lotteryVideoCount++;
            return ok(null, "抽奖次数+1");
        }
        if ("1".equals(type)) {
            if (user.signVideoCount >= seed.signVideo.get("maxCount")) {
                return fail(NOT_AGAIN, "今天的视频次数已用完");
            }
            user.signVideoCount++;
            giveMinutes(user, seed.signVideo.get("reward"), "看视频奖励");
            return ok(null, "获得" + seed.signVideo.get("reward") + "分钟");
        }
        return fail(BAD_REQUEST, "参数错误");
    }

    private Reply comment(User user) {
        if (user.commented) {
            return fail(NOT_AGAIN, "已经完成过评价任务了");
        }
        user.commented = true;
        giveMinutes(user, seed.commentReward, "评价奖励");
        return ok(null, "评价成功，获得" + seed.commentReward + "分钟");
    }

    private void giveMinutes(User user, int minutes, String title) {
        user.timeCountSend += minutes;
        user.timeBills.add(0, new Bill(now(), title, minutes));
    }

    private Reply presents(String base) {
        List<Object> list = new ArrayList<>();
        for (Present present : seed.presents) {
            list.add(map("id", present.id, "title", present.title, "imgSrc", base + present.imgSrc));
        }
        return ok(list);
    }

    private Map<String, Object> lotteryToday(User user) {
        return map("lotteryMaxCount", seed.lottery.get("lotteryMaxCount"), "todayLotteryCount", user.lotteryCount,
                "todayVideoCount", user.lotteryVideoCount, "videoMaxCount", seed.lottery.get("videoMaxCount"));
    }

    private Reply draw(User user, String base) {
        if (user.lotteryCount >= seed.lottery.get("lotteryMaxCount") + user.lotteryVideoCount) {
            return fail(NOT_AGAIN, "今天的抽奖次数已用完");
        }
        user.lotteryCount++;
        int total = seed.presents.stream().mapToInt(pr -> pr.weight).sum();
        int roll = random.nextInt(total);
        Present won = seed.presents.get(seed.presents.size() - 1);
        for (Present present : seed.presents) {
            roll -= present.weight;
            if (roll < 0) {
                won = present;
                break;
            }
        }
        if (won.gold > 0) {
            user.goldSend += won.gold;
            user.goldBills.add(0, new Bill(now(), "抽奖奖励", won.gold));
        }
        if (won.minutes > 0) {
            giveMinutes(user, won.minutes, "抽奖奖励");
        }
        return ok(map("id", won.id, "title", won.title, "imgSrc", base + won.imgSrc));
    }

    // ---- content ----

    private Reply config(String keys) {
        JsonArray array;
        try {
            JsonElement parsed = JsonParser.parseString(String.valueOf(keys));
            if (!parsed.isJsonArray()) {
                return fail(BAD_REQUEST, "参数错误");
            }
            array = parsed.getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(BAD_REQUEST, "参数错误");
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement key : array) {
            String value = seed.configs.get(key.getAsString());
            if (value != null) {
                list.add(map("contentKey", key.getAsString(), "contentValue", encode(value)));
            }
        }
        return ok(list);
    }

    private Reply ringHome() {
        List<Object> sections = new ArrayList<>();
        for (JsonObject section : seed.sections) {
            String id = section.get("id").getAsString();
            List<String> ids = new ArrayList<>();
            for (Song song : seed.songs) {
                if (id.equals(song.sectionId)) {
                    ids.add(song.id);
                }
            }
            sections.add(map("id", id, "name", section.get("name").getAsString(),
                    "imgurl", section.get("imgurl").getAsString(), "callRingIds", String.join(",", ids)));
        }
        return ok(map("cols", List.of(map("id", "0", "name", "分类", "cols", sections))));
    }

    private Reply songsBySection(Map<String, String> p, String base) {
        String sectionId = p.get("sectionId");
        String ids = p.get("callRingIds");
        List<Song> found = new ArrayList<>();
        if (!blank(ids)) {
            Set<String> wanted = new HashSet<>(List.of(ids.split(",")));
            for (Song song : seed.songs) {
                if (wanted.contains(song.id)) {
                    found.add(song);
                }
            }
        } else if (seed.sections.stream().anyMatch(s -> s.get("id").getAsString().equals(sectionId))) {
            for (Song song : seed.songs) {
                if (song.sectionId.equals(sectionId)) {
                    found.add(song);
                }
            }
        } else {
            return fail(NOT_FOUND, "分类不存在");
        }
        return page(found, p, song -> songBean(song, base));
    }

    private Reply songsByKey(Map<String, String> p, String base) {
        String key = p.get("searchKey");
        if (blank(key)) {
            return fail(BAD_REQUEST, "请输入搜索内容");
        }
        List<Song> found = new ArrayList<>();
        for (Song song : seed.songs) {
            if (contains(song.title, key) || contains(song.singer, key) || contains(song.aword, key)) {
                found.add(song);
            }
        }
        return page(found, p, song -> songBean(song, base));
    }

    /** A ringtone; its sound file is served here (ring/ID.wav). */
    private Map<String, Object> songBean(Song song, String base) {
        return map("id", song.id, "title", song.title, "singer", song.singer, "aword", song.aword,
                "imgurl", song.imgurl, "url", base + "ring/" + song.id + ".wav", "icon", song.icon, "duration", song.duration,
                "listencount", song.listencount);
    }

    private Reply dreamKeys(String key) {
        if (blank(key)) {
            return fail(BAD_REQUEST, "请输入梦境关键词");
        }
        String word = key.trim().replace("梦见", "");
        List<Object> list = new ArrayList<>();
        for (JsonObject dream : seed.dreams) {
            String title = dream.get("title").getAsString();
            if (!word.isEmpty() && (title.contains(word) || word.contains(title.replace("梦见", "")))) {
                list.add(map("id", dream.get("id").getAsString(), "title", title));
            }
        }
        return ok(list);
    }

    private Reply dreamDetail(String id) {
        for (JsonObject dream : seed.dreams) {
            if (dream.get("id").getAsString().equals(id)) {
                return ok(dream);
            }
        }
        return fail(NOT_FOUND, "没有找到这个梦");
    }

    /**
     * A sign's reading for the period (today, this week, this month, this year) that holds today:
     * each text is picked from the seeded ones by the sign and the period, so signs differ in a
     * period and a sign's reading changes with it.
     */
    private Reply star(String xingZuo, String type) {
        if (!SIGNS.contains(String.valueOf(xingZuo))) {
            return fail(BAD_REQUEST, "星座错误");
        }
        if (!Set.of("today", "week", "month", "year").contains(String.valueOf(type))) {
            return fail(BAD_REQUEST, "类型错误");
        }
        String period = type + (type.equals("today") ? today().toString() : type.equals("week")
                ? today().with(java.time.DayOfWeek.MONDAY).toString() : type.equals("month")
                ? java.time.YearMonth.from(today()).toString() : String.valueOf(today().getYear()));
        if (type.equals("year")) {
            int mima = Math.floorMod((xingZuo + period).hashCode(), seed.starTexts.get("mimaText").size());
            return ok(map("love", List.of(starText("yearLove", xingZuo, period)),
                    "career", List.of(starText("yearCareer", xingZuo, period)),
                    "health", List.of(starText("yearHealth", xingZuo, period)),
                    "finance", List.of(starText("yearFinance", xingZuo, period)),
                    "mima", map("text", List.of(seed.starTexts.get("mimaText").get(mima)),
                            "info", seed.starTexts.get("mimaInfo").get(mima))));
        }
        int score = 60 + Math.floorMod((xingZuo + period + "all").hashCode(), 40);
        return ok(map("all", "综合运势：" + score, "color", starText("color", xingZuo, period),
                "qFriend", SIGNS.get(Math.floorMod((xingZuo + period + "qFriend").hashCode(), SIGNS.size())),
                "summary", starText("summary", xingZuo, period), "work", starText("work", xingZuo, period),
                "love", starText("love", xingZuo, period), "money", starText("money", xingZuo, period),
                "health", starText("health", xingZuo, period), "job", starText("job", xingZuo, period),
                "number", 1 + Math.floorMod((xingZuo + period + "number").hashCode(), 9)));
    }

    /** One of the seeded texts of a field, turned by the period and stepped on by the sign. */
    private String starText(String field, String sign, String period) {
        List<String> texts = seed.starTexts.get(field);
        return texts.get(Math.floorMod(SIGNS.indexOf(sign) + (period + field).hashCode(), texts.size()));
    }

    /** The almanac of any date, computed by the lunar calendar library (cn.6tail:lunar). */
    private Reply day(String dateStr) {
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(dateStr));
        } catch (DateTimeParseException e) {
            return fail(BAD_REQUEST, "日期格式错误");
        }
        Solar solar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        return ok(map("date", date.toString(), "lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                "suit", String.join(" ", lunar.getDayYi()), "avoid", String.join(" ", lunar.getDayJi()),
                "lunarYear", lunar.getYearInGanZhi() + "年", "animalsYear", lunar.getYearShengXiao(),
                "weekday", "星期" + solar.getWeekInChinese()));
    }

    private Reply weather(String city) {
        if (blank(city)) {
            return fail(BAD_REQUEST, "请选择城市");
        }
        String name = city.trim().endsWith("市") ? city.trim().substring(0, city.trim().length() - 1) : city.trim();
        for (JsonObject row : seed.weather) {
            if (row.get("city").getAsString().equals(name)) {
                return ok(row);
            }
        }
        return fail(NO_WEATHER, "暂无" + name + "的天气");
    }

    // ---- calls, top-up ----

    private Reply call(User user, Map<String, String> p) {
        if (blank(user.phone)) {
            return fail(BAD_REQUEST, "请先绑定手机号");
        }
        if (!user.phone.equals(p.get("phone"))) {
            return fail(BAD_REQUEST, "主叫号码与绑定的手机号不一致");
        }
        String called = String.valueOf(p.get("called")).replaceAll("[\\s-]", "");
        if (!called.matches("\\+?\\d{3,20}")) {
            return fail(BAD_REQUEST, "被叫号码不正确");
        }
        String lineId = p.get("lineId");
        JsonObject line = seed.lines.get(0);
        if (!blank(lineId) && !"-1".equals(lineId)) {
            line = seed.lines.stream().filter(l -> l.get("id").getAsString().equals(lineId)).findFirst().orElse(null);
            if (line == null) {
                return fail(NOT_FOUND, "线路不存在");
            }
        }
        if (user.minutesTotal() <= 0) {
            return fail(BALANCE_SHORT, "通话时长不足，请先充值或赚取时长");
        }
        CallRecord record = new CallRecord(calls.size() + 1, user.userId, called, line.get("id").getAsInt(),
                clock.millis());
        calls.put(record.id, record);
        return ok(map("userCallRecordId", record.id), "呼叫成功，请等待回拨");
    }

    /** The callback was picked up: charged once the carrier has told of its hang-up too ({@link #lineHungUp}). */
    private Reply callAnswered(User user, String recordId) {
        CallRecord record = calls.get(toInt(recordId, -1));
        if (record == null || record.userId != user.userId) {
            return fail(NOT_FOUND, "通话记录不存在");
        }
        if (record.answered) {
            return fail(NOT_AGAIN, "通话记录已更新");
        }
        record.answered = true;
        if (record.talkMillis >= 0) {
            charge(record);
        }
        return ok(null);
    }

    /**
     * The carrier tells the callback server that the phone hung up after talkMillis of talk: the
     * call on the line is the last one picked up (a page may request a call twice), else the last
     * one, whose pickup is still to be reported; once both are known, the call is charged.
     */
    public synchronized void lineHungUp(long talkMillis) {
        CallRecord last = null;
        for (CallRecord record : calls.values()) {
            if (record.talkMillis < 0 && (last == null || record.answered || !last.answered)) {
                last = record;
            }
        }
        if (last != null) {
            last.talkMillis = talkMillis;
            if (last.answered) {
                charge(last);
            }
        }
    }

    /** Charges a call's talk in minutes as the phone counts them: the whole minutes plus one. */
    private void charge(CallRecord record) {
        User user = users.get(record.userId);
        int minutes = Math.min(user.minutesTotal(), (int) (record.talkMillis / 60000 + 1));
        int fromSend = Math.min(user.timeCountSend, minutes);
        user.timeCountSend -= fromSend;
        user.timeCount -= minutes - fromSend;
        user.timeBills.add(0, new Bill(now(), "通话 " + record.called, -minutes));
    }

    private Reply rechargePlans(String dataType) {
        List<Object> list = new ArrayList<>();
        for (Plan plan : seed.rechargePlans) {
            if (plan.dataType.equals(dataType)) {
                list.add(map("id", plan.id, "num", (int) plan.num, "price", (float) plan.price,
                        "checked", list.isEmpty() ? 1 : 0, "days", plan.days, "partner", plan.partner));
            }
        }
        return ok(list);
    }

    private Reply recharge(User user, String planId, String phone, String payType) {
        Plan plan = plan(seed.rechargePlans, null, planId);
        if (plan == null) {
            return fail(NOT_FOUND, "充值方案不存在");
        }
        if (blank(payType)) {
            return fail(BAD_REQUEST, "请选择支付方式");
        }
        String orderId = "DN" + LocalDate.now(clock).toString().replace("-", "") + String.format("%05d", orders.size() + 1);
        Order order = new Order(orderId, user.userId, plan, phone, payType);
        orders.put(orderId, order);
        Map<String, Object> answer = map("orderId", orderId, "price", (float) plan.price, "payType", payType, "paid", false);
        // The prepayid is made up here from the order id, whereas WeChat Pay issues the prepay id
        // itself when the merchant places the order with it.
        if ("1".equals(payType)) {
            // WeChat's prepay answer, signed as WeChat Pay signs it (MD5 of the sorted fields and the merchant key)
            TreeMap<String, String> pay = new TreeMap<>(Map.of("appid", seed.configs.get("wxLoginAppId"),
                    "partnerid", WX_PARTNER_ID, "prepayid", "wx" + orderId, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(clock.millis() / 1000)));
            StringBuilder signed = new StringBuilder();
            pay.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
            pay.put("sign", md5(signed + "key=" + WX_PAY_KEY).toUpperCase());
            answer.putAll(pay);
        }
        return ok(answer);
    }

    // ---- plumbing ----

    private interface Shape<T> {
        Object of(T item);
    }

    /** pageIndex counts from 1; a page past the end is empty. */
    private <T> Reply page(List<T> all, Map<String, String> p, Shape<T> shape) {
        int index = toInt(p.get("pageIndex"), -1);
        int size = toInt(p.get("pageSize"), -1);
        if (index < 1 || size < 1) {
            return fail(BAD_REQUEST, "分页参数错误");
        }
        List<Object> list = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            list.add(shape.of(all.get(i)));
        }
        return ok(list);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key.trim());
    }

    private static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A prize picture: one colour per path. */
    private static void sendPng(HttpExchange exchange, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** A ringtone's sound: a tone of its own pitch for its duration, 8 kHz 8-bit mono WAV. */
    private static void sendWav(HttpExchange exchange, Song song) throws IOException {
        int rate = 8000;
        int samples = rate * Math.max(1, song.duration);
        double pitch = 330 + Math.floorMod(song.id.hashCode(), 6) * 55;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav.array());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static final class Reply {
        final int code;
        final String msg;
        final Object data;
        String session;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        /** Sets the session cookie with the answer. */
        Reply session(String sign) {
            this.session = sign;
            return this;
        }
    }

    private static Reply ok(Object data) {
        return new Reply(OK, "success", data);
    }

    private static Reply ok(Object data, String msg) {
        return new Reply(OK, msg, data);
    }

    private static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
