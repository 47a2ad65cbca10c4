/*
 * Binds the item_new_treasure_box layout: its LinearLayout root and eighteen children become
 * public fields, including four NoDoubleClickButtons, four NoDoubleClickFrameLayouts, two plain
 * FrameLayouts, two ImageViews, one inner LinearLayout and five TextViews. Either inflate overload
 * creates the tree and calls bind. bind checks all eighteen IDs in order before constructing
 * anything, so a binding is returned only with every field set. The first absent ID ends the
 * search and is reported by name in a NullPointerException.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;

public final class ItemNewTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields and the NoDoubleClickFrameLayout fields are held as these library widget
   * types, so bind requires the layout to declare those classes, or subclasses of them, under the
   * matching IDs.
   */
  @NonNull
  public final NoDoubleClickButton doOneButton;

  @NonNull
  public final NoDoubleClickButton doThreeButton;

  @NonNull
  public final NoDoubleClickButton doTwoButton;

  @NonNull
  public final NoDoubleClickButton getButton;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final NoDoubleClickFrameLayout doThreeLayout;

  @NonNull
  public final NoDoubleClickFrameLayout doTwoLayout;

  @NonNull
  public final NoDoubleClickFrameLayout oneLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final ImageView nextImage;

  /**
   * Bound from the ID iv_three, yet the layout must declare a NoDoubleClickFrameLayout or subclass
   * there for the assignment in bind to succeed.
   */
  @NonNull
  public final NoDoubleClickFrameLayout threeLayout;

  /**
   * Declared as a plain LinearLayout, unlike oneLayout and threeLayout, which are
   * NoDoubleClickFrameLayouts.
   */
  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView timesOneText;

  @NonNull
  public final TextView timesThreeText;

  @NonNull
  public final TextView timesTwoText;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after its
   * checks; the argument order must match bind's return statement, because many parameters share a
   * type and a swapped pair would still compile.
   */
  private ItemNewTreasureBoxBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton doOneButton, @NonNull NoDoubleClickButton doThreeButton,
      @NonNull NoDoubleClickButton doTwoButton, @NonNull NoDoubleClickButton getButton,
      @NonNull FrameLayout bottomLayout, @NonNull NoDoubleClickFrameLayout doThreeLayout,
      @NonNull NoDoubleClickFrameLayout doTwoLayout, @NonNull NoDoubleClickFrameLayout oneLayout,
      @NonNull FrameLayout topLayout, @NonNull ImageView boxImage, @NonNull ImageView nextImage,
      @NonNull NoDoubleClickFrameLayout threeLayout, @NonNull LinearLayout twoLayout,
      @NonNull TextView awardText, @NonNull TextView timesOneText,
      @NonNull TextView timesThreeText, @NonNull TextView timesTwoText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.doOneButton = doOneButton;
    this.doThreeButton = doThreeButton;
    this.doTwoButton = doTwoButton;
    this.getButton = getButton;
    this.bottomLayout = bottomLayout;
    this.doThreeLayout = doThreeLayout;
    this.doTwoLayout = doTwoLayout;
    this.oneLayout = oneLayout;
    this.topLayout = topLayout;
    this.boxImage = boxImage;
    this.nextImage = nextImage;
    this.threeLayout = threeLayout;
    this.twoLayout = twoLayout;
    this.awardText = awardText;
    this.timesOneText = timesOneText;
    this.timesThreeText = timesThreeText;
    this.timesTwoText = timesTwoText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts; parent still
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTreasureBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so at any break id names the view that was not
    // found; for example, if fl_top is absent, the eight IDs before it have passed and the message
    // names fl_top.
    missingId: {
      id = R.id.btn_do_one;
      NoDoubleClickButton doOneButton = rootView.findViewById(id);
      if (doOneButton == null) {
        break missingId;
      }

      id = R.id.btn_do_three;
      NoDoubleClickButton doThreeButton = rootView.findViewById(id);
      if (doThreeButton == null) {
        break missingId;
      }

      id = R.id.btn_do_two;
      NoDoubleClickButton doTwoButton = rootView.findViewById(id);
      if (doTwoButton == null) {
        break missingId;
      }

      id = R.id.btn_get;
      NoDoubleClickButton getButton = rootView.findViewById(id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fl_do_three;
      NoDoubleClickFrameLayout doThreeLayout = rootView.findViewById(id);
      if (doThreeLayout == null) {
        break missingId;
      }

      id = R.id.fl_do_two;
      NoDoubleClickFrameLayout doTwoLayout = rootView.findViewById(id);
      if (doTwoLayout == null) {
        break missingId;
      }

      id = R.id.fl_one;
      NoDoubleClickFrameLayout oneLayout = rootView.findViewById(id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.iv_box_pic;
      ImageView boxImage = rootView.findViewById(id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.iv_three;
      // The generic findViewById result is cast to NoDoubleClickFrameLayout on assignment; a view
      // of another class here throws ClassCastException instead of reaching the missing-ID path.
      NoDoubleClickFrameLayout threeLayout = rootView.findViewById(id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout twoLayout = rootView.findViewById(id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView awardText = rootView.findViewById(id);
      if (awardText == null) {
        break missingId;
      }

      id = R.id.tv_times_one;
      TextView timesOneText = rootView.findViewById(id);
      if (timesOneText == null) {
        break missingId;
      }

      id = R.id.tv_times_three;
      TextView timesThreeText = rootView.findViewById(id);
      if (timesThreeText == null) {
        break missingId;
      }

      id = R.id.tv_times_two;
      TextView timesTwoText = rootView.findViewById(id);
      if (timesTwoText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all eighteen lookups have
      // succeeded.
      return new ItemNewTreasureBoxBinding((LinearLayout) rootView, doOneButton, doThreeButton,
          doTwoButton, getButton, bottomLayout, doThreeLayout, doTwoLayout, oneLayout, topLayout,
          boxImage, nextImage, threeLayout, twoLayout, awardText, timesOneText, timesThreeText,
          timesTwoText, tipText);
    }
    // getResourceName returns the package:type/entry form of the ID, and it throws
    // Resources.NotFoundException instead of returning if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
