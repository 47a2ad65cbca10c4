/*
 * Shows a numbered list of entries, each with an optional title and an optional image. The title
 * is URL-decoded before display. The image is 104dp wide, and its height follows the entity's own
 * width and height. View type 0 builds a SuspensionViewHolder, which does its own binding through
 * bindData. Every other type goes to BaseListAdapter.
 */
package com.cyrilia.task.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class SuspensionAdapter extends BaseListAdapter<SuspensionEntity> {

    public SuspensionAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Hands the item and its position to the holder. Non-suspension holders fall through to the
     * base class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SuspensionViewHolder) {
            ((SuspensionViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_xuanfu_item, parent, false);
            return new SuspensionViewHolder(v);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }



    public class SuspensionViewHolder extends BindableViewHolder {

        private TextView number;

        private TextView title;

        private SimpleDraweeView image;

        private SuspensionEntity entity;


        /**
         * Looks up the three views once, so each bind only sets content.
         */
        public SuspensionViewHolder(View itemView) {
            super(itemView);

            number = itemView.findViewById(R.id.tv_num);
            title = itemView.findViewById(R.id.tv_title);
            image = itemView.findViewById(R.id.simpleDraweeView);
        }

        /**
         * A null entity leaves the holder untouched. Otherwise the number shows position plus one,
         * and the title is set only when TextHelper reports it non-empty.
         */
        @Override
        @SuppressLint("SetTextI18n")
        public void bindData(Object entity, int position) {
            if (entity != null) {
                number.setText(position + 1 + "");
                this.entity = (SuspensionEntity) entity;
                if (TextHelper.isNotNullOrZero(this.entity.title)) {
                    title.setText(TextHelper.urlDecode(this.entity.title));
                }

                if (TextHelper.isNotNullOrZero(this.entity.imgUrl)) {
                    // The width is the same for every row; only the height varies.
                    int width = ScreenUtil.dpToPx(activity, 104);
                    // keep the image's aspect ratio, falling back to 3:4
                    if (this.entity.height > 0 && this.entity.width > 0) {
                        // Multiplying before dividing keeps integer precision. For example, a
                        // width of 312px with an entity of 600 by 800 gives 312 * 800 / 600 = 416.
                        int h = (width * this.entity.height) / this.entity.width;
                        ScreenUtil.setViewSize(activity, image, width, h);
                    } else {
                        ScreenUtil.setViewSize(activity, image, width, width * 4 / 3);
                    }
                    // Visibility is set again here because a recycled holder may have been hidden
                    // by an earlier entity without an image.
                    image.setVisibility(View.VISIBLE);
                    ImageShowder.show(image, Uri.parse(this.entity.imgUrl));
                } else {
                    image.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Tapping a row has no effect.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
