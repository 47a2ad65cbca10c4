/*
 * Lays out a row of daily sign reward cells and animates their status badges. For view type 0,
 * onCreateViewHolder finds the root, image, date and status views once, and onBindViewHolder fills
 * them from a SignHongbaoEntity: the image, a date colored by whether showDay is the today text,
 * and a badge chosen by signStatus. Taps go through onItemClick to the ItemSelectListener given to
 * setListener. Two shared animators, one rotating and one bobbing, outlive individual rows, and
 * callers end them with stopAnimations.
 */
package com.belnelin.moudle_sign.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.callback.ItemSelectListener;
import com.cyrilia.task.entity.SignHongbaoEntity;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.belnelin.moudle_sign.R;

public class SignHongbaoAdapter extends BaseListAdapter<SignHongbaoEntity> {

    public SignHongbaoAdapter(Activity activity) {
        super(activity);
    }

    private ItemSelectListener listener;
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator translateAnimator;

    /**
     * Only running animators are cancelled. Cancelling fires the cancel listener, which resets the
     * view, and the field is nulled afterwards so the next start builds a new animator. An
     * animator that is not running keeps its reference.
     */
    public void stopAnimations() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Six values over 500 ms give five segments of 100 ms each: 0 to 30 degrees, hold, 30 to -30,
     * hold, back to 0, repeating forever. While rotateAnimator is non-null, later calls restart it
     * on the view it was built for. Each call also adds another listener.
     */
    public void startRotateAnimation(View view) {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 30f, 30f, -30f, -30f, 0f);
            rotateAnimator.setDuration(500);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        rotateAnimator.start();
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // On cancel the field is swapped for a 1 ms animator that holds rotation at 0,
                // putting the view back upright.
                rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 0f);
                rotateAnimator.setDuration(1);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setRepeatCount(1);
                rotateAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void startTranslateAnimation(View view) {
        // Each call cancels the previous animator and builds a new one, bobbing 10 px up
        // and back every 900 ms.
        if (translateAnimator != null)
            translateAnimator.cancel();
        // With the values 0, -10 and 0, the view rises for 450 ms and then falls for 450 ms.
        translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -10f, 0f);
        translateAnimator.setDuration(900);
        translateAnimator.setInterpolator(new LinearInterpolator());
        translateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translateAnimator.start();
        translateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancelling swaps the field for a 1 ms animator that holds translationY at 0,
                // returning the view to its place. When the cancel comes from a new start, the
                // assignment that follows the cancel then replaces this reset animator.
                translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f);
                translateAnimator.setDuration(1);
                translateAnimator.setInterpolator(new LinearInterpolator());
                translateAnimator.setRepeatCount(1);
                translateAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Taps reach onItemSelected only when a listener is set, the entity is non-null and signStatus
     * is not 0, so status 0 cells ignore taps.
     */
    private void onItemClick(SignHongbaoEntity entity, int position, View view) {
        if (listener != null && entity != null)
            if (entity.signStatus != 0)
                listener.onItemSelected(entity, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every bound row, of any view type, is reset to wrap-content height. getLayoutParams must
        // return non-null here.
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (viewHolder instanceof SignHongbaoViewHolder) {
            SignHongbaoViewHolder holder = (SignHongbaoViewHolder) viewHolder;
            SignHongbaoEntity signHongbaoEntity = items.get(position);
            if (TextHelper.isNotNullOrZero(signHongbaoEntity.img))
                ImageShowder.show(holder.imageView, Uri.parse(signHongbaoEntity.img));
            // The lambda captures the bound position, and a new listener on each bind keeps it
            // matched to the current item.
            holder.rootView.setOnClickListener(view -> {
                onItemClick(signHongbaoEntity, position, view);
            });
            // The today text gets the darker 666666 color and any other label gets 999999. With an
            // empty showDay, the date view keeps its old text and color.
            if (TextHelper.isNotNullOrZero(signHongbaoEntity.showDay)) {
                if (signHongbaoEntity.showDay.equals("今天"))
                    holder.dateView.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                else
                    holder.dateView.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                holder.dateView.setText(signHongbaoEntity.showDay);
            }
            // Statuses 0 and -1 hide the badge with INVISIBLE, which keeps its space. A value with
            // no case leaves the badge as the reused row had it.
            switch (signHongbaoEntity.signStatus) {
                case 0:
                    holder.statusView.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    holder.statusView.setVisibility(View.VISIBLE);
                    // A status 1 item without showDay is treated as not today.
                    if ("今天".equals(signHongbaoEntity.showDay)) {
                        holder.statusView.setImageResource(R.mipmap.qiandao_ic_dianwoqd);
                        // Runs on every bind of today's row; the previous animator is cancelled first.
                        startTranslateAnimation(holder.statusView);
                    } else
                        holder.statusView.setImageResource(R.mipmap.qiandao_ic_dianwobu);
                    break;
                case 2:
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setImageResource(R.mipmap.qiandao_ic_manzu);
                    break;
                case -1:
                    holder.statusView.setVisibility(View.INVISIBLE);
                    break;
                // Statuses 3 and 4 show the badge.
                case 3:
                    // Status 3 also forces the darker date color, overriding the color chosen from
                    // showDay above.
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.dateView.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                    holder.statusView.setImageResource(R.mipmap.qiandao_ic_five);
                    break;
                case 4:
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setImageResource(R.mipmap.qiandao_ic_manzu);
                    // The rotation runs on the reward image, not on the badge.
                    startRotateAnimation(holder.imageView);
                    break;
            }
        } else
            super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only view type 0 gets this holder, and its four views are looked up here once rather
        // than on every bind.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_sign_hongbao, viewGroup, false);
            SignHongbaoViewHolder holder = new SignHongbaoViewHolder(view);
            holder.rootView = view.findViewById(R.id.v_root);
            holder.imageView = view.findViewById(R.id.img_hongbao);
            holder.dateView = view.findViewById(R.id.tv_date);
            holder.statusView = view.findViewById(R.id.img_status);
            return holder;
        } else
            return super.onCreateViewHolder(viewGroup, viewType);
    }

    /**
     * A plain field holder whose views the adapter assigns after construction.
     */
    public class SignHongbaoViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView imageView;
        private TextView dateView;
        private ImageView statusView;

        public SignHongbaoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
