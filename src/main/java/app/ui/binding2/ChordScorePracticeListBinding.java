/*
 * Binds the chord_score_practice_list_activity_layout layout to typed fields; its LinearLayout
 * root holds a BaseTitleLayout, a MagicIndicator, a ViewPager, a ChordScoreChordListView, a
 * LinearLayout panel and a TextView. inflate builds the view tree and delegates to bind. bind
 * looks up the six children by ID and either returns a binding or throws, naming the first one
 * that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.ChordScoreChordListView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are final and assigned once, so a binding stays tied to one view tree; a new tree needs a
 * fresh inflate or bind.
 */
public final class ChordScorePracticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final TextView startPracticeBtn;

  @NonNull
  public final ChordScoreChordListView txtChordListView;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final LinearLayout xmlChordPanel;

  private ChordScorePracticeListBinding(@NonNull LinearLayout root,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull MagicIndicator mi,
      @NonNull TextView startPracticeBtn, @NonNull ChordScoreChordListView txtChordListView,
      @NonNull ViewPager vp, @NonNull LinearLayout xmlChordPanel) {
    this.root = root;
    this.baseTitleLayout = baseTitleLayout;
    this.mi = mi;
    this.startPracticeBtn = startPracticeBtn;
    this.txtChordListView = txtChordListView;
    this.vp = vp;
    this.xmlChordPanel = xmlChordPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the result is left unattached.
   */
  @NonNull
  public static ChordScorePracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordScorePracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment is done by addView below only when
    // requested, which keeps the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.chord_score_practice_list_activity_layout, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordScorePracticeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows field order. Reordering changes which ID is reported when several views
    // are absent, but not whether bind throws.
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = (BaseTitleLayout) rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.mi;
      MagicIndicator mi = (MagicIndicator) rootView.findViewById(id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.startPracticeBtn;
      TextView startPracticeBtn = (TextView) rootView.findViewById(id);
      if (startPracticeBtn == null) {
        break missingId;
      }

      id = R.id.txtChordListView;
      // A view under this ID that is not a ChordScoreChordListView throws ClassCastException here
      // rather than the missing-view exception.
      ChordScoreChordListView txtChordListView = (ChordScoreChordListView) rootView.findViewById(id);
      if (txtChordListView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.xmlChordPanel;
      LinearLayout xmlChordPanel = (LinearLayout) rootView.findViewById(id);
      if (xmlChordPanel == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a LinearLayout.
      return new ChordScorePracticeListBinding((LinearLayout) rootView, baseTitleLayout, mi,
          startPracticeBtn, txtChordListView, vp, xmlChordPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
