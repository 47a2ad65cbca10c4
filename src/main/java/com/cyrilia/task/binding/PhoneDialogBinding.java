/*
 * Binds the phone_dialog layout: a LinearLayout root holding a SimpleDraweeView image and three
 * TextViews for a description, a no-show choice and a confirm action. inflate builds the tree and
 * delegates to bind, which resolves the four children in turn and either returns the holder or
 * throws a NullPointerException naming the first ID not found.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class PhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Taken from R.id.tv_ok, and the field name differs from the ID.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * Taken from R.id.tv_no_show. Click handling, if any, is attached by the caller.
   */
  @NonNull
  public final TextView noShow;

  private PhoneDialogBinding(@NonNull LinearLayout root, @NonNull TextView confirm,
      @NonNull TextView desc, @NonNull SimpleDraweeView image, @NonNull TextView noShow) {
    this.root = root;
    this.confirm = confirm;
    this.desc = desc;
    this.image = image;
    this.noShow = noShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. Attaching waits for the check below.
    View root = inflater.inflate(R.layout.phone_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run img, tv_des, tv_no_show, tv_ok. If several are missing, only the first in this
      // order is reported.
      id = R.id.img;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_no_show;
      TextView noShow = rootView.findViewById(id);
      if (noShow == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The constructor takes confirm before desc, which is a different order from the lookups, so
      // arguments match by position in the signature, not by lookup order.
      return new PhoneDialogBinding((LinearLayout) rootView, confirm, desc, image, noShow);
    }
    // id holds the ID from the failed lookup, and getResourceName turns it into a readable
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
