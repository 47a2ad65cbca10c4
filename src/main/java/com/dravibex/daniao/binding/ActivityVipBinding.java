/*
 * Binds the activity_vip layout, whose root is a SmartRefreshLayout that also fills the
 * refreshLayout field. bind looks up two NoDoubleClickButtons, an included title bar, a
 * RoundedImageView avatar, an ImageView, a BinTextView and a TextView in a fixed order. The title
 * bar is found as a plain View and wrapped in its own IncludedTitleBinding. The first id that is
 * not found is reported by resource name in a NullPointerException.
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
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NoDoubleClickButton firstButton;

  @NonNull
  public final NoDoubleClickButton secondButton;

  /**
   * A nested binding for the included layout, not a view; reach its views through its own fields.
   */
  @NonNull
  public final IncludedTitleBinding titleBar;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, exposed under its own name, so it has no id lookup of its own.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BinTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityVipBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NoDoubleClickButton firstButton, @NonNull NoDoubleClickButton secondButton,
      @NonNull IncludedTitleBinding titleBar, @NonNull RoundedImageView avatar,
      @NonNull ImageView icon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BinTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleBar = titleBar;
    this.avatar = avatar;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; with attachToParent true the view is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each missing view breaks out here with id naming it; returning inside the block skips the
    // error path.
    missingId: {
      id = R.id.first_button;
      NoDoubleClickButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      NoDoubleClickButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is found by its title_bar id and null-checked before being bound. A missing
      // include is therefore reported under title_bar.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludedTitleBinding binding_titleBar = IncludedTitleBinding.bind(titleBar);

      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id, so this step can never reach the
      // missing-id error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_content;
      BinTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts need the layout's root
      // to be a SmartRefreshLayout.
      return new ActivityVipBinding((SmartRefreshLayout) rootView, firstButton, secondButton,
          binding_titleBar, avatar, icon, refreshLayout, tvContent, tvTitle);
    }
    // For example, a missing tv_title leaves id at R.id.tv_title, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
