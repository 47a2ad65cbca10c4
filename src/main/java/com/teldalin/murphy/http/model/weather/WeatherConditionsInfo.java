/*
 * Current weather conditions from the weather API; the capitalised field names match its JSON
 * keys.
 */
package com.teldalin.murphy.http.model.weather;

public class WeatherConditionsInfo {
    public String WeatherText;
    public WeatherForecastsInfo.Source LocalSource;
    public String MobileLink;
}
