/*
 * Wraps the loop effect panel layout, rooted at a LinearLayout, exposing a switch, three seek bars
 * each paired with a count text view, and a name text view. inflate builds the view tree and hands
 * it to bind, which resolves every child by id before constructing the binding, so a returned
 * instance never holds a null view. Fields are final and set once in the private constructor; the
 * binding wires no listeners and keeps no values of its own.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LoopEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch cbEffect;

  @NonNull
  public final TextView chorusCountTv;

  @NonNull
  public final SeekBar chorusSeekbar;

  @NonNull
  public final TextView delayCountTv;

  @NonNull
  public final SeekBar delaySeekbar;

  @NonNull
  public final TextView reverbCountTv;

  @NonNull
  public final SeekBar reverbSeekbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances come only from bind, which has already checked each argument.
   */
  private LoopEffectBinding(@NonNull LinearLayout rootView, @NonNull Switch cbEffect,
      @NonNull TextView chorusCountTv, @NonNull SeekBar chorusSeekbar,
      @NonNull TextView delayCountTv, @NonNull SeekBar delaySeekbar,
      @NonNull TextView reverbCountTv, @NonNull SeekBar reverbSeekbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbEffect = cbEffect;
    this.chorusCountTv = chorusCountTv;
    this.chorusSeekbar = chorusSeekbar;
    this.delayCountTv = delayCountTv;
    this.delaySeekbar = delaySeekbar;
    this.reverbCountTv = reverbCountTv;
    this.reverbSeekbar = reverbSeekbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand means bind always receives the inflated layout
    // root. With true, the three-argument inflate would instead return the parent.
    View root = inflater.inflate(R.layout.layout_loop_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopEffectBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first miss. For example, if both delaySeekbar
    // and tvName are absent, the exception names only the delaySeekbar id, because the tv_name
    // lookup is never reached.
    int id;
    missingId: {
      id = R.id.cb_effect;
      Switch cbEffect = rootView.findViewById(id);
      if (cbEffect == null) {
        break missingId;
      }

      id = R.id.chorusCountTv;
      TextView chorusCountTv = rootView.findViewById(id);
      if (chorusCountTv == null) {
        break missingId;
      }

      id = R.id.chorusSeekbar;
      SeekBar chorusSeekbar = rootView.findViewById(id);
      if (chorusSeekbar == null) {
        break missingId;
      }

      id = R.id.delayCountTv;
      TextView delayCountTv = rootView.findViewById(id);
      if (delayCountTv == null) {
        break missingId;
      }

      id = R.id.delaySeekbar;
      SeekBar delaySeekbar = rootView.findViewById(id);
      if (delaySeekbar == null) {
        break missingId;
      }

      id = R.id.reverbCountTv;
      TextView reverbCountTv = rootView.findViewById(id);
      if (reverbCountTv == null) {
        break missingId;
      }

      id = R.id.reverbSeekbar;
      SeekBar reverbSeekbar = rootView.findViewById(id);
      if (reverbSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind is handed a view of
      // another type, even after all children were found.
      return new LoopEffectBinding((LinearLayout) rootView, cbEffect, chorusCountTv, chorusSeekbar,
          delayCountTv, delaySeekbar, reverbCountTv, reverbSeekbar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
