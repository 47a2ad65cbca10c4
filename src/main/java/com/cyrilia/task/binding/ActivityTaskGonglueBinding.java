/*
 * Wraps the activity_task_gonglue layout and exposes eight of its child views as final fields, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id and creates the instance only when all of them are present.
 * bind can also be called on a tree that already exists, and the finished object just holds the
 * references.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.landario.common_dealer.widget.TitleView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * one exists.
 */
public final class ActivityTaskGonglueBinding implements ViewBinding {
  /**
   * getRoot returns this as a CoordinatorLayout, so bind needs the root view to be of that type.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Filled from the view with id mAppbarLayout; the field name does not match that id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgBan;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout layoutDown;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Filled from the view with id view_title.
   */
  @NonNull
  public final TitleView titleView;

  private ActivityTaskGonglueBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgBan, @NonNull ImageView imgBg,
      @NonNull LinearLayout layoutDown, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager, @NonNull TitleView titleView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.imgBan = imgBan;
    this.imgBg = imgBg;
    this.layoutDown = layoutDown;
    this.slidingTabLayout = slidingTabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTaskGonglueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskGonglueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is passed only so the root's layout
    // attributes are resolved against it, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.activity_task_gonglue, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskGonglueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest
    // one, img_ban before img_bg.
    missingId: {
      id = R.id.img_ban;
      ImageView imgBan = rootView.findViewById(id);
      if (imgBan == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.layout_down;
      LinearLayout layoutDown = rootView.findViewById(id);
      if (layoutDown == null) {
        break missingId;
      }

      id = R.id.mAppbarLayout;
      AppBarLayout mAppbarLayout = rootView.findViewById(id);
      if (mAppbarLayout == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title;
      TitleView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The constructor takes the app bar first, unlike the lookup order. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityTaskGonglueBinding((CoordinatorLayout) rootView, mAppbarLayout, imgBan,
          imgBg, layoutDown, slidingTabLayout, toolbar, viewPager, viewTitle);
    }
    // Turns the numeric id into its full package:type/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
