/*
 * Shows today's vouchers in a pull-to-refresh list. Each refresh clears the held items and asks
 * TaskHelper.fetchTodayCards for the vouchers. Its callback stops the spinner and then fills the
 * VoucherAdapter, or shows an error. A ListInitView overlay covers the loading, error-with-retry
 * and empty states. The first load starts from onViewCreated once initViews has wired the views.
 */
package com.cyrilia.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.VoucherAdapter;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

public class TicketFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener {

    private VoucherAdapter ticketAdapter;
    private List<TicketEntity> ticketList;
    private RecyclerView recyclerView;

    private ListInitView listInitView;
    private List<TicketEntity> ticketCache;
    private List<TicketEntity> ticketBackup;
    /**
     * The list handed to the adapter. The same list object is cleared and refilled on each refresh
     * rather than replaced.
     */
    private List<TicketEntity> ticketItems = new ArrayList<>();

    /**
     * This empties the current items and sets forceReload so the next load starts from scratch;
     * onRefresh then loads today's vouchers.
     */
    private void clearItems() {
        ticketItems.clear();
        forceReload = true;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_card_ticket, container, false);
        return rootView;

    }
    @Override
    public void onRefresh() {
        // One fetch is counted, so the single finishRefresh in the callback brings the count to 0
        // and stops the spinner.
        pendingRequests = 1;
        clearItems();
        TaskHelper.getInstance().fetchTodayCards(activity, (ok, list) -> {
            // Called before the success check, so the spinner stops whether or not the fetch
            // succeeded.
            finishRefresh();
            if (!ok) {
                // The error overlay's click handler, set in initViews, shows loading and refreshes
                // again.
                listInitView.showState(ListInitView.TYPE_ERR);
                return;
            }
            // A null list is treated as empty, which leads to the "nothing" state below.
            ticketItems.addAll(list == null ? new ArrayList<>() : list);
            ticketAdapter.refreshItems(ticketItems);
            // Empty results show the setNothingText message; otherwise the overlay is hidden to
            // reveal the list.
            if (ticketItems.isEmpty()) {
                listInitView.showState(ListInitView.TYPE_NOTHING);
            } else {
                listInitView.hide();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        readyFlag = true;
        // Called directly rather than through the pull gesture, so only the loading overlay from
        // initViews is visible during the first load.
        onRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        ticketAdapter = new VoucherAdapter(activity);
        recyclerView.setAdapter(ticketAdapter);

        listInitView = (ListInitView) rootView.findViewById(R.id.v_init);
        // Text shown by the overlay's empty state.
        listInitView.setNothingText("暂无卡券～");
        listInitView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to loading before retrying, so the error stays hidden while the
                // request runs.
                listInitView.showState(ListInitView.TYPE_LOADING);
                onRefresh();
            }
        });
        // Starts in the loading state until the first result arrives.
        listInitView.showState(ListInitView.TYPE_LOADING);
    }


}
