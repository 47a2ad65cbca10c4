// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdMetaInfo {
    public String title;
    public String desc;
    public String cta;
    public String icon;
    public String downloadUrl;
}
