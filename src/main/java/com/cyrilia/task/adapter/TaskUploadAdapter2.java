/*
 * Binds a RecyclerView list of task steps, where each viewType gets its own holder: screenshot
 * upload, plain demo picture, text input, copyable text, link, a three-step app install flow and
 * QR code. onCreateViewHolder inflates a layout and looks up the views for each known viewType,
 * and onBindViewHolder chooses its branch by the holder's class; any other type goes to the base
 * adapter. Upload clicks go to the UploadItemListener, install-flow clicks go out as broadcasts,
 * and picture clicks open the gallery or a web page through TaskNavigatorImpl. refreshItems must
 * run before binding so that editTexts holds one slot per row, which getInputText reads later.
 * setState, setStatus and setTaskEntity should be called before the rows are bound, because
 * binding reads those fields.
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
import com.cyrilia.task.listener.UploadItemListener;
import com.cyrilia.task.manager.FileUriProvider;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the base adapter's items list. Some rows are told apart by requrieType, and the
 * layout comes from the viewType handled in onCreateViewHolder.
 */
public class TaskUploadAdapter2 extends BaseListAdapter<TaskUploadItemEntity> {

    /**
     * Gets onItemUploaded(item, position) when an open screenshot row, or its image, is tapped.
     */
    private UploadItemListener listener;
    /**
     * Kept in step with the adapter position: slot i holds the EditText for row i, or null when
     * that row is not a text row or has not been bound yet. refreshItems rebuilds it.
     */
    private List<EditText> editTexts;

    /**
     * Read only by the install-flow rows, to choose the status text for the first and third steps.
     * It may be null, and then those two steps keep whatever status text the layout or a recycled
     * holder already shows.
     */
    private TaskEntity taskEntity;
    /**
     * editable and status together decide whether screenshot rows accept taps. See the two
     * branches in onBindViewHolder.
     */
    private boolean editable;
    private int status;


    /**
     * Target widths for the demo images. thumbWidth is used for demos taller than wide, and
     * fullWidth for the rest.
     */
    private int thumbWidth, fullWidth;
    /**
     * Set to the position of the first screenshot row bound, and kept from then on, since it is
     * only written while still negative.
     */
    private int firstPosition = -1;

    public TaskUploadAdapter2(Activity _activity, UploadItemListener _listener) {
        super(_activity);
        // Integer maths before the dp conversion. If getScreenWidth returns 360, (360 - 80) / 2
        // gives 140, and that goes to dp2px. fullWidth is always dp2px of 296.
        thumbWidth = ScreenUtil.dp2px(_activity, (ScreenUtil.getScreenWidth(_activity) - 80) / 2);
        fullWidth = ScreenUtil.dp2px(_activity, 296);
        listener = _listener;
    }

    /**
     * Counts the rows with requrieType 1. It gives 0 when items is null or empty.
     */
    private int countTextItems() {
        int count = 0;
        if (items != null) {
            for (TaskUploadItemEntity e : items) {
                if (e.requrieType == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts the rows with requrieType 3, and treats a null items list as empty, the same way
     * countTextItems does.
     */
    private int countImageItems() {
        int count = 0;
        if (items != null) {
            for (TaskUploadItemEntity e : items) {
                if (e.requrieType == 3) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Opens the gallery on every demo image whose requrieType is 4 or 10, not only on the tapped
     * one, and starts at the tapped row's place among them.
     */
    private void showImagePreview(TaskUploadItemEntity item) {
        // This local list shadows the adapter's items field, and from here on holds only gallery
        // entries.
        List<ImgEntity> items = new ArrayList<>();
        int index = 0;
        int count = 0;
        List<TaskUploadItemEntity> entities = getItems();
        for (TaskUploadItemEntity e : entities) {
            if (e.requrieType == 4 || e.requrieType == 10) {
                items.add(new ImgEntity(e.demo, e.demoWidth, e.demoLength));
                // Rows are matched by stepDetailId. If no match is found the gallery starts at 0,
                // and if several rows share the id, the last one wins. With types [1, 4, 3, 10, 4]
                // and a tap on the last row, index ends at 2.
                if (e.stepDetailId == item.stepDetailId) {
                    index = count;
                }
                count++;
            }
        }
        // With no matching rows the gallery is not opened at all, so openGallery never gets an
        // empty list.
        if (count > 0) {
            TaskNavigatorImpl.getInstance().openGallery(activity, items, index);
        }
    }

    /**
     * Rebuilds editTexts before handing the list to the base adapter. Binding then finds one slot
     * per position, and no view from the previous list stays in place.
     */
    @Override
    public void refreshItems(List<TaskUploadItemEntity> _items) {
        editTexts = new ArrayList<>();
        for (int i = 0; i < _items.size(); i++) {
            // add(i, null) while i equals the current size simply appends, so the list ends with
            // _items.size() null slots.
            editTexts.add(i, null);
        }
        super.refreshItems(_items);

    }


    /**
     * Gives the trimmed text of the EditText bound at this position. It returns null for rows
     * whose requrieType is not 1, and for text rows not bound yet. getItem(position) must be in
     * range.
     */
    public String getInputText(int position) {
        TaskUploadItemEntity e = getItem(position);
        if (e.requrieType == 1) {
            if (editTexts.size() > position && editTexts.get(position) != null) {
                return editTexts.get(position).getText().toString().trim();
            }
        }
        return null;
    }

    /**
     * Builds a progress label such as "(1/3)": sum counts rows with requrieType 2, and num counts
     * those among them with a non-empty local_img_path. With no such rows the label is "(0/0)".
     */
    public String getProgressText() {
        int sum = 0;
        int num = 0;
        for (int i = 0; i < getItemCount(); i++) {
            TaskUploadItemEntity e = getItem(i);
            if (e.requrieType == 2) {
                sum++;
                if (!TextUtils.isEmpty(e.local_img_path)) {
                    num++;
                }
            }
        }
        return "(" + num + "/" + sum + ")";
    }

    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

    /**
     * Sets both values the screenshot rows read. setStatus below changes only status and keeps the
     * current editable flag.
     */
    public void setState(boolean editable, int status) {
        this.editable = editable;
        this.status = status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * One branch per holder class. Every branch sets all its views again on each bind, because
     * holders are reused for other positions and would otherwise show stale text, images or
     * listeners.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TaskUploadItemEntity item = items.get(position);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;

            // Only the first screenshot row ever bound is recorded. Later binds, and rebinds of
            // other positions, leave the value alone.
            if (firstPosition < 0) {
                firstPosition = position;

            }

            DisplayHelper.loadRichTextWithJump(this.activity, viewHolder.tipsText, item.tips);
            int imgWidth;
            // The demo is sized only when demoWidth is positive, which also keeps the division
            // below safe. Otherwise the layout's own size is kept.
            if (item.demoWidth > 0) {
                if (item.demoWidth < item.demoLength) {
                    // The computed value is demoLength × chosen width / demoWidth, so it keeps the
                    // demo's ratio. For instance demoWidth 600, demoLength 1200 and thumbWidth 300
                    // give 1200 × 300 / 600 = 600. The multiplication is done first in int so that
                    // integer division loses less.
                    imgWidth = (item.demoLength * thumbWidth) / item.demoWidth;
                    ScreenUtil.setViewSize(activity, viewHolder.demoImage, thumbWidth, imgWidth);
                    ScreenUtil.setViewSize(activity, viewHolder.imageView, thumbWidth, imgWidth);
                } else {
                    // Demos at least as wide as they are long use fullWidth. For instance 1200
                    // wide, 600 long and fullWidth 888 give 600 × 888 / 1200 = 444.
                    imgWidth = (item.demoLength * fullWidth) / item.demoWidth;
                    ScreenUtil.setViewSize(activity, viewHolder.demoImage, fullWidth, imgWidth);
                    ScreenUtil.setViewSize(activity, viewHolder.imageView, fullWidth, imgWidth);
                }
            }
            ImageShowder.show(viewHolder.demoImage, Uri.parse(item.demo));

            // Step numbers are 1-based and come from the adapter position, not from any field of
            // the item.
            viewHolder.stepText.setText(position + 1 + "");

            // Tapping the demo of a screenshot row opens that single picture, while the other
            // picture rows open the whole gallery through showImagePreview.
            viewHolder.demoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskNavigatorImpl.getInstance().openAnswerPhoto(activity, item.demo);
                }
            });


            // Editable mode locks the row only when status is 4. Non-editable mode opens it only
            // for status 1, -2 or -1 and locks it for every other value.
            if (editable) {
                // A locked row is made unclickable and hides the add overlay. Listeners attached
                // on an earlier bind stay attached, but the views no longer take clicks.
                if (status == 4) {
                    viewHolder.itemLayout.setClickable(false);
                    viewHolder.imageView.setClickable(false);
                    viewHolder.desText.setText("截图已提交");
                    viewHolder.addLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.itemLayout.setClickable(true);
                    viewHolder.imageView.setClickable(true);
                    viewHolder.desText.setText("点击上传截图");
                    viewHolder.addLayout.setVisibility(View.VISIBLE);
                    // Both the whole row and the image report the same item and position, the
                    // position captured when this bind ran.
                    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemUploaded(item, position);
                        }
                    });
                    viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemUploaded(item, position);
                        }
                    });
                }
            } else {
                // Same open state as the editable branch above, reached here through a different
                // set of status values.
                if (status == 1 || status == -2 || status == -1) {
                    viewHolder.itemLayout.setClickable(true);
                    viewHolder.imageView.setClickable(true);
                    viewHolder.desText.setText("点击上传截图");
                    viewHolder.addLayout.setVisibility(View.VISIBLE);
                    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemUploaded(item, position);
                        }
                    });
                    viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemUploaded(item, position);
                        }
                    });
                } else {
                    viewHolder.itemLayout.setClickable(false);
                    viewHolder.imageView.setClickable(false);
                    viewHolder.desText.setText("截图已提交");
                    viewHolder.addLayout.setVisibility(View.GONE);
                }
            }

            // show the uploaded screenshot instead of the placeholder once the local file exists
            viewHolder.imageView.setVisibility(View.INVISIBLE);
            viewHolder.pliLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.local_img_path)) {
                File file = new File(item.local_img_path);
                // A path that is set but points to a missing file leaves the placeholder showing,
                // the same as an empty path.
                if (file.exists()) {
                    // The file goes through FileUriProvider rather than Uri.fromFile, and the
                    // application context is passed so the provider is not tied to the activity.
                    Uri uri = FileUriProvider.getUriForFile(activity.getApplicationContext(), file);
                    ImageShowder.show(viewHolder.imageView, uri);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.pliLayout.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof SimplePicViewHolder) {
            SimplePicViewHolder viewHolder = (SimplePicViewHolder) holder;
            DisplayHelper.loadRichTextWithJump(this.activity, viewHolder.tipsText, item.tips);
            viewHolder.stepText.setText(position + 1 + "");
            int imgWidth;
            // Same sizing rule as the screenshot rows, but only the demo image is resized, because
            // this layout has no upload image.
            if (item.demoWidth > 0) {
                if (item.demoWidth < item.demoLength) {
                    imgWidth = (item.demoLength * thumbWidth) / item.demoWidth;
                    ScreenUtil.setViewSize(activity, viewHolder.demoImage, thumbWidth, imgWidth);
                } else {
                    imgWidth = (item.demoLength * fullWidth) / item.demoWidth;
                    ScreenUtil.setViewSize(activity, viewHolder.demoImage, fullWidth, imgWidth);
                }
            }
            ImageShowder.show(viewHolder.demoImage, Uri.parse(item.demo));

            // Opens the gallery on every row with requrieType 4 or 10, starting at this row's
            // place among them.
            viewHolder.demoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePreview(item);
                }
            });
        } else if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            DisplayHelper.loadRichTextWithJump(this.activity, viewHolder.tipsText, item.tips);
            viewHolder.stepText.setText(position + 1 + "");
            viewHolder.editText.setHint(item.friendlyTips);
            // Hands the row's EditText and the shared editTexts list to
            // TaskUploadAdapter.keepEditText, which getInputText depends on to find the field for
            // this position later.
            TaskUploadAdapter.keepEditText(activity, editTexts, position, viewHolder.editText);
        } else if (holder instanceof CopyViewHolder) {
            CopyViewHolder viewHolder = (CopyViewHolder) holder;
            viewHolder.stepText.setText(position + 1 + "");
            viewHolder.copyText.setText(item.friendlyTips);
            // Tapping the text copies friendlyTips, the same string shown here, and confirms with
            // a short toast.
            viewHolder.copyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenUtil.copyToClipboard(item.friendlyTips, activity);
                    ToastUtil.shortShow(activity, "已复制到剪贴板");
                }
            });
            if (!TextUtils.isEmpty(item.tips)) {
                // split takes a regex, so the pipe is escaped, and only the part before the first
                // pipe is shown. The length check matters: "|".split("\\|") gives an empty array,
                // since Java drops trailing empty strings.
                String[] strings = item.tips.split("\\|");
                if (strings.length > 0) {
                    DisplayHelper.loadRichTextWithJump(this.activity, viewHolder.tipsText, strings[0]);
                }
            }
        } else if (holder instanceof UrlViewHolder) {
            UrlViewHolder viewHolder = (UrlViewHolder) holder;
            viewHolder.stepText.setText(position + 1 + "");
            // The link text comes from friendlyTips, and the tips text uses the same first-segment
            // rule as the copy rows.
            viewHolder.urlText.setText(item.friendlyTips);
            viewHolder.tipsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (!TextUtils.isEmpty(item.tips)) {
                String[] strings = item.tips.split("\\|");
                if (strings.length > 0) {
                    DisplayHelper.loadRichTextWithJump(this.activity, viewHolder.tipsText, strings[0]);
                }
            }
        } else if (holder instanceof AsoViewHolder) {
            // These rows depend on their position: positions 0, 1 and 2 get different index
            // images, status texts and click behaviour, and positions above 2 keep whatever the
            // holder last showed.
            AsoViewHolder viewHolder = (AsoViewHolder) holder;
            // a demo value of "1" means there is no demo image
            if (TextHelper.isNotNullOrZero(item.demo) && !item.demo.equals("1")) {
                viewHolder.demoImage.setVisibility(View.VISIBLE);
                int imgWidth;
                // The same two-width sizing as the other rows, applied only when a demo is shown.
                if (item.demoWidth > 0) {
                    if (item.demoWidth < item.demoLength) {
                        imgWidth = (item.demoLength * thumbWidth) / item.demoWidth;
                        ScreenUtil.setViewSize(activity, viewHolder.demoImage, thumbWidth, imgWidth);
                    } else {
                        imgWidth = (item.demoLength * fullWidth) / item.demoWidth;
                        ScreenUtil.setViewSize(activity, viewHolder.demoImage, fullWidth, imgWidth);
                    }
                }
                ImageShowder.show(viewHolder.demoImage, Uri.parse(item.demo));
            } else {
                viewHolder.demoImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.tips)) {
                String[] strings = item.tips.split("\\|");
                if (strings.length > 0) {
                    DisplayHelper.loadRichTextWithJump(this.activity, viewHolder.tipsText, strings[0]);
                }
            }
            viewHolder.tipsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first row answers a tap on its tips, by sending the copy broadcast.
                    // Taps on the tips of other rows do nothing.
                    if (position == 0) {
                        Intent intent = new Intent("action_to_aso_copy_content");
                        activity.sendBroadcast(intent);
                    }
                }
            });
            // ASO steps: 0 = find and download, 1 = open, 2 = claim reward
            if (position == 0) {
                viewHolder.indexImage.setImageResource(R.mipmap.img_aso_one);
                if (taskEntity != null) {
                    // When showStatus is -2, the status text depends on whether the package named
                    // by packageId is installed at bind time, and the selected state marks which
                    // of the two messages is shown.
                    if (taskEntity.showStatus == -2) {
                        if (TaskHelper.getInstance().isPackageInstalled(activity, taskEntity.packageId)){
                            viewHolder.statusText.setText("请先卸载该任务app");
                            viewHolder.statusText.setSelected(true);
                        } else {
                            viewHolder.statusText.setText("去找到并下载 >");
                            viewHolder.statusText.setSelected(false);
                        }
                    } else {
                        viewHolder.statusText.setText("去找到并下载 >");
                        viewHolder.statusText.setSelected(false);
                    }
                }
            } else if (position == 1) {
                viewHolder.indexImage.setImageResource(R.mipmap.img_aso_two);
                viewHolder.statusText.setText("打开");
                viewHolder.statusText.setSelected(false);
            } else if (position == 2) {
                viewHolder.indexImage.setImageResource(R.mipmap.img_aso_three);
                if (taskEntity != null) {
                    // When showStatus is 3 the last step shows the finished text, unselected; any
                    // other status shows the claim text, selected.
                    if (taskEntity.showStatus == 3) {
                        viewHolder.statusText.setText("奖励已发放");
                        viewHolder.statusText.setSelected(false);
                    } else {
                        viewHolder.statusText.setText("领取奖励");
                        viewHolder.statusText.setSelected(true);
                    }
                }
            }

            // Each row's status tap sends one broadcast that carries its own position as an int
            // extra, so the receiver can tell the three steps apart.
            viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("action_to_aso_change_status");
                    intent.putExtra("com.belnelin.ttqw.key_data", position);
                    activity.sendBroadcast(intent);
                }
            });
        } else if (holder instanceof QrCodeViewHolder) {
            QrCodeViewHolder viewHolder = (QrCodeViewHolder) holder;
            DisplayHelper.loadRichTextWithJump(this.activity, viewHolder.tipsText, item.tips);
            viewHolder.stepText.setText(position + 1 + "");
            int imgWidth;
            // Unlike the other rows, the QR demo always uses thumbWidth, whatever its shape.
            if (item.demoWidth > 0) {
                imgWidth = (item.demoLength * thumbWidth) / item.demoWidth;
                ScreenUtil.setViewSize(activity, viewHolder.demoImage, thumbWidth, imgWidth);
            }
            // A one-element array lets the Glide callback store the bitmap into a variable that
            // the click listener below can read, since a captured local must be effectively final.
            final Bitmap[] rowBitmap = new Bitmap[1];
            if (item.isQRCode) {
                // keep the decoded bitmap so the QR code can be recognized on click
                Glide.with(activity).asBitmap().load(item.demo).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        rowBitmap[0] = resource;
                    }
                });
            }
            ImageShowder.show(viewHolder.demoImage, Uri.parse(item.demo));
            viewHolder.demoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePreview(item);
                }
            });

            // On a tap, the stored bitmap is decoded. A non-empty result is opened as a web URL,
            // and an empty or null result, a missing bitmap, or an item with isQRCode false shows
            // the failure toast and opens the gallery instead.
            viewHolder.qrCodeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isQRCode && rowBitmap[0] != null) {
                        String qrText = TaskHelper.getInstance().decodeQrCode(rowBitmap[0]);
                        if (TextHelper.isNotNullOrZero(qrText)) {
                            TaskNavigatorImpl.getInstance().openWebUrl(activity, qrText);
                        } else {
                            ToastUtil.shortShow(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                            showImagePreview(item);
                        }
                    } else {
                        ToastUtil.shortShow(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                        showImagePreview(item);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Only viewTypes 0 and 101 to 106 get layouts here, and any other type comes from the base
     * adapter. Each branch looks up, once per holder, every view that its bind branch reads.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_upload_item_img_more, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder(view);
            // The ids belong to the inflated layout, and each cast must match the view type
            // declared for that id there, or it throws ClassCastException.
            viewHolder.imageView = (SimpleDraweeView) view.findViewById(R.id.iv_img);
            viewHolder.demoImage = (SimpleDraweeView) view.findViewById(R.id.iv_demo);
            viewHolder.pliLayout = (LinearLayout) view.findViewById(R.id.ll_pls);
            viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_img);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            viewHolder.stepText = (TextView) view.findViewById(R.id.tv_task_step);
            // Each row with a step number gets the same typeface through TaskHelper.
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.stepText);
            viewHolder.addLayout = (RelativeLayout) view.findViewById(R.id.re_jia);
            viewHolder.desText = (TextView) view.findViewById(R.id.tv_des);
            return viewHolder;
        } else if (viewType == 101) {
            View view = inflater.inflate(R.layout.item_task_upload_item_txt_more, parent, false);
            TextViewHolder viewHolder = new TextViewHolder(view);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            viewHolder.stepText = (TextView) view.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.stepText);
            viewHolder.editText = (EditText) view.findViewById(R.id.et_text);
            return viewHolder;
        } else if (viewType == 102) {
            View view = inflater.inflate(R.layout.item_task_upload_item_gongzhong_more, parent, false);
            CopyViewHolder viewHolder = new CopyViewHolder(view);
            viewHolder.copyText = (TextView) view.findViewById(R.id.tv_copy);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            viewHolder.stepText = (TextView) view.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.stepText);
            return viewHolder;
        } else if (viewType == 103) {
            View view = inflater.inflate(R.layout.item_task_upload_item_simplepic_more, parent, false);
            SimplePicViewHolder viewHolder = new SimplePicViewHolder(view);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            viewHolder.stepText = (TextView) view.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.stepText);
            viewHolder.demoImage = (SimpleDraweeView) view.findViewById(R.id.iv_demo);
            return viewHolder;
        } else if (viewType == 104) {
            View view = inflater.inflate(R.layout.item_task_upload_item_url_more, parent, false);
            UrlViewHolder viewHolder = new UrlViewHolder(view);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            viewHolder.stepText = (TextView) view.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.stepText);
            viewHolder.urlText = (TextView) view.findViewById(R.id.tv_url);
            return viewHolder;
        } else if (viewType == 105) {
            View view = inflater.inflate(R.layout.item_task_upload_item_aso, parent, false);
            AsoViewHolder viewHolder = new AsoViewHolder(view);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            // This layout has no step number text, and its demo image is found under a different
            // id from the other rows.
            viewHolder.demoImage = (SimpleDraweeView) view.findViewById(R.id.img_url);
            viewHolder.indexImage = (ImageView) view.findViewById(R.id.img_index);
            viewHolder.statusText = (TextView) view.findViewById(R.id.tv_status);
            return viewHolder;
        } else if (viewType == 106) {
            View view = inflater.inflate(R.layout.item_task_upload_item_rqcode, parent, false);
            QrCodeViewHolder viewHolder = new QrCodeViewHolder(view);
            viewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
            viewHolder.stepText = (TextView) view.findViewById(R.id.tv_task_step);
            TaskHelper.getInstance().applyDinTypeface(activity, viewHolder.stepText);
            viewHolder.demoImage = (SimpleDraweeView) view.findViewById(R.id.iv_demo);
            viewHolder.qrCodeText = (TextView) view.findViewById(R.id.tv_qrcode);
            // The QR label gets an underline through TaskHelper, because tapping it starts
            // recognition.
            TaskHelper.getInstance().applyUnderlineAntiAlias(viewHolder.qrCodeText);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * The holder classes are plain view bags. Their private fields are filled by
     * onCreateViewHolder, which can reach them because they are members of the enclosing adapter
     * class.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsText, stepText;
        private EditText editText;

        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The one holder with two images: demoImage shows the sample, and imageView shows the user's
     * uploaded screenshot over the pliLayout placeholder.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout, addLayout;
        private LinearLayout pliLayout;
        private TextView desText, tipsText, stepText;
        private SimpleDraweeView demoImage, imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class CopyViewHolder extends RecyclerView.ViewHolder {

        private TextView copyText;
        private TextView tipsText, stepText;

        public CopyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class UrlViewHolder extends RecyclerView.ViewHolder {

        private TextView urlText;
        private TextView tipsText, stepText;

        public UrlViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no step number text. Its indexImage and statusText are set from the adapter position
     * during binding.
     */
    public class AsoViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsText, statusText;
        private SimpleDraweeView demoImage;
        private ImageView indexImage;

        public AsoViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class SimplePicViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsText, stepText;
        private SimpleDraweeView demoImage;

        public SimplePicViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * qrCodeText is the tap target for recognition, and demoImage opens the gallery.
     */
    public class QrCodeViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsText, qrCodeText;
        private SimpleDraweeView demoImage;
        private TextView stepText;

        public QrCodeViewHolder(View itemView) {
            super(itemView);
        }
    }


}
