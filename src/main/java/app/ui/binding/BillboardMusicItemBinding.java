/*
 * Wraps an inflated list item whose LinearLayout root holds nested panels and text views, and
 * exposes each one as a final field. The inflate overloads load the layout and pass the root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves nine views by ID,
 * reuses the root as musicSongPanel, and returns an instance only when none of them is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class BillboardMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billboardNumTv;

  @NonNull
  public final View musicItemDivider;

  /**
   * Not looked up by ID: bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout musicSongPanel;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final LinearLayout songDesPanel;

  @NonNull
  public final LinearLayout songInfoPanel;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView songPlayCountTv;

  @NonNull
  public final TextView songToneTv;

  @NonNull
  public final TextView tvTypes;

  /**
   * Private, so only bind constructs instances, and only after checking every view for null.
   */
  private BillboardMusicItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billboardNumTv, @NonNull View musicItemDivider,
      @NonNull LinearLayout musicSongPanel, @NonNull TextView singerNameTv,
      @NonNull LinearLayout songDesPanel, @NonNull LinearLayout songInfoPanel,
      @NonNull TextView songNameTv, @NonNull TextView songPlayCountTv,
      @NonNull TextView songToneTv, @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.billboardNumTv = billboardNumTv;
    this.musicItemDivider = musicItemDivider;
    this.musicSongPanel = musicSongPanel;
    this.singerNameTv = singerNameTv;
    this.songDesPanel = songDesPanel;
    this.songInfoPanel = songInfoPanel;
    this.songNameTv = songNameTv;
    this.songPlayCountTv = songPlayCountTv;
    this.songToneTv = songToneTv;
    this.tvTypes = tvTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillboardMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillboardMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root. Attachment is always false and is
    // done by hand below, so bind receives the root itself rather than the parent.
    View root = inflater.inflate(R.layout.new_billborad_music_item_view_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillboardMusicItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it still holds the ID that failed, which
    // the message below names.
    int id;
    missingId: {
      id = R.id.billboardNumTv;
      TextView billboardNumTv = rootView.findViewById(id);
      if (billboardNumTv == null) {
        break missingId;
      }

      id = R.id.musicItemDivider;
      View musicItemDivider = rootView.findViewById(id);
      if (musicItemDivider == null) {
        break missingId;
      }

      // The root serves as this panel, so there is no lookup or null check; the cast requires the
      // layout's root to be a LinearLayout.
      LinearLayout musicSongPanel = (LinearLayout) rootView;

      id = R.id.singerNameTv;
      TextView singerNameTv = rootView.findViewById(id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.songDesPanel;
      LinearLayout songDesPanel = rootView.findViewById(id);
      if (songDesPanel == null) {
        break missingId;
      }

      id = R.id.songInfoPanel;
      LinearLayout songInfoPanel = rootView.findViewById(id);
      if (songInfoPanel == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      TextView songNameTv = rootView.findViewById(id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.songPlayCountTv;
      TextView songPlayCountTv = rootView.findViewById(id);
      if (songPlayCountTv == null) {
        break missingId;
      }

      id = R.id.songToneTv;
      TextView songToneTv = rootView.findViewById(id);
      if (songToneTv == null) {
        break missingId;
      }

      id = R.id.tv_types;
      TextView tvTypes = rootView.findViewById(id);
      if (tvTypes == null) {
        break missingId;
      }

      return new BillboardMusicItemBinding((LinearLayout) rootView, billboardNumTv,
          musicItemDivider, musicSongPanel, singerNameTv, songDesPanel, songInfoPanel, songNameTv,
          songPlayCountTv, songToneTv, tvTypes);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing songToneTv leaves id at R.id.songToneTv, and the exception names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
