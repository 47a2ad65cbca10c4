// Stand-in for the TZ (Coral/ShanHu) ad SDK: the texts of a loaded ad.
package com.tz.sdk.core.ad;

public class ADModel {
    protected String title = "";
    protected String description = "";
    protected String icon = "";
    protected String downloadUrl = "";
    protected String positionId = "";
    protected ADType adType = ADType.APP_DOWNLOAD;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public ADType getAdType() {
        return adType;
    }

    public void setAdType(ADType adType) {
        this.adType = adType;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{title=" + title + ", downloadUrl=" + downloadUrl + "}";
    }
}
