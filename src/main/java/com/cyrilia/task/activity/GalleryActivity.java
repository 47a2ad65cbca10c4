/*
 * Pages through a list of ImgEntity pictures in a ViewPager. It inflates one photo view per page
 * and shows that picture's imgsrc through ImageShowder. The title follows the page as position
 * plus one over the total. A missing list becomes empty, leaving no pages and a blank title. A tap
 * on any photo closes the screen.
 */
package com.cyrilia.task.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.binding.GalleryActivityBinding;
import com.cyrilia.task.binding.ItemPhotoViewBinding;
import com.cyrilia.task.entity.ImgEntity;
import com.landario.common_dealer.util.ImageShowder;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable picture viewer (TaskNavigatorImpl.openGallery): key_data the pictures, key_index the
 * one to show first. The title shows "n/total".
 */
public class GalleryActivity extends BaseTaskActivity {
    private GalleryActivityBinding binding;
    /**
     * Never null after onCreate, since the adapter and showPosition read it without a null check.
     */
    private List<ImgEntity> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GalleryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        images = (List<ImgEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        if (images == null) {
            images = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("com.belnelin.ttqw.key_index", 0);
        binding.vTitle.setListener(() -> onBackPressed());
        binding.vpData.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's root view as its key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ItemPhotoViewBinding page = ItemPhotoViewBinding.inflate(getLayoutInflater(), container, false);
                // A null imgsrc skips loading, because Uri.parse does not accept null.
                String src = images.get(position).imgsrc;
                if (src != null) {
                    ImageShowder.show(page.photoDraweeView, Uri.parse(src));
                }
                // The spinner is hidden at once, without waiting for the image to load.
                page.progressBar.setVisibility(View.GONE);
                page.photoDraweeView.setOnClickListener(v -> finish());
                // A PagerAdapter must add the page to the container itself, and destroyItem
                // removes that same view again.
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.vpData.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // An out-of-range index falls back to 0. For example, key_index 3 with 3 pictures opens
        // the first one.
        int start = index >= 0 && index < images.size() ? index : 0;
        binding.vpData.setCurrentItem(start);
        // This is called directly because, on the first layout, setCurrentItem to the page already
        // current fires no onPageSelected, so index 0 would leave the title unset.
        showPosition(start);
    }

    private void showPosition(int position) {
        // For example, position 1 of 4 pictures shows "2/4".
        binding.vTitle.setTitle(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
