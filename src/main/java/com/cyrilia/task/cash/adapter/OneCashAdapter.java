/*
 * Binds a list of OneCashItemEntity steps into a row joined by connector lines. A step with status
 * 1 counts as reached: it shows its money text and its remote image, and its connectors turn red.
 * Any other step shows a locked icon, a prompt label and gray connectors. The mode given at
 * construction decides what a tap does. Mode 0 may open a single reward dialog, and any other mode
 * opens InviteTaskActivity and closes the host. The dialog field stays set until the dialog is
 * dismissed, so repeated taps reuse one instance.
 */
package com.cyrilia.task.cash.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.cash.entity.OneCashItemEntity;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.invite.InviteTaskActivity;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class OneCashAdapter extends BaseListAdapter<OneCashItemEntity> {

    /**
     * Read only in the click handler, where 0 selects the dialog path and every other value
     * selects the invite page.
     */
    private int mode;

    public OneCashAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        // Holders of other view types fall through to the base adapter at the end of this method.
        if (holder0 instanceof OneCashViewHolder) {
            OneCashViewHolder holder1 = (OneCashViewHolder) holder0;

            OneCashItemEntity item = items.get(position);

            holder1.dotView.setSelected(item.status == 1);
            // A reached step shows its money string, and any other status shows a fixed prompt to
            // tap.
            holder1.statusText.setText(item.status == 1 ? item.money : "点击完成");

            if (item.status != 1) {
                // The locked icon is turned into a resource Uri so it goes through the same
                // ImageShowder call as the remote image.
                Uri generatedUri = ScreenUtil.getResourceUri(activity, R.mipmap.sign_locked);
                ImageShowder.show(holder1.imageView, generatedUri);
            } else {

                ImageShowder.show(holder1.imageView, Uri.parse(item.url));
            }

            int colorRed = Color.parseColor("#fc3c35");
            int colorGray = Color.parseColor("#e2e2e2");

            // The first step has no left connector and the last has no right one, so the row ends
            // without loose lines.
            holder1.lineLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder1.lineRight.setVisibility(position == (getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE);

            // The left connector is red if this step or the one before it is reached. With
            // statuses [1,0,0], position 1 gets a red left line and position 2 a gray one. The
            // position > 0 check keeps getItem(-1) from being called.
            holder1.lineLeft.setBackgroundColor((item.status == 1 || (position > 0 && getItem(position - 1).status == 1)) ? colorRed : colorGray);
            holder1.lineRight.setBackgroundColor(item.status == 1 ? colorRed : colorGray);

            holder1.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In mode 0 the dialog opens only when the stored "is_cpl" value is not 1 (an
                    // unset value reads as 0) and the step is not yet reached.
                    if (mode == 0) {

                        // 点击领取时，判断是否完成CPL
                        int isJoinCpl = PreferenceHelper.getInstance().getInt(activity, "is_cpl", 0);

                        if (isJoinCpl != 1) {

                            if (item.status != 1) {

                                showCashDialog();
                            }

                        }

                    } else {

                        // 跳转到邀请任务页面
                        activity.startActivity(new Intent(activity, InviteTaskActivity.class));
                        // Finishing after the start removes this screen, so going back skips it.
                        activity.finish();
                    }

                }
            });
        } else {
            super.onBindViewHolder(holder0, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 builds a OneCashViewHolder, and its child views are looked up once
        // here.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_onecash, parent, false);
            OneCashViewHolder holder = new OneCashViewHolder(view);
            holder.rootView = view.findViewById(R.id.v_root);
            holder.lineLeft = view.findViewById(R.id.v_line_left);
            holder.lineRight = view.findViewById(R.id.v_line_right);
            holder.statusText = view.findViewById(R.id.tv_status);
            holder.dotView = view.findViewById(R.id.iv_dot);
            holder.imageView = view.findViewById(R.id.iv_img);
            holder.moneyText = view.findViewById(R.id.tv_money);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);

    }


    /**
     * Clearing the field lets the next showCashDialog call build a new dialog.
     */
    private void onDialogDismiss(DialogInterface dialog) {

        this.dialog = null;

    }


    private TaskRewardDialog dialog;

    /**
     * Builds the dialog only when none is held, shows it in its loading state unless the activity
     * is finishing, and attaches the dismiss listener on each call.
     */
    private void showCashDialog() {

        if (dialog == null) {

            dialog = new TaskRewardDialog(activity, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });

        }

        if (dialog != null && !activity.isFinishing()) {

            dialog.showLoading();
            dialog.show();
        }

        dialog.setOnDismissListener(di -> onDialogDismiss(di));
    }

    /**
     * Its fields are filled by onCreateViewHolder, not by this constructor.
     */
    public class OneCashViewHolder extends RecyclerView.ViewHolder {

        private View lineLeft;
        private View lineRight;
        private View rootView;
        private TextView statusText;
        private ImageView dotView;
        private SimpleDraweeView imageView;
        private TextView moneyText;

        public OneCashViewHolder(View itemView) {
            super(itemView);
        }

    }
}
