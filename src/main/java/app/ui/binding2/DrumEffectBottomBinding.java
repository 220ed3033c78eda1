/*
 * Binds a bottom panel that pairs gainSeekbar, a SeekBar, with tvGain, a TextView. inflate creates
 * the layout and defers to bind, which finds gainSeekbar and then tv_gain by id and throws on the
 * first one absent. Only a fully found set reaches the private constructor. The fields are final,
 * so a binding keeps pointing at the views of the one layout it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumEffectBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar gainSeekbar;

  @NonNull
  public final TextView tvGain;

  private DrumEffectBottomBinding(@NonNull LinearLayout rootView, @NonNull SeekBar gainSeekbar,
      @NonNull TextView tvGain) {
    this.rootView = rootView;
    this.gainSeekbar = gainSeekbar;
    this.tvGain = tvGain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumEffectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumEffectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and joins parent only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_drum_effect_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumEffectBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    // Lookups run in declaration order, so if both views are missing the message names
    // gainSeekbar, the first one tried.
    missingId: {
      id = R.id.gainSeekbar;
      SeekBar gainSeekbar = (SeekBar) rootView.findViewById(id);
      if (gainSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      TextView tvGain = (TextView) rootView.findViewById(id);
      if (tvGain == null) {
        break missingId;
      }

      return new DrumEffectBottomBinding((LinearLayout) rootView, gainSeekbar, tvGain);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
