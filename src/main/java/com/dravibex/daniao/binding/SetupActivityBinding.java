/*
 * Gives typed access to the activity_setup layout: eight NoDoubleClickFrameLayout entries and
 * three TextView values under a LinearLayout root. inflate builds the tree and hands it to bind,
 * which makes eleven ID lookups in a fixed order and builds the binding only when all of them
 * succeed. Fields are final and set once in the private constructor, so a bound instance always
 * holds every view.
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

public final class SetupActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemFrame1 to itemFrame8 match item_frame_1 to item_frame_8 one for one; the number in each
   * field name is the number in its ID.
   */
  @NonNull
  public final NoDoubleClickFrameLayout itemFrame1;

  @NonNull
  public final NoDoubleClickFrameLayout itemFrame2;

  @NonNull
  public final NoDoubleClickFrameLayout itemFrame3;

  @NonNull
  public final NoDoubleClickFrameLayout itemFrame4;

  @NonNull
  public final NoDoubleClickFrameLayout itemFrame5;

  @NonNull
  public final NoDoubleClickFrameLayout itemFrame6;

  @NonNull
  public final NoDoubleClickFrameLayout itemFrame7;

  @NonNull
  public final NoDoubleClickFrameLayout itemFrame8;

  /**
   * valueText1 to valueText3 come from value_text_1 to value_text_3 and are looked up after all
   * eight frames.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  /**
   * Parameter order must match the argument order in bind. Every parameter after the root shares
   * one of two types, so swapped arguments would still compile and store a different view in that
   * field.
   */
  private SetupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickFrameLayout itemFrame1, @NonNull NoDoubleClickFrameLayout itemFrame2,
      @NonNull NoDoubleClickFrameLayout itemFrame3, @NonNull NoDoubleClickFrameLayout itemFrame4,
      @NonNull NoDoubleClickFrameLayout itemFrame5, @NonNull NoDoubleClickFrameLayout itemFrame6,
      @NonNull NoDoubleClickFrameLayout itemFrame7, @NonNull NoDoubleClickFrameLayout itemFrame8,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3) {
    this.rootView = rootView;
    this.itemFrame1 = itemFrame1;
    this.itemFrame2 = itemFrame2;
    this.itemFrame3 = itemFrame3;
    this.itemFrame4 = itemFrame4;
    this.itemFrame5 = itemFrame5;
    this.itemFrame6 = itemFrame6;
    this.itemFrame7 = itemFrame7;
    this.itemFrame8 = itemFrame8;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the call returns the LinearLayout root for
    // bind. Adding it to parent happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id on the view that failed, and
    // the throw after the block turns it into a name.
    missingId: {
      id = R.id.item_frame_1;
      NoDoubleClickFrameLayout itemFrame1 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame1 == null) {
        break missingId;
      }

      id = R.id.item_frame_2;
      NoDoubleClickFrameLayout itemFrame2 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame2 == null) {
        break missingId;
      }

      id = R.id.item_frame_3;
      NoDoubleClickFrameLayout itemFrame3 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame3 == null) {
        break missingId;
      }

      id = R.id.item_frame_4;
      NoDoubleClickFrameLayout itemFrame4 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame4 == null) {
        break missingId;
      }

      // For example, if item_frame_5 is absent, frames 1 to 4 resolve and id becomes
      // R.id.item_frame_5. The null check then breaks out, and frames 6 to 8 and the three value
      // texts are never searched.
      id = R.id.item_frame_5;
      NoDoubleClickFrameLayout itemFrame5 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame5 == null) {
        break missingId;
      }

      id = R.id.item_frame_6;
      NoDoubleClickFrameLayout itemFrame6 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame6 == null) {
        break missingId;
      }

      id = R.id.item_frame_7;
      NoDoubleClickFrameLayout itemFrame7 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame7 == null) {
        break missingId;
      }

      id = R.id.item_frame_8;
      NoDoubleClickFrameLayout itemFrame8 = (NoDoubleClickFrameLayout) rootView.findViewById(id);
      if (itemFrame8 == null) {
        break missingId;
      }

      id = R.id.value_text_1;
      TextView valueText1 = (TextView) rootView.findViewById(id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.value_text_2;
      TextView valueText2 = (TextView) rootView.findViewById(id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.value_text_3;
      TextView valueText3 = (TextView) rootView.findViewById(id);
      if (valueText3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The root is cast to LinearLayout
      // here, so a wrong root type shows up only once every child is present.
      return new SetupActivityBinding((LinearLayout) rootView, itemFrame1, itemFrame2, itemFrame3,
          itemFrame4, itemFrame5, itemFrame6, itemFrame7, itemFrame8, valueText1, valueText2,
          valueText3);
    }
    // In the item_frame_5 case the message ends in id/item_frame_5, prefixed by the resource
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
