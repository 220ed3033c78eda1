/*
 * Binds layout_drum_creator_more_bottom_view, a LinearLayout holding three LinearLayout rows for
 * delete, edit and share. inflate builds the tree, optionally adds it to a parent, then calls
 * bind. bind resolves the three rows by id and returns the binding only if all exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

/**
 * A view binding class for the 'layout_drum_creator_more_bottom_view.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class DrumCreatorMoreBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llShare;

  private DrumCreatorMoreBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumCreatorMoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root keeps no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumCreatorMoreBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, because inflating with
    // attach true returns the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.layout_drum_creator_more_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumCreatorMoreBottomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      return new DrumCreatorMoreBottomBinding((LinearLayout) rootView, llDelete, llEdit, llShare);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing ll_edit is reported by that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
