/*
 * Binds the activity_top_up layout to eleven typed view fields under a FrameLayout root. inflate
 * creates the tree, optionally adds it to a parent, and passes it to bind. bind looks up each
 * required id, throws if any is absent, and otherwise builds the instance through the private
 * constructor. No field changes after construction, so a binding stays tied to the tree it
 * wrapped.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.BinTextView;
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class ActivityTopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  @NonNull
  public final NoDoubleClickFrameLayout flFirst;

  @NonNull
  public final NoDoubleClickFrameLayout flSecond;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llTypeTopUp;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Comes from the smart refresh library. The view with id refreshLayout must be of this type, or
   * the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BinTextView tvFirst;

  @NonNull
  public final BinTextView tvSecond;

  @NonNull
  public final BinTextView tvThird;

  /**
   * Reached only from bind, after all eleven lookups have succeeded.
   */
  private ActivityTopUpBinding(@NonNull FrameLayout rootView, @NonNull NoDoubleClickButton button,
      @NonNull NoDoubleClickFrameLayout flFirst, @NonNull NoDoubleClickFrameLayout flSecond,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull LinearLayout llTypeTopUp,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BinTextView tvFirst, @NonNull BinTextView tvSecond, @NonNull BinTextView tvThird) {
    this.rootView = rootView;
    this.button = button;
    this.flFirst = flFirst;
    this.flSecond = flSecond;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llTypeTopUp = llTypeTopUp;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to resolve root layout attributes against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Any break jumps to the throw after the block, so the lookup order decides which id is
    // reported. For example, fl_first is reported before tv_third when both are absent.
    missingId: {
      id = R.id.button;
      NoDoubleClickButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fl_first;
      NoDoubleClickFrameLayout flFirst = rootView.findViewById(id);
      if (flFirst == null) {
        break missingId;
      }

      id = R.id.fl_second;
      NoDoubleClickFrameLayout flSecond = rootView.findViewById(id);
      if (flSecond == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ll_type_top_up;
      LinearLayout llTypeTopUp = rootView.findViewById(id);
      if (llTypeTopUp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_first;
      BinTextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      BinTextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      BinTextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException when bind gets a view of another
      // type.
      return new ActivityTopUpBinding((FrameLayout) rootView, button, flFirst, flSecond, ivFirst,
          ivSecond, llTypeTopUp, recyclerView, refreshLayout, tvFirst, tvSecond, tvThird);
    }
    // The id becomes its resource name for the message. An id with no resource entry makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
