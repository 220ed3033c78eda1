/*
 * Binds a LinearLayout-rooted layout with a framed cover image, several text and image views and
 * an ImageTextView title. bind looks up eleven children by id in declaration order, and the first
 * absent one ends the search with a NullPointerException naming its resource. llContent is not
 * looked up: it is the root itself, so llContent and getRoot() are the same view. inflate always
 * hands its result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.ImageTextView;

public final class ViewCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  /**
   * Typed as TextView, not ImageView. The view under this id must be a TextView, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivActivityTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTableNum;

  /**
   * This is the same object as rootView, because bind assigns the root here rather than searching
   * by id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMusician;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvProvincePrice;

  @NonNull
  public final TextView tvTableNum;

  @NonNull
  public final ImageTextView tvTitle;

  @NonNull
  public final TextView tvVisi;

  private ViewCourseItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCover,
      @NonNull TextView ivActivityTag, @NonNull ImageView ivCover, @NonNull ImageView ivTableNum,
      @NonNull LinearLayout llContent, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvMusician, @NonNull TextView tvPayAmount,
      @NonNull TextView tvProvincePrice, @NonNull TextView tvTableNum,
      @NonNull ImageTextView tvTitle, @NonNull TextView tvVisi) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivActivityTag = ivActivityTag;
    this.ivCover = ivCover;
    this.ivTableNum = ivTableNum;
    this.llContent = llContent;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMusician = tvMusician;
    this.tvPayAmount = tvPayAmount;
    this.tvProvincePrice = tvProvincePrice;
    this.tvTableNum = tvTableNum;
    this.tvTitle = tvTitle;
    this.tvVisi = tvVisi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set, the inflater would return the parent, so bind would search and cast the
    // wrong view. Inflating detached avoids that while still applying the parent's layout params.
    View root = inflater.inflate(R.layout.view_course_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any break below leaves id set to the lookup that returned null and jumps straight to the
    // throw after this block.
    missingId: {
      id = R.id.flCover;
      FrameLayout flCover = (FrameLayout) rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.ivActivityTag;
      // The view with this id must be a TextView for the cast to pass. Otherwise a
      // ClassCastException is thrown, not the missing-id error.
      TextView ivActivityTag = (TextView) rootView.findViewById(id);
      if (ivActivityTag == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivTableNum;
      ImageView ivTableNum = (ImageView) rootView.findViewById(id);
      if (ivTableNum == null) {
        break missingId;
      }

      // This sits between lookups but does no search, so a missing-id break can never come from
      // this step. A non-LinearLayout root throws ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = (TextView) rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvMusician;
      TextView tvMusician = (TextView) rootView.findViewById(id);
      if (tvMusician == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = (TextView) rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvProvincePrice;
      TextView tvProvincePrice = (TextView) rootView.findViewById(id);
      if (tvProvincePrice == null) {
        break missingId;
      }

      id = R.id.tvTableNum;
      TextView tvTableNum = (TextView) rootView.findViewById(id);
      if (tvTableNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The title must be an ImageTextView, not just any TextView, for this cast to pass.
      ImageTextView tvTitle = (ImageTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVisi;
      TextView tvVisi = (TextView) rootView.findViewById(id);
      if (tvVisi == null) {
        break missingId;
      }

      // This is reached only after all eleven ids resolved. The root is passed twice, once cast as
      // rootView and once as llContent.
      return new ViewCourseItemBinding((LinearLayout) rootView, flCover, ivActivityTag, ivCover,
          ivTableNum, llContent, tvDiscountPrice, tvMusician, tvPayAmount, tvProvincePrice,
          tvTableNum, tvTitle, tvVisi);
    }
    // Example: if only tvVisi is missing, the ten earlier lookups succeed, id is R.id.tvVisi at
    // the break, and the exception message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
