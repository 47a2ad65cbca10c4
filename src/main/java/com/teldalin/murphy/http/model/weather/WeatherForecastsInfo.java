/*
 * Daily forecast reply: each day has a weather code, maximum and minimum temperatures and a link.
 * The field names mirror the JSON keys, hence the capitals.
 */
package com.teldalin.murphy.http.model.weather;

import java.util.List;

public class WeatherForecastsInfo {

    public List<ForecastsItem> DailyForecasts;

    public static class ForecastsItem {
        public DayInfo Day;
        public TemperatureInfo Temperature;
        public String MobileLink;
    }

    public static class DayInfo {
        public Source LocalSource;
    }

    public static class Source {
        public String WeatherCode;
    }

    public static class TemperatureInfo {
        public Value Maximum;
        public Value Minimum;
    }

    /**
     * A numeric reading, held in a field that is itself named Value.
     */
    public static class Value {
        public double Value;
    }
}
