/*
 * Static entry points that each send one server call through AsyncHttpHelper.executeRequest and
 * turn the parsed reply into a single listener call. Each method pairs a request object with a
 * JsonResponseHandler that is given the result class to parse into; onRequestSuccess receives that
 * object typed as BaseResult, and the method casts it back. Most methods fold a network error, a
 * false success flag and missing or empty data into the same null callback, so callers cannot tell
 * these apart. fetchConfig writes the received config to preferences, and checkHongbao reads a
 * stored check time to limit how often it asks.
 */
package com.cyrilia.task.http;

import android.app.Activity;
import android.content.Context;

import com.cyrilia.task.callback.HongbaoListListener;
import com.cyrilia.task.callback.InviteListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.callback.TuiListListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.request.RCheckHongbaoRequest;
import com.cyrilia.task.http.request.RGetConfigRequest;
import com.cyrilia.task.http.request.RGetMyAccountRequest;
import com.cyrilia.task.http.request.RGetTaskAnswerForgetTaskRequset;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.request.RSetStatisRequest;
import com.cyrilia.task.http.request.RSetStatisTaskDownRequest;
import com.cyrilia.task.http.request.TaskChannelRequest;
import com.cyrilia.task.http.request.TaskTuiListRequest;
import com.cyrilia.task.http.result.AccountResult;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ConfigResult;
import com.cyrilia.task.http.result.HongbaoListResult;
import com.cyrilia.task.http.result.TaskAnswerStepRsesult;
import com.cyrilia.task.http.result.TaskChannelResult;
import com.cyrilia.task.http.result.TaskTuiListResult;
import com.cyrilia.task.invite.request.RGetInviteRequest;
import com.cyrilia.task.invite.result.InviteResult;
import com.cyrilia.task.treasurebox.callback.TreasureBoxAutoCallback;
import com.cyrilia.task.treasurebox.callback.TreasureBoxListCallback;
import com.cyrilia.task.treasurebox.callback.TreasureBoxReceiveCallback;
import com.cyrilia.task.treasurebox.callback.TreasureBoxShownCallback;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.newtreasurebox.request.NewTreasureBoxAutoRequest;
import com.cyrilia.task.newtreasurebox.request.NewTreasureBoxIsShowRequest;
import com.cyrilia.task.newtreasurebox.request.NewTreasureBoxListRequest;
import com.cyrilia.task.newtreasurebox.request.NewTreasureBoxReceiveRequest;
import com.cyrilia.task.newtreasurebox.result.NewTreasureBoxAutoResult;
import com.cyrilia.task.newtreasurebox.result.NewTreasureBoxIsShowResult;
import com.cyrilia.task.newtreasurebox.result.NewTreasureBoxListResult;
import com.cyrilia.task.newtreasurebox.result.NewTreasureBoxReceiveResult;
import com.cyrilia.task.sdkactivity.MyTaskHistoryResult;
import com.cyrilia.task.sdkactivity.RGetTaskHistoryRequest;
import com.cyrilia.task.sdkactivity.TaskListCallback;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.manager.GotoManager;
import com.landario.common_dealer.utils.ToastUtil;

public class TaskRequests {

    /**
     * Called only by requireLogin, and only when the user is already logged in.
     */
    public interface LoginCallback {
        void onLoggedIn();
    }

    /**
     * Runs the callback at once, on the calling thread, when a user is logged in. Otherwise it
     * only opens the login screen and never calls the callback, so the caller has to start the
     * action again after login.
     */
    public static void requireLogin(Activity activity, LoginCallback callback, String source) {
        if (isLoggedIn()) {
            if (callback != null) {
                callback.onLoggedIn();
            }
        } else {
            GotoManager.toLogin(activity);
        }
    }

    /**
     * For one fetchAccount call, onAccount and onEmpty each answer a reply, and onFinish is
     * forwarded from the handler's finish event.
     */
    public interface AccountCallback {
        void onFinish();

        void onAccount(AccountBean a);

        void onEmpty();
    }

    /**
     * 获取账号信息
     * 
     * @param context
     * @param callback
     */
    public static void fetchAccount(Context context, final AccountCallback callback) {
        // The callback must be non-null because every branch calls it without a check. onAccount
        // fires only when the reply is successful and carries data. A failed reply, missing data
        // or a request error all become onEmpty.
        AsyncHttpHelper.executeRequest(new RGetMyAccountRequest(), new JsonResponseHandler(context,
                AccountResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                AccountResult myAccountResult = (AccountResult) result;
                if (myAccountResult != null && myAccountResult.isSuccess()) {
                    if (myAccountResult.data != null) {
                        AccountBean bean = myAccountResult.data;
                        if (bean != null) {
                            callback.onAccount(bean);
                        }
                    } else {
                        callback.onEmpty();
                    }
                } else {
                    callback.onEmpty();
                }
            }

            @Override
            public void onRequestFinish() {
                callback.onFinish();
            }

            @Override
            public void onRequestError() {
                callback.onEmpty();
            }
        });
    }

    /**
     * task must be non-null because its adId is read at once. The listener sees onShow at start,
     * then onStateChanged(true) when the server reports the channel as enabled. If the request
     * fails, the reply is unsuccessful or the server reports false, the fallback depends on
     * whether the task's package is installed on the device: if it is, checkTaskChannelStall runs
     * with the same listener, otherwise onDismiss is called.
     */
    public static void checkTaskChannel(final Activity activity, final TaskEntity task,
            final LoadingStateListener listener) {
        AsyncHttpHelper.executeRequest(new TaskChannelRequest(task.adId), new JsonResponseHandler(
                activity, TaskChannelResult.class) {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onRequestError() {
                super.onRequestError();
                if (TaskHelper.getInstance().isPackageInstalled(activity, task.packageId)) {
                    // On the fallback path the stall check calls onShow again at its own start, so
                    // a listener can receive onShow twice before the final outcome.
                    checkTaskChannelStall(activity, task, listener);
                } else if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                TaskChannelResult taskChannelResult = (TaskChannelResult) result;
                if (taskChannelResult != null && taskChannelResult.success) {
                    // Only a true value is reported from this first check; false never reaches
                    // onStateChanged here and takes the installed-package fallback instead.
                    boolean extra = taskChannelResult.data;
                    if (extra) {
                        if (listener != null) {
                            listener.onStateChanged(extra);
                        }
                    } else {
                        if (TaskHelper.getInstance().isPackageInstalled(activity, task.packageId)) {
                            checkTaskChannelStall(activity, task, listener);
                        } else {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    }
                } else {
                    if (TaskHelper.getInstance().isPackageInstalled(activity, task.packageId)) {
                        checkTaskChannelStall(activity, task, listener);
                    } else {
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }
                }

            }
        });
    }

    /**
     * Second and final stage of the channel check, with no further fallback. A successful reply
     * passes its flag, true or false, to onStateChanged; any other outcome ends in onDismiss.
     */
    public static void checkTaskChannelStall(final Activity activity, TaskEntity task,
            final LoadingStateListener listener) {
        AsyncHttpHelper.executeRequest(
                new RReceiveUploadTaskRequest.TaskChannelStallRequest(task.adId),
                new JsonResponseHandler(activity, TaskChannelResult.class) {
                    @Override
                    public void onRequestStart() {
                        super.onRequestStart();
                        if (listener != null) {
                            listener.onShow();
                        }
                    }

                    @Override
                    public void onRequestError() {
                        super.onRequestError();
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        super.onRequestSuccess(result);
                        TaskChannelResult taskChannelResult = (TaskChannelResult) result;
                        if (taskChannelResult != null && taskChannelResult.success) {
                            boolean enabled = taskChannelResult.data;
                            if (listener != null) {
                                listener.onStateChanged(enabled);
                            }
                        } else {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Reports only whether the requested field is present after a refresh. The value itself is
     * never handed back, and callers read it later through TaskHelper. Success, as judged by
     * TextHelper.isNotNullOrZero, is signalled through onCancel, while every failure is onError
     * with an empty message.
     */
    public static void fetchConfig(final Context context, final String field, final StringResultListener stringResult) {
        AsyncHttpHelper.executeRequest(new RGetConfigRequest(), new JsonResponseHandler(context,
                ConfigResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                ConfigResult myConfigResult = (ConfigResult) result;
                if (myConfigResult != null && myConfigResult.isSuccess()) {
                    if (myConfigResult.data != null) {
                        // The whole result is saved first, and the field is looked up through
                        // TaskHelper afterwards.
                        PreferenceHelper.getInstance().putAccountConfig(context, myConfigResult);
                        String value = TaskHelper.getInstance().getConfigValue(field);
                        // The value test is made before the null check on stringResult, but a null
                        // stringResult falls into the else branch, which checks again, so passing
                        // null is allowed.
                        if (stringResult != null && TextHelper.isNotNullOrZero(value)) {
                            stringResult.onCancel();
                        } else {
                            if (stringResult != null) {
                                stringResult.onError("");
                            }
                        }
                    } else {
                        if (stringResult != null) {
                            stringResult.onError("");
                        }
                    }
                } else {
                    if (stringResult != null) {
                        stringResult.onError("");
                    }
                }
            }

            @Override
            public void onRequestError() {
                super.onRequestError();
                if (stringResult != null) {
                    stringResult.onError("");
                }
            }
        });
    }

    /**
     * The callback receives the list only when the reply is successful and the list has at least
     * one entry. A request error, a false flag, a null list and an empty list all arrive as null,
     * so an empty history looks like a failure.
     */
    public static void fetchTaskHistory(final Activity activity, final TaskListCallback callback) {
        AsyncHttpHelper.executeRequest(new RGetTaskHistoryRequest(), new JsonResponseHandler(
                activity, MyTaskHistoryResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();
                if (callback != null) {
                    callback.onTasksLoaded(null);
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                MyTaskHistoryResult taskListResult = (MyTaskHistoryResult) result;
                if (taskListResult != null && taskListResult.success && taskListResult.data != null
                        && taskListResult.data.size() > 0) {

                    if (callback != null) {
                        callback.onTasksLoaded(taskListResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onTasksLoaded(null);
                    }
                }
            }
        });
    }

    /**
     * Same rule as fetchTaskHistory: only a successful, non-empty data list reaches onLoaded, and
     * everything else is passed as null.
     */
    public static void fetchTreasureBoxAuto(final Activity activity, final TreasureBoxAutoCallback callback) {
        AsyncHttpHelper.executeRequest(new NewTreasureBoxAutoRequest(), new JsonResponseHandler(
                activity, NewTreasureBoxAutoResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                NewTreasureBoxAutoResult treasureBoxResult = (NewTreasureBoxAutoResult) result;
                if (treasureBoxResult != null && treasureBoxResult.success && treasureBoxResult.data != null
                        && treasureBoxResult.data.size() > 0) {

                    if (callback != null) {
                        callback.onLoaded(treasureBoxResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onLoaded(null);
                    }
                }
            }
        });
    }

    /**
     * Passes the box list on the same terms: non-empty and successful, or null.
     */
    public static void fetchTreasureBoxList(final Activity activity, final TreasureBoxListCallback callback) {
        AsyncHttpHelper.executeRequest(new NewTreasureBoxListRequest(), new JsonResponseHandler(
                activity, NewTreasureBoxListResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                NewTreasureBoxListResult boxListResult = (NewTreasureBoxListResult) result;
                if (boxListResult != null && boxListResult.success && boxListResult.data != null
                        && boxListResult.data.size() > 0) {

                    if (callback != null) {
                        callback.onLoaded(boxListResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onLoaded(null);
                    }
                }
            }
        });
    }

    /**
     * The listener gets the list only when it is successful and non-empty, otherwise null. The
     * onRequestStart override adds nothing to the default.
     */
    public static void fetchTaskTuiList(final Activity activity,
            final TuiListListener listener) {
        AsyncHttpHelper.executeRequest(new TaskTuiListRequest(), new JsonResponseHandler(activity,
                TaskTuiListResult.class) {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
            }

            @Override
            public void onRequestError() {
                super.onRequestError();
                if (listener != null) {
                    listener.onTuiListResult(null);
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                TaskTuiListResult tuiListResult = (TaskTuiListResult) result;
                if (tuiListResult != null && tuiListResult.success && tuiListResult.data != null
                        && tuiListResult.data.size() > 0) {

                    if (listener != null) {
                        listener.onTuiListResult(tuiListResult.data);
                    }
                } else {
                    if (listener != null) {
                        listener.onTuiListResult(null);
                    }
                }
            }
        });
    }

    /**
     * Login state comes entirely from BaseApplication, and requireLogin relies on it.
     */
    public static boolean isLoggedIn() {
        return BaseApplication.isLoginUser();
    }

    /**
     * 检查未领取红包状态
     * 
     * @param activity
     * @param listener
     */
    public static void checkHongbao(final Activity activity, final HongbaoListListener listener) {
        // listener must be non-null because every branch calls it unguarded. The last check time
        // is read under account_hongbao_check, and a missing value reads as 0, so the first call
        // always sends the request.
        final long lastCheckTime = PreferenceHelper.getInstance().getLong(activity,
                "account_hongbao_check", 0);
        // The elapsed time is truncated to whole minutes, so a request needs at least 2 full
        // minutes since the stored time. For example, 90 000 ms gives 1 and is skipped with a null
        // result, while 150 000 ms gives 2 and is sent.
        long delta = (System.currentTimeMillis() - lastCheckTime) / 1000 / 60;
        if (delta > 1) {
            AsyncHttpHelper.executeRequest(new RCheckHongbaoRequest(), new JsonResponseHandler(
                    activity, HongbaoListResult.class) {
                @Override
                public void onRequestError() {
                    super.onRequestError();
                    listener.onHongbaoListResult(null);

                }

                @Override
                public void onRequestSuccess(BaseResult result) {
                    // Unlike most handlers here, this one does not call super before inspecting
                    // the result. The whole result object is passed on, not just its data.
                    HongbaoListResult serverResult = (HongbaoListResult) result;
                    if (serverResult != null && serverResult.isSuccess()) {
                        listener.onHongbaoListResult(serverResult);
                    } else {
                        listener.onHongbaoListResult(null);
                    }
                }
            });
        } else {
            listener.onHongbaoListResult(null);
        }
    }

    /**
     * 获取邀请码信息
     * 
     * @param activity
     * @param listener
     */
    public static void fetchInvite(final Activity activity, final InviteListener listener) {
        // Only the first element of the data list is passed on and any further entries are
        // ignored. An empty or missing list, a false flag or a request error all give null.
        AsyncHttpHelper.executeRequest(new RGetInviteRequest(), new JsonResponseHandler(activity,
                InviteResult.class) {

            @Override
            public void onRequestError() {
                super.onRequestError();
                if (listener != null) {
                    listener.onInviteResult(null);
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                InviteResult inviteResult = (InviteResult) result;
                if (inviteResult != null && inviteResult.success && inviteResult.data != null
                        && inviteResult.data.size() > 0) {
                    if (listener != null) {
                        listener.onInviteResult(inviteResult.data.get(0));
                    }
                } else {
                    if (listener != null) {
                        listener.onInviteResult(null);
                    }
                }
            }
        });
    }

    /**
     * 查询惊喜大礼包是、否显示
     * 
     * @param activity
     * @param activityId
     * @param callback
     */
    public static void fetchTreasureBoxShown(final Activity activity, final int activityId,
            final TreasureBoxShownCallback callback) {
        // The data of a successful reply is passed through as is, even if it is null, because
        // there is no emptiness check here. A false flag and a request error both give null.
        AsyncHttpHelper.executeRequest(new NewTreasureBoxIsShowRequest(activityId),
                new JsonResponseHandler(activity, NewTreasureBoxIsShowResult.class) {

                    @Override
                    public void onRequestError() {
                        super.onRequestError();
                        if (callback != null) {
                            callback.onTreasureBoxShown(null);
                        }
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        super.onRequestSuccess(result);
                        NewTreasureBoxIsShowResult brInviteResult = (NewTreasureBoxIsShowResult) result;
                        if (brInviteResult != null && brInviteResult.success) {
                            if (callback != null) {
                                callback.onTreasureBoxShown(brInviteResult.data);
                            }
                        } else {
                            if (callback != null) {
                                callback.onTreasureBoxShown(null);
                            }
                        }
                    }
                });
    }

    /**
     * 领取惊喜大礼包
     * 
     * @param activity
     * @param activityId
     * @param listener
     */
    public static void receiveTreasureBox(final Activity activity, final int activityId,
            final TreasureBoxReceiveCallback listener) {
        // The listener must be non-null on success, because onReceived(true) is called there
        // without a check; on error it is checked first.
        AsyncHttpHelper.executeRequest(new NewTreasureBoxReceiveRequest(activityId),
                new JsonResponseHandler(activity, NewTreasureBoxReceiveResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        super.onRequestSuccess(result);
                        NewTreasureBoxReceiveResult treasureBoxResult = (NewTreasureBoxReceiveResult) result;
                        if (treasureBoxResult != null) {
                            // The server message is shown whenever a result was parsed, whatever
                            // its success flag.
                            ToastUtil.shortShow(activity, treasureBoxResult.msg);
                        }
                        // true is passed on every successful transport, including a null result or
                        // a false success flag. The outcome the server reports reaches the user
                        // only through the toast.
                        listener.onReceived(true);
                    }

                    @Override
                    public void onRequestError() {
                        super.onRequestError();
                        if (listener != null) {
                            listener.onReceived(null);
                        }
                    }
                });
    }

    /**
     * 忘记任务
     * 
     * @param activity
     * @param taskid
     */
    public static void forgetTask(final Activity activity, int taskid) {
        // A successful reply finishes the given activity and then shows the server message. An
        // unsuccessful reply shows the message and leaves the activity open. A request error or a
        // null result is left to the default handler, and the onRequestFinish override only
        // repeats it.
        AsyncHttpHelper.executeRequest(new RGetTaskAnswerForgetTaskRequset(taskid),
                new JsonResponseHandler(activity, TaskAnswerStepRsesult.class) {
                    @Override
                    public void onRequestFinish() {
                        super.onRequestFinish();
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        super.onRequestSuccess(result);
                        TaskAnswerStepRsesult receiveResult = (TaskAnswerStepRsesult) result;
                        if (receiveResult != null) {
                            if (receiveResult.success) {
                                activity.finish();
                            }
                            ToastUtil.shortShow(activity, receiveResult.msg);
                        }
                    }
                });
    }

    /**
     * The null handler makes AsyncHttpHelper substitute one that ignores the reply, so nothing
     * reaches the caller either way.
     */
    public static void setStatis(Activity activity, String msg, int type, String version) {
        AsyncHttpHelper.executeRequest(
                new RSetStatisRequest(msg, type, version), null);
    }

    public static void setStatisTaskDown(int taskId) {
        // 这里只是统计下下载量，请求服务器后无需进行进一步操作，因此无需传activity、回调等。
        AsyncHttpHelper.executeRequest(
                new RSetStatisTaskDownRequest(taskId), null);
    }

    public interface ResultCallback {
        void onSuccess();

        void onFail();
    }
}
