/*
 * Renders a task list in two row kinds. View type 0 is a full task card, type 33 is a compact row
 * that shows only the type name, and other types go to BaseListAdapter. The card shows the title,
 * with the issue number appended when it is nonzero, and the remaining days. It also shows either
 * a continue marker or the total income, plus the logo, the type name and colored tags parsed from
 * labelJson. Tapping a card tags the tapped view with a string built from the ad id. It then opens
 * the task detail through TaskNavigatorImpl with that same string.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskCateEntity;
import com.cyrilia.task.entity.TaskCplTagEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;

import java.util.List;

public class TaskAdapter3 extends BaseListAdapter<TaskEntity> {

    private List<TaskCateEntity> cateList;

    public TaskAdapter3(Activity activity) {
        super(activity);
    }

    public void setCateList(List<TaskCateEntity> cateList) {
        this.cateList = cateList;
    }

    /**
     * Full cards are rebuilt completely on each bind. Compact rows only update their type name,
     * and a null task leaves them as they were.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskCplViewHolder) {
            TaskCplViewHolder taskHolder = ((TaskCplViewHolder) holder);
            final TaskEntity task = items.get(position);

            taskHolder.remainDays.setText("剩余" + task.remainDay + "天");
            if (task.issueNO == 0) {
                taskHolder.title.setText(task.title);
            } else {
                // A nonzero issue number is appended after the title. For example, title "X" with
                // issueNO 5 shows "X5期".
                taskHolder.title.setText(task.title + task.issueNO + "期");
            }
            taskHolder.subTitle.setText(task.subTitle);
            // When istaskMyData is true, the continue marker replaces the total. Otherwise the
            // total is shown and the marker hidden, so exactly one of the two is visible.
            if (task.istaskMyData == true) {
                taskHolder.continueText.setVisibility(View.VISIBLE);
                taskHolder.total.setVisibility(View.GONE);
            } else {
                taskHolder.continueText.setVisibility(View.GONE);
                taskHolder.total.setVisibility(View.VISIBLE);
                // incomeAll is divided by 10000 as a float before formatting. For example, 25000
                // becomes 2.5 and is formatted with two decimals.
                taskHolder.total.setText("+" + TextHelper.formatDecimal(task.incomeAll / 10000.0F, 2));
            }
            LogUtils.e("图片地址", task.logo);
            ImageShowder.show(taskHolder.face, Uri.parse(task.logo));

            taskHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same string is set as the view's tag and passed to openTaskDetail. For
                    // example, adId 42 gives "task_cpl_item_42".
                    String tag = "task_cpl_item_" + task.adId;
                    view.setTag(tag);
                    TaskNavigatorImpl.getInstance().openTaskDetail(activity, task, tag);

                }
            });
            // An empty or null type name hides the label rather than leaving it blank.
            if (TextUtils.isEmpty(task.typeName)) {
                taskHolder.typeName.setVisibility(View.GONE);
            } else {
                taskHolder.typeName.setVisibility(View.VISIBLE);
                taskHolder.typeName.setText(task.typeName);
            }
            LogUtils.e("position", "" + position);
            // With no label JSON, the whole tag strip is hidden.
            if (!TextHelper.isNotNullOrZero(task.labelJson)) {
                taskHolder.tagList.setVisibility(View.GONE);
            } else {
                taskHolder.tagList.setVisibility(View.VISIBLE);
                // Any exception hides the whole strip. That covers a parse failure and also
                // Color.parseColor rejecting a color string. Tags already added before the failure
                // stay inside the hidden container.
                try {
                    List<TaskCplTagEntity> list = JSON.parseArray(task.labelJson, TaskCplTagEntity.class);
                    if (list != null && list.size() > 0) {
                        // The strip is cleared first because a recycled holder still holds the
                        // previous task's tags.
                        taskHolder.tagList.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            View v = LayoutInflater.from(activity).inflate(R.layout.item_task_cpl_tag, null);
                            TextView tv = v.findViewById(R.id.tv_tag);
                            // Each tag gets its own drawable with a 5px corner radius and the
                            // tag's parsed color, so no background is shared between tags.
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setCornerRadius(5);
                            drawable.setColor(Color.parseColor(list.get(i).color));
                            tv.setBackgroundDrawable(drawable);
                            tv.setText(list.get(i).content);
                            taskHolder.tagList.addView(v);
                        }
                    } else {
                        taskHolder.tagList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    taskHolder.tagList.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

        } else if (holder instanceof TaskCplMyViewHolder) {
            // The compact row needs no lookups here because its holder found its view in its
            // constructor.
            TaskCplMyViewHolder taskHolder = ((TaskCplMyViewHolder) holder);
            TaskEntity task = items.get(position);
            if (task != null) {
                if (TextUtils.isEmpty(task.typeName)) {
                    taskHolder.typeName.setVisibility(View.GONE);
                } else {
                    taskHolder.typeName.setVisibility(View.VISIBLE);
                    taskHolder.typeName.setText(task.typeName);

                }
            }
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    /**
     * View type 0 builds the full card and type 33 the compact row. Any other type is left to the
     * base class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_task_cpl, parent, false);

            TaskCplViewHolder holder = new TaskCplViewHolder(v);
            holder.root = v.findViewById(R.id.v_root);
            holder.title = v.findViewById(R.id.tv_title);
            holder.face = v.findViewById(R.id.iv_face);
            holder.subTitle = v.findViewById(R.id.tv_left);
            holder.total = v.findViewById(R.id.tv_total);
            holder.continueText = v.findViewById(R.id.tv_jixu);
            // The typefaces are applied once at creation, so every bind reuses them.
            TaskHelper.getInstance().applyDinTypeface(activity, holder.total);
            holder.typeName = v.findViewById(R.id.tv_type_name);
            TaskHelper.getInstance().applyBoldView(holder.typeName);
            holder.remainDays = v.findViewById(R.id.tv_tian);
            holder.tagList = v.findViewById(R.id.ll_list_tag);
            return holder;
        } else if (viewType == 33) {
            View v = inflater.inflate(R.layout.item_task_cpl_my, parent, false);
            return new TaskCplMyViewHolder(v);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holder for the full card. onCreateViewHolder assigns its fields after construction.
     */
    public class TaskCplViewHolder extends RecyclerView.ViewHolder {

        private View root;

        private TextView title;

        private SimpleDraweeView face;

        private TextView subTitle;

        private TextView reservedText;

        private TextView reservedText2;

        private TextView total;

        private TextView continueText;

        private TextView typeName;

        private TextView remainDays;

        private LinearLayout tagList;

        public TaskCplViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Unlike the full card holder, this one finds its view and applies the bold style in its own
     * constructor.
     */
    public class TaskCplMyViewHolder extends RecyclerView.ViewHolder {

        private TextView typeName;

        public TaskCplMyViewHolder(View itemView) {
            super(itemView);

            typeName = itemView.findViewById(R.id.tv_type_name);
            TaskHelper.getInstance().applyBoldView(typeName);
        }
    }
}
