/*
 * Shows a reward dialog with a dice face chosen from the entity's point, the reward text and a
 * glow view that spins without end; tapping the content calls listener.onCancel and closes the
 * dialog. The spin starts in initData, restarts on attach if it is not running and is cancelled on
 * detach.
 */
package com.cyrilia.task.cpl.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.R;
import com.cyrilia.task.cpl.bean.CplGameYaoShaiZiEntity;
import com.cyrilia.task.binding.CplGameRewardDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.WeakHandler;

public class CplGameYaoShaiZiDialog extends BaseDialog2<CplGameRewardDialogBinding> implements WeakHandler.IHandler {

    /**
     * May be null; the dice face and the prize text then keep their layout defaults.
     */
    private CplGameYaoShaiZiEntity dialogEntity;
    private WeakHandler handler;
    /**
     * Created in initData; the window hooks check it for null so they also work if they run before
     * initData.
     */
    private ObjectAnimator objectAnimator;

    public CplGameYaoShaiZiDialog(Activity context, CplGameYaoShaiZiEntity dialogEntity, SimpleActionListener listener) {
        super(context, listener);

        this.dialogEntity = dialogEntity;
    }

    @Override
    public void initView() {
        binding = CplGameRewardDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        handler = new WeakHandler(this);
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.width = ScreenUtil.dp2px(context, 266);
    }

    @Override
    public void bindListeners() {
        binding.contentLayout.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        // A null dialogEntity leaves point at 0, so the layout's default image stays.
        int point = dialogEntity != null ? dialogEntity.point : 0;
        // Values outside 1 to 6, such as 7, match no branch and leave the image unchanged.
        if (point == 1) {
            binding.posImage.setImageResource(R.mipmap.img_fuweng_shaizi_one);
        } else if (point == 2) {
            binding.posImage.setImageResource(R.mipmap.img_fuweng_shaizi_two);
        } else if (point == 3) {
            binding.posImage.setImageResource(R.mipmap.img_fuweng_shaizi_three);
        } else if (point == 4) {
            binding.posImage.setImageResource(R.mipmap.img_fuweng_shaizi_four);
        } else if (point == 5) {
            binding.posImage.setImageResource(R.mipmap.img_fuweng_shaizi_five);
        } else if (point == 6) {
            binding.posImage.setImageResource(R.mipmap.img_fuweng_shaizi_six);
        }

        objectAnimator = ObjectAnimator.ofFloat(binding.viewGuang, "rotation", 0f, 359f);//ObjectAnimator.ofFloat是ObjectAnimator类中的一个静态方法，将方法的第一个参数的对象的该方法指定属性的值的由第二个到最后一个值进行修改
        // One full turn every 4 s, repeated until cancelled.
        objectAnimator.setDuration(4000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();

        // reward goes through %s, so a null reward would appear as the text null.
        if (dialogEntity != null)
            binding.prizeText.setText(String.format("%s", dialogEntity.reward));

    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onCancel();
            dismiss();
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted stays true while the spin runs, so attaching after initData does not start it
        // twice; after the detach cancel it is false, and the spin resumes when the dialog is
        // attached again.
        if (objectAnimator != null && !objectAnimator.isStarted()) {
            objectAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears any messages posted to the handler before the window goes away.
        handler.removeCallbacksAndMessages(null);
        if (objectAnimator != null) {
            // Without this cancel, the infinite repeat would keep running after the dialog leaves
            // the window.
            objectAnimator.cancel();
        }
    }
}
