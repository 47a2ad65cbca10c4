/*
 * Location lookup result: its Key, its local name and the parent city's name.
 */
package com.teldalin.murphy.http.model.weather;

public class WeatherLocationInfo {
    public String Key;
    public String LocalizedName;
    public Area ParentCity;

    public static class Area {
        public String LocalizedName;
    }
}
