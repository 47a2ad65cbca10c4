/*
 * One method per ad event; onAdError carries the position tag together with the SDK's error code
 * and message.
 */
package com.teldalin.murphy.ui.advert;

/**
 * What AdvertLoader reports about one ad.
 */
public interface AdvertCallback {
    void onAdLoaded();

    /**
     * The SDK's ad object, to be handed to AdvertLoader.destroyAd later.
     */
    void onAdReady(Object adObject);

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onAdError(String posTag, int errCode, String errMsg);
}
