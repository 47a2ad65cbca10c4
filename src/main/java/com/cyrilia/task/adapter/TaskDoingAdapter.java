/*
 * Lists in-progress tasks and runs one shared countdown on the main thread. refreshItems restarts
 * a one-second tick that decrements remainTime on every counting row and redraws that row. The
 * tick reposts itself only while some row still has time left. release() sets a flag that stops
 * the tick for good and keeps later refreshes from restarting it.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.TaskDoingBinding;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

/**
 * Tasks in progress (DoingTaskFragment): icon, title, step progress, money of the next step and a
 * per-second countdown of the time left (remainTime, seconds). release() stops the countdown.
 */
public class TaskDoingAdapter extends BaseListAdapter<TaskEntity> {
    /**
     * Bound to the main looper, so the tick and its notifyItemChanged calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never reset once true, so the countdown stays off for the rest of the adapter's life.
     */
    private boolean released;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (released || items == null) {
                return;
            }
            boolean counting = false;
            for (int i = 0; i < items.size(); i++) {
                TaskEntity task = items.get(i);
                // Only view type 0 rows with time left count down. For example, with rows at 3 and
                // 0 seconds, the first drops to 2 and is redrawn, and the second is skipped.
                if (task.getViewType() == 0 && task.remainTime > 0) {
                    task.remainTime--;
                    counting = true;
                    notifyItemChanged(i);
                }
            }
            // When nothing is left to count, the chain ends here; a later refreshItems starts it
            // again.
            if (counting) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TaskDoingAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void refreshItems(java.util.List<TaskEntity> list) {
        super.refreshItems(list);
        // Clearing first keeps a single tick chain. Without it, each refresh would add a chain and
        // the time would fall by more than one second per second.
        handler.removeCallbacks(tick);
        if (!released) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void release() {
        released = true;
        handler.removeCallbacks(tick);
    }

    static class DoingViewHolder extends RecyclerView.ViewHolder {
        final TaskDoingBinding binding;

        DoingViewHolder(TaskDoingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoingViewHolder) {
            TaskDoingBinding binding = ((DoingViewHolder) holder).binding;
            final TaskEntity task = items.get(position);
            if (TextHelper.isNotNullOrZero(task.logo)) {
                ImageShowder.show(binding.face, Uri.parse(task.logo));
            }
            binding.title.setText(task.title);
            // Completed steps are orderIndex minus one, floored at 0. For example, orderIndex 3
            // with stepNum 5 gives progress 2 and the text "2/5".
            int done = Math.max(task.orderIndex - 1, 0);
            // The maximum is floored at 1, so a stepNum of 0 never reaches the progress view as a
            // zero maximum. The text still shows the raw stepNum.
            binding.progress.setProgress(done, Math.max(task.stepNum, 1));
            binding.left.setText(done + "/" + task.stepNum);
            binding.auditing.setVisibility(task.showStatus == 1 ? View.VISIBLE : View.GONE);
            if (task.nextStepMoney > 0) {
                binding.moreYesLayout.setVisibility(View.VISIBLE);
                binding.moreNo.setVisibility(View.GONE);
                binding.moreMoney.setText("+" + TextHelper.formatDecimal(task.nextStepMoney, 2) + "元");
            } else {
                binding.moreYesLayout.setVisibility(View.GONE);
                binding.moreNo.setVisibility(View.VISIBLE);
            }
            // While seconds remain, a clock-style countdown is shown; at 0 it falls back to the
            // whole-day count.
            binding.time.setText(task.remainTime > 0 ? "剩余" + TextHelper.formatSecondsAsClock(task.remainTime) : "剩" + task.remainDay + "天");
            binding.container.setOnClickListener(v -> TaskNavigatorImpl.getInstance().openTaskDetail(activity, task, ""));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new DoingViewHolder(TaskDoingBinding.inflate(inflater, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
