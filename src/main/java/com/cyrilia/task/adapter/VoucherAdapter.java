/*
 * Shows vouchers as a list grouped under month headers. It works in three steps: the voucher's
 * scope picks its image, tag and title; its status then applies colours and a greyed image for
 * used or expired states; finally, its type and scope decide the note text. Because the steps run
 * in that order, a status of 1 or 2 replaces the image chosen by scope, and a scope of 4 replaces
 * the note chosen by type. The image each holder's layout starts with is kept at creation, so a
 * recycled holder can be reset to it.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.manager.TaskHelper;

/**
 * 卡券类的Adapter
 */
public class VoucherAdapter extends BaseListAdapter<TicketEntity> {


    public VoucherAdapter(Activity activity) {
        super(activity);
    }


    /**
     * All of the fields are assigned in `onCreateViewHolder` and read on each bind.
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout topLayout;
        private ImageView viewImage;
        private ImageView tagQuanImage;
        private TextView dateText;
        private TextView titleText;
        private TextView moneyText;
        private TextView tagText;
        private LinearLayout tagLayout;
        private TextView zhuText;
        private TextView statusText;
        private TextView moreText;
        private View lineView;
        private View topView;
        private ImageView shiyongImage;
        /**
         * The `view_img` drawable as inflated, captured before any bind changes it. Scope 2 puts
         * it back.
         */
        private Drawable defaultViewDrawable;

        public VoucherViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Binds only `VoucherViewHolder`. The switches run in a fixed order, and each later one may
     * overwrite what an earlier one set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VoucherViewHolder) {
            VoucherViewHolder viewHolder = (VoucherViewHolder) holder;
            TicketEntity voucherEntity = items.get(position);
            /** 按月显示：日期和线条 */
            if (TextHelper.isNotNullOrZero(voucherEntity.strDate)) {
                viewHolder.topLayout.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText(voucherEntity.strDate);
                viewHolder.lineView.setVisibility(View.GONE);
                viewHolder.topView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topView.setVisibility(View.GONE);
                viewHolder.topLayout.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }

            /** 代金类型：金券、银券、铜券 */
            switch (voucherEntity.voucherScope) {
                // A scope not listed here leaves the image, tag and title from the holder's
                // previous bind.
                case 0://金券
                    viewHolder.viewImage.setImageResource(R.drawable.shape_card_ticket_img_lan);
                    viewHolder.tagText.setText(R.string.cardjin);
                    viewHolder.titleText.setText(R.string.card0);
                    break;
                case 1://银券
                    viewHolder.tagText.setText(R.string.cardyin);
                    viewHolder.titleText.setText(R.string.card1);
                    viewHolder.viewImage.setImageResource(R.drawable.shape_card_ticket_img_hong);
                    break;
                case 2://铜券
                    // Scope 2 restores the layout's original image. Otherwise a recycled holder
                    // would keep another scope's image or the grey one.
                    viewHolder.viewImage.setImageDrawable(viewHolder.defaultViewDrawable);
                    viewHolder.tagText.setText(R.string.cardtong);
                    viewHolder.titleText.setText(R.string.card2);
                    break;
                case 4: //步骤代金券
                    // A step voucher reuses the gold tag and title and has its own image. Its note
                    // is set further down.
                    viewHolder.viewImage.setImageResource(R.drawable.shape_card_ticket_img_step);
                    viewHolder.tagText.setText(R.string.cardjin);
                    viewHolder.titleText.setText(R.string.card0);
                    break;

            }

            /** 使用状态 */
            switch (voucherEntity.voucherStatus) {
                // An available voucher keeps the image chosen by scope and shows dark text, with
                // the used stamp hidden.
                case 0: //可使用
                    // Vouchers marked `isTomorrow` hide the status label even though they are
                    // available.
                    if (voucherEntity.isTomorrow) {
                        viewHolder.statusText.setVisibility(View.GONE);
                    } else {
                        viewHolder.statusText.setVisibility(View.VISIBLE);
                        viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                    viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.black));
                    viewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                    viewHolder.zhuText.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                    viewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
                    viewHolder.tagQuanImage.setSelected(false);
                    viewHolder.shiyongImage.setVisibility(View.GONE);
                    break;
                // Statuses 1 and 2 look the same except for which image is selected. Status 1
                // selects the stamp and leaves the tag unselected; status 2 does the opposite.
                // Both replace the scope image with the grey one.
                case 1:
                    viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.zhuText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.viewImage.setImageResource(R.drawable.shape_card_ticket_hui_img);
                    viewHolder.tagQuanImage.setSelected(false);
                    viewHolder.statusText.setVisibility(View.GONE);
                    viewHolder.shiyongImage.setVisibility(View.VISIBLE);
                    viewHolder.shiyongImage.setSelected(true);
                    break;
                case 2:
                    viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.zhuText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    viewHolder.viewImage.setImageResource(R.drawable.shape_card_ticket_hui_img);
                    viewHolder.tagQuanImage.setSelected(true);
                    viewHolder.statusText.setVisibility(View.GONE);
                    viewHolder.shiyongImage.setVisibility(View.VISIBLE);
                    viewHolder.shiyongImage.setSelected(false);
                    break;
            }

            /** 代金券类型 */
            switch (voucherEntity.voucherType) {
                // Type 0 hides the note and type 1 shows the main-voucher note. Any other type
                // keeps the note's previous visibility and text.
                case 0:
                    viewHolder.zhuText.setVisibility(View.GONE);
                    break;
                case 1: //主券
                    viewHolder.zhuText.setVisibility(View.VISIBLE);
                    viewHolder.zhuText.setText(R.string.cardzhu);
                    break;
            }

            //步骤
            if (voucherEntity.voucherScope == 4) {
                // This runs after the type switch, so step vouchers always show their step note,
                // whatever their type. For example, `stepNum` 3 gives "注：仅可用于游戏的第3步".
                viewHolder.zhuText.setVisibility(View.VISIBLE);
                viewHolder.zhuText.setText("注：仅可用于游戏的第" + voucherEntity.stepNum + "步");
            }

            // The amount is formatted by `TextHelper.formatDecimal` with precision 1 and prefixed
            // with "¥".
            viewHolder.moneyText.setText("¥" + TextHelper.formatDecimal(voucherEntity.voucherNum, 1));


            // "More" shows on rows whose `voucherId` matches that of the list's last item. Rows
            // that share that id all show it.
            if (voucherEntity.voucherId == items.get(items.size() - 1).voucherId) {
                viewHolder.moreText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moreText.setVisibility(View.GONE);
            }

        } else {
            super.onBindViewHolder(holder, position);

        }
    }

    /**
     * Only view type 0 is built here, from the same `item_card_ticket` layout the sign-in card
     * adapter uses.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_card_ticket, parent, false);
            VoucherViewHolder viewHolder = new VoucherViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.tagLayout = (LinearLayout) view.findViewById(R.id.ll_tag);
            viewHolder.topLayout = (LinearLayout) view.findViewById(R.id.layout_top);
            viewHolder.tagQuanImage = (ImageView) view.findViewById(R.id.img_tag_quan);
            viewHolder.dateText = (TextView) view.findViewById(R.id.tv_date);
            viewHolder.lineView = view.findViewById(R.id.view_line);
            viewHolder.moneyText = (TextView) view.findViewById(R.id.tv_money);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.moneyText);
            viewHolder.titleText = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.viewImage = (ImageView) view.findViewById(R.id.view_img);
            // This must be read right after `view_img` is found and before any bind, so it holds
            // the layout's own image.
            viewHolder.defaultViewDrawable = viewHolder.viewImage.getDrawable();
            viewHolder.tagText = (TextView) view.findViewById(R.id.tv_tag);
            viewHolder.zhuText = (TextView) view.findViewById(R.id.tv_zhu);
            viewHolder.statusText = (TextView) view.findViewById(R.id.tv_status);
            viewHolder.shiyongImage = (ImageView) view.findViewById(R.id.img_shiyong);
            viewHolder.topView = view.findViewById(R.id.view_top);
            viewHolder.moreText = (TextView) view.findViewById(R.id.tv_more);
            // The tag area is made visible once here. No bind hides it.
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
