/*
 * Binds the view_higher_drum_setting layout, whose root is a FrameLayout rather than a
 * LinearLayout, to ten views: four icons, four row containers and two text views. inflate creates
 * the tree and hands it to bind. bind looks up the ten ids in a fixed order and constructs the
 * object only after all of them succeed, so every public field is non-null. The first absent id
 * ends the search and is reported by resource name in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class HigherDrumSettingBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind's cast rejects any other root
   * type with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDrumGroup;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final LinearLayout llDrumEffect;

  @NonNull
  public final LinearLayout llDrumGroup;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final TextView tvDrumSet;

  @NonNull
  public final TextView tvStyleName;

  private HigherDrumSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDrumGroup,
      @NonNull ImageView ivEffect, @NonNull ImageView ivMine, @NonNull ImageView ivStyle,
      @NonNull LinearLayout llDrumEffect, @NonNull LinearLayout llDrumGroup,
      @NonNull LinearLayout llMe, @NonNull LinearLayout llStyle, @NonNull TextView tvDrumSet,
      @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.ivDrumGroup = ivDrumGroup;
    this.ivEffect = ivEffect;
    this.ivMine = ivMine;
    this.ivStyle = ivStyle;
    this.llDrumEffect = llDrumEffect;
    this.llDrumGroup = llDrumGroup;
    this.llMe = llMe;
    this.llStyle = llStyle;
    this.tvDrumSet = tvDrumSet;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays unattached until the caller
   * adds it.
   */
  @NonNull
  public static HigherDrumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HigherDrumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than the parent, which
    // bind needs. addView then attaches it only when requested, and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.view_higher_drum_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HigherDrumSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivDrumGroup;
      ImageView ivDrumGroup = rootView.findViewById(id);
      if (ivDrumGroup == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      ImageView ivEffect = rootView.findViewById(id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      // The icons are checked before the row containers, so a layout missing both ivStyle and
      // ll_drum_effect reports ivStyle.
      id = R.id.ll_drum_effect;
      LinearLayout llDrumEffect = rootView.findViewById(id);
      if (llDrumEffect == null) {
        break missingId;
      }

      id = R.id.ll_drum_group;
      LinearLayout llDrumGroup = rootView.findViewById(id);
      if (llDrumGroup == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = rootView.findViewById(id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = rootView.findViewById(id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.tv_drumSet;
      TextView tvDrumSet = rootView.findViewById(id);
      if (tvDrumSet == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      // Only ten successful lookups lead here. A view found under one of these ids but of another
      // class has already thrown ClassCastException at its assignment.
      return new HigherDrumSettingBinding((FrameLayout) rootView, ivDrumGroup, ivEffect, ivMine,
          ivStyle, llDrumEffect, llDrumGroup, llMe, llStyle, tvDrumSet, tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
