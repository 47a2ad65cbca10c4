/*
 * Shows the fragment_commen_problem layout without loading any data. It runs the base setup, the
 * empty initViews chain, and marks itself ready.
 */
package com.cyrilia.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.task.R;

public class CommonProblemFragment extends BaseTaskFragment {


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for the base receiver registration; its return value is replaced by this
        // fragment's own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_commen_problem, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Set after initViews so isReady turns true only once setup has run.
        readyFlag = true;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

}
