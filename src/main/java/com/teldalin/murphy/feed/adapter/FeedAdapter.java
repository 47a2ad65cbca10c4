/*
 * Feeds a RecyclerView from one list that mixes news items with three shared marker objects for
 * the header, footer and loader rows. Incoming lists pass through filterValidItems, which drops
 * and retypes entries in the caller's list. replaceItems, addItems or insertItems then place them,
 * keeping the header at the top and the footer after the news. Bits 4 and 2 of config.flags decide
 * whether a footer or a loader row is added. getItemViewType turns markers and layout types into
 * the numbers onCreateViewHolder uses to pick a holder. config.activeListener routes a single
 * activity result to the holder stored there.
 */
package com.teldalin.murphy.feed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.feed.holder.AdHolder;
import com.teldalin.murphy.feed.holder.BaseHolder;
import com.teldalin.murphy.feed.holder.BlankHolder;
import com.teldalin.murphy.feed.holder.DefaultImageHolder;
import com.teldalin.murphy.feed.holder.DetailsContentHolder;
import com.teldalin.murphy.feed.holder.DetailsHeaderHolder;
import com.teldalin.murphy.feed.holder.LoaderHolder;
import com.teldalin.murphy.feed.holder.LoadingHolder;
import com.teldalin.murphy.feed.holder.ThreeImageHolder;
import com.teldalin.murphy.feed.holder.VideoHolder;
import com.teldalin.murphy.feed.holder.VideoItemHolder;
import com.teldalin.murphy.feed.adapter.listener.ActivityResultListener;
import com.teldalin.murphy.feed.adapter.tracker.FeedTracker;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.http.model.news.LayoutType;
import com.teldalin.murphy.http.model.news.MessageType;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.teldalin.murphy.ui.advert.AdvertLoader;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<BaseHolder> implements ActivityResultListener {
	/**
	 * The markers are static, so every adapter shares the same three instances, and
	 * getItemViewType recognises them by reference.
	 */
	protected static final NewsItemInfo headerItem = new NewsItemInfo();
	protected static final NewsItemInfo footerItem = new NewsItemInfo();
	protected static final NewsItemInfo loaderItem = new NewsItemInfo();
	protected final LayoutInflater inflater;
	protected final FeedConfig config;
	protected final List<NewsItemInfo> items = new ArrayList<>();
	/**
	 * Passed to every holder on bind; setLoading rebinds all rows so they see a change.
	 */
	private boolean loading;
	protected boolean compact = false;
	/**
	 * The footer holder bound most recently, used by setFooterProgress and dropped in
	 * onViewRecycled.
	 */
	protected LoadingHolder footerHolder;

	public FeedAdapter(Activity activity, int flag, int mode, ChannelInfo.ChannelType type, String channelId) {
		this(activity, flag, mode, type, channelId, null);
	}

	public FeedAdapter(Activity activity, int flag, int mode, ChannelInfo.ChannelType type, String channelId, String defaultNewsId) {
		this(activity, null, flag, mode, type, channelId, defaultNewsId);
	}

	/**
	 * Every public constructor ends here; the Activity-only ones pass a null fragment to
	 * FeedConfig.
	 */
	private FeedAdapter(Activity activity, Fragment fragment, int flag, int mode, ChannelInfo.ChannelType type, String channelId, String defaultNewsId) {
		inflater = LayoutInflater.from(activity);
		config = new FeedConfig(activity, fragment, flag, mode, type, channelId, defaultNewsId);
	}

	public FeedAdapter(Fragment fragment, int flag, int mode, ChannelInfo.ChannelType type, String channelId) {
		this(fragment, flag, mode, type, channelId, null);
	}

	public FeedAdapter(Fragment fragment, int flag, int mode, ChannelInfo.ChannelType type, String channelId, String defaultNewsId) {
		this(fragment.getActivity(), fragment, flag, mode, type, channelId, defaultNewsId);
	}

	public void setHeaderVisible(boolean flag) {
		if (flag) {
			// The header is added only when absent, and always at position 0.
			if (items.indexOf(FeedAdapter.headerItem) == -1) {
				items.add(0, FeedAdapter.headerItem);
				notifyItemInserted(0);
			}
		} else if (items.remove(FeedAdapter.headerItem)) {
			notifyItemRemoved(0);
		}
	}

	/**
	 * The incoming list is filtered in place first. A header that was present survives the clear.
	 * A footer is appended only when at least one valid item remains and flag bit 4 is set.
	 */
	public void replaceItems(List<NewsItemInfo> items) {
		filterValidItems(items);
		int first = this.items.indexOf(FeedAdapter.headerItem);
		this.items.clear();
		if (first != -1)
			this.items.add(FeedAdapter.headerItem);
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
			if ((config.flags & 4) != 0) {
				this.items.add(FeedAdapter.footerItem);
			}
		}
		// The count may change either way, so the whole list is rebound.
		notifyDataSetChanged();
	}

	/**
	 * New items go just before an existing footer so it stays last. With 5 news rows and a footer
	 * at 5, adding 3 inserts at 5 to 7 and moves the footer to 8. Without a footer and with bit 4
	 * set, the footer is appended and counted in the inserted range.
	 */
	public void addItems(List<NewsItemInfo> items) {
		filterValidItems(items);
		if (items != null && items.size() > 0) {
			int pos = this.items.indexOf(FeedAdapter.footerItem);
			int size = items.size();
			if (pos != -1) {
				this.items.addAll(pos, items);
			} else {
				pos = this.items.size();

				this.items.addAll(items);
				if ((config.flags & 4) != 0) {
					this.items.add(FeedAdapter.footerItem);
					++size;
				}
			}
			notifyItemRangeInserted(pos, size);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 4096 returning OK with newsDetailsRemove set removes the active holder's item
		// from the list and from FeedTracker; any other result goes to the listener itself. The
		// listener is cleared on both paths, so each stored listener gets at most one result.
		if (config.activeListener != null) {
			if (requestCode == 4096 && resultCode == Activity.RESULT_OK && data != null
					&& data.getBooleanExtra("newsDetailsRemove", false)
					&& config.activeListener instanceof BaseHolder) {
				NewsItemInfo item = ((BaseHolder) config.activeListener).getItem();
				removeItem(item);
				FeedTracker.remove(item.messageId);
				config.activeListener = null;
			} else {
				config.activeListener.onActivityResult(requestCode, resultCode, data);
				config.activeListener = null;
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Markers are matched by reference before layoutType is read.
		NewsItemInfo item = items.get(position);
		if (item == headerItem)
			return 1;
		if (item == footerItem)
			return 2;
		if (item == loaderItem)
			return 3;
		// SINGLE and DETAILS_VIDEO share type 8. Any other layout falls through to 11, for which
		// onCreateViewHolder throws; filterValidItems turns BIG and DOUBLE into SINGLE, so
		// filtered items of those layouts do not reach 11.
		switch (item.layoutType) {
			case DETAILS_TITLE:
				return 5;
			case DETAILS_CONTENT:
				return 6;
			case DETAILS_DIVIDER:
				return 7;
			case FEED_ADVERT:
				return 4;
			case SINGLE:
			case DETAILS_VIDEO:
				return 8;
			case THREE:
				return 9;
			case VIDEO:
				return 10;
		}
		return 11;
	}

	public NewsItemInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 1:
				return new DefaultImageHolder(inflater.inflate(R.layout.murphy_feed_item_header, parent, false), config);
			case 5:
				return new DetailsHeaderHolder(inflater.inflate(R.layout.murphy_feed_details_title, parent, false), config);
			case 6:
				return new DetailsContentHolder(inflater.inflate(R.layout.murphy_feed_details_content, parent, false), config);
			case 7:
				return new BlankHolder(inflater.inflate(R.layout.murphy_feed_details_divider, parent, false), config);
			case 2:
				return new LoadingHolder(inflater.inflate(R.layout.murphy_feed_item_footer, parent, false), config);
			case 3:
				return new LoaderHolder(inflater.inflate(R.layout.murphy_feed_item_loader, parent, false), config);
			case 4:
				return new AdHolder(inflater.inflate(R.layout.murphy_feed_item_advert, parent, false), config);
			case 8:
				return new VideoHolder(inflater.inflate(R.layout.murphy_feed_item_text_image, parent, false), config);
			case 10:
				return new VideoItemHolder(inflater.inflate(R.layout.murphy_feed_item_video_view, parent, false), config);
			case 9:
				return new ThreeImageHolder(inflater.inflate(R.layout.murphy_feed_item_three_image, parent, false), config);
			default:
				throw new IllegalArgumentException("Invalid style, please implement it first");
		}
	}

	public void clear() {
		if (items != null) {
			int size = items.size();
			items.clear();
			// Reports the removal of every row that was present, markers included.
			notifyItemRangeRemoved(0, size);
		}
	}

	public void removeItem(NewsItemInfo item) {
		int pos = items.indexOf(item);
		if (pos != -1) {
			items.remove(item);
			notifyItemRemoved(pos);
			// When the removed row sat just above the loader, the row that now precedes the loader
			// is rebound so onBindViewHolder can hide its divider.
			if (pos >= 1 && pos < items.size() && items.get(pos) == loaderItem)
				notifyItemChanged(pos - 1);
		}
	}

	@Override
	public void onViewAttachedToWindow(BaseHolder holder) {
		super.onViewAttachedToWindow(holder);
	}

	@Override
	public void onBindViewHolder(BaseHolder holder, int position) {
		holder.bind(items.get(position));
		// Each bind reapplies the current loading flag and, in compact mode, the slide-in
		// animation.
		holder.onVisibilityChange(loading);
		if (compact)
			holder.slideIn();
		/**
		 * if the next item is loader, hide current divider.
		 */
		if (position + 1 < items.size()) {
			View divider = null;
			if (holder instanceof VideoHolder)
				divider = ((VideoHolder) holder).divider;
			else if (holder instanceof AdHolder)
				divider = ((AdHolder) holder).divider;
			// Only VideoHolder and AdHolder rows have a divider to hide; other holders are left as
			// they are.
			if (divider != null && getItem(position + 1) == FeedAdapter.loaderItem)
				divider.setVisibility(View.INVISIBLE);
		}
		if (holder instanceof LoadingHolder) {
			footerHolder = (LoadingHolder) holder;
		}
	}

	/**
	 * Finds the hot-news block near the top and removes it. The scan skips leading non-hot rows
	 * and gives up at a non-hot row past index 30. It stops at the first non-hot row after the
	 * block, so only one contiguous block is taken. With shouldClean set, the block is simply
	 * removed. Otherwise new valid items replace it, or, when none are given, the old hot rows are
	 * put back.
	 */
	public void refreshHotNews(List<NewsItemInfo> items, boolean shouldClean) {
		boolean anyNewItems = false;
		if (!shouldClean) {
			filterValidItems(items);
			anyNewItems = items != null && items.size() > 0;
			if (!anyNewItems)
				items = new ArrayList<>();
		}
		int pos = -1, size = 0;
		for (int i = 0; i < this.items.size(); ++i) {
			NewsItemInfo item = this.items.get(i);
			if (item.isHotNews) {
				if (pos == -1)
					pos = i;
				size += 1;
				if (!shouldClean && !anyNewItems)
					items.add(item);
				// For header, A, H1, H2, B, the block starts at 2. Both hot rows are taken at
				// index 2 because i steps back, the scan breaks at B, and 2 rows are reported
				// removed from 2.
				this.items.remove(i--);
			} else if (pos == -1 && i <= 30)
				continue;
			else
				break;
		}
		if (pos != -1)
			notifyItemRangeRemoved(pos, size);
		if (!shouldClean && items != null && items.size() > 0) {
			// The hot block goes just below the header, if there is one.
			int top = this.items.indexOf(headerItem) + 1;
			this.items.addAll(top, items);
			notifyItemRangeInserted(top, items.size());
		}
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		notifyItemRangeChanged(0, getItemCount());
	}

	public void setMode(int mode) {
		if (config != null)
			config.mode = mode;
	}

	@Override
	public void onViewDetachedFromWindow(BaseHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// onRecycle and clearAnimation run on each detach, separately from onViewRecycled.
		holder.onRecycle();
		holder.clearAnimation();
	}

	/**
	 * Works on the caller's list in place, so removals and layout rewrites stay visible to the
	 * caller. Video messages become VIDEO unless already DETAILS_VIDEO, and only then do BIG and
	 * DOUBLE become SINGLE, so a BIG video item ends as VIDEO.
	 */
	protected void filterValidItems(List<NewsItemInfo> items) {
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); ++i) {
				NewsItemInfo item = items.get(i);
				if (item.layoutType == null ||
						((item.layoutType == LayoutType.BIG
								|| item.layoutType == LayoutType.THREE
								|| item.layoutType == LayoutType.SINGLE
								|| item.layoutType == LayoutType.DETAILS_VIDEO
								|| item.layoutType == LayoutType.VIDEO
								|| item.layoutType == LayoutType.DOUBLE)
						&& (item.messageId == null || item.messageType == null))) {
				/* Missing layout type, or a news layout without item id or message type, remove it */
					items.remove(i--);
					continue;
				}
				/* Normalize news layouts */
				if (item.messageType == MessageType.VIDEO && item.layoutType != LayoutType.DETAILS_VIDEO)
					item.layoutType = LayoutType.VIDEO;
				if (item.layoutType == LayoutType.BIG || item.layoutType == LayoutType.DOUBLE)
					item.layoutType = LayoutType.SINGLE;
			}
		}
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	public boolean isEmpty() {
		int size = items.size();
		// Each marker present is subtracted once, so a list holding only markers counts as empty.
		if (items.indexOf(headerItem) != -1)
			size--;
		if (items.indexOf(footerItem) != -1)
			size--;
		if (items.indexOf(loaderItem) != -1)
			size--;
		if (size <= 0)
			return true;
		else
			return false;
	}

	public void recycleAdverts() {
		if (items != null) {
			for (NewsItemInfo itemInfo : items) {
				// Only adverts whose view is attached to a tagged parent are destroyed, by passing
				// that parent's tag to AdvertLoader; the items themselves stay in the list.
				if (itemInfo.adExtra != null && itemInfo.adExtra.advertView != null && itemInfo.adExtra.advertView instanceof View) {
					View view = (View) itemInfo.adExtra.advertView;
					if (view.getParent() instanceof ViewGroup) {
						ViewGroup group = (ViewGroup) view.getParent();
						if (group.getTag() != null)
							AdvertLoader.destroyAd(group.getTag());
					}
				}
			}
		}
	}

	public void setFooterProgress(int state) {
		if (footerHolder != null)
			footerHolder.setState(state);
	}

	@Override
	public void onViewRecycled(BaseHolder holder) {
		// Dropping the reference to a recycled holder keeps a later result or footer state from
		// reaching a holder that has been rebound to another row.
		if (config.activeListener == holder)
			config.activeListener = null;
		else if (footerHolder == holder)
			footerHolder = null;
	}

	/**
	 * Otherwise, the loader is taken out, the items go right after the header, and with flag bit 2
	 * the loader follows them. Header, A, loader, B plus X and Y gives header, X, Y, loader, A, B,
	 * with 3 rows reported inserted at 1.
	 */
	public void insertItems(List<NewsItemInfo> items) {
		//If there is not news item besides header, we just need to add news items
		int startIndex = this.items.indexOf(headerItem) != -1 ? 1 : 0;
		if (this.items.size() == startIndex) {
			addItems(items);
			return;
		}
		filterValidItems(items);
		if (items != null && items.size() > 0) {
			int count = items.size();
			//Move the loader item to just after the inserted items.
			int loaderIndex = this.items.indexOf(loaderItem);
			if (loaderIndex != -1) {
				this.items.remove(loaderIndex);
				notifyItemRemoved(loaderIndex);
			}
			this.items.addAll(startIndex, items);
			if ((config.flags & 2) != 0) {
				this.items.add(startIndex + count, loaderItem);
				count += 1;
			}
			notifyItemRangeInserted(startIndex, count);
			// The new rows now sit above any hot block; passing null and false collects that block
			// and moves it back just below the header.
			refreshHotNews(null, false);
		}
	}
}
