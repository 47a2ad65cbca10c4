/*
 * JSON, hashing, HMAC and URL-joining helpers. One shared Gson instance serves both JSON
 * directions, and both hash methods run through the private digest and hex helpers.
 */
package com.teldalin.murphy.device;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils2 {

    /**
     * Gson instances are thread-safe, so a single instance is reused.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Returns null when the text is not JSON of that type.
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        try {
            return GSON.fromJson(json, clz);
        } catch (Exception e) {
            Logger.error("fromJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        return hex(digest("MD5", text));
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 text (stable device id from hardware fields).
     */
    public static String hashString(String text) {
        return hex(digest("SHA-256", text));
    }

    /**
     * The weather access key: HMAC-SHA1 of data under key.
     */
    public static byte[] encryptBytes(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // Returns the raw MAC bytes; any text encoding of them is left to the caller.
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An absolute path is kept; a relative one is resolved against base.
     */
    public static String joinUrl(String path, String base) {
        // An empty path or base, or a path that already has a scheme, is returned unchanged; a
        // null path stays null.
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://") || TextUtils.isEmpty(base)) {
            return path;
        }
        // Exactly one slash is kept where the parts meet. Base "x/" with path "/y" gives "x/y",
        // and base "x" with path "y" also gives "x/y".
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            // String.valueOf turns a null text into "null" before hashing, so a null input never
            // throws here.
            return MessageDigest.getInstance(algorithm).digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // MD5 and SHA-256 are required on every Java platform; a missing algorithm is rethrown
            // as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops sign extension, and %02x pads to two digits. Byte -1 gives
            // "ff" and byte 10 gives "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
