/*
 * Shows task entities in a RecyclerView through four row kinds chosen by view type: plain task
 * cards (0), image-layout task cards (15), a four-tab header (19) and ad rows (42). Every other
 * type falls back to the placeholder rows of BaseListAdapter. Card taps go to the
 * OnTaskClickListener with a source string built from the task's adId, and the same string is set
 * as the tapped view's tag. The tab header keeps its selection in its own views and reports each
 * tap as an index and a label through the OnTabSelectListener, and both listeners are plain fields
 * set through their setters.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.tz.sdk.core.ad.ADModel;
import com.tz.sdk.core.ui.ADContainer;

public class TaskAdapter extends BaseListAdapter<TaskEntity> {
    private OnTaskClickListener taskListener;
    private OnTabSelectListener tabListener;

    public interface OnTaskClickListener {
        void onTaskClick(TaskEntity task, String from);
    }

    public void setTaskListener(OnTaskClickListener listener) {
        this.taskListener = listener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int index, String tabName);
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.tabListener = listener;
    }

    public TaskAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Binding is chosen by holder class rather than view type, so holders created by the base
     * class reach super at the end.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            TaskEntity task = items.get(position);
            taskHolder.title.setText(task.title);

            // A remainder of 0 shows a restocking note ("份数补充中"), and any other value shows the
            // count from getRemainNum(); sourceType 1 then overrides both with a fixed 99+ text.
            if (task.remainderNum == 0) {
                taskHolder.remainText.setText("份数补充中");
            } else {
                taskHolder.remainText.setText("剩余" + task.getRemainNum() + "份");
            }

            if (task.sourceType == 1) {
                taskHolder.remainText.setText("剩余99+份");
            }
            LogUtils.e("aaaaaa----", position + "");
            taskHolder.total.setText("+" + TextHelper.formatDecimal(task.incomeAll, 2));
            ImageShowder.show(taskHolder.face, Uri.parse(task.logo));
            // Visibility is set in both branches because holders are reused across rows, so a
            // badge shown for one task must be hidden again for a task without an icon.
            if (TextUtils.isEmpty(task.icon)) {
                taskHolder.badge.setVisibility(View.GONE);
            } else {
                ImageShowder.show(taskHolder.badge, Uri.parse(task.icon));
                taskHolder.badge.setVisibility(View.VISIBLE);
            }

            taskHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sourceType 1 tasks are always forwarded. Other tasks get a sold-out toast
                    // instead, but only when canInAnyWay is 0 and remainderNum is 0 or less.
                    // Example: canInAnyWay 0 with remainderNum 0 shows the toast, while
                    // canInAnyWay 1 with remainderNum 0 still reaches the listener.
                    if (task.sourceType == 1) {
                        String from = "task_upload_item_" + task.adId;
                        // The same source string goes both onto the view's tag and to the
                        // listener.
                        v.setTag(from);
                        taskListener.onTaskClick(task, from);
                        return;
                    }
                    if ((task.canInAnyWay == 0 && task.remainderNum <= 0)) {
                        ToastUtil.shortShow(activity, "该任务已被抢光，下次记得早点来哦～");
                    } else {
                        String from = "task_upload_item_" + task.adId;
                        v.setTag(from);
                        taskListener.onTaskClick(task, from);
                    }
                }
            });
        } else if (holder instanceof ImageTaskViewHolder) {
            // Image cards show no remaining-count text and skip the sold-out check, and they are
            // forwarded only when a listener is set.
            ImageTaskViewHolder taskHolder = (ImageTaskViewHolder) holder;
            TaskEntity task = items.get(position);
            taskHolder.title.setText(task.title);
            taskHolder.total.setText("+" + TextHelper.formatDecimal(task.incomeAll, 2));
            ImageShowder.show(taskHolder.face, Uri.parse(task.logo));
            if (TextUtils.isEmpty(task.icon)) {
                taskHolder.badge.setVisibility(View.GONE);
            } else {
                ImageShowder.show(taskHolder.badge, Uri.parse(task.icon));
                taskHolder.badge.setVisibility(View.VISIBLE);
            }
            taskHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (taskListener != null) {
                        String from = "task_upload_item_" + task.adId;
                        v.setTag(from);
                        taskListener.onTaskClick(task, from);
                    }
                }
            });

        } else if (holder instanceof AdViewHolder) {
            AdViewHolder taskHolder = (AdViewHolder) holder;
            TaskEntity entity = items.get(position);
            ADModel ad = entity.coralAD;
            // An ad row without an ADModel is left unbound. Title, description and icon are set
            // only when TextHelper.isNotNullOrZero accepts them, so an empty field keeps the text
            // or image already in the view.
            if (ad != null) {
                if (TextHelper.isNotNullOrZero(ad.getTitle())) {
                    taskHolder.title.setText(entity.coralAD.getTitle());
                }
                if (TextHelper.isNotNullOrZero(entity.coralAD.getDescription())) {
                    taskHolder.description.setText(entity.coralAD.getDescription());
                }
                // The reward shown comes from the task entity, not from the ad model.
                taskHolder.total.setText(String.format("+%s", TextHelper.formatDecimal(entity.incomeAll, 2)));
                if (TextHelper.isNotNullOrZero(entity.coralAD.getIcon())) {
                    ImageShowder.show(taskHolder.face, Uri.parse(entity.coralAD.getIcon()));
                }
                // The creation-time tag set in onCreateViewHolder is only logged here.
                LogUtils.e("aaaaaaaaa", "=====" + taskHolder.adContainer.getTag());
                taskHolder.adContainer.setAdModel(entity.coralAD);
            }
        } else {
            // Holders from the base class, such as loading-more and no-more rows, are bound there.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once per holder here rather than on each bind, and the reward text
        // gets its typeface from TaskHelper.applyDinTypeface.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_uploadv2, parent, false);
            TaskViewHolder holder = new TaskViewHolder(view);
            holder.root = view.findViewById(R.id.v_root);
            holder.title = view.findViewById(R.id.tv_title);
            holder.face = view.findViewById(R.id.iv_face);
            holder.badge = view.findViewById(R.id.iv_new);
            holder.remainText = view.findViewById(R.id.tv_left);
            holder.total = view.findViewById(R.id.tv_total);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.total);
            return holder;
        } else if (viewType == 15) {
            View view = inflater.inflate(R.layout.item_task_upload_img, parent, false);
            ImageTaskViewHolder holder = new ImageTaskViewHolder(view);
            holder.root = view.findViewById(R.id.v_root);
            holder.title = view.findViewById(R.id.tv_title);
            holder.face = view.findViewById(R.id.iv_face);
            holder.badge = view.findViewById(R.id.iv_new);
            holder.total = view.findViewById(R.id.tv_total);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.total);
            return holder;
        } else if (viewType == 19) {
            View view = inflater.inflate(R.layout.item_task_upload_top, parent, false);
            return new TabHeaderViewHolder(view);
        } else if (viewType == 42) {
            View view = inflater.inflate(R.layout.item_task_shanhu, parent, false);
            AdViewHolder holder = new AdViewHolder(view);
            holder.title = view.findViewById(R.id.tv_title);
            holder.face = view.findViewById(R.id.iv_face);
            holder.total = view.findViewById(R.id.tv_total);
            holder.adContainer = view.findViewById(R.id.ad_container);
            holder.description = view.findViewById(R.id.tv_left);
            TaskHelper.getInstance().applyDinTypeface(activity, holder.total);
            // Ad holders are marked as not recyclable, so RecyclerView does not put them into its
            // pool for reuse by another row; each one is also tagged with its creation time in
            // milliseconds.
            holder.setIsRecyclable(false);
            holder.adContainer.setTag(System.currentTimeMillis());
            return holder;
        } else {
            // Remaining types, including 2 and 6 for the footers, are created by the base class.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * These card holders are inner, not static, classes, and their fields are filled by
     * onCreateViewHolder rather than by the constructor.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView title;
        private SimpleDraweeView face;
        private SimpleDraweeView badge;

        private TextView remainText;
        private TextView total;


        public TaskViewHolder(View view) {
            super(view);
        }
    }

    public class ImageTaskViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView title;
        private SimpleDraweeView face;
        private SimpleDraweeView badge;
        private TextView total;

        public ImageTaskViewHolder(View view) {
            super(view);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView title;
        private SimpleDraweeView face;
        private TextView total;
        private TextView description;
        private ADContainer adContainer;

        public AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The selection lives only in these views: each new header holder starts on the first tab, and
     * onBindViewHolder does nothing for it.
     */
    public class TabHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout allTab, updateTab, mianTab, highTab;
        private TextView allText, updateText, mianText, highText;
        private View allLine, updateLine, mianLine, highLine;

        public TabHeaderViewHolder(View view) {
            super(view);
            allTab = view.findViewById(R.id.re_all);
            updateTab = view.findViewById(R.id.re_update);
            mianTab = view.findViewById(R.id.re_mian);
            highTab = view.findViewById(R.id.re_high);
            allText = view.findViewById(R.id.tv_all);
            updateText = view.findViewById(R.id.tv_update);
            mianText = view.findViewById(R.id.tv_mian);
            highText = view.findViewById(R.id.tv_high);
            allLine = view.findViewById(R.id.view_all);
            updateLine = view.findViewById(R.id.view_update);
            mianLine = view.findViewById(R.id.view_mian);
            highLine = view.findViewById(R.id.view_high);

            allTab.setOnClickListener(this);
            updateTab.setOnClickListener(this);
            mianTab.setOnClickListener(this);
            highTab.setOnClickListener(this);

            // Initial state: the first tab's text and underline are selected, and the other three
            // are not.
            allText.setSelected(true);
            updateText.setSelected(false);
            mianText.setSelected(false);
            highText.setSelected(false);

            allLine.setSelected(true);
            updateLine.setSelected(false);
            mianLine.setSelected(false);
            highLine.setSelected(false);
        }

        @Override
        public void onClick(View v) {
            // Each tab id selects its own text and underline and clears the other three, then
            // reports index 0 to 3 with its label: 全部 (all), 上新 (newly added), 免审 (review-free) or
            // 高额 (high amount). An id that matches no tab changes nothing.
            int id = v.getId();
            if (id == R.id.re_all) {
                allText.setSelected(true);
                updateText.setSelected(false);
                mianText.setSelected(false);
                highText.setSelected(false);

                allLine.setSelected(true);
                updateLine.setSelected(false);
                mianLine.setSelected(false);
                highLine.setSelected(false);
                if (tabListener != null) {
                    tabListener.onTabSelected(0, "全部");
                }
            } else if (id == R.id.re_update) {
                allText.setSelected(false);
                updateText.setSelected(true);
                mianText.setSelected(false);
                highText.setSelected(false);

                allLine.setSelected(false);
                updateLine.setSelected(true);
                mianLine.setSelected(false);
                highLine.setSelected(false);
                if (tabListener != null) {
                    tabListener.onTabSelected(1, "上新");
                }
            } else if (id == R.id.re_mian) {
                allText.setSelected(false);
                updateText.setSelected(false);
                mianText.setSelected(true);
                highText.setSelected(false);

                allLine.setSelected(false);
                updateLine.setSelected(false);
                mianLine.setSelected(true);
                highLine.setSelected(false);
                if (tabListener != null) {
                    tabListener.onTabSelected(2, "免审");
                }
            } else if (id == R.id.re_high) {
                allText.setSelected(false);
                updateText.setSelected(false);
                mianText.setSelected(false);
                highText.setSelected(true);

                allLine.setSelected(false);
                updateLine.setSelected(false);
                mianLine.setSelected(false);
                highLine.setSelected(true);
                if (tabListener != null) {
                    tabListener.onTabSelected(3, "高额");
                }
            }
        }
    }

    public void onHeaderClick(View view){

    }

}
