/*
 * Serves a caller-supplied list of fragments to a pager: getCount is the list size and getItem
 * returns the fragment at that index.
 */
package com.cyrilia.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TaskPagerAdapter extends FragmentPagerAdapter {

    protected List<Fragment> fragments;

    public TaskPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
