/*
 * Binds TaskEntity rows for a daily task section using layouts chosen by view type. Types 0 and
 * 0x10 both give a TaskItemViewHolder with different layouts, 0x11 gives a MoreViewHolder, 0x12
 * gives a TaskSequenceViewHolder, and other types fall back to BaseListAdapter. All holders share
 * the adapter-level expanded flag: setExpanded sets it from outside, and the "more" row flips it
 * and reports the new value to the TaskProgressListener. A tap on a task row opens the task detail
 * page or calls the listener's onProgressBind, depending on status, aimType and whether the target
 * package is installed. The header and "more" rows read the size of the inherited items list, so
 * their content depends on the whole list.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.TaskProgressListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.MyProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

public class TaskAdapter2 extends BaseListAdapter<TaskEntity> {

    /**
     * Optional. Every use checks it for null, so without it the rows still bind and listener-bound
     * taps do nothing.
     */
    private TaskProgressListener listener;

    public TaskAdapter2(Activity activity) {
        super(activity);
    }

    /**
     * Whether the section is shown expanded. MoreViewHolder reads it to choose its label and arrow
     * state.
     */
    private boolean expanded;

    public void setListener(TaskProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; rows pick it up on their next bind.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder type, including the 0x11 and 0x12 rows, is bound with items.get(position),
        // so those rows also need an entry in items.
        if (holder instanceof TaskItemViewHolder) {
            ((TaskItemViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof TaskSequenceViewHolder) {
            ((TaskSequenceViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_today_task, parent, false);
            return new TaskItemViewHolder(itemView);
        } else if (viewType == 0x11) {
            View itemView = inflater.inflate(R.layout.item_today_more, parent, false);
            return new MoreViewHolder(itemView);
        } else if (viewType == 0x10) {
            View itemView = inflater.inflate(R.layout.item_today_des, parent, false);
            // 0x10 reuses TaskItemViewHolder with another layout, so that layout must contain the
            // view ids the holder looks up and uses.
            return new TaskItemViewHolder(itemView);
        } else if (viewType == 0x12) {
            View itemView = inflater.inflate(R.layout.today_task_top, parent, false);
            return new TaskSequenceViewHolder(itemView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Footer row that switches the section between collapsed and expanded.
     */
    public class MoreViewHolder extends BindableViewHolder {
        private LinearLayout moreLayout;
        private TextView moreText;
        private ImageView moreArrow;
        private View rootView;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.v_root);
            moreLayout = itemView.findViewById(R.id.ll_more);
            moreText = itemView.findViewById(R.id.tv_more);
            moreArrow = itemView.findViewById(R.id.img_more);
            moreLayout.setOnClickListener(this);
        }

        @Override
        public void bindData(Object object, int position) {
            // The row is visible only when the list has 5 or more items. Expanded shows the
            // collapse label with a selected arrow, and collapsed shows the see-more label with an
            // unselected arrow.
            if (items.size() >= 5) {
                rootView.setVisibility(View.VISIBLE);
                if (expanded) {
                    moreText.setText("收起");
                    moreArrow.setSelected(true);
                } else {
                    moreText.setText("查看更多");
                    moreArrow.setSelected(false);
                }
            } else {
                rootView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            // Flips the shared expanded flag and passes the new value to the listener. No notify
            // method is called here, so the label changes on the next bind.
            switch (v.getId()) {
                case R.id.ll_more:
                    if (expanded) {
                        expanded = false;
                        if (listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    } else {
                        expanded = true;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Header row showing the section title, an optional subtitle, and either a finished layout or
     * a progress count.
     */
    public class TaskSequenceViewHolder extends BindableViewHolder {
        private TextView seqText;
        private TextView topDesText;
        private TextView topTipsText;
        private TextView numRightText;
        private LinearLayout finishLayout;

        private TaskEntity entity;

        public TaskSequenceViewHolder(@NonNull View itemView) {
            super(itemView);
            seqText = itemView.findViewById(R.id.tv_sequence);
            topDesText = itemView.findViewById(R.id.tv_top_des);
            topTipsText = itemView.findViewById(R.id.tv_top_tips);
            numRightText = itemView.findViewById(R.id.tv_num_right);
            finishLayout = itemView.findViewById(R.id.ll_jiang_finish);
            // The typeface is applied once at creation, since the view keeps it across binds.
            TaskHelper.getInstance().applyDinTypeface(activity, numRightText);
        }

        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                entity = (TaskEntity) object;

                seqText.setText("2");
                if (TextHelper.isNotNullOrZero(entity.title)) {
                    topDesText.setText(entity.title);
                }
                // The subtitle is wrapped in full-width parentheses. Without one the view becomes
                // INVISIBLE rather than GONE, so it still takes its space.
                if (TextHelper.isNotNullOrZero(entity.subTitle)) {
                    topTipsText.setVisibility(View.VISIBLE);
                    topTipsText.setText("（" + entity.subTitle + "）");
                } else {
                    topTipsText.setVisibility(View.INVISIBLE);
                }
                // When isTodayStatus is true the finish layout replaces the count.
                if (entity.isTodayStatus) {
                    finishLayout.setVisibility(View.VISIBLE);
                    numRightText.setVisibility(View.GONE);
                } else {
                    finishLayout.setVisibility(View.GONE);
                    numRightText.setVisibility(View.VISIBLE);
                    // The denominator comes from the first item's taskType, not this row's. For
                    // type 1 it is 3 when the list has 5 or more items and otherwise items.size()
                    // - 1, so 4 items give "n/3" and 3 items give "n/2". Any other type gives
                    // "n/1".
                    if (items.get(0).taskType == 1) {
                        if (items.size() >= 5) {
                            numRightText.setText(entity.todayFinishNum + "/3");
                        } else {
                            numRightText.setText(entity.todayFinishNum + "/" + (items.size() - 1));
                        }
                    } else {
                        numRightText.setText(entity.todayFinishNum + "/1");
                    }
                }
            }
        }

        /**
         * Flips expanded when the clicked view is ll_more; unlike MoreViewHolder, it does not
         * report the change to the listener.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_more:
                    if (expanded) {
                        expanded = false;
                    } else {
                        expanded = true;
                    }
                    break;
            }
        }
    }

    /**
     * Row for a single task: logo, title, subtitle, reward amount, and an action control whose
     * state follows the entity's status.
     */
    public class TaskItemViewHolder extends BindableViewHolder {
        private LinearLayout rootLayout;
        private SimpleDraweeView faceView;
        private TextView descText;
        private TextView priceText;
        private TextView rightPriceText;
        private LinearLayout prizeLayout;
        private MyProgressView progressView;
        private TextView titleText;
        private ImageView rightIcon;

        /**
         * Position recorded at bind time and passed to onProgressBind together with the entity.
         */
        private int position;

        private TaskEntity entity;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.v_root);
            rootLayout.setOnClickListener(this);
            faceView = itemView.findViewById(R.id.img_face);
            descText = itemView.findViewById(R.id.tv_des);
            titleText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);
            rightPriceText = itemView.findViewById(R.id.tv_right_price);
            prizeLayout = itemView.findViewById(R.id.ll_prize);
            progressView = itemView.findViewById(R.id.progressView);
            rightIcon = itemView.findViewById(R.id.img_right);
        }

        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                this.position = position;
                this.entity = (TaskEntity) object;
                // Logo, title and subtitle are written only when non-empty, so a recycled row
                // keeps the previous row's values when these are empty.
                if (TextHelper.isNotNullOrZero(entity.logo)) {
                    ImageShowder.show(faceView, Uri.parse(entity.logo));
                }
                if (TextHelper.isNotNullOrZero(entity.title)) {
                    titleText.setText(entity.title);
                }
                if (TextHelper.isNotNullOrZero(entity.subTitle)) {
                    descText.setText(entity.subTitle);
                }
                // dataType 1 and 2 choose the action label; other values keep the label from an
                // earlier bind.
                if (entity.dataType == 1) {
                    progressView.setText("前往");
                } else if (entity.dataType == 2) {
                    progressView.setText("打开");
                }
                rightPriceText.setText("+" + TextHelper.formatDecimal(entity.incomeAll, 2) + "元");
                // Status 1 shows the prize area with the right icon and hides the action. Status 0
                // hides the prize area and shows the action with the reward text. Status -1 shows
                // the prize area without the icon and puts the failed label in rightPriceText. Any
                // other status changes none of these views.
                if (entity.status == 1) {
                    //完成
                    prizeLayout.setVisibility(View.VISIBLE);
                    rightIcon.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    priceText.setText("不要卸载，明天再来拿奖励～");
                } else if (entity.status == 0) {
                    prizeLayout.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    priceText.setText("奖励+" + TextHelper.formatDecimal(entity.incomeAll, 2) + "元");
                } else if (entity.status == -1) {
                    //失败
                    prizeLayout.setVisibility(View.VISIBLE);
                    rightIcon.setVisibility(View.GONE);
                    // Overwrites the amount written into rightPriceText just above, so the order
                    // of the two writes decides what the failed row shows.
                    rightPriceText.setText("已失败");
                    progressView.setVisibility(View.GONE);
                    priceText.setText("奖励+" + TextHelper.formatDecimal(entity.incomeAll, 2) + "元");
                }
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.v_root:
                    // entity stays null until the first bind with a non-null object, so taps
                    // before that are ignored.
                    if (entity != null) {
                        // A finished task only shows a toast; status -1 and other values do
                        // nothing.
                        if (entity.status == 1) {
                            //完成
                            ToastUtil.shortShow(activity, "此任务已经完成了");
                        } else if (entity.status == 0) {
                            // aimType decides the route for pending tasks. Values 6, 7 and 1 open
                            // the detail page (6 falls through to 7), 9, 11 and 5 go to the
                            // listener, and 10, 13 and 12 depend on the install check. Other
                            // values do nothing.
                            switch (entity.aimType) {
                                case 6:

                                case 7:
                                case 1:
                                    TaskNavigatorImpl.getInstance().openTaskDetail(activity, entity, "");
                                    break;
                                case 9:
                                case 11:
                                case 5:
                                    if (listener != null) {
                                        LogUtils.e("广告数据",entity.adId+"+"+entity.title);
                                        // Hands the entity, this row's progress view and its bound
                                        // position to the listener.
                                        listener.onProgressBind(entity, progressView, position);
                                    }
                                    break;
                                case 10:
                                case 13:
                                case 12:
                                    // installed apps are handled by the listener, others open the detail page
                                    if (TextHelper.isNotNullOrZero(entity.packageId) && TaskHelper.getInstance().isPackageInstalled(activity, entity.packageId)) {
                                        if (listener != null) {
                                            LogUtils.e("广告数据",entity.adId+"+"+entity.title);
                                            listener.onProgressBind(entity, progressView, position);
                                        }
                                    } else {
                                        TaskNavigatorImpl.getInstance().openTaskDetail(activity, entity, "");
                                    }
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    }
}
