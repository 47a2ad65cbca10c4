/*
 * Sets up the same voucher-style screen as TicketFragment, reusing its fragment_card_ticket
 * layout, but its rows are TicketSignEntity items shown by a TicketSignAdapter. A refresh here
 * resets state only: it sets the pending count to 1, empties signItems and sets forceReload. The
 * first refresh runs from onViewCreated after initViews.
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
import com.cyrilia.task.adapter.TicketSignAdapter;
import com.cyrilia.task.entity.TicketSignEntity;
import com.cyrilia.task.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

public class TicketSignFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener {

    private TicketSignAdapter signAdapter;
    private List<TicketSignEntity> ticketSigns;
    private RecyclerView recyclerView;

    private ListInitView listInitView;
    private List<TicketSignEntity> ticketSignCache;
    /**
     * Cleared at the start of each refresh and marked for a full reload.
     */
    private List<TicketSignEntity> signItems = new ArrayList<>();

    private void clearItems() {
        signItems.clear();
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
        // Counts one pending request, so a single finishRefresh call stops the spinner.
        pendingRequests = 1;
        clearItems();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        readyFlag = true;
        // Runs after the views and the ready flag are set, the same order as in TicketFragment.
        onRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The ids match TicketFragment's because both inflate the same layout.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        signAdapter = new TicketSignAdapter(activity);
        recyclerView.setAdapter(signAdapter);

        listInitView = (ListInitView) rootView.findViewById(R.id.v_init);
        listInitView.setNothingText("暂无卡券～");
        listInitView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listInitView.showState(ListInitView.TYPE_LOADING);
                // Retry from the error overlay shows loading first, then refreshes again.
                onRefresh();
            }
        });
        // The overlay starts in the loading state.
        listInitView.showState(ListInitView.TYPE_LOADING);
    }


}
