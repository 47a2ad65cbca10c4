// Stand-in for the VerticalBannerView library (com.taobao.library): the items of a vertical banner.
package com.taobao.library;

import android.view.View;

import java.util.List;

public abstract class BaseBannerAdapter<T> {
    private List<T> items;

    public BaseBannerAdapter(List<T> items) {
        this.items = items;
    }

    public void setData(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T item);
}
