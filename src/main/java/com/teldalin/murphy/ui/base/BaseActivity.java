/*
 * Base activity with a fixed setup order in onCreate. It reads the status-bar height, applies
 * immersion and sets the top padding, runs initData, sets the layout only when its id is non-zero,
 * and finally runs initView. A loading overlay is added lazily onto the android.R.id.content view
 * and switches between a loading state and an error state with an optional retry button. The
 * openNextPage helpers start activities with an optional transition animation.
 */
package com.teldalin.murphy.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.ImmersionHelper;

public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Overlay views; they stay null until the first onStartLoading call.
	 */
	private View	mDetailsLoadingLayout;
	private View	mDetailsLoadingView;
	private View	mDetailsErrorView;
	private TextView	mDetailsErrorText;
	private TextView	mDetailsErrorButton;

	/**
	 * Result of ImmersionHelper.apply; setStatusBarImmerse does nothing while it is false.
	 */
	private boolean isSupportImmersion;
	private int     mStatusBarHeight;


	// =======================================
	// 子类重载的方法和需要调用的方法
	// =======================================
	protected abstract void initData(Bundle savedInstanceState, Intent intent);

	protected abstract int getContentLayoutId();

	protected abstract void initView();

	protected boolean isImmersionDark() {
		return false;
	}

	protected boolean isStatusBarImmerse() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read before setStatusBarImmerse, which uses it as the top padding.
		mStatusBarHeight = (int) (getResources().getDimension(R.dimen.px_80));
		isSupportImmersion = ImmersionHelper.apply(this, isImmersionDark(), 0);
		setStatusBarImmerse(isStatusBarImmerse());

		// initData runs before the layout is set, so it cannot find views; initView runs
		// afterwards and can.
		initData(savedInstanceState, getIntent());

		if (getContentLayoutId() != 0) {
			setContentView(getContentLayoutId());
		}

		initView();
	}


	// =======================================
	// Loading 界面相关方法
	// =======================================
	protected boolean isLoadingVisibility() {
		// Returns false before the first onStartLoading call, because the layout is still null.
		return mDetailsLoadingLayout != null && mDetailsLoadingLayout.getVisibility() == View.VISIBLE;
	}

	protected void onStartLoading() {
		ViewGroup parentLayout = findViewById(android.R.id.content);
		// The overlay is inflated only once; finding it under the content view prevents a second
		// copy from being stacked.
		if (parentLayout.findViewById(R.id.murphy_details_loading_layout) == null) {
			mDetailsLoadingLayout = LayoutInflater.from(this).inflate(R.layout.murphy_detail_loading_layout, parentLayout, false);
			mDetailsLoadingView = mDetailsLoadingLayout.findViewById(R.id.details_loading_view);
			mDetailsErrorView = mDetailsLoadingLayout.findViewById(R.id.details_loading_error_view);
			mDetailsErrorText = mDetailsLoadingLayout.findViewById(R.id.details_loading_error_text);
			mDetailsErrorButton = mDetailsLoadingLayout.findViewById(R.id.details_loading_retry_btn);
			parentLayout.addView(mDetailsLoadingLayout);
		}

		// Every call resets the overlay to its loading state and hides any error shown before.
		mDetailsLoadingLayout.setVisibility(View.VISIBLE);
		mDetailsLoadingView.setVisibility(View.VISIBLE);
		mDetailsErrorView.setVisibility(View.GONE);
	}

	protected void onLoadingError(@StringRes int errRes, @Nullable View.OnClickListener listener) {
		// Does nothing if onStartLoading never ran.
		if (mDetailsLoadingLayout != null) {
			mDetailsLoadingView.setVisibility(View.GONE);
			mDetailsErrorView.setVisibility(View.VISIBLE);
			mDetailsErrorText.setText(errRes);

			if (listener != null) {
				mDetailsErrorButton.setVisibility(View.VISIBLE);
				// A retry click runs the caller's listener and then puts the overlay back into its
				// loading state.
				mDetailsErrorButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (listener != null) {
							listener.onClick(view);
							onStartLoading();
						}
					}
				});
			} else {
				// With no listener, the retry button is hidden and the error stays until another
				// call changes it.
				mDetailsErrorButton.setVisibility(View.GONE);
			}
		}
	}

	protected void onLoadingSuccess() {
		if (mDetailsLoadingLayout != null) {
			mDetailsLoadingLayout.setVisibility(View.GONE);
		}
	}


	// =======================================
	// 跳转 界面相关方法
	// =======================================
	protected void openNextPage(Class<?> clz, int enter, int exit) {
		Intent startIntent = new Intent(this, clz);
		startActivity(startIntent);
		// The default transition is kept only when both animation ids are 0; otherwise both ids
		// are applied.
		if (enter != 0 || exit != 0) {
			overridePendingTransition(enter, exit);
		}
	}

	/**
	 * With a null bundle, the activity starts with no extras.
	 */
	protected void openNextPage(Class<?> clz, Bundle bundle, int enter, int exit) {
		Intent startIntent = new Intent(this, clz);
		if(null != bundle) {
			startIntent.putExtras(bundle);
		}
		startActivity(startIntent);
		if (enter != 0 || exit != 0) {
			overridePendingTransition(enter, exit);
		}
	}

	protected void openNextPageResult(Class<?> clz, int requestCode, int enter, int exit) {
		Intent startIntent = new Intent(this ,clz);
		startActivityForResult(startIntent, requestCode);
		if (enter != 0 || exit != 0) {
			overridePendingTransition(enter, exit);
		}
	}

	protected void openNextPageResult(Class<?> clz, int requestCode, Bundle bundle, int enter, int exit) {
		Intent startIntent = new Intent(this ,clz);
		if(null != bundle) {
			startIntent.putExtras(bundle);
		}
		startActivityForResult(startIntent, requestCode);
		if (enter != 0 || exit != 0) {
			overridePendingTransition(enter, exit);
		}
	}

	/**
	 * Only the top padding changes: immersed sets it to 0, otherwise it is set to
	 * mStatusBarHeight. Left and right padding become 0 and bottom padding is kept.
	 */
	protected void setStatusBarImmerse(final boolean isImmerse) {
		if (isSupportImmersion) {
			View contentLayout = findViewById(android.R.id.content);
			int paddingBottom = contentLayout.getPaddingBottom();
			if (isImmerse) {
				contentLayout.setPadding(0, 0, 0, paddingBottom);
			} else {
				contentLayout.setPadding(0, mStatusBarHeight, 0, paddingBottom);
			}
		}
	}
}
