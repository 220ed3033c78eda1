/*
 * Binds a layout whose LinearLayout root holds a BaseTitleLayout, a MagicIndicator and a
 * ViewPagerFixed. Either inflate overload builds the tree and passes it to bind. bind resolves the
 * three children in that order and constructs the binding only after all are found, so each public
 * field of an instance is non-null. The first missing child ends the call with a
 * NullPointerException naming its resource.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.evrilin.android.common.ui.view.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  /**
   * Found by R.id.messageMi. The type comes from the indicator library imported above, and the
   * view must be of that class for the lookup in bind to succeed.
   */
  @NonNull
  public final MagicIndicator messageMi;

  /**
   * Found by R.id.messageVp. It must be a ViewPagerFixed or a subclass; any other class with this
   * ID makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ViewPagerFixed messageVp;

  private NewMessageActivityBinding(@NonNull LinearLayout root,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull MagicIndicator messageMi,
      @NonNull ViewPagerFixed messageVp) {
    this.root = root;
    this.baseTitleLayout = baseTitleLayout;
    this.messageMi = messageMi;
    this.messageVp = messageVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's own root. A true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.new_message_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order; id is reassigned before each, so after a break it names the
      // exact view that was not found.
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.messageMi;
      MagicIndicator messageMi = rootView.findViewById(id);
      if (messageMi == null) {
        break missingId;
      }

      id = R.id.messageVp;
      ViewPagerFixed messageVp = rootView.findViewById(id);
      if (messageVp == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout fails here with a
      // ClassCastException even though all three children exist.
      return new NewMessageActivityBinding((LinearLayout) rootView, baseTitleLayout, messageMi,
          messageVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
