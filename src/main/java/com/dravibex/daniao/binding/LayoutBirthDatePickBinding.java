/*
 * Binds the layout_birth_date_pick layout: a LinearLayout root with two buttons, six WheelViews
 * and an inner LinearLayout. bind resolves nine ids in a fixed order and stops at the first
 * missing one, throwing a NullPointerException with its resource name; inflate only creates the
 * tree and defers to bind.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.dravibex.daniao.R;

public final class LayoutBirthDatePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Field names differ from their ids: wheelDay comes from R.id.day, and likewise hour, min,
   * month, second and year, so searching the layout by field name will not find them.
   */
  @NonNull
  public final WheelView wheelDay;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMin;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelSecond;

  /**
   * Looked up through R.id.timepicker; a LinearLayout separate from the root.
   */
  @NonNull
  public final LinearLayout llTimepicker;

  @NonNull
  public final WheelView wheelYear;

  private LayoutBirthDatePickBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull WheelView wheelDay, @NonNull WheelView wheelHour,
      @NonNull WheelView wheelMin, @NonNull WheelView wheelMonth, @NonNull WheelView wheelSecond,
      @NonNull LinearLayout llTimepicker, @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.wheelDay = wheelDay;
    this.wheelHour = wheelHour;
    this.wheelMin = wheelMin;
    this.wheelMonth = wheelMonth;
    this.wheelSecond = wheelSecond;
    this.llTimepicker = llTimepicker;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBirthDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBirthDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false limits the parent to supplying layout params; attaching is done by addView
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_birth_date_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBirthDatePickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The two buttons use ids with a layout-specific suffix, btn_cancel_layout_birth_date_pick and
    // btn_sure_layout_birth_date_pick, and are checked before any wheel.
    missingId: {
      id = R.id.btn_cancel_layout_birth_date_pick;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure_layout_birth_date_pick;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView wheelDay = rootView.findViewById(id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView wheelHour = rootView.findViewById(id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView wheelMin = rootView.findViewById(id);
      if (wheelMin == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView wheelMonth = rootView.findViewById(id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView wheelSecond = rootView.findViewById(id);
      if (wheelSecond == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout llTimepicker = rootView.findViewById(id);
      if (llTimepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView wheelYear = rootView.findViewById(id);
      if (wheelYear == null) {
        break missingId;
      }

      // The constructor takes llTimepicker between wheelSecond and wheelYear, matching the lookup
      // order rather than grouping all the wheels together.
      return new LayoutBirthDatePickBinding((LinearLayout) rootView, btnCancel, btnSure, wheelDay,
          wheelHour, wheelMin, wheelMonth, wheelSecond, llTimepicker, wheelYear);
    }
    // id is the first id in lookup order whose view was absent; for example, a layout without its
    // year wheel runs eight successful lookups and reports the year id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
