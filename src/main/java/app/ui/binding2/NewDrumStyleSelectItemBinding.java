/*
 * Binds new_drum_style_select_item_layout, exposing a FrameLayout root and nine required children:
 * four ImageView views, two LinearLayout panels, two TextView views and a nested RecyclerView. The
 * layout carries paired views, styleItemPanel with styleItemSelectPanel and styleNameTv with
 * styleNameSelectTv, and all of them must exist together. This class only holds the references and
 * never changes their visibility or content. Creation always runs through bind, directly or via
 * inflate, so a returned holder has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class NewDrumStyleSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView styleImg;

  @NonNull
  public final ImageView styleImgSelect;

  @NonNull
  public final LinearLayout styleItemPanel;

  @NonNull
  public final LinearLayout styleItemSelectPanel;

  @NonNull
  public final TextView styleNameSelectTv;

  @NonNull
  public final TextView styleNameTv;

  /**
   * A RecyclerView nested inside the item. Nothing here sets its adapter or layout manager; the
   * holder only exposes it.
   */
  @NonNull
  public final RecyclerView stylePresetRv;

  @NonNull
  public final ImageView vipImgSelect;

  /**
   * Has a distinct id from vipImgSelect. Both ImageView views are required, so a layout with only
   * one of them fails bind.
   */
  @NonNull
  public final ImageView vipImgSelect2;

  private NewDrumStyleSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView styleImg, @NonNull ImageView styleImgSelect,
      @NonNull LinearLayout styleItemPanel, @NonNull LinearLayout styleItemSelectPanel,
      @NonNull TextView styleNameSelectTv, @NonNull TextView styleNameTv,
      @NonNull RecyclerView stylePresetRv, @NonNull ImageView vipImgSelect,
      @NonNull ImageView vipImgSelect2) {
    this.rootView = rootView;
    this.styleImg = styleImg;
    this.styleImgSelect = styleImgSelect;
    this.styleItemPanel = styleItemPanel;
    this.styleItemSelectPanel = styleItemSelectPanel;
    this.styleNameSelectTv = styleNameSelectTv;
    this.styleNameTv = styleNameTv;
    this.stylePresetRv = stylePresetRv;
    this.vipImgSelect = vipImgSelect;
    this.vipImgSelect2 = vipImgSelect2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the item root lacks parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static NewDrumStyleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDrumStyleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at this point. The root is added below only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.new_drum_style_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDrumStyleSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine checks run in field order. A break exits with id set to the first absent child and
    // skips the remaining lookups.
    missingId: {
      id = R.id.styleImg;
      ImageView styleImg = rootView.findViewById(id);
      if (styleImg == null) {
        break missingId;
      }

      id = R.id.styleImgSelect;
      ImageView styleImgSelect = rootView.findViewById(id);
      if (styleImgSelect == null) {
        break missingId;
      }

      id = R.id.styleItemPanel;
      LinearLayout styleItemPanel = rootView.findViewById(id);
      if (styleItemPanel == null) {
        break missingId;
      }

      id = R.id.styleItemSelectPanel;
      LinearLayout styleItemSelectPanel = rootView.findViewById(id);
      if (styleItemSelectPanel == null) {
        break missingId;
      }

      id = R.id.styleNameSelectTv;
      TextView styleNameSelectTv = rootView.findViewById(id);
      if (styleNameSelectTv == null) {
        break missingId;
      }

      id = R.id.styleNameTv;
      TextView styleNameTv = rootView.findViewById(id);
      if (styleNameTv == null) {
        break missingId;
      }

      id = R.id.stylePresetRv;
      RecyclerView stylePresetRv = rootView.findViewById(id);
      if (stylePresetRv == null) {
        break missingId;
      }

      id = R.id.vipImgSelect;
      ImageView vipImgSelect = rootView.findViewById(id);
      if (vipImgSelect == null) {
        break missingId;
      }

      id = R.id.vipImgSelect2;
      ImageView vipImgSelect2 = rootView.findViewById(id);
      if (vipImgSelect2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must itself be a FrameLayout for
      // this cast.
      return new NewDrumStyleSelectItemBinding((FrameLayout) rootView, styleImg, styleImgSelect,
          styleItemPanel, styleItemSelectPanel, styleNameSelectTv, styleNameTv, stylePresetRv,
          vipImgSelect, vipImgSelect2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
