// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
package com.tz.sdk.coral.ad;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

public class CoralAD {
    private String positionId;
    private int adType;
    private String title;
    private String description;
    private String downloadUrl;
    private String packageName;

    public CoralAD(AdDisplayModel model) {
        title = model.text1;
        description = model.text2;
        downloadUrl = model.jumpUrl;
        packageName = model.packageName;
    }

    public CoralAD(AdMetaInfo info) {
        title = info.title;
        description = info.desc;
        downloadUrl = info.downloadUrl;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return "CoralAD{positionId=" + positionId + ", adType=" + adType + ", title=" + title
                + ", downloadUrl=" + downloadUrl + ", packageName=" + packageName + "}";
    }
}
