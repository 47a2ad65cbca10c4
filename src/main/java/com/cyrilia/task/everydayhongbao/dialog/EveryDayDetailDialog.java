/*
 * Displays a summary built from an EveryDayDetailEntity: a total amount followed by 元, a day count
 * followed by 天, and a list fed into EveryDayDetailAdapter, plus the stored user's avatar. The
 * constructor captures the entity and only initData reads it. initData also builds the adapter and
 * depends on initView having inflated binding. The close icon only dismisses and never calls the
 * listener.
 */
package com.cyrilia.task.everydayhongbao.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.DialogEverydayHongbaoMingxiBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.everydayhongbao.adapter.EveryDayDetailAdapter;
import com.cyrilia.task.everydayhongbao.entity.EveryDayDetailEntity;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.util.ImageShowder;

public class EveryDayDetailDialog extends BaseDialog2<DialogEverydayHongbaoMingxiBinding> {

    /**
     * Created in initData, so it is null until that method runs.
     */
    private EveryDayDetailAdapter adapter;
    private EveryDayDetailEntity detailEntity;

    public EveryDayDetailDialog(Activity context, EveryDayDetailEntity detailEntity, SimpleActionListener listener) {
        super(context, listener);
        this.detailEntity = detailEntity;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void initView() {
        binding = DialogEverydayHongbaoMingxiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.dimAmount = 0.6f;
        params.width = ScreenUtil.dip2px(context, 294);
    }

    @Override
    public void bindListeners() {
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        binding.tvPrize.setText(TextHelper.formatDecimal(detailEntity.redSumMoney, 2) + "元");
        binding.tvDay.setText(detailEntity.redCount + "天");
        // The adapter takes an Activity, so context is cast.
        adapter = new EveryDayDetailAdapter((Activity) context);
        binding.rvData.setAdapter(adapter);
        // A null or empty list hides rvData and shows llNothing instead. For example, a list of 3
        // entries makes rvData visible and hands all 3 entries to the adapter.
        if (detailEntity.list != null && detailEntity.list.size() > 0) {
            binding.rvData.setVisibility(View.VISIBLE);
            binding.llNothing.setVisibility(View.GONE);
            adapter.refreshItems(detailEntity.list);
        } else {
            binding.rvData.setVisibility(View.GONE);
            binding.llNothing.setVisibility(View.VISIBLE);
        }
        // The avatar loads only when a user is stored and faceUrl passes
        // TextHelper.isNotNullOrZero. Otherwise binding.image keeps whatever the layout gave it.
        UserBean user = PreferenceHelper.getInstance().getUser(context);
        if (user != null) {
            if (TextHelper.isNotNullOrZero(user.faceUrl)) {
                ImageShowder.show(binding.image, Uri.parse(user.faceUrl));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
