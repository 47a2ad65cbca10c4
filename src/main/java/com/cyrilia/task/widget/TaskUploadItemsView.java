/*
 * Shows a task step's upload items in a vertical list and submits them for review. setup or
 * setStep fetches the step's items, maps each to an adapter view type, and builds a review request
 * with one entry per item in the same order. When the user picks an image for an item,
 * onImageResult stores its path in both the adapter item and the matching request entry. submit
 * checks text inputs and screenshots, uploads each screenshot, and posts the request once every
 * upload has succeeded. setListeners must be called before setup or setStep, because loading
 * reports through loadListener straight away.
 */
package com.cyrilia.task.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskUploadAdapter;
import com.cyrilia.task.entity.ReqShenheEntity;
import com.cyrilia.task.entity.ReqShenheItemEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskUploadItemRequest;
import com.cyrilia.task.http.request.RPostTaskShenheRequest;
import com.cyrilia.task.http.request.UploadPhotoRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.FileUploadResult;
import com.cyrilia.task.http.result.TaskUploadItemResult;
import com.cyrilia.task.listener.TaskStatusListener;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskUploadItemsView extends LinearLayout implements ActivityCallback {
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private TaskUploadAdapter adapter;
    private TaskUploadStepEntity stepEntity = new TaskUploadStepEntity();
    private ReqShenheEntity shenheRequest;
    /**
     * Stays -1 until an item's upload button is tapped; onImageResult ignores results while it is
     * -1.
     */
    private int selectedPosition = -1;
    /**
     * Number of screenshot uploads that have not yet succeeded; set to -1 once the review request
     * is posted.
     */
    private int uploadingCount;
    /**
     * In mode 1 the adapter is given the task entity, in both getData and setAdapterStatus.
     */
    private int mode;
    private int flag = 0;
    private TaskEntity taskEntity;

    private UploadItemsCallback itemsCallback;
    private TaskStatusListener loadListener;
    private TaskStatusListener submitListener;

    public interface UploadItemsCallback {
        void onItemsLoaded(List<TaskUploadItemEntity> items);
    }

    private TaskUploadAdapter.UploadClickListener itemClickListener = new TaskUploadAdapter.UploadClickListener() {
        @Override
        public void onUploadClick(TaskUploadItemEntity entity, int position) {
            // Remembered so onImageResult knows which item the picked image belongs to.
            selectedPosition = position;
            // The "account_resize" preference, defaulting to true, is passed as the selector's
            // last argument.
            boolean isBtn = PreferenceHelper.getInstance().getBoolean(activity, "account_resize", true);
            TaskNavigatorImpl.getInstance().openImageSelector(activity, 1, 2, false, true, false, false, isBtn);
        }
    };

    public TaskUploadItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The context must be an Activity; otherwise the cast throws.
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.widget_task_upload_items, this);
        adapter = new TaskUploadAdapter(activity, itemClickListener);
        recyclerView = (RecyclerView) findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public void setup(TaskEntity taskEntity, UploadItemsCallback callback, int mode) {
        this.mode = mode;
        this.taskEntity = taskEntity;
        // Only the task's first step is loaded, so adSteps must hold at least one step.
        this.stepEntity = taskEntity.adSteps.get(0);
        this.itemsCallback = callback;
        getData();
    }

    public void setAdapterStatus(TaskEntity taskEntity) {
        // Only mode 1 keeps the new entity for later loads; the adapter is updated in every mode.
        if (mode == 1) {
            this.taskEntity = taskEntity;
        }
        if (adapter != null) {
            adapter.setTaskEntity(taskEntity);
            adapter.notifyDataSetChanged();
        }
    }

    public void setListeners(TaskStatusListener submitListener, TaskStatusListener loadListener) {
        this.submitListener = submitListener;
        this.loadListener = loadListener;
    }

    public void setStep(TaskUploadStepEntity step, UploadItemsCallback callback) {
        stepEntity = step;
        itemsCallback = callback;
        getData();
    }

    private void getData() {
        loadListener.onStart();
        RGetTaskUploadItemRequest request = new RGetTaskUploadItemRequest(stepEntity.stepId, -1);
        JsonResponseHandler handler = new JsonResponseHandler(context, TaskUploadItemResult.class) {
            @Override
            public void onRequestError() {
                loadListener.onError(getResources().getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                loadListener.onEnd();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskUploadItemResult res = (TaskUploadItemResult) result;
                // A missing, failed or empty result leaves shenheRequest as it was and reports
                // err0. submit refuses to run while shenheRequest is still null.
                if (res != null && res.isSuccess() && res.data != null && res.data.size() > 0) {
                    shenheRequest = new ReqShenheEntity();
                    shenheRequest.userId = PreferenceHelper.getInstance().getUser(activity).userId;
                    shenheRequest.adExDetails = new ArrayList<>();

                    boolean hasCode = false;
                    // Types 1, 3, 4, 8, 9 and 10 map to view types 101 to 106 in that order; any
                    // other type keeps the view type the entity already has. Only the first
                    // type-10 item is flagged as the QR code.
                    for (TaskUploadItemEntity e : res.data) {
                        if (e.requrieType == 1) {// 输入框
                            e.setViewType(101);
                        } else if (e.requrieType == 3) {
                            e.setViewType(102);
                        } else if (e.requrieType == 4) {
                            e.setViewType(103);
                        } else if (e.requrieType == 8) {
                            e.setViewType(104);
                        } else if (e.requrieType == 9) {
                            e.setViewType(105);
                        } else if (e.requrieType == 10) {// 二维码，只标记第一个
                            if (!hasCode) {
                                e.isQRCode = true;
                                hasCode = true;
                            }
                            e.setViewType(106);
                        }
                        // adId and stepId are overwritten on each pass, so the request carries the
                        // last item's values.
                        shenheRequest.adId = e.adId;
                        shenheRequest.stepId = e.stepId;
                        // Entries are added in the order of res.data, the same list passed to
                        // refreshItems. onImageResult and submit index the entries by adapter
                        // position on that basis.
                        ReqShenheItemEntity item = new ReqShenheItemEntity();
                        item.demo = e.demo;
                        item.requrieType = e.requrieType;
                        item.stepDetailId = e.stepDetailId;
                        shenheRequest.adExDetails.add(item);
                    }

                    LogUtils.e("打印状态1111", stepEntity.showStatus + "");
                    // Mode 1 also gives the adapter the task entity; the step's showStatus is
                    // applied in every mode.
                    if (mode == 1) {
                        adapter.setTaskEntity(taskEntity);
                    } else {
                        adapter.setActionStatus(stepEntity.showStatus);
                    }
                    adapter.setActionStatus(stepEntity.showStatus);
                    adapter.refreshItems(res.data);
                    // loadListener learns of the success before the callback receives the items.
                    loadListener.onSuccess(res.msg, "");
                    itemsCallback.onItemsLoaded(res.data);
                } else {
                    loadListener.onError(getResources().getString(R.string.err0));
                }
            }
        };
        AsyncHttpHelper.executeRequest(request, handler);
    }

    public String getImgStr() {
        return adapter == null ? "" : adapter.getProgressText();
    }

    public void onImageResult(Intent data) {
        // Only the first picture in "outputList" is used.
        List<String> pictures = (ArrayList<String>) data.getSerializableExtra("outputList");
        if (selectedPosition > -1 && pictures != null && pictures.size() > 0) {
            // The path goes into the adapter item for display and into the request entry for
            // upload. The entry is written only when the request exists and has that index.
            adapter.getItems().get(selectedPosition).local_img_path = pictures.get(0);
            adapter.notifyItemChanged(selectedPosition);
            if (shenheRequest != null && shenheRequest.adExDetails.size() > selectedPosition) {
                shenheRequest.adExDetails.get(selectedPosition).local_img_path = pictures.get(0);
            }
        }
    }

    private void uploadPhoto(final ReqShenheItemEntity item) {
        LogUtils.e("resize", PreferenceHelper.getInstance().getBoolean(activity, "account_resize", false) + "");
        UploadPhotoRequest request = new UploadPhotoRequest(item.local_img_path, 1);
        JsonResponseHandler handler = new JsonResponseHandler(context, FileUploadResult.class) {
            @Override
            public void onRequestError() {
                // A failed upload also sets the "account_resize_btn" preference to true.
                submitListener.onError("上传失败.");
                PreferenceHelper.getInstance().putBoolean(activity, "account_resize_btn", true);
            }

            @Override
            public void onRequestFinish() {
                // 所有图片上传完成后再提交审核
                if (uploadingCount != 0) {
                    return;
                }
                // Marks the submission as posted, so a later finish callback does not post again.
                uploadingCount = -1;
                submitShenhe();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                FileUploadResult res = (FileUploadResult) result;
                if (res != null && res.isSuccess() && res.data != null) {
                    item.local_img_url = res.data.fileUrl;
                    item.fileId = res.data.fileId;
                    // Decrementing only on success is what lets onRequestFinish hold back the
                    // review after a failure.
                    uploadingCount--;
                } else {
                    submitListener.onError("上传失败");
                    PreferenceHelper.getInstance().putBoolean(activity, "account_resize_btn", true);
                }
            }
        };
        handler.setProgressListener(new JsonResponseHandler.ProgressListener() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Computes a whole percentage, e.g. 512 of 2048 bytes gives 25; it is only logged.
                int progress = (int) (bytesWritten * 100 / totalSize);
                LogUtils.e("progress" + item.stepDetailId, progress + "");
            }
        });
        AsyncHttpHelper.executeRequest(request, handler);
    }

    public void submit() {
        // No items have loaded yet, so there is nothing to fill in.
        if (shenheRequest == null) {
            ToastUtil.shortShow(context, getResources().getString(R.string.wait));
            return;
        }
        List<ReqShenheItemEntity> reqImgs = new ArrayList<>();
        // Items are checked in order, and the first problem is reported through submitListener
        // without calling onStart. Text already copied into earlier entries stays in the request.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).requrieType == 1) {
                // Text inputs (type 1) must be non-empty; the error names the item by its
                // URL-decoded tips.
                String content = adapter.getInputText(i);
                if (TextUtils.isEmpty(content)) {
                    submitListener.onError("请填写" + TextHelper.urlDecodeToText(adapter.getItem(i).tips));
                    return;
                } else {
                    shenheRequest.adExDetails.get(i).content = content;
                }
            } else if (adapter.getItem(i).requrieType == 2) {// 截图
                // Screenshot items (type 2) need a picked local image, and each one is queued for
                // upload.
                ReqShenheItemEntity imgEntity = shenheRequest.adExDetails.get(i);
                if (TextUtils.isEmpty(imgEntity.local_img_path)) {
                    submitListener.onError("请上传截图");
                    return;
                } else {
                    reqImgs.add(imgEntity);
                }
            }
        }

        submitListener.onStart();
        // The count is set before any upload starts, so onRequestFinish compares against the full
        // number.
        uploadingCount = reqImgs.size();
        // With no screenshots the request is posted at once, and the loop below does nothing.
        if (uploadingCount == 0) {
            submitShenhe();
        }
        for (ReqShenheItemEntity e : reqImgs) {
            uploadPhoto(e);
        }
    }

    private void submitShenhe() {
        // The whole request, including each entry's typed content and uploaded file URL and id, is
        // serialized to JSON with fastjson.
        RPostTaskShenheRequest request = new RPostTaskShenheRequest(com.alibaba.fastjson.JSON.toJSONString(shenheRequest));
        JsonResponseHandler handler = new JsonResponseHandler(context, BaseResult.class) {
            @Override
            public void onRequestError() {
                // A network error is shown as a toast rather than through submitListener.
                ToastUtil.shortShow(context, getResources().getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                submitListener.onEnd();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                if (result != null && result.isSuccess()) {
                    // After a successful review, "account_resize" is set to true and
                    // "account_resize_btn" to false.
                    submitListener.onSuccess(result.msg, "succ");
                    PreferenceHelper.getInstance().putBoolean(activity, "account_resize", true);
                    PreferenceHelper.getInstance().putBoolean(activity, "account_resize_btn", false);
                } else {
                    // Uses the server's message when a result exists, and err0 otherwise.
                    submitListener.onError(result != null ? result.msg : getResources().getString(R.string.err0));
                }
            }
        };
        AsyncHttpHelper.executeRequest(request, handler);
    }
}
