/*
 * Base view holder for RecyclerView items, whose subclasses fill their views from an untyped data
 * object and the item position through bindData.
 */
package com.landario.common_dealer.recyclerpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseVH extends RecyclerView.ViewHolder {

    public BaseVH(@NonNull View itemView) {
        super(itemView);
    }

    protected abstract void bindData(Object data, int position);
}
