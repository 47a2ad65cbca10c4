/*
 * The fields are private with getters only, so an instance is read-only once Gson has filled it. A
 * missing hard key reads as 0, which is not the forced value.
 */
package com.landario.common_dealer.entity;

/** config/update/get: the newest version (code), whether it is forced (hard 1), its APK and tips. */
public class VersionBean {
    private int code;
    private int hard;
    private String url;
    private String tips;

    public int getCode() {
        return code;
    }

    public int getHard() {
        return hard;
    }

    public String getUrl() {
        return url;
    }

    public String getTips() {
        return tips;
    }
}
