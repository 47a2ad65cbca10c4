/*
 * Base for binding-based Java activities. It adapts screen density through AutoSize on every
 * resource lookup and reports page sessions to MobclickAgent in onResume and onPause. It also
 * routes permission results to EasyPermissions, whose callbacks BasePermissionActivity leaves
 * empty.
 */
package com.landario.common_dealer.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.ConfigBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Java twin of BaseKotlinActivity for pages with a view binding: the same setup order in onCreate
 * (layout, views, listeners, presenter, permissions, data) and the presenter released in onDestroy.
 */
public abstract class BaseMvpActivity<VB extends ViewBinding, P extends IBasePresenter> extends BasePermissionActivity implements IBaseView {
    protected Activity mActivity;
    protected P mPresenter;
    protected VB mBinding;
    protected LoadingDialog dialog;

    @Override
    public Resources getResources() {
        // Runs on every resource lookup. If AutoSize throws IllegalStateException, the trace is
        // printed and the unadapted resources are still returned.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return super.getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity and the dialog are set before the hooks, so any hook may use them.
        mActivity = this;
        dialog = new LoadingDialog(this);
        // The hooks run once per onCreate, so a recreated activity, for example after a
        // configuration change, runs all of them again.
        initLayout();
        initView();
        initListener();
        initPresenter();
        initPermission();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause; each call must stay in its lifecycle
        // method so page sessions open and close in step.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // mPresenter is nulled after detaching, so late callbacks must check it for null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the outcome to the onPermissionsGranted or onPermissionsDenied
        // callbacks that this activity inherits.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void getAccountSuccess(AccountBean object) {
    }

    @Override
    public void getConfigSuccess(List<ConfigBean> list) {
    }

    @Override
    public void getJumpDoListSuccess(List<JumpDoBean> list, String type) {
    }

    @Override
    public void getUserInfoSuccess(UserBean object) {
    }

    protected abstract void initLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initPresenter();

    protected abstract void initPermission();

    protected abstract void initData();
}
