// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
package com.tencent.qqpim.discovery;

public class AdDisplayModel {
    public String packageName;
    public String uniqueKey;
    public String text1;
    public String text2;
    public String jumpUrl;

    public String toSDKString() {
        return "AdDisplayModel{packageName=" + packageName + ", uniqueKey=" + uniqueKey + ", jumpUrl=" + jumpUrl + "}";
    }
}
