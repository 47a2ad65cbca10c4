/*
 * Binds a list of entries into two kinds of rows. View type 0 inflates a task row showing an icon,
 * a title and a reward, type 39 inflates a fixed empty-data row, and any other type goes to the
 * base adapter. onBindViewHolder picks the holder by its class and passes items.get(position) to
 * that holder's bindData. The task row keeps the last bound entity so that a click can hand its
 * jumpData to TaskNavigatorImpl, using the outer adapter's activity.
 */
package com.cyrilia.task.cpl.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemCplGameZhedieBinding;
import com.cyrilia.task.binding.ZhedieNoDataItemBinding;
import com.cyrilia.task.cpl.bean.CplGameBottomItemDataEntity;
import com.cyrilia.task.entity.BaseEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 折叠列表或者统计列表
 * </pre>
 */
public class CplGameBottomAdapter extends BaseListAdapter<CplGameBottomItemDataEntity> {

    public CplGameBottomAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Dispatch is by holder class, not by view type, so a holder the base adapter created for some
     * other type is left unbound here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  BottomItemViewHolder){
            ((BottomItemViewHolder) holder).bindData(items.get(position), position);
        }
        else if(holder instanceof BottomFooterViewHolder){
            ((BottomFooterViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match the view types the adapter reports for its items, or rows fall
        // through to the base adapter's holder.
        if (viewType == 0) {
            ItemCplGameZhedieBinding binding = ItemCplGameZhedieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BottomItemViewHolder(binding);
        }
        if (viewType == 39) {
            //空类型
            ZhedieNoDataItemBinding binding = ZhedieNoDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BottomFooterViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    public class BottomItemViewHolder extends BindableViewHolder {


        /**
         * Entity from the most recent bind; onClick reads it, so a holder that has never been
         * bound ignores clicks.
         */
        CplGameBottomItemDataEntity entity;
        ItemCplGameZhedieBinding binding;

        BottomItemViewHolder(ItemCplGameZhedieBinding rowBinding) {
            super(rowBinding.getRoot());
            binding = rowBinding;
            // The holder itself is the click listener, through the onClick it overrides from
            // BindableViewHolder.
            binding.layoutContainer.setOnClickListener(this);
        }

        @Override
        public void bindData(Object object, int position) {

            if(object != null){
                entity = (CplGameBottomItemDataEntity)object;
                // Icon and title are written only when present; when they are missing, the reused
                // view keeps whatever an earlier row put there.
                if(TextHelper.isNotNullOrZero(entity.icon)){
                    ImageShowder.show(binding.imgTaskLogo, Uri.parse(entity.icon));
                }
                if(TextHelper.isNotNullOrZero(entity.title)){
                    binding.tvTaskTitle.setText(entity.title);
                }
                // Reward goes through TextHelper.formatDecimal with 2 as the digits argument and
                // gets a leading plus sign, e.g. a formatted "1.50" shows as "+1.50".
                binding.tvTaskPrize.setText(String.format("+%s", TextHelper.formatDecimal(entity.reward, 2)));
            }

        }

        @Override
        public void onClick(View v) {
            // Acts only when the clicked view's id is v_root.
            if(v.getId() == R.id.v_root){
                if(entity != null){
                    // The cast to BaseEntity reaches jumpData, and an empty string is passed as
                    // the last argument.
                    TaskNavigatorImpl.getInstance().openJumpData(activity, ((BaseEntity) entity).jumpData, "");
                }
            }
        }
    }


    /**
     * Holder for view type 39: it shows the empty-data layout as inflated and binds nothing.
     */
    public class BottomFooterViewHolder extends BindableViewHolder {


        ZhedieNoDataItemBinding binding;

        BottomFooterViewHolder(ZhedieNoDataItemBinding rowBinding) {
            super(rowBinding.getRoot());
            binding = rowBinding;
        }

        @Override
        public void bindData(Object object, int position) {

        }

        @Override
        public void onClick(View v) {

        }
    }
}
