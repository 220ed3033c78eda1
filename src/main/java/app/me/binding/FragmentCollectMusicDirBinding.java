/*
 * Binds the views of layout fragment_collect_music_dir, whose top element is an
 * EnyaDefaultErrorView. inflate creates the tree and passes the root to bind. bind checks eight
 * views by ID and takes the ninth, enyaErrorView, from the root itself. It then builds the
 * instance or throws a NullPointerException naming the first view it could not find. Callers read
 * the views through public final fields set once in the private constructor.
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

public final class FragmentCollectMusicDirBinding implements ViewBinding {
  /**
   * Same object as the public enyaErrorView field; both are the root passed to bind.
   */
  @NonNull
  private final EnyaDefaultErrorView root;

  @NonNull
  public final RelativeLayout bottomEditPanel;

  @NonNull
  public final ImageView bottomEditPanelSelectAllImg;

  @NonNull
  public final LinearLayout bottomSelectAllBtn;

  @NonNull
  public final TextView deleteBtn;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it can never be missing, and it
   * is identical to what getRoot returns.
   */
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

  private FragmentCollectMusicDirBinding(@NonNull EnyaDefaultErrorView root,
      @NonNull RelativeLayout bottomEditPanel, @NonNull ImageView bottomEditPanelSelectAllImg,
      @NonNull LinearLayout bottomSelectAllBtn, @NonNull TextView deleteBtn,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull FrameLayout flEdit,
      @NonNull LinearLayout llEdit, @NonNull RecyclerView recyclerView, @NonNull TextView tvDone) {
    this.root = root;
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
    return root;
  }

  /**
   * Eight lookups run in declaration order. For example, if deleteBtn and tv_done are both absent,
   * the search stops at deleteBtn, and that is the ID reported.
   */
  @NonNull
  public static FragmentCollectMusicDirBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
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

      // This cast runs before the fl_edit lookup, so a root that is not an EnyaDefaultErrorView
      // throws ClassCastException even when later views are missing. id is not updated here, since
      // this step cannot break out.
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

      // The root is passed twice, once as root and once as enyaErrorView, so both fields refer to
      // one view.
      return new FragmentCollectMusicDirBinding((EnyaDefaultErrorView) rootView, bottomEditPanel,
          bottomEditPanelSelectAllImg, bottomSelectAllBtn, deleteBtn, enyaErrorView, flEdit,
          llEdit, recyclerView, tvDone);
    }
    // Only a break reaches this line; id then holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned view stays the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.fragment_collect_music_dir, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
