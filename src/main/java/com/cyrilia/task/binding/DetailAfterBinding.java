/*
 * Holds typed references to every required view of the activity_detail_after layout, so screen
 * code can fill the header, price and tag texts, the images, the refresh layout, scroll view, list
 * and title bar directly. The inflate overloads create the tree and pass it to bind. bind looks up
 * each child in a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. Otherwise it returns a holder whose fields are all non-null.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

public final class DetailAfterBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because both are set from the cast root view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgBg;

  /**
   * Both images are SimpleDraweeView, so they take image URIs through that library's view rather
   * than plain ImageView calls.
   */
  @NonNull
  public final SimpleDraweeView imgCpl;

  @NonNull
  public final SimpleDraweeView ivFace;

  /**
   * Wraps pull-to-refresh. Its refreshing state and listener are set by the caller, not here.
   */
  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cplDesc;

  @NonNull
  public final TextView cplName;

  @NonNull
  public final TextView cplPrice;

  @NonNull
  public final TextView cplTag;

  /**
   * Duplicate handle on the root, exposed publicly while root itself is private.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  private DetailAfterBinding(@NonNull RelativeLayout root, @NonNull ImageView imgBg,
      @NonNull SimpleDraweeView imgCpl, @NonNull SimpleDraweeView ivFace,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView, @NonNull TextView cplDesc,
      @NonNull TextView cplName, @NonNull TextView cplPrice, @NonNull TextView cplTag,
      @NonNull RelativeLayout rootLayout, @NonNull NestedScrollView scrollView,
      @NonNull TitleView titleView) {
    this.root = root;
    this.imgBg = imgBg;
    this.imgCpl = imgCpl;
    this.ivFace = ivFace;
    this.layRefresh = layRefresh;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.cplDesc = cplDesc;
    this.cplName = cplName;
    this.cplPrice = cplPrice;
    this.cplTag = cplTag;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. Attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.activity_detail_after, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailAfterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing, so after a break id names exactly the view
    // that was not found.
    missingId: {
      // findViewById also checks rootView itself, and any descendant carrying the ID satisfies the
      // check, at whatever depth.
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_cpl;
      SimpleDraweeView imgCpl = rootView.findViewById(id);
      if (imgCpl == null) {
        break missingId;
      }

      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The field is recyclerView although the layout ID is rv, so searches by ID and by field
      // name differ.
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cpl_des;
      TextView cplDesc = rootView.findViewById(id);
      if (cplDesc == null) {
        break missingId;
      }

      id = R.id.tv_cpl_name;
      TextView cplName = rootView.findViewById(id);
      if (cplName == null) {
        break missingId;
      }

      id = R.id.tv_cpl_price;
      TextView cplPrice = rootView.findViewById(id);
      if (cplPrice == null) {
        break missingId;
      }

      id = R.id.tv_cpl_tag;
      TextView cplTag = rootView.findViewById(id);
      if (cplTag == null) {
        break missingId;
      }

      // This cast sits between the lookups: a root that is not a RelativeLayout throws
      // ClassCastException before v_scroll and v_title are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_title;
      // TitleView comes from the common_dealer widget package and must be that type, or assigning
      // the found view fails with ClassCastException.
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded, so every field of the holder is non-null.
      return new DetailAfterBinding((RelativeLayout) rootView, imgBg, imgCpl, ivFace, layRefresh,
          llBottom, llTop, recyclerView, cplDesc, cplName, cplPrice, cplTag, rootLayout, scrollView,
          titleView);
    }
    // Example: if tv_cpl_price alone is missing, the message ends with that entry name, because id
    // was last set to R.id.tv_cpl_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
