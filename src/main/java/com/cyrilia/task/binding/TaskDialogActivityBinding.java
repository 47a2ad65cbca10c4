/*
 * Inflates task_dialog_activity and binds thirty-four child views, plus the LinearLayout root, to
 * public final fields so callers get typed handles without repeated lookups. Both inflate
 * overloads end in bind, which looks up every id in one fixed order. bind either returns a binding
 * whose fields are all non-null or throws naming the first id it could not find. The root appears
 * twice, as the private root behind getRoot() and as the public rootLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TaskDialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * findViewById returns a generic type, so if the layout declares a class other than
   * SimpleDraweeView for id img, bind fails with ClassCastException at the assignment rather than
   * with the missing-id exception.
   */
  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final SimpleDraweeView imgTag;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llRv1;

  @NonNull
  public final LinearLayout llRv2;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  /**
   * Same object as root, filled from the same rootView; unlike the other fields it needs no
   * lookup, so it can never be the id named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final TextView tvChangeTask;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvRe;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTodayCancel;

  @NonNull
  public final TextView tvTodayPrice;

  @NonNull
  public final TextView tvTodayStart;

  @NonNull
  public final TextView tvUp;

  /**
   * These four fields are typed as plain View, so bind accepts any view class under view_anim,
   * view_today, view_top1 and view_top2 with no cast failure.
   */
  @NonNull
  public final View viewAnim;

  @NonNull
  public final View viewToday;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  /**
   * Parameter order differs from field order: rootLayout sits between llImg and llLayout1. The
   * call in bind must follow this exact sequence, and because many neighbouring parameters share a
   * type, a swap would still compile but store the wrong view in a field.
   */
  private TaskDialogActivityBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView img,
      @NonNull ImageView imgSelect, @NonNull SimpleDraweeView imgTag, @NonNull ImageView imgTop,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull LinearLayout llImg,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llRv1, @NonNull LinearLayout llRv2, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTop1, @NonNull LinearLayout llTop2,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull RecyclerView rvToday,
      @NonNull TextView tvChangeTask, @NonNull TextView tvDes, @NonNull TextView tvHigh,
      @NonNull TextView tvRe, @NonNull TextView tvStart, @NonNull TextView tvTaskMoney,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskNum, @NonNull TextView tvTodayCancel,
      @NonNull TextView tvTodayPrice, @NonNull TextView tvTodayStart, @NonNull TextView tvUp,
      @NonNull View viewAnim, @NonNull View viewToday, @NonNull View viewTop1,
      @NonNull View viewTop2) {
    this.root = root;
    this.img = img;
    this.imgSelect = imgSelect;
    this.imgTag = imgTag;
    this.imgTop = imgTop;
    this.layoutCard = layoutCard;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llImg = llImg;
    this.rootLayout = rootLayout;
    this.llLayout1 = llLayout1;
    this.llRv1 = llRv1;
    this.llRv2 = llRv2;
    this.llToday = llToday;
    this.llTop = llTop;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rvToday = rvToday;
    this.tvChangeTask = tvChangeTask;
    this.tvDes = tvDes;
    this.tvHigh = tvHigh;
    this.tvRe = tvRe;
    this.tvStart = tvStart;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
    this.tvTaskNum = tvTaskNum;
    this.tvTodayCancel = tvTodayCancel;
    this.tvTodayPrice = tvTodayPrice;
    this.tvTodayStart = tvTodayStart;
    this.tvUp = tvUp;
    this.viewAnim = viewAnim;
    this.viewToday = viewToday;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
  }

  /**
   * Returns LinearLayout, narrowing the View type that ViewBinding declares, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent layout params; a caller that adds it to a
    // container later supplies them then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater build layout params from
    // parent; the addView below then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.task_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both img_tag and tv_up
      // were absent, only img_tag would be reported.
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_tag;
      SimpleDraweeView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = rootView.findViewById(id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom2;
      LinearLayout llBottom2 = rootView.findViewById(id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      // This cast sits between the ll_img and ll_layout1 lookups, so a root that is not a
      // LinearLayout throws ClassCastException only after the first eight lookups succeed and
      // before the rest are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_rv1;
      LinearLayout llRv1 = rootView.findViewById(id);
      if (llRv1 == null) {
        break missingId;
      }

      id = R.id.ll_rv2;
      LinearLayout llRv2 = rootView.findViewById(id);
      if (llRv2 == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = rootView.findViewById(id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top1;
      LinearLayout llTop1 = rootView.findViewById(id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.ll_top2;
      LinearLayout llTop2 = rootView.findViewById(id);
      if (llTop2 == null) {
        break missingId;
      }

      // The three RecyclerViews come back exactly as inflated; bind sets no layout manager or
      // adapter on them.
      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_today;
      RecyclerView rvToday = rootView.findViewById(id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.tv_change_task;
      TextView tvChangeTask = rootView.findViewById(id);
      if (tvChangeTask == null) {
        break missingId;
      }

      // tv_des is looked up only inside this root, so another layout that uses the same id name
      // does not clash with it here.
      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_re;
      TextView tvRe = rootView.findViewById(id);
      if (tvRe == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_task_money;
      TextView tvTaskMoney = rootView.findViewById(id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_today_cancel;
      TextView tvTodayCancel = rootView.findViewById(id);
      if (tvTodayCancel == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      TextView tvTodayPrice = rootView.findViewById(id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tv_today_start;
      TextView tvTodayStart = rootView.findViewById(id);
      if (tvTodayStart == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.view_anim;
      View viewAnim = rootView.findViewById(id);
      if (viewAnim == null) {
        break missingId;
      }

      id = R.id.view_today;
      View viewToday = rootView.findViewById(id);
      if (viewToday == null) {
        break missingId;
      }

      id = R.id.view_top1;
      View viewTop1 = rootView.findViewById(id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.view_top2;
      View viewTop2 = rootView.findViewById(id);
      if (viewTop2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once through rootLayout, so getRoot() and
      // rootLayout refer to a single view.
      return new TaskDialogActivityBinding((LinearLayout) rootView, img, imgSelect, imgTag, imgTop,
          layoutCard, llBottom1, llBottom2, llImg, rootLayout, llLayout1, llRv1, llRv2, llToday,
          llTop, llTop1, llTop2, rv1, rv2, rvToday, tvChangeTask, tvDes, tvHigh, tvRe, tvStart,
          tvTaskMoney, tvTaskName, tvTaskNum, tvTodayCancel, tvTodayPrice, tvTodayStart, tvUp,
          viewAnim, viewToday, viewTop1, viewTop2);
    }
    // id still holds the id of the lookup that failed, e.g. if every view through tv_task_name is
    // found but tv_task_num is absent, the message names tv_task_num's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
