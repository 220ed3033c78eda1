/*
 * Binds fragment_my_music_collect_music_dir, whose root is an EnyaDefaultErrorView that is also
 * exposed as enyaErrorView. Around it, bind gathers a bottom edit panel with its select-all image
 * and button, a delete TextView, the edit containers fl_edit and ll_edit, a RecyclerView and a
 * done TextView. inflate creates the tree and passes it to bind, which checks the eight ids in a
 * fixed order and builds the object only when all are found.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;

public final class MyMusicCollectMusicDirBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final RelativeLayout bottomEditPanel;

  @NonNull
  public final ImageView bottomEditPanelSelectAllImg;

  @NonNull
  public final LinearLayout bottomSelectAllBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDone;

  private MyMusicCollectMusicDirBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull RelativeLayout bottomEditPanel, @NonNull ImageView bottomEditPanelSelectAllImg,
      @NonNull LinearLayout bottomSelectAllBtn, @NonNull TextView deleteBtn,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull FrameLayout flEdit,
      @NonNull LinearLayout llEdit, @NonNull RecyclerView recyclerView, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.bottomEditPanel = bottomEditPanel;
    this.bottomEditPanelSelectAllImg = bottomEditPanelSelectAllImg;
    this.bottomSelectAllBtn = bottomSelectAllBtn;
    this.deleteBtn = deleteBtn;
    this.enyaErrorView = enyaErrorView;
    this.flEdit = flEdit;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMusicCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMusicCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root pick up layout params from parent.
    // The root is added only through the addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_my_music_collect_music_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMusicCollectMusicDirBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order. For example, if the layout lacked both deleteBtn and
    // recyclerView, the deleteBtn check breaks first and the message names only deleteBtn.
    missingId: {
      id = R.id.bottomEditPanel;
      RelativeLayout bottomEditPanel = rootView.findViewById(id);
      if (bottomEditPanel == null) {
        break missingId;
      }

      id = R.id.bottomEditPanelSelectAllImg;
      ImageView bottomEditPanelSelectAllImg = rootView.findViewById(id);
      if (bottomEditPanelSelectAllImg == null) {
        break missingId;
      }

      id = R.id.bottomSelectAllBtn;
      LinearLayout bottomSelectAllBtn = rootView.findViewById(id);
      if (bottomSelectAllBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      // enyaErrorView is the root itself rather than a lookup, so it adds no failure case and
      // leaves id at R.id.deleteBtn. If the root is another view type, the cast throws
      // ClassCastException before fl_edit and the remaining ids are checked.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.fl_edit;
      FrameLayout flEdit = rootView.findViewById(id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView returned by getRoot() and once as
      // the public enyaErrorView field, so the two always name the same view.
      return new MyMusicCollectMusicDirBinding((EnyaDefaultErrorView) rootView, bottomEditPanel,
          bottomEditPanelSelectAllImg, bottomSelectAllBtn, deleteBtn, enyaErrorView, flEdit,
          llEdit, recyclerView, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
