package stubserver.news;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The news SDK's Header-Agent sign and the weather access key, as the client computes them.
 */
public final class NewsSign {
    private static final Gson GSON = new Gson();

    private NewsSign() {
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * md5(lowercase("aid=..&appVersion=..&ckstr=..&nonce=..&timestamp=..&" + secret)); ckstr is the
     * md5 of the body without spaces and line breaks, left out for an empty body.
     */
    public static String sign(String aid, String appVersion, String nonce, long timestamp, String body, String secret) {
        Map<String, Object> agent = new TreeMap<>();
        agent.put("aid", aid);
        agent.put("appVersion", appVersion);
        agent.put("nonce", nonce);
        agent.put("timestamp", timestamp);
        if (body != null && !body.isEmpty()) {
            agent.put("ckstr", md5(body.replace("\n", "").replace(" ", "").trim()));
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : agent.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(sb.append(secret).toString().toLowerCase());
    }

    /**
     * Checks a Header-Agent against the body and the app's secret; returns null when it holds, else
     * why not.
     */
    public static String check(String headerAgent, String body, Map<String, String> secrets, long now, long maxSkewMillis) {
        if (headerAgent == null) {
            return "missing Header-Agent";
        }
        JsonObject agent;
        try {
            agent = GSON.fromJson(headerAgent, JsonObject.class);
        } catch (RuntimeException e) {
            return "bad Header-Agent";
        }
        if (agent == null || !agent.has("aid") || !agent.has("sign") || !agent.has("nonce") || !agent.has("timestamp")) {
            return "incomplete Header-Agent";
        }
        String aid = agent.get("aid").getAsString();
        String secret = secrets.get(aid);
        if (secret == null) {
            return "unknown aid";
        }
        long timestamp = agent.get("timestamp").getAsLong();
        if (Math.abs(now - timestamp) > maxSkewMillis) {
            return "timestamp out of range";
        }
        String appVersion = agent.has("appVersion") && !agent.get("appVersion").isJsonNull() ? agent.get("appVersion").getAsString() : "null";
        String expected = sign(aid, appVersion, agent.get("nonce").getAsString(), timestamp, body, secret);
        return expected.equals(agent.get("sign").getAsString()) ? null : "bad sign";
    }

    /**
     * Base64 of HMAC-SHA1(apikey CRLF endpoint CRLF requestDate) under the private key.
     */
    public static String accessKey(String apikey, String endpoint, String requestDate, String privateKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal((apikey + "\r\n" + endpoint + "\r\n" + requestDate).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(raw);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
