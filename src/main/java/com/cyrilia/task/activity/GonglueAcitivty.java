/*
 * Passes the game's instruction list to GameDescriptionFragment as its key_data argument. That
 * fragment, the newcomer guide and the common-problems fragment then go into a sliding tab layout
 * bound to the ViewPager. The three tab titles must stay in the same order as the pages list.
 */
package com.cyrilia.task.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrilia.task.binding.ActivityTaskGonglueBinding;
import com.cyrilia.task.entity.TaskCplGonglueEntity;
import com.cyrilia.task.fragment.CommonProblemFragment;
import com.cyrilia.task.fragment.GameDescriptionFragment;
import com.cyrilia.task.fragment.NewGuideFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Strategy page of a CPL game (TaskNavigatorImpl.openGonglue): tabs for the game's own
 * instructions (key_data = List of TaskCplGonglueEntity), the newcomer guide and common problems.
 */
public class GonglueAcitivty extends BaseTaskActivity {
    private ActivityTaskGonglueBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskGonglueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is an unchecked cast; a missing extra gives null, which is passed on unchanged.
        List<TaskCplGonglueEntity> gonglueList = (List<TaskCplGonglueEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");

        binding.titleView.setTitle("游戏攻略");
        binding.titleView.setListener(() -> onBackPressed());

        GameDescriptionFragment description = new GameDescriptionFragment();
        Bundle args = new Bundle();
        // The cast is needed only because putSerializable takes a Serializable; the list came out
        // of getSerializableExtra.
        args.putSerializable("com.belnelin.ttqw.key_data", (Serializable) gonglueList);
        description.setArguments(args);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(description);
        pages.add(new NewGuideFragment());
        pages.add(new CommonProblemFragment());
        // Titles and pages are matched by position, so reordering one without the other mislabels
        // the tabs.
        binding.slidingTabLayout.setViewPager(binding.viewPager, new String[]{"游戏说明", "新手指引", "常见问题"}, this, pages);
    }
}
