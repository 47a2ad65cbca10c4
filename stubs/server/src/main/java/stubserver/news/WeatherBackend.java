package stubserver.news;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The weather API under /weather/ (AccuWeather-shaped): location by geoposition (nearest seeded
 * place), current conditions, 5-day forecast and indices for a location key, plus the pages their
 * MobileLinks open. Data calls need an apikey and a matching accessKey.
 */
public class WeatherBackend implements HttpHandler {
    private static final Gson GSON = new Gson();

    private final Map<String, String> privateKeys = new HashMap<>();
    private final Map<String, JsonObject> locations = new HashMap<>();

    public WeatherBackend(JsonObject seed) {
        for (JsonElement k : seed.getAsJsonArray("weatherKeys")) {
            privateKeys.put(k.getAsJsonObject().get("apikey").getAsString(), k.getAsJsonObject().get("privatekey").getAsString());
        }
        for (JsonElement l : seed.getAsJsonArray("locations")) {
            locations.put(l.getAsJsonObject().get("Key").getAsString(), l.getAsJsonObject());
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/weather".length());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/weather";
            int status = 200;
            String type = "application/json; charset=utf-8";
            String text;
            if (path.startsWith("/m/")) {
                type = "text/html; charset=utf-8";
                text = page(path);
                status = text == null ? 404 : 200;
            } else {
                Object reply = answer(path, query(exchange.getRequestURI().getRawQuery()), base);
                if (reply instanceof Integer) {
                    status = (Integer) reply;
                    text = "{\"Code\":\"" + (status == 401 ? "Unauthorized" : "NotFound") + "\"}";
                } else {
                    text = GSON.toJson(reply);
                }
            }
            byte[] bytes = (text == null ? "not found" : text).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    q.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    /**
     * A JSON reply, or an Integer HTTP status (401 bad key, 404 unknown path or place).
     */
    Object answer(String path, Map<String, String> q, String base) {
        String endpoint = path.startsWith("/currentconditions/") ? "currentconditions"
                : path.startsWith("/forecasts/") ? "forecasts"
                : path.startsWith("/locations/") ? "locations"
                : path.startsWith("/indices/") ? "indices" : null;
        if (endpoint == null) {
            return 404;
        }
        String privateKey = privateKeys.get(q.get("apikey"));
        if (privateKey == null || q.get("requestDate") == null
                || !NewsSign.accessKey(q.get("apikey"), endpoint, q.get("requestDate"), privateKey).equals(q.get("accessKey"))) {
            return 401;
        }
        if (endpoint.equals("locations")) {
            return nearest(q.get("q"));
        }
        String[] parts = path.split("/");
        JsonObject place = endpoint.equals("indices") ? locations.get(parts[5]) : locations.get(parts[parts.length - 1]);
        if (place == null) {
            return 404;
        }
        String key = place.get("Key").getAsString();
        JsonArray days = place.getAsJsonArray("days");
        switch (endpoint) {
            // Current conditions carry only the weather text, a LocalSource weather code and a
            // MobileLink, with no Temperature object, unlike AccuWeather, whose current conditions
            // also report the temperature.
            case "currentconditions": {
                JsonObject now = new JsonObject();
                now.addProperty("WeatherText", place.getAsJsonArray("today").get(1).getAsString());
                now.add("LocalSource", code(place.getAsJsonArray("today").get(0).getAsString()));
                now.addProperty("MobileLink", base + "/m/" + key + "/now");
                JsonArray list = new JsonArray();
                list.add(now);
                return list;
            }
            case "forecasts": {
                JsonArray list = new JsonArray();
                // The number of forecast days is however many the seed holds, not a fixed five as
                // AccuWeather's 5-day endpoint returns.
                for (int i = 0; i < days.size(); i++) {
                    JsonArray d = days.get(i).getAsJsonArray();
                    JsonObject item = new JsonObject();
                    JsonObject day = new JsonObject();
                    day.add("LocalSource", code(d.get(0).getAsString()));
                    item.add("Day", day);
                    JsonObject temperature = new JsonObject();
                    temperature.add("Maximum", value(d.get(1).getAsDouble()));
                    temperature.add("Minimum", value(d.get(2).getAsDouble()));
                    item.add("Temperature", temperature);
                    item.addProperty("MobileLink", "/m/" + key + "/day/" + i);
                    list.add(item);
                }
                JsonObject forecasts = new JsonObject();
                forecasts.add("DailyForecasts", list);
                return forecasts;
            }
            default: {
                JsonArray list = new JsonArray();
                for (JsonElement e : place.getAsJsonArray("indices")) {
                    JsonObject index = new JsonObject();
                    index.addProperty("Name", e.getAsJsonArray().get(0).getAsString());
                    index.addProperty("Category", e.getAsJsonArray().get(1).getAsString());
                    index.addProperty("MobileLink", base + "/m/" + key + "/indices");
                    list.add(index);
                }
                return list;
            }
        }
    }

    /**
     * Resolves the point to the nearest seeded place by straight-line distance in degrees, unlike
     * AccuWeather, which looks the geoposition up in its own worldwide location data.
     */
    private Object nearest(String geoposition) {
        double lat, lon;
        try {
            String[] ll = geoposition.split(",");
            lat = Double.parseDouble(ll[0]);
            lon = Double.parseDouble(ll[1]);
        } catch (RuntimeException e) {
            return 404;
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject place : locations.values()) {
            double d = Math.hypot(place.get("lat").getAsDouble() - lat, place.get("lon").getAsDouble() - lon);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        JsonObject location = new JsonObject();
        location.addProperty("Key", best.get("Key").getAsString());
        location.addProperty("LocalizedName", best.get("district").getAsString());
        JsonObject city = new JsonObject();
        city.addProperty("LocalizedName", best.get("city").getAsString());
        location.add("ParentCity", city);
        return location;
    }

    /** The page a MobileLink opens: the place's weather for that day, or its indices. */
    private String page(String path) {
        String[] parts = path.split("/");
        JsonObject place = parts.length > 3 ? locations.get(parts[2]) : null;
        if (place == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><body><h1>" + place.get("city").getAsString() + " " + place.get("district").getAsString() + "</h1>");
        if (parts[3].equals("indices")) {
            for (JsonElement e : place.getAsJsonArray("indices")) {
                html.append("<p>").append(e.getAsJsonArray().get(0).getAsString()).append(": ").append(e.getAsJsonArray().get(1).getAsString()).append("</p>");
            }
        } else if (parts[3].equals("now")) {
            html.append("<p>").append(place.getAsJsonArray("today").get(1).getAsString()).append("</p>");
        } else {
            int i = Integer.parseInt(parts[4]);
            JsonArray d = place.getAsJsonArray("days").get(i).getAsJsonArray();
            html.append("<p>").append(d.get(2).getAsInt()).append("° ~ ").append(d.get(1).getAsInt()).append("°</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static JsonObject code(String weatherCode) {
        JsonObject source = new JsonObject();
        source.addProperty("WeatherCode", weatherCode);
        return source;
    }

    private static JsonObject value(double v) {
        JsonObject value = new JsonObject();
        value.addProperty("Value", v);
        // The unit is always Celsius and the value is the seeded number as is, whatever metric
        // parameter the query carries, unlike AccuWeather, whose forecasts come in Fahrenheit
        // unless metric=true is passed.
        value.addProperty("Unit", "C");
        return value;
    }
}
