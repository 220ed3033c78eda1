/*
 * Binds the tuner progress layout, a FrameLayout root with two FrameLayout children and a
 * ProgressBar. The inflate overloads create the layout and delegate to bind. bind looks up fl_ok,
 * then ll_progress, then progressBar, and builds the binding only when all three exist; otherwise
 * it throws naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class TunerProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOk;

  @NonNull
  public final FrameLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  private TunerProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOk,
      @NonNull FrameLayout llProgress, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.flOk = flOk;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TunerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TunerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes the layout params. attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.tuner_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TunerProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error after a break names the view that was missing.
      id = R.id.fl_ok;
      FrameLayout flOk = (FrameLayout) rootView.findViewById(id);
      if (flOk == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      // This child is cast to FrameLayout, so the layout must declare ll_progress with that type
      // or a ClassCastException follows.
      FrameLayout llProgress = (FrameLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new TunerProgressBinding((FrameLayout) rootView, flOk, llProgress, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
