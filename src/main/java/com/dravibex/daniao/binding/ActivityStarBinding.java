/*
 * Binds the activity_star layout to typed view fields, so callers do not repeat id lookups.
 * Callers either use inflate, which builds the tree and passes it to bind, or call bind on a tree
 * they already hold. bind looks up seventeen required child views and passes them, with the
 * FrameLayout root, to the private constructor. If any id is absent, bind throws rather than
 * returning a partly filled object. Every field is final, so an instance stays tied to the one
 * tree it was bound to.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.ManualRadioGroup;
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.landario.common_dealer.widget.NoDoubleClickTextView;
import com.dravibex.daniao.R;

public final class ActivityStarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  @NonNull
  public final NoDoubleClickLinearLayout noDoubleClickLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton rbMonthStar;

  @NonNull
  public final RadioButton rbOption;

  @NonNull
  public final RadioButton rbWeekStar;

  @NonNull
  public final RadioButton rbYearStar;

  @NonNull
  public final ManualRadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoDoubleClickTextView tvAction;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityStarBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton button, @NonNull NoDoubleClickLinearLayout noDoubleClickLayout,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton rbMonthStar,
      @NonNull RadioButton rbOption, @NonNull RadioButton rbWeekStar,
      @NonNull RadioButton rbYearStar, @NonNull ManualRadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull NoDoubleClickTextView tvAction, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6) {
    this.rootView = rootView;
    this.button = button;
    this.noDoubleClickLayout = noDoubleClickLayout;
    this.linearLayout = linearLayout;
    this.rbMonthStar = rbMonthStar;
    this.rbOption = rbOption;
    this.rbWeekStar = rbWeekStar;
    this.rbYearStar = rbYearStar;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvAction = tvAction;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root's layout attributes are not resolved against
   * a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attachToRoot is
    // always false. Attaching happens only through addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block ends in a return, so the throw below is reached only through a break. The first
    // absent view wins: if tv_title and tv_value_6 are both missing, only tv_title is reported.
    missingId: {
      id = R.id.button;
      // findViewById searches the whole subtree, including rootView itself, and casts the match to
      // the declared type. A view of another type under this id throws ClassCastException.
      NoDoubleClickButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.no_double_click_layout;
      NoDoubleClickLinearLayout noDoubleClickLayout = rootView.findViewById(id);
      if (noDoubleClickLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rb_month_star;
      RadioButton rbMonthStar = rootView.findViewById(id);
      if (rbMonthStar == null) {
        break missingId;
      }

      id = R.id.rb_option;
      RadioButton rbOption = rootView.findViewById(id);
      if (rbOption == null) {
        break missingId;
      }

      id = R.id.rb_week_star;
      RadioButton rbWeekStar = rootView.findViewById(id);
      if (rbWeekStar == null) {
        break missingId;
      }

      id = R.id.rb_year_star;
      RadioButton rbYearStar = rootView.findViewById(id);
      if (rbYearStar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      ManualRadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_action;
      NoDoubleClickTextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_4;
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value_5;
      TextView tvValue5 = rootView.findViewById(id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value_6;
      TextView tvValue6 = rootView.findViewById(id);
      if (tvValue6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a FrameLayout, such
      // as a child view instead of the layout root.
      return new ActivityStarBinding((FrameLayout) rootView, button, noDoubleClickLayout,
          linearLayout, rbMonthStar, rbOption, rbWeekStar, rbYearStar, radioGroup, recyclerView,
          tvTitle, tvAction, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6);
    }
    // Turns the numeric id into its full resource name for the message. An id with no resource
    // entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
