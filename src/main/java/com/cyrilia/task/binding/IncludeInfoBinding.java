/*
 * Binds the include_info layout to public final fields. The layout has a LinearLayout root
 * carrying two images, a nested LinearLayout, a nested RelativeLayout and eleven text views. bind
 * checks all fifteen children in a fixed order and either returns a complete binding or throws,
 * naming the first one it could not find; no partly filled instance is ever made. The inflate
 * overloads only create the root view and then delegate to bind, so every path goes through the
 * same checks.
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
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class IncludeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shiwanImage;

  @NonNull
  public final ImageView tipsImage;

  /**
   * Found by id ll_game_tips among the root's descendants, so it is a separate view from the root
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout gameTipsLayout;

  /**
   * Resolved from re_game_tips; despite the name, it is not the root.
   */
  @NonNull
  public final RelativeLayout gameTipsContainer;

  @NonNull
  public final TextView changeGameInfoText;

  @NonNull
  public final TextView gameDesText;

  @NonNull
  public final TextView gameTipsText;

  @NonNull
  public final TextView gameTips1Text;

  @NonNull
  public final TextView imeiText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nothingText;

  @NonNull
  public final TextView shiwanText;

  @NonNull
  public final TextView tishiText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView userInfoText;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * construction.
   */
  private IncludeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView shiwanImage,
      @NonNull ImageView tipsImage, @NonNull LinearLayout gameTipsLayout,
      @NonNull RelativeLayout gameTipsContainer, @NonNull TextView changeGameInfoText,
      @NonNull TextView gameDesText, @NonNull TextView gameTipsText,
      @NonNull TextView gameTips1Text, @NonNull TextView imeiText, @NonNull TextView moreText,
      @NonNull TextView nothingText, @NonNull TextView shiwanText, @NonNull TextView tishiText,
      @NonNull TextView userIdText, @NonNull TextView userInfoText) {
    this.rootView = rootView;
    this.shiwanImage = shiwanImage;
    this.tipsImage = tipsImage;
    this.gameTipsLayout = gameTipsLayout;
    this.gameTipsContainer = gameTipsContainer;
    this.changeGameInfoText = changeGameInfoText;
    this.gameDesText = gameDesText;
    this.gameTipsText = gameTipsText;
    this.gameTips1Text = gameTips1Text;
    this.imeiText = imeiText;
    this.moreText = moreText;
    this.nothingText = nothingText;
    this.shiwanText = shiwanText;
    this.tishiText = tishiText;
    this.userIdText = userIdText;
    this.userInfoText = userInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root. When
   * inflater.inflate attaches, it returns the parent instead, and bind's cast to LinearLayout
   * expects the layout root. Attaching by hand with addView afterwards keeps that cast valid, but
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static IncludeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the ids from img_shiwan to tv_user_info, storing each in id before its lookup.
   * For example, with a layout that lacks tv_more, the first nine lookups succeed and the tenth
   * returns null. The break then skips the constructor, and the message names tv_more.
   */
  @NonNull
  public static IncludeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_shiwan;
      ImageView shiwanImage = (ImageView) rootView.findViewById(id);
      if (shiwanImage == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView tipsImage = (ImageView) rootView.findViewById(id);
      if (tipsImage == null) {
        break missingId;
      }

      // The declared type is checked only by the cast: a view with this id but of another class
      // throws ClassCastException, not the NullPointerException used for absence.
      id = R.id.ll_game_tips;
      LinearLayout gameTipsLayout = (LinearLayout) rootView.findViewById(id);
      if (gameTipsLayout == null) {
        break missingId;
      }

      id = R.id.re_game_tips;
      RelativeLayout gameTipsContainer = (RelativeLayout) rootView.findViewById(id);
      if (gameTipsContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_game_info;
      TextView changeGameInfoText = (TextView) rootView.findViewById(id);
      if (changeGameInfoText == null) {
        break missingId;
      }

      id = R.id.tv_game_des;
      TextView gameDesText = (TextView) rootView.findViewById(id);
      if (gameDesText == null) {
        break missingId;
      }

      id = R.id.tv_game_tips;
      TextView gameTipsText = (TextView) rootView.findViewById(id);
      if (gameTipsText == null) {
        break missingId;
      }

      id = R.id.tv_game_tips1;
      TextView gameTips1Text = (TextView) rootView.findViewById(id);
      if (gameTips1Text == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView imeiText = (TextView) rootView.findViewById(id);
      if (imeiText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = (TextView) rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView nothingText = (TextView) rootView.findViewById(id);
      if (nothingText == null) {
        break missingId;
      }

      id = R.id.tv_shiwan;
      TextView shiwanText = (TextView) rootView.findViewById(id);
      if (shiwanText == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tishiText = (TextView) rootView.findViewById(id);
      if (tishiText == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userIdText = (TextView) rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView userInfoText = (TextView) rootView.findViewById(id);
      if (userInfoText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a wrong root type shows up
      // last, after all lookups have succeeded.
      return new IncludeInfoBinding((LinearLayout) rootView, shiwanImage, tipsImage,
          gameTipsLayout, gameTipsContainer, changeGameInfoText, gameDesText, gameTipsText,
          gameTips1Text, imeiText, moreText, nothingText, shiwanText, tishiText, userIdText,
          userInfoText);
    }
    // Resolves the failing id to its resource name, so the thrown NullPointerException reports
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
