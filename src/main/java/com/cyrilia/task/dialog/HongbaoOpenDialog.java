/*
 * Shows a reward dialog that starts in its unopened view. It sends the open request one second
 * after initData, or when the unopened view is tapped, and then switches to the opened view. The
 * opened view shows the returned amount, up to five giver avatars, the giver count and a thanks
 * line. The list result passed to the constructor supplies the avatars, names and count; the open
 * response supplies only the amount. binding2 is created and set as content in applyLayoutParams,
 * and initData, onClick and showOpenedResult all dereference it.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.binding.HongbaoDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.HongbaoOpenEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetHongbaoAllRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.HongbaoListResult;
import com.cyrilia.task.http.result.HongbaoOpenResult;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;

public class HongbaoOpenDialog extends BaseDialog2<HongbaoDialogBinding> {
    private HongbaoDialogBinding binding2;
    /**
     * Set before the request goes out, so the delayed auto-open sends at most one request. The tap
     * handler calls requestOpenHongbao directly and does not check this flag.
     */
    private boolean opened;
    /**
     * Decides the starting view in initData: above 0 starts opened, otherwise the dialog starts
     * unopened and the unopened view is tappable.
     */
    private float hasReward;
    private HongbaoListResult result;

    public HongbaoOpenDialog(Activity activity, HongbaoListResult data, SimpleActionListener listener) {
        super(activity, false,false,listener);
        this.result=data;
    }

    private void tryOpen () {
        if (!opened) {
            opened = true;
            requestOpenHongbao();
        }
    }

    private void requestOpenHongbao () {
        RGetHongbaoAllRequest request = new RGetHongbaoAllRequest(0);
        // A network error only shows a toast and leaves the dialog in its unopened view.
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(context, HongbaoOpenResult.class) {
            @Override
            public void onRequestError () {
                ToastUtil.shortShow(HongbaoOpenDialog.this.context,"打开失败");
            }

            @Override
            public void onRequestSuccess (BaseResult response) {
                // Casting null is legal in Java, so the null check below still catches a missing
                // response.
                HongbaoOpenResult r = (HongbaoOpenResult) response;
                if (response == null) {
                    ToastUtil.shortShow(HongbaoOpenDialog.this.context,"打开失败");
                    return;
                }
                HongbaoOpenEntity data = r.data;
                // A failed result or missing data shows the server's msg as a toast instead of
                // switching views.
                if (response.isSuccess() && data != null) {
                    showOpenedResult(data.lingqian);
                } else {
                    ToastUtil.shortShow(HongbaoOpenDialog.this.context, response.msg);
                }
            }
        });
    }

    private void showOpenedResult (float value) {
        binding2.vNoopen.setVisibility(View.GONE);
        binding2.vOpen.setVisibility(View.VISIBLE);

        LinearLayout contain = findViewById(R.id.ll_face);
        // Walks five children of ll_face: the first result.count children get an avatar from
        // result.data, and the rest are hidden. With a count of 3, children 0 to 2 show and 3 to 4
        // hide; any count above five shows all five. The row needs at least five SimpleDraweeView
        // children.
        for (int i = 0; i < 5; i++) {
            SimpleDraweeView img = (SimpleDraweeView) contain.getChildAt(i);
            if (i < result.count) {
                img.setVisibility(View.VISIBLE);
                ImageShowder.show(img, Uri.parse(result.data.get(i).fromUserFaceUrl));
            } else {
                img.setVisibility(View.GONE);
            }
        }

        TextView tvMoney = findViewById(R.id.tv_money);
        TaskHelper.getInstance().applyDinTypeface(context, tvMoney);
        tvMoney.setText(TextHelper.formatDecimal(value, 2));

        String count = TextHelper.formatIntWithCommas(result.count);
        TextView tvCount = findViewById(R.id.tv_count);
        tvCount.setText("+" + count);

        TextView tvTips = findViewById(R.id.tv_tips);
        // More than one giver shows the count. Otherwise the first entry's nickname is used, so
        // result.data must hold at least one entry.
        if (result.count > 1) {
            tvTips.setText("有" + count + "人给予你分红奖励！");
        } else {
            tvTips.setText(result.data.get(0).fromUserNickName + "给予你分红奖励！");
        }
    }

    @Override
    public void applyLayoutParams (WindowManager.LayoutParams params) {
        // Inflation happens here rather than in initView, so this must run before initData touches
        // binding2.
        binding2 = HongbaoDialogBinding.inflate(getLayoutInflater());
        setContentView(binding2.getRoot());
    }

    @Override
    public void initData () {
        binding2.ivClose.setOnClickListener(this);
        if (hasReward>0) {
            binding2.vOpen.setVisibility(View.VISIBLE);
            binding2.vNoopen.setVisibility(View.GONE);
        }else{
            binding2.vOpen.setVisibility(View.GONE);
            binding2.vNoopen.setVisibility(View.VISIBLE);
            binding2.vNoopen.setOnClickListener(this);
        }
        // Posted on the unopened view so it runs on the UI thread after one second. Because it
        // goes through tryOpen, it does nothing if the flag is already set.
        binding2.vNoopen.postDelayed(()-> {
            tryOpen();
        },1000);
    }

    @Override
    public void onClick (View v) {
        int id = v.getId();
        if (id == R.id.v_noopen) {
            requestOpenHongbao();
        } else if (id == R.id.iv_close) {
            // listener is used without a null check, so callers must pass one.
            listener.onConfirm();
            dismiss();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListeners() {

    }
}
