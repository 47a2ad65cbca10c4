/*
 * Shows a list of upload requirements, each with a rich-text tip and a demo image sized to a fixed
 * width while keeping its aspect ratio. The adapter gets `items`, `activity` and `inflater` from
 * `BaseListAdapter` and handles only view type 0 itself; other types go to the base class. Tapping
 * a demo image collects every item whose `requrieType` is 4 and opens them in a gallery, starting
 * at the tapped one.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.ImgEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

import java.util.ArrayList;
import java.util.List;

public class TaskUploadItemAdapter extends BaseListAdapter<TaskUploadItemEntity> {

    /**
     * Width every demo image is drawn at: `ScreenUtil.getScreenWidth(activity)` minus 200. It is
     * computed once in the constructor and reused for each bind.
     */
    private int imageWidth;

    public TaskUploadItemAdapter(Activity activity) {
        super(activity);
        imageWidth = ScreenUtil.getScreenWidth(activity) - 200;
    }

    public class TaskUploadItemViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tipsText;
        private TextView nameText;
        private SimpleDraweeView demoImage;
        private TextView unusedText;
        public TaskUploadItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds only `TaskUploadItemViewHolder`. The holder's views must already be found by
     * `onCreateViewHolder` for view type 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskUploadItemViewHolder) {
            TaskUploadItemViewHolder viewHolder = (TaskUploadItemViewHolder) holder;
            final TaskUploadItemEntity uploadItemEntity = items.get(position);
            DisplayHelper.loadRichTextWithJump(activity, viewHolder.tipsText, uploadItemEntity.tips);

            // The height is scaled from the demo's own size. For example, with `imageWidth` 880,
            // `demoWidth` 400 and `demoLength` 600, the height is 880 * 600 / 400 = 1320. When
            // `demoWidth` is 0 or less, the size is not set and the view keeps whatever size it
            // already had.
            if (uploadItemEntity.demoWidth > 0) {
                int demoHeight = imageWidth * uploadItemEntity.demoLength / uploadItemEntity.demoWidth;
                ScreenUtil.setViewSize(activity, viewHolder.demoImage, imageWidth, demoHeight);
            }
            ImageShowder.show(viewHolder.demoImage, Uri.parse(uploadItemEntity.demo));
            viewHolder.demoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter's list at tap time, not at bind time. `i` counts only
                    // type-4 items, so `index` is the tapped item's place among them, matched by
                    // `stepDetailId`. For example, with types [4, 1, 4, 4] and a tap on the third
                    // item, the list holds 3 images and `index` is 1. If several items share that
                    // id, the last match wins. If the tapped item is not type 4, `index` stays 0.
                    List<ImgEntity> imgs = new ArrayList<>();
                    List<TaskUploadItemEntity> itemEntities = getItems();
                    int index = 0;
                    int i = 0;
                    for (TaskUploadItemEntity itemEntity : itemEntities) {
                        if (itemEntity.requrieType == 4) {
                            imgs.add(new ImgEntity(itemEntity.demo, itemEntity.demoWidth, itemEntity.demoLength));
                            if (itemEntity.stepDetailId == uploadItemEntity.stepDetailId) {
                                index = i;
                            }
                            i++;
                        }
                    }
                    // With no type-4 items the gallery is not opened at all.
                    if (i > 0) {
                        TaskNavigatorImpl.getInstance().openGallery(activity, imgs, index);
                    }
                }
            });

        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Only view type 0 gets this holder. Its `rootView`, `tipsText` and `demoImage` are looked up
     * once here, so binding never searches the layout again.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_upload_item_simple, parent, false);
            TaskUploadItemViewHolder viewHolder = new TaskUploadItemViewHolder(view);

            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            viewHolder.demoImage = (SimpleDraweeView) view.findViewById(R.id.iv_img);

            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
