/*
 * Describes one call to the task server: the constructor picks the endpoint URL from a server type
 * and an action path, and fills a RequestParams with the signed parameters that TaskHelper builds
 * for that action. AsyncHttpHelper.executeRequest later reads both back through getUrl and
 * getRequestParams and posts them, so both are fixed once construction ends.
 */
package com.cyrilia.task.http;

import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.manager.TaskHelper;
import com.loopj.android.http.RequestParams;
import com.landario.common_dealer.base.BaseApplication;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class AnRequestBase implements Serializable, DialogCallback {

    private static final long serialVersionUID = 1L;

    /**
     * Host base without a trailing slash. The daniao.task.server system property overrides the
     * built-in https host, and the constructor appends "/" plus the action.
     */
    public static final String DEFAULT_HTTP_HOST_ADDRESS = System.getProperty("daniao.task.server", "https://" + "api.tasks.example");

    protected String mAction;
    protected String mUrl;
    protected RequestParams mRequestParams;
    protected JSONObject mJson;

    /**
     * Server types are compared with == in the constructor. Only TYPE_QINGYA to TYPE_ZHAOZHEN map
     * to hosts of their own; TYPE_NORMAL, TYPE_BENDIIP and TYPE_TING use the default host.
     */
    protected static int TYPE_NORMAL = 0;
    protected static int TYPE_BENDIIP = 3;
    protected static int TYPE_TING = 4;
    protected static int TYPE_QINGYA = 5;
    protected static int TYPE_XIAOTING = 6;
    protected static int TYPE_ZHANGYUE = 7;
    protected static int TYPE_ZHAOZHEN = 8;

    public AnRequestBase(int type, int adType, String action, String access_token) {
        mAction = action;
        // Per-type hosts apply only when getBuildConfig() returns true. Otherwise every type,
        // including any unmatched type value, goes to the default host.
        if (BaseApplication.getInstance().getBuildConfig()) {
            if (type == TYPE_QINGYA) {
                mUrl = "http://192.168.1.4:8081/"+ action;
            } else if (type == TYPE_XIAOTING) {
                mUrl = "http://192.168.1.6:8088/"+ action;
            } else if (type == TYPE_ZHANGYUE) {
                mUrl = "http://192.168.1.8:8088/"+ action;
            } else if (type == TYPE_ZHAOZHEN) {
                mUrl = "http://192.168.1.4:8088/"+ action;
            } else {
                mUrl = DEFAULT_HTTP_HOST_ADDRESS + "/" + action;
            }
        } else {
            mUrl = DEFAULT_HTTP_HOST_ADDRESS + "/" + action;
        }
        mRequestParams = new RequestParams();
        // Every signed entry is copied into the params. adType, the "api" value and access_token
        // are inputs to the signer; they are not added to the URL.
        Map<String, String> paramsMap = TaskHelper.getInstance().buildSignedParams(adType, action,
                "api", access_token);
        for (Map.Entry<String, String> e : paramsMap.entrySet()) {
            mRequestParams.add(e.getKey(), e.getValue());
        }
    }

    public RequestParams getRequestParams() {
        return mRequestParams;
    }

    public String getUrl() {
        return mUrl;
    }
}
