/*
 * Binds the activity_dream layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id and stores it in a
 * public final field, so callers reach the views without their own lookups. bind also works on a
 * tree inflated elsewhere, as long as every id sits below the given root. The first view it cannot
 * find stops binding with a NullPointerException naming that id, and no instance is created.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickTextView;
import com.dravibex.daniao.R;
import com.dravibex.daniao.custom.SearchDreamView;

/**
 * Every field is final and assigned once by the constructor, which only bind calls, and only after
 * each lookup has returned a view, so no field is null on a constructed binding.
 */
public final class ActivityDreamBinding implements ViewBinding {
  /**
   * Root that the children were searched under; it is private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchDreamView searchDream;

  /**
   * Bound to R.id.iv_line, not to an id named after the field. Field names here do not mirror the
   * layout ids, so check the pairing in bind before renaming either side.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NoDoubleClickTextView textOne;

  @NonNull
  public final NoDoubleClickTextView textTwo;

  /**
   * title is a plain TextView and is looked up between textTwo and textThree, so any view with id
   * tv_title that is a TextView satisfies bind.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final NoDoubleClickTextView textThree;

  @NonNull
  public final NoDoubleClickTextView textFour;

  @NonNull
  public final NoDoubleClickTextView textFive;

  @NonNull
  public final NoDoubleClickTextView textSix;

  @NonNull
  public final NoDoubleClickTextView textSeven;

  @NonNull
  public final NoDoubleClickTextView textEight;

  @NonNull
  public final NoDoubleClickTextView textNine;

  @NonNull
  public final NoDoubleClickTextView textTen;

  @NonNull
  public final NoDoubleClickTextView textEleven;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityDreamBinding(@NonNull FrameLayout rootView, @NonNull SearchDreamView searchDream,
      @NonNull ImageView image, @NonNull LinearLayout container, @NonNull RecyclerView recycler,
      @NonNull NoDoubleClickTextView textOne, @NonNull NoDoubleClickTextView textTwo,
      @NonNull TextView title, @NonNull NoDoubleClickTextView textThree,
      @NonNull NoDoubleClickTextView textFour, @NonNull NoDoubleClickTextView textFive,
      @NonNull NoDoubleClickTextView textSix, @NonNull NoDoubleClickTextView textSeven,
      @NonNull NoDoubleClickTextView textEight, @NonNull NoDoubleClickTextView textNine,
      @NonNull NoDoubleClickTextView textTen, @NonNull NoDoubleClickTextView textEleven) {
    this.rootView = rootView;
    this.searchDream = searchDream;
    this.image = image;
    this.container = container;
    this.recycler = recycler;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.title = title;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to be resolved against, and
   * the returned tree is not attached to anything.
   */
  @NonNull
  public static ActivityDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The inflater is not asked to attach,
    // because with attach set it returns the parent rather than the inflated root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView itself as well as its descendants, so bind accepts any view
   * whose subtree holds all these ids. Where an id occurs twice, only one of those views is bound.
   */
  @NonNull
  public static ActivityDreamBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.search_dream;
      // findViewById is generic, so a view with this id but of another class fails this assignment
      // with a ClassCastException instead of taking the missing-view path.
      SearchDreamView searchDream = rootView.findViewById(id);
      if (searchDream == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_container_dream;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_dream;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_one;
      NoDoubleClickTextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      NoDoubleClickTextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_three;
      NoDoubleClickTextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_four;
      NoDoubleClickTextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.tv_five;
      NoDoubleClickTextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.tv_six;
      NoDoubleClickTextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      NoDoubleClickTextView textSeven = rootView.findViewById(id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.tv_eight;
      NoDoubleClickTextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      NoDoubleClickTextView textNine = rootView.findViewById(id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      NoDoubleClickTextView textTen = rootView.findViewById(id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.tv_eleven;
      NoDoubleClickTextView textEleven = rootView.findViewById(id);
      if (textEleven == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new ActivityDreamBinding((FrameLayout) rootView, searchDream, image, container,
          recycler, textOne, textTwo, title, textThree, textFour, textFive, textSix, textSeven,
          textEight, textNine, textTen, textEleven);
    }
    // Example: if search_dream is found but iv_line is not, id still holds R.id.iv_line and the
    // fourteen later lookups never run. The message then reads Missing required view with ID:
    // <package>:id/iv_line, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
