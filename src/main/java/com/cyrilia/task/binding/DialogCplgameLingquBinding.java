/*
 * Gives typed access to the views of the dialog_cplgame_lingqu layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and hand its root to bind, which is the
 * only place where views are resolved; bind can also wrap a tree inflated by other code. It
 * resolves eleven ids in a fixed order and stops at the first absent one with an exception naming
 * it. Otherwise it returns an instance whose final fields keep those views.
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
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogCplgameLingquBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final NoDoubleClickImageView questImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout prizeLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout questLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final NoDoubleClickTextView benPrize;

  @NonNull
  public final TextView joinCount;

  @NonNull
  public final NoDoubleClickTextView totalPrize;

  private DialogCplgameLingquBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull SimpleDraweeView icon,
      @NonNull NoDoubleClickImageView questImage, @NonNull LinearLayout backgroundLayout,
      @NonNull LinearLayout prizeLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout questLayout, @NonNull CustomRecyclerView recyclerView,
      @NonNull NoDoubleClickTextView benPrize, @NonNull TextView joinCount,
      @NonNull NoDoubleClickTextView totalPrize) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.icon = icon;
    this.questImage = questImage;
    this.backgroundLayout = backgroundLayout;
    this.prizeLayout = prizeLayout;
    this.emptyLayout = emptyLayout;
    this.questLayout = questLayout;
    this.recyclerView = recyclerView;
    this.benPrize = benPrize;
    this.joinCount = joinCount;
    this.totalPrize = totalPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCplgameLingquBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot to a container
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCplgameLingquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout parameters suited to
    // that parent, while the call still returns the root itself. The attachToParent branch then
    // adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cplgame_lingqu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCplgameLingquBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so after a break it still holds the id that came back null.
    // For example, if ll_nothing is missing, img_colse, img_icon, img_quest, ll_bg and
    // ll_lingjiang resolve, emptyLayout is null, and the exception names ll_nothing; the later ids
    // are never checked.
    missingId: {
      id = R.id.img_colse;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException here
      // instead of breaking out.
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_quest;
      NoDoubleClickImageView questImage = rootView.findViewById(id);
      if (questImage == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.ll_lingjiang;
      LinearLayout prizeLayout = rootView.findViewById(id);
      if (prizeLayout == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_quest;
      LinearLayout questLayout = rootView.findViewById(id);
      if (questLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ben_prize;
      NoDoubleClickTextView benPrize = rootView.findViewById(id);
      if (benPrize == null) {
        break missingId;
      }

      id = R.id.tv_canyu_num;
      TextView joinCount = rootView.findViewById(id);
      if (joinCount == null) {
        break missingId;
      }

      id = R.id.tv_zong_prize;
      NoDoubleClickTextView totalPrize = rootView.findViewById(id);
      if (totalPrize == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups pass, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new DialogCplgameLingquBinding((RelativeLayout) rootView, closeImage, icon, questImage,
          backgroundLayout, prizeLayout, emptyLayout, questLayout, recyclerView, benPrize, joinCount,
          totalPrize);
    }
    // Converts the failing numeric id into its package:id/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
