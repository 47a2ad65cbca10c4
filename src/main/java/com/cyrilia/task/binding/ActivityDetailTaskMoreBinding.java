/*
 * Binds the views of the activity_detailtaskmore layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or calls bind directly on a view tree that is already inflated. bind
 * looks up each required id and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it passes every view to the private constructor, so an instance exists only when all
 * its fields are filled.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityDetailTaskMoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomRecyclerView data;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SimpleDraweeView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CustomRecyclerView horizontal;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tagCenter;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TitleView titleView;

  /**
   * Arguments are positional and several share a type (three LinearLayout, two CustomRecyclerView,
   * two TextView), so a reordered argument still compiles but lands in the wrong field; the call
   * in bind must follow this parameter order, not the field order.
   */
  private ActivityDetailTaskMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull SimpleDraweeView emptyImage,
      @NonNull LinearLayout bottom, @NonNull RelativeLayout contentLayout,
      @NonNull CustomRecyclerView data, @NonNull LinearLayout emptyLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull CustomRecyclerView horizontal,
      @NonNull TextView tagCenter, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout top, @NonNull TextView emptyText, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.background = background;
    this.bottom = bottom;
    this.contentLayout = contentLayout;
    this.data = data;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.horizontal = horizontal;
    this.refresh = refresh;
    this.scroll = scroll;
    this.tagCenter = tagCenter;
    this.top = top;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTaskMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityDetailTaskMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the parent only supplies layout
    // parameters for the root; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_detailtaskmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of their id names, so when several views are missing the
   * exception names the first of them in that order.
   */
  @NonNull
  public static ActivityDetailTaskMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the id just tried;
    // only the return inside the block skips the exception code below.
    missingId: {
      id = R.id.img_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_nothing;
      SimpleDraweeView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.rv_heng;
      CustomRecyclerView horizontal = rootView.findViewById(id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_tag_center;
      TextView tagCenter = rootView.findViewById(id);
      if (tagCenter == null) {
        break missingId;
      }

      // No lookup is needed here because the content layout is the root itself, so this cast
      // requires the layout's top-level element to be a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityDetailTaskMoreBinding((RelativeLayout) rootView, background, emptyImage,
          bottom, contentLayout, data, emptyLayout, refresh, horizontal, tagCenter, scroll, top,
          emptyText, titleView);
    }
    // Turns the numeric id back into its resource name, for example the one for img_nothing when
    // that view is absent, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
