// Stand-in for the Tencent discovery (ShanHu) SDK: the display data of an ad.
package com.tencent.qqpim.discovery;

public class AdDisplayModel {
    public String text1 = "";
    public String text2 = "";
    public String imageUrl = "";
    public String appDownloadUrl = "";
    public String packageName = "";
    public String uniqueKey = "";

    public String toSDKString() {
        return "AdDisplayModel{packageName=" + packageName + ", uniqueKey=" + uniqueKey + "}";
    }
}
