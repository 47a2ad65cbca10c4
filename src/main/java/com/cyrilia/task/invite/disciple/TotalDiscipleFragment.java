/*
 * Shows up to 50 of the user's apprentices below a header row with their total and valid counts.
 * Data loads when the view is created and again on each pull-to-refresh. load() replaces the
 * shared summary and list, then refreshes the adapter. Adapter position 0 is always the header,
 * and positions 1..n map to list[0..n-1]. A row's button opens a yes/no dialog whose positive
 * branch sends the confirmation flag. After a successful reply load() runs again, so row labels
 * and counts always come from the server.
 */
package com.cyrilia.task.invite.disciple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.FragmentTotalDiscipleBinding;
import com.cyrilia.task.binding.InviteNumHeaderBinding;
import com.cyrilia.task.binding.ItemTotalDiscipleBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.DiscipleEntity;
import com.cyrilia.task.invite.entity.TotalDiscipleEntity;
import com.cyrilia.task.invite.popup.InviteSimpleDialog;
import com.cyrilia.task.invite.request.RGetInviteApprenticeRequest;
import com.cyrilia.task.invite.request.SureInviteApprenticeRequest;
import com.cyrilia.task.invite.result.InviteApprenticeResult;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Apprentice page: the counts (all, valid) as a header, then the apprentices; "确认"/"取消" on a
 * row confirms or cancels that apprentice after a yes/no dialog.
 */
public class TotalDiscipleFragment extends Fragment {
    /**
     * View type of row 0; every other row uses type 0.
     */
    private static final int HEADER = 1;
    private FragmentTotalDiscipleBinding binding;
    /**
     * Null until the first successful load; the header shows 0 for both counts until then.
     */
    private TotalDiscipleEntity summary;
    /**
     * Final, so the adapter always reads the same instance; only load() changes its contents.
     */
    private final List<DiscipleEntity> list = new ArrayList<>();
    /**
     * 0 means all apprentices; a positive value narrows the request to that id.
     */
    private int userId;

    public static TotalDiscipleFragment newInstance(int userId) {
        TotalDiscipleFragment fragment = new TotalDiscipleFragment();
        Bundle args = new Bundle();
        // Stored under the same key the activity reads, so the id passes through unchanged.
        args.putInt("key_discple_details", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTotalDiscipleBinding.inflate(inflater, container, false);
        // Read before the first load() below, so the first request already carries the filter;
        // absent arguments give 0.
        userId = getArguments() == null ? 0 : getArguments().getInt("key_discple_details", 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Each pull reloads the whole first page; the indicator is stopped in onRequestFinish.
        binding.refreshLayout.setOnRefreshListener(this::load);
        load();
        return binding.getRoot();
    }

    private void load() {
        // Page 1 with size 50, so at most 50 apprentices are shown. A positive id is sent as its
        // decimal string: userId 1234 sends "1234", and userId 0 sends an empty string.
        AsyncHttpHelper.executeRequest(new RGetInviteApprenticeRequest(1, 50, userId > 0 ? String.valueOf(userId) : ""),
                new JsonResponseHandler(getActivity(), InviteApprenticeResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult r) {
                        InviteApprenticeResult result = (InviteApprenticeResult) r;
                        // A failed reply or one without data leaves the previous header and rows
                        // on screen.
                        if (result.isSuccess() && result.data != null) {
                            summary = result.data;
                            // The list is cleared before adding, so a reload replaces rows instead
                            // of appending duplicates; a null list leaves only the header row.
                            list.clear();
                            if (result.data.list != null) {
                                list.addAll(result.data.list);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onRequestFinish() {
                        // The indicator is stopped whatever the outcome, after success or error
                        // alike.
                        if (binding != null) {
                            binding.refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * The flag sent is worked out from the entity's state when the dialog answer comes, and entity
     * is the one bound to the tapped row.
     */
    private void confirm(DiscipleEntity entity) {
        new InviteSimpleDialog(requireActivity(), new SimpleActionListener() {
            @Override
            public void onCancel() {
                // "yes": flag 0 confirms, 1 cancels the current confirmation.
                AsyncHttpHelper.executeRequest(new SureInviteApprenticeRequest(entity.userId, entity.confirmed ? 1 : 0),
                        new JsonResponseHandler(getActivity(), BaseResult.class) {
                            @Override
                            public void onRequestSuccess(BaseResult result) {
                                // The server's message is toasted whether the request succeeded or
                                // not.
                                if (result.msg != null) {
                                    ToastUtil.shortShow(getActivity(), result.msg);
                                }
                                // Only success reloads; after a failure the row keeps its old
                                // label.
                                if (result.isSuccess()) {
                                    load();
                                }
                            }
                        });
            }

            @Override
            public void onConfirm() {
            }
        }).show();
    }

    /**
     * The item count is list size plus one for the header, so with no apprentices the page shows
     * only the header row.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The header and the rows use different layouts; bind() below re-reads the bindings
            // from the holder's view each time instead of keeping them in the holder.
            View v = viewType == HEADER ? InviteNumHeaderBinding.inflate(inflater, parent, false).getRoot()
                    : ItemTotalDiscipleBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                InviteNumHeaderBinding header = InviteNumHeaderBinding.bind(holder.itemView);
                // For example, number 12 and valid 5 show "徒弟12人" and "有效5人".
                header.tvNumber.setText("徒弟" + (summary == null ? 0 : summary.number) + "人");
                header.tvValid.setText("有效" + (summary == null ? 0 : summary.valid) + "人");
                return;
            }
            // Shifted by one for the header: adapter position 1 reads list[0].
            DiscipleEntity entity = list.get(position - 1);
            ItemTotalDiscipleBinding item = ItemTotalDiscipleBinding.bind(holder.itemView);
            item.tvNickname.setText(entity.nickName);
            item.tvUserId.setText("ID:" + entity.userId);
            item.tvTime.setText(entity.createTime);
            // Float concatenation: money 1.5 shows "1.5元" and money 2 shows "2.0元".
            item.tvMoney.setText(entity.money + "元");
            // The label names what a tap will do: a confirmed apprentice offers "取消" and an
            // unconfirmed one offers "确认".
            item.tvSure.setText(entity.confirmed ? "取消" : "确认");
            // Set again on every bind, so a recycled view never keeps the listener of the row it
            // showed before.
            item.tvSure.setOnClickListener(v -> confirm(entity));
        }

        @Override
        public int getItemCount() {
            return list.size() + 1;
        }
    };
}
