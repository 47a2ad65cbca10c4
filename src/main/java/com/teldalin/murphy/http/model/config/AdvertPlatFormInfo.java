/*
 * Plain data holder for ad settings: one app id per supported ad platform plus the platform's
 * display name.
 */
package com.teldalin.murphy.http.model.config;

public class AdvertPlatFormInfo {
    /**
     * 广点通AppId
     */
    public String gdtAppId;
    /**
     * 头条AppId
     */
    public String touTiaoAppId;
    /**
     * 快手AppId
     */
    public String kuaiShouAppId;
    /**
     * 广告平台名称
     */
    public String name;
}
