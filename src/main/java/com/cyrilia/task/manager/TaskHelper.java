/*
 * Gathers the task module's shared helpers behind a lazily created singleton. Request parameters
 * are signed from the stored user and the current time. Config values are read from the cached
 * config that fetchConfigList refreshes. Most server calls send a TaskHelperRequest and turn the
 * JsonResponseHandler callbacks into a listener call, answering on success, server failure and
 * network error alike. Some calls chain: onUploadProgress feeds onCardResult's vouchers into a
 * result dialog. The only per-instance state is the cached DIN typeface.
 */
package com.cyrilia.task.manager;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.callback.CplCardTicketListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringListLoadListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.callback.TaskListListener;
import com.cyrilia.task.callback.TicketCardListener;
import com.cyrilia.task.callback.TicketListListener;
import com.cyrilia.task.entity.BaseEntity;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.ConfigList;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskCplCardTicketEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.everydayhongbao.callback.CommenCSJToastListener;
import com.cyrilia.task.everydayhongbao.callback.EveryDayHongBaoListener;
import com.cyrilia.task.everydayhongbao.request.CommenCSJToastRequest;
import com.cyrilia.task.everydayhongbao.request.REverydayHongBaoRequest;
import com.cyrilia.task.everydayhongbao.result.CommenCSJToastResult;
import com.cyrilia.task.everydayhongbao.result.EverydayHongBaoResult;
import com.cyrilia.task.http.AnRequestBase;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetConfigRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ConfigResult;
import com.cyrilia.task.http.result.TaskCplListResult;
import com.cyrilia.task.util.FileUtil2;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.UserBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The task module's helper: signed request parameters, the cached server config, package checks,
 * text styling, and the server calls the task screens share (task checks, cards and vouchers,
 * finished steps, the daily red packet).
 */
public class TaskHelper {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static TaskHelper instance;
    /**
     * Loaded by the first successful applyDinTypeface call and reused afterwards.
     */
    private Typeface dinTypeface;

    private TaskHelper() {
    }

    public static TaskHelper getInstance() {
        if (instance == null) {
            synchronized (TaskHelper.class) {
                // Checked again inside the lock, so two threads racing past the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new TaskHelper();
                }
            }
        }
        return instance;
    }

    /** Loading-more row (viewType 2) of BaseListAdapter. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseEntity> T createLoadingMoreEntity() {
        // Always a plain BaseEntity, whatever T is. The cast is unchecked because of erasure, so a
        // caller that binds T to a subclass gets a ClassCastException where it uses the value as
        // that subclass.
        BaseEntity e = new BaseEntity();
        e.viewType = 2;
        return (T) e;
    }

    /** No-more row (viewType 6) of BaseListAdapter. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseEntity> T createNoMoreEntity() {
        BaseEntity e = new BaseEntity();
        e.viewType = 6;
        return (T) e;
    }

    private static Context appContext() {
        return BaseApplication.getContext();
    }

    private static UserBean user() {
        Context c = appContext();
        // Null when no application context is available; otherwise whatever user the preferences
        // hold.
        return c == null ? null : PreferenceHelper.getInstance().getUser(c);
    }

    /**
     * The parameters every task request carries: who asks (userId, token: the user's login sign),
     * the ad type, a timestamp and sign = md5(action + userId + timestamp + token).
     */
    public Map<String, String> buildSignedParams(int adType, String action, String api, String accessToken) {
        // LinkedHashMap keeps insertion order, so the parameters come out in the order they are
        // put below.
        Map<String, String> map = new LinkedHashMap<>();
        UserBean u = user();
        // With no stored user, the request is signed as user "0".
        String userId = u == null ? "0" : String.valueOf(u.userId);
        // An explicit accessToken wins over the stored sign; with neither present the token is
        // empty.
        String token = !TextUtils.isEmpty(accessToken) ? accessToken : (u == null || u.sign == null ? "" : u.sign);
        // Whole seconds, not milliseconds.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        map.put("userId", userId);
        map.put("token", token);
        map.put("adType", String.valueOf(adType));
        map.put("from", api);
        map.put("timestamp", timestamp);
        // Only action, userId, timestamp and token enter the signature; adType and from do not.
        // For example, action "a", userId "42", timestamp "100" and token "t" sign the string
        // "a42100t".
        map.put("sign", md5(action + userId + timestamp + token));
        return map;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // The BigInteger is built with signum 1 so the digest reads as positive, and %032x
            // pads with zeros so a digest with leading zero bytes still gives 32 hex digits. Any
            // exception gives an empty string.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return "";
        }
    }

    /** The value of one key of the cached config (stored by every config fetch), "" if absent. */
    public String getConfigValue(String key) {
        // The config is read back from preferences on every call; nothing is kept in memory here.
        Context c = appContext();
        ConfigResult config = c == null ? null : PreferenceHelper.getInstance().getAccountConfig(c);
        if (config != null && config.data != null) {
            for (ConfigList item : config.data) {
                // A linear scan where the first matching item wins, so a duplicate key later in
                // the list is never read. A matching item with a null value gives "".
                if (key.equals(item.contentKey)) {
                    return item.contentValue == null ? "" : item.contentValue;
                }
            }
        }
        return "";
    }

    /** Fetches the config, caches it and hands back one value per key, in key order. */
    public void fetchConfigList(Activity activity, final String[] keys, final StringListLoadListener listener) {
        AsyncHttpHelper.executeRequest(new RGetConfigRequest(), new JsonResponseHandler(activity, ConfigResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                ConfigResult config = (ConfigResult) result;
                if (config != null && config.isSuccess() && config.data != null) {
                    // Cached before the values are read, so getConfigValue below already sees this
                    // reply.
                    PreferenceHelper.getInstance().putAccountConfig(activity, config);
                    List<String> values = new ArrayList<>();
                    // The values line up with the keys: keys {"a", "b"} give [value of a, value of
                    // b], with "" for an absent key.
                    for (String key : keys) {
                        values.add(getConfigValue(key));
                    }
                    if (listener != null) {
                        listener.onSuccess(values);
                    }
                } else if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onRequestError() {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    public float getTodayPrize() {
        try {
            // An absent or non-numeric value gives 0: "1.5" gives 1.5f, while "" throws and falls
            // back to 0f.
            return Float.parseFloat(getConfigValue("todayTaskPrize"));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public String getHelpFaqUrl() {
        return getConfigValue("helpFaqUrl");
    }

    public String getHuDongAdText() {
        return getConfigValue("huDongAdText");
    }

    public String getWxPublicUrl() {
        return getConfigValue("wxPublicUrl");
    }

    /** Adds the user's id and token to a page URL, as the server's H5 pages expect. */
    public String appendQueryParams(int adType, String url) {
        if (url == null) {
            return null;
        }
        Map<String, String> p = buildSignedParams(adType, "h5", "h5", "");
        // Only userId and token from the signed parameters are appended. For example, "page"
        // becomes "page?userId=42&token=t", and "page?a=1" becomes "page?a=1&userId=42&token=t".
        return url + (url.contains("?") ? "&" : "?") + "userId=" + p.get("userId") + "&token=" + p.get("token");
    }

    // ---- packages

    public boolean isPackageInstalled(Context context, String pkg) {
        // A null or empty package name answers false without asking the package manager.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            // Flags 0: only existence is checked, and NameNotFoundException means the package is
            // not installed.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * True when the installed package declares the task's channel: its application meta-data
     * under channelKey equals channel. A task with no channel key matches any install.
     */
    public boolean isChannelMatch(Activity activity, String pkg, String channelClassName, String channelKey, String channel) {
        if (TextUtils.isEmpty(channelKey)) {
            // With no channel key, only installation is checked.
            return isPackageInstalled(activity, pkg);
        }
        try {
            // GET_META_DATA is needed; without it metaData would be left empty.
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(channelKey);
            // The values are compared as strings, so an integer meta value 5 matches channel "5";
            // a package without that meta key never matches.
            return value != null && String.valueOf(value).equals(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void launchPackage(Activity activity, String pkg) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        // A package without a launchable activity is silently ignored.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public void installApk(Activity activity, String apkPath) {
        // A missing APK path silently does nothing.
        if (!FileUtil2.exists(apkPath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUriProvider.getUriForFile(activity, FileUtil2.getFile(apkPath)),
                "application/vnd.android.package-archive");
        // NEW_TASK lets the installer open in its own task, and the read grant lets it open a
        // content URI from FileUriProvider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public void uninstallPackage(Activity activity, String pkg) {
        // This only opens the system uninstall prompt; the user still has to confirm it.
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
    }

    /** Copies the search word and opens the store app (ASO tasks). */
    public void openMarket(Activity activity, String marketPkg, String copyContent) {
        if (!TextUtils.isEmpty(copyContent)) {
            // The word is copied first, so the user can paste it into the store's search even when
            // the store is opened directly.
            ScreenUtil.copyToClipboard(copyContent, activity);
        }
        Intent intent = TextUtils.isEmpty(marketPkg) ? null : activity.getPackageManager().getLaunchIntentForPackage(marketPkg);
        if (intent == null) {
            // Fallback when no store package is given or launchable: a market search for the
            // copied word, encoded with Uri.encode, so "a b" becomes "a%20b".
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(copyContent == null ? "" : copyContent)));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void launchMiniProgram(Activity activity, String appId, String userName, String path) {
        // A new API object is created for each launch, with the given appId.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * The package of the app in front, from the last hour of usage events ("" without access). An
     * app played in front sends no new events, so its move to the foreground may be minutes old.
     */
    public String getTopAppPackage(String activityName, Context context) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // The window is the last hour, 60 × 60 × 1000 = 3,600,000 ms before now.
        UsageEvents events = usm.queryEvents(now - 60 * 60 * 1000, now);
        String top = "";
        // One Event object is reused and overwritten by each getNextEvent call.
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Events arrive in time order, so the last foreground move wins: if A then B came
                // to the front, B is returned.
                top = event.getPackageName();
            }
        }
        return top;
    }

    /** The text of a QR code in the bitmap, or null. */
    public String decodeQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One int per pixel, so a 1000 × 1000 bitmap takes 1,000,000 ints.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // MultiFormatReader tries every format it supports, so the text of another barcode
            // type is also returned. Any decode failure returns null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    // ---- views

    /** The DIN number font (assets/din_alternate_bold.ttf); the view keeps its font when there is none. */
    public void applyDinTypeface(Context context, TextView textView) {
        if (dinTypeface == null) {
            try {
                dinTypeface = Typeface.createFromAsset(context.getAssets(), "din_alternate_bold.ttf");
            } catch (RuntimeException e) {
                return;
            }
        }
        textView.setTypeface(dinTypeface);
    }

    public void applyBoldView(TextView textView) {
        // Unlike setFakeBoldFlag, this does not invalidate, so an already drawn view shows bold
        // only on its next redraw.
        textView.getPaint().setFakeBoldText(true);
    }

    public void setFakeBoldFlag(TextView textView, boolean bold) {
        textView.getPaint().setFakeBoldText(bold);
        textView.invalidate();
    }

    public void applyStrikeThrough(TextView textView) {
        // ORs in the flag, keeping the paint's other flags.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void applyUnderlineAntiAlias(TextView textView) {
        // Replaces all paint flags with exactly these two, dropping any others, such as
        // strike-through.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /** Loads url into the view at the given width, with the height of the image's aspect ratio. */
    public void loadImageWithRatio(Activity activity, final ImageView view, final int width, String url) {
        // Only a Fresco SimpleDraweeView with a non-empty URL is loaded; anything else is left
        // alone.
        if (!(view instanceof SimpleDraweeView) || TextUtils.isEmpty(url)) {
            return;
        }
        ((SimpleDraweeView) view).setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, android.graphics.drawable.Animatable anim) {
                        if (info != null && info.getWidth() > 0) {
                            // The zero-width guard avoids a division by zero. Integer arithmetic
                            // truncates: width 300 with a 600 × 400 image gives height 300 × 400 /
                            // 600 = 200.
                            ScreenUtil.setViewSize(activity, view, width, width * info.getHeight() / info.getWidth());
                        }
                    }
                }).build());
    }

    public void slideInView(View view, Interpolator interpolator) {
        // Returns the view to its laid-out position.
        view.animate().translationY(0).setInterpolator(interpolator).start();
    }

    public void slideOutView(View view, Interpolator interpolator) {
        // Moves the view down by its own height; a view not yet measured has height 0 and does not
        // move.
        view.animate().translationY(view.getHeight()).setInterpolator(interpolator).start();
    }

    public void slideInViewPair(View view, View second, Interpolator interpolator) {
        slideInView(view, interpolator);
        slideInView(second, interpolator);
    }

    public void slideOutViewPair(View view, View second, Interpolator interpolator) {
        slideOutView(view, interpolator);
        slideOutView(second, interpolator);
    }

    // ---- server calls shared by the task screens

    /** A task API request of this helper: action plus name/value pairs. */
    public static class TaskHelperRequest extends AnRequestBase {
        private static final long serialVersionUID = 1L;

        public TaskHelperRequest(String action, Object... nameValues) {
            // A normal request to action with no extra setup; only the pairs below are added as
            // parameters.
            super(TYPE_NORMAL, 0, action, "");
            // Arguments are read as name/value pairs: ("a", 1, "b") sends only a=1, because the
            // trailing name has no value. Each value goes through String.valueOf, so null becomes
            // "null".
            for (int i = 0; i + 1 < nameValues.length; i += 2) {
                mRequestParams.add(String.valueOf(nameValues[i]), String.valueOf(nameValues[i + 1]));
            }
        }
    }

    /**
     * This and the result classes below are the classes handed to JsonResponseHandler for each
     * call, giving data its type.
     */
    public static class CpaFinishResult extends BaseResult {
        public List<TaskCpaFinishEntity> data;
    }

    public static class TicketListResult extends BaseResult {
        public List<TicketEntity> data;
    }

    /** Vouchers won by a step, whether they can be exchanged now, and tomorrow's card. */
    public static class StepCardEntity extends BaseEntity {
        public List<TicketEntity> vouchers;
        public boolean canExchange;
        public CardTomorrowEntity tomorrow;
    }

    public static class StepCardResult extends BaseResult {
        public StepCardEntity data;
    }

    public static class CplCardResult extends BaseResult {
        public TaskCplCardTicketEntity data;
    }

    public static class FloatResult extends BaseResult {
        public float data;
    }

    public static class BooleanResult extends BaseResult {
        public boolean data;
    }

    /** Anti-cheat report before a cash-out: onCancel goes on, onError(msg) stops. */
    public void uploadDeviceInfo(Activity activity, String touchDownX, int touchX, float sensorX, float sensorY,
                                 float sensorZ, final StringResultListener listener) {
        // Numbers are sent as their String.valueOf text, for example sensorX 0.5f is sent as
        // "0.5".
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("device/report", "touchDownX", touchDownX, "touchX", touchX,
                "sensorX", sensorX, "sensorY", sensorY, "sensorZ", sensorZ), goOnHandler(activity, listener));
    }

    /**
     * Shared by the go-on/stop calls: only a successful reply calls onCancel. A failed reply
     * passes its message to onError, while a null reply or a network error passes "". With no
     * listener nothing is called.
     */
    private JsonResponseHandler goOnHandler(Activity activity, final StringResultListener listener) {
        return new JsonResponseHandler(activity, BaseResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                if (listener == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    listener.onCancel();
                } else {
                    listener.onError(result == null ? "" : result.msg);
                }
            }

            @Override
            public void onRequestError() {
                if (listener != null) {
                    listener.onError("");
                }
            }
        };
    }

    /** Server check of a received task before the screen goes on: onCancel goes on, onError(msg) stops. */
    public void checkTaskState(Activity activity, int taskId, boolean showLoading, StringResultListener listener) {
        // The task id is sent as adId.
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("aid/check", "adId", taskId), goOnHandler(activity, listener));
    }

    /**
     * This method and the four after it send exactly checkTaskState's request and use its
     * callbacks.
     */
    public void fetchTaskDetail(Activity activity, int taskId, boolean showLoading, StringResultListener listener) {
        checkTaskState(activity, taskId, showLoading, listener);
    }

    public void refreshCpaState(Activity activity, int taskId, boolean showLoading, StringResultListener listener) {
        checkTaskState(activity, taskId, showLoading, listener);
    }

    public void refreshCpaTask(Activity activity, int taskId, boolean showLoading, StringResultListener listener) {
        checkTaskState(activity, taskId, showLoading, listener);
    }

    public void refreshTaskList(Activity activity, int taskId, boolean showLoading, StringResultListener listener) {
        checkTaskState(activity, taskId, showLoading, listener);
    }

    public void requestTaskReward(Activity activity, int taskId, boolean showLoading, StringResultListener listener) {
        checkTaskState(activity, taskId, showLoading, listener);
    }

    public void fetchCpaFinishTasks(Activity activity, CpaFinishListener listener) {
        // adId 0 and aimType 0 ask for all of today's finished steps.
        fetchCpaFinishTasks(activity, listener, 0, 0);
    }

    /** Steps the user finished today (of one task when adId is set). */
    public void fetchCpaFinishTasks(Activity activity, final CpaFinishListener listener, int adId, int aimType) {
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("aid/cpa/finishToday", "adId", adId, "aimType", aimType),
                new JsonResponseHandler(activity, CpaFinishResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        CpaFinishResult r = (CpaFinishResult) result;
                        if (r != null && r.isSuccess()) {
                            // The listener must not be null; it is called without a check.
                            listener.onCpaFinishResult(true, r.data);
                        } else {
                            listener.onCpaFinishResult(false, null);
                        }
                        // then the caller goes on (the mixed task shows its step from here)
                        listener.onRetry();
                    }

                    @Override
                    public void onRequestError() {
                        // A network error skips onCpaFinishResult and calls only onRetry, so
                        // callers must be able to go on without a result.
                        listener.onRetry();
                    }
                });
    }

    /** Recommended follow-up CPL tasks for the reward dialogs; then the caller goes on (onRefresh shows the reward). */
    public void fetchCplTasks(Activity activity, final TaskListListener listener) {
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("aid/cpl/recommend"),
                new JsonResponseHandler(activity, TaskCplListResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        TaskCplListResult r = (TaskCplListResult) result;
                        // An empty list is reported through onEmpty, the same as a failure.
                        if (r != null && r.isSuccess() && r.data != null && r.data.size() > 0) {
                            listener.onTaskListResult(r.data);
                        } else {
                            listener.onEmpty();
                        }
                        listener.onRefresh();
                    }

                    @Override
                    public void onRequestError() {
                        // On network error the same two calls are made as for an empty reply, so
                        // the reward is still shown.
                        listener.onEmpty();
                        listener.onRefresh();
                    }
                });
    }

    /** Today's vouchers. */
    public void fetchTodayCards(Activity activity, final TicketListListener listener) {
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("voucher/today"),
                new JsonResponseHandler(activity, TicketListResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        TicketListResult r = (TicketListResult) result;
                        // The data is passed even when the success flag is false, as long as a
                        // reply came back.
                        listener.onTicketListResult(r != null && r.isSuccess(), r == null ? null : r.data);
                    }

                    @Override
                    public void onRequestError() {
                        listener.onTicketListResult(false, null);
                    }
                });
    }

    /**
     * The user's standing (true: not one of ours / from another channel): onStateChanged(flag),
     * then onShow() to go on; onDismiss() when the check fails.
     */
    public void notifyNoData(Activity activity, final LoadingStateListener listener) {
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("user/state"),
                new JsonResponseHandler(activity, BooleanResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        BooleanResult r = (BooleanResult) result;
                        if (r != null && r.isSuccess()) {
                            // The flag is reported before onShow, so the listener has it before it
                            // goes on.
                            listener.onStateChanged(r.data);
                            listener.onShow();
                        } else {
                            // A failed reply and a network error both end with onDismiss, and
                            // onStateChanged is not called.
                            listener.onDismiss();
                        }
                    }

                    @Override
                    public void onRequestError() {
                        listener.onDismiss();
                    }
                });
    }

    /** Vouchers a step has won, with tomorrow's card. */
    public void onCardResult(Activity activity, int stepId, final TicketCardListener listener) {
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("voucher/step", "stepId", stepId),
                new JsonResponseHandler(activity, StepCardResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        StepCardResult r = (StepCardResult) result;
                        if (r != null && r.isSuccess() && r.data != null) {
                            listener.onTicketCardResult(true, r.data.vouchers, r.data.canExchange, r.data.tomorrow);
                        } else {
                            // All failures give the same empty answer: false, no vouchers, no
                            // exchange, no card.
                            listener.onTicketCardResult(false, null, false, null);
                        }
                    }

                    @Override
                    public void onRequestError() {
                        listener.onTicketCardResult(false, null, false, null);
                    }
                });
    }

    public void onCardFailed(Activity activity, int stepId, TicketCardListener listener) {
        // Sends the same request as onCardResult and reports through the same listener.
        onCardResult(activity, stepId, listener);
    }

    /** The CPL income cards (fixed ones by step and gold ones). */
    public void onStepFailed(Activity activity, int adId, final CplCardTicketListener listener) {
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("voucher/cpl", "adId", adId),
                new JsonResponseHandler(activity, CplCardResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        CplCardResult r = (CplCardResult) result;
                        // The data is passed even when the success flag is false, as long as a
                        // reply came back.
                        listener.onCardTicketResult(r != null && r.isSuccess(), r == null ? null : r.data);
                    }

                    @Override
                    public void onRequestError() {
                        listener.onCardTicketResult(false, null);
                    }
                });
    }

    /** Extra card money the user's cards add to a step of this type. */
    public void resetProgress(Activity activity, int stepType, final ProgressListener listener) {
        AsyncHttpHelper.executeRequest(new TaskHelperRequest("voucher/cardMoney", "stepType", stepType),
                new JsonResponseHandler(activity, FloatResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        FloatResult r = (FloatResult) result;
                        // The amount is 0 when no reply came back.
                        listener.onProgressUpdate(r != null && r.isSuccess(), r == null ? 0f : r.data);
                    }

                    @Override
                    public void onRequestError() {
                        listener.onProgressUpdate(false, 0f);
                    }
                });
    }

    /**
     * After a step is paid: fetches the step's vouchers and opens the result dialog (type 4 ASO,
     * 2 CPL, otherwise CPA/photo).
     */
    public void onUploadProgress(final Activity activity, final int type, int stepId, final float reward,
                                 final List<TaskUploadStepEntity> steps, final int stepIndex) {
        onCardResult(activity, stepId, new TicketCardListener() {
            @Override
            public void onTicketCardResult(boolean ok, List<TicketEntity> tickets, boolean canExchange, CardTomorrowEntity card) {
                // The ok flag is not read, so the dialog opens even after a failed fetch, with
                // null vouchers and no card money.
                List<TicketEntity> extra = card == null ? null : card.adVouchers;
                float cardMoney = card == null ? 0f : card.num;
                // 1 when the task has more than one step, otherwise 0.
                int multi = steps != null && steps.size() > 1 ? 1 : 0;
                TaskNavigatorImpl nav = TaskNavigatorImpl.getInstance();
                // Type 4 also gets the step list and index; the other two types get the card money
                // instead.
                if (type == 4) {
                    nav.openASoDialog(activity, steps, stepIndex, reward, tickets, multi, extra);
                } else if (type == 2) {
                    nav.openCplCardDialog(activity, reward, cardMoney, tickets, multi, extra);
                } else {
                    nav.openCpaPhotoDialog(activity, reward, cardMoney, tickets, multi, extra);
                }
            }
        });
    }

    /** redPackage/list: the daily red packet page; onResult(data or null, the result). */
    public void fetchEverydayRedPacket(Activity activity, final EveryDayHongBaoListener listener, boolean showLoading) {
        AsyncHttpHelper.executeRequest(new REverydayHongBaoRequest(), new JsonResponseHandler(activity, EverydayHongBaoResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                EverydayHongBaoResult r = (EverydayHongBaoResult) result;
                // Data is passed only on success, but the reply itself is always passed on, so the
                // caller can still read its message.
                listener.onResult(r != null && r.isSuccess() ? r.data : null, r);
            }

            @Override
            public void onRequestError() {
                listener.onResult(null, null);
            }
        });
    }

    /** redPackage/watchVideoTips: the video tips, cached for the reward callbacks. */
    public void fetchRedPacketToast(final Activity activity, int type, int number, final CommenCSJToastListener listener) {
        AsyncHttpHelper.executeRequest(new CommenCSJToastRequest(type, number), new JsonResponseHandler(activity, CommenCSJToastResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                CommenCSJToastResult r = (CommenCSJToastResult) result;
                if (r != null && r.isSuccess() && r.data != null) {
                    // Cached before the listener runs, so the reward callbacks can read it from
                    // preferences.
                    PreferenceHelper.getInstance().putCsjToastConfig(activity, r.data);
                    listener.onResult(r.data, true);
                } else {
                    listener.onResult(null, false);
                }
            }

            @Override
            public void onRequestError() {
                listener.onResult(null, false);
            }
        });
    }
}
