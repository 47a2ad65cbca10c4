/*
 * Shows sign-in cards as a list grouped under date headers, greying out the cards that are used. A
 * row with a date string shows a header and hides the divider line. A row without one shows only
 * the divider, so consecutive rows read as one group. The last row shows an extra "more" text. The
 * adapter binds view type 0 itself, passes other types to `BaseListAdapter`, and uses the same
 * `item_card_ticket` layout as `VoucherAdapter`.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TicketSignEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

public class TicketSignAdapter extends BaseListAdapter<TicketSignEntity> {

    public TicketSignAdapter(Activity activity) {
        super(activity);
    }


    /**
     * The fields are filled once in `onCreateViewHolder` and read on every bind.
     */
    public class TicketSignViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout topLayout;
        private ImageView tagQuanImage;
        private TextView dateText;
        private TextView titleText;
        private TextView moneyText;
        private TextView zhuText;
        private TextView statusText;
        private TextView moreText;
        private View lineView;
        private View topView;
        private ImageView shiyongImage;
        private TextView unusedText;

        public TicketSignViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds only `TicketSignViewHolder`. For a null entity nothing is rebound, so the recycled
     * views keep the previous row's content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TicketSignViewHolder){
            TicketSignViewHolder viewHolder = (TicketSignViewHolder)holder;
            final TicketSignEntity ticketSignEntity = items.get(position);

            if(ticketSignEntity != null){

                // Whether the header shows depends on `TextHelper.isNotNullOrZero(strDate)`.
                // Either way, the three header and line views are all set so that a recycled
                // holder is fully reset.
                if (TextHelper.isNotNullOrZero(ticketSignEntity.strDate)) {
                    viewHolder.topLayout.setVisibility(View.VISIBLE);
                    viewHolder.dateText.setText(ticketSignEntity.strDate);
                    viewHolder.lineView.setVisibility(View.GONE);
                    viewHolder.topView.setVisibility(View.VISIBLE);

                    // The tag image is unselected only for the exact header text "未使用" and
                    // selected for every other date. Rows without a header leave the tag's
                    // previous state.
                    if (ticketSignEntity.strDate.equals("未使用")) {
                        viewHolder.tagQuanImage.setSelected(false);
                    } else {
                        viewHolder.tagQuanImage.setSelected(true);
                    }
                }else{
                    viewHolder.topView.setVisibility(View.GONE);
                    viewHolder.topLayout.setVisibility(View.GONE);
                    viewHolder.lineView.setVisibility(View.VISIBLE);
                }

                // The title and note are the same for every sign-in card, so they are set before
                // the status styling.
                viewHolder.zhuText.setText("注：可用于签到和补签");
                viewHolder.titleText.setText("签到卡");
                switch (ticketSignEntity.ticketStatus) {

                    // Status 0 gets dark text and the status label, with the used stamp hidden.
                    case 0: //可使用
                    {
                        viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.black));
                        viewHolder.zhuText.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                        viewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
                        viewHolder.shiyongImage.setVisibility(View.GONE);
                        viewHolder.statusText.setVisibility(View.VISIBLE);
                        break;
                    }

                    // Status 1 greys all the text, hides the status label and shows the stamp
                    // unselected. Any other status keeps the previous bind's styling.
                    case 1:
                    {
                        viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                        viewHolder.zhuText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                        viewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                        viewHolder.statusText.setVisibility(View.GONE);
                        viewHolder.shiyongImage.setVisibility(View.VISIBLE);
                        viewHolder.shiyongImage.setSelected(false);
                        break;
                    }
                }

                // Each row always counts as one card.
                viewHolder.moneyText.setText("1张");

                // "More" shows on rows whose `ticketId` equals that of the list's last item. Rows
                // that share that id each show it too.
                if(ticketSignEntity.ticketId == items.get(items.size()-1).ticketId){
                    viewHolder.moreText.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.moreText.setVisibility(View.GONE);
                }

                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ticketSignEntity.ticketStatus == 0) {
                        } else if (ticketSignEntity.ticketStatus == 1) {
                        }
                    }
                });
            }
        }else{
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Only view type 0 is built here, with the money text given the DIN typeface once at creation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){

            View view = inflater.inflate(R.layout.item_card_ticket, parent, false);
            TicketSignViewHolder viewHolder = new TicketSignViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.topLayout = (LinearLayout)view.findViewById(R.id.layout_top);
            viewHolder.dateText = (TextView)view.findViewById(R.id.tv_date);
            viewHolder.lineView = view.findViewById(R.id.view_line);
            viewHolder.moneyText = (TextView)view.findViewById(R.id.tv_money);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.moneyText);
            viewHolder.titleText = (TextView)view.findViewById(R.id.tv_title);
            viewHolder.zhuText = (TextView)view.findViewById(R.id.tv_zhu);
            viewHolder.statusText = (TextView)view.findViewById(R.id.tv_status);
            viewHolder.shiyongImage = (ImageView)view.findViewById(R.id.img_shiyong);
            viewHolder.topView = view.findViewById(R.id.view_top);
            viewHolder.moreText = (TextView)view.findViewById(R.id.tv_more);
            viewHolder.tagQuanImage = (ImageView)view.findViewById(R.id.img_tag_quan);

            return viewHolder;
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
