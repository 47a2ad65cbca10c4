/*
 * Page with a title bar that places a TaskWallFragment into its frame container.
 */
package com.cyrilia.task.activity;

import android.os.Bundle;

import com.cyrilia.task.binding.WallBinding;

/**
 * Task walls page (TaskNavigatorImpl.openWall, "more" on the CPL list): hosts TaskWallFragment,
 * the Xianwan / PCeggs wall entries.
 */
public class WallActivity extends BaseTaskActivity {
    private WallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vTitle.setTitle("任务墙");
        binding.vTitle.setListener(() -> onBackPressed());
        // Runs only on first creation. After a recreation the fragment manager restores the
        // earlier fragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frame.getId(), new TaskWallFragment())
                    .commit();
        }
    }
}
