/*
 * Plain holder for a page address, its title and its exposure time.
 */
package com.teldalin.murphy.http.model.web;

/**
 * Body of a web exposure report.
 */
public class WebAdReportInfo {
    public String url;
    public String title;
    public long exposureTime;
}
