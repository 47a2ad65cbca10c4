/*
 * Binds the item_task_upload_top layout, which holds four groups named all, high, mian and update,
 * each made of a RelativeLayout, a TextView and a line View. bind looks up all twelve ids and
 * throws a NullPointerException naming the first one it cannot find. It builds the instance only
 * after every lookup succeeds, so a caller gets either every view or an exception. inflate creates
 * the layout and delegates to bind.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskUploadTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In each group the RelativeLayout, its TextView and its line View come from re_, tv_ and view_
   * ids with the same suffix; all, high, mian and update all follow this pattern.
   */
  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final View allLine;

  @NonNull
  public final TextView allText;

  @NonNull
  public final RelativeLayout high;

  @NonNull
  public final View highLine;

  @NonNull
  public final TextView highText;

  @NonNull
  public final RelativeLayout mian;

  @NonNull
  public final View mianLine;

  @NonNull
  public final TextView mianText;

  @NonNull
  public final RelativeLayout update;

  @NonNull
  public final View updateLine;

  @NonNull
  public final TextView updateText;

  /**
   * Twelve positional parameters in three repeated types follow a group-by-group order of
   * container, line, text; a swapped pair compiles without error, so the call in bind must match
   * this order exactly.
   */
  private ItemTaskUploadTopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout all,
      @NonNull View allLine, @NonNull TextView allText, @NonNull RelativeLayout high,
      @NonNull View highLine, @NonNull TextView highText, @NonNull RelativeLayout mian,
      @NonNull View mianLine, @NonNull TextView mianText, @NonNull RelativeLayout update,
      @NonNull View updateLine, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.all = all;
    this.allLine = allLine;
    this.allText = allText;
    this.high = high;
    this.highLine = highLine;
    this.highText = highText;
    this.mian = mian;
    this.mianLine = mianLine;
    this.mianText = mianText;
    this.update = update;
    this.updateLine = updateLine;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskUploadTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskUploadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent passed and attach false, the root gets layout parameters from the parent
    // without joining it; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_upload_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskUploadTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go by id name, so all four RelativeLayouts are checked first, then the four
    // TextViews, then the four line views; the exception reports the first absent one in that
    // order, for example re_high before tv_all.
    missingId: {
      id = R.id.re_all;
      RelativeLayout all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.re_high;
      RelativeLayout high = rootView.findViewById(id);
      if (high == null) {
        break missingId;
      }

      id = R.id.re_mian;
      RelativeLayout mian = rootView.findViewById(id);
      if (mian == null) {
        break missingId;
      }

      id = R.id.re_update;
      RelativeLayout update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView highText = rootView.findViewById(id);
      if (highText == null) {
        break missingId;
      }

      id = R.id.tv_mian;
      TextView mianText = rootView.findViewById(id);
      if (mianText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.view_all;
      View allLine = rootView.findViewById(id);
      if (allLine == null) {
        break missingId;
      }

      id = R.id.view_high;
      View highLine = rootView.findViewById(id);
      if (highLine == null) {
        break missingId;
      }

      id = R.id.view_mian;
      View mianLine = rootView.findViewById(id);
      if (mianLine == null) {
        break missingId;
      }

      id = R.id.view_update;
      View updateLine = rootView.findViewById(id);
      if (updateLine == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemTaskUploadTopBinding((LinearLayout) rootView, all, allLine, allText, high,
          highLine, highText, mian, mianLine, mianText, update, updateLine, updateText);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
