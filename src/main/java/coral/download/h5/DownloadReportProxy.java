/*
 * Forwards download, install and activation events for an ad to ShanHuAD and keeps a retention
 * record per app, keyed by package name. The download and install steps each build a fresh
 * AppRetainModel with stage value 1 or 2, while activation reads the stored record back as JSON,
 * updates it and writes it again through the installed-app writer.
 */
package coral.download.h5;

import com.google.gson.Gson;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tmsdk.module.coin.AppRetainModel;
import com.tmsdk.module.coin.AppRetainSpUtil;
import com.tmsdk.module.coin.AppRetainUtil;
import com.tz.sdk.core.utils.LogUtil;

public class DownloadReportProxy {
    /**
     * Shared instance, used only to parse the stored retention record in reportActivated.
     */
    public static Gson gson = new Gson();
    public static void reportStartDownload(AdDisplayModel model) {
        ShanHuAD.reportStartDownload(model);
        LogUtil.debug("TZSDK_DownloadReportProxy_reportStartDownload", model.toSDKString(), true);
    }

    public static void reportDownloadFinished(AdMetaInfo adMetaInfo, AdDisplayModel adDisplayModel, String apkPath) {
        ShanHuAD.reportDownloadFinish(adDisplayModel);
        // 用于应用留存
        AppRetainModel appRetainModel = new AppRetainModel(System.currentTimeMillis(),
                adDisplayModel.packageName, -1, adDisplayModel.uniqueKey,
                apkPath, 1, adMetaInfo.title, adMetaInfo.cta,
                adMetaInfo.icon);
        AppRetainUtil.putDownloadAppToSp(adDisplayModel.packageName, appRetainModel);
        LogUtil.debug("TZSDK_DownloadReportProxy_reportDownloaded", String.format("apk = %s, %s", apkPath, adDisplayModel), true);
    }

    public static void reportInstalled(AdMetaInfo adMetaInfo, AdDisplayModel adDisplayModel) {
        ShanHuAD.reportInstalled(adDisplayModel);
        // Same shape as the download record but with an empty path and stage 2, stored through the
        // installed-app writer.
        AppRetainModel appRetainModel = new AppRetainModel(System.currentTimeMillis(),
                adDisplayModel.packageName, -1, adDisplayModel.uniqueKey,
                "", 2, adMetaInfo.title, adMetaInfo.cta, adMetaInfo.icon);
        AppRetainUtil.putInstalledAppToSp(adDisplayModel.packageName, appRetainModel);
        LogUtil.debug("TZSDK_DownloadReportProxy_reportInstalled", adDisplayModel.toSDKString(), true);
    }

    public static void reportActivated(AdMetaInfo adMetaInfo, AdDisplayModel adDisplayModel) {
        ShanHuAD.reportActive(adDisplayModel);
        // The record saved earlier under the package name is read back rather than rebuilt, so the
        // fields from the install step are kept.
        AppRetainModel appRetainModel = gson.fromJson(AppRetainSpUtil.getISharePreferenceImp().getString(adDisplayModel.packageName, ""), AppRetainModel.class);
        if (adMetaInfo != null) {
            // clickNum is set only when meta info is given; the record is written back either way.
            appRetainModel.clickNum = 1;
        }
        AppRetainUtil.putInstalledAppToSp(adDisplayModel.packageName, appRetainModel);
        LogUtil.debug("TZSDK_DownloadReportProxy_reportActivated", adDisplayModel.toSDKString(), true);
    }
}
