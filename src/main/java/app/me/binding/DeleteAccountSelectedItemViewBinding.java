/*
 * Binds the delete_account_selected_item_view_layout layout: a RelativeLayout root holding an
 * ImageView and a TextView. inflate builds the tree and calls bind, which finds both children by
 * id and throws NullPointerException naming the first one absent; getRoot returns the
 * RelativeLayout.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class DeleteAccountSelectedItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCircleView;

  @NonNull
  public final TextView itemTv;

  private DeleteAccountSelectedItemViewBinding(@NonNull RelativeLayout rootView,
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
  public static DeleteAccountSelectedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountSelectedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params from it while attaching
    // is left to addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_selected_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountSelectedItemViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // itemCircleView is checked before itemTv, so when both are missing the message names
    // itemCircleView.
    missingId: {
      id = R.id.itemCircleView;
      ImageView itemCircleView = rootView.findViewById(id);
      if (itemCircleView == null) {
        break missingId;
      }

      id = R.id.itemTv;
      TextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DeleteAccountSelectedItemViewBinding((RelativeLayout) rootView, itemCircleView,
          itemTv);
    }
    // The resource name of the id left by the failed lookup becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
