/*
 * Shows the detail screen of a CPA task after it was taken, plus a promoted CPL task card at the
 * bottom. onCreate finds the views in initData2 and then calls onRefresh, which fires two
 * independent requests: the task detail by taskId and the CPL list by device id. Each request's
 * finish callback calls finishRefreshTask, so pendingRefreshCount is set to 2 to match them. A
 * successful detail load picks one step and calls TaskHelper.resetProgress, whose callback leads
 * to refreshStepReward; that method fetches finish records, updates the steps in place and pushes
 * them to the step adapter. A scroll listener fades the title bar in over the first topOffset
 * pixels.
 */
package com.cyrilia.task.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.UploadStepAdapter;
import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskCpaAfterCplRequest;
import com.cyrilia.task.http.request.RGetTaskCpaDetailRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskCpaDetailResult;
import com.cyrilia.task.http.result.TaskCplListResult;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.List;

public class DetailCpaAfterActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Task id read from the intent extra in onCreate; 0 when the extra is absent, and it is sent
     * to the detail request as is.
     */
    private int taskId;
    /**
     * Null until the first successful detail load; the scroll listener checks for null, while
     * refreshStepReward is reached only from the detail success path after this is set.
     */
    private TaskEntity taskEntity;
    private List<TaskUploadStepEntity> uploadSteps2;
    /**
     * Created in initData2 before any request starts, so the network callbacks can always use it.
     */
    private UploadStepAdapter stepAdapter;
    private ImageView bgImageView;
    private RecyclerView recyclerView;
    /**
     * True once the title bar has switched to its opaque style, so that branch's work runs once
     * per crossing of topOffset; the transparent branch runs on every scroll event below it.
     */
    private boolean titleOpaque;
    private NestedScrollView scrollView;
    /**
     * Copied from screenDensity in initData2 and used both as extra top padding for the header and
     * as the scroll distance for the title fade.
     */
    private int topOffset;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView cplNameView, cplDescView, cplTagView, cplPriceView;
    private SimpleDraweeView cplImageView;
    /**
     * First entry of the CPL list; stays null until that list loads, and taps on the bottom card
     * do nothing while it is null.
     */
    private TaskEntity cplTaskEntity;
    /**
     * Index into taskEntity.adSteps of the step whose type is passed to resetProgress.
     */
    private int stepIndex;

    /**
     * Loads the CPL list for this device and fills the bottom card from its first entry, or hides
     * the card when there is nothing to show.
     */
    private void loadCplTask() {
        String device_id = DeviceIdUtils.getDeviceId(activity);
        AsyncHttpHelper.executeRequest(new RGetTaskCpaAfterCplRequest(device_id),
                new JsonResponseHandler(activity, TaskCplListResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        TaskCplListResult baseResult = (TaskCplListResult) result;
                        // A null result, a failed result, a null list or an empty list all hide
                        // the card and skip the view updates.
                        if (baseResult == null || !baseResult.isSuccess() || baseResult.data == null || baseResult.data.size() <= 0) {
                            bottomLayout.setVisibility(View.GONE);
                            return;
                        }
                        bottomLayout.setVisibility(View.VISIBLE);
                        // Only the first entry is used; any others are ignored.
                        cplTaskEntity = baseResult.data.get(0);
                        ImageShowder.show(cplImageView, Uri.parse(cplTaskEntity.logo));
                        // The name is built as title, then issueNO, then a fixed suffix character.
                        cplNameView.setText(cplTaskEntity.title + cplTaskEntity.issueNO + "期");
                        cplDescView.setText(cplTaskEntity.subTitle);
                        cplTagView.setText("超级简单");
                        // Formatted to two decimals with a currency suffix appended.
                        cplPriceView.setText(TextHelper.formatDecimal(cplTaskEntity.incomeAll, 2) + "元");
                    }

                    @Override
                    public void onRequestError() {
                        // The error path also hides the card, so a card filled by an earlier
                        // refresh is not left showing.
                        bottomLayout.setVisibility(View.GONE);
                        ToastUtil.shortShow(appContext, "操作失败.");
                    }

                    @Override
                    public void onRequestFinish() {
                        // Called after either success or error, so each of the two requests counts
                        // down once.
                        finishRefreshTask();
                    }
                });
    }

    /**
     * Loads the task detail for taskId, fills the header views and starts the progress check for
     * the chosen step.
     */
    private void loadTaskDetail() {
        AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailRequest(taskId),
                new JsonResponseHandler(activity, TaskCpaDetailResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        TaskCpaDetailResult baseResult = (TaskCpaDetailResult) result;
                        // On failure the previous taskEntity and the header views are left as they
                        // were.
                        if (baseResult == null || !baseResult.isSuccess() || baseResult.data == null) {
                            ToastUtil.shortShow(appContext, "暂无任务");
                            return;
                        }
                        taskEntity = baseResult.data;
                        desLabel.setText(taskEntity.subTitle);
                        TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
                        // Only the first label is shown; with no labels the tag view keeps its
                        // earlier text.
                        if (taskEntity.labels.size() > 0)
                            tagLabel.setText(taskEntity.labels.get(0).content);
                        SimpleDraweeView draweeView = findViewById(R.id.iv_face);
                        ImageShowder.show(draweeView, Uri.parse(taskEntity.logo));
                        TextView textView = findViewById(R.id.tv_name);
                        textView.setText(taskEntity.title);
                        if (taskEntity.adSteps != null && taskEntity.adSteps.size() > 0) {
                            // remember the last step whose status is 2
                            stepIndex = 0;
                            // For example, statuses [1, 2, 2, 0] give stepIndex 2; with no step at
                            // status 2 the first step is used.
                            for (int i = 0; i < taskEntity.adSteps.size(); i++) {
                                if (taskEntity.adSteps.get(i).status == 2) {
                                    stepIndex = i;
                                }
                            }
                            // The callback forwards cardMoney to refreshStepReward whatever its
                            // value, so the steps refresh whether or not a card amount came back.
                            TaskHelper.getInstance().resetProgress(activity, taskEntity.adSteps.get(stepIndex).stepType, new com.cyrilia.task.callback.ProgressListener() {
                                @Override
                                public void onProgressUpdate(boolean success, float cardMoney) {
                                    if (cardMoney > 0) {
                                        refreshStepReward(cardMoney);
                                    } else {
                                        refreshStepReward(cardMoney);
                                    }
                                }
                            });
                        }
                    }


                    @Override
                    public void onRequestError() {
                        ToastUtil.shortShow(appContext, "操作失败.");
                    }

                    @Override
                    public void onRequestFinish() {
                        finishRefreshTask();
                    }
                });
    }

    /**
     * Fetches the CPA finish records for the task's adId and aimType, then updates each step's
     * cardMoney, todayTaskDone and reward in place before redrawing the price and the step list.
     */
    private void refreshStepReward(final float money) {
        TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
            @Override
            public void onCpaFinishResult(boolean result, List<TaskCpaFinishEntity> data) {
                // With records present, every step at status 2 gets the passed money, and each
                // step for which findTodayTaskDone returns 1 is marked done for today.
                if (data != null) {
                    for (int i = 0; i < taskEntity.adSteps.size(); i++) {
                        if (taskEntity.adSteps.get(i).status == 2) {
                            taskEntity.adSteps.get(i).cardMoney = money;
                        }
                        int id = findTodayTaskDone(taskEntity.adSteps.get(i).stepId, data);
                        if (id == 1) {
                            taskEntity.adSteps.get(i).todayTaskDone = 1;
                            // The prize is added onto the step's existing reward instead of
                            // replacing it.
                            taskEntity.adSteps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                        }
                    }
                } else {
                    // With no records, a task with a single step is left unchanged; with two or
                    // more steps, every step is marked done and gets the prize.
                    if (taskEntity.adSteps.size() > 1) {
                        for (int i = 0; i < taskEntity.adSteps.size(); i++) {
                            taskEntity.adSteps.get(i).todayTaskDone = 1;
                            taskEntity.adSteps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                            if (taskEntity.adSteps.get(i).status == 2) {
                                taskEntity.adSteps.get(i).cardMoney = money;
                            }
                        }
                    }
                }
                String price = TextHelper.formatDecimal(taskEntity.incomeAll, 2);
                // long amounts are shown without their decimals
                if (price.length() > 6 && price.contains(".")) {
                    // For example, "12345.67" is 8 characters and becomes "12345", while "99.50"
                    // is only 5 and stays as it is.
                    price = price.substring(0, price.lastIndexOf("."));
                }
                priceLabel.setText(price + "");
                // The adapter gets the task entity first and then the step list to draw.
                stepAdapter.setTask(taskEntity);
                stepAdapter.refreshItems(taskEntity.adSteps);
            }

            @Override
            public void onRetry() {
            }
        }, taskEntity.adId, taskEntity.aimType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        setContentView(R.layout.activity_detail_after);
        // Must run before onRefresh, because the request callbacks write to views that initData2
        // looks up.
        initData2();
        onRefresh();
    }

    @Override
    protected void initData2() {
        super.initData2();
        bottomLayout = findViewById(R.id.ll_bottom);
        // priceLabel, tagLabel, desLabel, titleView and refreshLayout are inherited fields that
        // are assigned here.
        priceLabel = findViewById(R.id.tv_price);
        tagLabel = findViewById(R.id.tv_tag);
        desLabel = findViewById(R.id.tv_des);
        cplNameView = findViewById(R.id.tv_cpl_name);
        cplDescView = findViewById(R.id.tv_cpl_des);
        cplTagView = findViewById(R.id.tv_cpl_tag);
        cplPriceView = findViewById(R.id.tv_cpl_price);
        cplImageView = findViewById(R.id.img_cpl);
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("");
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setDrak3(0, true);
        titleView.setTransStyle();
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        topLayout = findViewById(R.id.ll_top);
        bgImageView = findViewById(R.id.img_bg);
        int width = ScreenUtil.getScreenWidth(activity);
        // The background image keeps a 375:135 ratio of the screen width; for a width of 1080 the
        // height is 1080 * 135 / 375 = 388 after integer division.
        ScreenUtil.setImageSize(activity, bgImageView, width, width * 135 / 375);
        topOffset = screenDensity;
        // Pushes the header down by topOffset plus 22dp so it starts below the overlaid title bar.
        topLayout.setPadding(0, topOffset + ScreenUtil.dpToPx(activity, 22), 0, 0);
        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int alpha = 255;
                if (scrollY < topOffset) {
                    // Linear fade; for example, with topOffset 60 and scrollY 30 the alpha is 30 *
                    // 255 / 60 = 127.
                    alpha = scrollY * 255 / topOffset;
                    titleOpaque = false;
                    titleView.setDrak3(alpha, true);
                    titleView.setTitle("");
                    // Reapplies the system bar style with a white navigation bar on every scroll
                    // event in this range.
                    ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else {
                    if (!titleOpaque) {
                        titleOpaque = true;
                        // Past topOffset, alpha stays 255; the title text is shown only once
                        // taskEntity has loaded.
                        titleView.setDrak2(alpha, false);
                        if (taskEntity != null) {
                            titleView.setTitle(taskEntity.title);
                        }
                        ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                    }
                }
            }
        });
        recyclerView = findViewById(R.id.rv);
        stepAdapter = new UploadStepAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(DetailCpaAfterActivity.this));
        recyclerView.setAdapter(stepAdapter);
        // Opens the detail of the loaded CPL task.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cplTaskEntity != null) {
                    TaskNavigatorImpl.getInstance().openTaskDetail(activity, cplTaskEntity, "");
                }
            }
        });
        TaskHelper.getInstance().applyDinTypeface(activity, cplPriceView);
    }

    @Override
    public void onRefresh() {
        // Set before the two requests start so that the count matches the two finishRefreshTask
        // calls that follow.
        pendingRefreshCount = 2;
        loadTaskDetail();
        loadCplTask();
    }
}
