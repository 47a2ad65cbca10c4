/*
 * Shows a vertical list of TaskCplGonglueEntity items taken from the fragment arguments.
 * onCreateView inflates the layout and reads the list from the bundle. onViewCreated then builds
 * the RecyclerView with a CplGonglueAdapter, hands it the list and marks the fragment ready.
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

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.CplGonglueAdapter;
import com.cyrilia.task.entity.TaskCplGonglueEntity;

import java.util.List;

public class GameDescriptionFragment extends BaseTaskFragment {

    private RecyclerView recyclerView;
    private CplGonglueAdapter gameAdapter;
    /**
     * Stays null when there are no arguments or the key is absent; it is passed to the adapter as
     * it is.
     */
    private List<TaskCplGonglueEntity> gonglueList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_game_des, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast: the argument stored under this key must be a serializable List of
            // TaskCplGonglueEntity, or a ClassCastException surfaces when elements are read.
            gonglueList = (List<TaskCplGonglueEntity>) bundle.getSerializable("com.belnelin.ttqw.key_data");
        }
        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        readyFlag = true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_data);
        gameAdapter = new CplGonglueAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(gameAdapter);
        // Safe to read here because onCreateView has already filled gonglueList before
        // onViewCreated calls initViews.
        gameAdapter.refreshItems(gonglueList);
    }

}
