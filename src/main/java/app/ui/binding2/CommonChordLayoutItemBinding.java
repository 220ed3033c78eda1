/*
 * Holds typed references to one row of the common chord layout: seven CommonChordView children and
 * a tone text view under a LinearLayout root. The inflate overloads create the row from its layout
 * and pass the root to bind. bind checks the eight children in order and constructs the object
 * only when every one is present. Because the constructor is private and called only from bind, a
 * caller who holds an instance can use all eight fields without null checks. A missing child is
 * reported by its resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.chord.CommonChordView;

public final class CommonChordLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven chord view fields match ids commonChordView1 through commonChordView7, and bind
   * checks them in that numeric order.
   */
  @NonNull
  public final CommonChordView commonChordView1;

  @NonNull
  public final CommonChordView commonChordView2;

  @NonNull
  public final CommonChordView commonChordView3;

  @NonNull
  public final CommonChordView commonChordView4;

  @NonNull
  public final CommonChordView commonChordView5;

  @NonNull
  public final CommonChordView commonChordView6;

  @NonNull
  public final CommonChordView commonChordView7;

  @NonNull
  public final TextView toneTv;

  private CommonChordLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonChordView commonChordView1, @NonNull CommonChordView commonChordView2,
      @NonNull CommonChordView commonChordView3, @NonNull CommonChordView commonChordView4,
      @NonNull CommonChordView commonChordView5, @NonNull CommonChordView commonChordView6,
      @NonNull CommonChordView commonChordView7, @NonNull TextView toneTv) {
    this.rootView = rootView;
    this.commonChordView1 = commonChordView1;
    this.commonChordView2 = commonChordView2;
    this.commonChordView3 = commonChordView3;
    this.commonChordView4 = commonChordView4;
    this.commonChordView5 = commonChordView5;
    this.commonChordView6 = commonChordView6;
    this.commonChordView7 = commonChordView7;
    this.toneTv = toneTv;
  }

  /**
   * Gives back the row's root LinearLayout, the view that was passed into bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static CommonChordLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView is used instead, so that bind always receives this
   * layout's own root. When the row is created inside a list adapter, the parent is passed only
   * for layout params and attachToParent is false. A true flag needs a non-null parent.
   */
  @NonNull
  public static CommonChordLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_chord_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so a break leaves id pointing at the failing child.
   * For example, when views 1 to 4 exist and commonChordView5 is absent, id equals
   * R.id.commonChordView5, and commonChordView6, commonChordView7 and tone_tv are never searched.
   */
  @NonNull
  public static CommonChordLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commonChordView1;
      CommonChordView commonChordView1 = rootView.findViewById(id);
      if (commonChordView1 == null) {
        break missingId;
      }

      id = R.id.commonChordView2;
      CommonChordView commonChordView2 = rootView.findViewById(id);
      if (commonChordView2 == null) {
        break missingId;
      }

      id = R.id.commonChordView3;
      CommonChordView commonChordView3 = rootView.findViewById(id);
      if (commonChordView3 == null) {
        break missingId;
      }

      id = R.id.commonChordView4;
      CommonChordView commonChordView4 = rootView.findViewById(id);
      if (commonChordView4 == null) {
        break missingId;
      }

      id = R.id.commonChordView5;
      CommonChordView commonChordView5 = rootView.findViewById(id);
      if (commonChordView5 == null) {
        break missingId;
      }

      id = R.id.commonChordView6;
      CommonChordView commonChordView6 = rootView.findViewById(id);
      if (commonChordView6 == null) {
        break missingId;
      }

      id = R.id.commonChordView7;
      CommonChordView commonChordView7 = rootView.findViewById(id);
      if (commonChordView7 == null) {
        break missingId;
      }

      id = R.id.tone_tv;
      TextView toneTv = rootView.findViewById(id);
      if (toneTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views. The cast assumes the layout
      // root is a LinearLayout and throws ClassCastException otherwise.
      return new CommonChordLayoutItemBinding((LinearLayout) rootView, commonChordView1,
          commonChordView2, commonChordView3, commonChordView4, commonChordView5, commonChordView6,
          commonChordView7, toneTv);
    }
    // Converts the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
