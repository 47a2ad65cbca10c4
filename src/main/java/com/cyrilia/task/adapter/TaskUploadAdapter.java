/*
 * Binds a list of task steps to RecyclerView rows, using one of seven holder types for view types
 * 0 and 101–106 and leaving every other view type to the base adapter. onCreateViewHolder inflates
 * a layout and caches its child views in a holder, and onBindViewHolder then fills that holder
 * from the item at the same position. Screenshot rows hand upload taps to the host's
 * UploadClickListener, while ASO rows report taps by sending broadcast intents. Text rows keep
 * their EditText in a per-position slot list so that typed answers can be read back through
 * getInputText. refreshItems must run before text rows bind, because it is what sizes that list.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyrilia.task.R;
import com.cyrilia.task.entity.ImgEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.manager.FileUriProvider;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskUploadAdapter extends BaseListAdapter<TaskUploadItemEntity> {

    /**
     * Gets upload taps from screenshot rows, together with the item and the adapter position
     * captured when the row was bound.
     */
    private UploadClickListener clickListener;
    private int firstPosition = -1;
    // one slot per item; only text-input rows fill theirs
    private List<EditText> editTexts;

    /**
     * Called only from screenshot rows, and only while actionStatus is 1, -2 or -1.
     */
    public interface UploadClickListener {
        void onUploadClick(TaskUploadItemEntity entity, int position);
    }

    public TaskUploadAdapter(Activity activity, UploadClickListener clickListener) {
        super(activity);
        // Sets the width used for portrait and square demo images, which is half of the screen
        // width in dp after taking away 80. For example, a 360 dp screen gives (360 - 80) / 2 =
        // 140 dp, which is then converted to pixels.
        imageWidth = ScreenUtil.dp2px(activity, (ScreenUtil.getScreenWidthDp(activity) - 80) / 2);
        // Sets the fixed width used for landscape demo images, 296 dp on every screen.
        fullImageWidth = ScreenUtil.dp2px(activity, 296);
        this.clickListener = clickListener;
    }

    private int imageWidth;
    private int fullImageWidth;

    private int countType3Items() {
        List<TaskUploadItemEntity> items = this.items;
        int count = 0;
        if (items != null) {
            for (TaskUploadItemEntity r : items) {
                if (r.requrieType == 3) {
                    count++;
                }
            }
        }
        return count;
    }

    private int countType1Items() {
        List<TaskUploadItemEntity> items = this.items;
        int count = 0;
        if (items != null) {
            for (TaskUploadItemEntity r : items) {
                if (r.requrieType == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Opens the gallery on every item whose requrieType is 4 or 10, in list order, and starts at
     * the tapped item. The start index counts within this filtered list, not within the adapter.
     */
    private void showDemoGallery(TaskUploadItemEntity item) {
        List<ImgEntity> imgDatas = new ArrayList<>();
        int count = 0;
        int location = 0;
        List<TaskUploadItemEntity> items = getItems();
        for (TaskUploadItemEntity r : items) {
            if (r.requrieType == 4 || r.requrieType == 10) {
                ImgEntity bean = new ImgEntity(r.demo, r.demoWidth, r.demoLength);
                imgDatas.add(bean);
                // For example, with types [4, 1, 10, 4] and a tap on the type-10 item, the gallery
                // holds 3 images and starts at index 1. If the tapped item matches none of them,
                // the gallery starts at 0.
                if (r.stepDetailId == item.stepDetailId) {
                    location = count;
                }
                count++;
            }
        }
        // When no item has type 4 or 10, no gallery opens at all.
        if (count > 0) {
            TaskNavigatorImpl.getInstance().openGallery(activity, imgDatas, location);
        }
    }

    /**
     * Rebuilds the slot list with one null entry per new item, which drops every EditText kept for
     * the previous list. items must be non-null because size() is called on it.
     */
    @Override
    public void refreshItems(List<TaskUploadItemEntity> items) {
        editTexts = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            editTexts.add(i, null);
        }
        // The slots are filled before the items go to the base adapter, so the list already
        // matches the new item count when rows bind again.
        super.refreshItems(items);
    }

    /**
     * Returns the trimmed text typed into a requrieType 1 row. It returns null for every other
     * type, and also for a text row whose slot is still empty because the row has not been bound
     * since the last refreshItems.
     */
    public String getInputText(int position) {
        TaskUploadItemEntity entity = getItem(position);
        if (entity.requrieType == 1) {
            // The size check protects against positions beyond the slot list. editTexts itself is
            // null until refreshItems has run.
            if (editTexts.size() > position && editTexts.get(position) != null) {
                return editTexts.get(position).getText().toString().trim();
            }
        }
        return null;
    }

    /**
     * Counts the requrieType 2 items and how many of them have a local screenshot path set. It
     * only checks that the path is non-empty, not that the file exists.
     */
    public String getProgressText() {
        int completeCount = 0;
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            TaskUploadItemEntity item = getItem(i);
            if (item.requrieType == 2) {
                count++;
                if (!TextUtils.isEmpty(item.local_img_path)) {
                    completeCount++;
                }
            }
        }
        // For example, three type-2 items with two paths set give "(2/3)". A list with no type-2
        // items gives "(0/0)".
        return "(" + completeCount + "/" + count + ")";
    }

    private TaskEntity taskEntity;

    /**
     * Read only by ASO rows at positions 0 and 2. While it is null, the status text in those rows
     * is not set during bind.
     */
    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

    private int actionStatus;

    /**
     * The values 1, -2 and -1 make screenshot rows uploadable, and any other value, including the
     * default 0, shows the submitted state. The value is read only during bind, so rows already on
     * screen change only when they bind again.
     */
    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskUploadItemEntity item = items.get(position);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder tmpHolder = (ImageViewHolder) holder;
            if (firstPosition < 0) {
                firstPosition = position;
            }

            DisplayHelper.loadRichTextWithJump(activity, tmpHolder.tvTips, item.tips);
            // A demo width of 0 skips resizing, which also avoids dividing by zero. Portrait and
            // square demos use imageWidth, landscape demos use fullImageWidth, and the height
            // keeps the demo's aspect ratio.
            if (item.demoWidth > 0) {
                if (item.demoWidth < item.demoLength || (item.demoWidth == item.demoLength)) {
                    // With imageWidth 420 px and a 1080×1920 demo, 420 * 1920 / 1080 = 746 after
                    // integer division. The demo and the upload slot get the same size so that
                    // they line up side by side.
                    int h = imageWidth * item.demoLength / item.demoWidth;
                    ScreenUtil.setViewSize(activity, tmpHolder.ivDemo, imageWidth, h);
                    ScreenUtil.setViewSize(activity, tmpHolder.ivImg, imageWidth, h);
                } else {
                    // With fullImageWidth 888 px and a 1920×1080 demo, 888 * 1080 / 1920 = 499
                    // after integer division.
                    int h = fullImageWidth * item.demoLength / item.demoWidth;
                    ScreenUtil.setViewSize(activity, tmpHolder.ivDemo, fullImageWidth, h);
                    ScreenUtil.setViewSize(activity, tmpHolder.ivImg, fullImageWidth, h);
                }
            }

            ImageShowder.show(tmpHolder.ivDemo, Uri.parse(item.demo));
            // Step numbers are 1-based adapter positions, so they count every row, not only rows
            // of this type.
            tmpHolder.tvTaskStep.setText((position + 1) + "");

            tmpHolder.ivDemo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TaskNavigatorImpl.getInstance().openAnswerPhoto(activity, item.demo);
                }
            });

            // Only while uploading is allowed do both the frame and the image become clickable and
            // the add overlay appear.
            if (actionStatus == 1 || actionStatus == -2 || actionStatus == -1) {
                tmpHolder.rlImg.setClickable(true);
                tmpHolder.ivImg.setClickable(true);
                tmpHolder.tvDes.setText("点击上传截图");
                tmpHolder.reJia.setVisibility(View.VISIBLE);

                tmpHolder.rlImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured at bind time, so it can be stale if items
                        // move without the row being bound again.
                        clickListener.onUploadClick(item, position);
                    }
                });
                tmpHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onUploadClick(item, position);
                    }
                });

            } else {
                // Clickability is switched off and the add overlay hidden, and the label changes
                // to the submitted text.
                tmpHolder.rlImg.setClickable(false);
                tmpHolder.ivImg.setClickable(false);
                tmpHolder.tvDes.setText("截图已提交");
                tmpHolder.reJia.setVisibility(View.GONE);
            }
            // The image is hidden and the placeholder shown before checking the item, because a
            // recycled holder may still show another row's screenshot.
            tmpHolder.ivImg.setVisibility(View.INVISIBLE);
            tmpHolder.llPls.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.local_img_path)) {
                File file = new File(item.local_img_path);
                // A path whose file no longer exists leaves the placeholder visible.
                if (file.exists()) {
                    // The content Uri comes from FileUriProvider, using the application context
                    // rather than the activity.
                    Uri uri = FileUriProvider.getUriForFile(activity.getApplicationContext(), file);
                    ImageShowder.show(tmpHolder.ivImg, uri);
                    tmpHolder.ivImg.setVisibility(View.VISIBLE);
                    tmpHolder.llPls.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof SimplePicViewHolder) {
            SimplePicViewHolder tmpHolder = (SimplePicViewHolder) holder;

            DisplayHelper.loadRichTextWithJump(activity, tmpHolder.tvTips, item.tips);
            tmpHolder.tvTaskStep.setText((position + 1) + "");

            // Uses the same sizing rule as screenshot rows, but there is no upload slot to resize
            // alongside the demo.
            if (item.demoWidth > 0) {
                if (item.demoWidth < item.demoLength || (item.demoWidth == item.demoLength)) {
                    int h = imageWidth * item.demoLength / item.demoWidth;
                    ScreenUtil.setViewSize(activity, tmpHolder.ivDemo, imageWidth, h);
                } else {
                    int h = fullImageWidth * item.demoLength / item.demoWidth;
                    ScreenUtil.setViewSize(activity, tmpHolder.ivDemo, fullImageWidth, h);
                }
            }

            ImageShowder.show(tmpHolder.ivDemo, Uri.parse(item.demo));

            tmpHolder.ivDemo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the demo opens the gallery of all type 4 and type 10 demos instead
                    // of a single photo.
                    showDemoGallery(item);
                }
            });

        } else if (holder instanceof TextInputViewHolder) {
            TextInputViewHolder tmpHolder = (TextInputViewHolder) holder;

            DisplayHelper.loadRichTextWithJump(activity, tmpHolder.tvTips, item.tips);

            tmpHolder.tvTaskStep.setText((position + 1) + "");
            // friendlyTips serves as the input hint, so it is never submitted as an answer.
            tmpHolder.etText.setHint(item.friendlyTips);

            // Must run after refreshItems, because it reads and writes the slot at this position.
            keepEditText(activity, editTexts, position, tmpHolder.etText);

        } else if (holder instanceof CopyViewHolder) {
            CopyViewHolder tmpHolder = (CopyViewHolder) holder;

            tmpHolder.tvTaskStep.setText((position + 1) + "");
            // The text shown is exactly the text copied to the clipboard on tap.
            tmpHolder.tvCopy.setText(item.friendlyTips);
            tmpHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenUtil.copyToClipboard(item.friendlyTips, activity);
                    ToastUtil.shortShow(activity, "已复制到剪贴板");
                }
            });
            if (!TextUtils.isEmpty(item.tips)) {
                String tipStr = item.tips;
                // tips is split on a literal pipe, escaped because split takes a regex, and only
                // the first piece is shown. For example, "Follow us|extra" shows "Follow us".
                String[] tipsArray = tipStr.split("\\|");
                if (tipsArray.length > 0) {
                    DisplayHelper.loadRichTextWithJump(activity, tmpHolder.tvTips, tipsArray[0]);
                }
            }
        } else if (holder instanceof UrlViewHolder) {
            UrlViewHolder tmpHolder = (UrlViewHolder) holder;

            tmpHolder.tvTaskStep.setText((position + 1) + "");
            // The URL text comes from friendlyTips, and the tip uses the same pipe rule as copy
            // rows.
            tmpHolder.tvUrl.setText(item.friendlyTips);
            tmpHolder.tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (!TextUtils.isEmpty(item.tips)) {
                String tipStr = item.tips;
                String[] tipsArray = tipStr.split("\\|");
                if (tipsArray.length > 0) {
                    DisplayHelper.loadRichTextWithJump(activity, tmpHolder.tvTips, tipsArray[0]);
                }
            }

        } else if (holder instanceof AsoViewHolder) {
            AsoViewHolder tmpHolder = (AsoViewHolder) holder;

            // The demo image appears only when isNotNullOrZero accepts demo and demo is not "1".
            // Otherwise the view is removed from the layout with GONE.
            if (TextHelper.isNotNullOrZero(item.demo) && !item.demo.equals("1")) {
                tmpHolder.imgUrl.setVisibility(View.VISIBLE);
                if (item.demoWidth > 0) {
                    if (item.demoWidth < item.demoLength || (item.demoWidth == item.demoLength)) {
                        int h = imageWidth * item.demoLength / item.demoWidth;
                        ScreenUtil.setViewSize(activity, tmpHolder.imgUrl, imageWidth, h);
                    } else {
                        int h = fullImageWidth * item.demoLength / item.demoWidth;
                        ScreenUtil.setViewSize(activity, tmpHolder.imgUrl, fullImageWidth, h);
                    }
                }

                ImageShowder.show(tmpHolder.imgUrl, Uri.parse(item.demo));
            } else {
                tmpHolder.imgUrl.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.tips)) {
                String tipStr = item.tips;
                String[] tipsArray = tipStr.split("\\|");
                if (tipsArray.length > 0) {
                    DisplayHelper.loadRichTextWithJump(activity, tmpHolder.tvTips, tipsArray[0]);
                }
            }
            // Only the tip in the first row sends the copy broadcast. Taps on tips in other rows
            // do nothing.
            tmpHolder.tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        Intent intent = new Intent("action_to_aso_copy_content");
                        activity.sendBroadcast(intent);
                    }
                }
            });
            // ASO rows are laid out by fixed adapter position: 0, 1 and 2 each get their own icon
            // and status text. Any later position sets neither, so it keeps whatever the recycled
            // holder held.
            if (position == 0) {
                tmpHolder.imgIndex.setImageResource(R.mipmap.img_aso_one);
                if (taskEntity != null) {
                    // With showStatus -2, the first row asks the user to remove an app that is
                    // already installed under packageId, and otherwise points the user to find and
                    // download it.
                    if (taskEntity.showStatus == -2) {
                        if (TaskHelper.getInstance().isPackageInstalled(activity, taskEntity.packageId)) {
                            tmpHolder.tvStatus.setText("请先卸载该任务app");
                            // The selected state switches the status text's highlighted look. The
                            // same flag is set to false for the plain states.
                            tmpHolder.tvStatus.setSelected(true);
                        } else {
                            tmpHolder.tvStatus.setText("去找到并下载 >");
                            tmpHolder.tvStatus.setSelected(false);
                        }
                    } else {
                        tmpHolder.tvStatus.setText("去找到并下载 >");
                        tmpHolder.tvStatus.setSelected(false);
                    }
                }
            } else if (position == 1) {
                tmpHolder.imgIndex.setImageResource(R.mipmap.img_aso_two);
                tmpHolder.tvStatus.setText("打开");
                tmpHolder.tvStatus.setSelected(false);
            } else if (position == 2) {
                tmpHolder.imgIndex.setImageResource(R.mipmap.img_aso_three);
                if (taskEntity != null) {
                    // With showStatus 3, the third row shows that the reward has been paid. Any
                    // other status shows an unselected-false "claim reward" prompt, highlighted
                    // through setSelected(true).
                    if (taskEntity.showStatus == 3) {
                        tmpHolder.tvStatus.setText("奖励已发放");
                        tmpHolder.tvStatus.setSelected(false);
                    } else {
                        tmpHolder.tvStatus.setText("领取奖励");
                        tmpHolder.tvStatus.setSelected(true);
                    }
                }
            }
            // Every ASO row broadcasts a status change that carries its adapter position as the
            // extra, and the receiver decides what that position means.
            tmpHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("action_to_aso_change_status");
                    intent.putExtra("com.belnelin.ttqw.key_data", position);
                    activity.sendBroadcast(intent);
                }
            });
        } else if (holder instanceof QrCodeViewHolder) {
            QrCodeViewHolder tmpHolder = (QrCodeViewHolder) holder;

            DisplayHelper.loadRichTextWithJump(activity, tmpHolder.tvTips, item.tips);

            tmpHolder.tvTaskStep.setText((position + 1) + "");

            // QR rows always use imageWidth with the demo's aspect ratio and have no landscape
            // branch. The height stays 0 when demoWidth is 0, and the image is then not resized.
            int height = 0;
            if (item.demoWidth > 0) {
                height = imageWidth * item.demoLength / item.demoWidth;
                ScreenUtil.setViewSize(activity, tmpHolder.ivDemo, imageWidth, height);
            }
            LogUtils.e("sssssss11111", "width==" + imageWidth + "===height===" + height);

            // Only QR rows fetch the bitmap. Each bind keeps its own, so a row decodes only the
            // bitmap loaded for it.
            final Bitmap[] qrCodeBitmap = new Bitmap[1];
            if (item.isQRCode) {
                // keep the bitmap so the QR code can be decoded on click
                Glide.with(activity)
                        .asBitmap()
                        .load(item.demo)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Glide delivers the bitmap later and asynchronously, so a tap
                                // that comes before loading finishes takes the failure branch.
                                qrCodeBitmap[0] = resource;
                            }
                        });
            }
            ImageShowder.show(tmpHolder.ivDemo, Uri.parse(item.demo));
            tmpHolder.ivDemo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDemoGallery(item);
                }
            });

            tmpHolder.tvQrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A successful decode opens the decoded text as a web URL. An empty result
                    // falls through to the toast and the gallery.
                    if (item.isQRCode && qrCodeBitmap[0] != null) {
                        String result = TaskHelper.getInstance().decodeQrCode(qrCodeBitmap[0]);
                        LogUtils.e("打印二维码扫描", result);
                        if (TextHelper.isNotNullOrZero(result)) {
                            TaskNavigatorImpl.getInstance().openWebUrl(activity, result);
                        } else {
                            ToastUtil.shortShow(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                            showDemoGallery(item);
                        }
                    } else {
                        ToastUtil.shortShow(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                        showDemoGallery(item);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    /**
     * Keeps the EditText bound at this position so getInputText can read what was typed. A
     * recycled holder overwrites the slot for its new position. The slot for the old position gets
     * a detached copy holding that row's text, which is restored on rebind.
     */
    static void keepEditText(Activity activity, List<EditText> editTexts, int position, EditText editText) {
        // The previous occupant is read before anything is overwritten, because the slot at this
        // position is replaced at the end.
        EditText previous = editTexts.get(position);
        // List.indexOf compares with equals, which View does not override, so this finds the slot
        // that holds this exact EditText instance.
        int old = editTexts.indexOf(editText);
        if (old >= 0 && old != position) {
            EditText kept = new EditText(activity);
            kept.setText(editText.getText().toString());
            editTexts.set(old, kept);
            // The field is cleared so that text from the row it used to show does not appear under
            // the new position when that position has nothing saved.
            editText.setText("");
        }
        // Restoring comes after clearing, so saved text always wins. When the same view is rebound
        // at the same position, its text is left as it is.
        if (previous != null && previous != editText) {
            editText.setText(previous.getText().toString());
        }
        // For example, a view kept at slot 2 and rebound at 9 leaves a copy holding its text in
        // slot 2 and comes up blank at 9. When row 2 binds again with any holder, that holder gets
        // the saved text back.
        editTexts.set(position, editText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 builds screenshot upload rows. The item-to-type mapping lives in
        // getItemViewType, not in this method.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_task_upload_item_img, parent, false);
            ImageViewHolder holder = new ImageViewHolder(v);
            holder.ivImg = v.findViewById(R.id.iv_img);
            holder.ivDemo = v.findViewById(R.id.iv_demo);
            holder.llPls = v.findViewById(R.id.ll_pls);
            holder.rlImg = v.findViewById(R.id.rl_img);
            holder.tvTips = v.findViewById(R.id.tv_tips);
            holder.tvTaskStep = v.findViewById(R.id.tv_task_step);
            // The typeface is applied once when the holder is created, not on every bind.
            TaskHelper.getInstance().applyDinTypeface(activity, holder.tvTaskStep);
            holder.reJia = v.findViewById(R.id.re_jia);
            holder.tvDes = v.findViewById(R.id.tv_des);
            return holder;
        } else if (viewType == 101) {
            View v = inflater.inflate(R.layout.item_task_upload_item_txt, parent, false);
            TextInputViewHolder holder = new TextInputViewHolder(v);
            holder.tvTips = v.findViewById(R.id.tv_tips);
            holder.tvTaskStep = v.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.tvTaskStep);
            holder.etText = v.findViewById(R.id.et_text);
            return holder;
        } else if (viewType == 102) {
            View v = inflater.inflate(R.layout.item_task_upload_item_gongzhong, parent, false);
            CopyViewHolder holder = new CopyViewHolder(v);

            holder.tvCopy = v.findViewById(R.id.tv_copy);
            holder.tvTips = v.findViewById(R.id.tv_tips);
            holder.tvTaskStep = v.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.tvTaskStep);
            return holder;
        } else if (viewType == 103) {
            View v = inflater.inflate(R.layout.item_task_upload_item_simplepic, parent, false);
            SimplePicViewHolder holder = new SimplePicViewHolder(v);

            holder.tvTips = v.findViewById(R.id.tv_tips);
            holder.tvTaskStep = v.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.tvTaskStep);
            holder.ivDemo = v.findViewById(R.id.iv_demo);
            return holder;
        } else if (viewType == 104) {
            View v = inflater.inflate(R.layout.item_task_upload_item_url, parent, false);
            UrlViewHolder holder = new UrlViewHolder(v);
            holder.tvTips = v.findViewById(R.id.tv_tips);
            holder.tvTaskStep = v.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.tvTaskStep);
            holder.tvUrl = v.findViewById(R.id.tv_url);
            return holder;
        } else if (viewType == 105) {
            View v = inflater.inflate(R.layout.item_task_upload_item_aso, parent, false);
            AsoViewHolder holder = new AsoViewHolder(v);
            holder.tvTips = v.findViewById(R.id.tv_tips);
            holder.imgUrl = v.findViewById(R.id.img_url);
            holder.imgIndex = v.findViewById(R.id.img_index);
            holder.tvStatus = v.findViewById(R.id.tv_status);
            return holder;
        } else if (viewType == 106) {
            View v = inflater.inflate(R.layout.item_task_upload_item_rqcode, parent, false);
            QrCodeViewHolder holder = new QrCodeViewHolder(v);
            holder.tvTips = v.findViewById(R.id.tv_tips);
            holder.tvTaskStep = v.findViewById(R.id.tv_task_step);
            holder.tvQrcode = v.findViewById(R.id.tv_qrcode);
            // The underline styling is set once at creation, like the typeface on the step number.
            TaskHelper.getInstance().applyUnderlineAntiAlias(holder.tvQrcode);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.tvTaskStep);
            holder.ivDemo = v.findViewById(R.id.iv_demo);
            return holder;
        } else {
            // Any view type outside 0 and 101–106 is created by the base adapter, and
            // onBindViewHolder passes those holders to the base adapter as well.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Inner holder classes whose private fields the outer adapter assigns directly in
     * onCreateViewHolder and reads in onBindViewHolder. None of them does any work beyond the base
     * ViewHolder.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTips;
        private TextView tvTaskStep;
        /**
         * The slot that shows the user's own screenshot. It stays invisible until a local file
         * exists.
         */
        private SimpleDraweeView ivImg;
        private SimpleDraweeView ivDemo;
        /**
         * The placeholder shown in place of the screenshot until one is present.
         */
        private LinearLayout llPls;
        private RelativeLayout rlImg;
        /**
         * The add overlay, visible only while uploading is allowed.
         */
        private RelativeLayout reJia;
        private TextView tvDes;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class TextInputViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTips;
        private TextView tvTaskStep;
        /**
         * The EditText kept per position through keepEditText.
         */
        private EditText etText;

        public TextInputViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class CopyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCopy;
        private TextView tvTips;
        private TextView tvTaskStep;

        public CopyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class SimplePicViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTips;
        private TextView tvTaskStep;
        private SimpleDraweeView ivDemo;

        public SimplePicViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class UrlViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTips;
        private TextView tvTaskStep;
        private TextView tvUrl;

        public UrlViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class AsoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTips;
        /**
         * The optional demo image, hidden when demo is absent or equals "1".
         */
        private SimpleDraweeView imgUrl;
        private ImageView imgIndex;
        /**
         * The status text whose wording and selected state depend on the row position and the
         * task's showStatus.
         */
        private TextView tvStatus;

        public AsoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class QrCodeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTips;
        private TextView tvTaskStep;
        /**
         * The tap target that tries to decode the QR code loaded for its row.
         */
        private TextView tvQrcode;
        private SimpleDraweeView ivDemo;

        public QrCodeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
