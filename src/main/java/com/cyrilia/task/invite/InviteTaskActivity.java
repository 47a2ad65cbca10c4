/*
 * Loads three pieces of invite data in parallel, binds them to the page, and hands sharing to a
 * ShareHelper. onCreate inflates the binding, wires the views in initData2, creates the helper and
 * calls onRefresh, which the pull-to-refresh gesture also calls. Each request uses the inner
 * Handler, which toasts on error and calls finishRefreshTask when it finishes, while its success
 * callback fills recom, pollList or shareLink. Those fields stay null or empty until their load
 * succeeds, so the copy and share clicks check them first. A share starts in share() and continues
 * in onActivityResult once the picker returns a target.
 */
package com.cyrilia.task.invite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.binding.ActivityTaskInviteBinding;
import com.cyrilia.task.binding.InvitePollItemBinding;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.InvitePollEntity;
import com.cyrilia.task.invite.entity.InviteRecomEntity;
import com.cyrilia.task.invite.request.RGetInviteRecomRequest;
import com.cyrilia.task.invite.request.RGetInviteScrollRequest;
import com.cyrilia.task.invite.request.RGetShareLinkRequest;
import com.cyrilia.task.invite.result.InviteRecomResult;
import com.cyrilia.task.invite.result.InviteScrollResult;
import com.cyrilia.task.invite.result.ShareLinkResult;
import com.cyrilia.task.listener.TaskStatusListener;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.share.ShareContentEntity;
import com.cyrilia.task.share.ShareHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite-friends page: the user's invite code and totals (user/recom/sum), a ticker of other
 * inviters (user/recom/getScrolList) and the share link (user/recom/getQRCode), shared through
 * ShareHelper's target picker.
 */
public class InviteTaskActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ActivityTaskInviteBinding binding;
    private ShareHelper shareHelper;
    private InviteRecomEntity recom;
    private ShareContentEntity shareLink;
    /**
     * Backing list of pollAdapter; it is refilled in place rather than replaced, so the adapter
     * keeps reading the same object.
     */
    private final List<InvitePollEntity> pollList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before onRefresh so the adapter and refresh layout are attached before any request
        // callback touches them.
        initData2();
        // shareCallback is set by a field initializer, so it already exists here even though it is
        // declared further down.
        shareHelper = new ShareHelper(this, 1, shareCallback);
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        shareHelper.release();
        // Stops the ticker that the scroll-list callback may have started; both release and stop
        // come before super.onDestroy.
        binding.rvPoll.stop();
        super.onDestroy();
    }

    @Override
    protected void initData2() {
        super.initData2();
        // refreshLayout is an inherited field, assigned here before onRefresh runs for the first
        // time.
        refreshLayout = binding.layRefresh;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        binding.titleView.addBottomLine();
        binding.titleView.setTitle("邀请好友");
        binding.titleView.setListener(() -> onBackPressed());
        binding.rvPoll.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvPoll.setAdapter(pollAdapter);
        binding.llCopy.setOnClickListener(v -> {
            // recom stays null until the first successful sum load, so taps before then do
            // nothing.
            if (recom != null) {
                ScreenUtil.copyToClipboard(recom.inviteCode, appContext);
                ToastUtil.shortShow(appContext, "邀请码已复制");
            }
        });
        binding.ivGo.setOnClickListener(v -> share());
        binding.imgActivity.setOnClickListener(v -> share());
        binding.llReward.setOnClickListener(v -> TaskNavigatorImpl.getInstance().openDiscipleDetails(activity, 0));
    }

    /**
     * Needs shareLink from the share-link load; without it only an error toast shows. With 0 and 0
     * no target is picked yet, and onActivityResult calls share again with the chosen type.
     */
    private void share() {
        if (shareLink == null) {
            ToastUtil.shortShow(appContext, getResources().getString(R.string.err1));
            return;
        }
        shareHelper.setShareContent(shareLink);
        shareHelper.share(0, 0);
    }

    @Override
    public void onRefresh() {
        // Matches the three requests below; each Handler reports through finishRefreshTask, so
        // adding or removing a request means changing this number.
        pendingRefreshCount = 3;
        AsyncHttpHelper.executeRequest(new RGetInviteRecomRequest(), new Handler(InviteRecomResult.class) {
            @Override
            public void onRequestSuccess(BaseResult r) {
                InviteRecomResult result = (InviteRecomResult) r;
                // A failed or empty reply leaves the previous values on screen.
                if (result.isSuccess() && result.data != null) {
                    showRecom(result.data);
                }
            }
        });
        AsyncHttpHelper.executeRequest(new RGetInviteScrollRequest(), new Handler(InviteScrollResult.class) {
            @Override
            public void onRequestSuccess(BaseResult r) {
                InviteScrollResult result = (InviteScrollResult) r;
                if (result.isSuccess() && result.data != null) {
                    // Cleared and refilled in place, then the adapter is told that everything
                    // changed.
                    pollList.clear();
                    pollList.addAll(result.data);
                    pollAdapter.notifyDataSetChanged();
                    // The ticker starts only when there are items, since an empty list reports
                    // zero rows.
                    if (!pollList.isEmpty()) {
                        binding.rvPoll.start();
                    }
                }
            }
        });
        AsyncHttpHelper.executeRequest(new RGetShareLinkRequest(0), new Handler(ShareLinkResult.class) {
            @Override
            public void onRequestSuccess(BaseResult r) {
                ShareLinkResult result = (ShareLinkResult) r;
                if (result.isSuccess() && result.data != null) {
                    shareLink = result.data;
                    // shareLink is stored even when fileUrl is null; only the top image is skipped
                    // then.
                    if (shareLink.fileUrl != null) {
                        ImageShowder.show(binding.ivTop, Uri.parse(shareLink.fileUrl));
                    }
                }
            }
        });
    }

    private void showRecom(InviteRecomEntity data) {
        // Kept for the copy button, which reads inviteCode from it.
        recom = data;
        binding.tvId.setText(data.inviteCode);
        binding.tvCopy.setText("复制");
        binding.tvReward.setText(String.valueOf(data.totalReward));
        binding.tvRewardZong.setText("累计邀请" + data.totalNumber + "人");
        binding.tvTodayNumber.setText(String.valueOf(data.todayNumber));
        binding.tvTodayZong.setText("今日奖励" + data.todayReward + "元");
    }

    /** Common handling of the three loads: an error toast and the refresh count. */
    private class Handler extends JsonResponseHandler {
        /**
         * Each caller passes the result class that it later casts to in onRequestSuccess, so the
         * two must match.
         */
        Handler(Class<? extends BaseResult> cls) {
            super(activity, cls);
        }

        @Override
        public void onRequestError() {
            ToastUtil.shortShow(appContext, getResources().getString(R.string.err0));
        }

        @Override
        public void onRequestFinish() {
            finishRefreshTask();
        }
    }

    private final RecyclerView.Adapter<PollHolder> pollAdapter = new RecyclerView.Adapter<PollHolder>() {
        @NonNull
        @Override
        public PollHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PollHolder(InvitePollItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PollHolder holder, int position) {
            // getItemCount reports Integer.MAX_VALUE, so positions wrap around: with 5 items,
            // position 12 binds item 12 % 5 = 2.
            InvitePollEntity entity = pollList.get(position % pollList.size());
            // A missing faceUrl leaves whatever image the recycled view already shows.
            if (entity.faceUrl != null) {
                ImageShowder.show(holder.binding.ivFace, Uri.parse(entity.faceUrl));
            }
            holder.binding.tvText.setText(entity.text);
        }

        @Override
        public int getItemCount() {
            // An empty list gives 0, so bind is never called and the modulo never divides by zero;
            // otherwise the list looks endless.
            return pollList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    };

    private static class PollHolder extends RecyclerView.ViewHolder {
        final InvitePollItemBinding binding;

        PollHolder(InvitePollItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps each share in the loading dialog: onStart shows it and onEnd dismisses it, while
     * onSuccess toasts only a non-empty show text.
     */
    private final TaskStatusListener shareCallback = new TaskStatusListener() {
        @Override
        public void onStart() {
            showLoadingDialog(appContext);
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtil.shortShow(appContext, errorMsg);
        }

        @Override
        public void onSuccess(String tag, String show) {
            if (show != null && !show.isEmpty()) {
                ToastUtil.shortShow(appContext, show);
            }
        }

        @Override
        public void onEnd() {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only an OK result carrying an Intent for ShareHelper.REQUEST_CODE.
        if (resultCode == RESULT_OK && requestCode == ShareHelper.REQUEST_CODE && data != null) {
            // A missing extra reads as -1, which the check below drops, as it also drops 0.
            int type = data.getIntExtra("com.belnelin.ttqw.key_data", -1);
            if (type > 0) {
                // The boolean extra becomes the second argument: true sends 1, while false or
                // absent sends 0.
                shareHelper.share(type, data.getBooleanExtra("com.belnelin.ttqw.key_data2", false) ? 1 : 0);
            }
        }
        // Called for every result, so other request codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
