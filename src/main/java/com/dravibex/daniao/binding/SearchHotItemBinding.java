/*
 * Binds the item_search_hot layout, whose root is a NoDoubleClickFrameLayout, to an ImageView and
 * two text views. inflate with a parent and attachToParent false gives the root layout params from
 * that parent but leaves it detached. bind resolves the children in order and throws
 * NullPointerException naming the first one missing.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.BinTextView;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.dravibex.daniao.R;

public final class SearchHotItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  @NonNull
  public final ImageView numImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final BinTextView numText;

  private SearchHotItemBinding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull ImageView numImage, @NonNull TextView nameText, @NonNull BinTextView numText) {
    this.rootView = rootView;
    this.numImage = numImage;
    this.nameText = nameText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public NoDoubleClickFrameLayout getRoot() {
    // Returns the narrowed NoDoubleClickFrameLayout type, the same type the root is cast to in
    // bind.
    return rootView;
  }

  @NonNull
  public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The lookup order is image, name text, then number text. Whichever check fails first
      // decides the id in the message.
      id = R.id.iv_num_item_search_hot;
      ImageView numImage = rootView.findViewById(id);
      if (numImage == null) {
        break missingId;
      }

      id = R.id.tv_name_item_search_hot;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num_item_search_hot;
      // numText is typed as BinTextView, so a plain TextView with this id raises
      // ClassCastException here instead of the missing-view error.
      BinTextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // The root must be a NoDoubleClickFrameLayout or this cast throws.
      return new SearchHotItemBinding((NoDoubleClickFrameLayout) rootView, numImage, nameText,
          numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
