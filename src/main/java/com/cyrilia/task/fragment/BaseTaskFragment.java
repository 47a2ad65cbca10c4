/*
 * Base class for the task screens' fragments. It keeps the host Activity from onAttach and listens
 * for a task-finish broadcast. It also offers helpers for the loading and task dialogs, view
 * visibility, the refresh spinner and config lookups. When the broadcast arrives with currentTask
 * set, a TaskDialog is shown. Cancelling the dialog asks TaskHelper for the task reward, and
 * cancelling that request starts a CoralDownload for the task. Subclasses inflate their own layout
 * after calling super.onCreateView, fill initViews, set readyFlag, and pair pendingRequests with
 * finishRefresh. The onVisible hook is reached from onViewCreated, onHiddenChanged and
 * setUserVisibleHint.
 */
package com.cyrilia.task.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.callback.TicketListListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskTopTodayEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetConfigRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ConfigResult;
import com.cyrilia.task.ui.dialog.TaskDialog;
import com.cyrilia.task.manager.FileUriProvider;
import com.cyrilia.task.manager.TaskDownloadController;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.shanhu.ad_v3.CoralDownload;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.AdvanceSwipeRefreshLayout;
import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BaseTaskFragment extends Fragment implements View.OnClickListener, ActivityCallback {
    /**
     * Set through setCallback; nothing in this class calls onDone, so subclasses decide when it
     * fires.
     */
    protected TaskCallback callback;

    /** 当前fragment可见且准备就绪 */
    public boolean readyFlag;

    public boolean hasLoaded = false;

    /**
     * Assigned in onAttach and used by almost every method here, including receiver registration,
     * so these methods need the fragment to be attached.
     */
    protected Activity activity;
    protected View rootView;

    public int currentPage = 1;
    public int pageNum;
    protected int totalPages;
    protected Fragment currentFragment = null;
    protected int selectedIndex = -1;
    protected int pageSize = 10;
    /**
     * Number of refresh requests still running. Callers set it to the count they start, and each
     * finishRefresh subtracts one. For example, with 2 the first call leaves 1 and the spinner
     * keeps going; the second reaches 0 and stops it.
     */
    protected int pendingRequests = 0;
    /**
     * Set to true by subclasses when they clear their list for a fresh load.
     */
    protected boolean forceReload = false;

    protected List<Fragment> pageFragments;
    protected SwipeRefreshLayout refreshLayout;
    public AdvanceSwipeRefreshLayout advanceRefresh;
    public TitleView titleView;
    public NestedScrollView scrollView;
    /**
     * The task the broadcast receiver shows in a dialog, and the one claimReward and the coral
     * download act on. A broadcast that arrives while this is null is only logged.
     */
    public TaskEntity currentTask;
    //引导蒙层
    public Controller guideHelper;
    public boolean needsRefresh;

    public String pageKey;
    public String fragmentName;

    public TaskTopTodayEntity topTodayTask;
    public boolean hintShown = false;
    public List<String> tagList = new ArrayList<>();

    /** 从配置中取出的提示语 */
    public String configText;
    public TaskDownloadController commonHelper;
    public int screenWidth;
    public int screenHeight;
    public boolean initialized = false;

    /*-------------------------------------对话框--------------------------------------*/
    public LoadingDialog loadingDialog;
    /**
     * Kept so a second broadcast while the dialog is open reuses it instead of stacking another.
     * It is reset to null on dismiss, so the next dialog is built with whatever currentTask is at
     * that moment.
     */
    private TaskDialog taskDialog;

    /**珊瑚任务完成后弹出任务弹窗*/
    BroadcastReceiver taskFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action; the check still guards against any other
            // intent reaching the receiver.
            if("com.belnelin.ttqw.action_shanhu_sdk_task_finish".equals(intent.getAction())) {
                if(currentTask!=null){
                    LogUtils.e("ssssss",currentTask.adId+"");
                    showTaskDialog(currentTask);
                }else{
                    LogUtils.e("ssssss1111111111","shuju");
                }

            }
        }
    };

    //注册任务完成广播
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This registers on every view creation, and onDestroy unregisters it. It uses the
        // activity from onAttach, which runs before onCreateView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnelin.ttqw.action_shanhu_sdk_task_finish");
        // From Android 13 (TIRAMISU) the registration takes an export flag. RECEIVER_NOT_EXPORTED
        // keeps other apps from delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(taskFinishReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(taskFinishReceiver, intentFilter);
        }
        // Subclasses call super only for the registration above, discard this result and return
        // their own inflated view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView. activity is still set here because onDetach
        // runs after onDestroy.
        activity.unregisterReceiver(taskFinishReceiver);
        super.onDestroy();
    }

    /**
     * Does nothing when currentTask is null. onError from the reward request is ignored; only
     * onCancel leads on, to the coral download.
     */
    public void claimReward(){
        if (currentTask != null) {
            TaskHelper.getInstance().requestTaskReward(activity, currentTask.adId, false, new StringResultListener() {
                @Override
                public void onError(String msg) {

                }

                @Override
                public void onCancel() {
                    // Reads currentTask when the callback fires, not when the request was sent.
                    startCoralDownload(currentTask);
                }
            });
        }
    }

    /**
     * The task argument only matters when a new dialog is built; an existing dialog keeps the task
     * it was made with. Showing is skipped while the activity is finishing or the dialog is
     * already up.
     */
    private void showTaskDialog(final TaskEntity task){
        if (taskDialog == null) {
            taskDialog=new TaskDialog(activity, task, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }
                @Override
                public void onCancel() {
                    // Cancelling the dialog goes on to the reward request, which can in turn start
                    // the download.
                    claimReward();
                }
            });

        }
        if (!activity.isFinishing()&&!taskDialog.isShowing()) {

            taskDialog.show();
        }
        // The dismiss listener is attached on every call, after show, and clears the reference so
        // the next broadcast builds a fresh dialog.
        taskDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                taskDialog = null;
            }
        });

    }

    /** 显示传入的视图 */
    public void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /** 所有请求结束后停止刷新 */
    protected void finishRefresh() {
        // Decrements before checking, and the check uses <= 0 rather than == 0. A caller that
        // never set the count therefore still stops the spinner: 0 becomes -1, which passes the
        // check.
        pendingRequests--;

        if (pendingRequests <= 0) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

            // Both spinner types are stopped, because a subclass may use either one, and each is
            // null-checked.
            if (advanceRefresh != null) {
                advanceRefresh.setRefreshing(false);
            }
        }
    }

    /** 关闭加载框 */
    protected void dismissLoading() {
        // Exceptions from dismiss are swallowed. The reference is cleared only when the dialog was
        // showing, so a dialog that is already hidden is kept and reused by showLoading.
        try {
            if ((loadingDialog != null) && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }
    @Override
    public void onDestroyView() {
        AsyncHttpHelper.init(activity);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes shown through a show or hide transaction, not when
        // it is hidden.
        if (!hidden)
            onVisible();
    }

    protected void initViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before fragmentName is set and, in subclasses, before their initViews. onVisible
        // overrides should therefore not depend on those views or on that name.
        onVisible();
        String className = this.getClass().getName();
        // Simple class name, for example "com.cyrilia.task.fragment.TicketFragment" gives
        // "TicketFragment". It is sent with the statistics call below.
        fragmentName = className.substring(className.lastIndexOf(".") + 1);
        TaskRequests.setStatis(activity, fragmentName, 1,"");
        // Screen height and width come from two different helpers and are stored for subclasses'
        // layout math.
        screenHeight = FileUriProvider.getScreenHeight(activity);
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * 请求配置并缓存, 取出指定键的值
     * 值为空或请求失败时回调 onCancel
     */
    public void requestConfig(final String configKey, final StringResultListener listener) {
        // Result protocol: listener.onError receives the config value when one is found, and
        // onCancel covers an empty value, a failed result or a network error. Every path calls at
        // most one of the two, and a null listener is allowed.
        AsyncHttpHelper.executeRequest(new RGetConfigRequest(), new JsonResponseHandler(activity, ConfigResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                ConfigResult baseResult = (ConfigResult) result;
                if ((baseResult == null) || !baseResult.isSuccess() || (baseResult.data == null)) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    return;
                }
                // 缓存
                PreferenceHelper.getInstance().putAccountConfig(activity, baseResult);
                // 获取提示语
                configText = TaskHelper.getInstance().getConfigValue(configKey);
                // A value that TextHelper.isNotNullOrZero rejects falls through to onCancel, the
                // same as a missing key.
                if ((listener != null) && TextHelper.isNotNullOrZero(configText)) {
                    listener.onError(configText);
                } else {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }

            @Override
            public void onRequestError() {
                // Keeps the base handler's error behaviour, then reports the failure to the caller
                // as onCancel.
                super.onRequestError();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Returns a two-element array: index 0 is x and index 1 is y, in screen pixels.
     */
    public int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Uses GONE, so hidden views also give up their layout space. Null entries are skipped, the
     * same as in showViews.
     */
    public void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible triggers onVisible; a false hint is passed to super and
        // nothing else.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    /**
     * Hook that is empty here. It can run more than once for the same appearance, for example from
     * onViewCreated and again from a visibility hint.
     */
    public void onVisible(){
        //当fragment可见时  
    }

    /**
     * True once a subclass has set readyFlag, which the subclasses here do after initViews.
     */
    public boolean isReady() {
        return readyFlag;
    }

    /**
     * 设置回调
     *
     * @param callback
     */
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Empty here, so the listener is dropped unless a subclass overrides this method.
     */
    public void setDataListener(TicketListListener listener) {
    }

    /**
     * Single-method callback stored by setCallback.
     */
    public interface TaskCallback {
        void onDone();
    }

    /**
     * 显示loading
     * @param context
     */
    public void showLoading(Context context){
        // The dialog is created once with the fragment's activity and then reused. Repeated calls
        // show at most one dialog, and none once the activity is finishing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (!activity.isFinishing()&&!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    /**调用珊瑚下载*/
    private void startCoralDownload(TaskEntity mTaskEntity){
        // A new CoralDownload is built and started on every call, for the task that is passed in.
        new CoralDownload(activity, 103, mTaskEntity).start();

    }
}
