/*
 * Builds the lock-screen content page: a scrollable header with weather and, when the lock screen
 * is open, a game-center entry, above tabs of news channels shown in a ViewPager. onCreate starts
 * loading the channel list. updateViewPage builds the pager adapter once both the channels and the
 * view exist, whichever comes last. HeaderViewPager scroll events shift a top margin, and page
 * changes tell it which channel list scrolls with the header. Weather data comes in through the
 * public setter and show methods, which store the URLs that the click handlers open in
 * WebEmbActivity.
 */
package com.teldalin.murphy.ui.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldalin.murphy.R;
import com.teldalin.murphy.config.AppState;
import com.teldalin.murphy.device.ChannelLoader;
import com.teldalin.murphy.device.CommonUtils2;
import com.teldalin.murphy.device.EventReporter;
import com.teldalin.murphy.device.FragmentTagUtil;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.device.TimeFormatter;
import com.teldalin.murphy.device.WeatherUtils;
import com.teldalin.murphy.feed.adapter.ChannelFragment;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.http.model.weather.WeatherForecastsInfo;
import com.teldalin.murphy.sdk.content.NewsChannelCallBack;
import com.teldalin.murphy.ui.base.BaseFragment;
import com.teldalin.murphy.ui.details.web.WebEmbActivity;
import com.teldalin.murphy.widget.WeatherChartView;
import com.teldalin.murphy.widget.headerpager.HeaderViewPager;
import com.teldalin.murphy.widget.indicator.TabPagerIndicator;
import com.ledong.lib.leto.Leto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ContentScreenFragment extends BaseFragment implements HeaderViewPager.HeaderScrollerListener, View.OnClickListener {

    private HeaderViewPager headerPager;
    /**
     * Header height in px from R.dimen.px_80, set in onCreate; it bounds the tab margin changes in
     * onHeaderScrolled.
     */
    private int headerHeight;
    private View headerBg;
    private View weatherBg;
    private View weatherLayout;
    private View gameEnter;

    private TabPagerIndicator tabs;
    private ViewPager pager;

    private TextView weatherCity;
    private TextView weatherStatus;
    private ImageView weatherIcon;

    private TextView indicesView;

    private ChannelPagerAdapter pagerAdapter;
    private List<ChannelInfo> channels;
    private Call channelCall;
    /**
     * Selected channel page; it restores the tab in updateViewPage and picks the fragment that
     * receives visibility.
     */
    private int currentPage = 0;

    private boolean visible;
    /**
     * Set after the weather button event is sent, so the event goes out at most once per fragment
     * instance.
     */
    private boolean buttonReported;

    /**
     * Target URLs for the day-weather and indices clicks, set by updateWeatherToday and
     * setIndicesUrl.
     */
    private String dayUrl;
    private String indicesUrl;


    /**
     * Looks up a drawable named lock_weather_icon_ plus the code; getIdentifier returns 0 for an
     * unknown name, which falls back to lock_weather_icon_other.
     */
    private int weatherIconRes(String code) {
        int resId = getResources().getIdentifier("lock_weather_icon_" + code,
                "drawable", getActivity().getPackageName());
        if (resId <= 0) {
            resId = R.drawable.lock_weather_icon_other;
        }
        return resId;
    }

    // 页面可见且天气状态已显示时上报一次
    private void reportWeatherButton() {
        // Needs a visible page and a filled status text. Because this runs only from
        // onUserVisibility, a status that arrives later is reported on the next visibility change.
        if (visible && !buttonReported && weatherStatus != null && !TextUtils.isEmpty(weatherStatus.getText())) {
            EventReporter.report("button_012");
            buttonReported = true;
        }
    }

    /**
     * The game entry is visible only when the lock screen is open, so the margin goes to it then
     * and to the tabs otherwise.
     */
    private void setContentTopMargin(int margin) {
        if (AppState.lockScreenOpen) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gameEnter.getLayoutParams();
            params.topMargin = margin;
            gameEnter.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabs.getLayoutParams();
            params.topMargin = margin;
            tabs.setLayoutParams(params);
        }
    }

    @Override
    public void onHeaderScrolled(int scrollY, int scrollHeight) {
        // Adjusts only when there is visible content above the tabs.
        if (gameEnter.getVisibility() == View.VISIBLE || weatherLayout.getVisibility() == View.VISIBLE) {
            // Acts near the bottom of the header scroll or at either end. With headerHeight 80,
            // scrollHeight 500 and scrollY 450, 50 px remain, so topMargin becomes 30; at scrollY
            // 0 it is 0, and at full scroll it is 80.
            if (scrollHeight - scrollY < headerHeight || scrollY == scrollHeight || scrollY == 0) {
                int margin;
                if (scrollY == 0) {
                    margin = headerHeight;
                } else if (scrollY == scrollHeight) {
                    margin = 0;
                } else {
                    margin = scrollHeight - scrollY;
                }
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabs.getLayoutParams();
                params.topMargin = headerHeight - margin;
                tabs.setLayoutParams(params);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.lock_fragment_content_screen;
    }

    @Override
    protected void initView(View view) {
        // The layout root must be a HeaderViewPager, or this cast fails.
        headerPager = (HeaderViewPager) view;
        headerPager.setHeaderScrollerListener(this);

        View topLayout = view.findViewById(R.id.lock_content_top_layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
        // The negative top margin pulls the top layout up by the px_160 dimension.
        params.topMargin = -(int) getResources().getDimension(R.dimen.px_160);
        topLayout.setLayoutParams(params);

        headerBg = view.findViewById(R.id.lock_content_header_bg);
        weatherBg = view.findViewById(R.id.lock_content_weather_bg);

        headerBg.setBackgroundResource(WeatherUtils.getWeatherHeaderBg());

        weatherLayout = view.findViewById(R.id.lock_content_weather_layout);

        weatherIcon = weatherLayout.findViewById(R.id.lock_content_weather_icon_day);
        weatherStatus = weatherLayout.findViewById(R.id.lock_content_weather_status_day);
        weatherCity = weatherLayout.findViewById(R.id.lock_content_weather_city_day);
        indicesView = view.findViewById(R.id.lock_content_weather_indices);

        indicesView.setOnClickListener(this);
        view.findViewById(R.id.lock_content_weather_day_layout).setOnClickListener(this);

        gameEnter = view.findViewById(R.id.lock_content_game_enter);
        gameEnter.setVisibility(AppState.lockScreenOpen ? View.VISIBLE : View.GONE);
        gameEnter.setOnClickListener(this);

        tabs = view.findViewById(R.id.lock_content_tabs);
        pager = view.findViewById(R.id.lock_content_pager);

        tabs.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Header scrolling is blocked while a swipe sits between pages (offset above 0),
                // so the two gestures do not mix.
                headerPager.setForbidHeaderScroll(positionOffset > 0);
            }

            @Override
            public void onPageSelected(int position) {
                if (position != currentPage) {
                    currentPage = position;
                }

                // When the header is not at its top, the new channel's list gets
                // skipPtrListFirstItem, and the header then scrolls together with that channel.
                ChannelFragment fragment = pagerAdapter.getItem(position);
                if (fragment != null) {
                    if (!headerPager.isHeaderTop()) {
                        fragment.skipPtrListFirstItem();
                    }
                    headerPager.setScrollableView(pagerAdapter.getItem(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Builds the pager now if the channels arrived before the view; otherwise the load
        // callback builds it.
        updateViewPage();

        // The initial spacing equals the header height until showForecast sets it to 0.
        setContentTopMargin(headerHeight);
    }

    @Override
    public void onClick(View v) {
        // The game entry opens the Leto game center; the day-weather area and the indices label
        // open the stored day or indices URL.
        if (v.getId() == R.id.lock_content_game_enter) {
            EventReporter.report("lock_008");

            Leto.getInstance().startGameCenter(getActivity());

        } else if (v.getId() == R.id.lock_content_weather_day_layout || v.getId() == R.id.lock_content_weather_indices) {
            EventReporter.report("button_010");

            String loadingUrl = v.getId() == R.id.lock_content_weather_day_layout ? dayUrl : indicesUrl;

            Bundle data = new Bundle();
            data.putString("loadingUrl", loadingUrl);
            openNextPage(WebEmbActivity.class, data, 0, 0);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any view exists, because initView and onHeaderScrolled rely on it.
        headerHeight = (int) getResources().getDimension(R.dimen.px_80);

        // The callback may run before or after initView. It builds the pager only when the view
        // exists and no adapter has been made; otherwise initView's updateViewPage uses the stored
        // list.
        channelCall = ChannelLoader.loadChannels(getContext(), new NewsChannelCallBack() {
            @Override
            public void onUpdateChannel(List<ChannelInfo> list) {
                Logger.log("contentScreen: 锁屏信息流频道更新" + (list == null ? 0 : list.size()));
                channelCall = null;
                channels = list;
                if (mParentView != null && pagerAdapter == null) {
                    updateViewPage();
                }

            }
        });
        // Logs the count at this moment, which is 0 unless the callback has already run.
        Logger.log("contentScreen: 锁屏信息流频道" + (channels == null ? 0 : channels.size()));

    }

    @Override
    public void onDestroyView() {
        // Cancels a channel load still in flight; the callback clears channelCall when the load
        // finishes.
        if (channelCall != null) {
            channelCall.cancel();
            channelCall = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void onUserVisibility(boolean isVisibleToUser) {
        visible = isVisibleToUser;
        // Forwards visibility to the current channel fragment if it has been created.
        if (pagerAdapter != null && pagerAdapter.getFragmentAt(currentPage) != null) {
            pagerAdapter.getFragmentAt(currentPage).setUserVisibleHint(isVisibleToUser);
        }
        reportWeatherButton();
    }

    public void setWeatherCityText(String city, String district) {
        if (weatherCity != null) {
            weatherCity.setText(city + "  " + district);
        }
    }

    public void updateWeatherToday(String code, String status, String dayUrl) {
        this.dayUrl = dayUrl;
        // Code 00 keeps the default header background; any other code switches to header_bg4 and
        // sets the weather background view.
        if (!TextUtils.equals(code, "00")) {
            headerBg.setBackgroundResource(R.drawable.lock_weather_header_bg4);
            WeatherUtils.setWeatherIcon(code, weatherBg);
        }
        if (weatherIcon != null && weatherStatus != null) {
            weatherIcon.setImageResource(weatherIconRes(code));
            weatherStatus.setText(status);
        }
    }

    /**
     * Rebuilds the forecast rows from scratch on each call. Rows missing the code or either
     * temperature are skipped, but date texts still use the list index, so dates stay aligned with
     * the source list. Temperatures are truncated to int (23.7 becomes 23) and feed the two charts
     * in the same order.
     */
    public void showForecast(List<WeatherForecastsInfo.ForecastsItem> items, final String baseUrl) {
        if (weatherLayout == null) {
            return;
        }

        // 天气页面跳转事件
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows carry their MobileLink as the tag; only String tags are opened, joined with
                // baseUrl.
                if (v.getTag() instanceof String) {
                    EventReporter.report("button_010");

                    String url = CommonUtils2.joinUrl((String) v.getTag(), baseUrl);

                    Bundle bundle = new Bundle();
                    bundle.putString("loadingUrl", url);
                    openNextPage(WebEmbActivity.class, bundle, 0, 0);
                }
            }
        };

        weatherLayout.setVisibility(View.VISIBLE);
        // Weather now sits above the tabs, so the extra top margin is removed.
        this.setContentTopMargin(0);

        LinearLayout itemLayout = weatherLayout.findViewById(R.id.lock_content_weather_item_layout);
        itemLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        List<Integer> maxValues = new ArrayList<>();
        List<Integer> minValues = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            WeatherForecastsInfo.ForecastsItem item = items.get(i);
            if (item == null || item.Day == null || item.Day.LocalSource == null || item.Temperature == null
                    || item.Temperature.Maximum == null || item.Temperature.Minimum == null) {
                continue;
            }

            View itemView = inflater.inflate(R.layout.lock_weather_item_layout, itemLayout, false);
            String[] dateTxts = TimeFormatter.getForecastDayTexts(i);

            TextView week = itemView.findViewById(R.id.content_weather_forecasts_week);
            week.setText(dateTxts[1]);

            TextView date = itemView.findViewById(R.id.content_weather_forecasts_data);
            date.setText(dateTxts[0]);

            ImageView image = itemView.findViewById(R.id.content_weather_forecasts_icon);
            image.setImageResource(weatherIconRes(item.Day.LocalSource.WeatherCode));

            maxValues.add((int) item.Temperature.Maximum.Value);
            minValues.add((int) item.Temperature.Minimum.Value);

            // Hides the divider under the last item in the list.
            if (i == items.size() - 1) {
                itemView.findViewById(R.id.content_weather_divider).setVisibility(View.GONE);
            }

            itemLayout.addView(itemView);
            itemView.setTag(item.MobileLink);
            itemView.setOnClickListener(clickListener);

            // The origin link reuses the first forecast's link, so it is wired only when item 0 is
            // complete.
            if (i == 0) {
                View originView = weatherLayout.findViewById(R.id.lock_content_weather_origin);
                originView.setTag(item.MobileLink);
                originView.setOnClickListener(clickListener);
            }
        }
        WeatherChartView maxChart = weatherLayout.findViewById(R.id.lock_content_max_weather_chart);
        maxChart.setData(maxValues);

        WeatherChartView minChart = weatherLayout.findViewById(R.id.lock_content_min_weather_chart);
        minChart.setData(minValues);
    }

    /**
     * Runs only with a non-empty channel list: it builds a new adapter, binds the tabs, restores
     * currentPage and lets the first channel scroll with the header.
     */
    protected void updateViewPage() {
        if (channels != null && channels.size() > 0) {
            pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager());
            pager.setAdapter(pagerAdapter);
            tabs.setViewPager(pager);

            tabs.setCurrentItem(currentPage);
            if (pagerAdapter.getItem(0) != null) {
                headerPager.setScrollableView(pagerAdapter.getItem(0));
            }
        }
    }

    public void setIndicesUrl(String indicesUrl) {
        this.indicesUrl = indicesUrl;
        if (indicesView != null) {
            indicesView.setVisibility(TextUtils.isEmpty(indicesUrl) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * One ChannelFragment per channel, cached in an array sized to the channel count when the
     * adapter is built.
     */
    protected class ChannelPagerAdapter extends FragmentPagerAdapter {

        private ChannelFragment[] fragments;

        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm);

            fragments = new ChannelFragment[getCount()];
            for (int i = 0; i < fragments.length; i++) {
                // Reuses fragments the FragmentManager still holds under the pager's tag, so
                // restored pages are not created twice; getItemId returns the position by default.
                fragments[i] = (ChannelFragment) fm.findFragmentByTag(FragmentTagUtil.makeTag(pager.getId(), getItemId(i)));
            }
        }

        @Override
        public ChannelFragment getItem(int position) {
            if (fragments[position] == null) {
                ChannelInfo info = channels.get(position);
                // Creates the fragment on first request and caches it in the array.
                fragments[position] = ChannelFragment.newInstance(1610612738, info);
            }
            return fragments[position];
        }

        public ChannelFragment getFragmentAt(int index) {
            // Returns null for an index past the array or for a page not yet created.
            if (fragments != null && fragments.length > index) {
                return fragments[index];
            }
            return null;
        }

        @Override
        public int getCount() {
            // With no channels yet, the pager is empty.
            if (channels == null) {
                return 0;
            }
            return channels.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Known fragments keep their index; any other object gets POSITION_NONE, so the pager
            // removes it.
            for (int i = 0; i < fragments.length; i++) {
                if (object == fragments[i]) {
                    return i;
                }
            }
            return POSITION_NONE;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).name;
        }
    }
}
