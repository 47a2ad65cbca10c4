/*
 * Inflates activity_disciple_details and binds a TitleView, a TabView and a ViewPager under a
 * LinearLayout root. bind checks the ids v_title, view_tabs and vp_data in that order and throws
 * on the first one absent, so a returned binding always holds all three views.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.TabView;
import com.landario.common_dealer.widget.TitleView;

public final class DiscipleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabView tabView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager viewPager;

  private DiscipleDetailsBinding(@NonNull LinearLayout root, @NonNull TitleView titleView,
      @NonNull TabView tabView, @NonNull ViewPager viewPager) {
    this.root = root;
    this.titleView = titleView;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscipleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscipleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root still gets layout params from parent,
    // then adds it only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_disciple_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscipleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_tabs;
      TabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.vp_data;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and runs
      // only after all three lookups succeed.
      return new DiscipleDetailsBinding((LinearLayout) rootView, titleView, tabView, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
