/*
 * Routes a share by type code: 0 defers to DialogShareActivity, 1 and 2 send to WeChat, 5 copies
 * the link, 6 saves the image to the album, and any other code fails. Image paths download
 * content.fileUrl on a background thread and continue on the main thread through the Handler.
 * setShareContent must come before share for every type but 0, and release drops pending work once
 * the activity is gone.
 */
package com.cyrilia.task.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.cyrilia.task.invite.DialogShareActivity;
import com.cyrilia.task.listener.TaskStatusListener;
import com.landario.common_dealer.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shares a ShareContentEntity. Type codes are DialogShareActivity's: 1 WeChat friend, 2 WeChat
 * Moments, 3 QQ, 5 copy link, 6 save to album, 7 Weibo; 0 opens DialogShareActivity, whose answer
 * comes back to the activity's onActivityResult under REQUEST_CODE. Reports through the
 * TaskStatusListener: onStart, then onSuccess or onError, then onEnd.
 */
public class ShareHelper {
    public static final int REQUEST_CODE = 16450;

    private Activity activity;
    private final int from;
    private TaskStatusListener listener;
    private ShareContentEntity content;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ShareHelper(Activity activity, int from, TaskStatusListener listener) {
        this.activity = activity;
        this.from = from;
        this.listener = listener;
    }

    public void setShareContent(ShareContentEntity content) {
        this.content = content;
    }

    /** flag 1 is the hidden mode DialogShareActivity reports; it shares the same way. */
    public void share(int type, int flag) {
        // After release the activity is null, so share returns silently without calling the
        // listener.
        if (activity == null) {
            return;
        }
        // Returns before the content check and onStart, so the listener hears nothing for type 0.
        if (type == 0) {
            activity.startActivityForResult(new Intent(activity, DialogShareActivity.class), REQUEST_CODE);
            return;
        }
        // Missing content reports onError and onEnd without a preceding onStart.
        if (content == null) {
            fail("没有可分享的内容");
            return;
        }
        listener.onStart();
        switch (type) {
            case 1:
            case 2:
                // Type 1 goes to a chat session and type 2 to the timeline.
                shareWx(type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                break;
            case 5:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("share", content.url));
                done("copy", "链接已复制");
                break;
            case 6:
                saveToAlbum();
                break;
            default:
                fail("暂不支持该分享方式");
                break;
        }
    }

    public void release() {
        // Drops posted callbacks, but a download thread still running can post afterwards;
        // loadImage's null-activity check then discards that result, and the listener never gets
        // onEnd for it.
        handler.removeCallbacksAndMessages(null);
        activity = null;
    }

    private void shareWx(int scene) {
        if (BaseApplication.mWxApi == null || !BaseApplication.mWxApi.isWXAppInstalled()) {
            fail("请先安装微信");
            return;
        }
        // shareType 1 sends the downloaded poster as an image; any other value sends a webpage
        // built from content's url, title and text.
        if (content.shareType == 1) {
            loadImage(bytes -> {
                Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bmp));
                sendWx(msg, scene);
            });
        } else {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = content.url;
            WXMediaMessage msg = new WXMediaMessage(page);
            msg.title = content.title;
            msg.description = content.text;
            sendWx(msg, scene);
        }
    }

    private void sendWx(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // from plus the current time gives each request a distinct transaction tag, such as
        // share3_ followed by the millis when from is 3.
        req.transaction = "share" + from + "_" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // done is reported as soon as sendReq returns true, before the user has finished anything
        // inside WeChat.
        if (BaseApplication.mWxApi.sendReq(req)) {
            done("wx", "");
        } else {
            fail("分享失败");
        }
    }

    private void saveToAlbum() {
        loadImage(bytes -> {
            try {
                Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bmp,
                        "share_" + System.currentTimeMillis(), null);
                // insertImage answers null on failure; throwing sends that case to the same catch
                // and message as a decode or insert exception.
                if (saved == null) {
                    throw new IllegalStateException();
                }
                done("album", "已保存到相册");
            } catch (Exception e) {
                fail("保存失败");
            }
        });
    }

    private interface BytesCallback {
        void onBytes(byte[] bytes);
    }

    /** Fetches content.fileUrl off the main thread and answers on it. */
    private void loadImage(BytesCallback callback) {
        // Read on the calling thread before the worker starts, so a later setShareContent can't
        // change which image this load fetches.
        String fileUrl = content.fileUrl;
        new Thread(() -> {
            byte[] bytes = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(fileUrl).openConnection();
                // Connect and read each wait at most 10 seconds, bounding how long the user waits.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    bytes = out.toByteArray();
                }
            } catch (Exception ignored) {
            }
            byte[] result = bytes;
            // Posting to the main looper keeps listener calls and the album or WeChat work on the
            // UI thread.
            handler.post(() -> {
                if (activity == null) {
                    return;
                }
                if (result == null || result.length == 0) {
                    fail("图片加载失败");
                } else {
                    callback.onBytes(result);
                }
            });
        }).start();
    }

    /**
     * done and fail are the only places that end a share, each following the outcome with onEnd.
     */
    private void done(String tag, String show) {
        listener.onSuccess(tag, show);
        listener.onEnd();
    }

    private void fail(String msg) {
        listener.onError(msg);
        listener.onEnd();
    }
}
