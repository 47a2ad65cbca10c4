// Stand-in for the Tencent ShanHu ad SDK: the texts and links of an ad.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdMetaInfo {
    public String title = "";
    public String desc = "";
    public String icon = "";
    public String cta = "";
    public String downloadUrl = "";
    public String packageName = "";
}
