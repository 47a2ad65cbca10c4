/*
 * Holds typed references to the views of the activity_base_info layout: a LinearLayout root, six
 * NoDoubleClickFrameLayout items and six TextView items. Both inflate overloads build the view
 * tree and hand it to bind, which looks up the twelve ids in a fixed order. The holder is created
 * only when every lookup succeeds. The first id that cannot be found is turned into its resource
 * name and thrown in a NullPointerException, so a layout that drops or renames an id fails at bind
 * time instead of at first use.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.dravibex.daniao.R;

public final class ActivityBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickFrameLayout layoutItem1;

  @NonNull
  public final NoDoubleClickFrameLayout layoutItem2;

  @NonNull
  public final NoDoubleClickFrameLayout layoutItem3;

  @NonNull
  public final NoDoubleClickFrameLayout layoutItem4;

  @NonNull
  public final NoDoubleClickFrameLayout layoutItem5;

  @NonNull
  public final NoDoubleClickFrameLayout layoutItem6;

  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final TextView textItem5;

  @NonNull
  public final TextView textItem6;

  /**
   * Private, so instances come only from bind after all twelve lookups have passed; that is why
   * every public field can be marked non-null.
   */
  private ActivityBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickFrameLayout layoutItem1, @NonNull NoDoubleClickFrameLayout layoutItem2,
      @NonNull NoDoubleClickFrameLayout layoutItem3, @NonNull NoDoubleClickFrameLayout layoutItem4,
      @NonNull NoDoubleClickFrameLayout layoutItem5, @NonNull NoDoubleClickFrameLayout layoutItem6,
      @NonNull TextView textItem1, @NonNull TextView textItem2, @NonNull TextView textItem3,
      @NonNull TextView textItem4, @NonNull TextView textItem5, @NonNull TextView textItem6) {
    this.rootView = rootView;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
    this.layoutItem4 = layoutItem4;
    this.layoutItem5 = layoutItem5;
    this.layoutItem6 = layoutItem6;
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.textItem4 = textItem4;
    this.textItem5 = textItem5;
    this.textItem6 = textItem6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, cast to LinearLayout, so callers can use it
    // as the content view.
    return rootView;
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is still passed so its layout params
    // can be generated. Attaching is done by hand below, so a null parent with attachToParent true
    // ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing. A full pass returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.layout_item1;
      NoDoubleClickFrameLayout layoutItem1 = rootView.findViewById(id);
      if (layoutItem1 == null) {
        break missingId;
      }

      id = R.id.layout_item2;
      NoDoubleClickFrameLayout layoutItem2 = rootView.findViewById(id);
      if (layoutItem2 == null) {
        break missingId;
      }

      id = R.id.layout_item3;
      NoDoubleClickFrameLayout layoutItem3 = rootView.findViewById(id);
      if (layoutItem3 == null) {
        break missingId;
      }

      id = R.id.layout_item4;
      NoDoubleClickFrameLayout layoutItem4 = rootView.findViewById(id);
      if (layoutItem4 == null) {
        break missingId;
      }

      id = R.id.layout_item5;
      NoDoubleClickFrameLayout layoutItem5 = rootView.findViewById(id);
      if (layoutItem5 == null) {
        break missingId;
      }

      id = R.id.layout_item6;
      NoDoubleClickFrameLayout layoutItem6 = rootView.findViewById(id);
      if (layoutItem6 == null) {
        break missingId;
      }

      id = R.id.text_item1;
      TextView textItem1 = rootView.findViewById(id);
      if (textItem1 == null) {
        break missingId;
      }

      id = R.id.text_item2;
      TextView textItem2 = rootView.findViewById(id);
      if (textItem2 == null) {
        break missingId;
      }

      id = R.id.text_item3;
      TextView textItem3 = rootView.findViewById(id);
      if (textItem3 == null) {
        break missingId;
      }

      id = R.id.text_item4;
      TextView textItem4 = rootView.findViewById(id);
      if (textItem4 == null) {
        break missingId;
      }

      id = R.id.text_item5;
      TextView textItem5 = rootView.findViewById(id);
      if (textItem5 == null) {
        break missingId;
      }

      id = R.id.text_item6;
      TextView textItem6 = rootView.findViewById(id);
      if (textItem6 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityBaseInfoBinding((LinearLayout) rootView, layoutItem1, layoutItem2,
          layoutItem3, layoutItem4, layoutItem5, layoutItem6, textItem1, textItem2, textItem3,
          textItem4, textItem5, textItem6);
    }
    // If text_item3 is absent, id still holds R.id.text_item3, and getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
