/*
 * Fills a dialog's step list. Each row shows the step's comment on the left and its todayRight
 * text on the right, with a divider under every row but the last. View type 0 builds a
 * TodayTaskViewHolder that binds itself, and other types go to BaseListAdapter.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskDialogStep;

public class TodayTaskDialogAdapter extends BaseListAdapter<TaskDialogStep> {

    private String label;

    public TodayTaskDialogAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodayTaskViewHolder) {
            ((TodayTaskViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_today_task_dialog, parent, false);
            return new TodayTaskViewHolder(v);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class TodayTaskViewHolder extends RecyclerView.ViewHolder {

        private TextView leftText;
        private TextView rightText;
        private View divider;
        private TaskDialogStep step;

        /**
         * Looks up the divider and both text views once, so each bind only sets content.
         */
        public TodayTaskViewHolder(View itemView) {
            super(itemView);

            divider = itemView.findViewById(R.id.view_taday);
            leftText = itemView.findViewById(R.id.tv_today_left);
            rightText = itemView.findViewById(R.id.tv_today_right);
        }

        /**
         * The last row is found by comparing the position with items.size() at bind time. For
         * example, with 3 items, position 2 hides the divider while positions 0 and 1 show it.
         * Both branches set the visibility, so a recycled row never keeps an old state. A null
         * entity leaves the row unchanged.
         */
        public void bindData(Object entity, int position) {
            if (entity != null) {
                // the last item has no divider
                if (position == items.size() - 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }

                step = (TaskDialogStep) entity;
                // Concatenating with an empty string turns the comment into text, so a null
                // comment displays as "null".
                leftText.setText("" + step.comment);
                rightText.setText(step.todayRight);
            }
        }
    }
}
