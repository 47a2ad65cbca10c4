/*
 * Wraps the poster screen layout, a RelativeLayout root with a nested header binding, four linear
 * layouts and a RecyclerView, in one object. inflate creates the layout and optionally attaches
 * it, then bind resolves everything. bind finds the head_poster view and builds a
 * PosterHeadBinding from it before any other lookup. It then checks the remaining five ids in
 * order and throws a NullPointerException naming the first one not found.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class PosterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A nested binding built from the view with id head_poster, not the view itself.
   */
  @NonNull
  public final PosterHeadBinding headPoster;

  @NonNull
  public final NoDoubleClickLinearLayout llPosterOne;

  @NonNull
  public final NoDoubleClickLinearLayout llPosterTwo;

  /**
   * Typed as a plain LinearLayout, unlike the other three, and bound from id ll_share_poster.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final NoDoubleClickLinearLayout llSave;

  @NonNull
  public final RecyclerView recyclerPoster;

  private PosterActivityBinding(@NonNull RelativeLayout root,
      @NonNull PosterHeadBinding headPoster, @NonNull NoDoubleClickLinearLayout llPosterOne,
      @NonNull NoDoubleClickLinearLayout llPosterTwo, @NonNull LinearLayout llShare,
      @NonNull NoDoubleClickLinearLayout llSave, @NonNull RecyclerView recyclerPoster) {
    this.root = root;
    this.headPoster = headPoster;
    this.llPosterOne = llPosterOne;
    this.llPosterTwo = llPosterTwo;
    this.llShare = llShare;
    this.llSave = llSave;
    this.recyclerPoster = recyclerPoster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PosterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back for bind to cast. addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control leaves this block either by the return, once all lookups pass, or by a break to the
    // throw with id set to the failed lookup.
    missingId: {
      id = R.id.head_poster;
      View headPoster = rootView.findViewById(id);
      if (headPoster == null) {
        break missingId;
      }
      // Called before ll_poster_one is looked up, so a failure while binding the header stops the
      // method before the other views are checked.
      PosterHeadBinding binding_headPoster = PosterHeadBinding.bind(headPoster);

      id = R.id.ll_poster_one;
      NoDoubleClickLinearLayout llPosterOne = rootView.findViewById(id);
      if (llPosterOne == null) {
        break missingId;
      }

      id = R.id.ll_poster_two;
      NoDoubleClickLinearLayout llPosterTwo = rootView.findViewById(id);
      if (llPosterTwo == null) {
        break missingId;
      }

      id = R.id.ll_share_poster;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_save;
      NoDoubleClickLinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.recycler_poster;
      RecyclerView recyclerPoster = rootView.findViewById(id);
      if (recyclerPoster == null) {
        break missingId;
      }

      return new PosterActivityBinding((RelativeLayout) rootView, binding_headPoster, llPosterOne,
          llPosterTwo, llShare, llSave, recyclerPoster);
    }
    // For example, if ll_save is absent, the header and the first three layouts are found and the
    // message names ll_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
