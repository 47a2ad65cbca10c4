/*
 * Bottom dialog that shows a WeChat account id and a QR image, both read from TaskHelper, with
 * buttons to copy the id, open the WeChat launcher or close. onCreate binds the views and fills
 * them at once, with no network request in this class. Opening the app first asks for the
 * phone-state permission, and only a grant leads to the install check and launch.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogWeixinKefuActivity extends BaseDialogActivity {


    private SimpleDraweeView qrImageView;
    private TextView weixinTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weixin_kefu);
        getWindow().setGravity(Gravity.BOTTOM);
        onInit();
        loadWeixinInfo();
    }

    @Override
    protected void onInit() {
        weixinTextView = findViewById(R.id.tv_text);
        TaskHelper.getInstance().applyBoldView(weixinTextView);
        qrImageView = findViewById(R.id.iv_wei);
        findViewById(R.id.iv_del).setOnClickListener(this);
        findViewById(R.id.tv_open).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
    }

    /**
     * Requests the phone-state permission; on grant, if TaskHelper reports WeChat installed,
     * starts its launcher activity by explicit component in a new task.
     */
    private void openWeixin() {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        requestPermissions(list, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                boolean wxInstalled = TaskHelper.getInstance().isWeChatInstalled(context);
                if (wxInstalled) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.shortShow(context, "检查到您手机没有安装微信，请安装后使用该功能");
                    }
                } else {
                    ToastUtil.shortShow(context, "请先安装微信");
                }
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * Both values come from TaskHelper synchronously.
     */
    private void loadWeixinInfo() {
        weixinTextView.setText(TaskHelper.getInstance().getConfigValue("weixinId"));
        ImageShowder.show(qrImageView, Uri.parse(TaskHelper.getInstance().getWxPublicUrl()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_del) {
            finish();
        } else if (id == R.id.tv_copy) {
            // Copies the same config value that is shown in the text view.
            ScreenUtil.copyToClipboard(TaskHelper.getInstance().getConfigValue("weixinId"), context);
            ToastUtil.shortShow(context, "已复制到粘贴板");
        } else if (id == R.id.tv_open) {
            openWeixin();
        }
    }
}
