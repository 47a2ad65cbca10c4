/*
 * Loads one feed, interstitial or banner ad from the SDK that the position's sdkAdPlatFormType
 * selects, and reports its progress to an AdvertCallback. Each public load method first checks the
 * position and the platform config in AppState.adPlatFormInfo, then switches on the platform. The
 * GDT_AD, SOGOU_AD and KUAISHOU_AD branches attach SDK listeners inline. TOUTIAO_AD requests go
 * through a ToutiaoLoadListener, which hands events on to a ToutiaoInteractionListener. Bad input,
 * missing fills and exceptions thrown while a request is being set up reach the caller through
 * notifyError, not as exceptions. The objects passed to onAdReady can later be released with
 * destroyAd.
 */
package com.teldalin.murphy.ui.advert;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teldalin.murphy.R;
import com.teldalin.murphy.config.AppState;
import com.teldalin.murphy.http.model.config.AdvertPlatFormInfo;
import com.teldalin.murphy.http.model.config.NewsAdvertItem;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.opensdk.SGAdError;
import com.sogou.feedads.api.opensdk.SGAdNative;
import com.sogou.feedads.api.opensdk.SGBannerAd;
import com.sogou.feedads.api.opensdk.SGFeedAd;
import com.sogou.feedads.api.opensdk.SGInsertAd;
import com.sogou.feedads.api.opensdk.VideoOption;

import java.util.List;

/**
 * Only static helpers and no fields, so nothing is shared between calls: each load builds a fresh
 * SDK request and listener.
 */
public class AdvertLoader {

	/**
	 * Builds the request for every TOUTIAO_AD load. The express view width is sent in dp: 1080 px
	 * on a screen with density 3.0 becomes 360. A width of zero or less falls back to the real
	 * display width, and the interstitial and banner paths depend on that by passing 0. Height is
	 * passed as 0 and one ad is requested.
	 */
	private static AdSlot createAdSlot(Activity activity, NewsAdvertItem.AdvertPosInfo posInfo, int view_width) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		if (view_width <= 0) {
			view_width = dm.widthPixels;
		}
		float newwidth = (float) view_width / dm.density;
		return new AdSlot.Builder()
				.setCodeId(posInfo.getPosId()) //广告位id
				.setSupportDeepLink(true)
				.setAdCount(1) //请求1条广告
				.setExpressViewAcceptedSize(newwidth, 0) //期望模板广告view的size,单位dp
				.setImageAcceptedSize(640, 320)
				.build();
	}

	/**
	 * Each TOUTIAO_AD request gets its own listener holding the position, callback, container and
	 * activity. A null group, as the interstitial path passes, means the rendered view is never
	 * added to a container and no custom dislike dialog is attached.
	 */
	private static TTAdNative.NativeExpressAdListener createNativeExpressListener(NewsAdvertItem.AdvertPosInfo posInfo, Activity activity, ViewGroup group, final AdvertCallback callback) {
		return new ToutiaoLoadListener(posInfo, callback, group, activity);
	}

	/**
	 * Builds a Sogou client from the position's adAppId and position id. Callers check that
	 * template is non-null and non-empty first, because the loop below reads its length.
	 */
	private static AdClient createAdClient(Activity activity, NewsAdvertItem.AdvertPosInfo posInfo) {
		AdClient.Builder builder = AdClient.newClient(activity)
				.pid(posInfo.adAppId)
				.mid(posInfo.getPosId());
		// 将配置的模板名称映射为搜狗模板id
		for (int i = 0; i < posInfo.template.length; i++) {
			// Names without a case add nothing, so a template array of only unknown names yields a
			// client with no templates. A repeated name calls addAdTemplate once per occurrence.
			switch (posInfo.template[i]) {
			case "SMALL_IMG_TPL_ID":
				builder.addAdTemplate(101);
				break;
			case "BIG_IMG_TPL_ID":
				builder.addAdTemplate(103);
				break;
			case "FEED_VIDEO_TPL_ID":
				builder.addAdTemplate(105);
				break;
			case "THREE_IMG_TPL_ID":
				builder.addAdTemplate(102);
				break;
			case "DOWNLOAD_BIG_TPL_ID":
				builder.addAdTemplate(203);
				break;
			case "FEED_VIDEO_DOWNLOAD_TPL_ID":
				builder.addAdTemplate(205);
				break;
			case "DOWNLOAD_SMALL_TPL_ID":
				builder.addAdTemplate(201);
				break;
			case "BANNER_TPL_ID_CHARACTER":
				builder.addAdTemplate(113);
				break;
			case "BANNER_TPL_ID_IMG_CHARACTER":
				builder.addAdTemplate(114);
				break;
			case "BANNER_TPL_ID":
				builder.addAdTemplate(104);
				break;
			case "INSERT_IMG_CHARACTER_ID":
				builder.addAdTemplate(117);
				break;
			case "INSERT_HOR_ID":
				builder.addAdTemplate(115);
				break;
			case "INSERT_VER_ID":
				builder.addAdTemplate(116);
				break;
			}
		}
		return builder.create();
	}

	/**
	 * One video option shared by the Sogou feed, interstitial and banner requests.
	 */
	private static VideoOption createVideoOption() {
		return new VideoOption.Builder()
				.setDetailPageMuted(false) //详情页视频不静音
				.setAutoPlayMuted(true) //自动播放时静音
				.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) //设置视频自动播放规则
				.build();
	}

	/**
	 * 加载原生信息流v2
	 */
	public static void loadFeedAd2(final NewsAdvertItem.AdvertPosInfo posInfo, final Activity activity, int view_width, final ViewGroup group, final AdvertCallback callback) {
		// The try only covers building and starting the request, for example a null group at
		// setVisibility. SDK callbacks run later, outside this block.
		try {
			// A null posInfo still goes to notifyError, which then reports an empty id string.
			if (posInfo == null || posInfo.sdkAdPlatFormType == null || !isPlatformConfigured(posInfo.sdkAdPlatFormType)) {
				notifyError(posInfo, 0, "广告id or type信息不全", callback);
				return;
			}
			group.setVisibility(View.VISIBLE);
			switch (posInfo.sdkAdPlatFormType) {
			case GDT_AD:     // 腾讯广点通广告
				// view_width is not used by this branch; the size is always FULL_WIDTH by
				// AUTO_HEIGHT.
				NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posInfo.getPosId(), new NativeExpressAD.NativeExpressADListener() {
					@Override
					public void onADLoaded(List<NativeExpressADView> list) {
						// onAdLoaded fires before the list is checked, so an empty fill gives
						// onAdLoaded followed by onAdError.
						if (callback != null) {
							callback.onAdLoaded();
						}

						if (list != null && list.size() > 0 && list.get(0) != null) {
							// loadAD(1) asks for a single ad, so only the first element is taken.
							NativeExpressADView adview = list.get(0);  //拿到广告
							adview.render(); //广告渲染
							group.removeAllViews();
							group.addView(adview);
							if (callback != null) {
								callback.onAdReady(adview);
							}
						} else {
							notifyError(posInfo, 0, "广告填充view不存在", callback);
						}
					}

					@Override
					public void onRenderFail(NativeExpressADView nativeExpressADView) {
						notifyError(posInfo, 0, "广告渲染异常", callback);
					}

					@Override
					public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

					}

					@Override
					public void onADExposure(NativeExpressADView nativeExpressADView) {
						if (callback != null) {
							callback.onAdShow();
						}
					}

					@Override
					public void onADClicked(NativeExpressADView nativeExpressADView) {
						if (callback != null) {
							callback.onAdClicked();
						}
					}

					@Override
					public void onADClosed(NativeExpressADView nativeExpressADView) {
						if (callback != null) {
							callback.onAdClose();
						}
					}

					@Override
					public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

					}

					@Override
					public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

					}

					@Override
					public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

					}

					@Override
					public void onNoAD(AdError error) {
						// A null error is reported as code 0 with the no-fill message.
						notifyError(posInfo, error == null ? 0 : error.getErrorCode(), error == null ? "广告无填充" : error.getErrorMsg(), callback);
					}
				});
				// 设置视频播放策略：自动播放时静音
				com.qq.e.ads.cfg.VideoOption.Builder options = new com.qq.e.ads.cfg.VideoOption.Builder()
						.setAutoPlayPolicy(0);
				nativeExpressAD.setVideoOption(options.setAutoPlayMuted(true).build());
				nativeExpressAD.setVideoPlayPolicy(1);
				nativeExpressAD.loadAD(1);
				break;
			// Rendering, and adding the view to group, happen later in
			// ToutiaoInteractionListener.onRenderSuccess. onAdReady comes from ToutiaoLoadListener
			// once the ad arrives.
			case TOUTIAO_AD: //加载穿山甲广告
				TTAdManager ttAdManager = TTAdSdk.getAdManager();
				if (ttAdManager != null) {
					//创建TTAdNative对象
					TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
					//请求模板信息流广告
					mTTAdNative.loadNativeExpressAd(createAdSlot(activity, posInfo, view_width),
							createNativeExpressListener(posInfo, activity, group, callback));
				}
				break;
			case SOGOU_AD:
				//搜狗广告需要配置模板
				if (posInfo.template == null || posInfo.template.length <= 0) {
					notifyError(posInfo, 0, "广告配置template不存在", callback);
					return;
				}
				createAdClient(activity, posInfo).with(activity)
						.setVideoOption(createVideoOption())
						.fetchSGFeedAd(new SGAdNative.SGFeedAdListener() {
							public void onError(SGAdError error) {
								notifyError(posInfo, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "获取广告失败", callback);
							}

							// This branch never calls onAdLoaded, so onAdReady is the first
							// success signal the caller sees.
							public void onSGFeedLoad(List<SGFeedAd> sgFeedAds) {
								if (sgFeedAds == null || sgFeedAds.size() <= 0 || sgFeedAds.get(0) == null) {
									notifyError(posInfo, 0, "广告填充view不存在", callback);
									return;
								}
								SGFeedAd sgAd = sgFeedAds.get(0);
								// The interaction listener is attached before the view is added to
								// group, so a show event raised by attaching the view is not
								// missed.
								sgAd.setSGFeedInteractionListener(new SGFeedAd.AdInteractionListener() {
									public void onAdShow() {
										if (callback != null) {
											callback.onAdShow();
										}
									}

									public void onAdError(SGAdError e) {
										notifyError(posInfo, e != null ? e.getErrorCode() : 0, e != null ? e.getErrorMessage() : "获取广告失败", callback);
									}

									public void onAdClick() {
										if (callback != null) {
											callback.onAdClicked();
										}
									}

									public void onAdClose() {
										if (callback != null) {
											callback.onAdClose();
										}
									}

									public void onAdClickDownLoad() {

									}
								});
								group.removeAllViews();
								group.addView(sgAd.getSGFeedView());
								if (callback != null) {
									callback.onAdReady(sgAd);
								}
							}
						});
				break;
			case KUAISHOU_AD:
				//加载快手广告
				if (KsAdSDK.getLoadManager() == null) {
					return;
				}
				// The id must parse as a long. "12345" gives 12345, while "abc" (or a null id)
				// throws NumberFormatException and is turned into 0.
				long position;
				try {
					position = Long.valueOf(posInfo.getPosId());
				} catch (Exception e) {
					position = 0;
					e.printStackTrace();
				}
				// Zero also marks a parse failure, so an id configured as "0" is rejected with the
				// same message.
				if (position == 0) {
					notifyError(posInfo, 0, "广告码不是long类型", callback);
					return;
				}
				KsScene scene = new KsScene.Builder(position).adNum(1).build();
				KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
					@Override
					public void onError(int code, String msg) {
						notifyError(posInfo, code, msg, callback);
					}

					@Override
					public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
						if (callback != null) {
							callback.onAdLoaded();
						}

						if (list != null && list.size() > 0 && list.get(0) != null) {
							KsFeedAd ksFeedAd = list.get(0);
							ksFeedAd.setVideoSoundEnable(true);
							ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
								@Override
								public void onAdClicked() {
									if (callback != null) {
										callback.onAdClicked();
									}
								}

								// A dislike choice is reported to the caller as a close.
								@Override
								public void onDislikeClicked() {
									if (callback != null) {
										callback.onAdClose();
									}
								}

								@Override
								public void onAdShow() {
									if (callback != null) {
										callback.onAdShow();
									}
								}
							});
							// The padding comes from the px_40 dimension and is applied to all
							// four sides of the feed view.
							int padding = (int) activity.getResources().getDimension(R.dimen.px_40);
							View feedView = ksFeedAd.getFeedView(activity);
							feedView.setPadding(padding, padding, padding, padding);
							group.removeAllViews();
							group.addView(feedView);
							if (callback != null) {
								callback.onAdReady(ksFeedAd);
							}
						} else {
							notifyError(posInfo, 0, "广告填充view不存在", callback);
						}
					}
				});
				break;
			default:
				notifyError(posInfo, 0, "没有符合要求的广告类型", callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError(posInfo, 0, "广告加载异常" + e.getMessage(), callback);
		}
	}

	/**
	 * 加载插屏广告
	 */
	public static void loadInterstitialAd(final NewsAdvertItem.AdvertPosInfo posInfo, final Activity activity, final AdvertCallback callback) {
		// Uses the same validation and exception handling as loadFeedAd2. No container is
		// involved, because each platform shows the ad itself.
		try {
			if (posInfo == null || posInfo.sdkAdPlatFormType == null || !isPlatformConfigured(posInfo.sdkAdPlatFormType)) {
				notifyError(posInfo, 0, "广告id or type信息不全", callback);
				return;
			}
			switch (posInfo.sdkAdPlatFormType) {
			case GDT_AD:
				// onAdReady fires synchronously below, right after loadAD() and show(), so it can
				// arrive before onADReceive or onNoAD.
				UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activity, posInfo.getPosId(), new UnifiedInterstitialADListener() {
					@Override
					public void onADReceive() {
						if (callback != null) {
							callback.onAdLoaded();
						}
					}

					@Override
					public void onVideoCached() {

					}

					@Override
					public void onNoAD(AdError adError) {
						notifyError(posInfo, adError == null ? 0 : adError.getErrorCode(), adError == null ? "广告无填充" : adError.getErrorMsg(), callback);
					}

					@Override
					public void onADOpened() {

					}

					@Override
					public void onADExposure() {
						if (callback != null) {
							callback.onAdShow();
						}
					}

					@Override
					public void onADClicked() {
						if (callback != null) {
							callback.onAdClicked();
						}
					}

					@Override
					public void onADLeftApplication() {

					}

					@Override
					public void onADClosed() {
						if (callback != null) {
							callback.onAdClose();
						}
					}
				});
				// 设置视频播放策略：自动播放时静音
				com.qq.e.ads.cfg.VideoOption.Builder options = new com.qq.e.ads.cfg.VideoOption.Builder()
						.setAutoPlayPolicy(0);
				iad.setVideoOption(options.setAutoPlayMuted(true).build());
				iad.setVideoPlayPolicy(1);
				iad.loadAD();
				iad.show();
				if (callback != null) {
					callback.onAdReady(iad);
				}
				break;
			// Width 0 makes createAdSlot use the full display width. The null group means only
			// events are reported and no view is placed.
			case TOUTIAO_AD: //加载穿山甲广告
				TTAdManager ttAdManager = TTAdSdk.getAdManager();
				if (ttAdManager != null) {
					//创建TTAdNative对象
					TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
					//请求模板插屏广告
					mTTAdNative.loadInteractionExpressAd(createAdSlot(activity, posInfo, 0),
							createNativeExpressListener(posInfo, activity, null, callback));
				}
				break;
			case SOGOU_AD:
				//搜狗广告需要配置模板
				if (posInfo.template == null || posInfo.template.length <= 0) {
					notifyError(posInfo, 0, "广告配置template不存在", callback);
					return;
				}
				createAdClient(activity, posInfo).with(activity)
						.setVideoOption(createVideoOption())
						.fetchSGInsertAd(new SGAdNative.SGInsertAdListener() {
							public void onError(SGAdError error) {
								notifyError(posInfo, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "获取广告失败", callback);
							}

							// The insert ad displays itself through showSGInsertView, and only
							// after its interaction listener is set.
							public void onSGInsertLoad(SGInsertAd sgInsertAd) {
								if (sgInsertAd == null) {
									notifyError(posInfo, 0, "广告填充view不存在", callback);
									return;
								}
								sgInsertAd.setSGInsertInteractionListener(new SGInsertAd.AdInteractionListener() {
									public void onAdShow() {
										if (callback != null) {
											callback.onAdShow();
										}
									}

									public void onAdError(SGAdError error) {
										notifyError(posInfo, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "获取广告失败", callback);
									}

									public void onAdClick() {
										if (callback != null) {
											callback.onAdClicked();
										}
									}

									public void onAdClose() {
										if (callback != null) {
											callback.onAdClose();
										}
									}

									public void onAdClickDownLoad() {

									}
								});
								sgInsertAd.showSGInsertView();
								if (callback != null) {
									callback.onAdReady(sgInsertAd);
								}
							}
						});
				break;
			// KUAISHOU_AD passes the config check but is then rejected here, since this class has
			// no interstitial load for it.
			case KUAISHOU_AD:
				//快手不支持插屏广告
				notifyError(posInfo, 0, "没有快手interstitial广告", callback);
				break;
			default:
				notifyError(posInfo, 0, "没有符合要求的广告类型", callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError(posInfo, 0, "广告加载异常" + e.getMessage(), callback);
		}
	}

	/**
	 * Accepts any object a load method passed to onAdReady and calls destroy on it when its type
	 * matches a case. Null, KsFeedAd and any other type are ignored, and exceptions thrown by
	 * destroy are only printed.
	 */
	public static void destroyAd(Object obj) {
		if (obj != null) {
			try {
				if (obj instanceof UnifiedInterstitialAD) {// 广点通 插屏广告
					((UnifiedInterstitialAD)obj).destroy();
				} else if (obj instanceof UnifiedBannerView) {// 广点通 banner
					((UnifiedBannerView)obj).destroy();
				} else if (obj instanceof NativeExpressADView) {// 广点通 信息流广告
					((NativeExpressADView)obj).destroy();
				} else if (obj instanceof TTNativeExpressAd) {// 头条广告 banner 插屏 信息流
					((TTNativeExpressAd)obj).destroy();
				} else if (obj instanceof SGFeedAd) {// 搜狗广告 信息流
					((SGFeedAd)obj).destroy();
				} else if (obj instanceof SGInsertAd) {// 搜狗广告 插屏
					((SGInsertAd)obj).destroy();
				} else if (obj instanceof SGBannerAd) {// 搜狗广告 banner
					((SGBannerAd)obj).destroy();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 对应广告平台是否已配置
	private static boolean isPlatformConfigured(NewsAdvertItem.AdvertPlatFormType platFormType) {
		// Each platform is gated on its app id from the SDK config (Sogou takes its id per
		// position). A platform without a case returns false. Callers rule out a null type first,
		// because a switch on null throws.
		boolean isConfigured = false;
		// The shared config is read on each call, so a change to AppState.adPlatFormInfo applies
		// from the next load on.
		AdvertPlatFormInfo platForm = AppState.adPlatFormInfo;
		switch (platFormType) {
		case GDT_AD:
			isConfigured = platForm != null && !TextUtils.isEmpty(platForm.gdtAppId);
			break;
		case TOUTIAO_AD:
			isConfigured = platForm != null && !TextUtils.isEmpty(platForm.touTiaoAppId);
			break;
		case KUAISHOU_AD:
			isConfigured = platForm != null && !TextUtils.isEmpty(platForm.kuaiShouAppId);
			break;
		case SOGOU_AD:
			isConfigured = platForm != null;
			break;
		}
		return isConfigured;
	}

	/**
	 * Package-private so that the Toutiao listeners report through the same path. The id string is
	 * the position id, two spaces, then the platform type. A null posInfo gives an empty string,
	 * and a null callback drops the error.
	 */
	static void notifyError(final NewsAdvertItem.AdvertPosInfo posInfo, final int errCode, final String errInfo, AdvertCallback callback) {
		if (callback != null) {
			callback.onAdError(posInfo != null ? posInfo.getPosId() + "  " + posInfo.sdkAdPlatFormType : "", errCode, errInfo);
		}
	}

	/**
	 * 加载banner广告
	 */
	public static void loadBannerAd(final NewsAdvertItem.AdvertPosInfo posInfo, final Activity activity, final ViewGroup group, final AdvertCallback callback) {
		try {
			if (posInfo == null || posInfo.sdkAdPlatFormType == null || !isPlatformConfigured(posInfo.sdkAdPlatFormType)) {
				notifyError(posInfo, 0, "广告id or type信息不全", callback);
				return;
			}
			// Any earlier ad is cleared and the container is shown before the platform is chosen.
			// This happens even for KUAISHOU_AD, which then only reports an error.
			group.removeAllViews();
			group.setVisibility(View.VISIBLE);
			switch (posInfo.sdkAdPlatFormType) {
			case GDT_AD:
				// banner条幅广告
				UnifiedBannerView banner = new UnifiedBannerView(activity, posInfo.getPosId(), new UnifiedBannerADListener() {
					@Override
					public void onNoAD(AdError adError) {
						notifyError(posInfo, adError == null ? 0 : adError.getErrorCode(), adError == null ? "广告无填充" : adError.getErrorMsg(), callback);
					}

					@Override
					public void onADReceive() {
						if (callback != null) {
							callback.onAdLoaded();
						}
					}

					@Override
					public void onADExposure() {
						if (callback != null) {
							callback.onAdShow();
						}
					}

					@Override
					public void onADClosed() {
						if (callback != null) {
							callback.onAdClose();
						}
					}

					@Override
					public void onADClicked() {
						if (callback != null) {
							callback.onAdClicked();
						}
					}

					@Override
					public void onADLeftApplication() {

					}

					@Override
					public void onADOpenOverlay() {

					}

					@Override
					public void onADCloseOverlay() {

					}
				});
				group.removeAllViews();
				group.addView(banner);
				banner.setRefresh(0);  //banner广告设置刷新为0，内部不轮播刷新广告
				banner.loadAD();
				if (callback != null) {
					callback.onAdReady(banner);
				}
				break;
			// Width 0 makes createAdSlot use the full display width. The view joins group only
			// when rendering succeeds.
			case TOUTIAO_AD: //加载穿山甲广告
				TTAdManager ttAdManager = TTAdSdk.getAdManager();
				if (ttAdManager != null) {
					//创建TTAdNative对象
					TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
					//请求模板banner广告
					mTTAdNative.loadBannerExpressAd(createAdSlot(activity, posInfo, 0),
							createNativeExpressListener(posInfo, activity, group, callback));
				}
				break;
			case SOGOU_AD:
				//搜狗广告需要配置模板
				if (posInfo.template == null || posInfo.template.length <= 0) {
					notifyError(posInfo, 0, "广告配置template不存在", callback);
					return;
				}
				createAdClient(activity, posInfo).with(activity)
						.setVideoOption(createVideoOption())
						.fetchSGBannerAd(new SGAdNative.SGBannerAdListener() {
							public void onError(SGAdError error) {
								notifyError(posInfo, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "获取广告失败", callback);
							}

							public void onSGBannerLoad(SGBannerAd sgBannerAd) {
								if (sgBannerAd == null) {
									notifyError(posInfo, 0, "广告填充view不存在", callback);
									return;
								}

								sgBannerAd.setSGBannerInteractionListener(new SGBannerAd.AdInteractionListener() {
									public void onAdShow() {
										if (callback != null) {
											callback.onAdShow();
										}
									}

									public void onAdError(SGAdError error) {
										notifyError(posInfo, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "获取广告失败", callback);
									}

									public void onAdClick() {
										if (callback != null) {
											callback.onAdClicked();
										}
									}

									public void onAdClose() {
										if (callback != null) {
											callback.onAdClose();
										}
									}

									public void onAdClickDownLoad() {

									}
								});
								// Sets the container height to the px_200 dimension before adding
								// the banner. This needs group to already have layout params,
								// since the value is written into them.
								int padding = (int) activity.getResources().getDimension(R.dimen.px_200);
								group.getLayoutParams().height = padding;
								group.removeAllViews();
								group.addView(sgBannerAd.getSGBannerView());
								if (callback != null) {
									callback.onAdReady(sgBannerAd);
								}
							}
						});
				break;
			// KUAISHOU_AD has no banner load here and is reported as an error after passing the
			// config check.
			case KUAISHOU_AD:
				//快手不支持banner广告
				notifyError(posInfo, 0, "没有快手banner广告", callback);
				break;
			default:
				notifyError(posInfo, 0, "没有符合要求的广告类型", callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError(posInfo, 0, "广告加载异常" + e.getMessage(), callback);
		}
	}
}
