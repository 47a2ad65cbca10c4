/*
 * Adapts the raw callbacks of the async HTTP library into a simpler lifecycle that callers
 * override: onRequestStart when the request begins, onRequestSuccess with the parsed result,
 * onRequestError on a transport failure, and onRequestFinish after either outcome. On a successful
 * response it turns the body into a JSON object and parses it into the class given to the
 * constructor. It then screens a set of server status codes itself, showing toasts or dialogs or
 * navigating; for those codes onRequestSuccess is not called. Callers subclass it anonymously and
 * override only the hooks they need.
 */
package com.cyrilia.task.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.R;
import com.cyrilia.task.dialog.ButtonCallback;
import com.cyrilia.task.dialog.DialogButton;
import com.cyrilia.task.dialog.MessageDialog;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskCpaDetailResult;
import com.cyrilia.task.http.result.TaskCplAccountResult;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.landario.common_dealer.manager.GotoManager;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import cz.msebera.android.httpclient.Header;

public class JsonResponseHandler extends AsyncHttpResponseHandler {

    private ProgressListener progressListener;
    /**
     * Only onFailure reads this flag; the toasts for status codes in onSuccess ignore it.
     */
    private boolean showErrorToast = true;
    private Context context;
    /**
     * Holds the most recently parsed response, and is reset to null when parsing throws.
     */
    private BaseResult result;
    /**
     * Must be BaseResult or a subclass, because the parsed object is cast to BaseResult.
     */
    private Class<?> resultClass;

    public JsonResponseHandler(Context context, Class<?> resultClass) {
        this.resultClass = resultClass;
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        onRequestStart();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        if (progressListener != null) {
            progressListener.onProgress(bytesWritten, totalSize);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        // Any branch below that consumes the response clears this flag. It stays true for codes
        // not listed and when parsing fails, so onRequestSuccess can receive null.
        boolean success = true;
        String json = new String(responseBody);
        // A body that starts with neither a brace nor a parenthesis is wrapped in braces, e.g.
        // "code":0 becomes {"code":0}; an empty body becomes {}.
        if (!json.startsWith("{") && !json.startsWith("(")) {
            json = "{" + json + "}";
        }
        // A parenthesised body loses its first and last characters, so ({"code":0}) becomes
        // {"code":0}; this relies on the last character being the matching parenthesis.
        if (json.length() > 0 && json.startsWith("(")) {
            json = json.substring(1, json.length() - 1);
        }

        LogUtils.e("response:" + resultClass.getSimpleName(), "" + json);

        try {
            // A parse exception is logged and swallowed; the response then skips screening and is
            // still reported as a success.
            result = (BaseResult) JSON.parseObject(json, resultClass);
        } catch (Exception e) {
            LogUtils.e("数据解析异常" + resultClass.getSimpleName(), e.toString());
            result = null;
        }
        // Screening needs a context for toasts and dialogs; with a null context every code goes
        // straight to onRequestSuccess.
        if (result != null && context != null) {
            // Before the caller sees anything, this shows a toast, broadcasts a lost-account
            // intent and opens the login screen.
            if (result.code == 8003) {// 账号异常
                ToastUtil.shortShow(context, "连接已断开，请重新登录");
                context.sendBroadcast(new Intent("com.belnelin.ttqw.action_lose_account"));
                GotoManager.toLogin(context);
                success = false;
            } else if (result.code == 20004) {
                success = false;
            } else if (result.code == 20005) {
                success = false;
            } else if (result.code == 100001) {
                // Casts the context to Activity and builds the dialog only while that activity is
                // not finishing; the same check is made again just before show.
                if (!((Activity) context).isFinishing()) {
                    final MessageDialog dialog = new MessageDialog((Activity) context);
                    // The dialog shows the server message with a cancel button and a second button
                    // that dismisses it and opens phone binding.
                    dialog.setBodyText(result.msg)
                            .addButtons(new DialogButton(context.getString(R.string.cancel), new ButtonCallback() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                        }
                                    }),
                                    new DialogButton("立即去绑定", context.getResources().getColor(R.color.soft), new ButtonCallback() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                            GotoManager.toBindPhone(context);
                                        }
                                    }));
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                }
                success = false;
            } else if (result.code == 10023) {
                final MessageDialog dialog = new MessageDialog((Activity) context);
                dialog.setBodyText(result.msg)
                        .addButtons(new DialogButton(context.getString(R.string.cancel), new ButtonCallback() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                    }
                                }),
                                new DialogButton("立即去绑定", context.getResources().getColor(R.color.soft), new ButtonCallback() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                        GotoManager.toBindPhone(context);
                                    }
                                }));
                if (!((Activity) context).isFinishing()) {
                    dialog.show();
                }
                success = false;
            } else if (result.code == 10020) {
                final MessageDialog dialog = new MessageDialog((Activity) context);
                dialog.setBodyText(result.msg)
                        .addButtons(new DialogButton(context.getString(R.string.cancel), new ButtonCallback() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                    }
                                }),
                                new DialogButton("立即去绑定", context.getResources().getColor(R.color.soft), new ButtonCallback() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                        GotoManager.toBindPhone(context);
                                    }
                                }));
                if (!((Activity) context).isFinishing()) {
                    dialog.show();
                }
                success = false;
            } else if (result.code == 10001) {
                ToastUtil.shortShow(context, "内部错误，请联系客服");
                success = false;
            } else if (result.code == 203) {
                // 操作过快，请稍后再试
                if (resultClass.getName().equals(TaskCpaDetailResult.class.getName()) || resultClass.getName().equals(TaskCplAccountResult.class.getName())) {
                    ToastUtil.shortShow(context, "操作过快，请稍后再试");
                    success = false;
                }
            } else if (result.code == 80012) {
                // Shows the server's own message instead of a fixed text.
                ToastUtil.shortShow(context, result.msg);
                success = false;
            }

        }
        if (success) {
            onRequestSuccess(result);
        }
        // Runs after every successful HTTP response, whether or not the result reached
        // onRequestSuccess.
        onRequestFinish();
    }

    public void setProgressListener(ProgressListener l) {
        progressListener = l;
    }

    /**
     * 是否显示错误提示
     */
    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    /**
     * The hooks default to doing nothing; result may be null when parsing failed.
     */
    public void onRequestSuccess(BaseResult result) {
    }

    public void onRequestStart() {
    }

    public void onRequestError() {
    }

    public void onRequestFinish() {
    }

    /**
     * Transport failures never parse the body. The optional toast is followed by onRequestError
     * and then onRequestFinish, in that order.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (showErrorToast) {
            ToastUtil.shortShow(context, "读取数据失败...");
        }
        onRequestError();
        onRequestFinish();
    }

    /**
     * Receives the byte counts that onProgress forwards while a listener is set.
     */
    public interface ProgressListener {
        void onProgress(long bytesWritten, long totalSize);
    }

}
