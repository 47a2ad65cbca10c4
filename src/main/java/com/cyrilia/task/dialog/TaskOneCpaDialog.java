/*
 * Shows the result of a CPA task. It displays the combined reward to one decimal, a tip about
 * unused or upcoming reward cards, a badge for cardMoney and a clickable task summary row. All
 * values come from fields inherited from BaseDialog3, which receives every constructor argument.
 * initViews looks up the views and then runs the refresh methods in a fixed order, since each
 * writes into those views. Taps open the card ticket screen or the task detail, or dismiss the
 * dialog.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

import java.util.List;

/**
 * CPA 任务的 结果
 */

public class TaskOneCpaDialog extends BaseDialog3 {

  private View rootView;
  private TextView prizeText, statusText, cardDesText, hintText;
  private LinearLayout cardDesLayout, cardTopLayout;
  private LinearLayout bottomDataLayout;

  private TextView bottomTitleText, bottomDesText, bottomPrizeText;
  private SimpleDraweeView logoView;

  private TextView cardText;
  private LinearLayout cardLayout;

  public TaskOneCpaDialog(@NonNull Activity context, int gravity, SimpleActionListener listener, boolean otherUser, TaskEntity task, List<TicketEntity> entityList,
      CardTomorrowEntity tomorrowEntity, boolean unlocked, int stepIndex, float cardMoney, float reward) {
    super(context, gravity, listener, otherUser, task, entityList, tomorrowEntity, unlocked, stepIndex, cardMoney, reward);
  }

  /**
   * The summary row shows only when task exists. Logo, title and subtitle are set only when
   * TextHelper.isNotNullOrZero accepts them. The income is shown with a "+" prefix and two
   * decimals.
   */
  private void refreshBottomData() {
    if (task != null) {
      bottomDataLayout.setVisibility(View.VISIBLE);
      if (TextHelper.isNotNullOrZero(task.logo)) {
        ImageShowder.show(logoView, Uri.parse(task.logo));
      }
      if (TextHelper.isNotNullOrZero(task.title)) {
        bottomTitleText.setText(task.title);
      }
      if (TextHelper.isNotNullOrZero(task.subTitle)) {
        bottomDesText.setText(task.subTitle);
      }

      String prize = TextHelper.formatDecimal(task.incomeAll, 2);
      TaskHelper.getInstance().applyDinTypeface(activity, bottomPrizeText);
      bottomPrizeText.setText("+" + prize);
    } else {
      bottomDataLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The text depends on otherUser first, then on unlocked.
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

    // The headline is reward plus cardMoney to one decimal; for example, 1.25 plus 0 is formatted
    // to one place by TextHelper.formatDecimal.
    prizeText.setText("" + TextHelper.formatDecimal(reward + cardMoney, 1));
  }

  /**
   * Sums voucherNum over today's tickets, or over tomorrowCard's adVouchers when tickets is null
   * or empty. The row is hidden only when both have no entries.
   */
  private void refreshTicketTip() {
    float moneySum = 0;
    if (tickets != null && tickets.size() > 0) {
      for (int i = 0; i < tickets.size(); i++) {
        moneySum += tickets.get(i).voucherNum;
      }

      cardDesText.setText("今日有" + tickets.size() + "张" + moneySum + "元的奖励卡未使用");
      cardTopLayout.setVisibility(View.VISIBLE);
    } else {
      // 奖励卡明日再发的情况
      if (tomorrowCard != null && tomorrowCard.adVouchers.size() > 0) {
        for (int i = 0; i < tomorrowCard.adVouchers.size(); i++) {
          moneySum += tomorrowCard.adVouchers.get(i).voucherNum;
        }

        cardDesText.setText("恭喜您获得" + tomorrowCard.adVouchers.size() + "张" + moneySum + "元的奖励卡");
        cardTopLayout.setVisibility(View.VISIBLE);
      } else {
        cardTopLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A badge appears only for a positive cardMoney, which is joined in float form, such as 0.5.
   */
  private void refreshPrizeCard() {
    if (cardMoney > 0) {
      cardLayout.setVisibility(View.VISIBLE);
      cardText.setText("奖励卡已+" + cardMoney);
    } else {
      cardLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_task_one_cpa;
  }

  @Override
  public void initViews() {
    setCancelable(false);
    // With cancelling turned off, the close icon is the way out that onClick handles.
    setCanceledOnTouchOutside(false);

    rootView = findViewById(R.id.v_root);

    imageView = findViewById(R.id.img_close);
    imageView.setOnClickListener(this);

    prizeText = findViewById(R.id.tv_prize);
    // 弹窗宽度为屏幕宽度减去76
    ScreenUtil.setViewWidth(activity, rootView, screenWidth - 76);
    statusText = findViewById(R.id.tv_status);
    statusText.setOnClickListener(this);

    cardDesText = findViewById(R.id.tv_card_des);
    cardDesLayout = findViewById(R.id.ll_card_des);
    cardDesLayout.setOnClickListener(this);

    cardTopLayout = findViewById(R.id.ll_card_top);

    bottomTitleText = findViewById(R.id.tv_bottom_title);
    bottomDesText = findViewById(R.id.tv_bottom_des);
    bottomPrizeText = findViewById(R.id.tv_bottom_prize);
    TaskHelper.getInstance().applyDinTypeface(activity, bottomPrizeText);

    logoView = findViewById(R.id.simpleDraweeView);
    bottomDataLayout = findViewById(R.id.ll_bottom_data);

    // The summary row opens the task detail even after refreshBottomData has hidden it for a null
    // task, though a hidden row cannot be tapped.
    bottomDataLayout.setOnClickListener(this);

    cardText = findViewById(R.id.tv_card);
    cardLayout = findViewById(R.id.ll_card);

    // The refresh calls come after every lookup above, because they write into those view fields.
    refreshTicketTip();
    refreshStatusText();
    refreshPrizeCard();

    refreshBottomData();
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ll_card_des) {
      TaskNavigatorImpl.getInstance().openCardTicket(activity, 0);
    } else if (id == R.id.img_close) {
      dismiss();
    } else if (id == R.id.ll_bottom_data) {
      TaskNavigatorImpl.getInstance().openTaskDetail(activity, task, "");
    }
  }
}
