/*
 * Builds a two-page screen: the apprentice list first, built with the user id read from the
 * launching intent, and the income list second. It also keeps the tab view and the ViewPager in
 * step in both directions. A tab tap moves the pager to that position, and a page change
 * highlights the matching tab. The title bar's back action goes to onBackPressed.
 */
package com.cyrilia.task.invite.disciple;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.binding.DiscipleDetailsBinding;

/**
 * Apprentice list and income, two pages under a TabView. The extra "key_discple_details" (a
 * user id, 0 for all) narrows the apprentice list to that apprentice.
 */
public class DiscipleDetailsActivity extends BaseTaskActivity {
    private DiscipleDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiscipleDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives 0, which TotalDiscipleFragment treats as "no filter".
        int userId = getIntent().getIntExtra("key_discple_details", 0);
        // The two fragments are created once here and returned by index, so tab positions must
        // follow this array's order: 0 is apprentices, 1 is income.
        Fragment[] pages = {TotalDiscipleFragment.newInstance(userId), new TotalRewardFragment()};
        binding.titleView.addBottomLine();
        binding.titleView.setTitle("我的徒弟");
        binding.titleView.setListener(() -> onBackPressed());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; both pages
        // still start their own loading from onCreateView.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Tab to pager: a tap on tab n shows page n.
        binding.tabView.setListener(position -> binding.viewPager.setCurrentItem(position));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager to tab: this also covers swipes, so the highlighted tab follows the page
                // however it was changed.
                binding.tabView.setTvStrong(position);
            }
        });
    }
}
