/*
 * Adapter for the red-packet pre-task config rows, built on BaseListAdapter's items list.
 * onCreateViewHolder picks one of two row layouts by view type, and onBindViewHolder passes each
 * item to the matching holder. Each holder fills in the title, tip and icon only when present,
 * shows done/required progress, and chooses a button label from doneStatus. A tap on the row calls
 * the ItemClickListener with the config and position stored by the last bind.
 */
package com.cyrilia.task.everydayhongbao.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemEveryDayConfigOneBinding;
import com.cyrilia.task.binding.ItemEveryDayConfigTwoBinding;
import com.cyrilia.task.everydayhongbao.callback.ItemClickListener;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoConfigEntity;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

public class EveryDayHongBaoConfigAdapter extends BaseListAdapter<EveryDayHongBaoConfigEntity> {

    /**
     * This may be null; in that case taps are ignored.
     */
    private ItemClickListener listener;

    public EveryDayHongBaoConfigAdapter(Activity activity, ItemClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bind runs; a holder of any other type is left unbound.
        if (holder instanceof ConfigItemAltViewHolder) {
            ((ConfigItemAltViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof ConfigItemViewHolder) {
            ((ConfigItemViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the first layout's holder, and every other value falls through to the second
        // layout's holder.
        if (viewType == 0) {
            return new ConfigItemAltViewHolder(ItemEveryDayConfigOneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new ConfigItemViewHolder(ItemEveryDayConfigTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class ConfigItemAltViewHolder extends BindableViewHolder {
        private ItemEveryDayConfigOneBinding binding;
        private EveryDayHongBaoConfigEntity config;
        private int position;

        public ConfigItemAltViewHolder(ItemEveryDayConfigOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder and reads config and position at tap time, so it
            // always follows whatever bindData stored last.
            binding.container.setOnClickListener(view -> clickItem(view));
        }

        private void clickItem(View view) {
            // A holder that has never been bound has no config, so a tap before the first bind
            // does nothing.
            if (listener != null && config != null) {
                listener.onItemClick(config, position);
            }
        }

        /**
         * The String.format calls use the default locale, which is what this lint check would
         * flag.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public void bindData(Object object, int position) {
            // A null item leaves the views, the stored config and the stored position as they were
            // after the previous bind.
            if (object != null) {
                this.position = position;
                config = (EveryDayHongBaoConfigEntity) object;
                // When a check fails the view is not cleared, so a recycled row keeps the title,
                // tip or icon it showed before.
                if (TextHelper.isNotNullOrZero(config.title)) {
                    binding.title.setText(config.title);
                }
                if (TextHelper.isNotNullOrZero(config.tip)) {
                    binding.desc.setText(config.tip);
                }
                if (TextHelper.isNotNullOrZero(config.icon)) {
                    ImageShowder.show(binding.icon, Uri.parse(config.icon));
                }
                // Progress text: for example, doneNum 1 and standardNum 3 give "(1/3)".
                binding.num.setText(String.format("(%d/%d)", config.doneNum, config.standardNum));
                // Statuses 0 and 1 keep the real progress. A value other than 0, 1 or 2 leaves the
                // button text as it was after the last bind.
                if (config.doneStatus == 0) {
                    binding.go.setText("去完成");
                } else if (config.doneStatus == 1) {
                    binding.go.setText("去领取");
                } else if (config.doneStatus == 2) {
                    // For status 2 the count is shown as full, standardNum over itself, such as
                    // "(3/3)", whatever doneNum holds.
                    binding.num.setText(String.format("(%d/%d)", config.standardNum, config.standardNum));
                    binding.go.setText("已领取");
                }
            }
        }

        /**
         * Taps are handled by the listener set in the constructor, not by this method.
         */
        @Override
        public void onClick(View v) {

        }
    }

    public class ConfigItemViewHolder extends BindableViewHolder {
        private ItemEveryDayConfigTwoBinding binding;
        private EveryDayHongBaoConfigEntity config;
        private int position;

        public ConfigItemViewHolder(ItemEveryDayConfigTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // This holder listens on rootContainer, whereas the other holder uses container.
            binding.rootContainer.setOnClickListener(view -> clickItem(view));
        }

        private void clickItem(View view) {
            if (listener != null && config != null) {
                listener.onItemClick(config, position);
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                this.position = position;
                config = (EveryDayHongBaoConfigEntity) object;
                if (TextHelper.isNotNullOrZero(config.title)) {
                    binding.tvConfigTitle.setText(config.title);
                }
                if (TextHelper.isNotNullOrZero(config.tip)) {
                    binding.tvConfigDes.setText(config.tip);
                }
                if (TextHelper.isNotNullOrZero(config.icon)) {
                    ImageShowder.show(binding.imgConfigIcon, Uri.parse(config.icon));
                }
                binding.tvNum.setText(String.format("(%d/%d)", config.doneNum, config.standardNum));
                if (config.doneStatus == 0) {
                    binding.tvGo.setText("去完成");
                } else if (config.doneStatus == 1) {
                    binding.tvGo.setText("去领取");
                } else if (config.doneStatus == 2) {
                    binding.tvNum.setText(String.format("%d/%d", config.standardNum, config.standardNum));
                    binding.tvGo.setText("已领取");
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
