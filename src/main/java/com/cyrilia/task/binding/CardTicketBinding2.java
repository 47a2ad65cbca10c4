/*
 * Binds the item_card_ticket layout to an object whose final fields point at its views, so callers
 * skip repeated lookups. The inflate overloads create the view tree and delegate to bind. bind
 * resolves each required id in a fixed order and either builds the object through the private
 * constructor or throws a NullPointerException that names the first id it could not find. The root
 * must be a LinearLayout; it is returned by getRoot and also exposed as rootLayout.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class CardTicketBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgShiyong;

  @NonNull
  public final ImageView imgTagQuan;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhu;

  /**
   * Refers to the same object as root, because bind fills both from the cast rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView viewImg;

  /**
   * Declared as plain View, so any view class carrying this id, like view_top below, is accepted
   * without a narrower type.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private CardTicketBinding2(@NonNull LinearLayout root, @NonNull ImageView imgShiyong,
      @NonNull ImageView imgTagQuan, @NonNull LinearLayout layoutTop, @NonNull LinearLayout llTag,
      @NonNull TextView tvDate, @NonNull TextView tvMoney, @NonNull TextView tvMore,
      @NonNull TextView tvStatus, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvZhu, @NonNull LinearLayout rootLayout, @NonNull ImageView viewImg,
      @NonNull View viewLine, @NonNull View viewTop) {
    this.root = root;
    this.imgShiyong = imgShiyong;
    this.imgTagQuan = imgTagQuan;
    this.layoutTop = layoutTop;
    this.llTag = llTag;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvMore = tvMore;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvZhu = tvZhu;
    this.rootLayout = rootLayout;
    this.viewImg = viewImg;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Neither attaches the view nor gives it layout params from a container; the caller attaches
   * getRoot() later.
   */
  @NonNull
  public static CardTicketBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTicketBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive layout params from it;
    // attaching happens separately so that bind runs in either case.
    View root = inflater.inflate(R.layout.item_card_ticket, parent, false);
    // A true flag with a null parent fails here, so parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view containing all the listed ids can be bound, as long as rootView itself is a
   * LinearLayout.
   */
  @NonNull
  public static CardTicketBinding2 bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup leaves the block early, so the throw below sees the id that failed. For
    // example, if tv_money is missing, the lookups stop there and later ids such as view_top are
    // never checked.
    missingId: {
      id = R.id.img_shiyong;
      ImageView imgShiyong = rootView.findViewById(id);
      if (imgShiyong == null) {
        break missingId;
      }

      id = R.id.img_tag_quan;
      ImageView imgTagQuan = rootView.findViewById(id);
      if (imgTagQuan == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhu;
      TextView tvZhu = rootView.findViewById(id);
      if (tvZhu == null) {
        break missingId;
      }

      // No lookup is needed for the root; this cast throws ClassCastException for a root of
      // another type, unless an earlier id was already missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.view_img;
      ImageView viewImg = rootView.findViewById(id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new CardTicketBinding2((LinearLayout) rootView, imgShiyong, imgTagQuan, layoutTop,
          llTag, tvDate, tvMoney, tvMore, tvStatus, tvTag, tvTitle, tvZhu, rootLayout, viewImg,
          viewLine, viewTop);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
