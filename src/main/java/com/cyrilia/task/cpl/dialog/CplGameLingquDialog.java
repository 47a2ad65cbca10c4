/*
 * Shows a bottom dialog summarising the user's rewards: the avatar, the activity and total reward,
 * and the items from a list of groups, merged into a single list. initData sizes the background
 * first. It then shows either that list with a count of entries, or an empty view whose tap calls
 * listener.onCancel and closes the dialog.
 */
package com.cyrilia.task.cpl.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.cpl.adapter.CplGameLingquTitleAdapter;
import com.cyrilia.task.cpl.bean.CplGameLingquDialogEntity;
import com.cyrilia.task.cpl.bean.CplGameLingquDialogItemEntity;
import com.cyrilia.task.binding.DialogCplgameLingquBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CplGameLingquDialog extends BaseDialog2<DialogCplgameLingquBinding> {

    private CplGameLingquDialogEntity dialogEntity;
    private CplGameLingquTitleAdapter rewardAdapter;

    public CplGameLingquDialog(Activity context, CplGameLingquDialogEntity dialogEntity, SimpleActionListener listener) {
        super(context, "bottom", listener);

        this.dialogEntity = dialogEntity;
    }

    @Override
    public void initView() {
        binding = DialogCplgameLingquBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.width = ScreenUtil.getScreenWidth((Activity) context);
    }

    @Override
    public void bindListeners() {
        binding.closeImage.setOnClickListener(this::onCloseClick);
        binding.questLayout.setOnClickListener(this::onRuleClick);
        binding.emptyLayout.setOnClickListener(this::onConfirmClick);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        // The background is 52 dp narrower than the inherited screenWidth, with a 323:280 shape;
        // for example, a 1080 px screen with 52 dp equal to 156 px gives 924 x 800 after integer
        // division.
        int width = screenWidth - ScreenUtil.dp2px(context, 52);
        ScreenUtil.setLayoutSize((Activity) context, binding.backgroundLayout, width, width * 280 / 323);

        UserBean user = PreferenceHelper.getInstance().getUser(context);
        if (user != null && TextHelper.isNotNullOrZero(user.faceUrl)) {
            ImageShowder.show(binding.icon, Uri.parse(user.faceUrl));
        }
        if (dialogEntity != null) {
            binding.benPrize.setText(String.format("%s元", TextHelper.formatDecimal(dialogEntity.activityReward, 2)));
            binding.totalPrize.setText(String.format("%s元", TextHelper.formatDecimal(dialogEntity.cplReward, 2)));

            rewardAdapter = new CplGameLingquTitleAdapter((Activity) context);
            binding.recyclerView.setAdapter(rewardAdapter);
            // A null or empty list shows the empty layout instead of the recycler; with a null
            // dialogEntity neither visibility is changed.
            if (dialogEntity.list != null && dialogEntity.list.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);

                // dialogEntity.list holds groups of items, which are concatenated in order into
                // one list for the adapter.
                List<CplGameLingquDialogItemEntity> entities = new ArrayList<>();
                for (int i = 0; i < dialogEntity.list.size(); i++) {
                    entities.addAll(dialogEntity.list.get(i));
                }

                rewardAdapter.refreshItems(entities);
                // The count is the number of groups, not items: [[a, b], [c]] shows three rows and
                // the number 2.
                binding.joinCount.setText(String.format("您已参与%d次大富翁冲刺赛，继续加油～", dialogEntity.list.size()));
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onRuleClick(View view) {
        ToastUtil.shortShow(context, "游戏累计赚取金额的前20名再获得最高" + PreferenceHelper.getInstance().getInt(context, "cpl_game_config_prize", 100) + "元的额外奖励～");
    }

    /**
     * Reachable through emptyLayout, which is shown when the list is null or empty; a null
     * listener leaves the tap with no effect.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onCancel();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
