/*
 * Inflates a LinearLayout-rooted layout and exposes fourteen child views as final fields: six
 * check boxes, six text views, a button and a title bar. Both inflate overloads pass the inflated
 * root to bind, which looks the children up one by one in a fixed order and calls the private
 * constructor only when none is missing. The binding keeps no state besides these references,
 * which never change after construction.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class ActivityEggsBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; returned by getRoot and the only field that
   * is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView clearGuideRecordBtn;

  @NonNull
  public final CheckBox devCheck;

  @NonNull
  public final TextView gitCode;

  @NonNull
  public final TextView network;

  @NonNull
  public final CheckBox preCheck;

  @NonNull
  public final CheckBox prodCheck;

  @NonNull
  public final Button reopenApp;

  @NonNull
  public final TextView sim;

  @NonNull
  public final CheckBox testCheck;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final CheckBox uatCheck;

  @NonNull
  public final TextView udid;

  @NonNull
  public final CheckBox wifiCheck;

  /**
   * Parameters follow the same order as the lookups in bind, and the arguments are passed by
   * position, so reordering one list without the other would silently swap same-typed views such
   * as two CheckBoxes.
   */
  private ActivityEggsBinding(@NonNull LinearLayout rootView, @NonNull TextView channel,
      @NonNull TextView clearGuideRecordBtn, @NonNull CheckBox devCheck,
      @NonNull TextView gitCode, @NonNull TextView network, @NonNull CheckBox preCheck,
      @NonNull CheckBox prodCheck, @NonNull Button reopenApp, @NonNull TextView sim,
      @NonNull CheckBox testCheck, @NonNull BaseTitleLayout titleLayout,
      @NonNull CheckBox uatCheck, @NonNull TextView udid, @NonNull CheckBox wifiCheck) {
    this.rootView = rootView;
    this.channel = channel;
    this.clearGuideRecordBtn = clearGuideRecordBtn;
    this.devCheck = devCheck;
    this.gitCode = gitCode;
    this.network = network;
    this.preCheck = preCheck;
    this.prodCheck = prodCheck;
    this.reopenApp = reopenApp;
    this.sim = sim;
    this.testCheck = testCheck;
    this.titleLayout = titleLayout;
    this.uatCheck = uatCheck;
    this.udid = udid;
    this.wifiCheck = wifiCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEggsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only provides layout params here; the view is added afterwards only when
    // attachToParent is true, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_eggs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEggsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so the exception reports the first
      // missing view in that order, not its position in the layout.
      id = R.id.channel;
      TextView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.clearGuideRecordBtn;
      // Typed as TextView, so any view whose class extends TextView, as Button does, is accepted
      // here; an unrelated type throws ClassCastException.
      TextView clearGuideRecordBtn = rootView.findViewById(id);
      if (clearGuideRecordBtn == null) {
        break missingId;
      }

      id = R.id.devCheck;
      CheckBox devCheck = rootView.findViewById(id);
      if (devCheck == null) {
        break missingId;
      }

      id = R.id.gitCode;
      TextView gitCode = rootView.findViewById(id);
      if (gitCode == null) {
        break missingId;
      }

      id = R.id.network;
      TextView network = rootView.findViewById(id);
      if (network == null) {
        break missingId;
      }

      id = R.id.preCheck;
      CheckBox preCheck = rootView.findViewById(id);
      if (preCheck == null) {
        break missingId;
      }

      id = R.id.prodCheck;
      CheckBox prodCheck = rootView.findViewById(id);
      if (prodCheck == null) {
        break missingId;
      }

      id = R.id.reopenApp;
      Button reopenApp = rootView.findViewById(id);
      if (reopenApp == null) {
        break missingId;
      }

      id = R.id.sim;
      TextView sim = rootView.findViewById(id);
      if (sim == null) {
        break missingId;
      }

      id = R.id.testCheck;
      CheckBox testCheck = rootView.findViewById(id);
      if (testCheck == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.uatCheck;
      CheckBox uatCheck = rootView.findViewById(id);
      if (uatCheck == null) {
        break missingId;
      }

      id = R.id.udid;
      TextView udid = rootView.findViewById(id);
      if (udid == null) {
        break missingId;
      }

      id = R.id.wifiCheck;
      CheckBox wifiCheck = rootView.findViewById(id);
      if (wifiCheck == null) {
        break missingId;
      }

      return new ActivityEggsBinding((LinearLayout) rootView, channel, clearGuideRecordBtn,
          devCheck, gitCode, network, preCheck, prodCheck, reopenApp, sim, testCheck, titleLayout,
          uatCheck, udid, wifiCheck);
    }
    // Example: if only uatCheck is absent, eleven lookups succeed, id holds R.id.uatCheck, udid
    // and wifiCheck are never checked, and getResourceName turns that id into its
    // package:id/uatCheck name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
