/*
 * Binds my_music_collect_dir_top_item_view_layout, whose FrameLayout root is also exposed as
 * flEdit, plus a LinearLayout llEdit and a TextView tvDone found by id. inflate creates the tree
 * and bind resolves the children, so getRoot() and flEdit refer to the same view.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class MyMusicCollectDirTopItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvDone;

  private MyMusicCollectDirTopItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEdit, @NonNull LinearLayout llEdit, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.flEdit = flEdit;
    this.llEdit = llEdit;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMusicCollectDirTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMusicCollectDirTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root without the inflater attaching it. The
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_music_collect_dir_top_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMusicCollectDirTopItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // at once, while id is still unassigned. This is legal because every break below is reached
      // only after id is set, which is all the statement after the block needs.
      FrameLayout flEdit = (FrameLayout) rootView;

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      return new MyMusicCollectDirTopItemBinding((FrameLayout) rootView, flEdit, llEdit, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
