/*
 * Gives typed access to the views of the acc_tuner_equal_bottom_layout layout, either by inflating
 * that layout or by wrapping a view tree that is already inflated. Both inflate overloads end in
 * bind. bind looks up five required children by id and builds the single instance through the
 * private constructor. If a child cannot be found, the lookups stop at once and a
 * NullPointerException names that id, so a returned binding never holds a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AccTunerEqualBottomLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be that
   * class or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvSharp;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private AccTunerEqualBottomLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout llNote, @NonNull TextView tvNote, @NonNull TextView tvPin,
      @NonNull TextView tvSharp, @NonNull TextView tvTips) {
    this.root = root;
    this.llNote = llNote;
    this.tvNote = tvNote;
    this.tvPin = tvPin;
    this.tvSharp = tvSharp;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccTunerEqualBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccTunerEqualBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets the parent supply layout
    // params while the returned view stays the layout root; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.acc_tuner_equal_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccTunerEqualBottomLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order; if tv_pin is absent, id still holds R.id.tv_pin at the break, so
    // the message names tv_pin and tv_sharp and tv_tips are never looked up.
    missingId: {
      id = R.id.ll_note;
      LinearLayout llNote = (LinearLayout) rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = (TextView) rootView.findViewById(id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_sharp;
      TextView tvSharp = (TextView) rootView.findViewById(id);
      if (tvSharp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new AccTunerEqualBottomLayoutBinding((ConstraintLayout) rootView, llNote, tvNote,
          tvPin, tvSharp, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
