/*
 * Gives typed access to the payment selection layout: a LinearLayout root holding a RecyclerView
 * of payment types and a text view for the pay action. inflate loads the layout and passes the
 * root to bind. bind finds the list and then the text view, and returns the binding only if both
 * are found. Otherwise it throws a NullPointerException naming the missing id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class PaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayTypes;

  @NonNull
  public final TextView tvGoToPay;

  private PaySelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPayTypes,
      @NonNull TextView tvGoToPay) {
    this.rootView = rootView;
    this.rvPayTypes = rvPayTypes;
    this.tvGoToPay = tvGoToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params; the flag below decides whether the view is
    // attached.
    View root = inflater.inflate(R.layout.layout_pay_select, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The list is checked first, so if both views are missing, the message names rv_pay_types.
      id = R.id.rv_pay_types;
      RecyclerView rvPayTypes = rootView.findViewById(id);
      if (rvPayTypes == null) {
        break missingId;
      }

      id = R.id.tv_go_to_pay;
      TextView tvGoToPay = rootView.findViewById(id);
      if (tvGoToPay == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new PaySelectBinding((LinearLayout) rootView, rvPayTypes, tvGoToPay);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
