/*
 * Lets the user pick one poster from a paged list and share it through ShareHelper to a chosen
 * target. After the first layout pass fixes the pager height, onRefresh fetches the posters over
 * HTTP and builds one page view per entry. It sizes the pages once from the first poster's aspect
 * ratio and marks the stored selection. The pager adapter reads the shared shareList and pageViews
 * lists and updates selectedIndex on tap, and the share buttons read that index. shareCallback
 * shows and hides the loading dialog around each share.
 */
package com.cyrilia.task.invite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.request.RGetShareLinkHaibaoRequest;
import com.cyrilia.task.invite.result.ShareHaibaoResult;
import com.cyrilia.task.listener.TaskStatusListener;
import com.cyrilia.task.share.ShareContentEntity;
import com.cyrilia.task.share.ShareHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class InvitePageActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ShareHelper shareHelper;
    private List<ShareContentEntity> shareList;
    private ViewPager viewPager;
    /**
     * Holds one inflated page per entry in shareList, in the same order. The adapter returns these
     * views themselves as page keys.
     */
    private List<View> pageViews;
    /**
     * Set once the page size and pager margins are computed, so later reloads keep the first size.
     */
    private boolean sizeReady;
    /**
     * Page image size in dp, passed to ScreenUtil.setViewSize for each page.
     */
    private int imageWidth, imageHeight;
    private TitleView titleView12;

    /**
     * Index into shareList of the chosen poster. It stays -1 until the first successful load sets
     * it to 0.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_page);

        // Must run before the layout listener is added, because it assigns viewPager.
        initData2();
        shareHelper = new ShareHelper(this, 2, shareCallback);
        // Waits for the first layout so the pager height is known before loading, since the image
        // height is derived from it.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that only the first layout pass starts a load.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Converts the pager height from px to dp and keeps 45 dp of it free. For example,
                // 1500 px at density 3 gives 500 - 45 = 455 dp.
                imageHeight = (int) (viewPager.getHeight() / ScreenUtil.getDensity(activity)) - 45;
                onRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the helper created in onCreate before the base class tears down.
        shareHelper.release();
        super.onDestroy();
    }

    @Override
    protected void initData2() {
        super.initData2();

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is off; loads start only from the layout listener through onRefresh.
        refreshLayout.setEnabled(false);

        titleView12 = findViewById(R.id.v_title);
        titleView12.addBottomLine();
        titleView12.setTitle("选择海报");
        titleView12.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        pageViews = new ArrayList<>();
        viewPager = findViewById(R.id.vp_data);
        viewPager.setPageMargin(ScreenUtil.dip2px(activity, 15));
        viewPager.setAdapter(pagerAdapter);
        // Touches on rv_data are forwarded to the pager, so swipes on that view move the pages.
        findViewById(R.id.rv_data).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        findViewById(R.id.ll_dcim).setOnClickListener(this);
        findViewById(R.id.ll_pyq).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        pendingRefreshCount = 1;
        loadShareHaibao();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_dcim) {
            // Each button shares the entry at selectedIndex once a list has loaded. The type is 6
            // for ll_dcim, 1 for ll_wx and 2 for ll_pyq.
            if (shareList != null && shareList.size() > 0) {
                shareHelper.setShareContent(shareList.get(selectedIndex));
                shareHelper.share(6, 0);
            }
        } else if (id == R.id.ll_wx) {
            if (shareList != null && shareList.size() > 0) {
                shareHelper.setShareContent(shareList.get(selectedIndex));
                shareHelper.share(1, 0);
            }
        } else if (id == R.id.ll_pyq) {
            if (shareList != null && shareList.size() > 0) {
                shareHelper.setShareContent(shareList.get(selectedIndex));
                shareHelper.share(2, 0);
            }
        }
    }

    private void loadShareHaibao() {
        showLoadingDialog(appContext);
        // The handler is given ShareHaibaoResult.class, and onRequestSuccess casts its result back
        // to that type.
        AsyncHttpHelper.executeRequest(new RGetShareLinkHaibaoRequest(0), new JsonResponseHandler(this.activity, ShareHaibaoResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, getResources().getString(R.string.err0));
            }

            @Override
            public void onRequestFinish() {
                // Hides the loading dialog shown at the start of loadShareHaibao and ends the
                // refresh state.
                dismissLoadingDialog();
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult r) {
                ShareHaibaoResult result = (ShareHaibaoResult) r;
                // A failed or empty response leaves the previous shareList and pages untouched.
                if (result == null || !result.isSuccess() || result.data == null || result.data.size() <= 0) {
                    ToastUtil.shortShow(appContext, getResources().getString(R.string.err1));
                    return;
                }
                shareList = result.data;
                // Pages are rebuilt from scratch on each successful load, one per entry. Each
                // entry's shareType is set to 1 first.
                pageViews = new ArrayList<>();
                LayoutInflater inf = getLayoutInflater();
                for (int i = 0; i < shareList.size(); i++) {
                    shareList.get(i).shareType = 1;
                    View v = inf.inflate(R.layout.page_invite_page, null);
                    pageViews.add(v);
                }
                if (!sizeReady) {
                    ShareContentEntity s0 = shareList.get(0);
                    // Width follows the first poster's aspect ratio at the measured height, capped
                    // at three quarters of the screen width in dp. When capped, the height is
                    // recomputed from the cap. For example, 455 dp and a 750x1334 poster give
                    // 455*750/1334 = 255 dp; on a 360 dp screen the cap is 270, so 255 stays.
                    imageWidth = imageHeight * s0.width / s0.height;
                    int maxWidth = ScreenUtil.getScreenWidthDp(activity) * 3 / 4;
                    if (imageWidth > maxWidth) {
                        imageWidth = maxWidth;
                        imageHeight = imageWidth * s0.height / s0.width;
                    }
                    // Right margin is the screen width minus the 15 dp left margin and the image
                    // width, for example 360 - 15 - 255 = 90 dp.
                    int margin = ScreenUtil.getScreenWidthDp(appContext) - 15 - imageWidth;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewPager.getLayoutParams());
                    params.setMargins(ScreenUtil.dip2px(activity, 15), 0, ScreenUtil.dip2px(activity, margin), 0);
                    viewPager.setLayoutParams(params);
                    sizeReady = true;
                }
                // A selection made before a reload is kept; only the first load picks index 0.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                shareList.get(selectedIndex).setSelected(true);
                // Lets the pager pick up the new page count from pageViews.
                pagerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pages are keyed by the view itself. isViewFromObject therefore compares identity, and
     * destroyItem removes the stored view for that position.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (shareList == null || shareList.size() == 0) {
                return null;
            }
            ShareContentEntity shareContentEntity = shareList.get(position);
            View view = pageViews.get(position);
            // Selection state is copied from the entry, so a recreated page shows the current
            // choice.
            view.setSelected(shareContentEntity.isSelected());
            SimpleDraweeView ivImg = view.findViewById(R.id.iv_img);
            ScreenUtil.setViewSize(activity, ivImg, imageWidth, imageHeight);
            ImageShowder.show(ivImg, Uri.parse(shareList.get(position).fileUrl));
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the previous entry and its page first, so the old choice no longer
                    // shows as selected.
                    if (selectedIndex > -1) {
                        shareList.get(selectedIndex).setSelected(false);
                        pageViews.get(selectedIndex).setSelected(false);
                    }
                    v.setSelected(true);
                    shareList.get(position).setSelected(true);
                    // Both the view and the tapped entity's flag are marked selected here.
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the stored view but keeps it in pageViews, so instantiateItem can add the
            // same view again later.
            container.removeView(pageViews.get(position));
        }
    };

    /**
     * Passed to ShareHelper in onCreate. It drives the loading dialog around a share and shows the
     * error text on failure.
     */
    private TaskStatusListener shareCallback = new TaskStatusListener() {
        @Override
        public void onStart() {
            showLoadingDialog(appContext);
        }

        @Override
        public void onEnd() {
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(String s, String o) {
            dismissLoadingDialog();
        }

        @Override
        public void onError(String s) {
            ToastUtil.shortShow(appContext, s);
            dismissLoadingDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ShareHelper.REQUEST_CODE is the request code expected from the share dialog; a type of 0
        // or less (missing extra gives -1) shares nothing.
        if (resultCode == RESULT_OK && requestCode == ShareHelper.REQUEST_CODE) {
            int type = data.getIntExtra("com.belnelin.ttqw.key_data", -1);
            if (type > 0) {
                shareHelper.share(type, 0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
