/*
 * Renders the step list of SignFiveListEntity items in a RecyclerView. View type 0 gets a
 * SignFiveViewHolder inflated from item_sign_five, while other types and their binding are left to
 * BaseListAdapter. onBindViewHolder hands the item at the position to the holder's bindData, which
 * fills title, description, price and logo and keeps the entity. A tap on the root view reads that
 * kept entity and opens its jumpData through TaskNavigatorImpl.
 */
package com.belnelin.moudle_sign.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.entity.SignFiveListEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.belnelin.moudle_sign.R;

public class SignFiveAdapter extends BaseListAdapter<SignFiveListEntity> {

    public SignFiveAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SignFiveViewHolder) {
            SignFiveViewHolder holder= (SignFiveViewHolder) viewHolder;
            SignFiveListEntity item=items.get(position);
            holder.bindData(item,position);
        }else
            super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType==0)
        {
            View view = inflater.inflate(R.layout.item_sign_five, viewGroup, false);
            return new SignFiveViewHolder(view);
        }
        else
            return super.onCreateViewHolder(viewGroup, viewType);
    }

    /**
     * The holder registers itself as the root layout's click listener once, in its constructor. It
     * keeps the last bound entity and position so that onClick acts on the item currently shown.
     */
    public class SignFiveViewHolder extends BindableViewHolder {
        private  SignFiveListEntity entity;
        private int position;

        private SimpleDraweeView imageView;
        private TextView titleView;
        private TextView descView;
        private TextView priceView;
        private LinearLayout rootView;
        public SignFiveViewHolder(View itemView) {
            super(itemView);
            descView=itemView.findViewById(R.id.tv_des);
            titleView=itemView.findViewById(R.id.tv_title);
            priceView=itemView.findViewById(R.id.tv_price);
            imageView=itemView.findViewById(R.id.img);
            rootView=itemView.findViewById(R.id.v_root);
            // The typeface is applied once per holder rather than on every bind, because the same
            // price view is reused across items.
            TaskHelper.getInstance().applyDinTypeface(activity, priceView);
            rootView.setOnClickListener(this);
        }

        @Override
        public void bindData(Object obj, int pos) {
            // A null item returns early and leaves the previous entity in place, so a tap still
            // opens the earlier item's jumpData.
            if (obj==null)
                return;
            position = pos;
            entity= (SignFiveListEntity) obj;

            if (TextHelper.isNotNullOrZero(entity.title))
                titleView.setText(entity.title);
            if (TextHelper.isNotNullOrZero(entity.describle))
                descView.setText(entity.describle);
            // The reward is always written, prefixed with a plus sign. An empty title, describle
            // or logo leaves the old content of the reused views.
            priceView.setText("+"+entity.reward);
            if (TextHelper.isNotNullOrZero(entity.logo))
                ImageShowder.show(imageView, Uri.parse(entity.logo));
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.v_root && entity != null)
                TaskNavigatorImpl.getInstance().openJumpData(activity, entity.jumpData, "");
        }
    }
}
