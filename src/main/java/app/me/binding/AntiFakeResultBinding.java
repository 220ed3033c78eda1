/*
 * Binds the anti-fake result layout to typed references: a title bar, a result image, a code text
 * and four result texts. Callers either inflate the layout through inflate, which ends in bind, or
 * pass an already inflated root to bind directly. bind finds every child by ID and builds the
 * binding only when all seven are present, so each public field is non-null afterward.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The views sit in final fields that the private constructor sets once; instances come only from
 * bind.
 */
public final class AntiFakeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvResult1;

  @NonNull
  public final TextView tvResult2;

  @NonNull
  public final TextView tvResult3;

  @NonNull
  public final TextView tvResult4;

  private AntiFakeResultBinding(@NonNull LinearLayout rootLayout,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull ImageView ivResult, @NonNull TextView tvCode,
      @NonNull TextView tvResult1, @NonNull TextView tvResult2, @NonNull TextView tvResult3,
      @NonNull TextView tvResult4) {
    this.rootLayout = rootLayout;
    this.baseTitleLayout = baseTitleLayout;
    this.ivResult = ivResult;
    this.tvCode = tvCode;
    this.tvResult1 = tvResult1;
    this.tvResult2 = tvResult2;
    this.tvResult3 = tvResult3;
    this.tvResult4 = tvResult4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AntiFakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiFakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params that fit it, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_anti_fake_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiFakeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id then still
    // holds the ID that failed: a missing tvCode leaves id = R.id.tvCode.
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvResult1;
      TextView tvResult1 = rootView.findViewById(id);
      if (tvResult1 == null) {
        break missingId;
      }

      id = R.id.tvResult2;
      TextView tvResult2 = rootView.findViewById(id);
      if (tvResult2 == null) {
        break missingId;
      }

      id = R.id.tvResult3;
      TextView tvResult3 = rootView.findViewById(id);
      if (tvResult3 == null) {
        break missingId;
      }

      id = R.id.tvResult4;
      TextView tvResult4 = rootView.findViewById(id);
      if (tvResult4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AntiFakeResultBinding((LinearLayout) rootView, baseTitleLayout, ivResult, tvCode,
          tvResult1, tvResult2, tvResult3, tvResult4);
    }
    // getResourceName gives the full resource name, such as one ending in id/tvResult4, so the
    // error message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
