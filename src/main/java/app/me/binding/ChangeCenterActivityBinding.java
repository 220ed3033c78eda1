/*
 * Holds typed references to the change-center screen's views: its rule text, indicator, pager and
 * title bar under a LinearLayout root. inflate creates the tree from its layout and defers to
 * bind, which finds each child by ID in a fixed order and only then calls the private constructor,
 * so every public field is non-null once an instance exists. Use the one-argument inflate for a
 * detached root, the three-argument one to take a parent's layout params or attach to it, or bind
 * when the tree already exists.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.evrilin.android.common.ui.view.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChangeCenterActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeRuleTv;

  @NonNull
  public final MagicIndicator myMi;

  @NonNull
  public final ViewPagerFixed myVp;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private ChangeCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeRuleTv, @NonNull MagicIndicator myMi, @NonNull ViewPagerFixed myVp,
      @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.changeRuleTv = changeRuleTv;
    this.myMi = myMi;
    this.myVp = myVp;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself. The root is added to parent
    // afterwards only on request, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_change_center_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCenterActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookup order decides the error. With both myMi and myVp absent, the break after myMi fires
    // first and the message names myMi's resource.
    missingId: {
      id = R.id.changeRuleTv;
      TextView changeRuleTv = rootView.findViewById(id);
      if (changeRuleTv == null) {
        break missingId;
      }

      id = R.id.myMi;
      MagicIndicator myMi = rootView.findViewById(id);
      if (myMi == null) {
        break missingId;
      }

      id = R.id.myVp;
      ViewPagerFixed myVp = rootView.findViewById(id);
      if (myVp == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // All four lookups succeeded to get here. A root that is not a LinearLayout fails only at
      // this cast.
      return new ChangeCenterActivityBinding((LinearLayout) rootView, changeRuleTv, myMi, myVp,
          titleLayout);
    }
    // getResourceName gives the full package:type/name form of the failing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
