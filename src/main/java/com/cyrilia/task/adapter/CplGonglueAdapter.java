/*
 * Renders a list of TaskCplGonglueEntity entries as instruction cards, each with an optional
 * title, a rich-text body and a column of images. onCreateViewHolder builds a GonglueViewHolder
 * for view type 0 and leaves every other type to BaseListAdapter, and onBindViewHolder passes the
 * entity at the position to that holder's bindData. The holder reads the inherited items list and
 * activity, so a row's decorations depend on where it sits in the whole list. The first row shows
 * the top connector and later rows the bottom one, and only the last row shows the record view.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskCplGonglueEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class CplGonglueAdapter extends BaseListAdapter<TaskCplGonglueEntity> {

    public CplGonglueAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only view type 0 produces a GonglueViewHolder; holders of other types come from the base
        // class and are bound there.
        if (holder instanceof GonglueViewHolder) {
            ((GonglueViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the instruction card; the base class creates any other type.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_task_cpl_game_des, parent, false);
            return new GonglueViewHolder(itemView);
        } else {
            RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
            return viewHolder;
        }
    }

    /**
     * Views are looked up once in the constructor, and bindData rewrites their visibilities on
     * every bind because holders are recycled across positions.
     */
    public class GonglueViewHolder extends BindableViewHolder {
        private View rootView;

        private View viewTop;
        private View viewBottom;

        private View view1;
        private View view2;

        private TextView titleText;
        private TextView desText;
        private LinearLayout imagesLayout;

        private View recordView;

        /**
         * The entity from the most recent bind with a non-null object.
         */
        private TaskCplGonglueEntity entity;

        public GonglueViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.v_root);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);

            titleText = itemView.findViewById(R.id.tv_title);
            desText = itemView.findViewById(R.id.tv_des);
            imagesLayout = itemView.findViewById(R.id.ll_imgs);
            recordView = itemView.findViewById(R.id.view_jilu);
        }

        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                this.entity = (TaskCplGonglueEntity) object;
                // Position 0 shows viewTop and hides viewBottom, and every other row does the
                // reverse.
                if (0 == position) {
                    viewTop.setVisibility(View.VISIBLE);
                    viewBottom.setVisibility(View.GONE);
                } else {
                    viewTop.setVisibility(View.GONE);
                    viewBottom.setVisibility(View.VISIBLE);
                }

                // Compares against the inherited items size: with 3 items only position 2 shows
                // recordView, and with a single item row 0 is both first and last.
                if (position == (items.size() - 1)) {
                    recordView.setVisibility(View.VISIBLE);
                } else {
                    recordView.setVisibility(View.GONE);
                }

                if (TextHelper.isNotNullOrZero(entity.instructionTitle)) {
                    // A title longer than 4 characters shows view2 instead of view1, so a
                    // 6-character title shows view2. With no title both are hidden and titleText
                    // is not written.
                    if (entity.instructionTitle.length() > 4) {
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                    }
                    titleText.setText(entity.instructionTitle);
                } else {
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                }

                // Empty content clears the previous rich text on a recycled row.
                if (TextHelper.isNotNullOrZero(entity.instructionContent)) {
                    DisplayHelper.loadRichTextWithJump(activity, desText, entity.instructionContent);
                } else {
                    desText.setText("");
                }
                // instructionPic holds image URIs separated by ';', and each piece becomes one
                // inflated photo view in imagesLayout.
                if (TextHelper.isNotNullOrZero(entity.instructionPic)) {
                    imagesLayout.setVisibility(View.VISIBLE);
                    // Clears the pictures from a previous bind so a recycled row does not pile up
                    // images.
                    imagesLayout.removeAllViews();
                    final String[] pics = entity.instructionPic.split(";");
                    // Images span the screen width minus 60dp. For example, a 1080px screen at
                    // density 3 gives 1080 - 180 = 900px.
                    int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 60);
                    for (int i = 0; i < pics.length; i++) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_task_gonglue_photo, null);
                        SimpleDraweeView imageView = view.findViewById(R.id.img);
                        // When picLength and picWidth are both positive the height keeps that
                        // ratio, so 900 * 1600 / 900 = 1600px, using integer division. Otherwise
                        // the height is half the width, 450px for a width of 900.
                        if (entity.picLength > 0 && entity.picWidth > 0) {
                            int height = width * entity.picLength / entity.picWidth;
                            ScreenUtil.setViewSize(activity, imageView, width, height);
                        } else {
                            ScreenUtil.setViewSize(activity, imageView, width, (width / 2));
                        }
                        ImageShowder.show(imageView, Uri.parse(pics[i]));
                        // A final copy of the loop index, so each image's listener opens its own
                        // URI.
                        final int index = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TaskNavigatorImpl.getInstance().openAnswerPhoto(activity, pics[index]);
                            }
                        });
                        imagesLayout.addView(view);
                    }
                } else {
                    imagesLayout.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Does nothing; image taps are handled by the listeners set in bindData.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
