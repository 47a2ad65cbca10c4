/*
 * Builds two voucher fragments, shows them in a ViewPager, and keeps the TabView in step in both
 * directions. A tab tap sets the page, and a page change highlights the tab. The starting page
 * comes from key_data and falls back to the first page when it is out of range.
 */
package com.cyrilia.task.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.binding.CardticketActivityBinding;
import com.cyrilia.task.fragment.TicketFragment;
import com.cyrilia.task.fragment.TicketSignFragment;

import java.util.ArrayList;

/**
 * My vouchers (TaskNavigatorImpl.openCardTicket, key_data = tab to open): task vouchers
 * (TicketFragment) and sign-in vouchers (TicketSignFragment) in a TabView + ViewPager.
 */
public class CardTicketActivity extends BaseTaskActivity {
    private CardticketActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardticketActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int tab = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        binding.titleView.setTitle("我的卡券");
        binding.titleView.setListener(() -> onBackPressed());

        // fragmentList is inherited from BaseTaskActivity. The adapter hands out these same
        // instances rather than creating a new one per position.
        fragmentList = new ArrayList<>();
        fragmentList.add(new TicketFragment());
        fragmentList.add(new TicketSignFragment());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // neighbouring page the pager keeps alive stays only started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        binding.tabView.setTextTab1("任务卡券");
        binding.tabView.setTextTab2("签到卡券");
        binding.tabView.setListener(position -> binding.viewPager.setCurrentItem(position));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabView.setTvStrong(position);
            }
        });
        // An out-of-range tab falls back to 0. For example, key_data 1 opens the sign-in vouchers,
        // while 5 or -1 opens the task vouchers.
        int start = tab >= 0 && tab < fragmentList.size() ? tab : 0;
        binding.viewPager.setCurrentItem(start);
        // The tab is highlighted directly as well. On the first layout, setCurrentItem to the page
        // already current (0) fires no onPageSelected, so tab 0 would otherwise stay unmarked.
        binding.tabView.setTvStrong(start);
    }
}
