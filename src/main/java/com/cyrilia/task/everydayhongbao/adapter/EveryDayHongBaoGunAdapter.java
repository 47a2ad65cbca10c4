/*
 * Endless scrolling feed of avatar-and-text rows. The adapter reports Integer.MAX_VALUE items and
 * maps each adapter position back onto its real list with a modulo, so the entries repeat as the
 * list scrolls. setData swaps in new contents and redraws the list. GunViewHolder shows the
 * comment text and the face image when they are present.
 */
package com.cyrilia.task.everydayhongbao.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemEverydayGunBinding;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoGunEntity;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

import java.util.ArrayList;
import java.util.List;

public class EveryDayHongBaoGunAdapter extends RecyclerView.Adapter<BindableViewHolder> {

    /**
     * This is created in the constructor and only cleared and refilled afterwards, so it is never
     * null.
     */
    private List<EveryDayHongBaoGunEntity> gunList;

    public EveryDayHongBaoGunAdapter(Activity activity) {
        gunList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder viewHolder, int position) {
        // With an empty list nothing is bound and the row keeps its old content; this check also
        // keeps the modulo below from dividing by zero.
        if (gunList != null && gunList.size() > 0) {
            // For example, with 3 entries, adapter position 7 gives 7 % 3 = 1, the second entry.
            int mPosition = position % gunList.size();
            viewHolder.bindData(gunList.get(mPosition), mPosition);
        }
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GunViewHolder(ItemEverydayGunBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // This fixed huge count is what makes the feed seem endless, and it does not change with
        // the list's size, even when the list is empty.
        return Integer.MAX_VALUE;
    }

    public void setData(List<EveryDayHongBaoGunEntity> list) {
        // Clearing first makes the new list replace the old one rather than add to it; passing a
        // null list makes addAll throw.
        gunList.clear();
        gunList.addAll(list);
        this.notifyDataSetChanged();
    }

    public class GunViewHolder extends BindableViewHolder {
        private ItemEverydayGunBinding binding;
        private EveryDayHongBaoGunEntity entity;

        public GunViewHolder(ItemEverydayGunBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                entity = (EveryDayHongBaoGunEntity) object;
                // When a check fails the view is not cleared, so a recycled row can keep its
                // earlier text or image.
                if (TextHelper.isNotNullOrZero(entity.comment)) {
                    binding.tvDes.setText(entity.comment);
                }
                if (TextHelper.isNotNullOrZero(entity.faceUrl)) {
                    ImageShowder.show(binding.imgIcon, Uri.parse(entity.faceUrl));
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
