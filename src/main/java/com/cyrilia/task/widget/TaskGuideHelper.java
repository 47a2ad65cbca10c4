/*
 * Builds and shows full-screen NewbieGuide overlays for answer, ad-task, question, daily
 * red-packet, video, forget-account and gonglue screens. There is one show method per overlay, and
 * each ends in the guide's show() with alwaysShow(true). A single shared instance carries state
 * between calls. The red-packet overlays store their shown Controller in guideController and keep
 * their inflated overlay views in public fields, which bindTask then fills from a
 * TaskTuiListEntity. showEveryDayHongbaoTask and showHuanyihuanTask set taskList and taskIndex,
 * and their exchange icon calls showNextTask to cycle that list, so bindTask and showNextTask rely
 * on one of those overlays having inflated first. Callers hear back through GuideStepListener:
 * onGuideBuilt when a tracked controller is shown, onStepChanged with a step number on clicks, and
 * onShow when any overlay is removed.
 */
package com.cyrilia.task.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.cyrilia.task.everydayhongbao.adapter.EveryDayHongBaoHengAdapter;
import com.cyrilia.task.everydayhongbao.callback.ItemClickListener;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoHengEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

import java.util.List;

public class TaskGuideHelper implements DialogCallback {
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads. The instance is never cleared, so every field below lives as long
     * as the process and keeps the last inflated overlay views and the last task list.
     */
    private static volatile TaskGuideHelper instance = null;

    /**
     * Assigned in onShowed by the red-packet, ad, tomorrow-open and video overlays, then read by
     * their click handlers to remove the overlay. It always holds the controller of whichever of
     * those overlays was shown last, not the one a given handler was created in.
     */
    public Controller guideController;

    /**
     * The entity bindTask last drew into the task card. It is replaced on every bindTask call,
     * including each exchange-icon tap through showNextTask.
     */
    public TaskTuiListEntity currentTask;
    /**
     * These and the view fields below point into the overlay inflated most recently by
     * showEveryDayHongbaoTask or showHuanyihuanTask. Each inflation overwrites them, and bindTask
     * writes only into whatever they reference at that moment.
     */
    public  TextView prizeText, upMoneyText;
    public  CustomRecyclerView hongbaoList;
    /**
     * The list set by the last call to showEveryDayHongbaoTask or showHuanyihuanTask. The
     * reference is stored as given, so later changes the caller makes to that list show up in
     * showNextTask and bindTask.
     */
    public List<TaskTuiListEntity> taskList;
    /**
     * Index into taskList of the task on screen. The two red-packet show methods set it to their p
     * argument, and showNextTask advances it with wrap-around.
     */
    public int taskIndex;
    /**
     * Rebuilt in each showEveryDayHongbaoTask inflation and attached to hongbaoList. It is kept
     * here only as the latest reference.
     */
    public EveryDayHongBaoHengAdapter adapter;
    public View rootView,taskLayout,cardLayout;
    public TextView cardPrizeText,taskTitleText,taskDesText,taskPrizeText,goText;
    public LinearLayout smallHongbaoLayout;
    public SimpleDraweeView taskIcon;
    public ImageView exchangeIcon;


    /**
     * Private so that getInstance is the only way to obtain the shared helper.
     */
    private TaskGuideHelper() {

    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the class
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static TaskGuideHelper getInstance() {
        if (instance == null) {
            synchronized (TaskGuideHelper.class) {
                if (instance == null) {
                    instance = new TaskGuideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the view's window position as {x, y}. Callers use index 1, the y coordinate in
     * pixels, to push overlay content to line up with an on-screen anchor.
     */
    public int[] getLocationInWindow(View view) {
        int[] p = new int[2];
        view.getLocationInWindow(p);
        return p;
    }

    /**
     * Moves to the next task and redraws the card. It does nothing when taskList is null or empty,
     * which also keeps get() from going out of range. It needs the card view fields to be set by a
     * red-packet overlay inflation before it runs.
     */
    public void showNextTask(){
        if(taskList!=null&&taskList.size()>0)
        {
            // Wrap-around example: with 3 tasks and taskIndex 2, the increment gives 3, which is
            // greater than size-1 = 2, so taskIndex goes back to 0 and the first task is bound.
            taskIndex++;
            if(taskIndex>taskList.size()-1){
                taskIndex=0;
            }
            bindTask(taskList.get(taskIndex));
        }
    }


    /**
     * Fills the shared card view fields (cardLayout, cardPrizeText, taskPrizeText, taskIcon,
     * taskTitleText, taskDesText) from one task. These fields must already point at an inflated
     * overlay, and taskTuiEntity.step must not be null because it is read without a check.
     */
    public void bindTask(TaskTuiListEntity taskTuiEntity)
    {
        currentTask = taskTuiEntity;
        // A positive addition shows the card row, and the shown prize becomes reward plus
        // addition. For example, reward 1.5 and addition 0.3 pass 0.3 to formatDecimal with 1
        // place for the card text and 1.8 with 2 places for the prize text.
        if(currentTask.step.addition>0){
            cardLayout.setVisibility(View.VISIBLE);
            cardPrizeText.setText(String.format("奖励卡已加%s",TextHelper.formatDecimal((currentTask.step.addition),1)));
            taskPrizeText.setText(String.format("任务奖励%s元",TextHelper.formatDecimal((currentTask.step.reward+ currentTask.step.addition),2)));
        }else {
            // With zero or negative addition the card row is removed from layout (GONE, not
            // INVISIBLE). The reward is formatted by String.format's %s directly, not through
            // formatDecimal, so its digits follow the field's own toString.
            cardLayout.setVisibility(View.GONE);
            taskPrizeText.setText(String.format("任务奖励%s元",currentTask.step.reward));
        }
        // Logo, title and comment are each applied only when TextHelper.isNotNullOrZero accepts
        // them. Otherwise the view keeps whatever the previous task put there, so a task without a
        // title can show the last task's title after an exchange.
        if (TextHelper.isNotNullOrZero(taskTuiEntity.logo)) {
            ImageShowder.show(taskIcon, Uri.parse(taskTuiEntity.logo));
        }
        if(TextHelper.isNotNullOrZero(taskTuiEntity.title)) {
            taskTitleText.setText(taskTuiEntity.title);
        }
        if(TextHelper.isNotNullOrZero(taskTuiEntity.step.comment)) {
            taskDesText.setText(taskTuiEntity.step.comment);
        }
    }

    /**
     * Shows a one-page overlay for the first answer step. It is labelled with a fixed string, and
     * only its removal is reported, through listener.onShow. progressView is read only when hasPre
     * is true, so it may be null when hasPre is false.
     */
    public void showAnswerOneGuide(Activity activity,MyProgressView progressView,boolean hasPre,GuideStepListener listener) {
        // Every show method in this class uses alwaysShow(true), so the overlay appears on every
        // call instead of being limited by the times already recorded for its label.
        NewbieGuide.with(activity)
                .setLabel("detail_answer_one_guide")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    // onShow is called when the overlay is removed, not when it appears. Callers
                    // use it as the signal that this guide step is over.
                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide5)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                ImageView imageView = (ImageView)view.findViewById(R.id.img);
                                TextView textView = (TextView)view.findViewById(R.id.tv_upload);
                                // The image is sized to the display width, with height at 176/375
                                // of it in integer arithmetic. A 1080-pixel width gives 1080*176 =
                                // 190080 and 190080/375 = 506, with the fraction dropped.
                                ScreenUtil.resizeView(activity, imageView, ScreenUtil.getDisplayWidth(activity), ScreenUtil.getDisplayWidth(activity)*176/375);
                                // The button text comes from progressView.getPreStr() only when
                                // hasPre is set and that string passes isNotNullOrZero. Both other
                                // paths fall back to the same fixed text.
                                if (hasPre) {
                                    if (TextHelper.isNotNullOrZero(progressView.getPreStr())) {
                                        textView.setText(progressView.getPreStr());
                                    } else {
                                        textView.setText("开始答题");
                                    }
                                } else {
                                    textView.setText("开始答题");
                                }
                            }
                        })
                )
                .show();
    }

    /**
     * Shows a two-page overlay whose first page describes one ad step and the question title, and
     * whose second page is a static image page. The label comes from taskId, so each task id is
     * its own guide. p must be a valid index into entity.adSteps whenever that list is non-empty,
     * because only emptiness is checked before get(p).
     */
    public void showAdTaskGuide(Activity activity, String taskId, RecyclerView taskRecyclerView, TaskEntity entity, TaskAnswerEntity answerEntity, GuideStepListener listener, int p) {
        NewbieGuide.with(activity)
                .setLabel(taskId)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide8)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
                                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                                TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
                                TextView tv_prize = (TextView) view.findViewById(R.id.tv_prize);
                                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                                TextView tv_status = (TextView) view.findViewById(R.id.tv_finish_status);
                                // entity and adSteps are both optional. When either is missing, or
                                // the list is empty, the tag, date, prize and status views keep
                                // their layout defaults and only the description and image are
                                // set.
                                if (entity != null) {
                                    if (entity.adSteps != null && entity.adSteps.size() > 0) {
                                        // stepType 0, 1 and 2 each pick a tag text. Any other
                                        // value leaves the tag text untouched while the status
                                        // switch below still styles it.
                                        switch (entity.adSteps.get(p).stepType) {
                                            case 0:
                                                tv_tag.setText("金牌");
                                                break;
                                            case 1:
                                                tv_tag.setText("银牌");
                                                break;
                                            case 2:
                                                tv_tag.setText("铜牌");
                                                break;
                                            default:
                                                break;
                                        }
                                        tv_date.setText(entity.adSteps.get(p).stepTime);
                                        // Concatenating with an empty string turns the numeric
                                        // reward into text through Java's default conversion, with
                                        // no formatDecimal rounding.
                                        tv_prize.setText(entity.adSteps.get(p).reward + "");
                                        // status chooses the tag background, the tag text colour
                                        // and a status suffix. Values 0 and 2 use the grey
                                        // drawable and colour, 1 and 3 use the black ones, and
                                        // values outside the listed cases leave the tag and status
                                        // views as they were.
                                        switch (entity.adSteps.get(p).status) {
                                            case 0:
                                                tv_status.setText(" (已失效)");
                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_999999);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                                                break;
                                            case 1:
                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_black);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.black));
                                                tv_status.setText(" (已完成)");
                                                break;
                                            case 2:
                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_999999);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                                                tv_status.setText(" (待完成)");
                                                break;
                                            case 3:
                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_black);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.black));
                                                tv_status.setText(" (今日任务)");
                                                break;
                                            case -1:
                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_black);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.black));
                                                tv_status.setText(" (已失败)");

                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_black);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.black));
                                                tv_status.setText(" (未通过)");

                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_black);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.black));
                                                tv_status.setText(" (今日任务)");
                                                break;
                                            case -2:
                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_black);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.black));
                                                tv_status.setText(" (未通过)");

                                                tv_tag.setBackgroundResource(R.drawable.shape_task_tag_black);
                                                tv_tag.setTextColor(activity.getResources().getColor(R.color.black));
                                                tv_status.setText(" (今日任务)");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // The description is set whenever answerEntity is present,
                                // independent of whether entity was supplied.
                                TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
                                if (answerEntity != null) {
                                    tv_des.setText(answerEntity.qTitle);
                                }

                                // Image height is 129/375 of the screen width in integer
                                // arithmetic. A 1080 width gives 139320/375 = 371.
                                int h = ScreenUtil.getScreenWidth(activity) * 129 / 375;
                                ScreenUtil.setViewSize(activity, imageView,
                                        ScreenUtil.getScreenWidth(activity), h);
                                // Top padding equals the recycler view's window y, so this page's
                                // content starts level with the top of that list. If the recycler
                                // view has not been laid out, its reported position sets this
                                // padding.
                                layout.setPadding(0, getLocationInWindow(taskRecyclerView)[1], 0, 0);

                            }
                        })

        )
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide7)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            // The second page only sizes its image the same way as the first page.
                            // It has no listeners, so moving past it is left to the library's
                            // default page handling.
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                                ScreenUtil.setViewSize(activity, imageView,
                                        ScreenUtil.getScreenWidth(activity),
                                        ScreenUtil.getScreenWidth(activity) * 129 / 375);
                            }
                        })

                )
                .show();
    }

    /**
     * Same two-page structure as showAdTaskGuide, but the first page shows only the question
     * title, optionally prefixed with its position in the set. The label comes from guideId.
     */
    public void showQuestionGuide(Activity activity, String guideId, RecyclerView recyclerView, TaskAnswerEntity answerEntity, GuideStepListener listener, int p) {
        NewbieGuide.with(activity)
                .setLabel(guideId)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide10)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
                                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                                TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
                                if (answerEntity != null) {
                                    // The "(thisNo/sumNO)" prefix appears only when there is more
                                    // than one question. With sumNO 1 or less, the plain title is
                                    // shown.
                                    if (answerEntity.sumNO > 1) {
                                        // Example: thisNo 2 and sumNO 5 give tip "(2/5)", length
                                        // 5. Characters [0,5) are drawn at 11dp and [5, content
                                        // length) at 15dp, because AbsoluteSizeSpan's second
                                        // argument true makes the size device-independent.
                                        String tip = "(" + answerEntity.thisNo + "/" +
                                                answerEntity.sumNO + ")";
                                        String content = tip + answerEntity.qTitle;
                                        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(content);
                                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing to
                                        // cover text inserted at its edges. The two spans meet at
                                        // tip.length() without overlapping.
                                        ssBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0,
                                                tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ssBuilder.setSpan(new AbsoluteSizeSpan(15, true), tip.length(),
                                                content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tv_des.setText(ssBuilder);
                                        tv_des.setMovementMethod(LinkMovementMethod.getInstance());
                                    } else {
                                        tv_des.setText(answerEntity.qTitle);
                                    }
                                }
                                int h = ScreenUtil.getScreenWidth(activity) * 129 / 375;
                                ScreenUtil.setViewSize(activity, imageView,
                                        ScreenUtil.getScreenWidth(activity), h);
                                // As in showAdTaskGuide, the page is pushed down to the recycler
                                // view's window y so the overlay text lines up with the list.
                                layout.setPadding(0, getLocationInWindow(recyclerView)[1], 0, 0);

                            }
                        })

        )
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide7)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                                ScreenUtil.setViewSize(activity, imageView,
                                        ScreenUtil.getScreenWidth(activity),
                                        ScreenUtil.getScreenWidth(activity) * 129 / 375);
                            }
                        })

                )
                .show();
    }

    /**
     * Shows the daily red-packet task overlay. It keeps the task list for exchange cycling and
     * wires three clickable areas to step numbers 3, 2 and 4. list and p are stored before the
     * guide is built, so showNextTask and bindTask see this call's list as soon as the layout
     * inflates. entity, topAnchor and hengList are dereferenced or passed on without null checks.
     */
    @SuppressLint("WrongConstant")
    public void showEveryDayHongbaoTask(Activity activity,final EveryDayHongBaoEntity entity,final View topAnchor,final View bottomAnchor,int p,List<TaskTuiListEntity> list, final List<EveryDayHongBaoHengEntity> hengList, final GuideStepListener listener) {
        taskList = list;
        taskIndex=p;
        NewbieGuide.with(activity)
                .setLabel("showEveryDayHongbaoHongBaoTask")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Storing the controller lets the click handlers created during inflation
                        // remove this overlay later. onGuideBuilt passes the same controller to
                        // the caller so it can remove the overlay too.
                        guideController = controller;
                        if(listener!=null)
                        {
                            listener.onGuideBuilt(controller);
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_everyday_hongbao_task)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                // Anchor positions are read at inflation time, so they reflect the
                                // anchors' layout at the moment the overlay is shown.
                                int[] topPosition = TaskGuideHelper.getInstance().getLocationInWindow(topAnchor);
                                int[] bottomPostion = TaskGuideHelper.getInstance().getLocationInWindow(bottomAnchor);

                                // Each find below overwrites a shared field. From here on,
                                // bindTask and showNextTask draw into this overlay, not into any
                                // earlier one.
                                rootView = view.findViewById(R.id.v_root);
                                prizeText = (TextView) view.findViewById(R.id.tv_prize);
                                hongbaoList = (CustomRecyclerView) view.findViewById(R.id.rv_hongbao);
                                upMoneyText = (TextView) view.findViewById(R.id.tv_task_tisheng);


                                // upTaskEx is optional. Without it, upMoneyText keeps its layout
                                // text, while canReceiveStandardMoney is always shown with 1
                                // decimal after a ≥ sign.
                                if (entity.upTaskEx != null)
                                    upMoneyText.setText(TextHelper.formatDecimal(entity.upTaskEx.upMoney,1));

                                prizeText.setText(String.format("≥%s",TextHelper.formatDecimal(entity.canReceiveStandardMoney,1)));


                                taskIcon = (SimpleDraweeView) view.findViewById(R.id.img_task_icon1);
                                taskTitleText = (TextView) view.findViewById(R.id.tv_task_title1);
                                taskPrizeText = (TextView) view.findViewById(R.id.tv_task_prize1);
                                cardLayout = view.findViewById(R.id.ll_card1);
                                cardPrizeText = (TextView) view.findViewById(R.id.tv_card_prize1);
                                goText = (TextView) view.findViewById(R.id.tv_go1);
                                taskLayout = view.findViewById(R.id.ll_task1);
                                exchangeIcon = (ImageView) view.findViewById(R.id.img_huanyihuan1);
                                taskDesText = (TextView) view.findViewById(R.id.tv_task_des1);
                                smallHongbaoLayout = (LinearLayout) view.findViewById(R.id.ll_xiaohongbao);
                                // Tapping the task card removes the overlay first, which triggers
                                // onRemoved and listener.onShow, and then reports step 3.
                                taskLayout.setOnClickListener(v -> {
                                    guideController.remove();
                                    if(listener!=null){
                                        listener.onStepChanged(3);
                                    }
                                });
                                // The exchange icon keeps the overlay open. It reports step 2 and
                                // then binds the next task in taskList, wrapping to the first
                                // after the last.
                                exchangeIcon.setOnClickListener(v -> {
                                    if(listener!=null){
                                        listener.onStepChanged(2);
                                    }
                                    showNextTask();
                                });
                                // Tapping the small red-packet area behaves like an adapter item
                                // click: the overlay is removed and step 4 is reported.
                                smallHongbaoLayout.setOnClickListener(v -> {
                                    guideController.remove();
                                    if(listener!=null){
                                        listener.onStepChanged(4);
                                    }
                                });
                                // Top padding is the top anchor's window y minus
                                // ScreenUtil.dpToPx(activity,138). For example, y 600 with a
                                // conversion result of 414 gives a padding of 186 pixels.
                                rootView.setPadding(0, topPosition[1]-ScreenUtil.dpToPx(activity,138),0,0);
                                // Each call builds its adapter from this call's list, listener and activity.
                                adapter = new EveryDayHongBaoHengAdapter(activity, hengList, new ItemClickListener() {
                                    @Override
                                    public void onItemClick(Object obj, int p) {
                                        // Any item in the horizontal list ends the overlay the
                                        // same way, whatever item or position is passed in. The
                                        // obj and p arguments are ignored.
                                        guideController.remove();
                                        if(listener!=null){
                                            listener.onStepChanged(4);
                                        }
                                    }
                                });
                                hongbaoList.setAdapter(adapter);
                                // The card starts on taskList.get(p), matching taskIndex set
                                // above, so the first exchange shows p+1. p must be below the list
                                // size, because only emptiness is checked.
                                if(taskList!=null&&taskList.size()>0) {
                                    bindTask(taskList.get(p));
                                }
                            }
                        }).setEverywhereCancelable(false)

        )
                .show();
    }

    /**
     * Shows the exchange overlay for the daily red packet, with raised, original and total amounts
     * plus the same task card wiring. It stores list and p like showEveryDayHongbaoTask, but the
     * initial bind below uses index 0. entity and bottomAnchor are used without null checks.
     */
    @SuppressLint("WrongConstant")
    public void showHuanyihuanTask(Activity activity,final EveryDayHongBaoEntity entity,final View bottomAnchor,int p,List<TaskTuiListEntity> list, final GuideStepListener listener) {
        taskList = list;
        taskIndex=p;
        // Labelled separately from the other red-packet overlays, so its records under the
        // library's label are kept apart from theirs.
        NewbieGuide.with(activity)
                .setLabel("showEveryDayHongbaoHuanyihuanTask")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        guideController = controller;
                        if(listener!=null)
                        {
                            listener.onGuideBuilt(controller);
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_everyday_hongbao_huanyihuan_task,R.id.img_close)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                // The original amount gets strike-through styling from TaskHelper.
                                // The total shown is currentReceiveMoney plus currrentInitialMoney
                                // with 2 decimals, for example 0.5 + 1.2 passed as 1.7.
                                TextView tishengText=(TextView) view.findViewById(R.id.tv_tisheng_prize);
                                TextView oldText=(TextView) view.findViewById(R.id.tv_yuan_prize);
                                TaskHelper.getInstance().applyStrikeThrough(oldText);
                                TextView totoalText=(TextView) view.findViewById(R.id.tv_yue_prize);
                                tishengText.setText(TextHelper.formatDecimal(entity.currentReceiveMoney,1));
                                oldText.setText("原"+TextHelper.formatDecimal(entity.currrentInitialMoney,2)+"元");
                                totoalText.setText(TextHelper.formatDecimal(entity.currentReceiveMoney+entity.currrentInitialMoney,2));

                                // Rebinds the shared view fields to this overlay. Unlike
                                // showEveryDayHongbaoTask, taskLayout, smallHongbaoLayout and
                                // adapter are not reassigned here and keep earlier values.
                                rootView = view.findViewById(R.id.v_root);
                                prizeText = (TextView) view.findViewById(R.id.tv_prize);
                                hongbaoList = (CustomRecyclerView) view.findViewById(R.id.rv_hongbao);
                                upMoneyText = (TextView) view.findViewById(R.id.tv_task_tisheng);

                                taskIcon = (SimpleDraweeView) view.findViewById(R.id.img_task_icon1);
                                taskTitleText = (TextView) view.findViewById(R.id.tv_task_title1);
                                taskPrizeText = (TextView) view.findViewById(R.id.tv_task_prize1);
                                cardLayout = view.findViewById(R.id.ll_card1);
                                cardPrizeText = (TextView) view.findViewById(R.id.tv_card_prize1);
                                goText = (TextView) view.findViewById(R.id.tv_go1);
                                exchangeIcon = (ImageView) view.findViewById(R.id.img_huanyihuan1);
                                taskDesText = (TextView) view.findViewById(R.id.tv_task_des1);
                                // Here the go button, not the whole task row, removes the overlay
                                // and reports step 3.
                                goText.setOnClickListener(v -> {
                                    guideController.remove();
                                    if(listener!=null){
                                        listener.onStepChanged(3);
                                    }
                                });
                                // Same exchange behaviour as in showEveryDayHongbaoTask: step 2 is
                                // reported and the overlay stays open while showNextTask moves on
                                // from taskIndex.
                                exchangeIcon.setOnClickListener(v -> {
                                    if(listener!=null){
                                        listener.onStepChanged(2);
                                    }
                                    showNextTask();
                                });

                                int[] bottomPostion = TaskGuideHelper.getInstance().getLocationInWindow(bottomAnchor);
                                // Content is lifted above the bottom anchor: its window y minus
                                // ScreenUtil.dpToPx(activity,254). With y 1800 and a conversion
                                // result of 762, the padding is 1038 pixels.
                                rootView.setPadding(0, bottomPostion[1]-ScreenUtil.dpToPx(activity,254) ,0,0);
                                // Binds taskList.get(0) while taskIndex was set to p, so the first
                                // exchange tap binds index p+1, wrapped to 0 when p is the last
                                // index.
                                if(taskList!=null&&taskList.size()>0) {
                                    bindTask(taskList.get(0));
                                }
                                if (entity.upTaskEx != null)
                                    upMoneyText.setText(TextHelper.formatDecimal(entity.upTaskEx.upMoney, 1));
                            }
                        }).setEverywhereCancelable(false)

        )
                .show();
    }

    /**
     * Shows the ad-task overlay with btnChoice and btnRedeem highlighted as clickable holes, plus
     * highlighted mainView and bottomAnchor. Only the reward figure is passed in. No task list is
     * involved, so taskList and taskIndex are left unchanged.
     */
    @SuppressLint("WrongConstant")
    public void showEveryDayHongbaoAdTask(Activity activity,float canReceiveStandardMoney,final View mainView,
                                                 final View bottomAnchor, View btnChoice, View btnRedeem,final GuideStepListener listener) {
        NewbieGuide.with(activity)
                .setLabel("showEveryDayHongbaoTask")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Kept so the redeem highlight can remove this overlay from its click
                        // handler.
                        guideController = controller;
                        if(listener!=null)
                        {
                            listener.onGuideBuilt(controller);
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(btnChoice, new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The choice highlight only reports step 2 and leaves the overlay
                                // open.
                                if(listener!=null){
                                    listener.onStepChanged(2);
                                }
                            }
                        }).build()).addHighLightWithOptions(btnRedeem, new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The redeem highlight removes the overlay when a controller has
                                // been stored, then reports step 3.
                                if(guideController!=null)
                                    guideController.remove();
                                if(listener!=null){
                                    listener.onStepChanged(3);
                                }
                            }
                        }).build())
                        .addHighLight(bottomAnchor)
                        .setLayoutRes(R.layout.guide_everyday_hongbao_task_ad)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // This overlay keeps its own local rootView and prizeText and does
                                // not touch the shared fields, so bindTask still targets the last
                                // red-packet task overlay.
                                int[] bottomPostion = TaskGuideHelper.getInstance().getLocationInWindow(bottomAnchor);
                                ImageView imgClose=(ImageView)view.findViewById(R.id.img_close);
                                // The close icon uses the controller handed to this callback, so
                                // it always removes this overlay even if guideController has since
                                // been replaced. Removal still reaches listener.onShow through
                                // onRemoved.
                                imgClose.setOnClickListener(v -> controller.remove());
                                View rootView = view.findViewById(R.id.v_root);
                                TextView prizeText = (TextView) view.findViewById(R.id.tv_prize);
                                prizeText.setText(TextHelper.formatDecimal(canReceiveStandardMoney, 2));
                                // Content starts ScreenUtil.dpToPx(activity,328) above the bottom
                                // anchor's window y. For example, y 1800 minus 984 gives 816.
                                rootView.setPadding(0, bottomPostion[1]-ScreenUtil.dpToPx(activity,328) ,0,0);
                            }
                        }).addHighLight(mainView)

                        .setEverywhereCancelable(false)
        )
                .show();
    }


    /**
     * Shows the tomorrow-open overlay with three clickable highlights. btnChoice reports step 2
     * and stays open, btnRedeem removes the overlay and reports 3, and topAnchor removes it and
     * reports 4. mainView and bottomAnchor are highlighted without click handling.
     */
    @SuppressLint("WrongConstant")
    public void showTorrowOpenGuide(Activity activity,View mainView,final View bottomAnchor, final View topAnchor, View btnChoice, View btnRedeem,final GuideStepListener listener) {
        NewbieGuide.with(activity)
                .setLabel("showEveryDayHongbaoTorrowOpen")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Stored before any highlight can be tapped, which the redeem and
                        // top-anchor handlers check for null before removing.
                        guideController = controller;
                        if(listener!=null)
                        {
                            listener.onGuideBuilt(controller);
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(btnChoice, new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener!=null){
                                    listener.onStepChanged(2);
                                }
                            }
                        }).build()).addHighLightWithOptions(btnRedeem, new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(guideController!=null)
                                    guideController.remove();
                                if(listener!=null){
                                    listener.onStepChanged(3);
                                }
                            }
                        }).build()).addHighLightWithOptions(topAnchor, new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(guideController!=null)
                                    guideController.remove();
                                if(listener!=null){
                                    listener.onStepChanged(4);
                                }
                            }
                        }).build()).addHighLight(mainView, new RelativeGuide(R.layout.guide_everyday_hongbao_open_torrow,Gravity.TOP,20))
                        .setLayoutRes(R.layout.guide_open_torrow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                View rootView = view.findViewById(R.id.v_root);
                                // The padding is negative: minus (screen height -
                                // ScreenUtil.dpToPx(activity,240)). A 2340 height with a
                                // conversion result of 720 gives -1620. This is computed from
                                // screen size alone, not from any anchor position.
                                rootView.setPadding(0,
                                        -(ScreenUtil.getScreenHeight(activity) - ScreenUtil.dpToPx(activity,240)),0,0);
                            }
                        }).addHighLight(bottomAnchor)

                        .setEverywhereCancelable(false)
        )
                .show();
    }


    /**
     * Shows the video overlay. The btnVideo highlight removes it and reports step 1, and the close
     * icon removes it without a step report. The texts come from entity, which must not be null.
     */
    @SuppressLint("WrongConstant")
    public void showVideoGuide(Activity activity,EveryDayHongBaoEntity entity,View btnVideo,View mainView, final View bottomAnchor,final GuideStepListener listener) {
        NewbieGuide.with(activity)
                .setLabel("showEveryDayHongbaoVideo")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Stored so the video highlight handler can remove this overlay. The
                        // handler checks it for null first.
                        guideController = controller;
                        if(listener!=null)
                        {
                            listener.onGuideBuilt(controller);
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(btnVideo, new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(guideController!=null)
                                    guideController.remove();
                                if(listener!=null){
                                    listener.onStepChanged(1);
                                }
                            }
                        }).build())
                        .addHighLight(bottomAnchor)
                        .setLayoutRes(R.layout.guide_everyday_hongbao_video)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Computed before the views are looked up, and used below for the
                                // root padding.
                                int[] bottomPostion = TaskGuideHelper.getInstance().getLocationInWindow(bottomAnchor);

                                ImageView imgClose=(ImageView)view.findViewById(R.id.img_close);
                                imgClose.setOnClickListener(v -> controller.remove());
                                View rootView = view.findViewById(R.id.v_root);

                                TextView prizeText = (TextView) view.findViewById(R.id.tv_prize);
                                TextView countText = (TextView) view.findViewById(R.id.tv_count);
                                // The receivable amount uses 2 decimals. The watch count goes
                                // through string concatenation, so it appears as the plain
                                // integer.
                                prizeText.setText(TextHelper.formatDecimal(entity.currentReceiveMoney, 2));
                                countText.setText(""+entity.watchVideoCount);
                                // Same offset rule as showEveryDayHongbaoAdTask: the bottom
                                // anchor's y minus ScreenUtil.dpToPx(activity,328).
                                rootView.setPadding(0, bottomPostion[1]-ScreenUtil.dpToPx(activity,328) ,0,0);

                                TextView new_text=(TextView) view.findViewById(R.id.tv_new_des);
                                TextView new_text1=(TextView) view.findViewById(R.id.tv_new_des1);
                                // newUser picks between two pairs of fixed texts for the two
                                // description views. Nothing else on the page depends on it.
                                if(entity.newUser){
                                    new_text.setText("可直接");
                                    new_text1.setText("领取");
                                }else{
                                    new_text.setText("就能");
                                    new_text1.setText("解锁");
                                }
                            }
                        }).addHighLight(mainView)

                        .setEverywhereCancelable(false)

        )
                .show();
    }


    /**
     * Shows the forget-account overlay. On removal it records "account_guide_forget" as true in
     * PreferenceHelper before notifying the listener, so the flag is written however the overlay
     * ends.
     */
    public void showForgetGuide(Activity activity, GuideStepListener listener) {
        NewbieGuide.with(activity)
                .setLabel("guide_forget")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // The write comes before listener.onShow, so a listener that reads this
                        // flag sees true.
                        PreferenceHelper.getInstance().putBoolean(activity,"account_guide_forget",true);
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_answer)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                LinearLayout layout_top = (LinearLayout) view.findViewById(R.id.layout_top);
                                // Top padding equal to the status bar height keeps the top block
                                // below the status bar.
                                layout_top.setPadding(0, ScreenUtil.getStatusBarHeight(activity),0,0);
                                LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
                                // layout is made visible explicitly here, so it shows even though
                                // the layout file may start with it hidden.
                                layout.setVisibility(View.VISIBLE);
                                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                                ScreenUtil.setViewSize(activity, imageView,
                                        ScreenUtil.getScreenWidth(activity),
                                        ScreenUtil.getScreenWidth(activity) * 129 / 375);
                            }
                        })

                )
                .show();
    }


    /**
     * Shows the CPL gonglue overlay, with its image ending at the top edge of the bottom view.
     * Tapping re_gonglue reports step 1 and then removes the overlay, which in turn calls
     * listener.onShow.
     */
    public void showCplGonglueGuide(Activity activity, GuideStepListener listener, final View bottom) {
        NewbieGuide.with(activity)
                .setLabel("guide_task_cpl_gonglue")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if(listener!=null)
                        {
                            listener.onShow();
                        }
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                    }
                })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_cpl_gonglue)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                LinearLayout layout_top = (LinearLayout) view.findViewById(R.id.layout_top);
                                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                                RelativeLayout re = (RelativeLayout) view.findViewById(R.id.re_gonglue);
                                // h is 129/375 of the screen width in integer arithmetic, for
                                // example 371 for a 1080 width.
                                int h = ScreenUtil.getScreenWidth(activity) * 129 / 375;
                                ScreenUtil.setViewSize(activity, imageView,
                                        ScreenUtil.getScreenWidth(activity),
                                        h);
                                // Padding is the bottom view's y minus h, so the image, which is h
                                // tall, ends at the top of that view. For example, y 1500 gives
                                // 1500 - 371 = 1129.
                                layout_top.setPadding(0, getLocationInWindow(bottom)[1]-h ,0,0);

                                re.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The step is reported before controller.remove(), so the
                                        // listener gets onStepChanged(1) before the onShow that
                                        // comes from onRemoved.
                                        if(listener!=null)
                                        {
                                            listener.onStepChanged(1);
                                        }
                                        controller.remove();
                                    }
                                });
                            }
                        })

                )
                .show();
    }



}
