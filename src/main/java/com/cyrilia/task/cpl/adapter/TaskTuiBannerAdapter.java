/*
 * Feeds a VerticalBannerView in which each page is a TaskTuiListEntity holding a list of tasks,
 * shown in up to four slots with a logo, a title and a click area each. setItem chooses how many
 * slots to show from the list size and loads title and logo for those indexes. It also wires each
 * slot to open the task at the same index through TaskNavigatorImpl, using the adapter's activity.
 */
package com.cyrilia.task.cpl.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

//插屏视图的BannerAdapter
public class TaskTuiBannerAdapter extends BaseBannerAdapter<TaskTuiListEntity> {

    /**
     * Passed to TaskNavigatorImpl when a slot is clicked.
     */
    private Activity activity;

    public TaskTuiBannerAdapter(Activity activity, List<TaskTuiListEntity> results){
        super(results);
        this.activity = activity;
    }


    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated without a parent, one row per banner page.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cpl_game_banner_task, null);
    }

    @Override
    public void setItem(View view, TaskTuiListEntity dataEntity) {
        SimpleDraweeView img1 = view.findViewById(R.id.img1);
        SimpleDraweeView img2 = view.findViewById(R.id.img2);
        SimpleDraweeView img3 = view.findViewById(R.id.img3);
        SimpleDraweeView img4 = view.findViewById(R.id.img4);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv4 = view.findViewById(R.id.tv4);

        LinearLayout ll1 = view.findViewById(R.id.ll1);
        LinearLayout ll2 = view.findViewById(R.id.ll2);
        LinearLayout ll3 = view.findViewById(R.id.ll3);
        LinearLayout ll4 = view.findViewById(R.id.ll4);


        // Listeners are set on all four slots on every setItem call, replacing those of a reused
        // view. Each lambda captures this call's dataEntity, so a click opens a task from the page
        // bound last, at the slot's fixed index.
        ll1.setOnClickListener(v -> {
            openTask0(dataEntity, v);
        });

        ll2.setOnClickListener(v -> {
            openTask1(dataEntity, v);
        });

        ll3.setOnClickListener(v -> {
            openTask2(dataEntity, v);
        });

        ll4.setOnClickListener(v -> {
            openTask3(dataEntity, v);
        });

        //如果有四个就显示四个
        if(dataEntity.taskTuiListEntity.size() >= 4){
            setLayoutVisibility(ll1, ll2, ll3, ll4, View.VISIBLE, View.VISIBLE, View.VISIBLE);

            loadTitle(dataEntity, tv1, 0);
            loadTitle(dataEntity, tv2, 1);
            loadTitle(dataEntity, tv3, 2);
            loadTitle(dataEntity, tv4, 3);

            loadLogo(dataEntity, img1, 0);
            loadLogo(dataEntity, img2, 1);
            loadLogo(dataEntity, img3, 2);
            loadLogo(dataEntity, img4, 3);

        }
        else if(dataEntity.taskTuiListEntity.size() == 3){
            // With three tasks the fourth slot is INVISIBLE rather than GONE, so it keeps its
            // space and the other slots stay in place.
            setLayoutVisibility(ll1, ll2, ll3, ll4, View.VISIBLE, View.VISIBLE, View.INVISIBLE);

            loadTitle(dataEntity, tv1, 0);
            loadTitle(dataEntity, tv2, 1);
            loadTitle(dataEntity, tv3, 2);

            loadLogo(dataEntity, img1, 0);
            loadLogo(dataEntity, img2, 1);
            loadLogo(dataEntity, img3, 2);
        }
        else if(dataEntity.taskTuiListEntity.size() == 2){
            setLayoutVisibility(ll1, ll2, ll3, ll4, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);

            loadTitle(dataEntity, tv1, 0);
            loadTitle(dataEntity, tv2, 1);

            loadLogo(dataEntity, img1, 0);
            loadLogo(dataEntity, img2, 1);
        }
        else{
            //只显示一个产品
            setLayoutVisibility(ll1, ll2, ll3, ll4, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);

            loadTitle(dataEntity, tv1, 0);

            loadLogo(dataEntity, img1, 0);
        }

    }

    /**
     * Sets the text only when the title at index i is non-empty; i must be inside the task list.
     */
    private void loadTitle(TaskTuiListEntity dataEntity, TextView tv1, int i) {
        if(TextHelper.isNotNullOrZero(dataEntity.taskTuiListEntity.get(i).title)){
            tv1.setText(dataEntity.taskTuiListEntity.get(i).title);
        }
    }

    /**
     * Loads the logo from the parsed URI string only when it is non-empty; an empty logo leaves
     * the reused image as it was.
     */
    private void loadLogo(TaskTuiListEntity dataEntity, SimpleDraweeView img1, int i) {
        if(TextHelper.isNotNullOrZero(dataEntity.taskTuiListEntity.get(i).logo)){
            ImageShowder.show(img1, Uri.parse(dataEntity.taskTuiListEntity.get(i).logo));
        }
    }

    /**
     * ll1 is always VISIBLE; the three ints apply to ll2, ll3 and ll4 in that order.
     */
    private void setLayoutVisibility(LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, int visibility2, int visibility3, int visibility4) {
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(visibility2);
        ll3.setVisibility(visibility3);
        ll4.setVisibility(visibility4);
    }

    /**
     * Each openTask method reads a fixed index (0 to 3) and ignores its View argument.
     */
    private void openTask0(TaskTuiListEntity dataEntity, View v) {
        TaskNavigatorImpl.getInstance().openJumpData(activity, dataEntity.taskTuiListEntity.get(0).jumpData, "");
    }

    private void openTask1(TaskTuiListEntity dataEntity, View v) {
        TaskNavigatorImpl.getInstance().openJumpData(activity, dataEntity.taskTuiListEntity.get(1).jumpData, "");
    }

    private void openTask2(TaskTuiListEntity dataEntity, View v) {
        TaskNavigatorImpl.getInstance().openJumpData(activity, dataEntity.taskTuiListEntity.get(2).jumpData, "");
    }

    private void openTask3(TaskTuiListEntity dataEntity, View v) {
        TaskNavigatorImpl.getInstance().openJumpData(activity, dataEntity.taskTuiListEntity.get(3).jumpData, "");
    }
}
