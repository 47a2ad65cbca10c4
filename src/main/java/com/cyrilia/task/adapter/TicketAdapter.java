/*
 * Lists vouchers. Each row shows the amount with one decimal and an image and title chosen by
 * voucherScope. It also shows a tag line that repeats the amount. Tapping a row reports that
 * voucher's scope to the VoucherSelectListener set through setListener. When no listener is set,
 * taps do nothing.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

public class TicketAdapter extends BaseListAdapter<TicketEntity> {

    /**
     * Optional; while it is null, row taps are ignored.
     */
    public VoucherSelectListener listener;

    public void setListener(VoucherSelectListener listener) {
        this.listener = listener;
    }

    public TicketAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TicketViewHolder) {
            TicketViewHolder taskHolder = ((TicketViewHolder) holder);
            final TicketEntity ticket = items.get(position);
            // The amount uses one decimal place; for example, voucherNum 5 is formatted as 5.0
            // after the currency sign.
            taskHolder.money.setText("¥" + TextHelper.formatDecimal(ticket.voucherNum, 1));

            // Scopes 4 and 0 share the same title but get different images. Scopes 2 and 1 share
            // an image but get different titles. Any other value sets neither.
            switch (ticket.voucherScope) {
                case 4:
                    taskHolder.image.setImageResource(R.drawable.shape_card_ticket_img_step);
                    taskHolder.title.setText(R.string.card0);
                    break;
                case 2:
                    taskHolder.image.setImageResource(R.drawable.shape_card_ticket_img_hong);
                    taskHolder.title.setText(R.string.card2);
                    break;
                case 1:
                    taskHolder.image.setImageResource(R.drawable.shape_card_ticket_img_hong);
                    taskHolder.title.setText(R.string.card1);
                    break;
                case 0:
                    taskHolder.title.setText(R.string.card0);
                    taskHolder.image.setImageResource(R.drawable.shape_card_ticket_img_lan);
                    break;
            }

            taskHolder.tag.setText("奖励额外增加" + TextHelper.formatDecimal(ticket.voucherNum, 1) + "元");

            taskHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the listener and the captured ticket are checked before the callback,
                    // so an unset listener makes the tap a no-op.
                    if (listener != null && ticket != null) {
                        listener.onVoucherScopeSelected(ticket.voucherScope);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * View type 0 inflates the voucher row and looks up its views once. The typeface is applied to
     * the amount at creation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_new_card_ticket, parent, false);
            TicketViewHolder holder = new TicketViewHolder(v);
            holder.root = v.findViewById(R.id.v_root);
            holder.money = v.findViewById(R.id.tv_money);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.money);

            holder.title = v.findViewById(R.id.tv_title);
            holder.image = v.findViewById(R.id.view_img);

            holder.tag = v.findViewById(R.id.tv_tag);
            holder.status = v.findViewById(R.id.tv_status);
            return holder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {

        private View root;

        private ImageView image;

        private TextView money;

        private TextView title;

        private TextView status;

        private TextView tag;

        public TicketViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for a tapped voucher. It gets only the voucher's scope value, not the whole entity.
     */
    public interface VoucherSelectListener {
        //选抵用券回调
        void onVoucherScopeSelected(int scope);
    }

}
