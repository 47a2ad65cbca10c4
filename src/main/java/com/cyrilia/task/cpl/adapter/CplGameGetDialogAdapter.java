/*
 * Shows reward tiers in a dialog list, one row layout per tier: chances gained, the earning
 * target, the remaining count and a status image, plus a progress bar for rows whose status is 1.
 * The progress value is given once to the constructor and shared by every row. A click on a row
 * either shows a toast or passes the row's entity to the OnRewardActionListener set through
 * setOnRewardListener, depending on the row's status.
 */
package com.cyrilia.task.cpl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.CplGameGetItemBinding;
import com.cyrilia.task.cpl.bean.CplGameGetDialogItemEntity;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 幸运抢币弹窗适配
 * </pre>
 */
public class CplGameGetDialogAdapter extends BaseListAdapter<CplGameGetDialogItemEntity> {

    /**
     * Amount earned so far, fixed at construction; only status-1 rows read it, for the bar width
     * and the "x/target" text.
     */
    private float progress;

    public CplGameGetDialogAdapter(Activity activity, float process) {
        super(activity);
        this.progress = process;
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only ever creates GetDialogViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GetDialogViewHolder) holder).bindData(items.get(position), position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CplGameGetItemBinding binding = CplGameGetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GetDialogViewHolder(binding);
    }

    public class GetDialogViewHolder extends BindableViewHolder {
        CplGameGetItemBinding binding;
        CplGameGetDialogItemEntity entity;

        public GetDialogViewHolder(CplGameGetItemBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
            this.binding.container.setOnClickListener(this);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                entity = (CplGameGetDialogItemEntity) object;
                // The badge shows addChance, and the description embeds targetReward.
                binding.badge.setText(String.valueOf(entity.addChance));
                binding.description.setText(String.format("游戏累计赚取满%s元", String.valueOf(entity.targetReward)));
                // A number of -1 hides the remaining count and its tag; any other value shows them
                // as "剩N份".
                if (entity.number == -1) {
                    binding.score.setVisibility(View.GONE);
                    binding.tag.setVisibility(View.GONE);
                } else {
                    binding.score.setVisibility(View.VISIBLE);
                    binding.tag.setVisibility(View.VISIBLE);
                    binding.score.setText(String.format("剩%s份", String.valueOf(entity.number)));
                }
                // Each status sets the progress area's visibility and the status image. Status 3
                // also hides score and tag whatever number is. A status outside 0-3 leaves these
                // views as they were.
                switch (entity.status) {
                    case 0: {
                        //已经被抢加
                        binding.progressLayout.setVisibility(View.GONE);
                        binding.statusImage.setImageResource(R.mipmap.btn_fuweng_popup_one_end);
                    }
                    break;
                    case 1: {
                        //达到条件
                        if (entity.isVisiProgress) {
                            binding.progressLayout.setVisibility(View.VISIBLE);
                            // 绘制进度条
                            int progressWidth = 6;
                            if (progress > 0) {
                                progressWidth = (int) (progress / (float) (entity.targetReward) * 80);
                            }
                            // Width and height are both converted from dp to px, and the height is
                            // fixed at 5 dp.
                            ScreenUtil.setViewSize(activity, binding.progressView, ScreenUtil.dp2px(activity, progressWidth), ScreenUtil.dp2px(activity, 5));
                            // Progress is truncated to an int, e.g. 30.7 against a target of 60
                            // shows "30/60".
                            binding.progress.setText(String.format("%d/%s", (int) progress, String.valueOf(entity.targetReward)));
                        } else {
                            binding.progressLayout.setVisibility(View.GONE);
                        }
                        binding.statusImage.setImageResource(R.mipmap.btn_fuweng_popup_one_qucan);
                    }
                    break;
                    case 2: {
                        //未达条件
                        binding.progressLayout.setVisibility(View.GONE);
                        binding.statusImage.setImageResource(R.mipmap.btn_fuweng_popup_one_dailing);
                    }
                    break;
                    case 3: {
                        //已经领取
                        binding.score.setVisibility(View.GONE);
                        binding.tag.setVisibility(View.GONE);
                        binding.progressLayout.setVisibility(View.GONE);
                        binding.statusImage.setImageResource(R.mipmap.btn_fuweng_popup_one_success);
                    }
                    break;
                }

            }

        }

        @Override
        public void onClick(View v) {
            // Only clicks whose view id is v_root are handled.
            if (v.getId() == R.id.v_root) {
                if (entity != null) {
                    // Statuses 0 and 3 only show a toast. Status 1 calls onPrizeClaim and status 2
                    // calls onPrizeCollect, and nothing happens when no listener is set.
                    switch (entity.status) {
                        case 0: {
                            ToastUtil.showCenterToastShort(activity, "本期份数已抢完，下期再抢哦～");
                        }
                        break;
                        case 1: {
                            //可领取
                            if (listener != null) {
                                listener.onPrizeClaim(entity);
                            }
                        }
                        break;
                        case 2: {
                            if(listener != null){
                                listener.onPrizeCollect(entity);
                            }
                        }
                        break;
                        case 3: {
                            ToastUtil.showCenterToastShort(activity, "已领取，机会已经+1啦～");
                        }
                        break;
                    }

                }
            }

        }
    }

    /**
     * 奖品领取回调
     */
    public interface OnRewardActionListener {
        /**
         * Called when a row with status 2 is clicked.
         */
        void onPrizeCollect(CplGameGetDialogItemEntity entity);

        /**
         * Called when a row with status 1 is clicked.
         */
        void onPrizeClaim(CplGameGetDialogItemEntity entity);
    }

    /**
     * May be null until setOnRewardListener is called; each click checks it before use.
     */
    public OnRewardActionListener listener;

    public void setOnRewardListener(OnRewardActionListener listener) {
        this.listener = listener;
    }
}
