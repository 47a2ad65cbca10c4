/*
 * Shows one of three pages over the keyguard, chosen by the launching intent's type: news,
 * charging or a placeholder. initData reads the extras and sets the show-when-locked flag.
 * initView builds the content view in code and commits the fragment synchronously. For the news
 * page it then starts a chain of weather requests. The location lookup runs first, and its key
 * feeds three separate requests for today's conditions, the forecast and the indices link. Every
 * callback goes through contentScreen(), so a reply is dropped once the activity is finishing or
 * the fragment has no view.
 */
package com.teldalin.murphy.ui.screen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.teldalin.murphy.device.ChannelLoader;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.device.WeatherUtils;
import com.teldalin.murphy.http.model.config.MurphySdkConfig;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.http.model.weather.WeatherConditionsInfo;
import com.teldalin.murphy.http.model.weather.WeatherForecastsInfo;
import com.teldalin.murphy.http.model.weather.WeatherIndicesInfo;
import com.teldalin.murphy.http.model.weather.WeatherLocationInfo;
import com.teldalin.murphy.net.ApiClient;
import com.teldalin.murphy.ui.base.BaseActivity;

/**
 * Shown over the keyguard by LockScreenReceiver: the news page with its weather header
 * (lockScreenType 0) or the charging page (1).
 */
public class LockScreenActivity extends BaseActivity {

    private int lockScreenType;
    private ChannelInfo channel;
    private Fragment screenFragment;

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // A missing extra defaults to 0, so an intent without a type opens the news page.
        lockScreenType = intent.getIntExtra("lockScreenType", 0);
        channel = (ChannelInfo) intent.getSerializableExtra("newsScreenChannel");
        // setShowWhenLocked exists from API 27 on. Older releases get the same effect from the
        // window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    @Override
    protected boolean isStatusBarImmerse() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        // No layout resource is given here; initView creates the container and calls
        // setContentView itself.
        return 0;
    }

    @Override
    protected void initView() {
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction addresses its container by id, and a view made in code has none
        // until one is generated.
        container.setId(View.generateViewId());
        setContentView(container);
        // Type 1 maps to the charging page and type 0 to the news page; every other value falls
        // through to the placeholder.
        if (lockScreenType == 1) {
            screenFragment = new ChargeScreenFragment();
        } else if (lockScreenType == 0) {
            screenFragment = new ContentScreenFragment();
        } else {
            screenFragment = new PlaceholderScreenFragment();
        }
        // commitNow adds the fragment before loadWeather runs, instead of at some later point on
        // the main thread.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), screenFragment).commitNow();
        if (screenFragment instanceof ContentScreenFragment) {
            loadWeather();
        }
    }

    /**
     * The device's place (or the configured one), then today's weather, the 5-day forecast and the
     * indices link for it.
     */
    private void loadWeather() {
        MurphySdkConfig config = ChannelLoader.getSdkConfig(this);
        // A missing config at any level ends with a log line, and no weather requests are made.
        if (config == null || config.sdkConfigApiDTO == null || config.sdkConfigApiDTO.sdkWeatherConfig == null) {
            Logger.info("lockScreen: 没有天气配置");
            return;
        }
        final MurphySdkConfig.WeatherConfig weather = config.sdkConfigApiDTO.sdkWeatherConfig;
        // An empty device location falls back to the configured default place.
        String geoposition = WeatherUtils.getLocationString(this);
        if (TextUtils.isEmpty(geoposition)) {
            geoposition = weather.defaultGeoposition;
        }
        ApiClient.searchWeatherLocation(geoposition, weather.apiKey, weather.privateKey, new ApiClient.ResultCallback<WeatherLocationInfo>() {
            @Override
            public void onResult(WeatherLocationInfo location, String hint) {
                // Without a location key the other three requests cannot be made, so the chain
                // stops here after logging the hint.
                if (location == null || TextUtils.isEmpty(location.Key) || contentScreen() == null) {
                    Logger.error("lockScreen: weather location failed, " + hint);
                    return;
                }
                // A null parent city becomes an empty string rather than being passed on as null.
                contentScreen().setWeatherCityText(location.ParentCity == null ? "" : location.ParentCity.LocalizedName, location.LocalizedName);
                loadWeatherFor(location.Key, weather);
            }
        });
    }

    private void loadWeatherFor(String key, MurphySdkConfig.WeatherConfig weather) {
        // The three requests are started back to back and update separate parts of the page, so
        // one can fail while the others still show.
        ApiClient.fetchCurrentConditions(key, weather.apiKey, weather.privateKey, new ApiClient.ResultCallback<WeatherConditionsInfo[]>() {
            @Override
            public void onResult(WeatherConditionsInfo[] result, String hint) {
                // Only the first entry is used. LocalSource must be present because the weather
                // code is read from it.
                if (result != null && result.length > 0 && result[0].LocalSource != null && contentScreen() != null) {
                    contentScreen().updateWeatherToday(result[0].LocalSource.WeatherCode, result[0].WeatherText, result[0].MobileLink);
                }
            }
        });
        ApiClient.fetchWeatherForecasts(key, weather.apiKey, weather.privateKey, new ApiClient.ResultCallback<WeatherForecastsInfo>() {
            @Override
            public void onResult(WeatherForecastsInfo result, String hint) {
                if (result != null && result.DailyForecasts != null && contentScreen() != null) {
                    contentScreen().showForecast(result.DailyForecasts, weatherBase());
                }
            }
        });
        ApiClient.fetchWeatherIndices(key, weather.apiKey, weather.privateKey, new ApiClient.ResultCallback<WeatherIndicesInfo[]>() {
            @Override
            public void onResult(WeatherIndicesInfo[] result, String hint) {
                if (result != null && result.length > 0 && contentScreen() != null) {
                    contentScreen().setIndicesUrl(result[0].MobileLink);
                }
            }
        });
    }

    private static String weatherBase() {
        // The system property overrides the server; when it is unset, the built-in default host is
        // used.
        return System.getProperty("daniao.weather.server", "http://api.weathercn.com");
    }

    /**
     * The news page while it has a view, else null.
     */
    private ContentScreenFragment contentScreen() {
        // The fragment must be the news page, must still have a view, and the activity must not be
        // finishing.
        if (screenFragment instanceof ContentScreenFragment && screenFragment.getView() != null && !isFinishing()) {
            return (ContentScreenFragment) screenFragment;
        }
        return null;
    }
}
