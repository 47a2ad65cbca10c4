/*
 * Renders a RecyclerView list of task steps as two kinds of row, chosen by view type in
 * onCreateViewHolder: a PrizeViewHolder for type 0 and an AnswerViewHolder for type 12, with other
 * types passed to BaseListAdapter. onBindViewHolder hands each item from the inherited items list
 * to the matching holder's bindData. Both holders label and colour a step row by its stepType and
 * status. The answer holder also builds a question panel when the step carries a taskAnswerEntity:
 * either a multiple-choice list or a text answer with optional copyable content and a picture.
 * Answers leave the adapter only through the AnswerListener given to setListener, which receives
 * the answer text together with the step-detail and question ids.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * The activity, inflater and items used throughout are not declared here, so they are fields
 * inherited from BaseListAdapter.
 */
public class TaskUploadStepAdapter3 extends BaseListAdapter<TaskUploadStepEntity> {

    /**
     * Prefixes for choice options, applied by position: option i gets optionLabels[i], so the
     * first option reads "A. " followed by its text.
     */
    private String[] optionLabels = {"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. "};

    /**
     * Dispatches on the holder's runtime class rather than on the view type, so any holder created
     * by the superclass is bound by BaseListAdapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PrizeViewHolder) {
            ((PrizeViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof AnswerViewHolder) {
            ((AnswerViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Row for a step with no question panel: date, reward, medal tag and a status suffix, plus a
     * reward-card strip for a status 3 step.
     */
    public class PrizeViewHolder extends BindableViewHolder {
        private TextView yuanText;
        private TextView dateText;
        private TextView prizeText;
        private TextView todayText;
        private TextView statusText;
        private TextView tagText;
        private View topView;
        private LinearLayout cardLayout;
        private TextView cardText;
        /**
         * Item from the latest bindData call, replaced on every bind.
         */
        private TaskUploadStepEntity entity;

        public PrizeViewHolder(View itemView) {
            super(itemView);
            yuanText = (TextView) itemView.findViewById(R.id.tv_yuan);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            prizeText = (TextView) itemView.findViewById(R.id.tv_prize);
            todayText = (TextView) itemView.findViewById(R.id.tv_today);
            statusText = (TextView) itemView.findViewById(R.id.tv_finish_status);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);

            cardLayout = (LinearLayout) itemView.findViewById(R.id.layout_card);
            cardText = (TextView) itemView.findViewById(R.id.tv_card);
            topView = itemView.findViewById(R.id.view_top);
        }

        /**
         * Null beans are ignored, which leaves the row showing whatever it was last bound to. A
         * non-null bean must be a TaskUploadStepEntity, or the cast throws.
         */
        @Override
        public void bindData(Object bean, int position) {
            if (bean != null) {
                entity = (TaskUploadStepEntity) bean;

                // The selected state set here only matters while no status case overrides it;
                // cases -1 through 3 each set it again below.
                if (entity.todayTaskDone == 1) {
                    todayText.setVisibility(View.VISIBLE);
                    todayText.setSelected(true);
                } else {
                    todayText.setVisibility(View.GONE);
                }

                dateText.setText(entity.stepTime);
                prizeText.setText(TextHelper.formatDecimal(entity.reward, 2) + "");

                // Only stepType 0, 1 and 2 set a medal label. Any other value leaves tagText with
                // the text it already holds.
                switch (entity.stepType) {
                    case 0:
                        tagText.setText("金牌");
                        break;
                    case 1:
                        tagText.setText("银牌");
                        break;
                    case 2:
                        tagText.setText("铜牌");
                        break;
                }

                // These are hidden before the status switch so that only status 3 with a positive
                // cardMoney can reveal them. Without this, a reused row would keep an earlier
                // step's card strip.
                cardLayout.setVisibility(View.GONE);
                topView.setVisibility(View.GONE);

                // Status picks the suffix text and a grey or black colour set for the texts and
                // the tag background. -1, 0 and 2 are grey, 1 and 3 are black, and any other value
                // falls to the grey default.
                switch (entity.status) {
                    case -1: //已失败
                        todayText.setSelected(false);
                        statusText.setText(" (已失败)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                    case 0: //已失效
                        todayText.setSelected(false);
                        statusText.setText(" (已失效)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                    case 1: //已完成
                        todayText.setSelected(true);
                        statusText.setText(" (已完成)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.black));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.black));
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_black);
                        tagText.setTextColor(activity.getResources().getColor(R.color.black));
                        break;
                    case 2: //待完成
                        todayText.setSelected(true);
                        statusText.setText(" (待完成)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                    // Status 3 is the live step: the prize shows reward plus card money, and the
                    // suffix shows question progress when a question is attached.
                    case 3:
                        todayText.setSelected(true);
                        // For example, cardMoney 0.5 shows the strip with formatDecimal(0.5, 1)
                        // after the plus sign, while a cardMoney of 0 or below keeps it hidden.
                        if (entity.cardMoney > 0) {
                            cardLayout.setVisibility(View.VISIBLE);
                            cardText.setText("奖励卡已+" + TextHelper.formatDecimal(entity.cardMoney, 1));
                            topView.setVisibility(View.VISIBLE);
                        } else {
                            cardLayout.setVisibility(View.GONE);
                            topView.setVisibility(View.GONE);
                        }

                        // With reward 1.5 and cardMoney 0.5, this shows formatDecimal(2.0, 2),
                        // replacing the reward-only text set above.
                        prizeText.setText(TextHelper.formatDecimal(entity.reward + entity.cardMoney, 2) + "");
                        prizeText.setTextColor(activity.getResources().getColor(R.color.black));
                        // thisNo 2 and sumNO 5 give " (第2/5题)". With no question entity, the plain
                        // today-task label is shown instead.
                        if (entity.taskAnswerEntity != null) {
                            statusText.setText(" (第" + entity.taskAnswerEntity.thisNo + "/" + entity.taskAnswerEntity.sumNO + "题)");
                        } else {
                            statusText.setText("今日任务");
                        }
                        statusText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.black));
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_black);
                        tagText.setTextColor(activity.getResources().getColor(R.color.black));
                        break;
                    // Unknown statuses look like status 0, except that todayText's selected state
                    // is left as set above.
                    default:
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        statusText.setText(" (已失效)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                }
            }
        }

        /**
         * Row taps do nothing here. The override exists because BindableViewHolder declares
         * onClick.
         */
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Row that adds a question panel below the step header when taskAnswerEntity is present. The
     * panel is inflated fresh on every bind into contentLayout, and the panel fields below point
     * into the latest one.
     */
    public class AnswerViewHolder extends BindableViewHolder {
        private TextView yuanText;
        private TextView dateText;
        private TextView prizeText;
        private TextView todayText;
        private TextView statusText;
        private LinearLayout prizeLayout;
        private LinearLayout contentLayout;
        private TextView tagText;
        private View topView;
        private LinearLayout cardLayout;
        private TextView cardText;
        private TaskUploadStepEntity entity;

        //选择题
        private TextView choiceDescText;
        /**
         * These choice-panel fields are reassigned on every bind with requrieType 5. After the
         * option loop, optionText, optionLayout and selectImage refer only to the last option row.
         */
        private TextView choiceStatusText;
        private LinearLayout addAnswerLayout;
        private LinearLayout imageLayout;
        private SimpleDraweeView choiceImage;
        private TextView optionText;
        private LinearLayout optionLayout;
        private ImageView selectImage;

        /**
         * Text-answer panel views for requrieType 6 and 7, reassigned on every such bind. The
         * submit handler reads answerEdit from this field when clicked.
         */
        private TextView descText;
        private TextView putText;
        private SimpleDraweeView photoImage;
        private EditText answerEdit;
        private TextView photoStatusText;
        private LinearLayout copyLayout;
        private TextView copyText;
        private LinearLayout editLayout;

        /**
         * Only the header views are looked up here; the panel views come from layouts inflated in
         * bindData.
         */
        public AnswerViewHolder(View itemView) {
            super(itemView);
            yuanText = (TextView) itemView.findViewById(R.id.tv_yuan);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            prizeText = (TextView) itemView.findViewById(R.id.tv_prize);
            todayText = (TextView) itemView.findViewById(R.id.tv_today);
            statusText = (TextView) itemView.findViewById(R.id.tv_finish_status);
            prizeLayout = (LinearLayout) itemView.findViewById(R.id.ll_prize);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.layout);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);

            cardLayout = (LinearLayout) itemView.findViewById(R.id.layout_card);
            cardText = (TextView) itemView.findViewById(R.id.tv_card);
            topView = itemView.findViewById(R.id.view_top);
        }

        @Override
        public void bindData(Object bean, int position) {
            if (bean != null) {
                entity = (TaskUploadStepEntity) bean;

                if (entity.todayTaskDone == 1) {
                    todayText.setVisibility(View.VISIBLE);
                } else {
                    todayText.setVisibility(View.GONE);
                }

                dateText.setText(entity.stepTime);
                prizeText.setText(TextHelper.formatDecimal(entity.reward, 2) + "");

                // Reset to visible on every bind because requrieType 7 hides it. A reused row
                // would otherwise keep the prize hidden.
                prizeLayout.setVisibility(View.VISIBLE);

                cardLayout.setVisibility(View.GONE);
                topView.setVisibility(View.GONE);

                // Same medal mapping as PrizeViewHolder; other stepType values keep the existing
                // tag text.
                switch (entity.stepType) {
                    case 0:
                        tagText.setText("金牌");
                        break;
                    case 1:
                        tagText.setText("银牌");
                        break;
                    case 2:
                        tagText.setText("铜牌");
                        break;
                }

                // Same colour mapping as PrizeViewHolder. Here -1 and the default clear
                // todayText's selection, while 0, 1, 2 and 3 set it.
                switch (entity.status) {
                    case -1: //已失败
                        todayText.setSelected(false);
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        statusText.setText(" (已失败)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                    case 0: //已失效
                        todayText.setSelected(true);
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        statusText.setText(" (已失效)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                    case 1: //已完成
                        todayText.setSelected(true);
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_black);
                        tagText.setTextColor(activity.getResources().getColor(R.color.black));
                        statusText.setText(" (已完成)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.black));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.black));
                        break;
                    case 2: //待完成
                        todayText.setSelected(true);
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        statusText.setText(" (待完成)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                    // Mirrors PrizeViewHolder's status 3. The only difference is that the
                    // no-question label is wrapped in brackets like the other suffixes.
                    case 3:
                        todayText.setSelected(true);
                        if (entity.cardMoney > 0) {
                            cardLayout.setVisibility(View.VISIBLE);
                            cardText.setText("奖励卡已+" + TextHelper.formatDecimal(entity.cardMoney, 1));
                            topView.setVisibility(View.VISIBLE);
                        } else {
                            cardLayout.setVisibility(View.GONE);
                            topView.setVisibility(View.GONE);
                        }
                        prizeText.setText(TextHelper.formatDecimal(entity.reward + entity.cardMoney, 2) + "");
                        prizeText.setTextColor(activity.getResources().getColor(R.color.black));
                        if (entity.taskAnswerEntity != null) {
                            statusText.setText(" (第" + entity.taskAnswerEntity.thisNo + "/" + entity.taskAnswerEntity.sumNO + "题)");
                        } else {
                            statusText.setText(" (今日任务)");
                        }
                        statusText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.black));
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_black);
                        tagText.setTextColor(activity.getResources().getColor(R.color.black));
                        break;
                    default:
                        todayText.setSelected(false);
                        tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                        tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        statusText.setText(" (已失效)");
                        statusText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        dateText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        prizeText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                        break;
                }
                // A question panel forces the prize text black whatever the status. removeAllViews
                // drops the previous panel first, so rebinding a reused row does not stack panels.
                if (entity.taskAnswerEntity != null) {
                    prizeText.setTextColor(activity.getResources().getColor(R.color.black));
                    contentLayout.removeAllViews();
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    dateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // The suffix gets a normal typeface but a fake-bold paint flag set afterwards,
                    // so it still draws bold at 14sp.
                    statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    statusText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    dateText.getPaint().setFakeBoldText(true);
                    statusText.getPaint().setFakeBoldText(true);

                    contentLayout.setVisibility(View.VISIBLE);
                    View view = null;
                    // requrieType selects the panel: 5 is a choice list, and 6 and 7 share the
                    // text-answer layout. Type 7 also hides the prize header, and type 6 also
                    // reports edit focus. Other values leave view null, so contentLayout is
                    // visible but empty.
                    switch (entity.taskAnswerEntity.requrieType) {
                        case 5://选择题
                            view = inflater.inflate(R.layout.item_task_answer_choice, null);
                            imageLayout = (LinearLayout) view.findViewById(R.id.ll_img);
                            choiceImage = (SimpleDraweeView) view.findViewById(R.id.iv_face);
                            addAnswerLayout = (LinearLayout) view.findViewById(R.id.ll_add_answer);
                            choiceDescText = (TextView) view.findViewById(R.id.tv_des);
                            choiceStatusText = (TextView) view.findViewById(R.id.tv_status);

                            choiceDescText.setText(entity.taskAnswerEntity.qTitle);

                            // The error line shows only when the question's isError flag is set.
                            if (entity.taskAnswerEntity.isError) {
                                choiceStatusText.setVisibility(View.VISIBLE);
                            } else {
                                choiceStatusText.setVisibility(View.GONE);
                            }

                            // One option row is built per qOptions entry and added to
                            // addAnswerLayout in order; an empty array shows just the title.
                            for (int i = 0; i < entity.taskAnswerEntity.qOptions.length; i++) {
                                View optionView = inflater.inflate(R.layout.item_task_answer_choice_item, null);
                                optionText = (TextView) optionView.findViewById(R.id.tv_timu);
                                selectImage = (ImageView) optionView.findViewById(R.id.img_select);
                                // The mark shows, deselected, only on the option whose text equals
                                // isClickName, and only when isError is set. For example, options
                                // {"x","y"} with isClickName "y" mark the second row.
                                if (entity.taskAnswerEntity.isError) {
                                    if (TextHelper.isNotNullOrZero(entity.taskAnswerEntity.isClickName)) {
                                        if (entity.taskAnswerEntity.isClickName.equals(entity.taskAnswerEntity.qOptions[i])) {
                                            selectImage.setVisibility(View.VISIBLE);
                                            selectImage.setSelected(false);
                                        } else {
                                            selectImage.setVisibility(View.GONE);
                                        }
                                    } else {
                                        selectImage.setVisibility(View.GONE);
                                    }
                                } else {
                                    selectImage.setVisibility(View.GONE);
                                }
                                optionLayout = (LinearLayout) optionView.findViewById(R.id.root);
                                // The label index follows the option index, so the third option
                                // reads "C. " plus its text.
                                optionText.setText(optionLabels[i] + entity.taskAnswerEntity.qOptions[i]);

                                // Copied into a final local so that each click handler submits the
                                // option it was created for.
                                final int index = i;
                                optionLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // entity is read through the holder field at click time,
                                        // so the option text comes from the most recently bound
                                        // entity. Option text that fails isNotNullOrZero is not
                                        // submitted.
                                        String answer = entity.taskAnswerEntity.qOptions[index];
                                        if (TextHelper.isNotNullOrZero(answer)) {
                                            listener.submitAnswer(answer, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                                        }
                                    }
                                });

                                addAnswerLayout.addView(optionView);
                            }

                            // The picture area appears only when qPic passes isNotNullOrZero;
                            // otherwise it is hidden and nothing is loaded.
                            if (TextHelper.isNotNullOrZero(entity.taskAnswerEntity.qPic)) {
                                imageLayout.setVisibility(View.VISIBLE);
                                loadQuestionImage(choiceImage, entity);
                            } else {
                                imageLayout.setVisibility(View.GONE);
                            }

                            break;
                        // Text answer without focus reporting. The prize header hidden here is
                        // made visible again on the next bind.
                        case 7:
                            prizeLayout.setVisibility(View.GONE);
                            view = inflater.inflate(R.layout.item_task_answer_photo, null);
                            copyLayout = (LinearLayout) view.findViewById(R.id.ll_copy);
                            copyText = (TextView) view.findViewById(R.id.tv_copy);
                            descText = (TextView) view.findViewById(R.id.tv_des);
                            putText = (TextView) view.findViewById(R.id.tv_put);
                            photoImage = (SimpleDraweeView) view.findViewById(R.id.iv_face);
                            answerEdit = (EditText) view.findViewById(R.id.edit);
                            photoStatusText = (TextView) view.findViewById(R.id.tv_status);

                            // The copy row appears only when copyContent passes isNotNullOrZero.
                            // Tapping its text puts copyContent on the clipboard and shows a
                            // confirmation toast.
                            if (TextHelper.isNotNullOrZero(entity.taskAnswerEntity.copyContent)) {
                                copyLayout.setVisibility(View.VISIBLE);
                                copyText.setText(entity.taskAnswerEntity.copyContent);
                                copyText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ScreenUtil.copyToClipboard(entity.taskAnswerEntity.copyContent, activity);
                                        ToastUtil.shortShow(activity, "已复制到剪贴板");
                                    }
                                });
                            } else {
                                copyLayout.setVisibility(View.GONE);
                            }

                            // Submit trims the typed text and sends it with stepDetailId and
                            // questionId. Blank input shows a prompt toast instead, and nothing
                            // happens when no listener is set.
                            putText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        String value = answerEdit.getText().toString().trim();
                                        if (TextHelper.isNotNullOrZero(value)) {
                                            listener.submitAnswer(value, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                                        } else {
                                            ToastUtil.shortShow(activity, "请输入答案");
                                        }
                                    }
                                }
                            });

                            descText.setText(entity.taskAnswerEntity.qTitle);

                            if (TextHelper.isNotNullOrZero(entity.taskAnswerEntity.qPic)) {
                                photoImage.setVisibility(View.VISIBLE);
                                loadQuestionImage(photoImage, entity);
                            } else {
                                photoImage.setVisibility(View.GONE);
                            }

                            if (entity.taskAnswerEntity.isError) {
                                photoStatusText.setVisibility(View.VISIBLE);
                            } else {
                                photoStatusText.setVisibility(View.GONE);
                            }
                            break;
                        // Same layout as type 7, but the prize header stays visible, editLayout is
                        // looked up, and focus on the answer box is reported.
                        case 6:
                            view = inflater.inflate(R.layout.item_task_answer_photo, null);
                            descText = (TextView) view.findViewById(R.id.tv_des);
                            copyLayout = (LinearLayout) view.findViewById(R.id.ll_copy);
                            copyText = (TextView) view.findViewById(R.id.tv_copy);
                            putText = (TextView) view.findViewById(R.id.tv_put);
                            photoImage = (SimpleDraweeView) view.findViewById(R.id.iv_face);
                            answerEdit = (EditText) view.findViewById(R.id.edit);
                            editLayout = (LinearLayout) view.findViewById(R.id.ll_edit);
                            photoStatusText = (TextView) view.findViewById(R.id.tv_status);

                            if (TextHelper.isNotNullOrZero(entity.taskAnswerEntity.copyContent)) {
                                copyLayout.setVisibility(View.VISIBLE);
                                copyText.setText(entity.taskAnswerEntity.copyContent);
                                copyText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ScreenUtil.copyToClipboard(entity.taskAnswerEntity.copyContent, activity);
                                        ToastUtil.shortShow(activity, "已复制到剪贴板");
                                    }
                                });
                            } else {
                                copyLayout.setVisibility(View.GONE);
                            }

                            putText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        String value = answerEdit.getText().toString().trim();
                                        if (TextHelper.isNotNullOrZero(value)) {
                                            listener.submitAnswer(value, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                                        } else {
                                            ToastUtil.shortShow(activity, "请输入答案");
                                        }
                                    }
                                }
                            });

                            descText.setText(entity.taskAnswerEntity.qTitle);

                            if (TextHelper.isNotNullOrZero(entity.taskAnswerEntity.qPic)) {
                                photoImage.setVisibility(View.VISIBLE);
                                loadQuestionImage(photoImage, entity);
                            } else {
                                photoImage.setVisibility(View.GONE);
                            }

                            if (entity.taskAnswerEntity.isError) {
                                photoStatusText.setVisibility(View.VISIBLE);
                            } else {
                                photoStatusText.setVisibility(View.GONE);
                            }

                            // Only gaining focus is reported; the EditText itself is passed to the
                            // listener.
                            answerEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        if (listener != null) {
                                            listener.onFocusChangeEdit(v);
                                        }
                                    }
                                }
                            });
                            break;
                    }
                    // view stays null for unhandled requrieType values, so nothing is added.
                    if (view != null) {
                        contentLayout.addView(view);
                    }

                } else {
                    // Without a question, the header returns to 15sp with normal typeface and the
                    // panel is hidden.
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    dateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    statusText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    contentLayout.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Sizes the picture from the question's demo dimensions, loads qPic into it, and makes a
         * tap open the picture. Wide images (demoWidth > demoLength) get a 300dp width; others get
         * the screen width minus 220dp. Height keeps the demo proportion as size * demoLength /
         * demoWidth. For example, demoWidth 600, demoLength 400 and a 300dp width of 900px give
         * 900 * 400 / 600 = 600px.
         */
        private void loadQuestionImage(SimpleDraweeView image, final TaskUploadStepEntity entity) {
            if (image != null && entity != null) {
                try {
                    int size;
                    if (entity.taskAnswerEntity.demoWidth > entity.taskAnswerEntity.demoLength) {
                        size = ScreenUtil.dp2px(activity, 300);
                    } else {
                        size = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 220);
                    }
                    ScreenUtil.setViewSize(activity, image, size, (size * entity.taskAnswerEntity.demoLength) / entity.taskAnswerEntity.demoWidth);
                } catch (Exception e) {
                    e.printStackTrace();
                    int size = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 220);
                    ScreenUtil.setViewSize(activity, image, size, (size * 240) / 135);
                }
                ImageShowder.show(image, Uri.parse(entity.taskAnswerEntity.qPic));

                // The listener captures the final parameter entity, so a tap opens the qPic of the
                // entity passed here, not the holder's current field.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskNavigatorImpl.getInstance().openAnswerPhoto(activity, entity.taskAnswerEntity.qPic);
                    }
                });
            }
        }

        /**
         * Row taps do nothing here; answers come only from the panel's own handlers.
         */
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Type 0 builds a PrizeViewHolder and type 12 an AnswerViewHolder. Each layout is inflated
     * against parent without attaching, so its layout params apply. Any other type is created by
     * BaseListAdapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_answer_photo_item3, parent, false);
            return new PrizeViewHolder(view);
        } else if (viewType == 12) {
            View view = inflater.inflate(R.layout.item_task_answer_photo_item, parent, false);
            return new AnswerViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * The activity is handed to BaseListAdapter, which the inherited activity, inflater and items
     * fields come from.
     */
    public TaskUploadStepAdapter3(Activity activity) {
        super(activity);
    }

    /**
     * Callbacks from the answer panels. submitAnswer receives a choice option's text or the
     * trimmed typed text, with stepDetailId passed as stepId and questionId. onFocusChangeEdit
     * receives the answer EditText when it gains focus in a requrieType 6 panel.
     */
    public interface AnswerListener {
        void submitAnswer(String value, int stepId, int questionId);

        void onFocusChangeEdit(View view);
    }

    /**
     * Null until setListener is called. The text-submit and focus handlers check it for null
     * before use.
     */
    private AnswerListener listener;

    /**
     * Click and focus handlers read this field at call time, so rows that are already bound use
     * the new listener on their next event.
     */
    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }
}
