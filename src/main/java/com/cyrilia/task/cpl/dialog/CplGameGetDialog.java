/*
 * Shows a bottom dialog with the user's avatar, the activity and total rewards and a list of
 * chances, and handles the adapter's claim and collect callbacks for each item. initData fills the
 * views from the passed entity and builds the adapter, with this dialog as its reward listener. A
 * claim posts the item id; on success it notifies the listener, reloads the chance list and plays
 * a short floating animation. initData and loadChances apply the same rule: only the first chance
 * with status 1 is marked for progress display.
 */
package com.cyrilia.task.cpl.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.cpl.adapter.CplGameGetDialogAdapter;
import com.cyrilia.task.cpl.bean.CplGameGetDialogEntity;
import com.cyrilia.task.cpl.bean.CplGameGetDialogItemEntity;
import com.cyrilia.task.cpl.request.RGetCplGameGetDialogRequest;
import com.cyrilia.task.cpl.request.RGetGetXinRequest;
import com.cyrilia.task.cpl.result.CplGameGetDialogResult;
import com.cyrilia.task.binding.CplGameGetDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.util.ImageShowder;
import com.xianwan.sdklibrary.utils.ToastUtil;

public class CplGameGetDialog extends BaseDialog2<CplGameGetDialogBinding> implements CplGameGetDialogAdapter.OnRewardActionListener {

    /**
     * Set at construction and may be null, in which case initData leaves the reward texts and the
     * list unset.
     */
    private CplGameGetDialogEntity dialogEntity;
    /**
     * Created only in initData when dialogEntity is non-null; loadChances refreshes its items
     * later.
     */
    private CplGameGetDialogAdapter chanceAdapter;

    public CplGameGetDialog(Activity context, CplGameGetDialogEntity dialogEntity, SimpleActionListener listener) {
        super(context, "bottom", listener);

        this.dialogEntity = dialogEntity;
    }

    @Override
    public void initView() {
        binding = CplGameGetDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.width = ScreenUtil.getScreenWidth((Activity) context);
    }

    @Override
    public void bindListeners() {
        binding.imgClose.setOnClickListener(this::onCloseClick);
        binding.llEwai.setOnClickListener(this::onConfirmClick);
        binding.llQuest.setOnClickListener(this::onRuleClick);
    }

    @Override
    public void initData() {
        UserBean user = PreferenceHelper.getInstance().getUser(context);
        // The avatar loads only when faceUrl passes isNotNullOrZero; otherwise the layout's
        // default image stays.
        if (user != null && TextHelper.isNotNullOrZero(user.faceUrl)) {
            ImageShowder.show(binding.imgIcon, Uri.parse(user.faceUrl));
        }
        if (dialogEntity != null) {
            binding.tvBenPrize.setText(String.format("%s元 >", TextHelper.formatDecimal(dialogEntity.activityReward, 2)));
            binding.tvZongPrize.setText(String.format("%s元", TextHelper.formatDecimal(dialogEntity.cplReward, 2)));

            boolean flag = false;
            // Marks only the first chance whose status is 1; for example, statuses [2, 1, 1] set
            // isVisiProgress on index 1 alone. chances must be non-null here.
            for (int i = 0; i < dialogEntity.chances.size(); i++) {
                if (!flag && dialogEntity.chances.get(i).status == 1) {
                    flag = true;
                    dialogEntity.chances.get(i).isVisiProgress = true;
                }

            }

            // The adapter also receives cplReward, and this dialog as listener, so item taps reach
            // onPrizeClaim and onPrizeCollect.
            chanceAdapter = new CplGameGetDialogAdapter((Activity) context, dialogEntity.cplReward);
            chanceAdapter.setOnRewardListener(this);
            binding.rvData.setAdapter(chanceAdapter);
            chanceAdapter.refreshItems(dialogEntity.chances);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // With a null listener the tap does nothing and the dialog stays open.
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    private void onRuleClick(View view) {
        // The prize figure comes from the int preference cpl_game_config_prize and is shown as 100
        // when unset.
        ToastUtil.showToast(context, "游戏累计赚取金额的前20名再获得最高" + PreferenceHelper.getInstance().getInt(context, "cpl_game_config_prize", 100) + "元的额外奖励～");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPrizeClaim(CplGameGetDialogItemEntity entity) {
        AsyncHttpHelper.executeRequest(new RGetGetXinRequest(entity.id), new JsonResponseHandler(context, BaseResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);

                if (result != null) {
                    if (result.success) {
                        // Only a successful result triggers the listener, the reload and the
                        // animation; a null or failed result changes nothing here.
                        if (listener != null) listener.onCancel();

                        // The reload is asynchronous, so the animation below starts before the
                        // refreshed list arrives.
                        loadChances();

                        binding.llAnim.setVisibility(View.VISIBLE);
                        // Nine alpha keyframes over 1500 ms fade the view in during the first
                        // eighth (about 190 ms), keep it fully visible, then fade it out during
                        // the last eighth.
                        ObjectAnimator objectAnimatorA = ObjectAnimator.ofFloat(binding.llAnim, "alpha", 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
                        // Eight translationY keyframes give seven steps of about 214 ms each: the
                        // view rises 20 dp in the first step, holds, then rises to 40 dp in the
                        // last step while it fades.
                        ObjectAnimator objectAnimatorB = ObjectAnimator.ofFloat(binding.llAnim, "translationY", 0.0f, -ScreenUtil.dp2px(context, 20), -ScreenUtil.dp2px(context, 20), -ScreenUtil.dp2px(context, 20), -ScreenUtil.dp2px(context, 20), -ScreenUtil.dp2px(context, 20), -ScreenUtil.dp2px(context, 20), -ScreenUtil.dp2px(context, 40));
                        AnimatorSet set = new AnimatorSet();
                        // The set's duration overrides both children's durations, keeping the two
                        // keyframe tracks in step.
                        set.setDuration(1500);
                        set.play(objectAnimatorB).with(objectAnimatorA);
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Returns llAnim to GONE so it stays hidden until the next
                                // successful claim.
                                binding.llAnim.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        set.start();
                    }
                }
            }
        });
    }

    @Override
    public void onPrizeCollect(CplGameGetDialogItemEntity entity) {
        // Sends this action with an int extra of 1 to whichever receiver registers for it, then
        // closes the dialog.
        context.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main").putExtra("com.belnelin.ttqw.key_data", 1));
        dismiss();
    }

    private void loadChances() {
        AsyncHttpHelper.executeRequest(new RGetCplGameGetDialogRequest(), new JsonResponseHandler(context, CplGameGetDialogResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                // The handler was built with CplGameGetDialogResult.class, and this cast relies on
                // that.
                CplGameGetDialogResult chanceResult = (CplGameGetDialogResult) result;
                if (chanceResult.isSuccess()) {
                    boolean flag = false;
                    // A successful result with null data leaves the current list as it is.
                    if (chanceResult.data != null) {
                        for (int i = 0; i < chanceResult.data.chances.size(); i++) {
                            if (!flag && chanceResult.data.chances.get(i).status == 1) {
                                flag = true;
                                chanceResult.data.chances.get(i).isVisiProgress = true;
                            }
                        }

                        // chanceAdapter is expected to exist here because loadChances is reached
                        // from onPrizeClaim, which the adapter built in initData calls.
                        chanceAdapter.refreshItems(chanceResult.data.chances);
                    }
                } else {
                    // On failure the list is kept and the server's message is shown.
                    ToastUtil.showToast(context, chanceResult.msg);
                }
            }

            @Override
            public void onRequestFinish() {

            }
        });
    }
}
