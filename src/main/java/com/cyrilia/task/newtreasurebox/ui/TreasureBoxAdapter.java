/*
 * Shows a list of treasure-box rows in a RecyclerView and turns each row's taps into calls on a
 * listener supplied by the host screen. The adapter creates one TreasureBoxViewHolder per row from
 * the generated item binding and sizes its panels to the screen width. bindData then maps a
 * NewTreasureBoxEntity's sort, status, video and game counters onto images, button labels, panel
 * visibility and styled progress text. Video progress is read from per-box preference counters,
 * while game progress comes from the entity itself. setListener must be called before any row is
 * tapped, because the receive, video, game and detail handlers call the listener directly.
 */
package com.cyrilia.task.newtreasurebox.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemNewTreasureBoxBinding;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxEntity;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * Row data comes from the inherited items list and the context from the inherited activity field;
 * neither is declared in this class.
 */
public class TreasureBoxAdapter extends BaseListAdapter<NewTreasureBoxEntity> {

    /**
     * Passes the host Activity to BaseListAdapter; nothing else is stored here.
     */
    public TreasureBoxAdapter(Activity context) {
        super(context);
    }

    /**
     * Replaces any earlier listener. One listener serves every row, because holders read this
     * adapter field at click time rather than keeping their own reference.
     */
    public void setListener(TreasureBoxActionListener listener) {
        this.listener = listener;
    }
    /**
     * Null until setListener runs; the action handlers in TreasureBoxViewHolder call it without
     * checking, so rows must not be tapped before it is set.
     */
    private TreasureBoxActionListener listener;

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds. The position is passed on so
     * the holder can detect the last row and capture it in its click callbacks.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TreasureBoxViewHolder) holder).bindData(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the root's layout params be resolved.
        ItemNewTreasureBoxBinding binding = ItemNewTreasureBoxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TreasureBoxViewHolder(binding);
    }

    /**
     * Holds one row's binding and the entity last bound to it. bindData redraws the row and
     * reattaches every click listener on each call; views in branches that do not run keep
     * whatever a previous bind gave them.
     */
    public class TreasureBoxViewHolder extends BindableViewHolder {

        ItemNewTreasureBoxBinding binding;
        /**
         * Set only when bindData gets non-null data and read by the click handlers; it is never
         * cleared, so a later null bind keeps the previous entity.
         */
        NewTreasureBoxEntity entity;

        public TreasureBoxViewHolder(ItemNewTreasureBoxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both panels span the screen width less a 28 dp margin and get the same size.
            int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 28);
            // Keeps a 347:100 width-to-height ratio in integer math, multiplying before dividing
            // so precision is not lost; if dp2px returns 84 on a 1080 px screen, width is 996 and
            // height is 99600 / 347 = 287.
            int height = width * 100 / 347;
            ScreenUtil.setViewSize(activity, binding.topLayout, width, height);
            ScreenUtil.setViewSize(activity, binding.bottomLayout, width, height);
        }

        /**
         * Redraws the row in three stages: box image and claim button from sort and status, then
         * one of three task layouts chosen by which of videoNum and gameNum are positive, then the
         * last-row marker. Click listeners are rebound at the end even when data is null.
         */
        @Override
        @SuppressLint("SetTextI18n")
        public void bindData(Object data, int position) {
            // With null data every view keeps what the recycled holder showed before, and entity
            // keeps its old value.
            if (data != null) {
                entity = (NewTreasureBoxEntity) data;
                // Only sorts 1 to 4 have an image; any other sort leaves the image from the view's
                // previous bind.
                switch (entity.sort) {
                    case 1:
                        binding.boxImage.setImageResource(R.mipmap.img_new_baoxiang_one);
                        break;
                    case 2:
                        binding.boxImage.setImageResource(R.mipmap.img_new_baoxiang_two);
                        break;
                    case 3:
                        binding.boxImage.setImageResource(R.mipmap.img_new_baoxiang_three);
                        break;
                    case 4:
                        binding.boxImage.setImageResource(R.mipmap.img_new_baoxiang_four);
                        break;
                }

                // rewardRange is shown as given; a null value leaves the TextView empty.
                binding.awardText.setText(entity.rewardRange);

                // Status drives the claim button: -1 is locked, 0 unclaimed, 1 claimable once
                // enough videos are watched, 2 claimed. Any other status leaves the button's text,
                // background and colour as they were.
                switch (entity.status) {
                    case -1:
                        // 待解锁
                        binding.getButton.setText("待解锁");
                        binding.getButton.setBackgroundResource(R.mipmap.btn_new_renwu_wei);
                        binding.getButton.setTextColor(Color.parseColor("#982B00"));
                        break;
                    case 0:
                        // 未领取
                        if (entity.sort == 1) {
                            // Only the first box (sort 1) reports these analytics events, and the
                            // helper is called again on every rebind of that row.
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_new_treasure_box_one_not_get");
                        }
                        binding.getButton.setText("未领取");
                        binding.getButton.setBackgroundResource(R.mipmap.btn_new_renwu_wei);
                        binding.getButton.setTextColor(Color.parseColor("#982B00"));
                        break;
                    case 1:
                        // 立即领取
                        int watchTimes = 0;
                        // Video progress is kept per box in preferences, one key per sort, not on
                        // the entity. A missing key reads as 0, and a sort outside 1 to 4 also
                        // leaves the count at 0.
                        switch (entity.sort) {
                            case 1:
                                watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_one", 0);
                                break;
                            case 2:
                                watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_two", 0);
                                break;
                            case 3:
                                watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_three", 0);
                                break;
                            case 4:
                                watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_four", 0);
                                break;

                        }
                        // Status 1 alone does not make the box claimable: the stored count must
                        // reach videoNum. With videoNum 3, two recorded watches show the unclaimed
                        // label and three or more show the claim-now label; with videoNum 0 the
                        // check passes for any non-negative count.
                        if (watchTimes >= entity.videoNum) {
                            binding.getButton.setText("立即领取");
                            binding.getButton.setBackgroundResource(R.mipmap.btn_new_renwu_wei);
                            binding.getButton.setTextColor(Color.parseColor("#982B00"));
                        } else {
                            // 未领取
                            binding.getButton.setText("未领取");
                            binding.getButton.setBackgroundResource(R.mipmap.btn_new_renwu_wei);
                            binding.getButton.setTextColor(Color.parseColor("#982B00"));
                            if (entity.sort == 1) {
                                AnalyticsHelper.recordEventOncePerDay(activity, "um_new_treasure_box_one_not_get");
                            }

                        }
                        break;
                    case 2:
                        // 显示完成（已领取）
                        binding.getButton.setText("已领取");
                        binding.getButton.setBackgroundResource(R.mipmap.btn_new_renwu_yi);
                        binding.getButton.setTextColor(Color.parseColor("#787782"));
                        if (entity.sort == 1) {
                            // The claimed state is the only one with its own background and text
                            // colour.
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_new_treasure_box_one_get");
                        }
                        break;
                }

                // The task area has three exclusive layouts: this branch is video-only, the next
                // is game-only, and the last covers both tasks together as well as the case where
                // neither count is positive.
                if (entity.videoNum > 0 && entity.gameNum == 0) {
                    // 观看视频
                    if (entity.status == -1) {
                        // A locked box (status -1) hides the task panels and shows only
                        // threeLayout, whose tap shows the unlock hint toast.
                        binding.oneLayout.setVisibility(View.GONE);
                        binding.twoLayout.setVisibility(View.GONE);
                        binding.threeLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.oneLayout.setVisibility(View.VISIBLE);
                        binding.twoLayout.setVisibility(View.GONE);
                        binding.threeLayout.setVisibility(View.GONE);
                    }
                    // Read again here because this branch runs for every status, not only status
                    // 1.
                    int watchTimes = 0;
                    switch (entity.sort) {
                        case 1:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_one", 0);
                            break;
                        case 2:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_two", 0);
                            break;
                        case 3:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_three", 0);
                            break;
                        case 4:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_four", 0);
                            break;

                    }
                    // Reaching the target shows a full counter: the text prints videoNum on both
                    // sides of the slash, so 5 watches of a 3-video task show 3/3 rather than 5/3.
                    if (watchTimes >= entity.videoNum) {
                        // 已完成
                        // 完成
                        if (entity.sort == 1) {
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_new_treasure_box_one_watch_finish");
                        }
                        // l0 and l2 are digit counts used to place the spans; here both come from
                        // videoNum because the counter shows videoNum/videoNum.
                        int l0 = String.valueOf(entity.videoNum).length();
                        int l2 = String.valueOf(entity.videoNum).length();
                        // String.valueOf of an int has at least one character, so this condition
                        // is true for every value and the text is always built.
                        if (l2 > 0 && l0 > 0) {
                            // The text is a 2-character prefix, videoNum (l0 digits), a
                            // 5-character run ending in an open bracket, the counter (l2 digits),
                            // a slash, videoNum again (l0) and a closing bracket, for a length of
                            // 9 + 2*l0 + l2.
                            SpannableString ss = new SpannableString("观看" + entity.videoNum + "个视频 (" + entity.videoNum + "/" + entity.videoNum + ")");
                            AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                            // The headline runs from 0 to 5 + l0, covering the prefix, the number
                            // and the three characters after it, and stops before the space ahead
                            // of the bracket; it gets 14 dp here and bold below.
                            ss.setSpan(span0, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                            // Everything from that space to the end, 9 + 2*l0 + l2, is the smaller
                            // 12 dp counter. Example: videoNum 3 with count 1 gives a 12-character
                            // string, headline 0 to 6 and counter 6 to 12.
                            ss.setSpan(span2, 5 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                            ss.setSpan(span3, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                            // The highlight colour covers the number plus the one character after
                            // it, 2 to 3 + l0; with videoNum 10 that is 2 to 5.
                            ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                            // The prefix before the number is white.
                            ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                            // White from 3 + l0 to the end, so the three colour spans tile the
                            // whole string without overlap.
                            ss.setSpan(span6, 3 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.timesOneText.setText(ss);
                        }
                        // Done state of the video task button.
                        binding.doOneButton.setText("已完成");
                        binding.doOneButton.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
                        binding.doOneButton.setTextColor(Color.parseColor("#AF4900"));

                    } else if (entity.status == 2) {
                        // 已完成
                        // 完成
                        if (entity.sort == 1) {
                            // Reached when status is 2 while the stored count is below videoNum;
                            // the row still renders as complete with the full videoNum/videoNum
                            // counter.
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_new_treasure_box_one_watch_finish");
                        }
                        int l0 = String.valueOf(entity.videoNum).length();
                        int l2 = String.valueOf(entity.videoNum).length();
                        if (l2 > 0 && l0 > 0) {
                            SpannableString ss = new SpannableString("观看" + entity.videoNum + "个视频 (" + entity.videoNum + "/" + entity.videoNum + ")");
                            AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                            ss.setSpan(span0, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                            ss.setSpan(span2, 5 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                            ss.setSpan(span3, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                            ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span6, 3 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.timesOneText.setText(ss);
                        }
                        binding.doOneButton.setText("已完成");
                        binding.doOneButton.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
                        binding.doOneButton.setTextColor(Color.parseColor("#AF4900"));

                    } else {
                        // 显示去观看
                        int l0 = String.valueOf(entity.videoNum).length();
                        // In progress: the counter shows the real stored count, so l2 is its digit
                        // count rather than videoNum's, and the span ends still land on the
                        // string's end.
                        int l2 = String.valueOf(watchTimes).length();
                        if (l2 > 0 && l0 > 0) {
                            SpannableString ss = new SpannableString("观看" + entity.videoNum + "个视频 (" + watchTimes + "/" + entity.videoNum + ")");
                            AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                            ss.setSpan(span0, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                            ss.setSpan(span2, 5 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                            ss.setSpan(span3, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                            ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span6, 3 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.timesOneText.setText(ss);
                        }
                        // Call-to-action state for an unfinished video task.
                        binding.doOneButton.setText("去观看");
                        binding.doOneButton.setBackgroundResource(R.mipmap.btn_new_renwu_lv);
                        binding.doOneButton.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else if (entity.gameNum > 0 && entity.videoNum == 0) {
                    // Game-only branch: progress comes from gameNumDone on the entity rather than
                    // from preferences, and the game text reuses oneLayout and timesOneText.
                    if (entity.status == -1) {
                        binding.oneLayout.setVisibility(View.GONE);
                        binding.twoLayout.setVisibility(View.GONE);
                        binding.threeLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.oneLayout.setVisibility(View.VISIBLE);
                        binding.twoLayout.setVisibility(View.GONE);
                        binding.threeLayout.setVisibility(View.GONE);
                    }
                    // l0 is gameNum's digit count and l2 gameNumDone's; unlike the video text,
                    // this counter always shows the real done count, even past the target.
                    int l0 = String.valueOf(entity.gameNum).length();
                    int l2 = String.valueOf(entity.gameNumDone).length();
                    if (l2 > 0 && l0 > 0) {
                        // The text is a 2-character prefix, gameNum (l0), a 9-character run ending
                        // in an open bracket, gameNumDone (l2), a slash, gameNum again and a
                        // closing bracket, 13 + 2*l0 + l2 characters in all.
                        SpannableString ss = new SpannableString("领取" + entity.gameNum + "次游戏任务奖励 (" + entity.gameNumDone + "/" + entity.gameNum + ")");
                        AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                        // The headline 0 to 9 + l0 is the prefix, the number and the seven
                        // characters up to the space before the bracket. Example: gameNum 5 with
                        // gameNumDone 2 gives 16 characters, headline 0 to 10 and counter 10 to
                        // 16.
                        ss.setSpan(span0, 0, 9 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                        ss.setSpan(span2, 9 + l0, 13 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                        ss.setSpan(span3, 0, 9 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                        // Same colour split as the video text: highlight on the number and the one
                        // character after it, white elsewhere.
                        ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                        ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                        ss.setSpan(span6, 3 + l0, 13 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        binding.timesOneText.setText(ss);
                    }
                    // Done as soon as gameNumDone reaches gameNum, whatever the status; a locked
                    // box still hides this panel.
                    if (entity.gameNumDone >= entity.gameNum) {
                        binding.doOneButton.setText("已完成");
                        binding.doOneButton.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
                        binding.doOneButton.setTextColor(Color.parseColor("#AF4900"));
                    } else {
                        binding.doOneButton.setText("去试玩");
                        binding.doOneButton.setBackgroundResource(R.mipmap.btn_new_renwu_lv);
                        binding.doOneButton.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    // Both tasks, or neither: twoLayout holds the video task in timesTwoText and
                    // doTwoButton and the game task in timesThreeText and doThreeButton. When both
                    // counts are 0, both checks below compare a counter against 0, so non-negative
                    // counters show both tasks as done.
                    if (entity.status == -1) {
                        binding.oneLayout.setVisibility(View.GONE);
                        binding.twoLayout.setVisibility(View.GONE);
                        binding.threeLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.oneLayout.setVisibility(View.GONE);
                        binding.twoLayout.setVisibility(View.VISIBLE);
                        binding.threeLayout.setVisibility(View.GONE);
                    }
                    // Same per-sort preference lookup as the video-only branch.
                    int watchTimes = 0;
                    switch (entity.sort) {
                        case 1:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_one", 0);
                            break;
                        case 2:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_two", 0);
                            break;
                        case 3:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_three", 0);
                            break;
                        case 4:
                            watchTimes = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_four", 0);
                            break;

                    }
                    if (watchTimes >= entity.videoNum) {
                        // 已完成
                        // 完成
                        if (entity.sort == 1) {
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_new_treasure_box_one_watch_finish");
                        }
                        int l0 = String.valueOf(entity.videoNum).length();
                        int l2 = String.valueOf(entity.videoNum).length();
                        if (l2 > 0 && l0 > 0) {
                            SpannableString ss = new SpannableString("观看" + entity.videoNum + "个视频 (" + entity.videoNum + "/" + entity.videoNum + ")");
                            AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                            ss.setSpan(span0, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                            ss.setSpan(span2, 5 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                            ss.setSpan(span3, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                            ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span6, 3 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // Written to timesTwoText, the video slot of twoLayout.
                            binding.timesTwoText.setText(ss);
                        }

                        binding.doTwoButton.setText("已完成");
                        binding.doTwoButton.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
                        binding.doTwoButton.setTextColor(Color.parseColor("#AF4900"));

                    } else if (entity.status == 2) {
                        // 已完成
                        // 完成
                        if (entity.sort == 1) {
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_new_treasure_box_one_watch_finish");
                        }
                        int l0 = String.valueOf(entity.videoNum).length();
                        int l2 = String.valueOf(entity.videoNum).length();
                        if (l2 > 0 && l0 > 0) {
                            SpannableString ss = new SpannableString("观看" + entity.videoNum + "个视频 (" + entity.videoNum + "/" + entity.videoNum + ")");
                            AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                            ss.setSpan(span0, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                            ss.setSpan(span2, 5 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                            ss.setSpan(span3, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                            ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span6, 3 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.timesTwoText.setText(ss);
                        }
                        binding.doTwoButton.setText("已完成");
                        binding.doTwoButton.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
                        binding.doTwoButton.setTextColor(Color.parseColor("#AF4900"));

                    } else {
                        // 显示去观看
                        int l0 = String.valueOf(entity.videoNum).length();
                        int l2 = String.valueOf(watchTimes).length();
                        if (l2 > 0 && l0 > 0) {
                            SpannableString ss = new SpannableString("观看" + entity.videoNum + "个视频 (" + watchTimes + "/" + entity.videoNum + ")");
                            AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                            ss.setSpan(span0, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                            ss.setSpan(span2, 5 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                            ss.setSpan(span3, 0, 5 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                            ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                            ss.setSpan(span6, 3 + l0, 9 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.timesTwoText.setText(ss);
                        }
                        binding.doTwoButton.setText("去观看");
                        binding.doTwoButton.setBackgroundResource(R.mipmap.btn_new_renwu_lv);
                        binding.doTwoButton.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // The game task is drawn after the video task in every case of this branch;
                    // these l0 and l2 are separate from the video ones, which were scoped to the
                    // inner blocks.
                    int l0 = String.valueOf(entity.gameNum).length();
                    int l2 = String.valueOf(entity.gameNumDone).length();
                    if (l2 > 0 && l0 > 0) {
                        SpannableString ss = new SpannableString("领取" + entity.gameNum + "次游戏任务奖励 (" + entity.gameNumDone + "/" + entity.gameNum + ")");
                        AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(14, true);
                        ss.setSpan(span0, 0, 9 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                        ss.setSpan(span2, 9 + l0, 13 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        StyleSpan span3 = new StyleSpan(android.graphics.Typeface.BOLD);
                        ss.setSpan(span3, 0, 9 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FFF854"));
                        ss.setSpan(span4, 2, 3 + l0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span5 = new ForegroundColorSpan(0xFFFFFFFF);
                        ss.setSpan(span5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span6 = new ForegroundColorSpan(0xFFFFFFFF);
                        ss.setSpan(span6, 3 + l0, 13 + l0 * 2 + l2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // timesThreeText is the game slot of twoLayout.
                        binding.timesThreeText.setText(ss);
                    }
                    // Same done rule as the game-only branch, applied to doThreeButton.
                    if (entity.gameNumDone >= entity.gameNum) {
                        binding.doThreeButton.setText("已完成");
                        binding.doThreeButton.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
                        binding.doThreeButton.setTextColor(Color.parseColor("#AF4900"));
                    } else {
                        binding.doThreeButton.setText("去试玩");
                        binding.doThreeButton.setBackgroundResource(R.mipmap.btn_new_renwu_lv);
                        binding.doThreeButton.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
                // The last row swaps the connector image for an end image and reveals tipText.
                if (position == items.size() - 1) {
                    binding.nextImage.setImageResource(R.mipmap.img_new_bottom);
                    binding.tipText.setVisibility(View.VISIBLE);
                } else {
                    binding.nextImage.setImageResource(R.mipmap.img_new_next);
                    // INVISIBLE rather than GONE, so every row reserves the tip's space.
                    binding.tipText.setVisibility(View.INVISIBLE);
                }
            }
            // Listeners are replaced on every bind so each lambda captures the position of the
            // current bind instead of the one a recycled holder was first bound with.
            binding.getButton.setOnClickListener(v -> onReceiveClick(position, v));
            // oneLayout and doOneButton both lead to onVideoAction.
            binding.oneLayout.setOnClickListener(v -> onVideoClick(position, v));
            binding.doOneButton.setOnClickListener(v -> onWatchClick(position, v));
            // doTwoLayout and doTwoButton both lead to onDetailAction; doThreeLayout and
            // doThreeButton both lead to onGameAction.
            binding.doTwoLayout.setOnClickListener(v -> onGameClick(position, v));
            binding.doTwoButton.setOnClickListener(v -> onDetailClick(position, v));
            binding.doThreeLayout.setOnClickListener(v -> onGameDoneClick(position, v));
            binding.doThreeButton.setOnClickListener(v -> onGameClaimClick(position, v));
            // Tapping the lock panel only shows a toast and makes no listener call.
            binding.threeLayout.setOnClickListener(v -> onLockedTipClick(v));
        }

        /**
         * Clicks are handled by the per-view listeners set in bindData, so this override is empty.
         */
        @Override
        public void onClick(View v) {

        }

        /**
         * Forwards a getButton tap with the bound entity and the position captured at bind time;
         * nothing happens before the first non-null bind, because entity is still null then.
         */
        private void onReceiveClick(int position, View v) {
            if (entity != null) {
                listener.onReceiveAction(entity, position);
            }
        }

        /**
         * Reached from oneLayout; makes the same call as onWatchClick.
         */
        private void onVideoClick(int position, View v) {
            if (entity != null) {
                listener.onVideoAction(entity, position);
            }
        }

        /**
         * Reached from doOneButton.
         */
        private void onWatchClick(int position, View v) {
            if (entity != null) {
                listener.onVideoAction(entity, position);
            }
        }

        /**
         * Reached from doTwoLayout; makes the same call as onDetailClick.
         */
        private void onGameClick(int position, View v) {
            if (entity != null) {
                listener.onDetailAction(entity, position);
            }
        }

        /**
         * Reached from doTwoButton.
         */
        private void onDetailClick(int position, View v) {
            if (entity != null) {
                listener.onDetailAction(entity, position);
            }
        }

        /**
         * Reached from doThreeLayout; makes the same call as onGameClaimClick.
         */
        private void onGameDoneClick(int position, View v) {
            if (entity != null) {
                listener.onGameAction(entity, position);
            }
        }

        /**
         * Reached from doThreeButton.
         */
        private void onGameClaimClick(int position, View v) {
            if (entity != null) {
                listener.onGameAction(entity, position);
            }
        }

        /**
         * Needs no entity or position: the message is the same for every locked box and says the
         * previous box's reward must be claimed first.
         */
        private void onLockedTipClick(View v) {
            ToastUtil.shortShow(activity, "领取上一个宝箱奖励后才可开启哦～");
        }
    }

    /**
     * Implemented by the host to act on row taps; every method receives the row's entity and the
     * adapter position captured when the row was last bound.
     */
    public interface TreasureBoxActionListener {

        /**
         * Fired from the claim button whatever label it shows, including the locked and claimed
         * states.
         */
        void onReceiveAction(NewTreasureBoxEntity entity, int position);

        /**
         * Fired from oneLayout and doOneButton.
         */
        void onVideoAction(NewTreasureBoxEntity entity, int position);

        /**
         * Fired from doThreeLayout and doThreeButton.
         */
        void onGameAction(NewTreasureBoxEntity entity, int position);

        /**
         * Fired from doTwoLayout and doTwoButton.
         */
        void onDetailAction(NewTreasureBoxEntity entity, int position);
    }

}
