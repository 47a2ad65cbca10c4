/*
 * Feeds a VerticalBannerView with winner entries. getView inflates one banner row, and setItem
 * fills a given row with the entry's icon and a sentence naming the winner and the reward.
 * Nicknames longer than two characters are masked down to their first and last character.
 */
package com.cyrilia.task.cpl.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.cpl.bean.CplGameBannerEntity;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

/**
 * 用户中奖的BannerAdapter
 */
public class CplGameUserBannerAdapter extends BaseBannerAdapter<CplGameBannerEntity> {

    private Activity activity;

    public CplGameUserBannerAdapter(Activity activity,
                                    List<CplGameBannerEntity> dataList) {
        super(dataList);
        this.activity = activity;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated without a parent; the banner view gets this row from getView.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cpl_game_banner_user, null);
    }

    @Override
    public void setItem(View view, CplGameBannerEntity dataEntity) {
        SimpleDraweeView imgLogo = view.findViewById(R.id.img_logo);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        // Icon and text are set only when their source fields are non-empty, so otherwise the row
        // keeps earlier content.
        if (TextHelper.isNotNullOrZero(dataEntity.icon)) {
            ImageShowder.show(imgLogo, Uri.parse(dataEntity.icon));
        }
        if (TextHelper.isNotNullOrZero(dataEntity.nickName)) {
            // Masking example: "abcd" becomes "a**d获得了" followed by the reward with 1 as the
            // digits argument. Names of one or two characters are shown whole. substring counts
            // UTF-16 chars.
            if (dataEntity.nickName.length() > 2) {
                tvDesc.setText(String.format("%s**%s获得了%s", dataEntity.nickName.substring(0, 1),
                        dataEntity.nickName.substring(dataEntity.nickName.length() - 1, dataEntity.nickName.length()),
                        TextHelper.formatDecimal(dataEntity.reward, 1)));
            }
            else {
                tvDesc.setText(String.format("%s获得了%s", dataEntity.nickName,
                        TextHelper.formatDecimal(dataEntity.reward, 1)));
            }
        }
    }
}
