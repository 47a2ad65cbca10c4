/*
 * Forwards the render and interaction events of one Toutiao express ad to the callback held by the
 * ToutiaoLoadListener that created it, and reads the position, callback and container through that
 * reference. A successful render is when the view enters the container and onAdLoaded fires. A
 * failed render goes through AdvertLoader.notifyError.
 */
package com.teldalin.murphy.ui.advert;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ToutiaoInteractionListener implements TTNativeExpressAd.AdInteractionListener {

	final ToutiaoLoadListener loadListener;

	ToutiaoInteractionListener(ToutiaoLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	@Override
	public void onAdClicked(View view, int type) {
		if (loadListener.callback != null) {
			loadListener.callback.onAdClicked();
		}
	}

	@Override
	public void onAdShow(View view, int type) {
		if (loadListener.callback != null) {
			loadListener.callback.onAdShow();
		}
	}

	@Override
	public void onRenderFail(View view, String msg, int code) {
		AdvertLoader.notifyError(loadListener.info, code, msg, loadListener.callback);
	}

	@Override
	public void onRenderSuccess(View view, float width, float height) {
		// 渲染成功后添加至展示容器
		ViewGroup group = loadListener.group;
		// With a null group, as interstitial loads pass, only onAdLoaded fires.
		if (group != null) {
			group.removeAllViews();
			loadListener.group.addView(view);
		}
		if (loadListener.callback != null) {
			loadListener.callback.onAdLoaded();
		}
	}

	@Override
	public void onAdDismiss() {
		if (loadListener.callback != null) {
			loadListener.callback.onAdClose();
		}
	}

}
