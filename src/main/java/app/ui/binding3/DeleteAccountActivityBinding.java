/*
 * Collects the views of a screen with a title bar, several nested panels, a text input with a
 * count label, a confirm text and an error view. The two inflate methods load the layout and hand
 * its root to bind, which resolves each required child by id in field order and stops at the first
 * one absent. A returned holder therefore has every field set; topPanel is not looked up but is
 * the root itself, so it and getRoot() return the same LinearLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.view.ImageTextView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.cyvotec.R;

public final class DeleteAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout deleteContentPanel;

  @NonNull
  public final LinearLayout deleteItemPanel;

  @NonNull
  public final FrameLayout editTextPanel;

  @NonNull
  public final EnyaDefaultErrorView errorView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final ImageTextView topTipsTv;

  @NonNull
  public final TextView tvContentNum;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DeleteAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitle, @NonNull TextView confirmBtn,
      @NonNull LinearLayout contentPanel, @NonNull LinearLayout deleteContentPanel,
      @NonNull LinearLayout deleteItemPanel, @NonNull FrameLayout editTextPanel,
      @NonNull EnyaDefaultErrorView errorView, @NonNull EditText etContent,
      @NonNull LinearLayout topPanel, @NonNull ImageTextView topTipsTv,
      @NonNull TextView tvContentNum) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.confirmBtn = confirmBtn;
    this.contentPanel = contentPanel;
    this.deleteContentPanel = deleteContentPanel;
    this.deleteItemPanel = deleteItemPanel;
    this.editTextPanel = editTextPanel;
    this.errorView = errorView;
    this.etContent = etContent;
    this.topPanel = topPanel;
    this.topTipsTv = topTipsTv;
    this.tvContentNum = tvContentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // parent; the root joins parent only through addView, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delete_account_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: each failed lookup breaks out with id still holding the
    // id just searched, and the code after the block turns it into a resource name for the
    // exception message.
    missingId: {
      id = R.id.base_title;
      BaseTitleLayout baseTitle = (BaseTitleLayout) rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = (TextView) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = (LinearLayout) rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.deleteContentPanel;
      LinearLayout deleteContentPanel = (LinearLayout) rootView.findViewById(id);
      if (deleteContentPanel == null) {
        break missingId;
      }

      id = R.id.deleteItemPanel;
      LinearLayout deleteItemPanel = (LinearLayout) rootView.findViewById(id);
      if (deleteItemPanel == null) {
        break missingId;
      }

      id = R.id.editTextPanel;
      FrameLayout editTextPanel = (FrameLayout) rootView.findViewById(id);
      if (editTextPanel == null) {
        break missingId;
      }

      id = R.id.errorView;
      EnyaDefaultErrorView errorView = (EnyaDefaultErrorView) rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // No search is needed because topPanel is the layout's root; this cast needs a LinearLayout
      // root and runs before topTipsTv and tv_content_num are looked up, so a root of another type
      // fails here with ClassCastException.
      LinearLayout topPanel = (LinearLayout) rootView;

      id = R.id.topTipsTv;
      ImageTextView topTipsTv = (ImageTextView) rootView.findViewById(id);
      if (topTipsTv == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = (TextView) rootView.findViewById(id);
      if (tvContentNum == null) {
        break missingId;
      }

      return new DeleteAccountActivityBinding((LinearLayout) rootView, baseTitle, confirmBtn,
          contentPanel, deleteContentPanel, deleteItemPanel, editTextPanel, errorView, etContent,
          topPanel, topTipsTv, tvContentNum);
    }
    // Reached only through a break; getResourceName gives the full resource name for id, so e.g. a
    // missing et_content is reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
