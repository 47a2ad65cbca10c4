/*
 * Shows the answer result dialog for a task: a success or failure header, the reward amount and
 * status button, an optional line about unused or newly gained reward cards, a horizontal list of
 * answer steps and the task's details. All data comes from fields set through the BaseDialog3
 * constructor, and initViews binds it in a fixed order: reward card line, status text, then the
 * result branch, which decides whether the extra card line may show, then the task details and
 * finally the step list. Back presses and outside taps are turned off, and the card line opens the
 * reward card page.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.AnswerDialogAdapter;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.AnswerDialogEntity;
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
 * 类描述：答题弹框
 */
public class TaskMoreCapAnswerDialog extends BaseDialog3 {
    private View rootView;
    private TextView cardDesText;
    private LinearLayout cardDesLayout, cardTopLayout, bottomDataLayout;
    private TextView statusText, prizeText, answerFailText, extraText;
    private TextView bottomTitleText, bottomDesText, bottomPrizeText;
    private SimpleDraweeView logoImage;
    private RecyclerView taskRecyclerView;

    private View successView, failView;
    private TextView cardText;
    private LinearLayout cardLayout, prizeLayout;
    private ImageView successImage, failImage;

    private AnswerDialogAdapter taskAdapter;

    /**
     * All arguments go straight to BaseDialog3; this class adds no state of its own beyond its
     * views and adapter.
     */
    public TaskMoreCapAnswerDialog(Activity context, int gravity, SimpleActionListener simpleActionListener, boolean
            otherUser, TaskEntity task, List<TicketEntity> tickets,
                                   CardTomorrowEntity card, boolean unlocked, List<AnswerDialogEntity> answers, int
                                           stepIndex, float cardMoney, float reward, int resultType) {
        super(context, gravity, simpleActionListener, otherUser, task, tickets, card, unlocked, answers, stepIndex,
                cardMoney, reward, resultType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_more_cap_answer;
    }

    @Override
    public void initViews() {
        // With both off, a back press or an outside tap leaves the dialog open, so the close image
        // is the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        rootView = findViewById(R.id.v_root);
        imageView = (ImageView) findViewById(R.id.img_close);
        imageView.setOnClickListener(this);
        // Sets the root width to screenWidth minus 76, e.g. 1080 becomes 1004.
        ScreenUtil.setViewWidth(activity, rootView, screenWidth - 76);

        taskRecyclerView = (RecyclerView) findViewById(R.id.task_rv);

        successImage = (ImageView) findViewById(R.id.img_success);
        failImage = (ImageView) findViewById(R.id.img_fail);

        failView = findViewById(R.id.view_fail);
        successView = findViewById(R.id.view_success);

        prizeText = (TextView) findViewById(R.id.tv_prize);
        statusText = (TextView) findViewById(R.id.tv_status);
        statusText.setOnClickListener(this);


        cardDesText = (TextView) findViewById(R.id.tv_card_des);
        cardDesLayout = (LinearLayout) findViewById(R.id.ll_card_des);
        cardDesLayout.setOnClickListener(this);

        cardTopLayout = (LinearLayout) findViewById(R.id.ll_card_top);

        bottomTitleText = (TextView) findViewById(R.id.tv_bottom_title);
        bottomDesText = (TextView) findViewById(R.id.tv_bottom_des);
        bottomPrizeText = (TextView) findViewById(R.id.tv_bottom_prize);
        TaskHelper.getInstance().applyDinTypeface(activity, bottomPrizeText);
        logoImage = (SimpleDraweeView) findViewById(R.id.simpleDraweeView);
        bottomDataLayout = (LinearLayout) findViewById(R.id.ll_bottom_data);

        cardText = (TextView) findViewById(R.id.tv_card);
        cardLayout = (LinearLayout) findViewById(R.id.ll_card);
        prizeLayout = (LinearLayout) findViewById(R.id.ll_prize);
        answerFailText = (TextView) findViewById(R.id.tv_answer_fail);

        // The reward card summary at the top and the status text are bound the same way whatever
        // the result.
        bindTicketCard();
        bindStatus();
        // Result 2 (columns, as the one-answer dialog reads it) is success; any other value shows
        // the failure state and hides the reward card line.
        if (columns == 2) {
            prizeLayout.setVisibility(View.VISIBLE);
            answerFailText.setVisibility(View.GONE);
            showResult(true);
            bindExtraVoucher();
        } else {
            // On failure the extra card line is hidden outright, and bindExtraVoucher is never
            // called.
            cardLayout.setVisibility(View.GONE);
            showResult(false);
            prizeLayout.setVisibility(View.GONE);
            answerFailText.setVisibility(View.VISIBLE);
        }
        bindBottomData();

        // 任务列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView
                .HORIZONTAL, false);
        taskRecyclerView.setLayoutManager(layoutManager);
        // The adapter also gets stepIndex, the same index the list is scrolled to below.
        taskAdapter = new AnswerDialogAdapter(activity, stepIndex);
        taskRecyclerView.setAdapter(taskAdapter);
        // With null or empty answers the list stays empty and no scroll is attempted.
        if (answers != null && answers.size() > 0) {
            taskAdapter.refreshItems(answers);
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) taskRecyclerView.getLayoutManager();
            // Scrolls so the answered step (stepIndex) is first.
            layoutManager1.scrollToPositionWithOffset(stepIndex, 0);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_card_des) {
            // Opens the reward card page with argument 0; the dialog itself stays open.
            TaskNavigatorImpl.getInstance().openCardTicket(activity, 0);
        } else if (id == R.id.img_close) {
            dismiss();
        }
    }

    private void bindBottomData() {
        // Sets the logo, title and subtitle only when TextHelper.isNotNullOrZero accepts each
        // value, so rejected ones keep the layout's defaults; the income is always written,
        // formatted to two decimals with a leading plus sign.
        if (task != null) {
            bottomDataLayout.setVisibility(View.GONE);
            if (TextHelper.isNotNullOrZero(task.logo)) {
                ImageShowder.show(logoImage, Uri.parse(task.logo));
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

    private void bindStatus() {
        // When otherUser is true the text depends on unlocked: a sign-in prompt while it is false,
        // a keep-earning prompt once it is true.
        if (!otherUser) {
            // For one of our users the button offers today's extra prize.
            statusText.setText("去领取额外" + TaskHelper.getInstance().getTodayPrize() + "元 >>");
        } else {
            if (!unlocked) {
                statusText.setText("去签到领钱 >>");
            } else {
                statusText.setText("继续赚钱 >>");
            }
        }
        // Shows the card money plus the reward, rounded to one decimal place.
        prizeText.setText("" + TextHelper.formatDecimal(cardMoney + reward, 1));
    }

    private void bindTicketCard() {
        if (tickets != null && tickets.size() > 0) {
            // Tickets take priority over the tomorrow card, which is only consulted when tickets
            // is null or empty. The sum is a float, so two tickets of 1.5 and 0.5 give the text
            // with 2 cards and 2.0.
            float toAppNum = 0;
            for (int i = 0; i < tickets.size(); i++) {
                toAppNum = toAppNum + tickets.get(i).voucherNum;
            }
            cardDesText.setText("今日有" + tickets.size() + "张" + toAppNum + "元的奖励卡未使用");
            cardTopLayout.setVisibility(View.VISIBLE);
        } else if (tomorrowCard != null && tomorrowCard.adVouchers.size() > 0) {
            float toAppNum = 0;
            for (int i = 0; i < tomorrowCard.adVouchers.size(); i++) {
                toAppNum = toAppNum + tomorrowCard.adVouchers.get(i).voucherNum;
            }
            cardDesText.setText("恭喜您获得" + tomorrowCard.adVouchers.size() + "张" + toAppNum + "元的奖励卡");
            cardTopLayout.setVisibility(View.VISIBLE);
        } else {
            // Neither source has cards, so the whole top line is hidden.
            cardTopLayout.setVisibility(View.GONE);
        }
    }

    private void bindExtraVoucher() {
        // The card's money, raw, with no rounding
        // applied, unlike the income text.
        if (cardMoney > 0.0F) {
            cardLayout.setVisibility(View.VISIBLE);
            cardText.setText("奖励卡已+" + cardMoney);
        } else {
            cardLayout.setVisibility(View.GONE);
        }
    }

    private void showResult(boolean isSuccess) {
        // The success and fail views and images are toggled as opposite pairs, so exactly one of
        // each pair is visible.
        if (isSuccess) {
            successView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
            successImage.setVisibility(View.VISIBLE);
            failImage.setVisibility(View.GONE);
        } else {
            successView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
            successImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
        }
    }
}
