/*
 * Holds typed references to the four views of the activity_search layout so callers do not repeat
 * id lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * search ring, both lists and the text view by id, and throws if any is absent. getRoot returns
 * the FrameLayout that bind received, and every field stays fixed after construction.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;
import com.dravibex.daniao.custom.SearchRingView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchRingView searchRing;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final TextView textValue;

  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull SearchRingView searchRing,
      @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.searchRing = searchRing;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, and bind receives the view it expects. A non-null parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its search, so after a break id names exactly the missing view.
    // For example, if list_two is absent, searchRing and listOne are found first, and the break
    // leaves id equal to R.id.list_two.
    missingId: {
      id = R.id.search_ring;
      SearchRingView searchRing = rootView.findViewById(id);
      if (searchRing == null) {
        break missingId;
      }

      id = R.id.list_one;
      RecyclerView listOne = rootView.findViewById(id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_two;
      RecyclerView listTwo = rootView.findViewById(id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivitySearchBinding((FrameLayout) rootView, searchRing, listOne, listTwo,
          textValue);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
