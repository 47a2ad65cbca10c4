/*
 * Shows income grouped by apprentice, using the first 50 entries the server returns. Each outer
 * row is a card with avatar, name and total, plus its own nested RecyclerView listing that
 * apprentice's income entries. load() runs when the view is created and on every pull-to-refresh;
 * it replaces the shared list and refreshes the outer adapter. Each bind hands the nested list a
 * new ChildAdapter over that apprentice's entries.
 */
package com.cyrilia.task.invite.disciple;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.DiscipleChildrenItemBinding;
import com.cyrilia.task.binding.DiscipleParentBinding;
import com.cyrilia.task.binding.TotalRewardFragmentBinding;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.TotalRewardEntity;
import com.cyrilia.task.invite.request.TotalRewardRequest;
import com.cyrilia.task.invite.result.TotalRewardResult;
import com.landario.common_dealer.util.ImageShowder;

import java.util.ArrayList;
import java.util.List;

/** Income page: one row per apprentice with the income entries under it (user/recom/incomList). */
public class TotalRewardFragment extends Fragment {
    private TotalRewardFragmentBinding binding;
    /**
     * Final and changed only by load(); the outer adapter reads it by position.
     */
    private final List<TotalRewardEntity> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TotalRewardFragmentBinding.inflate(inflater, container, false);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        // A pull reloads the first page; the indicator is stopped in onRequestFinish.
        binding.rootContainer.setOnRefreshListener(this::load);
        load();
        return binding.getRoot();
    }

    private void load() {
        // Page 1 with size 50, so at most 50 apprentice cards are shown.
        AsyncHttpHelper.executeRequest(new TotalRewardRequest(1, 50), new JsonResponseHandler(getActivity(), TotalRewardResult.class) {
            @Override
            public void onRequestSuccess(BaseResult r) {
                TotalRewardResult result = (TotalRewardResult) r;
                // A failed reply or one without data keeps the rows already shown.
                if (result.isSuccess() && result.data != null) {
                    // Cleared first so a reload replaces the cards instead of appending them.
                    list.clear();
                    list.addAll(result.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFinish() {
                if (binding != null) {
                    binding.rootContainer.setRefreshing(false);
                }
            }
        });
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DiscipleParentBinding row = DiscipleParentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The nested layout manager is set once per created holder, while its adapter is
            // replaced on every bind.
            row.rv.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TotalRewardEntity entity = list.get(position);
            DiscipleParentBinding row = DiscipleParentBinding.bind(holder.itemView);
            // The avatar is loaded only when a URL is present; with null the image view is not
            // touched.
            if (entity.faceUrl != null) {
                ImageShowder.show(row.ivFace, Uri.parse(entity.faceUrl));
            }
            row.tvName.setText(entity.nickName);
            row.tvMoney.setText(entity.money + "元");
            // A null entry list becomes an empty one, so ChildAdapter never holds null and shows
            // no rows.
            row.rv.setAdapter(new ChildAdapter(entity.children == null ? new ArrayList<>() : entity.children));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    };

    /**
     * Lists one apprentice's income entries inside that apprentice's card.
     */
    private static class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Held by reference; the adapter reads it on every bind and count.
         */
        private final List<TotalRewardEntity.Child> children;

        ChildAdapter(List<TotalRewardEntity.Child> children) {
            this.children = children;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(DiscipleChildrenItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TotalRewardEntity.Child child = children.get(position);
            DiscipleChildrenItemBinding item = DiscipleChildrenItemBinding.bind(holder.itemView);
            item.dateText.setText(child.date);
            item.desText.setText(child.desc);
            // The amount gets a leading plus: money 0.5 shows "+0.5".
            item.moneyText.setText("+" + child.money);
            item.tagText.setText(child.tag);
            // The divider is hidden only under the last entry: with 3 entries, positions 0 and 1
            // show it and position 2 hides it.
            item.bottomView.setVisibility(position == children.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return children.size();
        }
    }
}
