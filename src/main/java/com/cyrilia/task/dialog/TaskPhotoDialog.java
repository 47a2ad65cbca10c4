/*
 * Shows the status after a screenshot upload: a call-to-action line and a card line. The card line
 * is fed from today's tickets or, if there are none, from the vouchers in tomorrowCard that are
 * granted once review passes. There is no prize or task summary, since the constructor passes no
 * task, cardMoney or reward to BaseDialog3. initViews looks up the views, stores v_root in the
 * inherited contentView, then fills the card line and the status text. Tapping the card line opens
 * the card ticket screen, and the close icon dismisses the dialog.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import java.util.List;

/**
 * 上传截图状态
 */
public class TaskPhotoDialog extends BaseDialog3 {

  private TextView statusText, cardText, hintText;
  private ImageView closeImage;

  private LinearLayout cardLayout;
  private LinearLayout cardClickLayout;

  public TaskPhotoDialog(@NonNull Activity context, int gravity,
      SimpleActionListener listener, boolean otherUser,
      List<TicketEntity> entityList, @Nullable CardTomorrowEntity tomorrowEntity,
      boolean unlocked, List<TaskUploadStepEntity> uploadStepEntityList, int index) {

    super(context, gravity, listener, otherUser, entityList, tomorrowEntity, unlocked, uploadStepEntityList, index);
  }

  /**
   * Unlike the other result dialogs, it sets only the call-to-action line, because this dialog has
   * no prize text.
   */
  private void refreshStatusText() {
    if (!otherUser) {
      statusText.setText("去领取额外" + TaskHelper.getInstance().getTodayPrize() + "元 >>");
    } else {
      if (!unlocked) {
        statusText.setText("去签到领钱 >>");
      } else {
        statusText.setText("继续赚钱 >>");
      }
    }
  }

  /**
   * Uses the same priority as the other dialogs but writes into cardText and cardLayout, the
   * clickable row itself. The tomorrow branch reads that the vouchers come after review passes.
   * With neither source it hides the row, which also removes its tap target.
   */
  private void refreshTicketTip() {
    float moneySum = 0;
    if (tickets != null && tickets.size() > 0) {
      for (int i = 0; i < tickets.size(); i++) {
        moneySum += tickets.get(i).voucherNum;
      }

      cardText.setText("今日有" + tickets.size() + "张" + moneySum + "元的奖励卡未使用");
      cardLayout.setVisibility(View.VISIBLE);
    } else {
      // 奖励卡明日再发的情况
      if (tomorrowCard != null && tomorrowCard.adVouchers.size() > 0) {
        for (int i = 0; i < tomorrowCard.adVouchers.size(); i++) {
          moneySum += tomorrowCard.adVouchers.get(i).voucherNum;
        }

        cardText.setText("审核通过后可再得" + tomorrowCard.adVouchers.size() + "张" + moneySum + "元奖励卡");
        cardLayout.setVisibility(View.VISIBLE);
      } else {
        cardLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_task_photo;
  }

  @Override
  public void initViews() {
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    cardClickLayout = findViewById(R.id.ll_card_click);

    statusText = findViewById(R.id.tv_status);
    statusText.setOnClickListener(this);
    cardText = findViewById(R.id.tv_card);
    closeImage = findViewById(R.id.img_close);
    closeImage.setOnClickListener(this);
    cardLayout = findViewById(R.id.ll_card);

    // The whole card row is the tap target, and onClick maps it to the card ticket screen.
    cardLayout.setOnClickListener(this);

    // The root is stored in the inherited contentView field; no width adjustment is applied here,
    // unlike the other dialogs.
    contentView = findViewById(R.id.v_root);

    // These calls must follow the lookups above, since they write into cardText, cardLayout and
    // statusText.
    refreshTicketTip();
    refreshStatusText();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.img_close) {
      dismiss();
    } else if (v.getId() == R.id.ll_card) {
      TaskNavigatorImpl.getInstance().openCardTicket(activity, 0);
    }
  }
}
