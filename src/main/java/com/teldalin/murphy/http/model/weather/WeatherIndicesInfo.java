/*
 * One weather index entry: its name, its category text and a link to its page.
 */
package com.teldalin.murphy.http.model.weather;

public class WeatherIndicesInfo {
    public String Name;
    public String Category;
    public String MobileLink;
}
