/*
 * Binds the activity_cpl_game layout, whose root is a RelativeLayout, to one public final field
 * for each child view the screen's code works with: images, six numbered sets of layouts and text
 * views, two lists, a scroll view, a refresh layout, a title and several more views. Control
 * always ends in bind: both inflate overloads create the tree and pass its root there, and bind
 * resolves the 45 ids one after another in a fixed order. The first id that finds nothing stops
 * the search and raises an exception naming it. The private constructor runs only when all 45
 * resolve, so a constructed instance never holds a null field.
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
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.BinTextView;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.landario.common_dealer.widget.TitleView;
import com.taobao.library.VerticalBannerView;

public final class CplGameBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the passed view to RelativeLayout before storing it
   * here, so the layout's root element must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.banner_tui, not an id matching the field name, so renaming that id in the
   * layout means editing bind as well.
   */
  @NonNull
  public final VerticalBannerView banner;

  /**
   * img1, img2, img3 and imgBg are typed as SimpleDraweeView. The assignment in bind checks that
   * type, so a layout that declares a different view under these ids fails there with
   * ClassCastException rather than later.
   */
  @NonNull
  public final SimpleDraweeView img1;

  @NonNull
  public final SimpleDraweeView img2;

  @NonNull
  public final SimpleDraweeView img3;

  @NonNull
  public final SimpleDraweeView imgBg;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTopBg1;

  @NonNull
  public final ImageView imgTopBg2;

  @NonNull
  public final ImageView imgWangzhe;

  /**
   * ll1 to ll6 share numeric suffixes with tvNum1 to tvNum6 and tvPrize1 to tvPrize6. This class
   * looks each one up by its own id and links none of them, so any pairing by number lives in the
   * code that uses the binding.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final NoDoubleClickLinearLayout llMore;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reNew3;

  /**
   * rvToday and rvTomorrow are found under R.id.rv_today and R.id.rv_torrow respectively; the
   * second id differs from the field name, so a search of the layout by field name will not find
   * it.
   */
  @NonNull
  public final CustomRecyclerView rvToday;

  @NonNull
  public final CustomRecyclerView rvTomorrow;

  /**
   * scroll and swipe are separate lookups; bind does not check how they are nested in the layout,
   * only that both ids exist somewhere under the root.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvMoreDes;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  /**
   * tvPrize1 to tvPrize6 are stored as BinTextView; a plain TextView declared under these ids
   * would fail the type check on assignment in bind.
   */
  @NonNull
  public final BinTextView tvPrize1;

  @NonNull
  public final BinTextView tvPrize2;

  @NonNull
  public final BinTextView tvPrize3;

  @NonNull
  public final BinTextView tvPrize4;

  @NonNull
  public final BinTextView tvPrize5;

  @NonNull
  public final BinTextView tvPrize6;

  @NonNull
  public final TextView tvQi;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final NoDoubleClickTextView tvShang;

  @NonNull
  public final NoDoubleClickTextView tvThis;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopBang;

  @NonNull
  public final TitleView vTitle;

  /**
   * Declared as plain View, so any view type under R.id.view_more satisfies bind, and callers get
   * only the View API without a cast.
   */
  @NonNull
  public final View viewMore;

  @NonNull
  public final NoDoubleClickImageView viewRule;

  /**
   * Private and called only from bind, with arguments in exactly this order. Many neighbours share
   * a type, such as tvNum1 to tvNum6 or tvPrize1 to tvPrize6, so two swapped arguments still
   * compile and would silently bind one field to another id's view.
   */
  private CplGameBinding(@NonNull RelativeLayout rootView, @NonNull VerticalBannerView banner,
      @NonNull SimpleDraweeView img1, @NonNull SimpleDraweeView img2,
      @NonNull SimpleDraweeView img3, @NonNull SimpleDraweeView imgBg,
      @NonNull ImageView imgBottom, @NonNull ImageView imgMore, @NonNull ImageView imgTopBg1,
      @NonNull ImageView imgTopBg2, @NonNull ImageView imgWangzhe, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6,
      @NonNull NoDoubleClickLinearLayout llMore, @NonNull RelativeLayout reBottom,
      @NonNull RelativeLayout reNew3, @NonNull CustomRecyclerView rvToday,
      @NonNull CustomRecyclerView rvTomorrow, @NonNull NestedScrollView scroll,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvMoreDes, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4,
      @NonNull TextView tvNum5, @NonNull TextView tvNum6, @NonNull BinTextView tvPrize1,
      @NonNull BinTextView tvPrize2, @NonNull BinTextView tvPrize3, @NonNull BinTextView tvPrize4,
      @NonNull BinTextView tvPrize5, @NonNull BinTextView tvPrize6, @NonNull TextView tvQi,
      @NonNull TextView tvRule, @NonNull NoDoubleClickTextView tvShang,
      @NonNull NoDoubleClickTextView tvThis, @NonNull TextView tvTime,
      @NonNull TextView tvTopBang, @NonNull TitleView vTitle, @NonNull View viewMore,
      @NonNull NoDoubleClickImageView viewRule) {
    this.rootView = rootView;
    this.banner = banner;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgBg = imgBg;
    this.imgBottom = imgBottom;
    this.imgMore = imgMore;
    this.imgTopBg1 = imgTopBg1;
    this.imgTopBg2 = imgTopBg2;
    this.imgWangzhe = imgWangzhe;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.llMore = llMore;
    this.reBottom = reBottom;
    this.reNew3 = reNew3;
    this.rvToday = rvToday;
    this.rvTomorrow = rvTomorrow;
    this.scroll = scroll;
    this.swipe = swipe;
    this.tvMoreDes = tvMoreDes;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvPrize1 = tvPrize1;
    this.tvPrize2 = tvPrize2;
    this.tvPrize3 = tvPrize3;
    this.tvPrize4 = tvPrize4;
    this.tvPrize5 = tvPrize5;
    this.tvPrize6 = tvPrize6;
    this.tvQi = tvQi;
    this.tvRule = tvRule;
    this.tvShang = tvShang;
    this.tvThis = tvThis;
    this.tvTime = tvTime;
    this.tvTopBang = tvTopBang;
    this.vTitle = vTitle;
    this.viewMore = viewMore;
    this.viewRule = viewRule;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout; no other field holds the root, so this is
   * the view callers place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes are not turned into
    // layout params; the root gets params only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false builds layout params from parent without adding
    // the view, which makes the add below optional. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cpl_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id raises its exception with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static CplGameBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the missing view's id for the error message.
    int id;
    // Every lookup sits inside this labeled block and the success path returns from inside it, so
    // the statements after the block run only after a break, that is, only when some id matched no
    // view.
    missingId: {
      // The lookups run in the order written, which decides which id is reported when several are
      // missing: with both img2 and tv_qi absent, the break at img2 comes first and tv_qi is never
      // searched.
      id = R.id.banner_tui;
      VerticalBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img1;
      SimpleDraweeView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      SimpleDraweeView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      SimpleDraweeView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      SimpleDraweeView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_top_bg1;
      ImageView imgTopBg1 = rootView.findViewById(id);
      if (imgTopBg1 == null) {
        break missingId;
      }

      id = R.id.img_top_bg2;
      ImageView imgTopBg2 = rootView.findViewById(id);
      if (imgTopBg2 == null) {
        break missingId;
      }

      id = R.id.img_wangzhe;
      ImageView imgWangzhe = rootView.findViewById(id);
      if (imgWangzhe == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = rootView.findViewById(id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_more;
      NoDoubleClickLinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = rootView.findViewById(id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.re_new3;
      RelativeLayout reNew3 = rootView.findViewById(id);
      if (reNew3 == null) {
        break missingId;
      }

      id = R.id.rv_today;
      CustomRecyclerView rvToday = rootView.findViewById(id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.rv_torrow;
      CustomRecyclerView rvTomorrow = rootView.findViewById(id);
      if (rvTomorrow == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_more_des;
      TextView tvMoreDes = rootView.findViewById(id);
      if (tvMoreDes == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      TextView tvNum4 = rootView.findViewById(id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num5;
      TextView tvNum5 = rootView.findViewById(id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num6;
      TextView tvNum6 = rootView.findViewById(id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_prize1;
      BinTextView tvPrize1 = rootView.findViewById(id);
      if (tvPrize1 == null) {
        break missingId;
      }

      id = R.id.tv_prize2;
      BinTextView tvPrize2 = rootView.findViewById(id);
      if (tvPrize2 == null) {
        break missingId;
      }

      id = R.id.tv_prize3;
      BinTextView tvPrize3 = rootView.findViewById(id);
      if (tvPrize3 == null) {
        break missingId;
      }

      id = R.id.tv_prize4;
      BinTextView tvPrize4 = rootView.findViewById(id);
      if (tvPrize4 == null) {
        break missingId;
      }

      id = R.id.tv_prize5;
      BinTextView tvPrize5 = rootView.findViewById(id);
      if (tvPrize5 == null) {
        break missingId;
      }

      id = R.id.tv_prize6;
      BinTextView tvPrize6 = rootView.findViewById(id);
      if (tvPrize6 == null) {
        break missingId;
      }

      id = R.id.tv_qi;
      TextView tvQi = rootView.findViewById(id);
      if (tvQi == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_shang;
      NoDoubleClickTextView tvShang = rootView.findViewById(id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.tv_this;
      NoDoubleClickTextView tvThis = rootView.findViewById(id);
      if (tvThis == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_bang;
      TextView tvTopBang = rootView.findViewById(id);
      if (tvTopBang == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.view_more;
      View viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_rule;
      NoDoubleClickImageView viewRule = rootView.findViewById(id);
      if (viewRule == null) {
        break missingId;
      }

      // Reached only when all 45 lookups found a view; the cast throws ClassCastException if the
      // root passed to bind is not a RelativeLayout.
      return new CplGameBinding((RelativeLayout) rootView, banner, img1, img2, img3, imgBg,
          imgBottom, imgMore, imgTopBg1, imgTopBg2, imgWangzhe, ll1, ll2, ll3, ll4, ll5, ll6,
          llMore, reBottom, reNew3, rvToday, rvTomorrow, scroll, swipe, tvMoreDes, tvNum1, tvNum2,
          tvNum3, tvNum4, tvNum5, tvNum6, tvPrize1, tvPrize2, tvPrize3, tvPrize4, tvPrize5, tvPrize6,
          tvQi, tvRule, tvShang, tvThis, tvTime, tvTopBang, vTitle, viewMore, viewRule);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tv_qi is
    // reported with a name ending in id/tv_qi rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
