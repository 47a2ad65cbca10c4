/*
 * Shows news channels as swipeable pages, one ChannelFragment per channel, with a tab strip above
 * them. When AppState.networkEnabled is set, onCreate starts an asynchronous channel request, and
 * its callback stores the list in mChannels. The pager is built by updateViewPage, which both
 * initView and the callback call, so it is built by whichever of view creation and channel arrival
 * comes last. mLastIndex follows the selected page so that onUserVisibility and
 * scrollNewsTopposition reach the channel on screen, and onDestroy cancels a request that is still
 * pending.
 */
package com.teldalin.murphy.sdk.content;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldalin.murphy.R;
import com.teldalin.murphy.config.AppState;
import com.teldalin.murphy.device.EventReporter;
import com.teldalin.murphy.device.FragmentTagUtil;
import com.teldalin.murphy.device.ChannelLoader;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.feed.adapter.ChannelFragment;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.ui.base.BaseFragment;
import com.teldalin.murphy.ui.details.news.NewsDetailHelper;
import com.teldalin.murphy.widget.indicator.TabPagerIndicator;

import java.util.List;

import okhttp3.Call;

public class MurphyNewsFragment extends BaseFragment {
	/**
	 * Index of the page last selected; it starts at 0 and is applied to the tabs each time the
	 * adapter is built.
	 */
	protected int mLastIndex = 0;

	protected ViewPager			mViewPager;
	protected TabPagerIndicator	mPagerTabs;
	protected FragmentsAdapter	mPagerAdapter;

	protected List<ChannelInfo>	mChannels;
	/**
	 * Pending channel request; it is non-null only between the call to loadChannels and the
	 * callback or onDestroy.
	 */
	protected Call				mChannelCall;


	@Override
	protected int getContentLayoutId() {
		return R.layout.murphy_fragment_news;
	}

	@Override
	protected void initView(View contentView) {
		mPagerTabs = contentView.findViewById(R.id.murphy_news_tabs);
		mViewPager = contentView.findViewById(R.id.murphy_news_pager);

		mPagerTabs.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Only onPageSelected has work to do: it records the shown page for later visibility and
		// scroll-to-top calls.
		mPagerTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (position != mLastIndex) {
					mLastIndex = position;
				}
			}
		});

		// Builds the pager now if the channels arrived before the view existed; otherwise the load
		// callback builds it.
		updateViewPage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (AppState.networkEnabled) {
			EventReporter.report("lock_003");

			mChannelCall = ChannelLoader.loadChannels(getContext(), new NewsChannelCallBack() {
				@Override
				public void onUpdateChannel(List<ChannelInfo> channelInfoList) {
					Logger.log("MurphyNewsFragment: 应用内对接信息流频道更新" + (channelInfoList == null ? 0 : channelInfoList.size()));

					// The call has finished, so onDestroy has nothing to cancel.
					mChannelCall = null;
					mChannels = channelInfoList;
					// The pager is built only when the view exists and no adapter has been made
					// yet. A later update only replaces mChannels, which the existing adapter
					// reads live for its count and titles.
					if (mParentView != null && mPagerAdapter == null) {
						updateViewPage();
					}
				}
			});

			// Logs mChannels as it stands right after the request is issued, so the count is
			// non-zero only if the callback has already run.
			Logger.log("MurphyNewsFragment: 应用内对接信息流频道" + (mChannels == null ? 0 : mChannels.size()));
		} else {
			Logger.log("MurphyNewsFragment: 应用内对接信息流未开启");
		}
	}

	@Override
	public void onDestroy() {
		// Cancels a pending channel load so its callback does not run after the fragment is destroyed.
		if (mChannelCall != null) {
			mChannelCall.cancel();
			mChannelCall = null;
		}

		super.onDestroy();
	}


	@Override
	protected void onPrepareData() {

	}

	@Override
	protected void onUserVisibility(boolean isVisible) {
		// Visibility goes only to the selected child, which is null while that page's fragment has
		// not been created.
		if (mPagerAdapter != null && mPagerAdapter.getSelectItem(mLastIndex) != null) {
			mPagerAdapter.getSelectItem(mLastIndex).setUserVisibleHint(isVisible);
		}
	}


	private void updateViewPage() {
		if (AppState.networkEnabled) {
			// A null or empty channel list leaves the pager without an adapter and leaves the tabs
			// untouched.
			if (mChannels != null && mChannels.size() > 0) {
				mPagerAdapter = new FragmentsAdapter(getChildFragmentManager());
				mViewPager.setAdapter(mPagerAdapter);

				mPagerTabs.setViewPager(mViewPager);
				mPagerTabs.setCurrentItem(mLastIndex);
				// The tab strip is hidden when there is only one channel: 1 channel gives GONE, 3
				// channels give VISIBLE.
				mPagerTabs.setVisibility(mChannels != null && mChannels.size() > 1 ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * Scrolls the selected channel's list to its top and resets NewsDetailHelper, but only once
	 * that child fragment exists.
	 */
	public void scrollNewsTopposition() {
		if (mPagerAdapter != null && mPagerAdapter.getSelectItem(mLastIndex) != null) {
			mPagerAdapter.getSelectItem(mLastIndex).setScrollToPosition(0);
			NewsDetailHelper.reset();
		}
	}


	/**
	 * Caches one ChannelFragment per channel position, so the same instance is returned for a page
	 * on every call.
	 */
	protected class FragmentsAdapter extends FragmentPagerAdapter {
		private ChannelFragment[] fragments;

		public FragmentsAdapter(@NonNull FragmentManager fm) {
			super(fm);
			// The array is sized from mChannels at construction time, through getCount.
			fragments = new ChannelFragment[getCount()];

			for (int i = 0; i < fragments.length; i++) {
				// Reuses fragments the FragmentManager already holds after a restore. They are
				// found by a tag built from the pager id and getItemId, which by default in
				// FragmentPagerAdapter is the position.
				fragments[i] = (ChannelFragment) fm.findFragmentByTag(FragmentTagUtil.makeTag(mViewPager.getId(), getItemId(i)));
			}
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// A cached fragment keeps its index; any other object returns POSITION_NONE, so the
			// pager drops it when the data set changes.
			for (int i = 0; i < fragments.length; i++) {
				if (object == fragments[i]) {
					return i;
				}
			}

			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return mChannels == null ? 0 : mChannels.size();
		}


		@NonNull
		@Override
		public ChannelFragment getItem(int position) {
			// Each page's fragment is created on first request and then kept in the array.
			if (fragments[position] == null) {
				ChannelInfo channelInfo = mChannels.get(position);
				fragments[position] = ChannelFragment.newInstance(1610612739, channelInfo);
			}

			return fragments[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			ChannelInfo channelInfo = mChannels.get(position);
			return channelInfo.name;
		}

		public ChannelFragment getSelectItem(int position) {
			// Returns null for a position past the end of the array instead of indexing out of
			// range.
			if (fragments != null && fragments.length > position) {
				return fragments[position];
			}
			return null;
		}

	}
}
