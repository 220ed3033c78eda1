/*
 * Gives typed access to the views of the chord_practice_selecte_item_view_layout layout, which
 * holds a label, an image and a ChordDectorView. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds the three children by id, stopping at the first one that is absent.
 * A successful bind returns an instance whose fields all reference views inside the given root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterio.enyamusic.common.view.ChordDectorView;
import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ChordPracticeSelecteItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView chordNameTv;

  @NonNull
  public final ImageView chordSelectImg;

  @NonNull
  public final ChordDectorView chordView;

  private ChordPracticeSelecteItemBinding(@NonNull FrameLayout root, @NonNull TextView chordNameTv,
      @NonNull ImageView chordSelectImg, @NonNull ChordDectorView chordView) {
    this.root = root;
    this.chordNameTv = chordNameTv;
    this.chordSelectImg = chordSelectImg;
    this.chordView = chordView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChordPracticeSelecteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordPracticeSelecteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets it generate layout params for the root; the
    // manual addView then attaches it only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.chord_practice_selecte_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordPracticeSelecteItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Children are found in the order chordNameTv, chordSelectImg, chordView; the first null
    // result leaves id set to that child's id and jumps past the return.
    missingId: {
      id = R.id.chordNameTv;
      TextView chordNameTv = (TextView) rootView.findViewById(id);
      if (chordNameTv == null) {
        break missingId;
      }

      id = R.id.chordSelectImg;
      ImageView chordSelectImg = (ImageView) rootView.findViewById(id);
      if (chordSelectImg == null) {
        break missingId;
      }

      id = R.id.chordView;
      // The element with this id must be a ChordDectorView. Any other class fails with
      // ClassCastException rather than the missing-view error.
      ChordDectorView chordView = (ChordDectorView) rootView.findViewById(id);
      if (chordView == null) {
        break missingId;
      }

      return new ChordPracticeSelecteItemBinding((FrameLayout) rootView, chordNameTv, chordSelectImg,
          chordView);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows
    // readable text instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
