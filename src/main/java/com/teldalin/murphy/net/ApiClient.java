/*
 * Builds and sends the SDK's asynchronous HTTP calls through one shared OkHttp client. Calls to
 * the news server wrap the caller's data in a device and version envelope and sign it in a
 * Header-Agent header. Weather calls instead sign through query parameters built by WeatherUtils.
 * Every request goes through enqueueRequest, which POSTs JSON when there is a body and GETs
 * otherwise, then parses the reply into the requested class. It delivers exactly one result to the
 * caller on the main thread. Each parsed reply also resets the server clock offset that later
 * signatures use.
 */
package com.teldalin.murphy.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.teldalin.murphy.config.AppConfig;
import com.teldalin.murphy.device.CommonUtils2;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.device.WeatherUtils;
import com.teldalin.murphy.http.model.Messages;
import com.teldalin.murphy.http.model.weather.WeatherConditionsInfo;
import com.teldalin.murphy.http.model.weather.WeatherForecastsInfo;
import com.teldalin.murphy.http.model.weather.WeatherIndicesInfo;
import com.teldalin.murphy.http.model.weather.WeatherLocationInfo;
import com.teldalin.murphy.http.model.web.WebAdReportInfo;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {

    /**
     * Index 0 is the default server, which a system property can override; index 1 is the stage
     * server. Each news call picks one through AppConfig.useStageServer.
     */
    private static final String[] BASE_URLS = {System.getProperty("daniao.news.server", "https://api.news-sdk.example"),
            "http://stage-api.news-sdk.example"
    };

    private static final String WEATHER_URL = System.getProperty("daniao.weather.server", "http://api.weathercn.com");

    /**
     * Server time minus local time, in milliseconds; it stays 0 until a response carries
     * requestEndTime. For example, if the server ends a request at 1,000,500 and the local clock
     * reads 1,000,000, the offset becomes 500, and the next header timestamp is local time plus
     * 500.
     */
    private static long serverTimeOffset;

    /**
     * Created lazily by getClient and shared by every call.
     */
    private static OkHttpClient client;

    private ApiClient() {
    }

    /**
     * 计算请求头 Header-Agent 的签名内容
     *
     * @param ckMap 请求携带的数据字典
     * @return 包含签名的 JSON 字符串
     */
    private static String buildHeaderAgent(Map<String, Object> ckMap) {
        long timestamp = System.currentTimeMillis() + serverTimeOffset;
        String nonce = UUID.randomUUID().toString().replace("-", "");

        // The TreeMap sorts keys, so the signed string always runs aid, appVersion, ckstr, nonce,
        // timestamp, whatever order they were put in.
        TreeMap<String, Object> agent = new TreeMap<>();
        agent.put("aid", AppConfig.appId);
        agent.put("timestamp", timestamp);
        agent.put("nonce", nonce);
        agent.put("appVersion", AppConfig.appVersion);
        // ckstr is added only for a non-empty map. The JSON has every newline and space stripped,
        // including any inside values, and is then MD5-hashed. A null or empty map leaves ckstr
        // out of the signature entirely.
        if (ckMap != null && ckMap.size() > 0) {
            String ckstr_src = CommonUtils2.toJson(ckMap)
                    .replace("\n", "")
                    .replace(" ", "").trim();
            String ckstr = CommonUtils2.md5(ckstr_src);
            agent.put("ckstr", ckstr);
        }

        // This produces "aid=A&appVersion=V&ckstr=C&nonce=N&timestamp=T&" followed by the secret,
        // and the whole string is lowercased, secret included, before hashing.
        StringBuilder signStr = new StringBuilder();
        for (Map.Entry entry : agent.entrySet()) {
            signStr.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        signStr.append(AppConfig.appSecret);

        // The header repeats the signed fields except ckstr, which travels only inside the sign
        // hash and must be derivable from the body. Its timestamp and nonce must match the ones
        // just signed.
        TreeMap<String, Object> header = new TreeMap<>();
        header.put("aid", AppConfig.appId);
        header.put("sign", CommonUtils2.md5(signStr.toString().toLowerCase()));
        header.put("timestamp", timestamp);
        header.put("nonce", nonce);
        header.put("appVersion", AppConfig.appVersion);
        return CommonUtils2.toJson(header)
                .replace("\n", "")
                .replace(" ", "").trim();
    }

    /**
     * Returns {data?, device, extendParam}, where data is omitted when null. The same map serves
     * as the POST body and as the ckstr source, so the signed digest matches the body sent, apart
     * from whitespace.
     */
    private static TreeMap<String, Object> buildRequestParams(Object data) {
        TreeMap<String, Object> extendParam = new TreeMap<>();
        extendParam.put("version", AppConfig.appVersion);

        TreeMap<String, Object> device = new TreeMap<>();
        device.put("deviceId", AppConfig.deviceId);
        device.put("deviceType", AppConfig.deviceType);
        device.put("osType", AppConfig.osType);
        device.put("osVersion", AppConfig.osVersion);

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("extendParam", extendParam);
        params.put("device", device);
        if (data != null) {
            params.put("data", data);
        }
        return params;
    }

    /**
     * ckMap is non-null here, so this is a POST even though it carries no data.
     */
    public static Call fetchChannelList(ResultCallback<Messages.CHANNEL_LIST> callback) {
        TreeMap<String, Object> ckMap = ApiClient.buildRequestParams(null);
        Headers headers = new Headers.Builder()
                .add("Header-Agent", ApiClient.buildHeaderAgent(ckMap))
                .build();
        String baseUrl = BASE_URLS[AppConfig.useStageServer ? 1 : 0];
        String url = baseUrl + "/v7/res/channel/secret";
        return enqueueRequest(url, ckMap, headers, Messages.CHANNEL_LIST.class, callback);
    }

    /**
     * Sends the report as JSON with only the caller's User-Agent header and no Header-Agent
     * signature. The type value is inserted into the query string as is.
     */
    public static Call reportWebExposure(WebAdReportInfo webAdReportInfo, String userAgent, String type, ResultCallback<Messages.WEB_EXPOSURE> callback) {
        Headers headers = new Headers.Builder().add("User-Agent", userAgent).build();
        String baseUrl = BASE_URLS[AppConfig.useStageServer ? 1 : 0];
        String url = baseUrl + String.format("/qs/sdk/info?pageType=%s", type);
        return enqueueRequest(url, webAdReportInfo, headers, Messages.WEB_EXPOSURE.class, callback);
    }

    public static Call fetchNewsList(String channelId, ResultCallback<Messages.NEWS_LIST> callback) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("uid", AppConfig.deviceId);
        data.put("cid", channelId);
        TreeMap<String, Object> ckMap = ApiClient.buildRequestParams(data);

        Headers headers = new Headers.Builder()
                .add("Header-Agent", ApiClient.buildHeaderAgent(ckMap))
                .build();

        String baseUrl = BASE_URLS[AppConfig.useStageServer ? 1 : 0];
        String url = baseUrl + "/v7/message/top/secret";

        return enqueueRequest(url, ckMap, headers, Messages.NEWS_LIST.class, callback);
    }

    /**
     * Always completes through exactly one onResult call. A network failure gives (null,
     * "resp响应失败"), an exception while reading or parsing gives (null, "resp解析数据异常"), and otherwise
     * the parsed entity is passed. The HTTP status code is never checked, so an error body is
     * parsed like any other.
     */
    private static <T> Call enqueueRequest(String url, Object data, Headers headers, final Class<T> clz, ResultCallback<T> callback) {

        // OkHttp invokes enqueue callbacks off the main thread, so this wrapper posts each result
        // to the main looper. A null caller callback just discards the result.
        final ResultCallback<T> mainCallback = new ResultCallback<T>() {
            @Override
            public void onResult(final T bean, final String hint) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(bean, hint);
                            }
                        }
                    });
                } else if (callback != null) {
                    callback.onResult(bean, hint);
                }
            }
        };

        // A non-null data object makes the request a POST of its JSON; null makes it a GET.
        Request.Builder builder;
        if (data != null) {
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils2.toJson(data));
            builder = new Request.Builder().post(body);
        } else {
            builder = new Request.Builder().get();
        }

        // headers 不为空时设置请求头
        if (headers != null && headers.size() > 0) {
            // headers() replaces the builder's whole header set, which is empty at this point.
            builder = builder.headers(headers);
        }

        Request request = builder.url(url).build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("http-onFailure: " + e.getMessage());
                if (mainCallback != null) {
                    mainCallback.onResult(null, "resp响应失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (mainCallback != null) {
                        // string() reads the entire body into memory. The null check below matters
                        // because fromJson may yield null.
                        String text = response.body().string();
                        T entity = CommonUtils2.fromJson(text, clz);
                        if (entity != null && entity instanceof Messages.RespInfo) {
                            Messages.RespInfo respInfo = ((Messages.RespInfo) entity);
                            // Only RespInfo replies with a positive requestEndTime update the
                            // clock offset, which then applies to every later signed request from
                            // any thread.
                            if (respInfo.requestEndTime > 0) {
                                serverTimeOffset = respInfo.requestEndTime - System.currentTimeMillis();
                            }
                            Logger.log("http-onResponse: " + "code=" + respInfo.code + ";msg=" + respInfo.message);
                        }
                        mainCallback.onResult(entity, "resp响应成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (mainCallback != null) {
                        mainCallback.onResult(null, "resp解析数据异常");
                    }
                    Logger.log("http-onResponse: " + "解析数据异常" + e.getMessage());
                }
            }
        });
        return call;
    }

    /**
     * Issues an unsigned GET to an arbitrary URL. User-Agent is set only when non-empty, otherwise
     * no headers are sent. The reply is parsed into a plain Object.
     */
    public static Call fetchRaw(String url, String userAgent, ResultCallback<Object> callback) {
        Headers headers = null;

        if (!TextUtils.isEmpty(userAgent)) {
            headers = new Headers.Builder().add("User-Agent", userAgent).build();
        }
        return enqueueRequest(url, null, headers, Object.class, callback);
    }


    /**
     * @param location      地址
     * @param apikey        apikey
     * @param privatekey    私钥
     * @param resultHandler 响应处理器
     */
    public static Call fetchCurrentConditions(String location, String apikey, String privatekey, ResultCallback<WeatherConditionsInfo[]> resultHandler) {
        // The private key is used only to compute accessKey and never appears in the URL.
        // location, apikey and the time key are interpolated without URL encoding.
        String requestDatetime = WeatherUtils.getTimeKey();
        String accessKey = WeatherUtils.encodeSignedParams(apikey, "currentconditions", privatekey, requestDatetime);
        String url = WEATHER_URL;
        url = url + String.format("/currentconditions/v1/%s?apikey=%s&requestDate=%s&accessKey=%s&language=zh-cn", location, apikey, requestDatetime, accessKey);
        return enqueueRequest(url, null, null, WeatherConditionsInfo[].class, resultHandler);
    }

    public static Call fetchNewsDetails(String messageId, boolean loadAllResource, ResultCallback<Messages.NEWS_DETAILS> callback) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("uid", AppConfig.deviceId);
        data.put("id", messageId);
        // A true loadAllResource asks for "ALL_PAGE"; false asks for "ONE_PAGE".
        data.put("messagePageType", loadAllResource ? "ALL_PAGE" : "ONE_PAGE");
        TreeMap<String, Object> ckMap = ApiClient.buildRequestParams(data);

        Headers headers = new Headers.Builder()
                .add("Header-Agent", ApiClient.buildHeaderAgent(ckMap))
                .build();

        String baseUrl = BASE_URLS[AppConfig.useStageServer ? 1 : 0];
        String url = baseUrl + "/v7/res/detail/secret";

        return enqueueRequest(url, ckMap, headers, Messages.NEWS_DETAILS.class, callback);
    }

    public static Call fetchNewsPage(boolean loadTopPage, String channelId, ResultCallback<Messages.NEWS_LIST> callback) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("uid", AppConfig.deviceId);
        data.put("cid", channelId);
        // The page size is fixed at "10", sent as a string. A top-page load sends slip "UP" and
        // dup true; any other load sends "DOWN" and false.
        data.put("size", String.valueOf(10));
        data.put("slip", loadTopPage ? "UP" : "DOWN");
        data.put("dup", loadTopPage);
        Map<String, Object> ckMap = ApiClient.buildRequestParams(data);

        Headers headers = new Headers.Builder()
                .add("Header-Agent", ApiClient.buildHeaderAgent(ckMap))
                .build();

        String baseUrl = BASE_URLS[AppConfig.useStageServer ? 1 : 0];
        String url = baseUrl + "/v7/res/list/secret";

        return enqueueRequest(url, ckMap, headers, Messages.NEWS_LIST.class, callback);
    }

    /**
     * The double check builds the client once. The class lock ensures that threads racing on the
     * first call do not each build their own. Timeouts are 30 s to connect and 20 s each to read
     * and write.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    client = builder
                            .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                            .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                            .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static Call fetchMurphyConfig(ResultCallback<Messages.MURPHY_CONFIG> callback) {
        TreeMap<String, Object> ckMap = ApiClient.buildRequestParams(null);
        Headers headers = new Headers.Builder()
                .add("Header-Agent", ApiClient.buildHeaderAgent(ckMap))
                .build();
        String baseUrl = BASE_URLS[AppConfig.useStageServer ? 1 : 0];
        // Like fetchChannelList, this POSTs the signed envelope without data.
        String url = baseUrl + "/v7/sdk/version/config";
        return enqueueRequest(url, ckMap, headers, Messages.MURPHY_CONFIG.class, callback);
    }


    /**
     * @param location      地址
     * @param apikey        apikey
     * @param privatekey    私钥
     * @param resultHandler 响应处理器
     */
    public static Call fetchWeatherForecasts(String location, String apikey, String privatekey, ResultCallback<WeatherForecastsInfo> resultHandler) {
        String requestDatetime = WeatherUtils.getTimeKey();
        String accessKey = WeatherUtils.encodeSignedParams(apikey, "forecasts", privatekey, requestDatetime);
        String url = WEATHER_URL;
        // Requests a five-day daily forecast in metric units, signed under the "forecasts"
        // resource name.
        url = url + String.format("/forecasts/v1/daily/5day/%s?apikey=%s&requestDate=%s&accessKey=%s&language=zh-cn&metric=true", location, apikey, requestDatetime, accessKey);
        return enqueueRequest(url, null, null, WeatherForecastsInfo.class, resultHandler);
    }

    public static Call searchWeatherLocation(String geoposition, String apikey, String privatekey, ResultCallback<WeatherLocationInfo> resultHandler) {
        String requestDatetime = WeatherUtils.getTimeKey();
        String accessKey = WeatherUtils.encodeSignedParams(apikey, "locations", privatekey, requestDatetime);
        String url = WEATHER_URL;
        // geoposition goes unencoded into q, and the signature uses the "locations" resource name.
        url = url + String.format("/locations/v1/cities/geoposition/search?q=%s&apikey=%s&requestDate=%s&accessKey=%s&language=zh-cn", geoposition, apikey, requestDatetime, accessKey);
        return enqueueRequest(url, null, null, WeatherLocationInfo.class, resultHandler);
    }

    /**
     * @param location      地址
     * @param apikey        apikey
     * @param privatekey    私钥
     * @param resultHandler 响应处理器
     */
    public static Call fetchWeatherIndices(String location, String apikey, String privatekey, ResultCallback<WeatherIndicesInfo[]> resultHandler) {
        String requestDatetime = WeatherUtils.getTimeKey();
        String accessKey = WeatherUtils.encodeSignedParams(apikey, "indices", privatekey, requestDatetime);
        String url = WEATHER_URL;
        // Requests one day of indices for group 100, signed under "indices".
        url = url + String.format("/indices/v1/daily/1day/%s/groups/100?apikey=%s&requestDate=%s&accessKey=%s&language=zh-cn", location, apikey, requestDatetime, accessKey);
        return enqueueRequest(url, null, null, WeatherIndicesInfo[].class, resultHandler);
    }

    /**
     * result is null whenever the request or parsing failed. hint then tells failure from a parse
     * error, while a success hint may still come with a null result.
     */
    public interface ResultCallback<T> {
        void onResult(T result, String hint);
    }
}
