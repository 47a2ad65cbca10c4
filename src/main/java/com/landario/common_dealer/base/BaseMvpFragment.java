/*
 * Base for binding-based Java fragments. All setup hooks run inside onCreateView, before
 * onViewCreated, and the presenter is detached in onDestroy. There is no onResume override and no
 * permission forwarding. A page that must react on resume or to permission results adds that
 * itself.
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
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.ConfigBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.UserBean;

import java.util.List;

/**
 * Fragment counterpart of BaseMvpActivity: onCreateView runs initLayout, initView, initListener,
 * initPresenter, initPermission and initData in that order; isVisibleCreated() runs each time the
 * page is made visible in its pager (the subclass's own onResume does its resume work).
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, P extends IBasePresenter> extends Fragment implements IBaseView {
    protected Activity mActivity;
    protected P mPresenter;
    protected VB mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken at attach, so it is set before onCreateView runs the hooks.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initLayout must return the root view. The remaining hooks run before that view is
        // attached to the container.
        View view = initLayout(inflater);
        initView();
        initListener();
        initPresenter();
        initPermission();
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint given before the fragment is resumed never reaches isVisibleCreated. A page that
        // is never given the hint, such as one outside a pager that uses hints, never gets the
        // hook.
        if (isVisibleToUser && isResumed()) {
            isVisibleCreated();
        }
    }

    @Override
    public void onDestroy() {
        // mPresenter is nulled after detaching, so callbacks that arrive later must check it for
        // null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        super.onDestroy();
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

    protected abstract View initLayout(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initPresenter();

    protected abstract void initPermission();

    protected abstract void initData();

    protected abstract void isVisibleCreated();
}
