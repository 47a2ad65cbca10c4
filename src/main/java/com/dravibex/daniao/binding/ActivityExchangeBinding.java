/*
 * Holds the views of the activity_exchange layout, which has a ConstraintLayout root. The fields
 * are two click-guarded frames, a nested header binding, a background image, a click-guarded
 * LinearLayout, a NestedScrollView, two RecyclerViews, a SmartRefreshLayout and a tip text view.
 * The inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and then call bind. bind finds each view in field order and stops at the first one missing,
 * naming that one view. The header is found as a plain view and handed to
 * LayoutFullHeadBinding.bind, so its children are checked by that class and not here.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickFrameLayout frameFirst;

  @NonNull
  public final NoDoubleClickFrameLayout frameSecond;

  /**
   * A nested binding over the included header. Its fields are the header's button, back image and
   * two text views.
   */
  @NonNull
  public final LayoutFullHeadBinding head;

  @NonNull
  public final ImageView ivHeadBgExchange;

  @NonNull
  public final NoDoubleClickLinearLayout layoutExchange;

  @NonNull
  public final NestedScrollView nsvExchange;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field is named textView, but bind fills it from the tv_tip id.
   */
  @NonNull
  public final TextView textView;

  private ActivityExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickFrameLayout frameFirst,
      @NonNull NoDoubleClickFrameLayout frameSecond, @NonNull LayoutFullHeadBinding head,
      @NonNull ImageView ivHeadBgExchange, @NonNull NoDoubleClickLinearLayout layoutExchange,
      @NonNull NestedScrollView nsvExchange, @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.head = head;
    this.ivHeadBgExchange = ivHeadBgExchange;
    this.layoutExchange = layoutExchange;
    this.nsvExchange = nsvExchange;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs for the
    // cast to ConstraintLayout. The parent, if given, only shapes the layout params until addView
    // runs.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // attachToParent true with a null parent fails at addView, because parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break carries control past the return to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.frame_first;
      NoDoubleClickFrameLayout frameFirst = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.frame_second;
      NoDoubleClickFrameLayout frameSecond = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (frameSecond == null) {
        break missingId;
      }

      // The header's literal id is kept in id before the lookup, so if the header itself is
      // missing, the message can still name it.
      id = 2131231176;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // A missing child inside the header makes LayoutFullHeadBinding.bind throw from there, with
      // a message naming that child rather than anything in this layout.
      LayoutFullHeadBinding binding_head = LayoutFullHeadBinding.bind(head);

      id = R.id.iv_head_bg_exchange;
      ImageView ivHeadBgExchange = (ImageView) rootView.findViewById(id);
      if (ivHeadBgExchange == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      NoDoubleClickLinearLayout layoutExchange = (NoDoubleClickLinearLayout) rootView.findViewById(id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.nsv_exchange;
      NestedScrollView nsvExchange = (NestedScrollView) rootView.findViewById(id);
      if (nsvExchange == null) {
        break missingId;
      }

      // The two recyclers and the refresh layout are found by literal integer ids, not R
      // constants.
      id = 2131232277;
      RecyclerView recyclerFirst = (RecyclerView) rootView.findViewById(id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = 2131232293;
      RecyclerView recyclerSecond = (RecyclerView) rootView.findViewById(id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = 2131232360;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The lookup uses tv_tip, so a missing tip view is reported under that name and not as
      // textView.
      id = R.id.tv_tip;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only type check on the root, and a different root type
      // throws ClassCastException.
      return new ActivityExchangeBinding((ConstraintLayout) rootView, frameFirst, frameSecond,
          binding_head, ivHeadBgExchange, layoutExchange, nsvExchange, recyclerFirst, recyclerSecond,
          refreshLayout, textView);
    }
    // An id with no resource name makes getResourceName throw Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
