/*
 * Wraps the item_hongbao layout, whose LinearLayout root holds four text views found by id. The
 * inflate overloads create the view without attaching it, add it to a parent when asked, and hand
 * it to bind. bind resolves the four children and builds a binding whose fields are all final.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class HongbaoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * Same object as rootView, exposed as a public field so it can be reached without calling
   * getRoot.
   */
  @NonNull
  public final LinearLayout container;

  private HongbaoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnText,
      @NonNull TextView moneyText, @NonNull TextView contentText, @NonNull TextView timeText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.moneyText = moneyText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation only. With attachToParent true it must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static HongbaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn;
      TextView btnText = (TextView) rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // The content view is the one with id tv_text; the field name differs from the id.
      id = R.id.tv_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Needs no lookup and no null check because it is the root itself, cast again. A root that
      // is not a LinearLayout therefore throws ClassCastException instead of the
      // NullPointerException below.
      LinearLayout container = (LinearLayout) rootView;

      return new HongbaoItemBinding((LinearLayout) rootView, btnText, moneyText, contentText,
          timeText, container);
    }
    // Reached only by a break, so id names the first absent child, checked in the order tv_btn,
    // tv_money, tv_text, tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
