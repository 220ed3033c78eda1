/*
 * Binds a tab item layout whose LinearLayout root holds a text view and a red-dot image, resolving
 * both by ID once in bind. The inflate overloads create the layout and then delegate to bind. bind
 * either returns an instance with both views set or throws, naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class CommonTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 内容 View
   */
  @NonNull
  public final TextView tabContent;

  /**
   * 红点 View
   */
  @NonNull
  public final ImageView tabViewRedDotView;

  private CommonTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabContent,
      @NonNull ImageView tabViewRedDotView) {
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.tabViewRedDotView = tabViewRedDotView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent while still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.new_common_tab_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it is the first one missing.
    int id;
    missingId: {
      id = R.id.tabContent;
      TextView tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabViewRedDotView;
      ImageView tabViewRedDotView = rootView.findViewById(id);
      if (tabViewRedDotView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new CommonTabBinding((LinearLayout) rootView, tabContent, tabViewRedDotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
