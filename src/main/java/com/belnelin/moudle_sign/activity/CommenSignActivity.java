/*
 * Drives a sign-in screen: each refresh loads the day list, then chains a request for the number
 * of days already signed, and fetches a config value for how many videos the first sign-in needs.
 * Tapping a grid item routes on its signStatus to a sign page, a video sign dialog, a
 * config-driven video task dialog, a stepped extra-reward dialog chain, or a toast. Reward-video
 * results come back through callbacks registered in initListeners and feed one of two counters: a
 * persisted one for the first sign-in and the in-memory videoWatchCount for later days. Each
 * counter requests its reward once it reaches its limit. signDayCount is shared state read by
 * taps, the guide and the back button: it is -1 until the count request succeeds with data, a
 * positive value selects the normal sign page, and zero selects the first-sign video flow.
 */
package com.belnelin.moudle_sign.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.ad.AdManager;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.ItemSelectListener;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.callback.StringListLoadListener;
import com.cyrilia.task.entity.JumpEntity;
import com.cyrilia.task.entity.SignFiveListEntity;
import com.cyrilia.task.entity.SignHongbaoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.reward.RewardVideoManager;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.MyDragView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.BundleKey;
import com.landario.common_dealer.Constant;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.event.MineRefreshEvent;
import com.landario.common_dealer.entity.event.TabEvent;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.AnimCommenUtils;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;
import com.taobao.library.VerticalBannerView;
import com.belnelin.moudle_sign.R;
import com.belnelin.moudle_sign.SignDialogManager;
import com.belnelin.moudle_sign.SignGuideHelper;
import com.belnelin.moudle_sign.adapter.SignBannerAdapter;
import com.belnelin.moudle_sign.adapter.SignHongbaoAdapter;
import com.belnelin.moudle_sign.dialog.CashStatusDialog;
import com.belnelin.moudle_sign.dialog.SignCashDialog;
import com.belnelin.moudle_sign.dialog.SignFiveDialog;
import com.belnelin.moudle_sign.dialog.SignFiveGiveUpDialog;
import com.belnelin.moudle_sign.dialog.VideoRewardDialog;
import com.belnelin.moudle_sign.entity.SignBannerEntity;
import com.belnelin.moudle_sign.entity.SignFiveEntity;
import com.belnelin.moudle_sign.entity.SignTicketNumAndCountEntity;
import com.belnelin.moudle_sign.http.request.RGetSignCardNumRequest;
import com.belnelin.moudle_sign.http.request.RGetSignFiveDialogRequest;
import com.belnelin.moudle_sign.http.request.RGetSignFiveGiveUpDialogRequest;
import com.belnelin.moudle_sign.http.request.RGetSignHongbaoRequest;
import com.belnelin.moudle_sign.http.request.RGetSignOneRequest;
import com.belnelin.moudle_sign.http.rresult.SignCardNumResult;
import com.belnelin.moudle_sign.http.rresult.SignFiveDialogResult;
import com.belnelin.moudle_sign.http.rresult.SignHongbaoResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pull-to-refresh calls onRefresh through the refresh listener, and the grid adapter reports taps
 * to onItemSelected through ItemSelectListener.
 */
public class CommenSignActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener, ItemSelectListener {

    private TitleView titleBar;
    private LinearLayout ruleLayout;
    private LinearLayout bannerLayout;
    private LinearLayout rvLayout;

    private LinearLayout topLayout;
    private LinearLayout userLayout;
    private SimpleDraweeView userAvatar;
    private VerticalBannerView newsBanner;

    /**
     * Makes sure newsBanner.start() runs only once per activity; later refreshes only swap the
     * banner data.
     */
    private boolean bannerStarted = false;

    private RecyclerView signRecycler;
    private SignHongbaoAdapter signAdapter;
    private SignBannerAdapter bannerAdapter;

    private TextView tipsText;

    private TextView moneyText;
    private TextView yuanText;

    private TextView numberText;
    /**
     * Set in onPause and read in onResume, so a refresh happens only when the user returns to the
     * screen. The first resume after onCreate does not load twice.
     */
    private boolean paused;
    // 首次的时候，通过该变量控制是否显示首次签到功能引导
    private boolean guideShown;
    /**
     * Holds the last non-empty day list from the server; an empty response leaves the previous
     * list in place. Index 0 supplies the first-sign amount and the entity sent by the first-sign
     * request.
     */
    private List<SignHongbaoEntity> signList;
    private MyDragView redBagView;
    private AnimCommenUtils redBagAnim;
    /**
     * Number of videos the first sign-in needs, from the "signFirst_videoTimes" config; 1 when
     * that fetch fails. It is compared against the persisted count "sp_sign_one_video_num".
     */
    private int firstVideoTimes = 1;
    /**
     * Videos watched toward a later-day sign-in; kept in memory, so it starts at 0 for each new
     * activity instance. It is passed to the task dialog so that dialog can show progress.
     */
    public int videoWatchCount = 0;
    /**
     * Threshold for videoWatchCount, taken from the "times" field of the
     * "sign_extraCondition_switch" config.
     */
    public int videoTimesLimit = 1;

    /**
     * onRequestFinish chains loadSignCardNum whether this request succeeds or fails. The order
     * matters: the guide check in the count request's finish reads signList, and only this
     * method's success handler fills it.
     */
    private void loadSignList() {
        AsyncHttpHelper.executeRequest(new RGetSignHongbaoRequest(), new JsonResponseHandler(activity, SignHongbaoResult.class) {

            @Override
            public void onRequestError() {
                super.onRequestError();
                // Even on error, the rules section is shown so the page is not left blank.
                ruleLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
                loadSignCardNum();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onRequestSuccess(BaseResult baseResult) {
                SignHongbaoResult result = (SignHongbaoResult) baseResult;
                if (result != null && result.isSuccess() && result.data != null) {
                    ruleLayout.setVisibility(View.VISIBLE);
                    rvLayout.setVisibility(View.VISIBLE);

                    // The default-locale lint warning is suppressed for this integer format.
                    numberText.setText(String.format("%d", result.data.todayTask));
                    moneyText.setText(TextHelper.formatDecimal(result.data.totalMoney, 2));

                    List<SignHongbaoEntity> list = result.data.taskSigns;
                    // A null or empty list leaves both the grid and signList as they were. Running
                    // animations are stopped before the adapter receives new items.
                    if (list != null && list.size() > 0) {
                        signAdapter.stopAnimations();
                        signAdapter.refreshItems(result.data.taskSigns);

                        signList = result.data.taskSigns;
                    }

                    List<SignBannerEntity> bannerList = result.data.recentSign;
                    if (bannerList != null && bannerList.size() > 0) {
                        bannerLayout.setVisibility(View.VISIBLE);
                        // The banner adapter is created on the first non-empty response and reused
                        // afterwards through setData.
                        if (bannerAdapter == null) {
                            bannerAdapter = new SignBannerAdapter(activity, result.data.recentSign);
                            newsBanner.setAdapter(bannerAdapter);
                        } else {
                            bannerAdapter.setData(result.data.recentSign);
                        }
                        if (!bannerStarted) {
                            bannerStarted = true;
                            newsBanner.start();
                        }
                    } else {
                        // An empty or missing recentSign list hides the whole banner block.
                        bannerLayout.setVisibility(View.GONE);
                    }
                } else {
                    // When the result is unsuccessful or has no data, only the rules are shown;
                    // the other sections keep their previous visibility.
                    ruleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //是否请求过后台之后再决定是否显示首次签到按钮的弹框广告
    private boolean cardNumLoaded;
    /**
     * -1 means no successful count response yet. Taps on signable items are refused with a toast
     * while it holds this value.
     */
    private int signDayCount = -1;

    /**
     * Fetches how many days the user has signed and preloads one ad, chosen by that count, on the
     * first successful response. Its finish handler may then start the first-visit guide.
     */
    private void loadSignCardNum() {
        AsyncHttpHelper.executeRequest(new RGetSignCardNumRequest(), new JsonResponseHandler(activity, SignCardNumResult.class) {

            @Override
            public void onRequestError() {
                super.onRequestError();
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
                // The guide starts when the count is still unknown or zero, the preference flag
                // has not been written, and it has not already started in this instance. Because
                // this runs in onRequestFinish, a failed request can also reach it, with
                // signDayCount still -1.
                if ((signDayCount == -1 || signDayCount == 0) && !PreferenceHelper.getInstance().getBoolean(activity, "account_guide_commen_sign", false) && !guideShown) {
                    guideShown = true;
                    showGuide();
                }
            }

            @Override
            public void onRequestSuccess(BaseResult baseResult) {
                SignCardNumResult result = (SignCardNumResult) baseResult;
                if (result != null && result.isSuccess()) {
                    SignTicketNumAndCountEntity data = result.data;
                    if (data != null) {
                        int sign = data.sign;
                        // A positive count preloads the sign-detail ad with argument 0; otherwise
                        // the first-sign ad is preloaded with argument 1. cardNumLoaded limits the
                        // preload to the first successful response in this instance.
                        if (sign > 0) {
                            signDayCount = sign;
                            //请求过后台了之后才请求广告
                            if (!cardNumLoaded) {
                                cardNumLoaded = true;
                                AdManager.getInstance().loadSignInDetailAd(0);
                            }
                        } else {
                            if (!cardNumLoaded) {
                                cardNumLoaded = true;
                                AdManager.getInstance().loadFirstSignAd(1);
                            }
                            // Any value that is not positive is stored as received;
                            // handleTodaySign treats zero and below as the first-sign path.
                            signDayCount = result.data.sign;
                        }
                    }
                }
            }
        });
    }

    //选中的签到
    public SignHongbaoEntity currentSign;

    /**
     * Handles an item that can be signed now, using the count from loadSignCardNum. Example:
     * signDayCount 3 with showDay equal to the "today" label opens the sign page titled for a
     * normal sign; any other label opens it titled for a make-up sign.
     */
    private void handleTodaySign(SignHongbaoEntity entity) {
        if (signDayCount == -1) {
            ToastUtil.shortShow(activity, "数据异常，请下拉刷新重试");
            return;
        }
        // Stored before branching, because the video reward callbacks later read currentSign.
        currentSign = entity;
        if (signDayCount > 0) {
            // showDay must not be null here, since equals is called on it.
            if (entity.showDay.equals("今天")) {
                TaskNavigatorImpl.getInstance().openSign(activity, "签到", currentSign);
            } else {
                TaskNavigatorImpl.getInstance().openSign(activity, "补签", currentSign);
            }
        } else {
            //首次签到
            AnalyticsHelper.recordEventOncePerDay(activity, "sp_sign_one");
            // Zero or a negative count leads to the first-sign video dialog instead of the sign
            // page.
            showVideoSignDialog();
        }
    }

    //请求首次签到接口
    private void requestFirstSign(SignHongbaoEntity signEntity) {
        // The loading dialog is dismissed in onRequestFinish, so it closes on success and on
        // error.
        showLoadingDialog(activity);
        AsyncHttpHelper.executeRequest(new RGetSignOneRequest(signEntity.id), new JsonResponseHandler(activity, SignHongbaoResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();
            }

            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult baseResult) {
                SignHongbaoResult result = (SignHongbaoResult) baseResult;
                if (result != null) {
                    if (result.isSuccess() && result.data != null) {
                        LogUtils.e("打印首次签到成功success", "打印首次签到成功success");
                        // The amount shown comes from the local entity, and the progress value
                        // comes from the response.
                        showSuccessDialog(signEntity.money, result.data.cashProcess);
                        //观看视频成功的回调
                        AnalyticsHelper.recordEvent(activity, "sp_sign_one_video_success");
                        // Reloading makes signDayCount positive and redraws the grid, so later
                        // taps take the normal sign path.
                        onRefresh();
                    } else {
                        ToastUtil.shortShow(activity, result.msg);
                    }
                }
            }
        });
    }

    /**
     * Parses the link info from the tips HTML as a JumpEntity and navigates to it. It returns true
     * for every link, which tells RichText the click was handled.
     */
    private boolean openJump(String info) {
        JumpEntity jumpInfo = JSON.parseObject(info, JumpEntity.class);
        TaskNavigatorImpl.getInstance().openJump(activity, jumpInfo, "");
        return true;
    }

    private VideoRewardDialog exitDialog;

    /**
     * Clearing the field lets onBackPressed build a new exit dialog, with the current amount, the
     * next time.
     */
    private void onExitDialogDismiss(DialogInterface dialog) {
        exitDialog = null;
    }

    /**
     * Stores the position as "left|top", for example "852|690"; initRedBag splits it on the pipe
     * and uses the parts as margins. It is handed to redBagView.setScreen as a callback.
     */
    private void saveRedBagPosition(int left, int top) {
        PreferenceHelper.getInstance().putString(activity, BundleKey.SP_SIGN_FIFTEEN_EVERYDAY_RED_BAG_POSITION, left + "|" + top);
    }

    private CashStatusDialog successDialog;

    private void onSuccessDialogDismiss(DialogInterface dialog) {
        successDialog = null;
    }

    private SignFiveGiveUpDialog giveUpDialog;

    private void onGiveUpDialogDismiss(DialogInterface dialog) {
        giveUpDialog = null;
    }

    private SignFiveDialog fiveSignDialog;

    private void onFiveSignDialogDismiss(DialogInterface dialog) {
        fiveSignDialog = null;
    }

    private SignCashDialog videoSignDialog;

    private void onVideoSignDialogDismiss(DialogInterface dialog) {
        videoSignDialog = null;
    }

    //显示小红包
    private void initRedBag() {
        String position = PreferenceHelper.getInstance().getString(activity, BundleKey.SP_SIGN_FIFTEEN_EVERYDAY_RED_BAG_POSITION);
        redBagView.setScreen(this::saveRedBagPosition);
        // A saved position replaces the layout params with fresh wrap-content params. A malformed
        // value, such as one with no pipe or with non-numeric parts, throws; the exception is
        // caught and the view keeps its layout.
        if (TextHelper.isNotNullOrZero(position)) {
            try {
                String[] p = position.split("\\|");
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rl.setMargins(Integer.parseInt(p[0]), Integer.parseInt(p[1]), 0, 0);
                redBagView.setLayoutParams(rl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int screenWidth = ScreenUtil.getScreenWidth(activity);
            int screenHeight = ScreenUtil.getScreenHeight(activity);
            // Default position near the right edge: on a 1080-pixel-wide screen at density 3, left
            // = 1080 - 228 = 852, and top is 230dp converted to pixels.
            int left = screenWidth - (int) (ScreenUtil.getDensity(activity) * 76);
            int top = ScreenUtil.dip2px(activity, 230);
            // This branch casts the existing params, so the view must sit in a RelativeLayout.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) redBagView.getLayoutParams();
            rl.setMargins(left, top, 0, 0);
            redBagView.setLayoutParams(rl);
        }

        // The animation helper is created once and restarted on each call; onDestroy stops it and
        // clears it.
        if (redBagAnim == null) {
            redBagAnim = new AnimCommenUtils(activity, redBagView);
        }
        redBagAnim.startAnim();
    }

    /**
     * A dialog that has not been dismissed is reused, so it keeps the money and process it was
     * built with. The dismiss listener is set on every call; it clears the field so the next call
     * builds a new dialog with current values.
     */
    private void showSuccessDialog(float money, int process) {
        if (successDialog == null) {
            successDialog = new CashStatusDialog(activity, money, process, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                    // Cancelling may close the other activities and post a TabEvent that switches
                    // to the earn-money tab, gated by BaseApplication.isOpen(5).
                    if (BaseApplication.isOpen(5)) {
                        BaseApplication.getInstance().removeOtherActivity();
                        EventBus.getDefault().post(new TabEvent(Constant.THREE_EARN_MONEY_FLAG));
                    }
                }
            });
        }
        // The isFinishing check avoids showing a dialog on an activity whose window is going away.
        if (!activity.isFinishing() && !successDialog.isShowing()) {
            LogUtils.e("打印首次签到成功弹框显示", "打印首次签到成功弹框显示");
            successDialog.show();

        }
        successDialog.setOnDismissListener(this::onSuccessDialogDismiss);
    }

    /**
     * A new give-up dialog is built on each call. Its cancel action sends the give-up request for
     * the entity's id; success refreshes the page, and failure shows the server message.
     */
    private void showGiveUpDialog(SignHongbaoEntity entity) {
        giveUpDialog = new SignFiveGiveUpDialog(activity, Gravity.CENTER, new SimpleActionListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                showLoadingDialog(activity);
                AsyncHttpHelper.executeRequest(new RGetSignFiveGiveUpDialogRequest(entity.id), new JsonResponseHandler(activity, BaseResult.class) {
                    @Override
                    public void onRequestError() {
                        super.onRequestError();
                    }

                    @Override
                    public void onRequestFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onRequestSuccess(BaseResult baseResult) {
                        if (baseResult != null) {
                            if (baseResult.isSuccess()) {
                                onRefresh();
                            } else {
                                ToastUtil.shortShow(activity, baseResult.msg);
                            }
                        }
                    }
                });
            }
        }, null, entity.id);
        if (!activity.isFinishing() && !giveUpDialog.isShowing()) {
            giveUpDialog.show();
        }
        giveUpDialog.setOnDismissListener(this::onGiveUpDialogDismiss);
    }

    /**
     * Shows the steps dialog built from the response's step list. Cancelling it moves on to the
     * give-up dialog for the same entity, so the chain is: requestFiveSignDialog, this dialog,
     * showGiveUpDialog, the give-up request, then onRefresh.
     */
    private void showFiveSignDialog(SignFiveDialogResult fiveDialogResult, SignHongbaoEntity entity) {
        fiveSignDialog = new SignFiveDialog(activity, Gravity.CENTER, new SimpleActionListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                showGiveUpDialog(entity);
            }
        }, fiveDialogResult.data.steps, entity.id);
        if (!activity.isFinishing() && !fiveSignDialog.isShowing()) {
            fiveSignDialog.show();
        }
        fiveSignDialog.setOnDismissListener(this::onFiveSignDialogDismiss);
    }

    //走五元弹窗接口
    private void requestFiveSignDialog(SignHongbaoEntity entity) {
        showLoadingDialog(activity);
        AsyncHttpHelper.executeRequest(new RGetSignFiveDialogRequest(), new JsonResponseHandler(activity, SignFiveDialogResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();
            }

            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult baseResult) {
                SignFiveDialogResult result = (SignFiveDialogResult) baseResult;
                if (result != null) {
                    if (result.isSuccess()) {
                        SignFiveEntity data = result.data;
                        if (data != null) {
                            if (!data.canSign) {
                                List<SignFiveListEntity> list = data.steps;
                                if (list != null && list.size() > 0) {
                                    showFiveSignDialog(result, entity);
                                }
                            } else {
                                SignDialogManager.getInstance().requestSignReward(activity, entity, 1);
                            }
                        }
                    } else {
                        ToastUtil.shortShow(activity, result.msg);
                    }
                }
            }
        });
    }

    //观看视频签到
    private void showVideoSignDialog() {
        // Defaults to 0.3 when no day list has loaded yet; otherwise it uses the first day's
        // amount.
        float money = 0.3f;
        if (signList != null && signList.size() > 0) {
            money = signList.get(0).money;
        }
        // The dialog is built only when none exists, so the amount and firstVideoTimes are
        // captured at that moment. Its cancel action plays the first-sign ad, and the reward
        // returns through the callbacks to onFirstSignVideoDone.
        if (videoSignDialog == null) {//firstVideoTimes：看视频的次数 money：元
            videoSignDialog = new SignCashDialog(activity, money, firstVideoTimes, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                    AnalyticsHelper.recordEventOncePerDay(activity, "sp_sign_one_video");
                    AdManager.getInstance().showFirstSignAd(activity);
                }
            });
        }
        videoSignDialog.setOnDismissListener(this::onVideoSignDialogDismiss);
        if (!activity.isFinishing() && !videoSignDialog.isShowing()) {
            videoSignDialog.show();
        }
    }

    @Override
    protected void initData2() {
        super.initData2();
        redBagView = findViewById(R.id.mdv_everyday_red_bag);
        redBagView.setOnClickListener(this);

        ruleLayout = findViewById(R.id.ll_guize);
        bannerLayout = findViewById(R.id.ll_banner);
        rvLayout = findViewById(R.id.ll_rv);

        topLayout = findViewById(R.id.ll_top);
        userLayout = findViewById(R.id.ll_user);
        userLayout.setOnClickListener(this);
        signRecycler = findViewById(R.id.rv_sign);
        newsBanner = findViewById(R.id.v_news);

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner while the first load started by onCreate is running.
        refreshLayout.setRefreshing(true);

        tipsText = findViewById(R.id.tv_tips);
        tipsText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        userAvatar = findViewById(R.id.img_user);
        findViewById(R.id.ll_task_num).setOnClickListener(this);

        // The "signTips" config is URL-decoded and rendered as HTML into the tips text; link taps
        // go through openJump.
        com.zzhoujay.richtext.RichText.fromHtml(TextHelper.urlDecode(TaskHelper.getInstance().getConfigValue("signTips"))).urlClick(info -> openJump(info)).into(tipsText);

        moneyText = findViewById(R.id.tv_money);
        yuanText = findViewById(R.id.tv_fuhao);
        TaskHelper.getInstance().applyDinTypeface(activity, moneyText);
        TaskHelper.getInstance().applyDinTypeface(activity, yuanText);

        yuanText.setText("¥");

        numberText = findViewById(R.id.tv_number);
        numberText.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's whole flag set, leaving underline and anti-alias on.
        numberText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Top padding is 15dp plus the status bar height, so content clears the transparent status
        // bar set in onCreate.
        topLayout.setPadding(0, ScreenUtil.dip2px(activity, 15) + ScreenUtil.getStatusBarHeight(activity), 0, 0);
        titleBar = findViewById(R.id.v_title);
        titleBar.setTitle("");
        titleBar.setDrak1(getResources().getColor(R.color.trans));
        titleBar.setTransStyle();
        // The title's back action goes through onBackPressed, so the first-sign exit dialog also
        // applies to it.
        titleBar.setListener(this::onBackPressed);


        int screenWidth = ScreenUtil.getWindowWidth(this);

        SimpleDraweeView imgBg = findViewById(R.id.img_bg);
        TaskHelper.getInstance().loadImageWithRatio(this, imgBg, screenWidth, TaskHelper.getInstance().getConfigValue("qiandaoBg"));

        signAdapter = new SignHongbaoAdapter(activity);
        signAdapter.setListener(this);
        // Four columns, so a 16-day list fills four rows.
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        signRecycler.setLayoutManager(manager);
        signRecycler.setAdapter(signAdapter);

        // With no stored user the activity finishes, but the rest of initData2 and onCreate still
        // run.
        if (PreferenceHelper.getInstance().getUser(activity) != null) {
            ImageShowder.show(userAvatar, Uri.parse(PreferenceHelper.getInstance().getUser(activity).faceUrl));
        } else {
            finish();
        }
        initRedBag();
    }

    @Override
    public void onItemSelected(Object item, int position) {
        // Routes by signStatus: 1 signs now, 2 needs videos, 4 starts the extra-reward dialogs,
        // and 3, -1 and 0 on day 16 show toasts. Any other status does nothing.
        SignHongbaoEntity entity = (SignHongbaoEntity) item;// 选中的签到
        currentSign = entity;
        if (entity.signStatus == 1) {
            handleTodaySign(entity);
        } else if (entity.signStatus == 2) { //观看视频   首次看视频是这个分支
            if (signDayCount == -1) {
                ToastUtil.shortShow(activity, "数据异常，请下拉刷新重试");
                return;
            }
            // A zero count means the first sign-in has not happened yet, so the first-sign video
            // dialog is used instead of the config-driven task dialog.
            if (signDayCount == 0) {    //走首次看视频签到
                showVideoSignDialog();
            } else {//走15签到   视频次数控制
                // The config value is parsed as JSON, and its "times" field sets how many videos
                // must be watched. For example {"times":"3"} means three videos before the reward.
                // If "times" is missing or not a number, one video is enough.
                TaskHelper.getInstance().fetchConfigList(activity, new String[]{"sign_extraCondition_switch"}, new StringListLoadListener() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // The listener expects at least one entry in list, since index 0 is read
                        // directly.
                        if (TextHelper.isNotNullOrZero(list.get(0))) {
                            //如果有值，则填入倍数
                            try {
                                videoTimesLimit = Integer.parseInt(JSON.parseObject(list.get(0)).getString("times"));
                            } catch (RuntimeException e) {
                                videoTimesLimit = 1;
                            }
                            // The raw config list is passed on only when it holds a value; the
                            // other paths pass null, along with the current watch count.
                            SignDialogManager.getInstance().showTaskDialogByConfig(activity, currentSign, 0, videoWatchCount, list);
                        } else {
                            //没有值话，默认看一次便领取
                            videoTimesLimit = 1;
                            SignDialogManager.getInstance().showTaskDialogByConfig(activity, currentSign, 0, videoWatchCount, null);
                        }
                    }

                    @Override
                    public void onFailure() {
                        videoTimesLimit = 1;
                        SignDialogManager.getInstance().showTaskDialogByConfig(activity, currentSign, 0, videoWatchCount, null);
                    }
                });
            }
        } else if (entity.signStatus == 4) {   //有权进行补签
            // Status 4 starts the stepped dialog chain through requestFiveSignDialog.
            requestFiveSignDialog(entity);
        } else if (entity.signStatus == 3) {
            ToastUtil.shortShow(activity, "请先完成15天签到，再来领取2～5元额外奖励");
        } else if (entity.signStatus == -1) {
            ToastUtil.shortShow(activity, "明日将开启新一轮签到，继续加油哦～");
        } else if (entity.signStatus == 0 && entity.day == 16) {
            ToastUtil.shortShow(activity, "明日将开启新一轮签到，继续加油哦～");
        }
    }

    /**
     * Runs only when the day list has loaded. onShow writes the preference flag so the guide does
     * not return on later launches, then runs handleTodaySign for each item labelled as today.
     * That call still refuses with a toast while signDayCount is -1.
     */
    public void showGuide() {
        if (signList != null && signList.size() > 0) {
            SignGuideHelper.getInstance().showCommenSignGuide(activity, signList.get(0).money, signRecycler, new GuideStepListener() {
                @Override
                public void onShow() {
                    PreferenceHelper.getInstance().putBoolean(activity, "account_guide_commen_sign", true);
                    for (int i = 0; i < signList.size(); i++) {
                        if (signList.get(i).showDay.equals("今天")) {
                            handleTodaySign(signList.get(i));
                        }
                    }
                }

                @Override
                public void onGuideBuilt(com.app.hubert.guide.core.Controller guide) {

                }

                @Override
                public void onStepChanged(int currentPage) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Only a user who has never signed and has watched fewer than firstVideoTimes videos sees
        // the exit dialog. Example: with firstVideoTimes 2 and one video counted, the dialog
        // appears; its confirm action leaves, and its cancel action plays the first-sign ad.
        if (signDayCount == 0) {
            if (PreferenceHelper.getInstance().getInt(activity, "sp_sign_one_video_num", 0) < firstVideoTimes) {
                if (exitDialog == null) {
                    // Uses the same amount rule as showVideoSignDialog: 0.3 unless the first day's
                    // amount is known.
                    float money = 0.3f;
                    if (signList != null && signList.size() > 0) {
                        money = signList.get(0).money;
                    }
                    //money 元
                    exitDialog = new VideoRewardDialog(activity, firstVideoTimes, money, new SimpleActionListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            AdManager.getInstance().showFirstSignAd(activity);
                        }

                    });
                }
                if (!activity.isFinishing() && !exitDialog.isShowing()) {
                    exitDialog.show();
                }
                exitDialog.setOnDismissListener(this::onExitDialogDismiss);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_user) {
            BaseApplication.getInstance().removeOtherActivity();
            EventBus.getDefault().post(new TabEvent(Constant.FIVE_MINE_FLAG));
        } else if (id == R.id.ll_task_num) {
            TaskNavigatorImpl.getInstance().openMyTaskRecord(activity);
        } else if (id == R.id.mdv_everyday_red_bag) {
            TaskNavigatorImpl.getInstance().openEveryDayHongbao(activity);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        AdManager.getInstance().init();
        AdManager.getInstance().setSignInCallback(new AdManager.VideoAdCallback() {
            @Override
            public void onError(int adType, String callSource, String positionName) {
                // On an ad error, the fallback loader is chosen by position name: 1 for the
                // first-sign position, 0 for the sign-detail position.
                if ("首次签到".equals(positionName)) {
                    RewardVideoManager.getInstance().loadSignInAd(1);
                } else if ("签到详情签到".equals(positionName)) {
                    RewardVideoManager.getInstance().loadSignInAd(0);
                }
                //执行回调
                RewardVideoManager.getInstance().setSignInCallback((callback, success, entity) -> dispatchCallback(callback, success, entity));
            }

            @Override
            public void onReward(String callback, boolean success, Object entity) {
                // The callback name decides which counter advances: the first-sign counter or the
                // later-day counter.
                if ("15天签到新人首次看视频签到回调".equals(callback))
                    onFirstSignVideoDone();
                else if ("15天签到任务完成看视频回调".equals(callback)) {
                    onSignVideoDone();
                }
            }
        });
    }

    /**
     * Maps callback names from the fallback video manager to the same two handlers; the handler is
     * chosen by name alone.
     */
    private void dispatchCallback(String callback, boolean success, Object entity) {
        if ("首次签到看视频配置".equals(callback))
            onFirstSignVideoDone();
        else if ("签到15天看视频配置".equals(callback))
            onSignVideoDone();
    }

    private void onFirstSignVideoDone() {
        // The counter is stored in preferences, so progress survives restarts. Example: with
        // firstVideoTimes 3, the first and second videos reopen the video dialog, and the third
        // reaches 3 and sends the first-sign request for the first day.
        PreferenceHelper.getInstance().putInt(activity, "sp_sign_one_video_num", PreferenceHelper.getInstance().getInt(activity, "sp_sign_one_video_num", 0) + 1);
        if (PreferenceHelper.getInstance().getInt(activity, "sp_sign_one_video_num", 0) >= firstVideoTimes) {
            LogUtils.e("调用首次签到接口", "调用首次签到接口");
            // Without a loaded day list, the threshold can be reached but no request is sent.
            if (signList != null && signList.size() > 0) {
                requestFirstSign(signList.get(0));
            }
        } else {
            showVideoSignDialog();
        }
    }

    //签到15天
    private void onSignVideoDone() {
        // Example: with videoTimesLimit 3, the first and second videos only update the open task
        // dialog's count, and the third requests the reward for currentSign with type 2.
        videoWatchCount++;
        if (videoWatchCount >= videoTimesLimit) {//观看次数达到限制之后，可领取签到金币
            if (currentSign != null) {
                SignDialogManager.getInstance().requestSignReward(activity, currentSign, 2);
            }
        } else {
            if (SignDialogManager.getInstance().taskDialog != null) {
                SignDialogManager.getInstance().taskDialog.setWatchedCount(videoWatchCount);
                LogUtils.e("打印次数签到22", videoWatchCount + "");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commen_sign);
        // Makes the status bar transparent with light icons; initData2 pads the top layout by the
        // status bar height to match.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        initData2();
        initListeners();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a MineRefreshEvent when the screen closes.
        EventBus.getDefault().post(new MineRefreshEvent(true));
        stopRedBagAnim();
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    private void stopRedBagAnim() {
        if (redBagAnim != null) {
            redBagAnim.stopAnim();
            redBagAnim = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRefresh() {
        // The pending count is reset to 1 before loading. The list load, which chains the count
        // request, and the firstVideoTimes config fetch run concurrently, so firstVideoTimes may
        // change after a dialog has already captured it.
        pendingRefreshCount = 1;
        loadSignList();
        TaskHelper.getInstance().fetchConfigList(activity, new String[]{"signFirst_videoTimes"}, new StringListLoadListener() {
            @Override
            public void onSuccess(List<String> list) {
                // An empty value keeps the previous firstVideoTimes; a non-numeric value falls
                // back to 1.
                if (TextHelper.isNotNullOrZero(list.get(0))) {
                    try {
                        firstVideoTimes = Integer.parseInt(list.get(0));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        firstVideoTimes = 1;
                    }
                }
            }

            @Override
            public void onFailure() {
                firstVideoTimes = 1;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload happens only when an onPause came before this resume.
        if (paused) {
            paused = false;
            onRefresh();
        }
    }
}
