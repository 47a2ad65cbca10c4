/*
 * Shows the upload items for one task step and submits the user's answers for review. Items come
 * either from a network fetch (getData, reached through init or setStep) or from setItems. Both
 * paths set a view type on each item and build shenheRequest with one detail entry per item, in
 * the same order, so one list index addresses both the adapter item and shenheRequest.adExDetails.
 * Tapping an item opens an image picker, and handleImageResult stores the picked path at the
 * remembered index. submit checks the inputs, uploads every picked image in parallel, and posts
 * the request once the uploads finish.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskUploadAdapter2;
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
import com.cyrilia.task.listener.UploadItemListener;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskMoreItemsView extends LinearLayout implements ActivityCallback {

    private Context context;
    private Activity activity;
    private TaskUploadAdapter2 adapter;
    /**
     * Replaced by init or setStep before any fetch; getData reads its stepId and showStatus.
     */
    private TaskUploadStepEntity uploadStep = new TaskUploadStepEntity();

    /**
     * Upload counters are set together in submit(). remainingUploads drops only on a successful
     * upload; unfinishedUploads drops in onRequestFinish for every upload.
     */
    private int unfinishedUploads;
    private int remainingUploads;

    /**
     * Null until items are loaded, and submit refuses to run while it is null. Its adExDetails
     * list is index-aligned with the adapter's items.
     */
    private ReqShenheEntity shenheRequest;

    /**
     * Chooses what getData hands the adapter: 1 passes the task, any other value passes the step's
     * showStatus. setAdapterStatus also keeps the task only in mode 1.
     */
    private int mode;
    private TaskEntity task;
    /**
     * Set by setItems. The item click listener blocks picking when this is true, or when
     * packageName is non-empty and that package is not installed.
     */
    public boolean installed;
    public String packageName;


    private TaskStatusListener uploadListener; //上传状态监听器
    private TaskStatusListener dataListener; //设置上传数据监听器
    private ItemsLoadedListener itemsListener; //初始时加载列表的监听器

    private RecyclerView recyclerView;
    /**
     * Index of the item whose image is being picked. It is -1 until the first permitted click and
     * is never reset, so a later picker result lands on the last clicked item.
     */
    private int selectedIndex = -1;

    public TaskMoreItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.widget_task_upload_items, this);

        // itemClickListener is a field initializer, and field initializers run before the
        // constructor body, so it is already set here.
        adapter = new TaskUploadAdapter2(activity, itemClickListener);


        recyclerView = (RecyclerView) this.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // 修复item自动闪动问题
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }


    private void getData() {
        // dataListener must already be set through setListeners, or this throws
        // NullPointerException.
        dataListener.onStart();
        AsyncHttpHelper.executeRequest(new RGetTaskUploadItemRequest(this.uploadStep.stepId,-1), new JsonResponseHandler(context, TaskUploadItemResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskUploadItemResult res = (TaskUploadItemResult) result;
                // An empty list counts as an error. shenheRequest then keeps its earlier value,
                // and neither onSuccess nor onItemsLoaded is called.
                if (res == null || !res.isSuccess() || res.data == null || res.data.size() <= 0) {
                    dataListener.onError(getResources().getString(R.string.err0));
                    return;
                }

                // Rebuilt on every successful fetch, so any content or image paths on the previous
                // request are dropped.
                shenheRequest = new ReqShenheEntity();
                shenheRequest.userId = PreferenceHelper.getInstance().getUser(activity).userId;
                shenheRequest.adExDetails = new ArrayList<>();
                boolean isqrcode = false;
                for (TaskUploadItemEntity item : res.data) {

                    if (item.requrieType == 1) {
                        item.setViewType(101);
                    } else if (item.requrieType == 3) {
                        item.setViewType(102);
                    } else if (item.requrieType == 4) {
                        item.setViewType(103);
                    } else if (item.requrieType == 8) {
                        item.setViewType(104);
                    } else if (item.requrieType == 9) {
                        item.setViewType(105);
                    } else if (item.requrieType == 10) {
                        // Only the first item of type 10 gets isQRCode set to true. Later ones
                        // still get view type 106 but keep their own flag value.
                        if (!isqrcode)
                            item.isQRCode = true;
                        isqrcode = true;
                        item.setViewType(106);
                    }

                    // Overwritten on each pass, so the request carries the adId and stepId of the
                    // last item.
                    shenheRequest.adId = item.adId;
                    shenheRequest.stepId = item.stepId;
                    ReqShenheItemEntity entity = new ReqShenheItemEntity();
                    entity.demo = item.demo;
                    entity.requrieType = item.requrieType;
                    entity.stepDetailId = item.stepDetailId;
                    shenheRequest.adExDetails.add(entity);
                }
                LogUtils.e("打印状态1111",""+uploadStep.showStatus);

                if (mode==1) {
                    adapter.setTaskEntity(task);
                } else {
                    // Outside mode 1 the adapter gets the step's status instead of the task.
                    adapter.setStatus(uploadStep.showStatus);
                }

                adapter.refreshItems(res.data);

                dataListener.onSuccess(res.msg, "");

                // Called after the adapter is refreshed, so the listener sees an adapter that
                // already holds these items.
                itemsListener.onItemsLoaded(res.data);

            }

            @Override
            public void onRequestError() {
                dataListener.onError(getResources().getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                dataListener.onEnd();
            }
        });
    }

    /**
     * Uploads one picked image. On success it stores the returned url and file id on the same
     * entry that submitShenhe serializes.
     */
    private void uploadPhoto(final ReqShenheItemEntity reqShenheItemEntity) {
        UploadPhotoRequest uploadInfoRequest = new UploadPhotoRequest(reqShenheItemEntity.local_img_path, 1);
        LogUtils.e("resize", "" + PreferenceHelper.getInstance().getBoolean(activity, "account_resize", false));
        JsonResponseHandler uploadHandler = new JsonResponseHandler(context, FileUploadResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                FileUploadResult res = (FileUploadResult) result;
                if (res == null || !res.isSuccess() || res.data == null) {
                    if (res != null)
                        uploadListener.onError(res.msg);
                    else {
                        uploadListener.onError("上传失败");
                    }
                    // A failed upload sets account_resize_btn to true; a successful submitShenhe
                    // sets it back to false.
                    PreferenceHelper.getInstance().putBoolean(activity, "account_resize_btn", true);
                    return;
                }
                reqShenheItemEntity.local_img_url = res.data.fileUrl;
                reqShenheItemEntity.fileId = res.data.fileId;
                // Only successful uploads count down here, which is how onRequestFinish tells full
                // success from partial failure.
                remainingUploads--;
            }

            @Override
            public void onRequestError() {
                uploadListener.onError("上传失败.");
                PreferenceHelper.getInstance().putBoolean(activity, "account_resize_btn", true);
            }

            @Override
            public void onRequestFinish() {
                // This check runs after every upload, successful or not. The last finisher
                // decides: if all uploads have succeeded it posts the request, and
                // submitShenhe's onEnd closes the upload. If any upload failed, remainingUploads
                // never reaches zero, and the last finisher calls onEnd instead.
                unfinishedUploads--;
                if (unfinishedUploads > 0) {
                    return;
                }
                if (remainingUploads <= 0) {
                    submitShenhe();
                    return;
                }
                uploadListener.onEnd();
            }
        };

        uploadHandler.setProgressListener(new JsonResponseHandler.ProgressListener() {
            @Override
            public void onProgress(long bytes, long total) {
                // Used only for logging; for example 512 of 2048 bytes gives 25.
                int percent = (int) (bytes * 100 / total);
                LogUtils.e("progress"+reqShenheItemEntity.stepDetailId,""+percent);
            }
        });
        AsyncHttpHelper.executeRequest(uploadInfoRequest, uploadHandler);
    }

    private void submitShenhe() {
        // The body is shenheRequest as a JSON string, including the text content set by submit and
        // the file ids set by uploadPhoto.
        AsyncHttpHelper.executeRequest(new RPostTaskShenheRequest(com.alibaba.fastjson.JSON.toJSONString(shenheRequest)), new JsonResponseHandler(context, BaseResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                // A null result ends quietly: no error reaches uploadListener, only onEnd from
                // onRequestFinish.
                if (result == null || !result.isSuccess()) {
                    if (result != null)
                        uploadListener.onError(result.msg);
                    return;
                }

                uploadListener.onSuccess(result.msg, "succ");
                // After a successful post, compression is switched on for later picks (read in
                // itemClickListener) and the resize button flag is cleared.
                PreferenceHelper.getInstance().putBoolean(activity, "account_resize", true);
                PreferenceHelper.getInstance().putBoolean(activity, "account_resize_btn", false);
            }

            @Override
            public void onRequestError() {
                // A transport error shows a toast instead of notifying uploadListener; onEnd still
                // follows in onRequestFinish.
                ToastUtil.shortShow(context, getResources().getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                uploadListener.onEnd();
            }
        });
    }

    private UploadItemListener itemClickListener = new UploadItemListener() {
        @Override
        public void onItemUploaded(TaskUploadItemEntity item, int index) {
            // Checks run in order, and the first match shows its toast without opening the picker.
            if(installed) {
                ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
            } else if(TextHelper.isNotNullOrZero(packageName)
                    && !TaskHelper.getInstance().isPackageInstalled(activity, packageName)) {
                ToastUtil.shortShow(activity, "请先下载安装哦~");
            } else {
                selectedIndex = index;
                // Defaults to true when the preference was never written.
                boolean openCompress = PreferenceHelper.getInstance().getBoolean(activity, "account_resize", true);
                TaskNavigatorImpl.getInstance().openImageSelector(activity,1,2,false,true
                        ,false,false,openCompress);
            }
        }
    };

    public String getImgStr(){
        TaskUploadAdapter2 adapter1 = this.adapter;
        if(adapter1 == null) return "";

        return adapter1.getProgressText();
    }

    public void handleImageResult(Intent data) {
        // The extra must hold a list of strings, and only its first path is used.
        List<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
        if(selectedIndex > -1 && images !=null && images.size()>0) {
            this.adapter.getItems().get(selectedIndex).local_img_path = images.get(0);
            adapter.notifyItemChanged(selectedIndex);
            // The size check covers a request built from fewer items than the adapter holds.
            if(this.shenheRequest !=null
                    && this.shenheRequest.adExDetails.size()>selectedIndex) {
                this.shenheRequest.adExDetails.get(selectedIndex).local_img_path = images.get(0);
            }
        }
    }

    public void setAdapterStatus(TaskEntity task) {
        if(mode==1) {
            this.task = task;
        }
        if(this.adapter != null) {
            this.adapter.setTaskEntity(task);
            adapter.notifyDataSetChanged();
        }
    }

    public void init(TaskEntity t ,ItemsLoadedListener itemsListener,int mode){
        this.mode = mode;
        task = t;
        // Uses only the first step, so adSteps must not be empty.
        uploadStep = t.adSteps.get(0);
        this.itemsListener = itemsListener;
        // setListeners must have run before this, because getData notifies dataListener at once.
        getData();
    }

    public void clear2(){
        installed = false;
        // Only the adapter list is emptied. shenheRequest and selectedIndex keep their values
        // until items are loaded again.
        this.adapter.getItems().clear();
        this.adapter.notifyDataSetChanged();
    }


    public void setListeners(TaskStatusListener uploadListener, TaskStatusListener dataListener) {
        this.uploadListener = uploadListener;
        this.dataListener = dataListener;
    }

    public void setItems(TaskStatusListener l, List<TaskUploadItemEntity> items,int status, boolean installed,String s) {
        this.packageName = s;
        this.installed = installed;
        // Only the upload listener is replaced. Nothing is fetched on this path, so dataListener
        // and itemsListener are not used.
        this.uploadListener = l;

        shenheRequest = new ReqShenheEntity();
        shenheRequest.userId = PreferenceHelper.getInstance().getUser(activity).userId;
        shenheRequest.adExDetails = new ArrayList<>();
        boolean isqrcode = false;
        for (TaskUploadItemEntity item : items) {
            if (item.requrieType == 1) {
                item.setViewType(101);
            } else if (item.requrieType == 3) {
                item.setViewType(102);
            } else if (item.requrieType == 4) {
                item.setViewType(103);
            } else if (item.requrieType == 8) {
                item.setViewType(104);
            } else if (item.requrieType == 9) {
                item.setViewType(105);
            } else if (item.requrieType == 10) {
                if (!isqrcode)
                    item.isQRCode = true;
                isqrcode = true;
                item.setViewType(106);
            }

            shenheRequest.adId = item.adId;
            shenheRequest.stepId = item.stepId;
            ReqShenheItemEntity entity = new ReqShenheItemEntity();
            entity.demo = item.demo;
            entity.requrieType = item.requrieType;
            entity.stepDetailId = item.stepDetailId;
            shenheRequest.adExDetails.add(entity);
        }

        adapter.setState(true,status);
        adapter.refreshItems(items);
    }

    public void setStep(TaskUploadStepEntity step, ItemsLoadedListener itemsLoadedListener){
        this.uploadStep = step;
        this.itemsListener = itemsLoadedListener;
        getData();
    }

    public void submit() {
            // Null means neither getData nor setItems has built the request yet.
            if(this.shenheRequest==null){
                ToastUtil.shortShow(context,getResources().getString(R.string.wait));
                return;
            }
            List<ReqShenheItemEntity> images = new ArrayList<>();
            // Checking stops at the first empty input or missing image and reports it before
            // onStart, so no request starts. Index i addresses both the adapter item and the
            // matching adExDetails entry.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if(adapter.getItem(i).requrieType ==1){//输入框
                    String content = adapter.getInputText(i);
                    if(TextUtils.isEmpty(content)){
                        uploadListener.onError("请填写"+TextHelper.urlDecodeToText(adapter.getItem(i).tips));
                        return;
                    }
                    shenheRequest.adExDetails.get(i).content = content;
                }else if(adapter.getItem(i).requrieType == 2){//图片
                    ReqShenheItemEntity imgObj = shenheRequest.adExDetails.get(i);
                    if(TextUtils.isEmpty(imgObj.local_img_path)){
                        uploadListener.onError("请上传截图");
                        return;
                    }
                    images.add(imgObj);

                }

            }
            uploadListener.onStart();
            // With no images, no upload runs, so the request is posted directly.
            remainingUploads = images.size();
            unfinishedUploads = images.size();
            for (ReqShenheItemEntity obj:images) {
                uploadPhoto(obj);
            }
            if (images.isEmpty()) {
                submitShenhe();
            }

    }


    /**
     * Receives the freshly fetched items after getData has handed them to the adapter.
     */
    public interface ItemsLoadedListener {
        void onItemsLoaded(List<TaskUploadItemEntity> items);
    }

}
