/*
 * Gives typed access to a screen's views: two container layouts, a text field, three icons, a grid
 * RecyclerView and a label. inflate builds the layout, and bind resolves each view by id in a
 * fixed order, failing with the first missing id. Code such as KeyboardView can therefore use the
 * public fields without null checks. getRoot returns the ConstraintLayout root that bind received.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickImageView;

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBoar;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final NoDoubleClickImageView ivCall;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDis;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearchName;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private KeyboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBoar, @NonNull ConstraintLayout conTop,
      @NonNull EditText etTel, @NonNull NoDoubleClickImageView ivCall, @NonNull ImageView ivDel,
      @NonNull ImageView ivDis, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.conBoar = conBoar;
    this.conTop = conTop;
    this.etTel = etTel;
    this.ivCall = ivCall;
    this.ivDel = ivDel;
    this.ivDis = ivDis;
    this.recyclerView = recyclerView;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true. KeyboardView passes itself with true, so the layout becomes its
    // child.
    View root = inflater.inflate(R.layout.layout_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.con_boar;
      ConstraintLayout conBoar = rootView.findViewById(id);
      if (conBoar == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = rootView.findViewById(id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.iv_call;
      // The lookup is typed as NoDoubleClickImageView, so the view at this id must be of that
      // class or a subclass, or the implicit cast throws ClassCastException.
      NoDoubleClickImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_dis;
      ImageView ivDis = rootView.findViewById(id);
      if (ivDis == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = rootView.findViewById(id);
      if (tvSearchName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root makes bind throw
      // ClassCastException.
      return new KeyboardLayoutBinding((ConstraintLayout) rootView, conBoar, conTop, etTel, ivCall,
          ivDel, ivDis, recyclerView, tvSearchName);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
