/*
 * Builds the Api interface once, lazily, using double-checked locking on a volatile field, so
 * every thread shares one OkHttp client and one cookie store. Gson parses the responses and the
 * calls return RxJava 2 types. The cookie jar keeps only the latest cookie of each name in a
 * static list. It returns just the unexpired cookies whose domain and path match the request.
 */
package com.landario.common_dealer.util;

import com.landario.common_dealer.Constant;
import com.landario.common_dealer.api.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app API (base URL Constant.API_SERVER_RELEASE). No call names the
 * user, so the session the server sets at login travels as a cookie.
 */
public class RetrofitUtil {
    private static volatile Api api;
    /**
     * Shared across the process and guarded by the jar's synchronized methods; it lives only in
     * memory, so it starts empty in every new process.
     */
    private static final List<Cookie> cookies = new ArrayList<>();

    private static final CookieJar SESSION_COOKIES = new CookieJar() {
        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            for (Cookie cookie : received) {
                // The loop walks backwards so that removing index i does not skip the next
                // element. Any older cookie with the same name is dropped whatever its domain or
                // path, and then the new one is added.
                for (int i = cookies.size() - 1; i >= 0; i--) {
                    if (cookies.get(i).name().equals(cookie.name())) {
                        cookies.remove(i);
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            for (Cookie cookie : cookies) {
                // An expired cookie is left out here but stays in the list until a cookie with the
                // same name replaces it.
                if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    };

    public static Api getApi() {
        if (api == null) {
            synchronized (RetrofitUtil.class) {
                if (api == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .cookieJar(SESSION_COOKIES)
                            .build();
                    api = new Retrofit.Builder()
                            .baseUrl(Constant.API_SERVER_RELEASE)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(Api.class);
                }
            }
        }
        return api;
    }
}
