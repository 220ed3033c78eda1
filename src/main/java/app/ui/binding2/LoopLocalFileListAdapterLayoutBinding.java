/*
 * Wraps one row of the local file list: a selection image and panel, name, duration and save-time
 * texts, a rename text, and open, play, share and upload images. Inflation hands the root to bind,
 * which resolves ten children by id and reuses the root itself as llRoot. The private constructor
 * then receives all eleven references. An absent child stops bind with a NullPointerException
 * naming its id, and a root that is not a LinearLayout fails at the cast.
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

public final class LoopLocalFileListAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelectImg;

  @NonNull
  public final LinearLayout itemSelectPanel;

  /**
   * Holds the same LinearLayout object as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView localFileDurationTv;

  @NonNull
  public final TextView localFileEditNameBtn;

  @NonNull
  public final TextView localFileNameTv;

  @NonNull
  public final ImageView localFileOpenBtn;

  @NonNull
  public final ImageView localFilePlayBtn;

  @NonNull
  public final TextView localFileSaveTimeTv;

  @NonNull
  public final ImageView localFileShareBtn;

  @NonNull
  public final ImageView localFileUploadBtn;

  private LoopLocalFileListAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelectImg, @NonNull LinearLayout itemSelectPanel,
      @NonNull LinearLayout llRoot, @NonNull TextView localFileDurationTv,
      @NonNull TextView localFileEditNameBtn, @NonNull TextView localFileNameTv,
      @NonNull ImageView localFileOpenBtn, @NonNull ImageView localFilePlayBtn,
      @NonNull TextView localFileSaveTimeTv, @NonNull ImageView localFileShareBtn,
      @NonNull ImageView localFileUploadBtn) {
    this.rootView = rootView;
    this.itemSelectImg = itemSelectImg;
    this.itemSelectPanel = itemSelectPanel;
    this.llRoot = llRoot;
    this.localFileDurationTv = localFileDurationTv;
    this.localFileEditNameBtn = localFileEditNameBtn;
    this.localFileNameTv = localFileNameTv;
    this.localFileOpenBtn = localFileOpenBtn;
    this.localFilePlayBtn = localFilePlayBtn;
    this.localFileSaveTimeTv = localFileSaveTimeTv;
    this.localFileShareBtn = localFileShareBtn;
    this.localFileUploadBtn = localFileUploadBtn;
  }

  /**
   * Returns the row root, which is the same object stored in llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached row with no parent layout params.
   */
  @NonNull
  public static LoopLocalFileListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated unattached and added manually, so bind works on the row root, not the
   * parent. Passing the parent still shapes the layout params. A true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static LoopLocalFileListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loop_local_file_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, each assigning id first. If itemSelectImg is present and
   * itemSelectPanel is missing, the break leaves id at R.id.itemSelectPanel, and the message ends
   * with ":id/itemSelectPanel".
   */
  @NonNull
  public static LoopLocalFileListAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.itemSelectImg;
      ImageView itemSelectImg = rootView.findViewById(id);
      if (itemSelectImg == null) {
        break missingId;
      }

      id = R.id.itemSelectPanel;
      LinearLayout itemSelectPanel = rootView.findViewById(id);
      if (itemSelectPanel == null) {
        break missingId;
      }

      // llRoot is the root cast rather than a lookup, so id is not updated here and this step
      // never reports a missing view. A root of another type throws ClassCastException at this
      // point, before the remaining eight lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.localFileDurationTv;
      TextView localFileDurationTv = rootView.findViewById(id);
      if (localFileDurationTv == null) {
        break missingId;
      }

      id = R.id.localFileEditNameBtn;
      TextView localFileEditNameBtn = rootView.findViewById(id);
      if (localFileEditNameBtn == null) {
        break missingId;
      }

      id = R.id.localFileNameTv;
      TextView localFileNameTv = rootView.findViewById(id);
      if (localFileNameTv == null) {
        break missingId;
      }

      id = R.id.localFileOpenBtn;
      ImageView localFileOpenBtn = rootView.findViewById(id);
      if (localFileOpenBtn == null) {
        break missingId;
      }

      id = R.id.localFilePlayBtn;
      ImageView localFilePlayBtn = rootView.findViewById(id);
      if (localFilePlayBtn == null) {
        break missingId;
      }

      id = R.id.localFileSaveTimeTv;
      TextView localFileSaveTimeTv = rootView.findViewById(id);
      if (localFileSaveTimeTv == null) {
        break missingId;
      }

      id = R.id.localFileShareBtn;
      ImageView localFileShareBtn = rootView.findViewById(id);
      if (localFileShareBtn == null) {
        break missingId;
      }

      id = R.id.localFileUploadBtn;
      ImageView localFileUploadBtn = rootView.findViewById(id);
      if (localFileUploadBtn == null) {
        break missingId;
      }

      // The first argument and llRoot are the same object, so both fields point to one view.
      return new LoopLocalFileListAdapterLayoutBinding((LinearLayout) rootView, itemSelectImg,
          itemSelectPanel, llRoot, localFileDurationTv, localFileEditNameBtn, localFileNameTv,
          localFileOpenBtn, localFilePlayBtn, localFileSaveTimeTv, localFileShareBtn,
          localFileUploadBtn);
    }
    // Only reached through a break, so id names a child that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
