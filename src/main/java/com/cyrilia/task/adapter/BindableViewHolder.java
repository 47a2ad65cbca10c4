/*
 * Abstract RecyclerView holder that also acts as a click listener, leaving onClick and
 * bindData(data, position) to subclasses.
 */
package com.cyrilia.task.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
    public BindableViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(Object dataObj, int pos);
}
