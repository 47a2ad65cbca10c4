/*
 * Drives a ranking list that holds three kinds of row, chosen in onCreateViewHolder by view type:
 * 0 for ranking rows, 40 for the user's own row and 41 for an empty placeholder. Any other type
 * goes to BaseListAdapter. Each ranking row holds a nested CplGameBottomAdapter that opens and
 * closes when the row is tapped, and the open state is kept on the entity. When an opened entry
 * has no nested data yet, the ItemSelectListener is called 200 ms later through a WeakHandler. The
 * user's row has a button that opens a TaskRewardDialog, which is kept in ruleDialog until it is
 * dismissed.
 */
package com.cyrilia.task.cpl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemCplGameBangBinding;
import com.cyrilia.task.binding.ItemCplGameBangNoThingBinding;
import com.cyrilia.task.binding.ItemCplGameUserBinding;
import com.cyrilia.task.callback.ItemSelectListener;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.cpl.bean.CplGameBangItemEntity;
import com.cyrilia.task.cpl.bean.CplGameBottomItemDataEntity;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.WeakHandler;
import com.landario.common_dealer.util.ImageShowder;

public class GameRankAdapter  extends BaseListAdapter<CplGameBangItemEntity> implements WeakHandler.IHandler {

    private ItemSelectListener listener;

    private TaskRewardDialog ruleDialog;

    /**
     * Holds this adapter weakly; here it only runs the delayed listener call from a ranking row
     * click.
     */
    private WeakHandler handler;

    public GameRankAdapter(Activity activity, ItemSelectListener listener) {
        super(activity);
        this.listener = listener;
        handler = new WeakHandler(this);
    }

    /**
     * No messages are sent to the handler in this adapter, so there is nothing to handle.
     */
    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Dropping the reference makes the next showRuleDialog build a fresh dialog.
     */
    private void  onDialogDismiss(DialogInterface dialog){
        ruleDialog = null;
    }

    /**
     * Builds the dialog on first use and shows it with its loading state, but only while the
     * activity is not finishing and the dialog is not already showing. The dismiss listener is set
     * again on every call, and dismissal clears the cached dialog.
     */
    private void  showRuleDialog(){
        if (ruleDialog == null) {
            ruleDialog = new TaskRewardDialog(activity, new SimpleActionListener() {

                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!activity.isFinishing()) {
            if (!ruleDialog.isShowing()) {
                ruleDialog.show();
                ruleDialog.showLoading();

            }

        }
        ruleDialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
    }

    /**
     * Ranking rows and the user row are bound from items at the same position; the empty
     * placeholder gets no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankItemViewHolder) {
            RankItemViewHolder viewholder= (RankItemViewHolder) holder;
            viewholder.bindData(items.get(position), position);
        }else if (holder instanceof MoreViewHolder){
            MoreViewHolder viewholder= (MoreViewHolder)holder;
            viewholder.bindData(items.get(position), position);
        }
    }

    public class RankItemViewHolder extends BindableViewHolder{

        ItemCplGameBangBinding binding;
        CplGameBangItemEntity item;
        int position;
        CplGameBottomAdapter innerAdapter;

        /**
         * Each ranking holder creates its own nested adapter once and reuses it across binds;
         * later binds only swap its content.
         */
        RankItemViewHolder(ItemCplGameBangBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if (innerAdapter == null) {
                innerAdapter = new CplGameBottomAdapter(activity);
            }
            binding.zhedieList.setAdapter(innerAdapter);
            binding.containerLayout.setOnClickListener(this);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void bindData(Object data, int position) {
            if (data == null) return;
            item = (CplGameBangItemEntity) data;
            // The rank counts from the first ranking row: the user's own row (type 40) comes first
            // when the server sends one.
            this.position = position;
            // For example, position 1 shows rank 1 when items[0] is a type 40 row, and rank 2
            // otherwise.
            int rank = items.get(0).viewType == 40 ? position : position + 1;
            binding.posText.setText(String.format("%d", rank));
            // The badge views are reset first because holders are recycled; only ranks 1 to 3 turn
            // them back on with a matching image.
            binding.guangImage.setVisibility(View.INVISIBLE);
            binding.posBackground.setVisibility(View.GONE);
            if (rank == 1) {
                binding.posBackground.setVisibility(View.VISIBLE);
                binding.guangImage.setVisibility(View.VISIBLE);
                binding.guangImage.setBackgroundResource(R.mipmap.ic_fumeng_home_paiming_no1);
            } else if (rank == 2) {
                binding.posBackground.setVisibility(View.VISIBLE);
                binding.guangImage.setVisibility(View.VISIBLE);
                binding.guangImage.setBackgroundResource(R.mipmap.ic_fumeng_home_paiming_no2);
            } else if (rank == 3) {
                binding.posBackground.setVisibility(View.VISIBLE);
                binding.guangImage.setVisibility(View.VISIBLE);
                binding.guangImage.setBackgroundResource(R.mipmap.ic_fumeng_home_paiming_no3);
            }
            
            if (TextHelper.isNotNullOrZero(item.icon)) {
                ImageShowder.show(binding.iconImage, Uri.parse(item.icon));
            } else {
                ImageShowder.show(binding.iconImage, ScreenUtil.getResourceUri(activity, R.mipmap.daniao_logo));
            }
            // isZhankai lives on the entity, so a row's open state survives recycling and is
            // redrawn from data on each bind.
            if (item.isZhankai) {
                binding.zhedieList.setVisibility(View.VISIBLE);
                binding.selectImage.setSelected(true);
                if (item.cplGameZhedieList != null && item.cplGameZhedieList.size() > 0) {
                    innerAdapter.refreshItems( item.cplGameZhedieList);
                } else {
                    // When an open entry has no nested rows, the inner list shows a single
                    // placeholder entry of type 39.
                    CplGameBottomItemDataEntity emptyEntity = new CplGameBottomItemDataEntity(39);
                    innerAdapter.setSingleItem(emptyEntity);
                }
            } else {
                binding.selectImage.setSelected(false);
                binding.zhedieList.setVisibility(View.GONE);
            }
            
            if (TextHelper.isNotNullOrZero(item.nickName)) {
                // Names longer than two characters are masked to first letter, two asterisks, last
                // letter, so "Alice" becomes "A**e". Names of one or two characters are shown
                // unchanged.
                if (item.nickName.length() > 2) {
                    binding.taskTitleText.setText(String.format("%s**%s", item.nickName.substring(0, 1), item.nickName.substring(item.nickName.length() - 1, item.nickName.length())));
                } else {
                    binding.taskTitleText.setText(item.nickName);
                }
            }

            // The prize is shown with two decimals, and the reward gets a leading "+" and thousand
            // separators, both formatted by TextHelper.
            binding.prizeText.setText(String.format("%s", TextHelper.formatDecimal(item.cplReward, 2)));
            binding.rewardText.setText(String.format("+%s", TextHelper.formatIntWithCommas(item.reward)));

        }

        @Override
        public void onClick(View v) {
            // Only a click whose view id is v_root flips the open state.
            if (v.getId() == R.id.v_root) {
                if (item == null) return;
                if (item.isZhankai) {
                    item.isZhankai = false;
                } else {
                    item.isZhankai = true;
                }

                // Rebinds the row at the position saved in bindData so the new open state and
                // arrow selection are drawn.
                notifyItemChanged(position);

                // When the entry has no nested data, the listener is asked to supply it after 200
                // ms. The item and position are the holder's fields as read when the runnable
                // runs.
                if (item.cplGameZhedieList == null || item.cplGameZhedieList.size() <= 0) {
                    if (null != listener) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listener.onItemSelected(item, position);
                            }
                        }, 200);
                    }
                }
            }
        }
    }
    
    public class EmptyViewHolder extends BindableViewHolder{
        public EmptyViewHolder(ItemCplGameBangNoThingBinding binding) {
            super(binding.getRoot());
        }

        @Override
        public void bindData(Object data, int position) {

        }

        @Override
        public void onClick(View v) {

        }

    }

    @Override
    @org.jetbrains.annotations.NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gives a ranking row, 40 the user's own row and 41 the empty placeholder.
        if (viewType == 0) {
            ItemCplGameBangBinding binding = ItemCplGameBangBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RankItemViewHolder(binding);
        }else if (viewType == 40){
            ItemCplGameUserBinding binding = ItemCplGameUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MoreViewHolder(binding);
        }else if (viewType == 41){
            ItemCplGameBangNoThingBinding binding = ItemCplGameBangNoThingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MoreViewHolder extends BindableViewHolder{
        ItemCplGameUserBinding binding;
        CplGameBangItemEntity item;
        int position;

        public MoreViewHolder(ItemCplGameUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The go button on the user's row opens the rule dialog.
            binding.imgGo.setOnClickListener(v -> onMoreClicked(v));
        }

        private void onMoreClicked(View v) {
            // 显示详情
            showRuleDialog();
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null) return;
            item = (CplGameBangItemEntity) data;
            this.position = position;

            // The user's row takes its rank text from the entry's sort field, not from its
            // position; its highlight image is always hidden.
            binding.tvPos.setText(item.sort);
            binding.imgGuang.setVisibility(View.INVISIBLE);

            if (TextHelper.isNotNullOrZero(item.icon)) {
                ImageShowder.show(binding.imgIcon, Uri.parse(item.icon));
            } else {
                ImageShowder.show(binding.imgIcon, ScreenUtil.getResourceUri(activity, R.mipmap.daniao_logo));
            }
            binding.tvReward.setText(String.format("+%s", TextHelper.formatIntWithCommas(item.reward)));
            binding.tvPrize.setText(String.format("%s", TextHelper.formatDecimal(item.cplReward, 2)));
        }

        @Override
        public void onClick(View v) {

        }
    }

}
