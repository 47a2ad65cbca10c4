/*
 * Lists HongbaoEntity records, each with tip text, a creation time, an amount and a claim button.
 * Claim taps on unclaimed records go to the HongbaoClickListener given at construction. View type
 * 0 is inflated here and its views are stored directly in HongbaoViewHolder fields; other types go
 * to BaseListAdapter. refreshItem lets a caller redraw a single record, found by hongbaoId, after
 * its state changes.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.HongbaoEntity;
import com.cyrilia.task.util.TextHelper;

public class HongbaoAdapter extends BaseListAdapter<HongbaoEntity> {

    private HongbaoClickListener listener;

    public HongbaoAdapter(Activity activity, HongbaoClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Receives claim taps, which only happen while the record's status is 0.
     */
    public interface HongbaoClickListener {
        void onReceiveClick(HongbaoEntity model);
    }

    /**
     * Scans for the first item whose hongbaoId matches the model's and calls notifyItemChanged on
     * that index alone. With no match the list is left untouched. Matching is by id, so the model
     * passed in does not have to be the stored object.
     */
    public void refreshItem(HongbaoEntity model) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (model.hongbaoId == items.get(i).hongbaoId) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HongbaoViewHolder) {
            HongbaoViewHolder viewHolder = (HongbaoViewHolder) holder;
            final HongbaoEntity model = items.get(position);
            viewHolder.textView.setText(model.tips);
            viewHolder.timeText.setText(model.createTime);
            // lingqian goes through TextHelper.formatDecimal with 2 decimals, with a '+' prefix
            // and the currency suffix.
            viewHolder.moneyText.setText("+" + TextHelper.formatDecimal(model.lingqian, 2) + "元");
            // Status 0 means unclaimed: the button shows the claim label and is selected. Any
            // other status shows the claimed label and is deselected.
            viewHolder.btnText.setText(model.status == 0 ? "领取" : "已领取");
            viewHolder.btnText.setSelected(model.status == 0);
            // A new listener is set on every bind so it captures this position's model. It checks
            // status when tapped, so taps on claimed records do nothing.
            viewHolder.btnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.status == 0) {
                        listener.onReceiveClick(model);
                    }
                }
            });

        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_hongbao, parent, false);
            HongbaoViewHolder viewHolder = new HongbaoViewHolder(itemView);
            // Views are looked up once when the holder is created, and onBindViewHolder reads
            // these fields directly.
            viewHolder.rootView = itemView.findViewById(R.id.v_root);
            viewHolder.textView = itemView.findViewById(R.id.tv_text);
            viewHolder.moneyText = itemView.findViewById(R.id.tv_money);
            viewHolder.timeText = itemView.findViewById(R.id.tv_time);
            viewHolder.btnText = itemView.findViewById(R.id.tv_btn);

            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class HongbaoViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView textView;
        private TextView moneyText;
        private TextView timeText;
        private TextView btnText;

        public HongbaoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
