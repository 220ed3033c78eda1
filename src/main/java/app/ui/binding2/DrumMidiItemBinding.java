/*
 * Binds the new_drum_bottom_view_midi_item layout to typed fields: two ImageViews, an inner
 * LinearLayout, three TextViews and two untyped Views under a LinearLayout root. The root comes
 * from inflate or is passed straight to bind. bind checks all eight children and either builds the
 * binding or throws for the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

/**
 * Holds direct references to the item's children, so callers avoid repeated findViewById searches
 * once bind has run.
 */
public final class DrumMidiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView drumLike;

  @NonNull
  public final ImageView ivTryListen;

  @NonNull
  public final LinearLayout llMidiItem;

  @NonNull
  public final TextView tvBeatCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMidiName;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewLine;

  private DrumMidiItemBinding(@NonNull LinearLayout root, @NonNull ImageView drumLike,
      @NonNull ImageView ivTryListen, @NonNull LinearLayout llMidiItem,
      @NonNull TextView tvBeatCount, @NonNull TextView tvLabel, @NonNull TextView tvMidiName,
      @NonNull View viewBlank, @NonNull View viewLine) {
    this.root = root;
    this.drumLike = drumLike;
    this.ivTryListen = ivTryListen;
    this.llMidiItem = llMidiItem;
    this.tvBeatCount = tvBeatCount;
    this.tvLabel = tvLabel;
    this.tvMidiName = tvMidiName;
    this.viewBlank = viewBlank;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Leaves the root unattached with no parent, so its XML layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static DrumMidiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumMidiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, its layout parameters shape the root even if attachToParent is
    // false, so the caller can add the view later with those parameters already in place.
    View root = inflater.inflate(R.layout.new_drum_bottom_view_midi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumMidiItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the code after the block can name whichever view caused the
    // break.
    int id;
    missingId: {
      id = R.id.drumLike;
      ImageView drumLike = (ImageView) rootView.findViewById(id);
      if (drumLike == null) {
        break missingId;
      }

      id = R.id.iv_try_listen;
      ImageView ivTryListen = (ImageView) rootView.findViewById(id);
      if (ivTryListen == null) {
        break missingId;
      }

      id = R.id.ll_midi_item;
      LinearLayout llMidiItem = (LinearLayout) rootView.findViewById(id);
      if (llMidiItem == null) {
        break missingId;
      }

      id = R.id.tv_beat_count;
      TextView tvBeatCount = (TextView) rootView.findViewById(id);
      if (tvBeatCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_midi_name;
      TextView tvMidiName = (TextView) rootView.findViewById(id);
      if (tvMidiName == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // No cast here, so this lookup can fail only by returning null, never by ClassCastException;
      // any view class under view_blank is accepted.
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; a different root type
      // throws ClassCastException.
      return new DrumMidiItemBinding((LinearLayout) rootView, drumLike, ivTryListen, llMidiItem,
          tvBeatCount, tvLabel, tvMidiName, viewBlank, viewLine);
    }
    // getResourceName turns the integer ID into its package-qualified name for the message. For
    // example, a missing view_line is reported by that name after seven checks have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
