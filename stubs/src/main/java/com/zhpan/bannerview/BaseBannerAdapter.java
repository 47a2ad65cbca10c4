// Stand-in for zhpan BannerViewPager: builds and fills the banner pages.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {
    final List<T> data = new ArrayList<>();

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    /**
     * Always passes view type 0, where the library asks the adapter's getViewType for each
     * position.
     */
    View createPage(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(0), parent, false);
        VH holder = createViewHolder(parent, itemView, 0);
        onBind(holder, data.get(position), position, data.size());
        return itemView;
    }
}
