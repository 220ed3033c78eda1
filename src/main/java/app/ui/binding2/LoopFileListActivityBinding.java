/*
 * Binds the seven required child views of the loop_file_list_activity_layout layout, including a
 * MagicIndicator and a ViewPagerFixed from libraries outside the Android framework. Inflation
 * creates the layout without attaching it, optionally adds it to the given parent, and then
 * delegates to bind. bind searches for each id in a fixed order, from bottomEditPanel through
 * title_layout. It builds the binding only when every lookup succeeds, and otherwise throws naming
 * the first id it could not find. The fields are public and final, so callers reach the views
 * directly and the set never changes.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;
import com.evrilin.android.common.ui.view.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LoopFileListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout bottomEditPanel;

  @NonNull
  public final ImageView bottomEditPanelSelectAllImg;

  /**
   * Typed as LinearLayout, the same type as the root, so it can hold child views.
   */
  @NonNull
  public final LinearLayout bottomSelectAllBtn;

  @NonNull
  public final TextView deleteAudioBtn;

  @NonNull
  public final MagicIndicator loopFileMi;

  @NonNull
  public final ViewPagerFixed loopFileViewPager;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private LoopFileListActivityBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout bottomEditPanel, @NonNull ImageView bottomEditPanelSelectAllImg,
      @NonNull LinearLayout bottomSelectAllBtn, @NonNull TextView deleteAudioBtn,
      @NonNull MagicIndicator loopFileMi, @NonNull ViewPagerFixed loopFileViewPager,
      @NonNull BaseTitleLayout titleLayout) {
    this.root = root;
    this.bottomEditPanel = bottomEditPanel;
    this.bottomEditPanelSelectAllImg = bottomEditPanelSelectAllImg;
    this.bottomSelectAllBtn = bottomSelectAllBtn;
    this.deleteAudioBtn = deleteAudioBtn;
    this.loopFileMi = loopFileMi;
    this.loopFileViewPager = loopFileViewPager;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoopFileListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopFileListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Parent only shapes layout parameters, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loop_file_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopFileListActivityBinding bind(@NonNull View rootView) {
    // The current id is kept so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.bottomEditPanel;
      // The search covers the root and its descendants. A view with this id but another type
      // throws ClassCastException at this cast.
      RelativeLayout bottomEditPanel = (RelativeLayout) rootView.findViewById(id);
      if (bottomEditPanel == null) {
        break missingId;
      }

      id = R.id.bottomEditPanelSelectAllImg;
      ImageView bottomEditPanelSelectAllImg = (ImageView) rootView.findViewById(id);
      if (bottomEditPanelSelectAllImg == null) {
        break missingId;
      }

      id = R.id.bottomSelectAllBtn;
      LinearLayout bottomSelectAllBtn = (LinearLayout) rootView.findViewById(id);
      if (bottomSelectAllBtn == null) {
        break missingId;
      }

      id = R.id.deleteAudioBtn;
      TextView deleteAudioBtn = (TextView) rootView.findViewById(id);
      if (deleteAudioBtn == null) {
        break missingId;
      }

      id = R.id.loopFileMi;
      MagicIndicator loopFileMi = (MagicIndicator) rootView.findViewById(id);
      if (loopFileMi == null) {
        break missingId;
      }

      id = R.id.loopFileViewPager;
      // The cast needs ViewPagerFixed or a subclass. Any other pager type with this id throws
      // here.
      ViewPagerFixed loopFileViewPager = (ViewPagerFixed) rootView.findViewById(id);
      if (loopFileViewPager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = (BaseTitleLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LoopFileListActivityBinding((LinearLayout) rootView, bottomEditPanel,
          bottomEditPanelSelectAllImg, bottomSelectAllBtn, deleteAudioBtn, loopFileMi,
          loopFileViewPager, titleLayout);
    }
    // Reached only by a break. If deleteAudioBtn is missing, loopFileMi, loopFileViewPager and
    // title_layout are never searched, and the message names deleteAudioBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
