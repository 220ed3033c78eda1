/*
 * Binds the activity_home layout, whose DrawerLayout root holds a FragmentContainerView, an
 * EnyaDefaultErrorView, a MusicToolSlideMenu, a BaseTitleLayout and a LinearLayout in its tree.
 * bind checks five ids, while the drawerlayout field is the root itself and is never looked up.
 * inflate builds the tree and passes it to bind. Any missing id stops binding with a
 * NullPointerException that names it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.cyvotec.R;
import com.elterio.cyvotec.view.MusicToolSlideMenu;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FragmentContainerView containerView;

  /**
   * The same object as rootView and as getRoot's result, exposed as a public field. It has no id
   * lookup of its own.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final EnyaDefaultErrorView errorView;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final MusicToolSlideMenu musicToolSlideMenu;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private HomeBinding(@NonNull DrawerLayout rootView,
      @NonNull FragmentContainerView containerView, @NonNull DrawerLayout drawerlayout,
      @NonNull EnyaDefaultErrorView errorView, @NonNull LinearLayout flRoot,
      @NonNull MusicToolSlideMenu musicToolSlideMenu, @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.drawerlayout = drawerlayout;
    this.errorView = errorView;
    this.flRoot = flRoot;
    this.musicToolSlideMenu = musicToolSlideMenu;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred so inflate returns the DrawerLayout root itself, which bind casts. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      // The root is cast here, after the containerView check. So a missing containerView is
      // reported as a missing id first, while a found one followed by a non-DrawerLayout root
      // throws ClassCastException at this line.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.errorView;
      EnyaDefaultErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fl_root;
      LinearLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.musicToolSlideMenu;
      MusicToolSlideMenu musicToolSlideMenu = rootView.findViewById(id);
      if (musicToolSlideMenu == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as drawerlayout, so both constructor
      // arguments refer to one view.
      return new HomeBinding((DrawerLayout) rootView, containerView, drawerlayout, errorView,
          flRoot, musicToolSlideMenu, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
