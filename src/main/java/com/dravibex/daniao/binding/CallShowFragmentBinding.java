/*
 * Binds the fragment_call_show layout: a LinearLayout root with a NoDoubleClickImageButton, a
 * SlidingTabLayout and a NoScrollViewPager. inflate builds the tree, and bind resolves the three
 * views in order, throwing with the first missing id. This class only looks the views up; it does
 * not link the tab layout to the pager.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.landario.common_dealer.widget.NoDoubleClickImageButton;
import com.landario.common_dealer.widget.NoScrollViewPager;
import com.dravibex.daniao.R;

public final class CallShowFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickImageButton imageButton;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private CallShowFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickImageButton imageButton, @NonNull SlidingTabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; a non-null parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_call_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallShowFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Order is image button, tab layout, then view pager. For example, if the tab layout and the
    // pager are both absent, the first passes and id is the tab layout's when the break fires.
    missingId: {
      id = R.id.ibtn_fragment_call_show_upload;
      NoDoubleClickImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.tab_layout_fragment_call_show;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // findViewById casts through its generic return, so a view with this id that is not a
      // NoScrollViewPager throws ClassCastException, not the missing-view error.
      id = R.id.view_pager_fragment_call_show;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CallShowFragmentBinding((LinearLayout) rootView, imageButton, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
