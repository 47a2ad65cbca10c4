/*
 * Gives typed access to the layout_search_ring layout: a LinearLayout holding a keyword EditText,
 * a delete image view and a text view used as a go control. Both inflate overloads build the tree
 * and defer to bind, which checks the three ids in order and throws a NullPointerException naming
 * the first one not found.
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

import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.landario.common_dealer.widget.NoDoubleClickTextView;
import com.dravibex.daniao.R;

public final class SearchRingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeywordLayoutSearchRing;

  @NonNull
  public final NoDoubleClickImageView ivDeleteLayoutSearchRing;

  /**
   * Declared as the library's NoDoubleClickTextView, so the element with this id must be that type
   * or a subclass.
   */
  @NonNull
  public final NoDoubleClickTextView tvGoLayoutSearchRing;

  private SearchRingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeywordLayoutSearchRing,
      @NonNull NoDoubleClickImageView ivDeleteLayoutSearchRing,
      @NonNull NoDoubleClickTextView tvGoLayoutSearchRing) {
    this.rootView = rootView;
    this.etKeywordLayoutSearchRing = etKeywordLayoutSearchRing;
    this.ivDeleteLayoutSearchRing = ivDeleteLayoutSearchRing;
    this.tvGoLayoutSearchRing = tvGoLayoutSearchRing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so inflate returns the root view and
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_search_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The edit text is checked first, so a layout missing it reports that id before any of the
    // later ones.
    missingId: {
      id = R.id.et_keyword_layout_search_ring;
      EditText etKeywordLayoutSearchRing = rootView.findViewById(id);
      if (etKeywordLayoutSearchRing == null) {
        break missingId;
      }

      id = R.id.iv_delete_layout_search_ring;
      NoDoubleClickImageView ivDeleteLayoutSearchRing = rootView.findViewById(id);
      if (ivDeleteLayoutSearchRing == null) {
        break missingId;
      }

      id = R.id.tv_go_layout_search_ring;
      NoDoubleClickTextView tvGoLayoutSearchRing = rootView.findViewById(id);
      if (tvGoLayoutSearchRing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns to callers.
      return new SearchRingBinding((LinearLayout) rootView, etKeywordLayoutSearchRing,
          ivDeleteLayoutSearchRing, tvGoLayoutSearchRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
