/*
 * Binds the loop_audio_wave_effect_view_panel_layout layout to typed fields: a FrameLayout holding
 * an AudioWaveEffectView, a plain View and a TextView. Both inflate overloads end in bind. bind
 * resolves the three children in order and either returns a complete binding or throws, naming the
 * first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.AudioWaveEffectView;

/**
 * getRoot returns the same FrameLayout that bind received, so removing it from a parent removes
 * the whole panel.
 */
public final class LoopAudioWaveEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AudioWaveEffectView audioWaveEffectView;

  @NonNull
  public final View noAudioWaveView;

  @NonNull
  public final TextView recordRemainTime;

  private LoopAudioWaveEffectBinding(@NonNull FrameLayout root,
      @NonNull AudioWaveEffectView audioWaveEffectView, @NonNull View noAudioWaveView,
      @NonNull TextView recordRemainTime) {
    this.root = root;
    this.audioWaveEffectView = audioWaveEffectView;
    this.noAudioWaveView = noAudioWaveView;
    this.recordRemainTime = recordRemainTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoopAudioWaveEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopAudioWaveEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that this method returns the panel root. Inflating with
    // attach set to true would return the parent instead and break the FrameLayout cast in bind.
    View root = inflater.inflate(R.layout.loop_audio_wave_effect_view_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopAudioWaveEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioWaveEffectView;
      // A view of another class under this ID throws ClassCastException instead of the
      // missing-view exception.
      AudioWaveEffectView audioWaveEffectView = (AudioWaveEffectView) rootView.findViewById(id);
      if (audioWaveEffectView == null) {
        break missingId;
      }

      id = R.id.noAudioWaveView;
      View noAudioWaveView = rootView.findViewById(id);
      if (noAudioWaveView == null) {
        break missingId;
      }

      id = R.id.recordRemainTime;
      TextView recordRemainTime = (TextView) rootView.findViewById(id);
      if (recordRemainTime == null) {
        break missingId;
      }

      return new LoopAudioWaveEffectBinding((FrameLayout) rootView, audioWaveEffectView,
          noAudioWaveView, recordRemainTime);
    }
    // Reached only by a break, so id holds the first unmatched ID; for example,
    // R.id.recordRemainTime if the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
