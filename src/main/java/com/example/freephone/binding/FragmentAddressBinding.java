/*
 * Wraps the fragment_address layout, a LinearLayout holding a title text, a search field, a clear
 * icon, a container frame, a contact list and a SideBar. inflate creates the tree and passes its
 * root to bind, which looks up the six views in field order. The binding is built only when all
 * six are found; a missing one raises NullPointerException with its resource name. Callers reach
 * each view by its public field and the root by getRoot.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.example.freephone.address.SideBar;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id dialog, not from an id named after the field.
   */
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ListView lvContacts;

  /**
   * Bound from the id sidrbar as written. If the view with that id is not a SideBar, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SideBar sideBar;

  private FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull EditText etSearch, @NonNull ImageView ivClearText,
      @NonNull FrameLayout layoutContainer, @NonNull ListView lvContacts,
      @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.etSearch = etSearch;
    this.ivClearText = ivClearText;
    this.layoutContainer = layoutContainer;
    this.lvContacts = lvContacts;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. addView below
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run dialog, et_search, ivClearText, layoutContainer, lv_contacts, sidrbar. For
    // example, a layout lacking both lv_contacts and sidrbar reports lv_contacts.
    missingId: {
      id = R.id.dialog;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.lv_contacts;
      ListView lvContacts = rootView.findViewById(id);
      if (lvContacts == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAddressBinding((LinearLayout) rootView, dialogTitle, etSearch,
          ivClearText, layoutContainer, lvContacts, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
