/*
 * Gives typed access to the loop record tip view: a FrameLayout root with a check image and a
 * check row layout. inflate builds the tree from the layout resource and hands it to bind. bind
 * finds both children by id, in order, and returns the binding or throws naming the first one
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LoopRecordTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final LinearLayout checkLl;

  private LoopRecordTipBinding(@NonNull FrameLayout root, @NonNull ImageView checkIv,
      @NonNull LinearLayout checkLl) {
    this.root = root;
    this.checkIv = checkIv;
    this.checkLl = checkLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoopRecordTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopRecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loop_record_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopRecordTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // check_iv is looked up before check_ll, so when both are missing the exception message
      // names check_iv.
      id = R.id.check_iv;
      ImageView checkIv = rootView.findViewById(id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.check_ll;
      LinearLayout checkLl = rootView.findViewById(id);
      if (checkLl == null) {
        break missingId;
      }

      return new LoopRecordTipBinding((FrameLayout) rootView, checkIv, checkLl);
    }
    // getResourceName turns the failing integer id into its resource name, so the
    // NullPointerException message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
