// Stand-in for the TZ Coral SDK: a Coral (ShanHu) ad, built from the ShanHu SDK's models.
package com.tz.sdk.coral.ad;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tz.sdk.core.ad.ADModel;

public class CoralAD extends ADModel {
    private final AdMetaInfo adMetaInfo;
    private final AdDisplayModel adDisplayModel;
    private final String packageName;

    public CoralAD(AdMetaInfo adMetaInfo) {
        this.adMetaInfo = adMetaInfo;
        this.adDisplayModel = null;
        title = adMetaInfo.title;
        description = adMetaInfo.desc;
        icon = adMetaInfo.icon;
        downloadUrl = adMetaInfo.downloadUrl;
        packageName = adMetaInfo.packageName;
    }

    public CoralAD(AdDisplayModel adDisplayModel) {
        this.adMetaInfo = null;
        this.adDisplayModel = adDisplayModel;
        title = adDisplayModel.text1;
        description = adDisplayModel.text2;
        icon = adDisplayModel.imageUrl;
        downloadUrl = adDisplayModel.appDownloadUrl;
        packageName = adDisplayModel.packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public AdMetaInfo getAdMetaInfo() {
        return adMetaInfo;
    }

    public AdDisplayModel getAdDisplayModel() {
        return adDisplayModel;
    }
}
