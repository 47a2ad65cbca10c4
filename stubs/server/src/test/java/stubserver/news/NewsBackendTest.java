package stubserver.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

public class NewsBackendTest {
    private static final String AID = "YOUR_MURPHY_APP_ID";
    private static final String SECRET = "YOUR_MURPHY_APP_SECRET";
    private final Gson gson = new Gson();
    private final NewsBackend backend = new NewsBackend(NewsBackend.loadSeed());
    private int nonces;

    /** A body and Header-Agent built as the app's ApiClient builds them. */
    private JsonObject call(String path, Map<String, Object> data, long timestamp, String secret) {
        TreeMap<String, Object> body = new TreeMap<>();
        body.put("device", new TreeMap<>(Map.of("deviceId", "dev1", "deviceType", "phone", "osType", "ANDROID", "osVersion", "10")));
        body.put("extendParam", Map.of("version", "1.0"));
        if (data != null) {
            body.put("data", new TreeMap<>(data));
        }
        String json = gson.toJson(body);
        String nonce = "nonce" + (nonces++);
        TreeMap<String, Object> agent = new TreeMap<>();
        agent.put("aid", AID);
        agent.put("appVersion", "1.0");
        agent.put("nonce", nonce);
        agent.put("timestamp", timestamp);
        agent.put("sign", NewsSign.sign(AID, "1.0", nonce, timestamp, json, secret));
        return backend.answer(path, null, gson.toJson(agent), json, "http://h", System.currentTimeMillis());
    }

    private JsonObject page(String uid, String slip) {
        return call("/v7/res/list/secret", Map.of("uid", uid, "cid", "c1", "size", "10", "slip", slip, "dup", slip.equals("UP")), System.currentTimeMillis(), SECRET);
    }

    private static String firstId(JsonObject reply) {
        return reply.getAsJsonArray("data").get(0).getAsJsonObject().get("messageId").getAsString();
    }

    private static int newsCount(JsonObject reply) {
        int n = 0;
        for (com.google.gson.JsonElement e : reply.getAsJsonArray("data")) {
            n += e.getAsJsonObject().has("messageId") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void signedCallsPassAndForgedOrStaleOnesAreRefused() {
        long now = System.currentTimeMillis();
        assertEquals(200, call("/v7/res/channel/secret", null, now, SECRET).get("code").getAsInt());
        assertEquals(401, call("/v7/res/channel/secret", null, now, "wrong-secret").get("code").getAsInt());
        assertEquals(401, call("/v7/res/channel/secret", null, now - NewsBackend.MAX_SKEW - 1000, SECRET).get("code").getAsInt());
        // The body is signed: a changed body no longer matches its Header-Agent.
        String body = "{\"data\":{\"cid\":\"c1\",\"size\":\"1\"}}";
        JsonObject agent = new JsonObject();
        agent.addProperty("aid", AID);
        agent.addProperty("appVersion", "1.0");
        agent.addProperty("nonce", "n-x");
        agent.addProperty("timestamp", now);
        agent.addProperty("sign", NewsSign.sign(AID, "1.0", "n-x", now, body, SECRET));
        assertEquals(401, backend.answer("/v7/res/list/secret", null, gson.toJson(agent), body.replace("c1", "c2"), "http://h", now).get("code").getAsInt());
        // A nonce is good once.
        assertEquals(200, backend.answer("/v7/res/list/secret", null, gson.toJson(agent), body, "http://h", now).get("code").getAsInt());
        assertEquals(401, backend.answer("/v7/res/list/secret", null, gson.toJson(agent), body, "http://h", now).get("code").getAsInt());
    }

    @Test
    public void pagesFollowSlipAndSizePerDevice() {
        JsonObject first = page("u1", "UP");
        assertEquals(10, newsCount(first));
        JsonObject second = page("u1", "DOWN");
        assertEquals(10, newsCount(second));
        assertNotEquals(firstId(first), firstId(second));
        assertEquals(1, newsCount(page("u1", "DOWN")));
        assertEquals(0, newsCount(page("u1", "DOWN")));
        // Another device pages on its own; pulling UP starts again from the newest.
        assertEquals(firstId(first), firstId(page("u2", "DOWN")));
        assertEquals(firstId(first), firstId(page("u1", "UP")));
        assertEquals(firstId(second), firstId(page("u1", "DOWN")));
        JsonArray details = call("/v7/res/detail/secret", Map.of("uid", "u1", "id", firstId(first), "messagePageType", "ALL_PAGE"), System.currentTimeMillis(), SECRET)
                .getAsJsonObject("data").getAsJsonArray("contentList");
        assertEquals(2, details.size());
        assertEquals(404, call("/v7/res/detail/secret", Map.of("uid", "u1", "id", "nope", "messagePageType", "ONE_PAGE"), System.currentTimeMillis(), SECRET).get("code").getAsInt());
    }
}
