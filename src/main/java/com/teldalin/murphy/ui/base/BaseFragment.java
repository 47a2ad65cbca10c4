/*
 * Base fragment that loads its data lazily. onPrepareData runs once, only after the view exists
 * and while the user-visible hint is true, reached from either onViewCreated or
 * setUserVisibleHint, whichever comes last. After that, onUserVisibility receives the hint on
 * resume, false on pause, and each new hint value. The navigation helpers mirror BaseActivity's.
 */
package com.teldalin.murphy.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
	/**
	 * Root view; null until onViewCreated.
	 */
	protected View mParentView;

	/**
	 * Set once onPrepareData has run; this class never clears it.
	 */
	private boolean isPrepared;

	// =======================================
	// 子类复写的方法
	// =======================================
	protected abstract int getContentLayoutId();

	protected abstract void initView(View contentView);

	protected abstract void onPrepareData();

	protected abstract void onUserVisibility(boolean isVisible);


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A layout id of 0 falls back to Fragment's own onCreateView.
		if (getContentLayoutId() != 0) {
			return inflater.inflate(getContentLayoutId(), container, false);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// mParentView is set before initPrepareData because the preparation check needs it.
		mParentView = view;
		initView(view);
		// Covers a fragment whose hint was already true before its view existed.
		initPrepareData();
	}


	@Override
	public void onResume() {
		super.onResume();

		updateUserVisibility(getUserVisibleHint());
	}

	@Override
	public void onPause() {
		super.onPause();

		updateUserVisibility(false);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// A pager may set the hint before the view exists; initPrepareData then does nothing, and
		// onViewCreated tries again.
		initPrepareData();
		updateUserVisibility(isVisibleToUser);
	}

	/**
	 * Example: hint true and no view, so it is skipped; onViewCreated then runs onPrepareData and
	 * sets the flag, and later calls are skipped.
	 */
	private synchronized void initPrepareData() {
		if (mParentView != null && !isPrepared && getUserVisibleHint()) {
			onPrepareData();
			isPrepared = true;
		}
	}

	private void updateUserVisibility(boolean isVisible) {
		// Subclasses get no visibility events until their data has been prepared.
		if (isPrepared) {
			onUserVisibility(isVisible);
		}
	}


	// =======================================
	// 跳转 界面相关方法
	// =======================================
	protected void openNextPage(Class<?> clz, int enter, int exit) {
		Intent startIntent = new Intent(getActivity(), clz);
		startActivity(startIntent);
		if (enter != 0 || exit != 0) {
			// getActivity() must be non-null here, so these helpers need the fragment to be
			// attached.
			getActivity().overridePendingTransition(enter, exit);
		}
	}

	protected void openNextPage(Class<?> clz, Bundle bundle, int enter, int exit) {
		Intent startIntent = new Intent(getActivity(), clz);
		if(null != bundle) {
			startIntent.putExtras(bundle);
		}
		startActivity(startIntent);
		if (enter != 0 || exit != 0) {
			getActivity().overridePendingTransition(enter, exit);
		}
	}

	protected void openNextPageResult(Class<?> clz, int requestCode, int enter, int exit) {
		Intent startIntent = new Intent(getActivity() ,clz);
		startActivityForResult(startIntent, requestCode);
		if (enter != 0 || exit != 0) {
			getActivity().overridePendingTransition(enter, exit);
		}
	}

	protected void openNextPageResult(Class<?> clz, int requestCode, Bundle bundle, int enter, int exit) {
		Intent startIntent = new Intent(getActivity() ,clz);
		if(null != bundle) {
			startIntent.putExtras(bundle);
		}
		startActivityForResult(startIntent, requestCode);
		if (enter != 0 || exit != 0) {
			getActivity().overridePendingTransition(enter, exit);
		}
	}
}
