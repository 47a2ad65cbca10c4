/*
 * realtime holds the current temperature and its text. future holds one Future per coming day, and
 * each carries only a temperature string.
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** find/getWeather: the city's weather now and the days ahead. */
public class WeatherBean {
    public String city;
    public Realtime realtime;
    public List<Future> future;

    public static class Realtime {
        public String temperature;
        public String info;
    }

    public static class Future {
        public String temperature;
    }
}
