/*
 * Binds the layout_search_invite layout: a LinearLayout root with an EditText for the keyword and
 * a NoDoubleClickTextView beside it. inflate builds the tree and hands it to bind. bind finds both
 * children and returns a binding whose fields stay fixed, or throws naming the one not found.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class LayoutSearchInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeywordLayoutSearchInvite;

  /**
   * findViewById's generic return is cast to this library type on assignment, so a view of another
   * class under that ID would fail with ClassCastException.
   */
  @NonNull
  public final NoDoubleClickTextView tvSearchLayoutSearchInvite;

  private LayoutSearchInviteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeywordLayoutSearchInvite,
      @NonNull NoDoubleClickTextView tvSearchLayoutSearchInvite) {
    this.rootView = rootView;
    this.etKeywordLayoutSearchInvite = etKeywordLayoutSearchInvite;
    this.tvSearchLayoutSearchInvite = tvSearchLayoutSearchInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the root below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchInviteBinding bind(@NonNull View rootView) {
    // The edit field is checked before the search view, so if both are absent the error names
    // et_keyword_layout_search_invite.
    int id;
    missingId: {
      id = R.id.et_keyword_layout_search_invite;
      EditText etKeywordLayoutSearchInvite = rootView.findViewById(id);
      if (etKeywordLayoutSearchInvite == null) {
        break missingId;
      }

      id = R.id.tv_search_layout_search_invite;
      NoDoubleClickTextView tvSearchLayoutSearchInvite = rootView.findViewById(id);
      if (tvSearchLayoutSearchInvite == null) {
        break missingId;
      }

      return new LayoutSearchInviteBinding((LinearLayout) rootView, etKeywordLayoutSearchInvite,
          tvSearchLayoutSearchInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
