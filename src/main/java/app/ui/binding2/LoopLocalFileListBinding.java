/*
 * Binds loop_local_file_list_view_layout, whose root is itself the error view that contains the
 * list, the refresh layout and three TextViews. inflate creates the tree and calls bind. bind
 * casts the root, then resolves loopLocalFileRv, srl_refresh, tv_count, tv_count_label and tv_opt
 * in that order. A binding is returned only if each lookup succeeds; otherwise the resource name
 * of the first missing id goes into a NullPointerException. getRoot and the error view field give
 * back the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.tools.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the 'loop_local_file_list_view_layout.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class LoopLocalFileListBinding implements ViewBinding {
  /**
   * Typed as the error view rather than a generic container because bind casts the layout's
   * top-level view to that type.
   */
  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final RecyclerView loopLocalFileRv;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvOpt;

  private LoopLocalFileListBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull RecyclerView loopLocalFileRv,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvCount,
      @NonNull TextView tvCountLabel, @NonNull TextView tvOpt) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.loopLocalFileRv = loopLocalFileRv;
    this.srlRefresh = srlRefresh;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvOpt = tvOpt;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopLocalFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot produce container layout params, so the root has none
    // until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopLocalFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loop_local_file_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopLocalFileListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The root serves as the error view and is found without findViewById, so it cannot be
      // reported missing. A root of another type throws ClassCastException here, before any child
      // lookup.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.loopLocalFileRv;
      RecyclerView loopLocalFileRv = rootView.findViewById(id);
      if (loopLocalFileRv == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if srl_refresh and tv_opt are both absent,
      // srl_refresh is reported, since the first failure breaks out.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = rootView.findViewById(id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_opt;
      TextView tvOpt = rootView.findViewById(id);
      if (tvOpt == null) {
        break missingId;
      }

      return new LoopLocalFileListBinding((EnyaDefaultErrorView) rootView, enyaErrorView,
          loopLocalFileRv, srlRefresh, tvCount, tvCountLabel, tvOpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
