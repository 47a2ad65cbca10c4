package stubserver.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.Main;

/** The task backend's rules, through HTTP as the app sends them (form POST with userId/token). */
public class TaskBackendTest {
    private static Main main;
    private static int nextUser = 5000;

    @BeforeClass
    public static void start() throws Exception {
        main = Main.start(0);
    }

    @AfterClass
    public static void stop() {
        main.stop();
    }

    private static JsonObject post(int userId, String action, String... nameValues) throws Exception {
        StringBuilder body = new StringBuilder("userId=" + userId + "&token=tk" + userId + "&adType=0");
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            body.append('&').append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + main.port() + "/task/" + action).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int newUser() {
        return nextUser++;
    }

    private static boolean ok(JsonObject r) {
        return r.get("success").getAsBoolean();
    }

    private static boolean hasAd(JsonArray list, int adId) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("adId").getAsInt() == adId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void noSignedInUserGetsTheLoginCode() throws Exception {
        JsonObject r = post(0, "aid/playing/list");
        assertEquals(8003, r.get("code").getAsInt());
        assertFalse(ok(r));
        // a seeded user with another token is refused the same way
        assertEquals(8003, post(1001, "DNaccount/get").get("code").getAsInt());
        // the config is read before anyone signs in
        assertTrue(ok(post(0, "config/list")));
    }

    @Test
    public void receivingPutsTheTaskInTheDoingListAndGivingUpTakesItOut() throws Exception {
        int u = newUser();
        assertFalse(hasAd(post(u, "aid/playing/list").getAsJsonArray("data"), 101));
        assertTrue(ok(post(u, "aid/receive", "adId", "101")));
        assertTrue(hasAd(post(u, "aid/playing/list").getAsJsonArray("data"), 101));
        assertTrue(hasAd(post(u, "aid/notDone/list", "pageNum", "1", "pageSize", "10").getAsJsonObject("data").getAsJsonArray("list"), 101));
        assertTrue(ok(post(u, "aid/giveUp", "adId", "101")));
        assertFalse(hasAd(post(u, "aid/playing/list").getAsJsonArray("data"), 101));
        assertFalse(ok(post(u, "aid/receive", "adId", "999")));
    }

    @Test
    public void playTimePaysTheStepOnceAndTheNextStepWaitsForTomorrow() throws Exception {
        int u = newUser();
        assertFalse("not received yet", ok(post(u, "aid/cpa/time", "adId", "101", "second", "60")));
        post(u, "aid/receive", "adId", "101");
        assertEquals(0, post(u, "aid/cpa/time", "adId", "101", "second", "120").get("data").getAsInt());
        assertEquals(1, post(u, "aid/cpa/time", "adId", "101", "second", "60").get("data").getAsInt());
        assertEquals(1, post(u, "aid/cpa/time", "adId", "101", "second", "60", "stepId", "1011").get("data").getAsInt());
        JsonArray records = post(u, "aid/playing/getExList", "pageNum", "1", "pageSize", "50").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("paid once", 1, records.size());
        JsonObject second = post(u, "aid/cpa/time", "adId", "101", "second", "200", "stepId", "1012");
        assertFalse(ok(second));
        assertEquals(1, post(u, "aid/step/time", "stepId", "1011", "adId", "101").getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void answersMoveOnWhenRightAndFailTheStepAfterTooManyWrongOnes() throws Exception {
        int u = newUser();
        post(u, "aid/receive", "adId", "103");
        JsonObject wrong = post(u, "aid/answer/submit", "adId", "103", "stepId", "1031", "isRight", "0", "imeiPass", "0", "answer", "轻松赚钱").getAsJsonObject("data");
        assertEquals(0, wrong.get("right").getAsInt());
        JsonObject first = post(u, "aid/answer/submit", "adId", "103", "stepId", "1031", "isRight", "0", "imeiPass", "0", "answer", "快乐阅读").getAsJsonObject("data");
        assertEquals(1, first.get("right").getAsInt());
        assertFalse(first.get("stepDone").getAsBoolean());
        assertEquals(2, first.get("thisNo").getAsInt());
        JsonObject last = post(u, "aid/answer/submit", "adId", "103", "stepId", "1031", "isRight", "0", "imeiPass", "0", "answer", "20").getAsJsonObject("data");
        assertTrue(last.get("stepDone").getAsBoolean());
        assertFalse(hasAd(post(u, "aid/playing/list").getAsJsonArray("data"), 103));

        int v = newUser();
        post(v, "aid/receive", "adId", "103");
        JsonObject r = null;
        for (int i = 0; i < 3; i++) {
            r = post(v, "aid/answer/submit", "adId", "103", "stepId", "1031", "isRight", "0", "imeiPass", "0", "answer", "x").getAsJsonObject("data");
        }
        assertEquals(-1, r.get("right").getAsInt());
        assertFalse(ok(post(v, "aid/answer/submit", "adId", "103", "stepId", "1031", "isRight", "1", "imeiPass", "0", "answer", "快乐阅读")));
    }

    @Test
    public void anUploadNeedsEveryItemGoesToReviewAndIsPaidOnce() throws Exception {
        int u = newUser();
        post(u, "aid/receive", "adId", "102");
        String half = "{\"adId\":102,\"stepId\":1021,\"adExDetails\":[{\"stepDetailId\":10212,\"content\":\"13800000000\"}]}";
        assertFalse(ok(post(u, "aid/upload/submit", "json", half)));
        String full = "{\"adId\":102,\"stepId\":1021,\"adExDetails\":[{\"stepDetailId\":10211,\"content\":\"http://files.tasks.example/x.png\"},"
                + "{\"stepDetailId\":10212,\"content\":\"13800000000\"}]}";
        assertTrue(ok(post(u, "aid/upload/submit", "json", full)));
        assertFalse("already in review", ok(post(u, "aid/upload/submit", "json", full)));
        JsonObject detail = post(u, "aid/upload/detail", "adId", "102").getAsJsonObject("data");
        assertEquals(2, detail.get("status").getAsInt());
        assertEquals(1, post(u, "experience/getExNumByType").getAsJsonObject("data").get("yin").getAsInt());
        assertFalse(ok(post(u, "aid/upload/submit", "json", full)));
    }

    @Test
    public void aSecondSignInOnTheSameDayIsRefused() throws Exception {
        int u = newUser();
        JsonObject first = post(u, "taskSign/list").getAsJsonObject("data").getAsJsonArray("taskSigns").get(0).getAsJsonObject();
        assertEquals(2, first.get("signStatus").getAsInt());
        assertFalse("only the next day", ok(post(u, "taskSign/sign", "id", "2")));
        assertTrue(ok(post(u, "taskSign/sign/one", "id", "1")));
        assertFalse(ok(post(u, "taskSign/sign", "id", "2")));
        JsonObject list = post(u, "taskSign/list").getAsJsonObject("data");
        assertTrue(list.get("todaySign").getAsBoolean());
        assertEquals(-1, list.getAsJsonArray("taskSigns").get(1).getAsJsonObject().get("signStatus").getAsInt());
    }

    @Test
    public void theDailyRedPacketIsUnlockedBoostedClaimedOnce() throws Exception {
        int u = newUser();
        assertEquals(-1, post(u, "redPackage/list").getAsJsonObject("data").get("currentStatus").getAsInt());
        assertFalse(ok(post(u, "redPackage/receiveRedPackage")));
        assertTrue(ok(post(u, "redPackage/unLockRedPackage")));
        JsonObject up = post(u, "redPackage/receiveUptask", "type", "1").getAsJsonObject("data");
        assertEquals(0.6f, up.get("receiveMoney").getAsFloat(), 0.001f);
        assertFalse("needs a finished task", ok(post(u, "redPackage/receiveUptask", "type", "2")));
        JsonObject claim = post(u, "redPackage/receiveRedPackage").getAsJsonObject("data");
        assertEquals(0.6f, claim.get("receiveMoney").getAsFloat(), 0.001f);
        assertFalse(ok(post(u, "redPackage/receiveRedPackage")));
        assertTrue(ok(post(u, "redPackage/openRedPackage")));
        assertEquals(1, post(u, "redPackage/cashList", "pageIndex", "1", "pageSize", "20").getAsJsonObject("data").get("redCount").getAsInt());
    }

    @Test
    public void seededStateDrivesVouchersPacketsAndBoxes() throws Exception {
        // the seeded user 1001: two friends' red packets, opened once; a step in review paid on read
        JsonObject check = postAs1001("hongbao/check");
        assertEquals(2, check.get("count").getAsInt());
        assertEquals(0.5f, postAs1001("hongbao/openAll").getAsJsonObject("data").get("lingqian").getAsFloat(), 0.001f);
        assertFalse(ok(postAs1001("hongbao/openAll")));
        int u = newUser();
        assertFalse("box 1 needs nothing, box 2 waits for box 1", ok(post(u, "treasureBox/openTreasureBox", "sort", "2")));
        assertTrue(ok(post(u, "treasureBox/openTreasureBox", "sort", "1")));
        assertFalse("box 2 needs a finished task", ok(post(u, "treasureBox/openTreasureBox", "sort", "2")));
    }

    private static JsonObject postAs1001(String action) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + main.port() + "/task/" + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write("userId=1001&token=t-1001".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
