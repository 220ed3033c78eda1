/*
 * Binds a MIDI list item layout whose root is a LinearLayout. inflate builds the view tree from
 * the layout resource and hands it to bind, which looks up each required child by id, casts it to
 * its widget type and stores it in a final field. The root view fills two fields, rootView and
 * llMidiItem. If a child id is not found, bind stops at the first missing one in lookup order and
 * throws a NullPointerException naming it, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumFlowerMidiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flListen;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTryListen;

  @NonNull
  public final LinearLayout llMidiItem;

  @NonNull
  public final TextView tvBeatCount;

  @NonNull
  public final TextView tvMidiName;

  private DrumFlowerMidiItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flListen, @NonNull FrameLayout flSelect, @NonNull ImageView ivSelect,
      @NonNull ImageView ivTryListen, @NonNull LinearLayout llMidiItem,
      @NonNull TextView tvBeatCount, @NonNull TextView tvMidiName) {
    this.rootView = rootView;
    this.flListen = flListen;
    this.flSelect = flSelect;
    this.ivSelect = ivSelect;
    this.ivTryListen = ivTryListen;
    this.llMidiItem = llMidiItem;
    this.tvBeatCount = tvBeatCount;
    this.tvMidiName = tvMidiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumFlowerMidiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumFlowerMidiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here even when attaching, so it returns this item's root and not the
    // parent; a given parent only supplies layout params. A true attachToParent needs a non-null
    // parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.drum_flower_setting_midi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumFlowerMidiItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_listen;
      FrameLayout flListen = (FrameLayout) rootView.findViewById(id);
      if (flListen == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = (FrameLayout) rootView.findViewById(id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_try_listen;
      ImageView ivTryListen = (ImageView) rootView.findViewById(id);
      if (ivTryListen == null) {
        break missingId;
      }

      // This is the root itself and not a lookup, so it cannot be missing; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llMidiItem = (LinearLayout) rootView;

      id = R.id.tv_beat_count;
      TextView tvBeatCount = (TextView) rootView.findViewById(id);
      if (tvBeatCount == null) {
        break missingId;
      }

      id = R.id.tv_midi_name;
      TextView tvMidiName = (TextView) rootView.findViewById(id);
      if (tvMidiName == null) {
        break missingId;
      }

      return new DrumFlowerMidiItemBinding((LinearLayout) rootView, flListen, flSelect, ivSelect,
          ivTryListen, llMidiItem, tvBeatCount, tvMidiName);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
