/*
 * Binds the main screen layout: a RelativeLayout root holding a non-scrolling pager, six radio
 * buttons and the group that holds them. inflate builds the layout and calls bind, which looks up
 * the pager, then the six radio buttons in number order, then the group. Any id that returns null
 * stops the lookups and raises a NullPointerException naming it. A returned object therefore
 * always has all eight views.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.ManualRadioGroup;
import com.landario.common_dealer.widget.NoScrollViewPager;
import com.dravibex.daniao.R;

public final class MainActivityBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so that must be the layout's top element.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final RadioButton tabRadio1;

  @NonNull
  public final RadioButton tabRadio2;

  @NonNull
  public final RadioButton tabRadio3;

  @NonNull
  public final RadioButton tabRadio4;

  @NonNull
  public final RadioButton tabRadio5;

  @NonNull
  public final RadioButton tabRadio6;

  /**
   * Looked up after all six radio buttons, even though it is declared as their group.
   */
  @NonNull
  public final ManualRadioGroup tabGroup;

  private MainActivityBinding(@NonNull RelativeLayout root, @NonNull NoScrollViewPager pager,
      @NonNull RadioButton tabRadio1, @NonNull RadioButton tabRadio2,
      @NonNull RadioButton tabRadio3, @NonNull RadioButton tabRadio4,
      @NonNull RadioButton tabRadio5, @NonNull RadioButton tabRadio6,
      @NonNull ManualRadioGroup tabGroup) {
    this.root = root;
    this.pager = pager;
    this.tabRadio1 = tabRadio1;
    this.tabRadio2 = tabRadio2;
    this.tabRadio3 = tabRadio3;
    this.tabRadio4 = tabRadio4;
    this.tabRadio5 = tabRadio5;
    this.tabRadio6 = tabRadio6;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attaching happens once, through
    // addView, when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so a break always leaves it on the view that was
    // missing.
    missingId: {
      id = R.id.pager;
      NoScrollViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_radio_1;
      RadioButton tabRadio1 = rootView.findViewById(id);
      if (tabRadio1 == null) {
        break missingId;
      }

      id = R.id.tab_radio_2;
      RadioButton tabRadio2 = rootView.findViewById(id);
      if (tabRadio2 == null) {
        break missingId;
      }

      id = R.id.tab_radio_3;
      RadioButton tabRadio3 = rootView.findViewById(id);
      if (tabRadio3 == null) {
        break missingId;
      }

      id = R.id.tab_radio_4;
      RadioButton tabRadio4 = rootView.findViewById(id);
      if (tabRadio4 == null) {
        break missingId;
      }

      id = R.id.tab_radio_5;
      RadioButton tabRadio5 = rootView.findViewById(id);
      if (tabRadio5 == null) {
        break missingId;
      }

      id = R.id.tab_radio_6;
      RadioButton tabRadio6 = rootView.findViewById(id);
      if (tabRadio6 == null) {
        break missingId;
      }

      id = R.id.tab_group;
      ManualRadioGroup tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // Reached only when the pager, all six buttons and the group were found, matching the
      // constructor's non-null parameters.
      return new MainActivityBinding((RelativeLayout) rootView, pager, tabRadio1, tabRadio2,
          tabRadio3, tabRadio4, tabRadio5, tabRadio6, tabGroup);
    }
    // Lookups stop at the first null. For example, if tab_radio_4 and tab_group are both absent,
    // buttons 1 to 3 pass and only tab_radio_4 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
