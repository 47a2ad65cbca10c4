/*
 * Holds the views of the activity_earn_phone_bill layout, which has a RelativeLayout root: a
 * button, a header, an image, a LinearLayout, two RecyclerViews, a SmartRefreshLayout and a text
 * view. The header is not stored as a plain view. bind finds it and passes it to
 * LayoutFullHeadBinding.bind, so the header's own children are reached through the nested head
 * binding. The inflate overloads create the tree and call bind, and bind either returns a holder
 * whose fields are all set or throws for the first view it cannot find.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class ActivityEarnPhoneBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  /**
   * This is a nested binding for the included header, not a View, so header children are reached
   * as head.ivBack, head.tvFirst and so on.
   */
  @NonNull
  public final LayoutFullHeadBinding head;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llCheckEarnPhoneBill;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView text;

  /**
   * The constructor only assigns its arguments and does no checks, because bind has already found
   * every view.
   */
  private ActivityEarnPhoneBillBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton button, @NonNull LayoutFullHeadBinding head,
      @NonNull ImageView image, @NonNull LinearLayout llCheckEarnPhoneBill,
      @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.head = head;
    this.image = image;
    this.llCheckEarnPhoneBill = llCheckEarnPhoneBill;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.refreshLayout = refreshLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnPhoneBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnPhoneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching is left to addView below,
    // so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_earn_phone_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnPhoneBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in field order, and the first one that returns null ends the search. Only that
    // id reaches the error message, even if later views are missing as well.
    missingId: {
      id = 2131230879;
      NoDoubleClickButton button = (NoDoubleClickButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The header is looked up by a literal id as a plain View, because its children are bound
      // separately.
      id = 2131231175;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the header. If a header child is missing, it
      // throws its own exception naming that child, and this method's error path is never reached.
      LayoutFullHeadBinding binding_head = LayoutFullHeadBinding.bind(head);

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_check_earn_phone_bill;
      LinearLayout llCheckEarnPhoneBill = (LinearLayout) rootView.findViewById(id);
      if (llCheckEarnPhoneBill == null) {
        break missingId;
      }

      // Both recyclers and the refresh layout below are found by literal integer ids rather than R
      // constants.
      id = 2131232260;
      RecyclerView recyclerFirst = (RecyclerView) rootView.findViewById(id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = 2131232291;
      RecyclerView recyclerSecond = (RecyclerView) rootView.findViewById(id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = 2131232359;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind fails with ClassCastException if it is given a
      // root of another type.
      return new ActivityEarnPhoneBillBinding((RelativeLayout) rootView, button, binding_head,
          image, llCheckEarnPhoneBill, recyclerFirst, recyclerSecond, refreshLayout, text);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
