/*
 * Feeds a vertical banner ticker with recent sign-in entries. VerticalBannerView asks getView for
 * a fresh row inflated from item_sign_news, and setItem then fills that row from one
 * SignBannerEntity: a sentence built from nickName and money, the relative time of updateTime, and
 * the avatar from faceUrl. Tapping a row passes the whole entity, which is a JumpEntity, to
 * TaskNavigatorImpl.openJump. setData keeps the list in the field and forwards it to the base
 * adapter.
 */
package com.belnelin.moudle_sign.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;
import com.belnelin.moudle_sign.R;
import com.belnelin.moudle_sign.entity.SignBannerEntity;

import java.util.List;

public class SignBannerAdapter extends BaseBannerAdapter<SignBannerEntity> {


    private Activity activity;
    private List<SignBannerEntity> data;

    public SignBannerAdapter(Activity activity, List<SignBannerEntity> data) {
        super(data);
        this.activity = activity;
    }

    private void onBannerClick(SignBannerEntity entity, View view) {
        TaskNavigatorImpl.getInstance().openJump(activity, entity, "");
    }

    @Override
    public void setItem(View view, SignBannerEntity item) {
        TextView textView = view.findViewById(R.id.tv_text);
        TextView tvTime = view.findViewById(R.id.tv_time);
        SimpleDraweeView imgUser = view.findViewById(R.id.img_user);

        // An empty nickName leaves whatever text the row showed before, and an empty faceUrl does
        // the same for the avatar.
        if (TextHelper.isNotNullOrZero(item.nickName))
            textView.setText(item.nickName + "签到得" + item.money + "元");
        tvTime.setText(TimeUtils.formatTimeAgo(item.updateTime));
        if (TextHelper.isNotNullOrZero(item.faceUrl))
            ImageShowder.show(imgUser, Uri.parse(item.faceUrl));

        // The listener is replaced on each bind, so a reused row opens the item it currently
        // shows.
        view.setOnClickListener(v -> {
            onBannerClick(item, v);
        });
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_news, null);
    }

    /**
     * Keeps the list and hands it to the base adapter, so the ticker shows it.
     */
    @Override
    public void setData(List<SignBannerEntity> banners) {
        data = banners;
        super.setData(banners);
    }
}
