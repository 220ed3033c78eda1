/*
 * Wraps the music_history_list_view_layout layout, whose root view is itself an
 * EnyaDefaultErrorView. It exposes the count text, the RecyclerView and the SmartRefreshLayout
 * inside it. inflate creates the tree unattached, optionally adds it to the parent and passes it
 * to bind. bind fills the fields or throws naming the first missing id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MusicHistoryBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final TextView musicCountTv;

  @NonNull
  public final RecyclerView musicHistoryRv;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private MusicHistoryBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull TextView musicCountTv,
      @NonNull RecyclerView musicHistoryRv, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.musicCountTv = musicCountTv;
    this.musicHistoryRv = musicHistoryRv;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_history_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is needed because this view is the root. The cast throws ClassCastException
      // before any child search if the root has another type, and this entry can never be the one
      // reported as missing.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      // Only the three child lookups can break out, and each sets id first, so id is always
      // assigned when the exception code runs.
      id = R.id.music_count_tv;
      TextView musicCountTv = rootView.findViewById(id);
      if (musicCountTv == null) {
        break missingId;
      }

      id = R.id.musicHistoryRv;
      RecyclerView musicHistoryRv = rootView.findViewById(id);
      if (musicHistoryRv == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new MusicHistoryBinding((EnyaDefaultErrorView) rootView, enyaErrorView, musicCountTv,
          musicHistoryRv, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
