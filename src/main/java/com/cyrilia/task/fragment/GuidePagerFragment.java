/*
 * Hosts a ViewPager from TabSelectBinding that holds a single CplTaskFragment page. The page is
 * supplied through a FragmentListPagerAdapter on the child fragment manager. Each time the
 * fragment becomes visible, it restyles the system bars with ImmersionBar: white status bar with
 * dark icons, black navigation bar, and keyboard handling on. Unlike its siblings, it sets
 * readyFlag inside initViews.
 */
package com.cyrilia.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.task.R;
import com.cyrilia.task.binding.TabSelectBinding;
import com.cyrilia.task.widget.FragmentListPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class GuidePagerFragment extends BaseTaskFragment {

    private CplTaskFragment firstPage;
    private TabSelectBinding binding;
    private FragmentListPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        binding = TabSelectBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        pageFragments = new ArrayList<>();

        firstPage = new CplTaskFragment();
        pageFragments.add(firstPage);

        // This uses getChildFragmentManager, so the nested pages belong to this fragment.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), pageFragments);
        // The limit equals the page count, 1 here, so every page stays created while the user
        // swipes.
        binding.pager.setOffscreenPageLimit(pageFragments.size());
        binding.pager.setAdapter(pagerAdapter);
        // Marked ready once the adapter is attached, just before the first page is selected.
        readyFlag = true;
        binding.pager.setCurrentItem(0);


    }

    @Override
    public void onVisible() {
        super.onVisible();
        // reset() clears bar settings left by other screens before these are applied. Because it
        // runs in onVisible, the styling is redone on every show.
        ImmersionBar.with(activity)
                .reset()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.5f)
                .navigationBarColor(R.color.black)
                .keyboardEnable(true)
                .init();
    }

}
