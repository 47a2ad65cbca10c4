/*
 * Shows a horizontal strip of task steps, with a medal tag, reward, status and optional
 * reward-card bonus for each. How a row looks is decided by `showStatus` together with the row's
 * position: with status -2, only the first row is shown as available and the later rows as locked.
 * Holders for view type 0 are built in `onCreateViewHolder` and filled in `onBindViewHolder`. A
 * tap on a row's root is passed to the `StepClickListener` set through `setClickListener`.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.utils.ToastUtil;

public class TaskUploadStepAdapter2 extends BaseListAdapter<TaskUploadStepEntity> {
    /**
     * It may be null. Row taps are then ignored.
     */
    private StepClickListener clickListener;

    public TaskUploadStepAdapter2(Activity activity) {
        super(activity);
    }

    /**
     * It can be called at any time, because the bound click handler reads this field when the tap
     * happens.
     */
    public void setClickListener(StepClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class StepViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout topLayout;
        private View leftView;
        private TextView tagText;
        private TextView dateText;
        private TextView desText;
        private TextView priceText;
        private TextView statusText;
        private LinearLayout cardLayout;
        private TextView cardText;

        public StepViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each branch below sets the card visibility, tag colours, description, status text and
     * selected states again. This matters because holders are reused: a branch that skipped one of
     * them would show the previous row's look.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StepViewHolder) {
            final StepViewHolder viewHolder = (StepViewHolder) holder;
            final TaskUploadStepEntity item = items.get(position);

            // The first row hides its left view; every later row shows it.
            if (position == 0) {
                viewHolder.leftView.setVisibility(View.GONE);
            } else {
                viewHolder.leftView.setVisibility(View.VISIBLE);
            }
            viewHolder.dateText.setText(item.tabName);
            // This is the default price text. The card branches below replace it with the combined
            // sum.
            viewHolder.priceText.setText("+" + (item.reward));

            /** 步骤类型：金牌、银牌、铜牌 */
            switch (item.stepType) {
                // A `stepType` other than 0, 1 or 2 leaves the tag text from the holder's previous
                // bind.
                case 0:
                    viewHolder.tagText.setText("金牌");
                    break;
                case 1:
                    viewHolder.tagText.setText("银牌");
                    break;
                case 2:
                    viewHolder.tagText.setText("铜牌");
                    break;
            }

            switch (item.showStatus) {

                case -2: {

                    // With status -2, position decides the look: row 0 is shown as available, and
                    // every other row is shown locked with its description hidden.
                    if (position == 0) {
                        if (item.cardMoney > 0) {
                            viewHolder.cardLayout.setVisibility(View.VISIBLE);
                            viewHolder.cardText.setText("奖励卡" + "已+" + TextHelper.formatDecimal(item.cardMoney, 1));
                            // The reward and card money are added before formatting. For example,
                            // reward 1.5 plus `cardMoney` 0.5 passes 2.0 to
                            // `TextHelper.formatDecimal` with 2 as the precision.
                            viewHolder.priceText.setText("+" + TextHelper.formatDecimal(item.reward + item.cardMoney, 2));
                        } else {
                            viewHolder.cardLayout.setVisibility(View.INVISIBLE);
                        }

                        viewHolder.tagText.setBackgroundResource(R.drawable.shape_task_tag_white);
                        viewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.white));
                        viewHolder.desText.setText(item.describle);
                        viewHolder.statusText.setSelected(true);
                        viewHolder.statusText.setText("可进行");

                        viewHolder.dateText.setSelected(true);
                        viewHolder.topLayout.setSelected(true);
                    } else {
                        // Locked rows never show a reward card, and the price stays as the plain
                        // reward.
                        viewHolder.cardLayout.setVisibility(View.INVISIBLE);
                        viewHolder.tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        viewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        viewHolder.desText.setText("解锁后查看");
                        viewHolder.statusText.setSelected(false);
                        viewHolder.statusText.setText("未解锁");
                        viewHolder.dateText.setSelected(false);
                        viewHolder.topLayout.setSelected(false);
                    }
                    break;
                }
                // Any status other than -2, 2 or 3 uses the same available styling as the first
                // row under status -2, no matter the position.
                default:
                {
                    if (item.cardMoney > 0) {
                        viewHolder.cardLayout.setVisibility(View.VISIBLE);
                        viewHolder.cardText.setText("奖励卡" + "已+" + TextHelper.formatDecimal(item.cardMoney, 1));
                        viewHolder.priceText.setText("+" + TextHelper.formatDecimal(item.reward + item.cardMoney, 2));
                    } else {
                        viewHolder.cardLayout.setVisibility(View.INVISIBLE);
                    }

                    viewHolder.tagText.setBackgroundResource(R.drawable.shape_task_tag_white);
                    viewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.white));
                    viewHolder.desText.setText(item.describle);
                    viewHolder.statusText.setSelected(true);
                    viewHolder.statusText.setText("可进行");

                    viewHolder.dateText.setSelected(true);
                    viewHolder.topLayout.setSelected(true);
                    break;
                }
                // Finished steps show no reward card, whatever the recycled holder showed.
                case 2:
                case 3: {
                    // The price text keeps the plain reward set before the switch; no card sum is
                    // added.
                    viewHolder.cardLayout.setVisibility(View.INVISIBLE);
                    viewHolder.desText.setText(item.describle);
                    viewHolder.statusText.setSelected(false);
                    viewHolder.statusText.setText("已完成");
                    viewHolder.dateText.setSelected(false);
                    viewHolder.topLayout.setSelected(false);
                    viewHolder.tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                    viewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    break;
                }
            }

            // The toast depends on `item.tabName` containing the bronze medal label, so `tabName`
            // must not be null when this header is tapped.
            viewHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int showStatus = item.showStatus;
                    if ((showStatus != -2 || showStatus != 2 || showStatus != 3)
                            && item.tabName.contains("铜牌")) {
                        ToastUtil.shortShow(activity, "当天为铜牌任务，无法用于签到和一元提现，请知悉～");
                    }
                }
            });
            // `position` is captured at bind time. The listener therefore receives the index from
            // the holder's last bind.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onStepClick(position);
                    }
                }
            });

        } else {
            super.onBindViewHolder(holder, position);

        }
    }

    /**
     * Only view type 0 is built here. The price text gets the DIN typeface once, when the holder
     * is created, rather than on every bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_many_steps, parent, false);
            StepViewHolder viewHolder = new StepViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.topLayout = (LinearLayout) view.findViewById(R.id.ll_top);
            viewHolder.leftView = view.findViewById(R.id.view_left);
            viewHolder.dateText = (TextView) view.findViewById(R.id.tv_date);
            viewHolder.desText = (TextView) view.findViewById(R.id.tv_des);
            viewHolder.priceText = (TextView) view.findViewById(R.id.tv_price);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.priceText);
            viewHolder.statusText = (TextView) view.findViewById(R.id.tv_status);
            viewHolder.tagText = (TextView) view.findViewById(R.id.tv_tag);
            viewHolder.cardLayout = (LinearLayout) view.findViewById(R.id.layout_card);
            viewHolder.cardText = (TextView) view.findViewById(R.id.tv_card);
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * It receives the adapter position of the tapped step row.
     */
    public interface StepClickListener {
        void onStepClick(int pos);
    }
}
