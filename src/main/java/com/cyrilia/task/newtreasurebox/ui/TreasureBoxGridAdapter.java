/*
 * Binds one row per box entity, showing a box image, a label built from sort and a status text
 * picked from the status code, and forwards taps to an optional listener. setData replaces the
 * adapter's own copy of the entries and redraws every row. The listener is read only when a row is
 * tapped, so it may be set before or after the data.
 */
package com.cyrilia.task.newtreasurebox.ui;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.binding.ItemNewTreasureBoxProgressBinding;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress strip of the four boxes; a tap hands the box and its position to the listener.
 */
public class TreasureBoxGridAdapter extends RecyclerView.Adapter<TreasureBoxGridAdapter.Holder> {
    private static final int[] BOX_IMAGES = {R.mipmap.img_new_baoxiang_one, R.mipmap.img_new_baoxiang_two,
            R.mipmap.img_new_baoxiang_three, R.mipmap.img_new_baoxiang_four};
    private final Activity activity;
    private final List<NewTreasureBoxEntity> list = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(NewTreasureBoxEntity entity, int position);
    }

    public TreasureBoxGridAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Copies the entries, so later edits to the caller's list don't reach the rows until setData
     * runs again; null just empties the strip.
     */
    public void setData(List<NewTreasureBoxEntity> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemNewTreasureBoxProgressBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewTreasureBoxEntity entity = list.get(position);
        // sort − 1 is clamped to 0..3: sort 0 gives max(0, −1) = 0, the first image, and sort 6
        // gives min(3, 5) = 3, the fourth.
        holder.binding.ivStatusProgress.setImageResource(BOX_IMAGES[Math.max(0, Math.min(3, entity.sort - 1))]);
        holder.binding.tvNameProgress.setText("宝箱" + entity.sort);
        // −1 locked, 0 not done, 1 ready to open, 2 opened.
        String status;
        // Any code other than 0, 1 or 2 falls to the locked text, not only −1.
        switch (entity.status) {
            case 1:
                status = "可开启";
                break;
            case 2:
                status = "已开启";
                break;
            case 0:
                status = "进行中";
                break;
            default:
                status = "未解锁";
                break;
        }
        holder.binding.tvStatusProgress.setText(status);
        // The entity is the one captured at bind time, but the position is asked of the holder at
        // tap time, so it may be RecyclerView.NO_POSITION if the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(entity, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemNewTreasureBoxProgressBinding binding;

        Holder(ItemNewTreasureBoxProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
