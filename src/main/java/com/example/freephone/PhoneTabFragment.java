/*
 * Drives a two-page phone tab: a ViewPager with a call-log page and a contacts page, plus floating
 * earn, treasure-box and watch-video widgets. Each onResume, and each isVisibleCreated while
 * BaseApplication.getNowFragment() is 1, runs refreshData. It fetches sign data from the
 * presenter, restores the draggable widgets' saved positions, loads treasure-box and ad-video
 * state, and loads contacts and call logs once permissions are held. The ad-video widget shares
 * adVideo with a Handler countdown and with the click handler, which only shows an ad once the
 * label reads "马上看". A rewarded view leads through registerAdCallbacks to loadAdVideoReward, a
 * reward dialog and a fresh loadAdVideo.
 */
package com.example.freephone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.ad.AdManager;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.AdVideoDialog;
import com.cyrilia.task.entity.AdVideoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetAdVideoRequest;
import com.cyrilia.task.http.request.RGetAdVideoRewardRequest;
import com.cyrilia.task.http.result.AdVideoResult;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxIsShowEntity;
import com.cyrilia.task.reward.RewardVideoManager;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.example.freephone.address.AddressFragment;
import com.example.freephone.address.AddressManager;
import com.example.freephone.address.SortModel;
import com.example.freephone.binding.CallFragmentBinding;
import com.example.freephone.calllog.CallLogFragment;
import com.example.freephone.contacts.KeyboardUtils;
import com.example.freephone.contacts.PermissionUtils;
import com.example.freephone.listener.SortResultListener;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.base.BaseMvpFragment;
import com.landario.common_dealer.entity.SignBean;
import com.landario.common_dealer.entity.event.PermissionEndEvent;
import com.landario.common_dealer.manager.GotoManager;
import com.landario.common_dealer.utils.AnimCommenUtils;
import com.landario.common_dealer.utils.ComPermissionUtils;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.SPUtils;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import org.greenrobot.eventbus.EventBus;

public class PhoneTabFragment extends BaseMvpFragment<CallFragmentBinding, SignContract.SignPresenter> implements View.OnClickListener, SortResultListener, SignContract.SignView {

    /**
     * Tab ids are 1 and 2, not pager positions; selectTab maps the call tab to page 0 and any
     * other value to page 1, and onPageSelected maps back.
     */
    private final int callTabIndex = 1;
    private final int contactsTabIndex = 2;

    /**
     * Filled by initTabs in the order call log then contacts, which fixes the pager positions 0
     * and 1 that selectTab and onPageSelected assume.
     */
    private List<Fragment> fragments;
    private CallLogFragment callLogFragment;
    private AddressFragment contactsFragment;

    /**
     * Both animators are created lazily when their widget becomes visible and are set back to null
     * by the stop methods, so a later start builds a fresh instance.
     */
    private AnimCommenUtils treasureBoxAnim;
    private AnimCommenUtils watchVideoAnim;

    //默认选中拨号页
    private int currentTab = callTabIndex;

    /**
     * Last ad-video entry from loadAdVideo; the countdown handler decrements its time field in
     * place, and onWatchVideoClicked checks it for null before showing an ad.
     */
    private AdVideoEntity adVideo;

    /**
     * Set by showAdVideoDialog and cleared again by the dialog's dismiss listener.
     */
    public AdVideoDialog adVideoDialog;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 110010) {
                adVideo.time--;
                if (adVideo.time < 0) {
                    // Clears any other queued tick so the loop ends here.
                    handler.removeMessages(110010);
                    mBinding.tvAdTime.setText("马上看");
                } else {
                    startCountdown();
                }
            }
        }
    };

    @Override
    protected void initData() {

        // The earn-phone-bill entry is shown or hidden purely from BaseApplication.isOpen(1).
        if (BaseApplication.isOpen(1)) {
            mBinding.flEarnPhoneBill.setVisibility(View.VISIBLE);
        } else {
            mBinding.flEarnPhoneBill.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPermission() {

    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        // The binding is kept in mBinding, which every other method in this class reads to reach
        // its views.
        mBinding = CallFragmentBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    protected void initListener() {
        mBinding.tvCallHistory.setOnClickListener(this);
        mBinding.tvPhoneBook.setOnClickListener(this);
        mBinding.flEarnPhoneBill.setOnClickListener(this);
        mBinding.mdvNewTreasureBox.setOnClickListener(this);
        mBinding.mdvWatchVideo.setOnClickListener(this);

        // Swiping must update currentTab and the header styling the same way a header tap does, so
        // the tap guards in onClick stay correct.
        mBinding.vpCall.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        currentTab = callTabIndex;
                        selectTab(currentTab);
                        break;
                    case 1:
                        currentTab = contactsTabIndex;
                        selectTab(currentTab);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initPresenter() {
        // Attaching this fragment as the view lets the presenter deliver getSignList results back
        // through showSign.
        mPresenter = new SignPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        // The same status-bar setup is reapplied in isVisibleCreated when this tab becomes visible
        // again.
        ImmersionBar.with(mActivity)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .init();

        // The list must exist before initTabs, which adds both pages to it.
        initFragmentList();
        initTabs();
    }

    @Override
    protected void isVisibleCreated() {
        // Status-bar styling and the refresh only run when BaseApplication reports this fragment,
        // number 1, as the current one.
        if (BaseApplication.getNowFragment() == 1) {
            LogUtils.e("fragment+++", "CallFragment");
            ImmersionBar.with(mActivity)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .navigationBarColor(R.color.black)
                    .init();
            refreshData();
        }
    }

    /**
     * Sets up the home reward-ad flow: AdManager loads the ad, and on failure RewardVideoManager
     * loads its own. A reward from either path triggers loadAdVideoReward only when its position
     * key matches the expected configuration string.
     */
    private void registerAdCallbacks() {
        //打印穿山甲出初始化了
        LogUtils.e("打印穿山甲出初始化了", "打印穿山甲出初始化了");
        AdManager.getInstance().init();
        AdManager.getInstance().loadHomeAd();
        AdManager.getInstance().setHomeCallback(new AdManager.HomeCallback() {

            @Override
            public void onFailed() {
                RewardVideoManager.getInstance().loadHomeAd();

                // This callback is registered only after the AdManager path reports failure, so
                // rewards from RewardVideoManager arrive through onRewardVideoResult.
                RewardVideoManager.getInstance().setHomeCallback((position, status, msg) -> {
                    onRewardVideoResult(position, status, msg);
                });
            }

            @Override
            public void onReward(String ad_position, boolean status, Object msg) {
                if ("首页看视频配置".equals(ad_position)) {
                    loadAdVideoReward();//首页看视频
                }
            }

            private void onRewardVideoResult(String key, boolean success, Object data) {
                if ("首页优量汇看视频配置".equals(key)) {
                    loadAdVideoReward();
                }
            }
        });
    }

    private void initFragmentList() {
        fragments = new ArrayList<>();
    }

    private void initTabs() {
        callLogFragment = new CallLogFragment();
        contactsFragment = new AddressFragment();

        fragments.add(callLogFragment);
        fragments.add(contactsFragment);

        // Child fragment manager is used so both pages are owned by this fragment rather than by
        // the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mBinding.vpCall.setAdapter(adapter);

        //默认选中拨号页
        currentTab = callTabIndex;
        selectTab(currentTab);

        // With two pages this keeps both retained, so callLogFragment and contactsFragment can
        // receive contacts and call logs while the other page is shown.
        mBinding.vpCall.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Any value other than callTabIndex selects the contacts page; the selected header gets the
     * green text and its underline, the other gets black text and a hidden underline.
     */
    private void selectTab(int type) {
        if (type == callTabIndex) {
            mBinding.vpCall.setCurrentItem(0);

            mBinding.tvCallHistory.setTextColor(getResources().getColor(R.color.commen_green));
            mBinding.viewLineLeft.setVisibility(View.VISIBLE);

            mBinding.tvPhoneBook.setTextColor(getResources().getColor(R.color.commen_black));
            mBinding.viewLineRight.setVisibility(View.INVISIBLE);
        } else {
            mBinding.vpCall.setCurrentItem(1);

            mBinding.tvCallHistory.setTextColor(getResources().getColor(R.color.commen_black));
            mBinding.viewLineLeft.setVisibility(View.INVISIBLE);

            mBinding.tvPhoneBook.setTextColor(getResources().getColor(R.color.commen_green));
            mBinding.viewLineRight.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showSign(SignBean bean) {
        // A null bean falls to the static icon; the animated GIF is shown only when a bean exists
        // and reports no sign-in today.
        if (bean != null && !bean.getTodaySign()) {
            Glide.with(this).asGif().load(R.drawable.call_gif_zhuan).into(mBinding.ivEarnPhoneBill);
        } else {
            Glide.with(this).load(R.drawable.call_ic_zhuan).into(mBinding.ivEarnPhoneBill);
        }
    }

    /**
     * Returns whether all four permissions are held; when they are not, it starts a request with
     * code 1002, which onRequestPermissionsResult matches, and still returns false so the caller
     * skips loading.
     */
    private boolean checkPermissions() {
        String[] permissions = {
                Manifest.permission.READ_CONTACTS,//获取通讯录读写权限
                Manifest.permission.READ_CALL_LOG,//获取通话记录读写权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//读取文件读写权限
                Manifest.permission.WRITE_CALL_LOG,//获取通话记录读写权限
        };
        // 检查权限
        boolean hasPermissions = PermissionUtils.hasPermissions(getContext(), permissions);
        if (!hasPermissions) {
            // 请求权限
            PermissionUtils.requestPermissionsFromFragment(this, permissions, 1002);
        }
        return hasPermissions;
    }


    /**
     * Positions are restored before the widget states are loaded, so the widgets are placed and
     * their drag callbacks are attached before they become visible.
     */
    private void refreshData() {

        mPresenter.getSignList();

        //判断是否需要移动
        restoreTreasureBoxPosition();
        //加载宝箱
        loadTreasureBoxState();

        //判断是否需要移动
        restoreWatchVideoPosition();
        loadAdVideo();

        // Without permissions the loading below is skipped here and happens instead in
        // onRequestPermissionsResult after the user grants them. PermissionEndEvent is posted only
        // on this already-granted path.
        if (checkPermissions()) {
            //2.查询联系人
            AddressManager.getInstance().loadContacts(getActivity(), this);
            //3.查询通话记录
            callLogFragment.loadCallLogs(getActivity());
            EventBus.getDefault().post(new PermissionEndEvent(true));
        }
    }

    @Override
    public void onClick(View view) {

        // 收起软键盘
        KeyboardUtils.hideKeyboard(mActivity);

        // Tapping the tab that is already selected returns early, so the pager and colours are not
        // reset.
        if (view == mBinding.tvCallHistory) {

            if (currentTab == callTabIndex) {
                return;
            }
            currentTab = callTabIndex;
            selectTab(currentTab);

        } else if (view == mBinding.tvPhoneBook) {
            if (currentTab == contactsTabIndex) {
                return;
            }
            currentTab = contactsTabIndex;
            selectTab(currentTab);
        } else if (view == mBinding.flEarnPhoneBill) {
            // 赚手机费
            GotoManager.toEarnPhoneBillActivity(mActivity);
        } else if (view == mBinding.mdvNewTreasureBox) {
            GotoManager.toNewTreasureBox(mActivity);
        } else if (view == mBinding.mdvWatchVideo) {
            onWatchVideoClicked();
        }

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showDismissView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animators are stopped when the fragment is destroyed, and pending countdown
        // messages on the handler are removed.
        handler.removeMessages(110010);
        stopTreasureBoxAnim();
        stopWatchVideoAnim();
    }


    /**
     * A non-empty list is passed to both pages; a null or empty list only clears the contacts
     * page, so the call-log page keeps whatever contacts it had before.
     */
    @Override
    public void onSortResult(ArrayList<SortModel> sortModels) {
        if (sortModels != null && sortModels.size() > 0) {
            contactsFragment.setContacts(sortModels);
            callLogFragment.setContacts(sortModels);
        } else {
            contactsFragment.setContacts(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Every grant result must be PERMISSION_GRANTED; a single denial shows a toast and
            // sends the user to the permission screen instead of loading.
            case 1002:
                boolean allGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    //2.查询联系人
                    AddressManager.getInstance().loadContacts(getActivity(), this);
                    Toast.makeText(getActivity(), "已获取所有权限", Toast.LENGTH_SHORT).show();
                    //3.查询通话记录
                    callLogFragment.loadCallLogs(getActivity());

                } else {
                    Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                    ComPermissionUtils.toPermissionActivity(mActivity);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("fragment+++", "CallFragment+onResume");
        // Every resume triggers a full refresh, including the sign request, widget reloads and,
        // when permitted, contact and call-log loading.
        refreshData();
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtil.shortShow(mActivity, msg);
    }

    /**
     * Does nothing until initTabs has created callLogFragment. From the contacts tab it first
     * switches to the call tab so the editable call log is the page on screen.
     */
    public void setCallLogEditable(boolean isEditable) {
        if (currentTab == callTabIndex && callLogFragment != null) {
            callLogFragment.setEditable(isEditable);
            return;
        }
        if (currentTab == contactsTabIndex && callLogFragment != null) {
            currentTab = callTabIndex;
            selectTab(currentTab);
            callLogFragment.setEditable(isEditable);
        }
    }

    private void loadTreasureBoxState() {
        // With BaseApplication.isOpen(5) false no request is made and the box is hidden; otherwise
        // visibility is decided by the fetched entity in updateTreasureBox.
        if (BaseApplication.isOpen(5)) {
            TaskRequests.fetchTreasureBoxShown(mActivity, 1,
                    newTreasureBoxIsShowEntity -> updateTreasureBox(newTreasureBoxIsShowEntity));
        } else {
            stopTreasureBoxAnim();
            mBinding.mdvNewTreasureBox.setVisibility(View.GONE);
        }
    }

    /**
     * A null entity is treated the same as isShow being false: the animation is stopped and the
     * box hidden.
     */
    private void updateTreasureBox(NewTreasureBoxIsShowEntity entity) {
        if (entity != null) {
            if (entity.isShow) {
                mBinding.mdvNewTreasureBox.setVisibility(View.VISIBLE);
                if (treasureBoxAnim == null) {
                    treasureBoxAnim = new AnimCommenUtils(mActivity, mBinding.mdvNewTreasureBox);
                }
                treasureBoxAnim.startAnim();
            } else {
                stopTreasureBoxAnim();
                mBinding.mdvNewTreasureBox.setVisibility(View.GONE);
            }
        } else {
            stopTreasureBoxAnim();
            mBinding.mdvNewTreasureBox.setVisibility(View.GONE);
        }
    }

    private void saveTreasureBoxPosition(int left, int top) {
        // Stored as "left|top", the format restoreTreasureBoxPosition splits on.
        String position = left + "|" + top;
        SPUtils.getInstance().setAccountData(mActivity,
                "sp_tab_main_new_treasure_box_position", position);

    }

    private void restoreTreasureBoxPosition() {
        final String position = SPUtils.getInstance().getAccountData(mActivity, "sp_tab_main_new_treasure_box_position");
        // The drag callback is reattached on every refresh and saves each reported position under
        // the same key.
        mBinding.mdvNewTreasureBox.setScreen((left, top) -> {
            saveTreasureBoxPosition(left, top);
        });
        // When TextHelper.isNotNullOrZero rejects the stored value, a default is computed: left is
        // the screen width minus 76 dp, top is the screen height minus 530 dp. At density 3 on a
        // 1080 by 2340 screen, left is 1080 - 228 = 852, and top is 2340 - 1590 = 750 if dpToPx
        // returns 1590.
        if (!TextHelper.isNotNullOrZero(position)) {
            int widthPixels = ScreenUtil.getScreenWidth(mActivity); // 获取屏幕宽度
            int heightPixels = ScreenUtil.getScreenHeight(mActivity); // 获取屏幕高度
            float density = ScreenUtil.getDensity(mActivity); // 获取设备密度


            int TreasureBoxDp = (int) (76 * density);
            int TreasureBoxLeft = widthPixels - TreasureBoxDp; // 计算控件左侧位置
            int TreasureBoxTop = heightPixels - ScreenUtil.dpToPx(mActivity, 530); // 计算控件顶部位置
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.mdvNewTreasureBox.getLayoutParams();
            lp.setMargins(TreasureBoxLeft, TreasureBoxTop, 0, 0);
            mBinding.mdvNewTreasureBox.setLayoutParams(lp);
        } else {
            try {
                // The pipe is escaped because split takes a regular expression, where a bare pipe
                // would match between every character.
                String[] split = position.split("\\|");
                // Fresh WRAP_CONTENT params replace the existing ones here, unlike the default
                // branch, which edits the current params. A parse failure is caught and printed,
                // and the layout stays as it was.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 0, 0);
                mBinding.mdvNewTreasureBox.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call repeatedly; after the first call the field is null and later calls do nothing.
     */
    private void stopTreasureBoxAnim() {
        if (treasureBoxAnim != null) {
            treasureBoxAnim.stopAnim();
            treasureBoxAnim = null;
        }
    }

    private void saveWatchVideoPosition(int left, int top) {
        // Same "left|top" format as the treasure box, under its own key.
        String position = left + "|" + top;
        SPUtils.getInstance().setAccountData(mActivity,
                "sp_tab_main_watch_video_position", position);
    }

    private void restoreWatchVideoPosition() {
        final String position = SPUtils.getInstance().getAccountData(mActivity, "sp_tab_main_watch_video_position");
        mBinding.mdvWatchVideo.setScreen((left, top) -> {
            saveWatchVideoPosition(left, top);
        });
        // Same default placement as the treasure box, but only 450 dp up from the bottom: at
        // density 3 on a 2340 pixel screen that is 2340 - 1350 = 990 if dpToPx returns 1350.
        if (!TextHelper.isNotNullOrZero(position)) {
            int widthPixels = ScreenUtil.getScreenWidth(mActivity); // 获取屏幕宽度
            int heightPixels = ScreenUtil.getScreenHeight(mActivity); // 获取屏幕高度
            float density = ScreenUtil.getDensity(mActivity); // 获取设备密度


            int watchVideoDp = (int) (76 * density);
            int watchVideoLeft = widthPixels - watchVideoDp; // 计算控件左侧位置
            int watchVideoTop = heightPixels - ScreenUtil.dpToPx(mActivity, 450); // 计算控件顶部位置
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.mdvWatchVideo.getLayoutParams();
            lp.setMargins(watchVideoLeft, watchVideoTop, 0, 0);
            mBinding.mdvWatchVideo.setLayoutParams(lp);
        } else {
            try {
                String[] split = position.split("\\|");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 0, 0);
                mBinding.mdvWatchVideo.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public so loadAdVideoReward can reload after a reward. The widget is hidden on a failed or
     * empty result, on a request error, or when todayCount has reached count. For example, count 5
     * and todayCount 5 hide it, and todayCount 4 shows it.
     */
    public void loadAdVideo() {
        AsyncHttpHelper.executeRequest(new RGetAdVideoRequest(), new JsonResponseHandler(mActivity, AdVideoResult.class) {
            @Override
            public void onRequestSuccess(final BaseResult result) {
                AdVideoResult res = (AdVideoResult) result;
                if (res != null && res.isSuccess() && res.data != null) {
                    // Pending ticks are removed before adVideo is replaced, so only one countdown
                    // chain runs against the new entry.
                    handler.removeMessages(110010);
                    adVideo = res.data;
                    if (adVideo.todayCount >= adVideo.count) {
                        stopWatchVideoAnim();
                        mBinding.mdvWatchVideo.setVisibility(View.GONE);
                    } else {
                        // This runs on every successful load that still has views left, so
                        // AdManager init, loadHomeAd and setHomeCallback are repeated on each refresh from
                        // onResume or isVisibleCreated.
                        registerAdCallbacks();
                        LogUtils.e("aaaa=====", "在请求=====");
                        mBinding.mdvWatchVideo.setVisibility(View.VISIBLE);
                        // A positive time starts the countdown; zero or less shows "马上看" straight
                        // away. Both paths leave the widget enabled.
                        if (adVideo.time > 0) {
                            mBinding.mdvWatchVideo.setEnabled(true);
                            startCountdown();
                        } else {
                            mBinding.tvAdTime.setText("马上看");
                            mBinding.mdvWatchVideo.setEnabled(true);
                        }
                    }
                } else {
                    stopWatchVideoAnim();
                    mBinding.mdvWatchVideo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestError() {
                super.onRequestError();
                stopWatchVideoAnim();
                mBinding.mdvWatchVideo.setVisibility(View.GONE);
            }

            @Override
            public void onRequestFinish() {
                // The animation follows whatever visibility the widget has at this point, starting
                // it when visible and stopping it otherwise.
                if (mBinding.mdvWatchVideo.getVisibility() == View.VISIBLE) {
                    if (watchVideoAnim == null) {
                        watchVideoAnim = new AnimCommenUtils(mActivity, mBinding.mdvWatchVideo);
                    }
                    watchVideoAnim.startAnim();
                } else {
                    stopWatchVideoAnim();
                }
            }
        });
    }

    private void startCountdown() {
        // Shows the current value first and then queues the next tick, so the handler decides each
        // second whether to continue.
        mBinding.tvAdTime.setText(TimeUtils.formatElapsedHmsCopy(adVideo.time));
        handler.sendEmptyMessageDelayed(110010, 1000);
    }

    private void stopWatchVideoAnim() {
        if (watchVideoAnim != null) {
            watchVideoAnim.stopAnim();
            watchVideoAnim = null;
        }
    }

    /**
     * The label text is the readiness check: any text other than "马上看" means the countdown is
     * still running and only a toast is shown.
     */
    private void onWatchVideoClicked() {
        if (mBinding.tvAdTime.getText().toString().equals("马上看")) {
            if (adVideo != null) {
                AdManager.getInstance().showHomeAd(mActivity);
            }
        } else {
            ToastUtil.shortShow(mActivity, "倒计时进行中,请等待");
        }
    }

    /**
     * Called from the ad reward callbacks. On success with data it shows the reward dialog with
     * type 1 and reloads the ad-video state, which updates counts and restarts the countdown. A
     * failed result toasts the server message, and an error does nothing beyond the base handler.
     */
    private void loadAdVideoReward() {
        AsyncHttpHelper.executeRequest(new RGetAdVideoRewardRequest(), new JsonResponseHandler(mActivity, AdVideoResult.class) {
            @Override
            public void onRequestSuccess(final BaseResult result) {
                AdVideoResult res = (AdVideoResult) result;
                if (res != null) {
                    if (res.isSuccess()) {
                        AdVideoEntity data = res.data;
                        if (data != null) {
                            showAdVideoDialog(1, data);
                            loadAdVideo();
                        }
                    } else {
                        ToastUtil.shortShow(mActivity, res.msg);
                    }
                }
            }

            @Override
            public void onRequestError() {
                super.onRequestError();
            }

            @Override
            public void onRequestFinish() {

            }
        });
    }

    public void showAdVideoDialog(int rewardType, AdVideoEntity data) {
        // Cancelling the dialog shows another home ad through AdManager; confirming does nothing.
        adVideoDialog = new AdVideoDialog(mActivity, Gravity.CENTER, new SimpleActionListener() {
            @Override
            public void onCancel() {
                AdManager.getInstance().showHomeAd(mActivity);
            }

            @Override
            public void onConfirm() {

            }
        }, rewardType, data);
        // Showing is skipped when the activity is finishing; the field still holds the dialog in
        // that case.
        if (!mActivity.isFinishing() && !adVideoDialog.isShowing()) {
            adVideoDialog.show();
        }
//绑定
        adVideoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                adVideoDialog = null;
            }
        });
    }

}
