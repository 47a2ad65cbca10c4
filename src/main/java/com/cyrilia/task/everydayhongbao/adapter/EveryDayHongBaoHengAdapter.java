/*
 * Horizontal strip of red packets. Each row shows its amount and, by status, either a finished
 * frame or a pending frame with a claim label or a live countdown. A counting row records its end
 * time in endTimes on the elapsed-realtime clock and starts a HengCountDownTimer, which writes the
 * time left into the entity and the label each second. The timer is kept in countDownTimers, keyed
 * by the row's status view hash, so a rebind or a detach can cancel it. When a wait ends, the
 * entity is set to status 0, the row is redrawn by a notifyItemChanged delayed 50 ms, and the
 * listener is called with position -1.
 */
package com.cyrilia.task.everydayhongbao.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ChaihongbaoItemBinding;
import com.cyrilia.task.everydayhongbao.callback.ItemClickListener;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoHengEntity;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryDayHongBaoHengAdapter extends BaseListAdapter<EveryDayHongBaoHengEntity> {

    /**
     * This may be null; taps and finished countdowns then skip the callback.
     */
    ItemClickListener listener;
    /**
     * Keyed by tvStatus.hashCode(), so each holder's view has at most one stored timer, and a put
     * replaces the earlier one for that key.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * When each counting item's wait ends, on the elapsed-realtime clock, so a rebound or
     * re-attached row goes on from the time really left.
     */
    private final Map<EveryDayHongBaoHengEntity, Long> endTimes = new HashMap<>();

    /**
     * This constructor leaves items to BaseListAdapter.
     */
    public EveryDayHongBaoHengAdapter(Activity activity, ItemClickListener listener) {
        super(activity);
        this.countDownTimers = new SparseArray<>();
        this.listener = listener;
    }

    /**
     * The passed list object itself becomes items, so later changes to that list show up here.
     */
    public EveryDayHongBaoHengAdapter(Activity activity, List<EveryDayHongBaoHengEntity> list, ItemClickListener listener) {
        super(activity);
        this.countDownTimers = new SparseArray<>();
        items = list;
        this.listener = listener;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HengViewHolder(ChaihongbaoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * onCreateViewHolder only makes HengViewHolder, so this cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HengViewHolder) holder).bindData(items.get(position), position);
    }

    public class HengViewHolder extends BindableViewHolder {
        ChaihongbaoItemBinding binding;
        EveryDayHongBaoHengEntity entity;
        private int position;

        public HengViewHolder(ChaihongbaoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemLayout.setOnClickListener(this::handleClick);
            // Re-attaching a counting row resumes its countdown from endTimes, and detaching
            // cancels its timer, so rows off screen stop ticking.
            binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only counting rows, status -1, are rebound; other rows keep their static
                    // views.
                    if (entity != null && entity.status == -1) {
                        bindData(entity, position);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // This uses the same key that bindData stores under, the hash of this holder's
                    // tvStatus view.
                    CountDownTimer timer = countDownTimers.get(HengViewHolder.this.binding.tvStatus.hashCode());
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            });
        }

        private void handleClick(View v) {
            // Taps before the first bind have no entity and are ignored.
            if (null != listener && entity != null) {
                listener.onItemClick(entity, position);
            }
        }

        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                this.position = position;
                entity = (EveryDayHongBaoHengEntity) object;

                // The left connector is hidden on the first row and the right one on the last;
                // with a single item both are hidden.
                if (position == 0) {
                    binding.viewLeft.setVisibility(View.INVISIBLE);
                } else {
                    binding.viewLeft.setVisibility(View.VISIBLE);
                }
                if (position == items.size() - 1) {
                    binding.viewRight.setVisibility(View.INVISIBLE);
                } else {
                    binding.viewRight.setVisibility(View.VISIBLE);
                }
                // Both frames show the same amount with a plus sign, formatted by
                // TextHelper.formatDecimal with 2 as the decimal count.
                binding.tvFinishPrize.setText(String.format("+%s", TextHelper.formatDecimal(entity.upMoney, 2)));
                binding.tvNoFinishPrize.setText(String.format("+%s", TextHelper.formatDecimal(entity.upMoney, 2)));
                // Any timer left from this holder's previous bind is cancelled before the new
                // state is drawn, so one view never has two timers writing to it.
                CountDownTimer timer = countDownTimers.get(binding.tvStatus.hashCode());
                if (timer != null) {
                    timer.cancel();
                }
                // The status area starts hidden. Only cases -1, 0 and 1 show it again, so any
                // other status that is not 2 leaves it hidden.
                binding.llStatus.setVisibility(View.GONE);
                // Status 2 shows only fram1; every other status shows fram2 and then picks its
                // content in the switch.
                if (entity.status == 2) {
                    binding.fram1.setVisibility(View.VISIBLE);
                    binding.fram2.setVisibility(View.GONE);
                } else {
                    binding.fram2.setVisibility(View.VISIBLE);
                    binding.fram1.setVisibility(View.GONE);
                    switch (entity.status) {
                        case -1:
                            binding.llStatus.setVisibility(View.VISIBLE);
                            // The end time is fixed on the first bind and reused afterwards, so
                            // rebinding does not restart the full wait.
                            Long endTime = endTimes.get(entity);
                            if (endTime == null) {
                                // For example, remainderMilSec 90000 at elapsedRealtime 1000000
                                // gives an end of 1090000, and a rebind at 1030000 then works out
                                // 60000 left.
                                endTime = SystemClock.elapsedRealtime() + entity.remainderMilSec;
                                endTimes.put(entity, endTime);
                            }
                            // remainderMilSec is overwritten with the time really left, which
                            // becomes negative once the end has passed.
                            entity.remainderMilSec = endTime - SystemClock.elapsedRealtime();
                            // Integer division counts anything under one second as finished: 999
                            // ms gives 0 and takes the else branch.
                            if (entity.remainderMilSec / 1000 > 0) {
                                //显示倒计时
                                CountDownTimer newTimer = new HengCountDownTimer(this, entity.remainderMilSec, 1000, position);
                                newTimer.start();
                                countDownTimers.put(binding.tvStatus.hashCode(), newTimer);
                            } else {
                                // The status is switched to 0 before the refresh, so the redraw
                                // falls into the claim case instead of counting again.
                                entity.status = 0;
                                try {
                                    // new Handler() uses the calling thread's Looper and throws if
                                    // there is none. The catch reports that to analytics and
                                    // prints it, and the 50 ms delay keeps notifyItemChanged out
                                    // of the running bind.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyItemChanged(position);
                                        }
                                    }, 50);
                                } catch (Exception e) {
                                    AnalyticsHelper.reportVersionError(activity, "每日红包adapter111" + e.toString());
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case -2:
                            // Status -2 shows the pending frame with no status area.
                            binding.llStatus.setVisibility(View.GONE);
                            break;
                        // Statuses 0 and 1 share the same claim label.
                        case 0:
                        case 1:
                            binding.tvStatus.setText("立即领取");
                            binding.llStatus.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Holds its holder and the position from bind time, so onFinish can update that entity and
         * refresh that row.
         */
        class HengCountDownTimer extends CountDownTimer {
            final HengViewHolder viewHolder;
            final int position;

            HengCountDownTimer(HengViewHolder viewHolder, long millisInFuture, long countDownInterval, int position) {
                super(millisInFuture, countDownInterval);
                this.viewHolder = viewHolder;
                this.position = position;
            }

            @Override
            public void onFinish() {
                // Reaching the end sets the entity to status 0, so the delayed redraw shows the
                // claim label.
                viewHolder.entity.status = 0;
                try {
                    new Handler().postDelayed(new HengRefreshRunnable(this), 50);
                } catch (Exception e) {
                    AnalyticsHelper.reportVersionError(activity, "每日红包adapter" + e.toString());
                    e.printStackTrace();
                }
                // Passes -1 instead of a row position, which sets this call apart from taps; taps
                // pass the bound position.
                if (listener != null) {
                    listener.onItemClick(viewHolder.entity, -1);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Storing the time left in the entity lets a later rebind start from it. The label
                // shows the remaining seconds through TimeUtils.formatMinuteSecond, for example
                // 125000 ms passed as 125.
                viewHolder.entity.remainderMilSec = millisUntilFinished;
                viewHolder.binding.tvStatus.setText(String.format("%s后可领", TimeUtils.formatMinuteSecond(millisUntilFinished / 1000)));
            }

            /**
             * Keeps the timer so that run can read the position the timer was made for.
             */
            class HengRefreshRunnable implements Runnable {

                final HengCountDownTimer timer;

                HengRefreshRunnable(HengCountDownTimer countDownTimer) {
                    timer = countDownTimer;
                }

                @Override
                public void run() {
                    notifyItemChanged(timer.position);
                }
            }
        }

    }
}
