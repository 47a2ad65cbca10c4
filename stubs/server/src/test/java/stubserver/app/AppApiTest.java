package stubserver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.Main;

/** The app API stand-in's rules, over HTTP as the app reaches them. */
public class AppApiTest {
    private Main main;
    private AppApi api;
    private Instant now = Instant.parse("2026-12-14T02:00:00Z");

    @Before
    public void start() throws IOException {
        main = Main.start(0);
        api = AppApi.of(main.port());
        api.setClock(Clock.fixed(now, ZoneId.of("Asia/Shanghai")));
    }

    @After
    public void stop() {
        main.stop();
    }

    @Test
    public void loginFindsTheSameUserForTheSameCodeAndOthersAreRefused() throws IOException {
        JsonObject first = call("user/loginByWx", null, "code", "wx-a", "recomUserId", "100000").getAsJsonObject("data");
        JsonObject again = call("user/loginByWx", null, "code", "wx-a", "recomUserId", "").getAsJsonObject("data");
        assertEquals(first.get("userId"), again.get("userId"));
        assertTrue(first.get("isNew").getAsBoolean());
        assertFalse(again.get("isNew").getAsBoolean());
        assertEquals("100000", again.get("recomUserId").getAsString());

        // The session cookie set at login names the user, as RetrofitUtil's cookie jar sends it back.
        String cookie = connect("user/loginByWx", null, "code", "wx-a").getHeaderField("Set-Cookie").split(";")[0];
        assertEquals(first.get("userId"), call("user/get", cookie).getAsJsonObject("data").get("userId"));
        assertEquals(AppApi.NOT_SIGNED_IN, code(call("user/get", "sign=forged")));
        assertEquals(AppApi.NOT_SIGNED_IN, code(call("DNaccount/get", "0")));
        assertEquals(AppApi.NOT_SIGNED_IN, code(call("DNaccount/get", "999")));
        // The inviter got the direct reward.
        assertEquals(1, call("user/recom/getUserRecomSum", "100000").getAsJsonObject("data")
                .get("directUserCountToday").getAsInt());
    }

    @Test
    public void exchangesAreRefusedWhenCoinsAreShort() throws IOException {
        String user = newUser(); // 100 coins
        assertEquals(AppApi.BALANCE_SHORT, code(call("DNaccount/gold2timeCount", user, "planId", "1")));
        assertEquals(AppApi.BAD_REQUEST, code(call("DNaccount/gold2Cash", user, "dataType", "2", "planId", "3")));
        assertEquals(AppApi.OK, code(call("user/alipay/bind", user, "payId", "a@b.c", "payName", "张三")));
        assertEquals(AppApi.BALANCE_SHORT, code(call("DNaccount/gold2Cash", user, "dataType", "2", "planId", "3")));

        // 100001 has 800 coins: 10 minutes for 1000 is short, the daily packet (300) goes once a day.
        assertEquals(AppApi.BALANCE_SHORT, code(call("DNaccount/gold2timeCount", "100001", "planId", "1")));
        assertEquals(AppApi.OK, code(call("DNaccount/gold2Cash", "100001", "dataType", "2", "planId", "-1")));
        assertEquals(AppApi.NOT_AGAIN, code(call("DNaccount/gold2Cash", "100001", "dataType", "2", "planId", "-1")));
        assertEquals(500, call("DNaccount/get", "100001").getAsJsonObject("data").get("gold").getAsInt());

        // 100000 has 6000 coins: 60 minutes for 5000 goes through, a second time is short.
        assertEquals(AppApi.OK, code(call("DNaccount/gold2timeCount", "100000", "planId", "2")));
        JsonObject account = call("DNaccount/get", "100000").getAsJsonObject("data");
        assertEquals(1000, account.get("gold").getAsInt());
        assertEquals(180, account.get("timeCount").getAsInt());
        assertEquals(AppApi.BALANCE_SHORT, code(call("DNaccount/gold2timeCount", "100000", "planId", "2")));
    }

    @Test
    public void signInAndDrawsGoByTheDay() throws IOException {
        String user = newUser();
        assertEquals(1, call("taskSign/daniao/sign", user).getAsJsonObject("data").get("reward").getAsInt());
        assertEquals(AppApi.NOT_AGAIN, code(call("taskSign/daniao/sign", user)));
        assertTrue(call("taskSign/daniao/list", user).getAsJsonObject("data").get("todaySign").getAsBoolean());

        for (int i = 0; i < 3; i++) {
            assertEquals(AppApi.OK, code(call("present/do", user)));
        }
        assertEquals(AppApi.NOT_AGAIN, code(call("present/do", user)));
        assertEquals(AppApi.OK, code(call("taskSign/watch/video", user, "type", "2")));
        assertEquals(AppApi.OK, code(call("present/do", user)));
        assertEquals(AppApi.NOT_AGAIN, code(call("present/do", user)));

        api.setClock(Clock.fixed(now.plus(Duration.ofDays(1)), ZoneId.of("Asia/Shanghai")));
        JsonObject list = call("taskSign/daniao/list", user).getAsJsonObject("data");
        assertFalse(list.get("todaySign").getAsBoolean());
        assertEquals(1, list.getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsInt());
        // Second day in a row: the second reward of the week.
        assertEquals(2, call("taskSign/daniao/sign", user).getAsJsonObject("data").get("reward").getAsInt());
        assertEquals(0, call("present/lottery/info", user).getAsJsonObject("data").get("todayLotteryCount").getAsInt());
        assertEquals(AppApi.OK, code(call("present/do", user)));
    }

    @Test
    public void onlyTheIssuedCodeBindsThePhoneAndCallsNeedIt() throws IOException {
        String user = newUser();
        assertEquals(AppApi.BAD_REQUEST, code(call("call/call", user, "phone", "13912345678", "called", "10086",
                "longitude", "0", "latitude", "0", "lineId", "-1")));
        assertEquals(AppApi.BAD_REQUEST, code(call("user/phone/getCode", user, "phone", "12345")));
        assertEquals(AppApi.NOT_AGAIN, code(call("user/phone/getCode", user, "phone", "13800000000")));
        assertEquals(AppApi.OK, code(call("user/phone/getCode", user, "phone", "13912345678")));
        String sent = api.phoneCode("13912345678");
        assertNotNull(sent);
        String wrong = sent.equals("000000") ? "000001" : "000000";
        assertEquals(AppApi.BAD_REQUEST, code(call("user/phone/bind", user, "phone", "13912345678", "code", wrong)));
        assertEquals(AppApi.OK, code(call("user/phone/bind", user, "phone", "13912345678", "code", sent)));
        assertEquals("13912345678", call("user/get", user).getAsJsonObject("data").get("phone").getAsString());

        JsonObject started = call("call/call", user, "phone", "13912345678", "called", "100 86",
                "longitude", "0", "latitude", "0", "lineId", "-1");
        int record = started.getAsJsonObject("data").get("userCallRecordId").getAsInt();
        api.setClock(Clock.fixed(now.plus(Duration.ofSeconds(125)), ZoneId.of("Asia/Shanghai")));
        assertEquals(AppApi.OK, code(call("call/updateUserCallRecordStatus?userCallRecordId=" + record, user)));
        assertEquals(AppApi.NOT_AGAIN, code(call("call/updateUserCallRecordStatus?userCallRecordId=" + record, user)));
        // 10 given minutes less 3 started minutes.
        assertEquals(7, call("DNaccount/get", user).getAsJsonObject("data").get("timeCount_send").getAsInt());
    }

    @Test
    public void topUpStaysUnpaidUntilTheBillingServiceSaysPaid() throws IOException {
        String user = newUser();
        JsonObject order = call("callrecharge/userRechargeDN", user, "rechargePlanId", "11", "phone", "", "payType", "1")
                .getAsJsonObject("data");
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(0, call("user/get", user).getAsJsonObject("data").get("vipCardId").getAsInt());
        assertEquals(AppApi.NOT_FOUND, code(call("user/getUserVipExpireTime", user)));

        assertTrue(api.markPaid(order.get("orderId").getAsString()));
        assertFalse(api.markPaid(order.get("orderId").getAsString()));
        assertEquals(1, call("user/get", user).getAsJsonObject("data").get("vipCardId").getAsInt());
        assertEquals(100, call("DNaccount/get", user).getAsJsonObject("data").get("timeCount").getAsInt());
    }

    @Test
    public void listsArePaged() throws IOException {
        String user = newUser();
        for (int i = 0; i < 3; i++) {
            call("taskSign/watch/video", user, "type", "1");
        }
        call("taskSign/daniao/sign", user);
        // Five rows with the new-user gift.
        assertEquals(3, call("DNaccount/timeCountList", user, "pageIndex", "1", "pageSize", "3")
                .getAsJsonArray("data").size());
        assertEquals(2, call("DNaccount/timeCountList", user, "pageIndex", "2", "pageSize", "3")
                .getAsJsonArray("data").size());
        assertEquals(0, call("DNaccount/timeCountList", user, "pageIndex", "3", "pageSize", "3")
                .getAsJsonArray("data").size());
        assertEquals(AppApi.BAD_REQUEST, code(call("DNaccount/timeCountList", user, "pageIndex", "0", "pageSize", "3")));
        // Newest first.
        assertEquals("签到奖励", call("DNaccount/timeCountList", user, "pageIndex", "1", "pageSize", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, call("crbt/getCallRingListBySectionId", null, "pageIndex", "2", "pageSize", "2",
                "sectionId", "1", "callRingIds", "").getAsJsonArray("data").size());
    }

    private String newUser() throws IOException {
        return call("user/loginByWx", null, "code", "wx-" + System.nanoTime(), "recomUserId", "")
                .getAsJsonObject("data").get("userId").getAsString();
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    private JsonObject call(String path, String user, String... form) throws IOException {
        try (InputStream in = connect(path, user, form).getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** POSTs the form as the app's Retrofit client does; user is a userId, or "sign=..." for the session cookie. */
    private HttpURLConnection connect(String path, String user, String... form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + main.port() + "/api/" + path)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (user != null) {
            connection.setRequestProperty(user.startsWith("sign=") ? "Cookie" : "userId", user);
        }
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
