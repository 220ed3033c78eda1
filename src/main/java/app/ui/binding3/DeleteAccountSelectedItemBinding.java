/*
 * Binds a list-row layout with one image view and one text view inside a RelativeLayout root. Both
 * inflate methods end in bind, which looks up the two children by id and either returns a holder
 * with both fields set or throws naming the first id not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class DeleteAccountSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCircleView;

  @NonNull
  public final TextView itemTv;

  private DeleteAccountSelectedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCircleView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemCircleView = itemCircleView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_selected_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    // itemCircleView is checked first, so if both children are absent the exception names
    // itemCircleView, not itemTv.
    missingId: {
      id = R.id.itemCircleView;
      ImageView itemCircleView = (ImageView) rootView.findViewById(id);
      if (itemCircleView == null) {
        break missingId;
      }

      id = R.id.itemTv;
      TextView itemTv = (TextView) rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DeleteAccountSelectedItemBinding((RelativeLayout) rootView, itemCircleView,
          itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
