/*
 * Binds the music history list's count header, a ConstraintLayout root holding one count TextView.
 * bind checks only music_count_tv. The root itself is exposed twice, through getRoot and through
 * the public rootView field.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elterio.enyamusic.me.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MusicHistoryHeaderCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView musicCountTv;

  /**
   * This is the same object as rootLayout: the root cast, not a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private MusicHistoryHeaderCountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView musicCountTv, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.musicCountTv = musicCountTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MusicHistoryHeaderCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHistoryHeaderCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching, when asked, is left to addView below.
    View root = inflater.inflate(R.layout.music_history_list_header_count_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHistoryHeaderCountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.music_count_tv;
      TextView musicCountTv = rootView.findViewById(id);
      if (musicCountTv == null) {
        break missingId;
      }

      // The root needs no lookup because it is the passed view itself, cast, so it never takes the
      // missing-ID path. A root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new MusicHistoryHeaderCountBinding((ConstraintLayout) rootView, musicCountTv, rootView2);
    }
    // Reached only when music_count_tv is absent, so id here is always R.id.music_count_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
