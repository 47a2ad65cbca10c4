/*
 * Keeps two values, each in a static field backed by a JSON copy in the "murphy_pref_name"
 * preferences. A successful fetch or save overwrites both. A read fills the field from the stored
 * JSON only while the field is still null.
 */
package com.teldalin.murphy.device;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.teldalin.murphy.http.model.Messages;
import com.teldalin.murphy.http.model.config.MurphySdkConfig;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.net.ApiClient;
import com.teldalin.murphy.prefs.SharedPrefs;
import com.teldalin.murphy.sdk.content.NewsChannelCallBack;

import java.util.List;

import okhttp3.Call;

/**
 * The channel list and the SDK config, fetched from the news API and kept (in memory and in the
 * SDK's preferences) for when the network fails.
 */
public class ChannelLoader {

    private static final String PREFS = "murphy_pref_name";

    private static List<ChannelInfo> channels;
    private static MurphySdkConfig sdkConfig;

    /**
     * Fetches the channels; the callback gets them on the main thread, or the kept list when the
     * request fails.
     */
    public static Call loadChannels(Context context, final NewsChannelCallBack callBack) {
        // The callback keeps only the application context, so the request does not hold on to a
        // caller's Activity. A null context stays null.
        final Context appContext = context == null ? null : context.getApplicationContext();
        return ApiClient.fetchChannelList(new ApiClient.ResultCallback<Messages.CHANNEL_LIST>() {
            @Override
            public void onResult(Messages.CHANNEL_LIST result, String hint) {
                // A failed or empty result leaves the cached list untouched and is only logged.
                if (result != null && result.isSuccess() && result.data != null) {
                    channels = result.data;
                    SharedPrefs.putString2(appContext, PREFS, "channelList", CommonUtils2.toJson(channels));
                } else {
                    Logger.error("ChannelLoader: channel list failed, " + hint);
                }
                if (callBack != null) {
                    // The callback runs on success and on failure alike. It gets null when no list
                    // was ever fetched or stored.
                    callBack.onUpdateChannel(getChannels(appContext));
                }
            }
        });
    }

    private static List<ChannelInfo> getChannels(Context context) {
        if (channels == null) {
            String json = SharedPrefs.getString2(context, PREFS, "channelList", "");
            if (!json.isEmpty()) {
                // The anonymous TypeToken subclass carries the generic List<ChannelInfo> type, so
                // Gson builds ChannelInfo elements instead of maps.
                channels = new Gson().fromJson(json, new TypeToken<List<ChannelInfo>>() {
                }.getType());
            }
        }
        return channels;
    }

    public static void saveSdkConfig(Context context, MurphySdkConfig config) {
        sdkConfig = config;
        // A null config is stored as the JSON text "null", which getSdkConfig parses back to null.
        SharedPrefs.putString2(context, PREFS, "sdkConfig", CommonUtils2.toJson(config));
    }

    /**
     * The last SDK config fetched, or null before the first one arrives.
     */
    public static MurphySdkConfig getSdkConfig(Context context) {
        if (sdkConfig == null) {
            String json = SharedPrefs.getString2(context, PREFS, "sdkConfig", "");
            if (!json.isEmpty()) {
                // CommonUtils2.fromJson returns null for text it cannot parse, so a damaged stored
                // copy reads as no config.
                sdkConfig = CommonUtils2.fromJson(json, MurphySdkConfig.class);
            }
        }
        return sdkConfig;
    }
}
