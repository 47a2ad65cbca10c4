/*
 * Binds the layout_search_dream layout, a LinearLayout with a search button, a keyword EditText
 * and a delete image view, to typed fields. inflate creates the tree and bind resolves the three
 * children in order, throwing at the first missing one with its resource name. Callers read the
 * keyword and wire the button and delete control through the public fields.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class SearchDreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnLayoutSearchDream;

  @NonNull
  public final EditText etKeywordLayoutSearchDream;

  @NonNull
  public final NoDoubleClickImageView ivDeleteLayoutSearchDream;

  private SearchDreamBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton btnLayoutSearchDream,
      @NonNull EditText etKeywordLayoutSearchDream,
      @NonNull NoDoubleClickImageView ivDeleteLayoutSearchDream) {
    this.rootView = rootView;
    this.btnLayoutSearchDream = btnLayoutSearchDream;
    this.etKeywordLayoutSearchDream = etKeywordLayoutSearchDream;
    this.ivDeleteLayoutSearchDream = ivDeleteLayoutSearchDream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params while
    // keeping it as the value bind receives.
    View root = inflater.inflate(R.layout.layout_search_dream, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDreamBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null, so a layout lacking both the button and the delete view
    // reports only the button.
    missingId: {
      id = R.id.btn_layout_search_dream;
      NoDoubleClickButton btnLayoutSearchDream = rootView.findViewById(id);
      if (btnLayoutSearchDream == null) {
        break missingId;
      }

      id = R.id.et_keyword_layout_search_dream;
      EditText etKeywordLayoutSearchDream = rootView.findViewById(id);
      if (etKeywordLayoutSearchDream == null) {
        break missingId;
      }

      id = R.id.iv_delete_layout_search_dream;
      NoDoubleClickImageView ivDeleteLayoutSearchDream = rootView.findViewById(id);
      if (ivDeleteLayoutSearchDream == null) {
        break missingId;
      }

      // Built only after all three views were found; the root must be a LinearLayout.
      return new SearchDreamBinding((LinearLayout) rootView, btnLayoutSearchDream,
          etKeywordLayoutSearchDream, ivDeleteLayoutSearchDream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
