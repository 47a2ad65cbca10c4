/*
 * Receives the result of one Toutiao express request started by AdvertLoader. It keeps the
 * position, callback, container and activity that ToutiaoInteractionListener reads later. When an
 * ad arrives it takes the first one, attaches the interaction listener and, when possible, a
 * custom dislike dialog. It then starts rendering and reports onAdReady, while the view itself
 * reaches the container only when rendering succeeds.
 */
package com.teldalin.murphy.ui.advert;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teldalin.murphy.http.model.config.NewsAdvertItem;

import java.util.List;

final class ToutiaoLoadListener implements TTAdNative.NativeExpressAdListener {
	final NewsAdvertItem.AdvertPosInfo info;
	final AdvertCallback callback;
	final ViewGroup group;
	final Activity activity;

	ToutiaoLoadListener(NewsAdvertItem.AdvertPosInfo info, AdvertCallback callback, ViewGroup group, Activity activity) {
		this.info = info;
		this.callback = callback;
		this.group = group;
		this.activity = activity;
	}

	@Override
	public void onError(int code, String msg) {
		AdvertLoader.notifyError(info, code, msg, callback);
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
		// An empty list, or a list whose first element is null, counts as no fill; any further
		// elements are ignored.
		if (list == null || list.size() <= 0 || list.get(0) == null) {
			AdvertLoader.notifyError(info, 0, "广告填充view不存在", callback);
			return;
		}

		TTNativeExpressAd mTTAd = list.get(0);
		mTTAd.setExpressInteractionListener(new ToutiaoInteractionListener(ToutiaoLoadListener.this));

		//有展示容器且有过滤词时，设置自定义的不喜欢弹窗
		if (group != null) {
			List<FilterWord> words = mTTAd.getFilterWords();
			if (words != null && !words.isEmpty()) {
				DislikeDialog dislikeDialog = new DislikeDialog(activity, words);
				// Picking a reason reports onAdClose. Nothing here removes the view from group.
				dislikeDialog.setListener(new DislikeDialog.OnDislikeListener() {
					@Override
					public void onDislikeSelected() {
						if (callback != null) {
							callback.onAdClose();
						}
					}
				});
				mTTAd.setDislikeDialog(dislikeDialog);
			}
		}
		//渲染结果回调到onRenderSuccess和onRenderFail中
		mTTAd.render();
		// onAdReady fires right after render() is started, so the caller may receive it before
		// onRenderSuccess adds the view or onRenderFail reports an error.
		if (callback != null) {
			callback.onAdReady(mTTAd);
		}
	}
}
