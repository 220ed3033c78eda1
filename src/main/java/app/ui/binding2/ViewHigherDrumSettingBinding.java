/*
 * Gives typed access to the views of the view_higher_drum_setting layout: four ImageViews, four
 * LinearLayouts and two TextViews under a FrameLayout root. Each inflate overload inflates the
 * layout and passes the root to bind. bind finds the ten children by id in a fixed order and stops
 * at the first one that is absent, then throws a NullPointerException naming it. Only bind calls
 * the private constructor, so every field of a returned binding is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewHigherDrumSettingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout root;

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

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private ViewHigherDrumSettingBinding(@NonNull FrameLayout root, @NonNull ImageView ivDrumGroup,
      @NonNull ImageView ivEffect, @NonNull ImageView ivMine, @NonNull ImageView ivStyle,
      @NonNull LinearLayout llDrumEffect, @NonNull LinearLayout llDrumGroup,
      @NonNull LinearLayout llMe, @NonNull LinearLayout llStyle, @NonNull TextView tvDrumSet,
      @NonNull TextView tvStyleName) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ViewHigherDrumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHigherDrumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added only when attachToParent is true; that case
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_higher_drum_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHigherDrumSettingBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order is the four ImageViews, then the four LinearLayouts, then the two TextViews; if only
    // ll_me is absent, six views are found first, then id stays R.id.ll_me at the break and
    // ll_style, tv_drumSet and tv_style_name are skipped.
    missingId: {
      id = R.id.ivDrumGroup;
      ImageView ivDrumGroup = (ImageView) rootView.findViewById(id);
      if (ivDrumGroup == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      ImageView ivEffect = (ImageView) rootView.findViewById(id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = (ImageView) rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = (ImageView) rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ll_drum_effect;
      LinearLayout llDrumEffect = (LinearLayout) rootView.findViewById(id);
      if (llDrumEffect == null) {
        break missingId;
      }

      id = R.id.ll_drum_group;
      LinearLayout llDrumGroup = (LinearLayout) rootView.findViewById(id);
      if (llDrumGroup == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = (LinearLayout) rootView.findViewById(id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = (LinearLayout) rootView.findViewById(id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.tv_drumSet;
      TextView tvDrumSet = (TextView) rootView.findViewById(id);
      if (tvDrumSet == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = (TextView) rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; four ImageViews and four LinearLayouts
      // sit side by side, so a swap within a type would compile and bind the wrong view.
      return new ViewHigherDrumSettingBinding((FrameLayout) rootView, ivDrumGroup, ivEffect, ivMine,
          ivStyle, llDrumEffect, llDrumGroup, llMe, llStyle, tvDrumSet, tvStyleName);
    }
    // id keeps the last id tried, and its resource name becomes the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
