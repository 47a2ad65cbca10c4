/*
 * Rotates recommended push tasks through fixed-size rounds, caps how often each one is shown, and
 * temporarily hides those that reach their cap. loadPushTasks resets every cursor, fetches the
 * list and restores hide records kept in preferences. nextPushTask then draws candidates from that
 * list, returns one per call and writes the updated counts and the last shown id back to
 * preferences. The hide records are shared state: findHideEntity, isHidden, saveHideRecord and
 * suspendAd all read or rewrite the same list and store it under one key. nextPushTask and
 * suspendAd expect a successful load first, because they rely on the list and the records that
 * load sets up.
 */
package com.cyrilia.task.http;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.entity.TaskPushEntity;
import com.cyrilia.task.entity.TaskPushHideEntity;
import com.cyrilia.task.http.request.RGetPushTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskPushHideResult;
import com.cyrilia.task.http.result.TaskPushListResult;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.PreferenceHelper;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushTaskManager {

    private Activity activity;
    private PushTaskCallback callback;
    /**
     * Sets how many candidates a round can hold; config key pushTaskCircleCount can override it.
     */
    private int circleCount = 7; //一轮出现次数
    private int circleIndex;  //当前一轮位置
    private List<TaskPushEntity> pushList;//全部推荐任务
    private List<TaskPushEntity> candidates;  //当前一轮候选推任务列表
    private int pushIndex;  //任务列表遍历位置
    /**
     * Defaults to 5 minutes, i.e. 300000 ms; a pushTaskHideMinute config value of 10 gives 600000.
     */
    private int hideDurationMs = 5 * 60 * 1000;  //记录失效时长
    private TaskPushHideResult hideRecords;  //失效记录
    /**
     * Each load sets this, so that the first nextPushTask call resumes after the last ad that was
     * stored.
     */
    private boolean firstRound = true; //首轮特殊处理

    public PushTaskManager(Activity activity, PushTaskCallback callback) {
        this.activity = activity;
        this.callback = callback;
        String circleCountValue = TaskHelper.getInstance().getConfigValue("pushTaskCircleCount");
        if (!TextUtils.isEmpty(circleCountValue)) {
            // A value that is not numeric leaves the default in place.
            try {
                circleCount = Integer.valueOf(circleCountValue);
            } catch (Exception ignored) {
            }
        }
        String hideMinute = TaskHelper.getInstance().getConfigValue("pushTaskHideMinute");
        if (!TextUtils.isEmpty(hideMinute)) {
            try {
                hideDurationMs = Integer.valueOf(hideMinute) * 60 * 1000;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clears the cursors and lists right away, before the response arrives, so a nextPushTask call
     * during the request finds no candidates and returns null.
     */
    public void loadPushTasks(int count) {
        pushIndex = 0;
        circleIndex = 0;
        pushList = new ArrayList<>();
        candidates = new ArrayList<>();
        firstRound = true;
        LogUtils.e("打印当前时间请求推荐数据开始",System.currentTimeMillis()+"");
        AsyncHttpHelper.executeRequest(new RGetPushTaskRequest(count), new JsonResponseHandler(activity, TaskPushListResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskPushListResult res = (TaskPushListResult) result;
                if (res != null && res.isSuccess()) {
                    if (res.data != null && res.data.size() > 0) {
                        // Replaces the list only when the response is non-empty; count is passed
                        // to the request and not checked here.
                        pushList = res.data;
                        String recordStr = PreferenceHelper.getInstance().getString(activity, "account_push_hides");
                        if (TextUtils.isEmpty(recordStr)) {
                            hideRecords = new TaskPushHideResult();
                            hideRecords.data = new ArrayList<>();
                        } else {
                            // The stored records keep each ad's exposure count and hide deadline
                            // across loads and app restarts.
                            hideRecords = JSON.parseObject(recordStr, TaskPushHideResult.class);
                        }
                        //移除失效的名单
                        Iterator<TaskPushHideEntity> it = hideRecords.data.iterator();
                        while (it.hasNext()) {
                            TaskPushHideEntity entity = it.next();
                            if (findPushEntity(entity.adId) == null) {
                                it.remove();
                            }
                        }
                        // onSuccess fires only once hideRecords is ready, so nextPushTask can be
                        // called from it.
                        callback.onSuccess();
                    } else {
                        ToastUtil.shortShow(activity, "操作失败..");
                        callback.onError();
                    }
                } else {
                    ToastUtil.shortShow(activity, "操作失败..");
                    callback.onError();
                }
            }

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(activity, "操作失败...");
                callback.onError();
            }

            @Override
            public void onRequestFinish() {
                LogUtils.e("打印当前时间请求推荐数据开始",System.currentTimeMillis()+"");
                callback.onFinish();
            }
        });
    }

    /**
     * Returns the ad at the current position of the round, or null when no candidate remains.
     * Candidates are only added from unread positions of pushList, and pushIndex never moves back,
     * so an ad removed from the round is not considered again until the next load.
     */
    public TaskPushEntity nextPushTask() {
        //先筛到合适的任务投放
        while (candidates.size() < circleCount && pushIndex < pushList.size()) {
            // Takes ads in list order, skipping hidden ones and ones whose count has already
            // reached their weight, until the round holds circleCount ads or the list runs out.
            TaskPushEntity entity = pushList.get(pushIndex);
            if (!isHidden(entity.adId) && entity.weightUsed < entity.weight) {
                candidates.add(entity);
            }
            pushIndex++;
        }

        //一轮开始时筛选掉使用次数超过上限的
        if (circleIndex == 0) {
            // Pruning happens only at the start of a round, so an ad that is used up mid-round
            // stays in candidates until the index wraps back to 0.
            Iterator<TaskPushEntity> it = candidates.iterator();
            while (it.hasNext()) {
                TaskPushEntity entity = it.next();
                LogUtils.e("jjj111",entity.adId + " "+entity.weightUsed + " " + entity.weight+" "+isHidden(entity.adId));
                if (isHidden(entity.adId)) {
                    LogUtils.e("jjj222",entity.adId + "");
                    it.remove();
                    continue;
                }
                // The stored count overrides the in-memory one, which after a reload comes from
                // the server response.
                TaskPushHideEntity he = findHideEntity(entity.adId);
                if (he != null) {  //已记录的曝光次数
                    entity.weightUsed = he.weightUsed;
                }
                LogUtils.e("jjjvvvv",entity.adId + " "+entity.weightUsed + " " + entity.weight);
                // A used-up ad is hidden for the configured duration, which also resets its stored
                // count to 0, and is then dropped from the round.
                if (entity.weightUsed >= entity.weight) {
                    //已经投放够了，移除
                    suspendAd(entity.adId, false);
                    it.remove();
                }
            }
        }


        //补足数量
        while (candidates.size() < circleCount && pushIndex < pushList.size()) {
            // Refills the slots that the pruning above freed, using the same filters.
            TaskPushEntity entity = pushList.get(pushIndex);
            if (!isHidden(entity.adId) && entity.weightUsed < entity.weight) {
                candidates.add(entity);
            }
            pushIndex++;
        }

        LogUtils.e("jjjwithLastAdId",""+firstRound);
        // Only on the first call after a load, and only if the last shown ad is in the round, this
        // starts just after it. With candidates 11, 12, 13, a lastAdId of 12 starts at index 2 (ad
        // 13), and a lastAdId of 13 wraps to index 0 (ad 11).
        if (firstRound && hideRecords != null && hideRecords.lastAdId > 0) {
            LogUtils.e("jjjcircleIndex_l",""+hideRecords.lastAdId);
            for (int i = 0; i < candidates.size(); i++) {
                if (candidates.get(i).adId == hideRecords.lastAdId) {//当前这条之后
                    circleIndex = i + 1;
                    if (circleIndex > candidates.size() - 1) {//最后一个try下一轮
                        circleIndex = 0;
                    }
                    break;
                }
            }
            firstRound = false;
        }
        LogUtils.e("jjjcircleIndex位置",""+circleIndex);
        TaskPushEntity entity = null;
        // With an empty round this check fails, and null is returned without touching the records.
        if (circleIndex < candidates.size()) {
            entity = candidates.get(circleIndex);
            TaskPushHideEntity he = findHideEntity(entity.adId);
            // Takes the count from the record when one exists, so it survives reloads; e.g. a
            // stored 2 becomes 3 whatever value the list holds.
            if (he == null) {
                entity.weightUsed++;
            } else {//以记录中的次数为准
                entity.weightUsed = he.weightUsed + 1;
            }
            // Saves the count at once. Reaching the weight suspends the ad immediately, but it
            // stays in candidates until the round restarts.
            saveHideRecord(entity.adId, entity.weightUsed);
            if (entity.weightUsed >= entity.weight) {
                suspendAd(entity.adId, false);
            }
            String candidateIds = "";
            for (TaskPushEntity t : candidates) {
                candidateIds = candidateIds + "," + t.adId;
            }
            // A debug summary stored on the entity and logged; it has no effect on selection.
            entity.aaa = candidates.size() + " adId" + entity.adId + " 已出现" + (entity.weightUsed) + " 可出现次数" + entity.weight + " pushIndex" + pushIndex + " circleIndex" + circleIndex + " aaaa" + candidateIds;
            LogUtils.e("jjjbbb",""+entity.aaa);
            // Advances the index and wraps it: with 3 candidates it runs 0, 1, 2, 0.
            circleIndex++;
            if (circleIndex > candidates.size() - 1) {//最后一个try下一轮
                circleIndex = 0;
            }
        }



        //记录当前任务
        if (entity != null && hideRecords != null) {
            // Saved so that the next load can resume the rotation after this ad.
            hideRecords.lastAdId = entity.adId;
            String recordStr = JSON.toJSONString(hideRecords);
            PreferenceHelper.getInstance().putString(activity, "account_push_hides", recordStr);
        }

        return entity;
    }

    /**
     * A linear scan, used only to drop records for ads that are no longer listed.
     */
    private TaskPushEntity findPushEntity(int adId) {
        for (int i = 0; i < pushList.size(); i++) {
            if (adId == pushList.get(i).adId) {
                return pushList.get(i);
            }
        }
        return null;
    }

    private TaskPushHideEntity findHideEntity(int adId) {
        if (hideRecords != null && hideRecords.data != null) {
            for (int i = 0; i < hideRecords.data.size(); i++) {
                if (adId == hideRecords.data.get(i).adId) {
                    return hideRecords.data.get(i);
                }
            }
        }
        return null;
    }

    /**
     * An ad counts as hidden only while its record's disposeAt lies in the future. Once that time
     * passes the record stays, but the ad can be picked again.
     */
    private boolean isHidden(int adId) {
        boolean hidden = false;
        if (hideRecords != null && hideRecords.data != null) {
            for (TaskPushHideEntity e : hideRecords.data) {
                if (adId == e.adId) {
                    if (e.disposeAt > System.currentTimeMillis()) {//未到恢复时间
                        hidden = true;
                        break;
                    }
                }
            }
        }
        return hidden;
    }

    /**
     * Updates or appends the ad's count without touching disposeAt, then writes the whole record
     * set back to preferences.
     */
    private void saveHideRecord(int adId, int weightUsed) {
        TaskPushHideEntity findEntity = null;
        for (TaskPushHideEntity e : hideRecords.data) {
            if (adId == e.adId) {
                e.weightUsed = weightUsed;
                findEntity = e;
                break;
            }
        }
        if (findEntity == null) {
            findEntity = new TaskPushHideEntity();
            findEntity.adId = adId;
            findEntity.weightUsed = weightUsed;
            hideRecords.data.add(findEntity);
        }

        String recordStr = JSON.toJSONString(hideRecords);
        PreferenceHelper.getInstance().putString(activity, "account_push_hides", recordStr);
    }

    /**
     * isKnow selects a 24-hour hide (86400000 ms) instead of the configured duration. Either way
     * the count is reset to 0, so the ad starts fresh when the hide ends.
     */
    public void suspendAd(int adId, boolean isKnow) { //失效
        long duration = 0;
        if (isKnow) {    //失效24小时
            duration = 24 * 60 * 60 * 1000;
        } else {//按配置时长失效
            duration = hideDurationMs;
        }

        TaskPushHideEntity findEntity = null;
        for (TaskPushHideEntity e : hideRecords.data) {
            if (adId == e.adId) {
                e.disposeAt = System.currentTimeMillis() + duration;
                e.weightUsed = 0;
                findEntity = e;
                break;
            }
        }
        if (findEntity == null) {
            findEntity = new TaskPushHideEntity();
            findEntity.adId = adId;
            findEntity.disposeAt = System.currentTimeMillis() + duration;
            findEntity.weightUsed = 0;
            hideRecords.data.add(findEntity);
        }

        String recordStr = JSON.toJSONString(hideRecords);
        PreferenceHelper.getInstance().putString(activity, "account_push_hides", recordStr);
    }


    public interface PushTaskCallback {

        void onSuccess();

        void onError();

        void onFinish();
    }
}
