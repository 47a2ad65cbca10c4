package stubserver.news;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class WeatherBackendTest {
    private final WeatherBackend backend = new WeatherBackend(NewsBackend.loadSeed());

    private static Map<String, String> query(String endpoint, String privateKey, String extra) {
        Map<String, String> q = new HashMap<>();
        q.put("apikey", "murphy-weather-key");
        q.put("requestDate", "20200601083");
        q.put("accessKey", NewsSign.accessKey("murphy-weather-key", endpoint, "20200601083", privateKey));
        if (extra != null) {
            q.put("q", extra);
        }
        return q;
    }

    @Test
    public void accessKeyIsCheckedAndTheNearestPlaceAnswers() {
        assertEquals(401, backend.answer("/locations/v1/cities/geoposition/search", query("locations", "wrong", "31.2,121.5"), "b"));
        // The key is bound to the endpoint it was made for.
        assertEquals(401, backend.answer("/forecasts/v1/daily/5day/101020100", query("locations", "murphy-weather-secret", null), "b"));
        JsonObject place = (JsonObject) backend.answer("/locations/v1/cities/geoposition/search", query("locations", "murphy-weather-secret", "31.2,121.5"), "b");
        assertEquals("101020100", place.get("Key").getAsString());
        JsonObject forecast = (JsonObject) backend.answer("/forecasts/v1/daily/5day/101020100", query("forecasts", "murphy-weather-secret", null), "b");
        assertEquals(5, forecast.getAsJsonArray("DailyForecasts").size());
        assertEquals(404, backend.answer("/forecasts/v1/daily/5day/999", query("forecasts", "murphy-weather-secret", null), "b"));
    }
}
