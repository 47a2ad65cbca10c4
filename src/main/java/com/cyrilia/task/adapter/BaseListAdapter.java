/*
 * Keeps a list of BaseEntity rows for a RecyclerView and turns each list edit into the matching
 * adapter notification, either per range or as a full rebind. The Silently variants, replaceItems,
 * addItem and addItems change the list without notifying. Paging methods remove a trailing footer
 * row before appending a page and then add a new footer: a loading-more row while full pages
 * arrive, and a no-more row or the noMore flag once a short page comes in. updateItemsWithDiff
 * compares the current rows with a new list through DiffUtil, using subclass hooks for real rows
 * and view type alone for placeholders. This class creates only the loading-more and no-more rows
 * and binds only placeholder rows; subclasses add their own view types.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.entity.BaseEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T extends BaseEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActivityCallback {
    /**
     * Backing rows, where row position equals list index. setItems and setItemsWithNoMore replace
     * the list object itself, so a reference kept from getItems can go stale.
     */
    protected List<T> items;
    public Activity activity;
    protected LayoutInflater inflater;
    /**
     * Within this class only refreshItems writes this flag, resetting it to false.
     */
    public boolean loading;
    /**
     * Set to true once a paging method sees a short or final page, reset to false by refreshPaged
     * and setItemsWithNoMore, and read through getNoMore.
     */
    private boolean noMore;

    protected BaseListAdapter(Activity activity) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<>();
        // The diff handler and updateItemsWithDiff dispatch to this field, so it must point at
        // this adapter.
        adapter = this;
    }

    public boolean autoLoad;

    // View types 1-5 are placeholder rows that are compared by view type only
    private boolean isSpecialType(T entity) {
        return entity.getViewType() == 1 || entity.getViewType() == 2
                || entity.getViewType() == 3 || entity.getViewType() == 4
                || entity.getViewType() == 5;
    }

    /**
     * A null list or an out-of-range position is ignored; otherwise the row is removed and
     * RecyclerView is told about that single position.
     */
    public void removeItem(int positon) {
        if (items == null) {
            return;
        }
        if (items.size() > 0) {
            if (positon >= 0 && positon < items.size()) {
                items.remove(positon);
                notifyItemRemoved(positon);
            }
        }
    }

    /**
     * There is no bounds check and no notification: an out-of-range position throws from the list,
     * and the caller must notify or rebind the view itself.
     */
    public void removeItemSilently(int positon) {
        items.remove(positon);
    }

    /**
     * Removes from the list the elements found in the tail sublist that starts at index 3, then
     * rebinds the whole list; lists of three rows or fewer are left as they are.
     */
    public void trimItems() {
        if (items.size() > 3) {
            List<T> data = items.subList(3, items.size());
            items.removeAll(data);
            notifyDataSetChanged();
            LogUtils.e("打印删除了数据data", "-------" + items.size());
        }
    }

    /**
     * Replaces every row with the one entity and rebinds; the Silently twin below does the same
     * without notifying.
     */
    public void setSingleItem(T t) {
        items.clear();
        items.add(t);
        notifyDataSetChanged();
    }

    public void setSingleItemSilently(T t) {
        items.clear();
        items.add(t);
    }

    /**
     * Swaps in a copy and rebinds everything. If the adapter's own list is passed in, clear()
     * empties it first, so the copy ends up empty.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Refills the existing list object in place, unlike setItems, and clears the loading flag
     * before rebinding.
     */
    public void refreshItems(List<T> items) {
        loading = false;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Same refill as refreshItems, but it neither touches loading nor notifies, so the caller must
     * rebind afterwards.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * A full page gets a loading-more footer; a short page sets noMore and gets no footer row at
     * all, unlike the append methods, which add a no-more row. Example: pageSize 20 with 20 items
     * gives 21 rows; with 7 items it gives 7 rows and noMore true.
     */
    public void refreshPaged(List<T> items, int pageSize) {
        this.noMore = false;
        this.items.clear();
        this.items.addAll(items);
        if (items.size() >= pageSize) {
            this.items.add(TaskHelper.getInstance().createLoadingMoreEntity());
        } else {
            noMore = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the caller's list object itself, not a copy, so the footer row is added into that list
     * and later edits here also show in the caller's list. A false flag adds a loading-more
     * footer; a true flag sets noMore and adds no footer row.
     */
    public void setItemsWithNoMore(List<T> items, boolean noMore) {
        this.noMore = false;
        this.items = items;
        if (!noMore) {
            this.items.add(TaskHelper.getInstance().createLoadingMoreEntity());
        } else {
            this.noMore = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies an inserted range that starts at the old size, so the new rows land after the
     * existing ones, with no footer handling.
     */
    public void appendItems(List<T> items) {
        int position = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    /**
     * A trailing loading-more or no-more row is removed first, with its own removal notification,
     * so the new page lands where the footer was. The page and one new footer are then added and
     * notified as one range of page size plus one. Example: 21 rows ending in a footer, a page of
     * 20 and pageSize 20 give 20 rows, then 40, then 41, with 21 rows inserted at position 20.
     */
    public void appendPagedItems(List<T> items, int pageSize) {
        if (this.items != null && this.items.size() > 0) {
            //判断上一页是否是最后一页 如果是的话删除等待更多  如果是浮层等待更多 直接删除
            if (this.items.get(this.items.size() - 1).isTypeNoMore() || this.items.get(this.items.size() - 1).isTypeLoadingMore()) {
                int posi = this.items.size() - 1;
                this.items.remove(posi);
                notifyItemRemoved(posi);
            }
        }
        int position = this.items.size();
        this.items.addAll(items);
        if (items.size() >= pageSize) {
            this.items.add(TaskHelper.getInstance().createLoadingMoreEntity());
        } else {
            this.items.add(TaskHelper.createNoMoreEntity());
            noMore = true;
        }
        notifyItemRangeInserted(position, items.size() + 1);
    }

    /**
     * Same flow as appendPagedItems, but the caller's flag picks the footer: false appends
     * loading-more, true appends a no-more row and sets noMore.
     */
    public void appendItemsWithNoMore(List<T> items, boolean noMore) {
        if (this.items != null && this.items.size() > 0) {
            //判断上一页是否是最后一页 如果是的话删除等待更多  如果是浮层等待更多 直接删除
            if (this.items.get(this.items.size() - 1).isTypeNoMore() || this.items.get(this.items.size() - 1).isTypeLoadingMore()) {
                int posi = this.items.size() - 1;
                this.items.remove(posi);
                notifyItemRemoved(posi);
            }
        }
        int position = this.items.size();
        this.items.addAll(items);
        if (!noMore) {
            this.items.add(TaskHelper.getInstance().createLoadingMoreEntity());
        } else {
            this.items.add(TaskHelper.getInstance().createNoMoreEntity());
            this.noMore = true;
        }
        notifyItemRangeInserted(position, items.size() + 1);
    }

    /**
     * Removes a trailing footer the same way as appendPagedItems. On an empty adapter nothing is
     * appended and the page is dropped.
     */
    public void replaceLoadingWithPage(List<T> items, int pageSize) {
        if (this.items != null && this.items.size() > 0) {
            //判断上一页是否是最后一页 如果是的话删除等待更多  如果是浮层等待更多 直接删除
            if (this.items.get(this.items.size() - 1).isTypeNoMore() || this.items.get(this.items.size() - 1).isTypeLoadingMore()) {
                int posi = this.items.size() - 1;
                this.items.remove(posi);
                notifyItemRemoved(posi);
            }
        }
        // Runs only when rows remain. It removes whichever row is now last, footer or not, before
        // adding the page and a new footer, so when a footer was present two trailing rows go in
        // total.
        if (this.items != null && this.items.size() > 0) {
            int removed = this.items.size() - 1;
            this.items.remove(removed);
            notifyItemRemoved(removed);
            int position = this.items.size();
            this.items.addAll(items);
            if (items.size() >= pageSize) {
                this.items.add(TaskHelper.getInstance().createLoadingMoreEntity());
            } else {
                this.items.add(TaskHelper.createNoMoreEntity());
                noMore = true;
            }
            notifyItemRangeInserted(position, items.size() + 1);
        }
    }

    /**
     * Like appendPagedItems, except that the page is added only if rows remain after the footer is
     * removed; an adapter that is empty, or that held only a footer, ignores the page.
     */
    public void appendPagedItemsIfNotEmpty(List<T> items, int pageSize) {
        if (this.items != null && this.items.size() > 0) {
            //判断上一页是否是最后一页 如果是的话删除等待更多  如果是浮层等待更多 直接删除
            if (this.items.get(this.items.size() - 1).isTypeNoMore() || this.items.get(this.items.size() - 1).isTypeLoadingMore()) {
                int posi = this.items.size() - 1;
                this.items.remove(posi);
                notifyItemRemoved(posi);
            }
        }
        if (this.items != null && this.items.size() > 0) {
            int position = this.items.size();
            this.items.addAll(items);
            if (items.size() >= pageSize) {
                this.items.add(TaskHelper.getInstance().createLoadingMoreEntity());
            } else {
                this.items.add(TaskHelper.createNoMoreEntity());
                noMore = true;
            }
            notifyItemRangeInserted(position, items.size() + 1);
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity carries its own view type, which picks the holder in onCreateViewHolder;
        // types 1 to 5 are the placeholder types that the diff compares by type alone.
        return items.get(position).getViewType();
    }

    /**
     * Neither add method notifies, so callers must notify or rebind after adding rows this way.
     */
    public void addItem(T t) {
        items.add(t);
    }

    public void addItems(List<T> ts) {
        items.addAll(ts);
    }

    /**
     * Returns the live list, so edits made through it bypass notifications; when the list is null,
     * a new empty list is returned that is not connected to the adapter.
     */
    public List<T> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Returns null when serialization fails; see deepCopy.
     */
    public List<T> getItemsCopy() {
        return deepCopy(items);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean getNoMore() {
        return noMore;
    }

    /**
     * No-op hooks that run when a retry row or an empty-state label is tapped; subclasses can
     * override them.
     */
    protected void onRetry() {

    }

    protected void onEmptyRetry() {
    }

    public void insertItemAtTop(T m) {
        items.add(0, m);
        notifyItemInserted(0);
    }

    /**
     * Applies a DiffResult on the main thread when it receives a message whose what is 0 and whose
     * obj holds that result; other messages are ignored.
     */
    private Handler diffHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                DiffUtil.DiffResult rs = (DiffUtil.DiffResult) msg.obj;
                rs.dispatchUpdatesTo(adapter);
            }
        }
    };

    /**
     * Set to this in the constructor and used as the dispatch target for diff results.
     */
    private BaseListAdapter adapter;

    /**
     * The diff runs synchronously on the calling thread with move detection on and reads the
     * current rows through this.items, so the switch to the new list in setItems must come after
     * the calculation. With the default hooks every pair counts as the same item with the same
     * content, so 3 old rows and 5 new rows dispatch only two insertions. setItems then also
     * triggers a full rebind.
     */
    public void updateItemsWithDiff(final List<T> items) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return BaseListAdapter.this.items.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = BaseListAdapter.this.items.get(oldItemPosition);
                T newItem = items.get(newItemPosition);
                if (isSpecialType(oldItem) || isSpecialType(newItem)) {
                    return oldItem.getViewType() == newItem.getViewType();
                }
                return BaseListAdapter.this.isContentSame(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = BaseListAdapter.this.items.get(oldItemPosition);
                T newItem = items.get(newItemPosition);
                if (isSpecialType(oldItem) || isSpecialType(newItem)) {
                    return oldItem.getViewType() == newItem.getViewType();
                }
                return BaseListAdapter.this.isItemSame(oldItem, newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // Payload for partial rebinds; it defaults to null, which means a changed row is
                // rebound in full.
                return buildChangePayload(BaseListAdapter.this.items.get(oldItemPosition), items.get(newItemPosition));
            }
        }, true);
        result.dispatchUpdatesTo(adapter);
        setItems(items);
    }

    /**
     * Hooks for real rows. Both default to true, so a subclass that wants real identity and
     * content checks has to override them.
     */
    protected boolean isContentSame(T oldItem, T newItem) {
        return true;
    }

    protected boolean isItemSame(T oldItem, T newItem) {
        return true;
    }

    protected Object buildChangePayload(T oldItem, T newItem) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only the placeholder holders. Loading-more rows need nothing here, and any other
        // holder type falls through without being bound.
        T entity = getItem(position);
        if (holder instanceof NothingViewHolder) {
            ((NothingViewHolder) holder).label.setText(entity.getNothingText());
            // Stretches the empty-state row to the full screen width, with a height in dp taken
            // from the entity.
            ScreenUtil.setViewSize(activity, ((NothingViewHolder) holder).root,
                    ScreenUtil.getScreenWidth(activity), entity.getNothingHeightDp());
            ((NothingViewHolder) holder).label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEmptyRetry();
                }
            });
        } else if (holder instanceof LoadingMoreViewHolder) {
        } else if (holder instanceof FirstLoadViewHolder) {
            ScreenUtil.setViewSize(activity, ((FirstLoadViewHolder) holder).root,
                    ScreenUtil.getScreenWidth(activity), entity.getFirstLoadHeightDp());
        } else if (holder instanceof RetryViewHolder) {
            ((RetryViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only loading-more (2) and no-more (6) rows are created here, and any other type returns
        // null, so subclasses create their own types before delegating.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_loading_more, parent, false);
            return new LoadingMoreViewHolder(view);
        } else if (viewType == 6) {
            View view = inflater.inflate(R.layout.item_no_more, parent, false);
            return new NoMoreViewHolder(view);
        }
        return null;
    }

    public static class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public LoadingMoreViewHolder(View view) {
            super(view);
        }
    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public NoMoreViewHolder(View view) {
            super(view);
        }
    }

    public static class NothingViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;
        private TextView label;

        public NothingViewHolder(View view) {
            super(view);
        }
    }

    public static class FirstLoadViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;

        public FirstLoadViewHolder(View view) {
            super(view);
        }
    }

    public static class RetryViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;

        public RetryViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Drops a trailing loading-more, nothing or first-load row without notifying and reports
     * whether it did; a trailing no-more row is kept.
     */
    public boolean removeTrailingFooter() {
        if (items.isEmpty()) return false;
        T last = getItem(getItemCount() - 1);
        if (last.isTypeLoadingMore() || last.isTypeNothing() || last.isTypeFirstLoad()) {
            removeItemSilently(getItemCount() - 1);
            return true;
        }
        return false;
    }

    // Deep copy through Java serialization
    protected List<T> deepCopy(List<T> src) {
        // The list and every element must be serializable. If writing or reading fails, for
        // example because an element is not serializable, the stack trace is printed and null is
        // returned; otherwise the copy shares no objects with the source.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<T>) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
