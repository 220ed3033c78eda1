/*
 * Binds the fragment_collect_music layout, whose root is an EnyaDefaultErrorView holding a
 * SmartRefreshLayout, a RecyclerView and bottom edit and move panels with select-all, delete and
 * move controls. inflate creates the hierarchy and hands it to bind, which looks up each child by
 * id and builds the binding only when all are found. The root view is exposed twice, through
 * getRoot and through enyaErrorView. Callers read the public fields directly, and the binding
 * keeps no other state.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCollectMusicBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final RelativeLayout bottomEditPanel;

  @NonNull
  public final ImageView bottomEditPanelSelectAllImg;

  @NonNull
  public final RelativeLayout bottomMovePanel;

  @NonNull
  public final LinearLayout bottomSelectAllBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final TextView moveBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentCollectMusicBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull RelativeLayout bottomEditPanel, @NonNull ImageView bottomEditPanelSelectAllImg,
      @NonNull RelativeLayout bottomMovePanel, @NonNull LinearLayout bottomSelectAllBtn,
      @NonNull TextView deleteBtn, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull TextView moveBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.bottomEditPanel = bottomEditPanel;
    this.bottomEditPanelSelectAllImg = bottomEditPanelSelectAllImg;
    this.bottomMovePanel = bottomMovePanel;
    this.bottomSelectAllBtn = bottomSelectAllBtn;
    this.deleteBtn = deleteBtn;
    this.enyaErrorView = enyaErrorView;
    this.moveBtn = moveBtn;
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // while the returned view stays the layout root. addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_collect_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectMusicBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so on a miss the labelled break leaves id holding
    // exactly the id that was not found. findViewById searches the root and its descendants, and
    // its result is typed by the variable it is assigned to.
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

      id = R.id.bottomMovePanel;
      RelativeLayout bottomMovePanel = rootView.findViewById(id);
      if (bottomMovePanel == null) {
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

      // There is no lookup here because the root itself is the error view, so this step can never
      // break out. A root of another type throws ClassCastException instead.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.moveBtn;
      TextView moveBtn = rootView.findViewById(id);
      if (moveBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentCollectMusicBinding((EnyaDefaultErrorView) rootView, bottomEditPanel,
          bottomEditPanelSelectAllImg, bottomMovePanel, bottomSelectAllBtn, deleteBtn,
          enyaErrorView, moveBtn, recyclerView, srlRefresh);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form. For example, a
    // layout without deleteBtn fails at that step and the message ends in ":id/deleteBtn", even if
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
