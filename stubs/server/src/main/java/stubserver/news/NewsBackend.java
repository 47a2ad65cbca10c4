/*
 * Serves the news routes by passing each request's path, query, Header-Agent header, body and Host
 * to answer. That call runs under the handler's lock because the page cursors, used nonces and
 * exposure counts are plain shared maps and sets. Image paths skip answer and get a generated
 * single-colour PNG. The info report needs no signature and counts reports per pageType, while
 * every other route must first pass NewsSign.check and a nonce not seen before. Publish times are
 * fixed offsets back from the construction time, so they stay the same while the server runs.
 */
package stubserver.news;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The news SDK API under /news/: channels, news pages (paged per device and channel by slip and
 * size), top news, details by id, the SDK config and web exposure reports. Every signed call must
 * carry a Header-Agent whose sign matches its body; a nonce is accepted once.
 */
public class NewsBackend implements HttpHandler {
    static final long MAX_SKEW = 10 * 60 * 1000L;
    private static final Gson GSON = new Gson();

    private final JsonObject seed;
    private final Map<String, String> secrets = new HashMap<>();
    private final List<JsonObject> channels = new ArrayList<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final long seededAt = System.currentTimeMillis();
    /** Next index into a channel's list per "uid|cid" (DOWN pages continue from it). */
    private final Map<String, Integer> cursors = new HashMap<>();
    private final Set<String> usedNonces = new HashSet<>();
    private final Map<String, Integer> exposures = new HashMap<>();

    public NewsBackend(JsonObject seed) {
        this.seed = seed;
        for (JsonElement app : seed.getAsJsonArray("apps")) {
            secrets.put(app.getAsJsonObject().get("aid").getAsString(), app.getAsJsonObject().get("secret").getAsString());
        }
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            channels.add(c.getAsJsonObject());
        }
        for (JsonElement a : seed.getAsJsonArray("articles")) {
            articles.add(a.getAsJsonObject());
        }
    }

    public static JsonObject loadSeed() {
        InputStream in = NewsBackend.class.getResourceAsStream("/news-seed.json");
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/news".length());
            String body = read(exchange.getRequestBody());
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/img/")) {
                sendPng(exchange, path);
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = answer(path, exchange.getRequestURI().getQuery(), exchange.getRequestHeaders().getFirst("Header-Agent"), body, host, System.currentTimeMillis());
            }
            byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.get("code").getAsInt() == 200 ? 200 : reply.get("code").getAsInt(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The reply to one request: {code, message, requestEndTime, data}.
     */
    JsonObject answer(String path, String query, String headerAgent, String body, String host, long now) {
        if (path.equals("/qs/sdk/info")) {
            String pageType = query != null && query.startsWith("pageType=") ? query.substring(9) : "";
            JsonObject report = body.isEmpty() ? null : GSON.fromJson(body, JsonObject.class);
            if (report == null || !report.has("url")) {
                return reply(400, "url required", null, now);
            }
            exposures.merge(pageType, 1, Integer::sum);
            JsonObject data = new JsonObject();
            data.addProperty("pageType", pageType);
            data.addProperty("count", exposures.get(pageType));
            return reply(200, "ok", data, now);
        }
        String problem = NewsSign.check(headerAgent, body, secrets, now, MAX_SKEW);
        if (problem == null) {
            String nonce = GSON.fromJson(headerAgent, JsonObject.class).get("nonce").getAsString();
            if (!usedNonces.add(nonce)) {
                problem = "nonce used";
            }
        }
        if (problem != null) {
            return reply(401, problem, null, now);
        }
        JsonObject request = GSON.fromJson(body, JsonObject.class);
        JsonObject data = request != null && request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
        switch (path) {
            case "/v7/res/channel/secret":
                return reply(200, "ok", GSON.toJsonTree(channels), now);
            case "/v7/sdk/version/config":
                return reply(200, "ok", seed.get("config"), now);
            case "/v7/res/list/secret":
                return page(data, host, now);
            case "/v7/message/top/secret": {
                JsonArray hot = new JsonArray();
                for (JsonObject a : inChannel(str(data, "cid"))) {
                    if (a.get("hot").getAsBoolean()) {
                        hot.add(item(a, host, now, true));
                    }
                }
                return reply(200, "ok", hot, now);
            }
            case "/v7/res/detail/secret":
                return details(data, host, now);
            default:
                return reply(404, "no such api " + path, null, now);
        }
    }

    /**
     * slip UP: the channel's newest `size` (not hot) items, and the cursor restarts after them; DOWN: the
     * next `size` items from the cursor (none once the channel is exhausted).
     */
    private JsonObject page(JsonObject data, String host, long now) {
        String cid = str(data, "cid");
        List<JsonObject> list = inChannel(cid);
        // Hot items come from the top-news call, not in the pages.
        list.removeIf(a -> a.get("hot").getAsBoolean());
        if (list.isEmpty() && channels.stream().noneMatch(c -> c.get("id").getAsString().equals(cid))) {
            return reply(404, "no such channel", null, now);
        }
        int size;
        try {
            size = Integer.parseInt(str(data, "size"));
        } catch (NumberFormatException e) {
            return reply(400, "bad size", null, now);
        }
        String key = str(data, "uid") + "|" + cid;
        boolean up = "UP".equals(str(data, "slip"));
        int from = up ? 0 : cursors.getOrDefault(key, 0);
        int to = Math.min(list.size(), from + Math.max(size, 0));
        cursors.put(key, Math.max(to, from));
        JsonArray items = new JsonArray();
        int every = seed.get("feedAdvertEvery").getAsInt();
        for (int i = from; i < to; i++) {
            items.add(item(list.get(i), host, now, false));
            if ((i - from + 1) % every == 0 && i + 1 < to) {
                JsonObject ad = new JsonObject();
                ad.addProperty("layoutType", "FEED_ADVERT");
                ad.add("adExtra", seed.get("feedAdvert"));
                items.add(ad);
            }
        }
        return reply(200, "ok", items, now);
    }

    private JsonObject details(JsonObject data, String host, long now) {
        String id = str(data, "id");
        JsonObject article = null;
        for (JsonObject a : articles) {
            if (a.get("id").getAsString().equals(id)) {
                article = a;
            }
        }
        if (article == null) {
            return reply(404, "no such message", null, now);
        }
        JsonObject d = new JsonObject();
        d.addProperty("title", article.get("title").getAsString());
        d.addProperty("origin", article.get("origin").getAsString());
        d.addProperty("publishTime", publishTime(article));
        JsonArray pages = article.getAsJsonArray("pages");
        if (!"ALL_PAGE".equals(str(data, "messagePageType"))) {
            JsonArray first = new JsonArray();
            first.add(pages.get(0));
            pages = first;
        }
        d.add("contentList", pages);
        if ("VIDEO".equals(article.get("type").getAsString())) {
            d.addProperty("videoUrl", host + "/news/video/" + id + ".mp4");
        }
        JsonArray related = new JsonArray();
        List<JsonObject> same = inChannel(article.get("cid").getAsString());
        int at = same.indexOf(article);
        for (int i = 1; i <= 3 && same.size() > 1; i++) {
            JsonObject other = same.get((at + i) % same.size());
            if (other != article) {
                related.add(item(other, host, now, false));
            }
        }
        d.add("recommendList", related);
        return reply(200, "ok", d, now);
    }

    private List<JsonObject> inChannel(String cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles) {
            if (a.get("cid").getAsString().equals(cid)) {
                list.add(a);
            }
        }
        list.sort((x, y) -> Integer.compare(x.get("minutesAgo").getAsInt(), y.get("minutesAgo").getAsInt()));
        return list;
    }

    private long publishTime(JsonObject article) {
        return seededAt - article.get("minutesAgo").getAsLong() * 60_000L;
    }

    private JsonObject item(JsonObject a, String host, long now, boolean hot) {
        String id = a.get("id").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("messageId", id);
        item.addProperty("title", a.get("title").getAsString());
        item.addProperty("origin", a.get("origin").getAsString());
        item.addProperty("shareLink", host + "/news/share/" + id);
        item.addProperty("messageType", a.get("type").getAsString());
        item.addProperty("layoutType", a.get("layout").getAsString());
        item.addProperty("publishTime", publishTime(a));
        item.addProperty("createTime", publishTime(a));
        item.addProperty("videoDuration", a.has("videoDuration") ? a.get("videoDuration").getAsInt() : 0);
        item.addProperty("isHotNews", hot);
        JsonArray covers = new JsonArray();
        for (int i = 0; i < a.get("images").getAsInt(); i++) {
            JsonObject cover = new JsonObject();
            cover.addProperty("url", host + "/news/img/" + id + "_" + i + ".png");
            covers.add(cover);
        }
        item.add("coverImages", covers);
        return item;
    }

    private static JsonObject reply(int code, String message, JsonElement data, long now) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("requestEndTime", now);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A cover image: one colour per name. */
    private static void sendPng(HttpExchange exchange, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 6; y++) {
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
}
