/*
 * Lists TodayDailyEntity tasks with a description, a reward, a status button and a progress count,
 * plus a header area shown only on the first row. Each DailyViewHolder listens for taps on both
 * its row and its header. A row tap records an analytics event and then, by status, either sends a
 * broadcast or calls DailyTaskListener.onTaskClick. A header tap calls onHeaderClick. The listener
 * is public and optional, and every callback checks it for null.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TodayDailyEntity;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

public class TodayDailyAdapter extends BaseListAdapter<TodayDailyEntity> {

    /**
     * Callbacks for a tap on a claimable row and for a tap on the header area.
     */
    public interface DailyTaskListener {
        void onTaskClick(TodayDailyEntity entity);

        void onHeaderClick();
    }

    public TodayDailyAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Public and optional; when it is null the row and header callbacks are skipped.
     */
    public DailyTaskListener listener;

    public void setListener(DailyTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DailyViewHolder) {
            ((DailyViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_daily_task, parent, false);
            return new DailyViewHolder(itemView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class DailyViewHolder extends BindableViewHolder {
        private LinearLayout rootLayout;
        private ImageView faceView;
        private TextView desText;
        private TextView topDesText;
        private LinearLayout topLayout;
        private TextView statusText;
        private TextView priceText;
        private TextView tipsText;
        private TextView numText;
        private View reLayout;

        private TodayDailyEntity entity;

        /**
         * The header texts and the typeface for the price and number are set once here because
         * they are the same on every row.
         */
        public DailyViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.ll_top);
            topLayout.setOnClickListener(this);
            reLayout = itemView.findViewById(R.id.re_layout);
            rootLayout = itemView.findViewById(R.id.v_root);
            rootLayout.setOnClickListener(this);
            faceView = itemView.findViewById(R.id.img_face);
            topDesText = itemView.findViewById(R.id.tv_top_des);
            desText = itemView.findViewById(R.id.tv_des);
            statusText = itemView.findViewById(R.id.tv_status);
            priceText = itemView.findViewById(R.id.tv_price);
            TaskHelper.getInstance().applyDinTypeface(activity, priceText);
            numText = itemView.findViewById(R.id.tv_num);
            TaskHelper.getInstance().applyDinTypeface(activity, numText);
            tipsText = itemView.findViewById(R.id.tv_top_tips);
            topDesText.setText("日常任务");
            tipsText.setText(" (拿到奖励的任务才算有效）");
        }

        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                this.entity = (TodayDailyEntity) object;
                // Only position 0 shows reLayout; every later row hides it.
                if (position == 0) {
                    reLayout.setVisibility(View.VISIBLE);
                } else {
                    reLayout.setVisibility(View.GONE);
                }
                // Status 0 shows the claim label unselected, 1 the claimed label selected, and -1
                // the go label unselected. Other values keep the state from an earlier bind.
                if (entity.status == 0) {
                    statusText.setSelected(false);
                    statusText.setText("领取");
                } else if (entity.status == 1) {
                    statusText.setSelected(true);
                    statusText.setText("已领取");
                } else if (entity.status == -1) {
                    statusText.setText("前往");
                    statusText.setSelected(false);
                }
                if (TextHelper.isNotNullOrZero(entity.description)) {
                    desText.setText(entity.description);
                }
                // reward is appended to an empty string, so it prints in Java's default string
                // form for its type.
                priceText.setText(entity.reward + "");
                // Type 1 casts both counts to int, dropping any fraction, and deselects faceView.
                // Type 2 formats both counts with 2 decimals and selects faceView. Other types
                // leave numText and faceView as they were.
                if (entity.type == 1) {
                    numText.setText((int) entity.alreadyDoneNum + "/" + (int) entity.requiretTotalNum);
                    faceView.setSelected(false);
                } else if (entity.type == 2) {
                    faceView.setSelected(true);
                    numText.setText(TextHelper.formatDecimal(entity.alreadyDoneNum, 2) + "/" + TextHelper.formatDecimal(entity.requiretTotalNum, 2));
                }
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.v_root:
                    if (entity != null) {
                        // The event is recorded on every tap on a bound row, whatever its status.
                        // Its name joins type and requiretTotalNum as they print in Java.
                        AnalyticsHelper.recordEvent(activity, "daily_" + entity.type + "_" + entity.requiretTotalNum);

                        // Status -1 sends a broadcast with a fixed action string and status 0 goes
                        // to the listener. A claimed row (status 1) gets nothing beyond the event.
                        if (entity.status == -1) {
                            //前往
                            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl"));
                        } else if (entity.status == 0) {
                            if (listener != null) {
                                listener.onTaskClick(entity);
                            }
                        }
                    }
                    break;
                // Header taps reach the listener whatever the row's entity or status.
                case R.id.ll_top:
                    if (listener != null) {
                        listener.onHeaderClick();
                    }
                    break;
            }
        }
    }
}
