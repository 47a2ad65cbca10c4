package com.example.freephone.listener;

import com.example.freephone.address.SortModel;

import java.util.ArrayList;

/**
 * Callback that receives a list of sorted entries.
 */
public interface SortResultListener {
    /**
     * Receives the result list as an ArrayList, so implementations may index into it or change it
     * in place.
     */
    void onSortResult(ArrayList<SortModel> result);
}
