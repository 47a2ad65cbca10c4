/*
 * Holds references to the views of the activity_detail_aso layout in final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, the one place where
 * views are resolved. bind looks up each required id under the given root in a fixed order and
 * passes every result to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id rather than returning a partly filled object. The root view
 * is cast to RelativeLayout and stored twice: as the private root returned by getRoot, and as the
 * public rootLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyDragView;
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityDetailAsoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout reOne;

  @NonNull
  public final RelativeLayout reTwo;

  @NonNull
  public final MyDragView reView;

  @NonNull
  public final LinearLayout rlFirstDialog;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  /**
   * This is the same object as root, taken by casting rootView rather than by an id lookup, so it
   * can never be missing on its own.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final TaskUploadItemsView vTaskItems;

  @NonNull
  public final TitleView vTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument really is
   * non-null as annotated.
   */
  private ActivityDetailAsoBinding(@NonNull RelativeLayout root, @NonNull ImageView imgBg,
      @NonNull ImageView imgText, @NonNull SimpleDraweeView ivFace,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout reOne, @NonNull RelativeLayout reTwo,
      @NonNull MyDragView reView, @NonNull LinearLayout rlFirstDialog, @NonNull TextView tvOne,
      @NonNull TextView tvTime, @NonNull TextView tvTwo, @NonNull RelativeLayout rootLayout,
      @NonNull NestedScrollView vScroll, @NonNull TaskUploadItemsView vTaskItems,
      @NonNull TitleView vTitle) {
    this.root = root;
    this.imgBg = imgBg;
    this.imgText = imgText;
    this.ivFace = ivFace;
    this.layRefresh = layRefresh;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.reOne = reOne;
    this.reTwo = reTwo;
    this.reView = reView;
    this.rlFirstDialog = rlFirstDialog;
    this.tvOne = tvOne;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.rootLayout = rootLayout;
    this.vScroll = vScroll;
    this.vTaskItems = vTaskItems;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, and nothing is
   * attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityDetailAsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater can build layout params
    // of the parent's type from the layout root's attributes; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_detail_aso, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // view is added with the params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one made by inflate, but
   * rootView itself must be a RelativeLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityDetailAsoBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the failing id. Lookups run in the written order, so only
    // the first missing one is reported: if both img_text and v_title are absent, the message
    // names img_text.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = rootView.findViewById(id);
      if (imgText == null) {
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

      id = R.id.re_one;
      RelativeLayout reOne = rootView.findViewById(id);
      if (reOne == null) {
        break missingId;
      }

      id = R.id.re_two;
      RelativeLayout reTwo = rootView.findViewById(id);
      if (reTwo == null) {
        break missingId;
      }

      id = R.id.reView;
      MyDragView reView = rootView.findViewById(id);
      if (reView == null) {
        break missingId;
      }

      id = R.id.rl_first_dialog;
      LinearLayout rlFirstDialog = rootView.findViewById(id);
      if (rlFirstDialog == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root needs no null check because it is cast, not looked up; a root of another type
      // fails here with ClassCastException unless an earlier id was already missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_task_items;
      TaskUploadItemsView vTaskItems = rootView.findViewById(id);
      if (vTaskItems == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new ActivityDetailAsoBinding((RelativeLayout) rootView, imgBg, imgText, ivFace,
          layRefresh, llBottom, llTop, reOne, reTwo, reView, rlFirstDialog, tvOne, tvTime, tvTwo,
          rootLayout, vScroll, vTaskItems, vTitle);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName turns
    // that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
