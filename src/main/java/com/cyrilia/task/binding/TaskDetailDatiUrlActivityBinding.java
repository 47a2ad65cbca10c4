/*
 * Binds the task_detail_dati_url_activity layout to typed fields, among them a SwipeRefreshLayout,
 * a NestedScrollView, a RecyclerView, the custom MyDragView and TitleView widgets, and the root
 * RelativeLayout. The root is exposed twice, as the root and as contentLayout. inflate creates the
 * layout and calls bind. bind checks ten ids, throws a NullPointerException naming the first one
 * missing, and otherwise passes every view to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyDragView;
import com.landario.common_dealer.widget.TitleView;

public final class TaskDetailDatiUrlActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView background;

  /**
   * Not found by id; bind fills it with the root itself.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MyDragView dragView;

  @NonNull
  public final LinearLayout rule;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView time;

  @NonNull
  public final TitleView titleView;

  /**
   * The three LinearLayout parameters (bottom, rule, top) sit in separate positions and swapping
   * any two still compiles, so the call in bind must follow this order.
   */
  private TaskDetailDatiUrlActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView background,
      @NonNull RelativeLayout contentLayout, @NonNull MyDragView dragView,
      @NonNull LinearLayout rule, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout top, @NonNull TextView time,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.background = background;
    this.contentLayout = contentLayout;
    this.dragView = dragView;
    this.rule = rule;
    this.recycler = recycler;
    this.refresh = refresh;
    this.scroll = scroll;
    this.top = top;
    this.time = time;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailDatiUrlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailDatiUrlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for the root's layout parameters; when attachToParent is true it
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.task_detail_dati_url_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailDatiUrlActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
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

      id = R.id.ll_rule;
      LinearLayout rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The id reView holds a MyDragView whose field is named dragView, while failure messages use
      // the id name.
      id = R.id.reView;
      MyDragView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.rv;
      // Declared as a plain RecyclerView, unlike the CustomRecyclerView fields in other bindings
      // of this package.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // A cast, not a lookup, so this step cannot break out of the block; a root that is not a
      // RelativeLayout throws a ClassCastException here instead.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new TaskDetailDatiUrlActivityBinding((RelativeLayout) rootView, bottom, background,
          contentLayout, dragView, rule, recycler, refresh, scroll, top, time, titleView);
    }
    // Converts the id left by the failed lookup, such as tv_time, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
