/*
 * Gives typed access to a filter panel layout: a FrameLayout root holding sixteen
 * NewMusicSelectFilterItemView items, three LinearLayouts, a HorizontalScrollView and three
 * TextViews. inflate creates the root and passes it to bind, and bind can also receive an existing
 * root. bind looks up the children one at a time in alphabetical order of field name and stops at
 * the first missing one, throwing with its resource name. Only when all twenty-three lookups
 * succeed does it build the instance, with the root stored twice, as rootView and as
 * filterViewPanel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.NewMusicSelectFilterItemView;

public final class NewMusicSelectFilterBinding implements ViewBinding {
  /**
   * This is the same object as filterViewPanel.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewMusicSelectFilterItemView bassItem;

  /**
   * chargeTypePanel, instrumentPanel and llMusicType are LinearLayouts found by id inside the
   * root; none of them is the root itself.
   */
  @NonNull
  public final LinearLayout chargeTypePanel;

  @NonNull
  public final HorizontalScrollView chargeTypeSv;

  @NonNull
  public final TextView chargeTypeTv;

  /**
   * commitFilterBtn and resetFilterBtn are typed as TextView, so only TextView members are
   * reachable on them without a cast.
   */
  @NonNull
  public final TextView commitFilterBtn;

  @NonNull
  public final NewMusicSelectFilterItemView drumItem;

  @NonNull
  public final NewMusicSelectFilterItemView easyItem;

  /**
   * This field is not found by id; bind assigns the root itself to it.
   */
  @NonNull
  public final FrameLayout filterViewPanel;

  @NonNull
  public final NewMusicSelectFilterItemView freeItem;

  @NonNull
  public final NewMusicSelectFilterItemView guitarItem;

  @NonNull
  public final NewMusicSelectFilterItemView hardItem;

  @NonNull
  public final NewMusicSelectFilterItemView hasAudioItem;

  @NonNull
  public final NewMusicSelectFilterItemView hexianItem;

  @NonNull
  public final LinearLayout instrumentPanel;

  @NonNull
  public final NewMusicSelectFilterItemView jianpuItem;

  @NonNull
  public final LinearLayout llMusicType;

  @NonNull
  public final NewMusicSelectFilterItemView noAudioItem;

  @NonNull
  public final NewMusicSelectFilterItemView payItem;

  @NonNull
  public final NewMusicSelectFilterItemView pianoItem;

  @NonNull
  public final TextView resetFilterBtn;

  @NonNull
  public final NewMusicSelectFilterItemView tanchangItem;

  @NonNull
  public final NewMusicSelectFilterItemView ukItem;

  @NonNull
  public final NewMusicSelectFilterItemView yueduiItem;

  @NonNull
  public final NewMusicSelectFilterItemView zhitanItem;

  /**
   * Parameters follow the field order, which is alphabetical. Sixteen of them share one type, so
   * swapping two of those in the call from bind still compiles and silently wires the wrong view.
   */
  private NewMusicSelectFilterBinding(@NonNull FrameLayout rootView,
      @NonNull NewMusicSelectFilterItemView bassItem, @NonNull LinearLayout chargeTypePanel,
      @NonNull HorizontalScrollView chargeTypeSv, @NonNull TextView chargeTypeTv,
      @NonNull TextView commitFilterBtn, @NonNull NewMusicSelectFilterItemView drumItem,
      @NonNull NewMusicSelectFilterItemView easyItem, @NonNull FrameLayout filterViewPanel,
      @NonNull NewMusicSelectFilterItemView freeItem,
      @NonNull NewMusicSelectFilterItemView guitarItem,
      @NonNull NewMusicSelectFilterItemView hardItem,
      @NonNull NewMusicSelectFilterItemView hasAudioItem,
      @NonNull NewMusicSelectFilterItemView hexianItem, @NonNull LinearLayout instrumentPanel,
      @NonNull NewMusicSelectFilterItemView jianpuItem, @NonNull LinearLayout llMusicType,
      @NonNull NewMusicSelectFilterItemView noAudioItem,
      @NonNull NewMusicSelectFilterItemView payItem, @NonNull NewMusicSelectFilterItemView pianoItem,
      @NonNull TextView resetFilterBtn, @NonNull NewMusicSelectFilterItemView tanchangItem,
      @NonNull NewMusicSelectFilterItemView ukItem, @NonNull NewMusicSelectFilterItemView yueduiItem,
      @NonNull NewMusicSelectFilterItemView zhitanItem) {
    this.rootView = rootView;
    this.bassItem = bassItem;
    this.chargeTypePanel = chargeTypePanel;
    this.chargeTypeSv = chargeTypeSv;
    this.chargeTypeTv = chargeTypeTv;
    this.commitFilterBtn = commitFilterBtn;
    this.drumItem = drumItem;
    this.easyItem = easyItem;
    this.filterViewPanel = filterViewPanel;
    this.freeItem = freeItem;
    this.guitarItem = guitarItem;
    this.hardItem = hardItem;
    this.hasAudioItem = hasAudioItem;
    this.hexianItem = hexianItem;
    this.instrumentPanel = instrumentPanel;
    this.jianpuItem = jianpuItem;
    this.llMusicType = llMusicType;
    this.noAudioItem = noAudioItem;
    this.payItem = payItem;
    this.pianoItem = pianoItem;
    this.resetFilterBtn = resetFilterBtn;
    this.tanchangItem = tanchangItem;
    this.ukItem = ukItem;
    this.yueduiItem = yueduiItem;
    this.zhitanItem = zhitanItem;
  }

  /**
   * Narrows the return type to FrameLayout, so callers can use FrameLayout members without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMusicSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not built from any parent, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMusicSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and attaching is left to the addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_music_select_filter_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMusicSelectFilterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // findViewById also checks rootView itself and searches every descendant, so nesting depth
    // does not affect these lookups. If an id occurs more than once in the tree, the first match
    // found is used.
    missingId: {
      id = R.id.bassItem;
      NewMusicSelectFilterItemView bassItem = rootView.findViewById(id);
      if (bassItem == null) {
        break missingId;
      }

      id = R.id.chargeTypePanel;
      LinearLayout chargeTypePanel = rootView.findViewById(id);
      if (chargeTypePanel == null) {
        break missingId;
      }

      id = R.id.chargeTypeSv;
      HorizontalScrollView chargeTypeSv = rootView.findViewById(id);
      if (chargeTypeSv == null) {
        break missingId;
      }

      id = R.id.chargeTypeTv;
      TextView chargeTypeTv = rootView.findViewById(id);
      if (chargeTypeTv == null) {
        break missingId;
      }

      id = R.id.commitFilterBtn;
      TextView commitFilterBtn = rootView.findViewById(id);
      if (commitFilterBtn == null) {
        break missingId;
      }

      id = R.id.drumItem;
      NewMusicSelectFilterItemView drumItem = rootView.findViewById(id);
      if (drumItem == null) {
        break missingId;
      }

      id = R.id.easyItem;
      NewMusicSelectFilterItemView easyItem = rootView.findViewById(id);
      if (easyItem == null) {
        break missingId;
      }

      // The cast sits in filterViewPanel's alphabetical slot. A root that is not a FrameLayout
      // throws ClassCastException here, after seven lookups have passed and before freeItem is
      // tried.
      FrameLayout filterViewPanel = (FrameLayout) rootView;

      id = R.id.freeItem;
      NewMusicSelectFilterItemView freeItem = rootView.findViewById(id);
      if (freeItem == null) {
        break missingId;
      }

      id = R.id.guitarItem;
      NewMusicSelectFilterItemView guitarItem = rootView.findViewById(id);
      if (guitarItem == null) {
        break missingId;
      }

      id = R.id.hardItem;
      NewMusicSelectFilterItemView hardItem = rootView.findViewById(id);
      if (hardItem == null) {
        break missingId;
      }

      id = R.id.hasAudioItem;
      NewMusicSelectFilterItemView hasAudioItem = rootView.findViewById(id);
      if (hasAudioItem == null) {
        break missingId;
      }

      id = R.id.hexianItem;
      NewMusicSelectFilterItemView hexianItem = rootView.findViewById(id);
      if (hexianItem == null) {
        break missingId;
      }

      id = R.id.instrumentPanel;
      LinearLayout instrumentPanel = rootView.findViewById(id);
      if (instrumentPanel == null) {
        break missingId;
      }

      id = R.id.jianpuItem;
      NewMusicSelectFilterItemView jianpuItem = rootView.findViewById(id);
      if (jianpuItem == null) {
        break missingId;
      }

      // The field name is the camelCase form of the snake_case id ll_music_type; every other id
      // here matches its field name exactly.
      id = R.id.ll_music_type;
      LinearLayout llMusicType = rootView.findViewById(id);
      if (llMusicType == null) {
        break missingId;
      }

      id = R.id.noAudioItem;
      NewMusicSelectFilterItemView noAudioItem = rootView.findViewById(id);
      if (noAudioItem == null) {
        break missingId;
      }

      // Worked case: if every view except payItem exists, the checks pass through noAudioItem,
      // then id becomes R.id.payItem and the block breaks. The message then names payItem, and
      // pianoItem and the later ids are never checked.
      id = R.id.payItem;
      NewMusicSelectFilterItemView payItem = rootView.findViewById(id);
      if (payItem == null) {
        break missingId;
      }

      id = R.id.pianoItem;
      NewMusicSelectFilterItemView pianoItem = rootView.findViewById(id);
      if (pianoItem == null) {
        break missingId;
      }

      id = R.id.resetFilterBtn;
      TextView resetFilterBtn = rootView.findViewById(id);
      if (resetFilterBtn == null) {
        break missingId;
      }

      id = R.id.tanchangItem;
      NewMusicSelectFilterItemView tanchangItem = rootView.findViewById(id);
      if (tanchangItem == null) {
        break missingId;
      }

      id = R.id.ukItem;
      NewMusicSelectFilterItemView ukItem = rootView.findViewById(id);
      if (ukItem == null) {
        break missingId;
      }

      id = R.id.yueduiItem;
      NewMusicSelectFilterItemView yueduiItem = rootView.findViewById(id);
      if (yueduiItem == null) {
        break missingId;
      }

      id = R.id.zhitanItem;
      NewMusicSelectFilterItemView zhitanItem = rootView.findViewById(id);
      if (zhitanItem == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. The same cast already succeeded for
      // filterViewPanel, so it cannot fail at this point.
      return new NewMusicSelectFilterBinding((FrameLayout) rootView, bassItem, chargeTypePanel,
          chargeTypeSv, chargeTypeTv, commitFilterBtn, drumItem, easyItem, filterViewPanel, freeItem,
          guitarItem, hardItem, hasAudioItem, hexianItem, instrumentPanel, jianpuItem, llMusicType,
          noAudioItem, payItem, pianoItem, resetFilterBtn, tanchangItem, ukItem, yueduiItem,
          zhitanItem);
    }
    // id still holds the value set just before the failing check, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
