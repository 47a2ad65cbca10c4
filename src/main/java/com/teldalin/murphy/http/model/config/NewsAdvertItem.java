/*
 * Describes one feed ad slot: the position it occupies and a list of candidate ad codes across
 * platforms, from which getAdPosInfo draws one at random on each call. AdvertPosInfo carries a
 * candidate's app id, code, platform type and templates, and SoGouTemplateType lists template key
 * names as string constants.
 */
package com.teldalin.murphy.http.model.config;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;

public class NewsAdvertItem {

    /**
     * 信息流广告位置
     */
    public int adPosition;

    /**
     * 广告平台信息
     */
    public List<AdvertPosInfo> sdkAdCodeConfigList;

    /**
     * 随机获取一个广告位，广告位Id或平台类型为空时返回null
     */
    public AdvertPosInfo getAdPosInfo() {
        AdvertPosInfo adPosInfo = null;
        // Each call picks one entry with equal chance and does not retry: with three entries of
        // which one lacks a code, about one call in three returns null. A null or empty list also
        // yields null.
        if (sdkAdCodeConfigList != null && sdkAdCodeConfigList.size() > 0) {
            Random rand = new Random();
            adPosInfo = sdkAdCodeConfigList.get(rand.nextInt(sdkAdCodeConfigList.size()));

            if (TextUtils.isEmpty(adPosInfo.adCode) || adPosInfo.sdkAdPlatFormType == null) {
                return null;
            }
        }
        return adPosInfo;
    }

    public enum AdvertPlatFormType {
        /**
         * 广点通
         */
        GDT_AD,

        /**
         * 头条
         */
        TOUTIAO_AD,

        /**
         * 快手广告
         */
        KUAISHOU_AD,

        /**
         * 搜狗联盟
         */
        SOGOU_AD
    }

    public static class AdvertPosInfo {
        /**
         * AppId
         */
        public String adAppId;

        /**
         * 广告位Id
         */
        private String adCode;

        /**
         * 支持广告平台类型
         */
        public AdvertPlatFormType sdkAdPlatFormType;

        /**
         * The code is only set through this constructor, while adAppId, the platform type and
         * templates are public fields set separately.
         */
        public AdvertPosInfo(String adCode) {
            this.adCode = adCode;
        }

        /**
         * 广告位Id
         */
        public String getPosId() {
            // Surrounding whitespace is trimmed and a null code yields an empty string, so "  42 "
            // is returned as "42".
            return adCode != null ? adCode.trim() : "";
        }

        /**
         * 广告位模板
         */
        public String[] template;

    }

    public interface SoGouTemplateType{

        String BANNER_TPL_ID = "BANNER_TPL_ID"; //Banner广告模版
        String BANNER_TPL_ID_IMG_CHARACTER = "BANNER_TPL_ID_IMG_CHARACTER"; //Banner图文广告模版
        String BANNER_TPL_ID_CHARACTER = "BANNER_TPL_ID_CHARACTER"; //Banner文字广告模版
        String THREE_IMG_TPL_ID = "THREE_IMG_TPL_ID"; //信息流三图模版
        String BIG_IMG_TPL_ID = "BIG_IMG_TPL_ID"; //信息流大图模版
        String SMALL_IMG_TPL_ID = "SMALL_IMG_TPL_ID"; //信息流小图模版
        String INSERT_IMG_CHARACTER_ID = "INSERT_IMG_CHARACTER_ID"; //插屏图文模版
        String INSERT_HOR_ID = "INSERT_HOR_ID"; //插屏左右模版
        String INSERT_VER_ID = "INSERT_VER_ID"; //插屏上下模版
        String DOWNLOAD_SMALL_TPL_ID = "DOWNLOAD_SMALL_TPL_ID"; //下载类广告小图模版
        String DOWNLOAD_BIG_TPL_ID = "DOWNLOAD_BIG_TPL_ID"; //下载类广告大图模版
        String FEED_VIDEO_TPL_ID = "FEED_VIDEO_TPL_ID"; //视频广告模版
        String FEED_VIDEO_DOWNLOAD_TPL_ID = "FEED_VIDEO_DOWNLOAD_TPL_ID"; //视频下载类广告模版

    }
}
