/*
 * Binds R.layout.activity_select_musical, exposing a BaseTitleLayout and two TextViews under a
 * LinearLayout root. Callers either inflate through the overloads, which end in bind, or pass an
 * existing view to bind. bind sets all three child fields at once or throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.cyvotec.R;

public final class SelectMusicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  /**
   * The view found under this id must be a TextView or a subclass, because the findViewById result
   * is cast to TextView on assignment in bind.
   */
  @NonNull
  public final TextView selectMusicGuitarBtn;

  @NonNull
  public final TextView selectMusicUkuleleBtn;

  private SelectMusicalBinding(@NonNull LinearLayout root,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull TextView selectMusicGuitarBtn,
      @NonNull TextView selectMusicUkuleleBtn) {
    this.root = root;
    this.baseTitleLayout = baseTitleLayout;
    this.selectMusicGuitarBtn = selectMusicGuitarBtn;
    this.selectMusicUkuleleBtn = selectMusicUkuleleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectMusicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMusicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that bind receives the layout root rather than the parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_musical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMusicalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If baseTitleLayout and
      // selectMusicUkuleleBtn are both missing, the message names baseTitleLayout.
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.selectMusicGuitarBtn;
      TextView selectMusicGuitarBtn = rootView.findViewById(id);
      if (selectMusicGuitarBtn == null) {
        break missingId;
      }

      id = R.id.selectMusicUkuleleBtn;
      TextView selectMusicUkuleleBtn = rootView.findViewById(id);
      if (selectMusicUkuleleBtn == null) {
        break missingId;
      }

      // Casting to LinearLayout makes the root type part of the contract; a different root class
      // throws ClassCastException.
      return new SelectMusicalBinding((LinearLayout) rootView, baseTitleLayout,
          selectMusicGuitarBtn, selectMusicUkuleleBtn);
    }
    // getResourceName gives the readable package:type/entry form of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
