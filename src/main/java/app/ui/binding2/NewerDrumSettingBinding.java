/*
 * Binds the five required child views of the view_newer_drum_setting layout, including a
 * RecyclerView. Every inflate path creates the layout without attaching it, adds it to the parent
 * only when asked, and hands it to bind. bind looks up fl_midi_name, iv_midi_like, rvStyle,
 * tv_collect_list and tv_midi_name in that order. It builds the binding only if all are present,
 * and otherwise throws naming the first missing id.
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

public final class NewerDrumSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flMidiName;

  @NonNull
  public final ImageView ivMidiLike;

  /**
   * Its id is written rvStyle while the other ids use underscores. The field name matches it as it
   * stands.
   */
  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvCollectList;

  @NonNull
  public final TextView tvMidiName;

  private NewerDrumSettingBinding(@NonNull LinearLayout root, @NonNull FrameLayout flMidiName,
      @NonNull ImageView ivMidiLike, @NonNull RecyclerView rvStyle,
      @NonNull TextView tvCollectList, @NonNull TextView tvMidiName) {
    this.root = root;
    this.flMidiName = flMidiName;
    this.ivMidiLike = ivMidiLike;
    this.rvStyle = rvStyle;
    this.tvCollectList = tvCollectList;
    this.tvMidiName = tvMidiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewerDrumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewerDrumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Parent only affects the root's layout parameters, and attaching
    // below needs it to be non-null.
    View root = inflater.inflate(R.layout.view_newer_drum_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewerDrumSettingBinding bind(@NonNull View rootView) {
    // The current id is kept so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.fl_midi_name;
      FrameLayout flMidiName = (FrameLayout) rootView.findViewById(id);
      if (flMidiName == null) {
        break missingId;
      }

      id = R.id.iv_midi_like;
      ImageView ivMidiLike = (ImageView) rootView.findViewById(id);
      if (ivMidiLike == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      // The cast accepts RecyclerView or any subclass. Another type with this id throws
      // ClassCastException here.
      RecyclerView rvStyle = (RecyclerView) rootView.findViewById(id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_collect_list;
      TextView tvCollectList = (TextView) rootView.findViewById(id);
      if (tvCollectList == null) {
        break missingId;
      }

      id = R.id.tv_midi_name;
      TextView tvMidiName = (TextView) rootView.findViewById(id);
      if (tvMidiName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewerDrumSettingBinding((LinearLayout) rootView, flMidiName, ivMidiLike, rvStyle,
          tvCollectList, tvMidiName);
    }
    // Reached only after a break. If rvStyle is missing, the two text views are never searched and
    // the message names rvStyle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
