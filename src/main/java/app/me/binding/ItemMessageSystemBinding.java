/*
 * Binds an item layout whose LinearLayout root holds three TextViews, an ExpandableTextView and
 * two ImageViews. Either inflate overload builds the tree and hands it to bind. bind resolves each
 * child by ID in declaration order and calls the private constructor only after the sixth lookup
 * succeeds, so every public field of an instance is non-null. The first child that is absent ends
 * the call with a NullPointerException naming its resource.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.expandabletextview.ExpandableTextView;
import com.elterio.enyamusic.me.R;

public final class ItemMessageSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView goToMsgDetailBtn;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView systemMessageRetDotView;

  /**
   * Typed as ExpandableTextView, so the view with ID tvContent must be that class or a subclass;
   * any other type makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageSystemBinding(@NonNull LinearLayout root,
      @NonNull TextView goToMsgDetailBtn, @NonNull ImageView ivSelect,
      @NonNull ImageView systemMessageRetDotView, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.goToMsgDetailBtn = goToMsgDetailBtn;
    this.ivSelect = ivSelect;
    this.systemMessageRetDotView = systemMessageRetDotView;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if asked for, happens on the next lines, so that
    // bind receives the item's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field order; if both ivSelect and tvTitle were absent, only ivSelect would
      // be reported.
      id = R.id.goToMsgDetailBtn;
      TextView goToMsgDetailBtn = rootView.findViewById(id);
      if (goToMsgDetailBtn == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.systemMessageRetDotView;
      ImageView systemMessageRetDotView = rootView.findViewById(id);
      if (systemMessageRetDotView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The check runs last, after every
      // child lookup.
      return new ItemMessageSystemBinding((LinearLayout) rootView, goToMsgDetailBtn, ivSelect,
          systemMessageRetDotView, tvContent, tvCreateTime, tvTitle);
    }
    // id holds whichever lookup broke out of the block, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
