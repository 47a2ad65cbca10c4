/*
 * Gives Kotlin page fragments a fixed setup sequence, a loading dialog, and a presenter detached
 * on destroy. Permission results are forwarded to EasyPermissions. The IBaseView success callbacks
 * are empty, so a page overrides only the ones it uses.
 */
package com.landario.common_dealer.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.ConfigBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.UserBean;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment base of the Kotlin pages, in the order of BaseKotlinActivity: onCreateView inflates
 * through initLayout; once the view exists, initView, initPresenter, initPermission and initData
 * run; isVisibleCreated() runs each time the page shows (resumed while visible to the user, or made
 * visible in its pager). Written in Java so pages may override the permission callbacks with List
 * or MutableList parameters.
 */
public abstract class BaseKotlinFragment<P extends IBasePresenter> extends Fragment
        implements IBaseView, EasyPermissions.PermissionCallbacks {
    protected Activity mActivity;
    protected P mPresenter;
    protected LoadingDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken at attach, so mActivity is set before any of the init hooks run.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before initLayout, so every hook can already show or hide the loading dialog.
        dialog = new LoadingDialog(inflater.getContext());
        return initLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initPresenter, so views set up there cannot yet rely on a presenter
        // created in initPresenter.
        initView();
        initPresenter();
        initPermission();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visible hint defaults to true, so outside a pager that uses hints this fires on
        // every resume.
        if (getUserVisibleHint()) {
            isVisibleCreated();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint given before the fragment is resumed is skipped here; onResume then fires the
        // hook. Together the two paths fire once per show.
        if (isVisibleToUser && isResumed()) {
            isVisibleCreated();
        }
    }

    @Override
    public void onDestroy() {
        // mPresenter is nulled after detaching, so code that can run after onDestroy must check it
        // for null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied below for
        // the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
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

    protected abstract View initLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initPresenter();

    protected abstract void initPermission();

    protected abstract void initData();

    protected abstract void isVisibleCreated();
}
