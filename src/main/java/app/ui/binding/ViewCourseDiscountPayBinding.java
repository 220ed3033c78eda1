/*
 * Binds a LinearLayout-rooted layout of six text views found by id. bind looks them up in a fixed
 * order, and the first one absent stops the search. Its id is turned into a resource name and
 * thrown as a NullPointerException. inflate always ends in bind, so views built either way pass
 * the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ViewCourseDiscountPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFirm;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView vipTitle;

  private ViewCourseDiscountPayBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView tvCancel, @NonNull TextView tvDiscountPrice, @NonNull TextView tvFirm,
      @NonNull TextView tvOriginalPrice, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.content = content;
    this.tvCancel = tvCancel;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFirm = tvFirm;
    this.tvOriginalPrice = tvOriginalPrice;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDiscountPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDiscountPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind requires. The parent
    // argument still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.view_course_discount_pay, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDiscountPayBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Example: if tvFirm is missing, content, tvCancel and tvDiscountPrice have already been
    // found, id is R.id.tvFirm at the break, and the message names that id. tvOriginalPrice and
    // vipTitle are never looked up.
    missingId: {
      id = R.id.content;
      // A view with this id that is not a TextView throws ClassCastException here instead of being
      // reported as missing.
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = (TextView) rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvFirm;
      TextView tvFirm = (TextView) rootView.findViewById(id);
      if (tvFirm == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = (TextView) rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass. A root of another type
      // throws ClassCastException at this point.
      return new ViewCourseDiscountPayBinding((LinearLayout) rootView, content, tvCancel,
          tvDiscountPrice, tvFirm, tvOriginalPrice, vipTitle);
    }
    // id still holds the lookup that broke out, and getResourceName converts it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
