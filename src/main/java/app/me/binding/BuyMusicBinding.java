/*
 * Holds direct references to the views of the view_my_buy_music layout, so callers reach the error
 * view, the count label and the RecyclerView without repeated lookups. Both inflate overloads end
 * in bind, and bind can also be called on a root that is already inflated. The private constructor
 * is reached only from bind, after every required view has been found. Every field is final, so a
 * binding stays tied to the view tree it was built from.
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

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;

/**
 * 已购音乐 View
 */
public final class BuyMusicBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the inflated root to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final TextView musicCountTv;

  @NonNull
  public final RecyclerView rv;

  private BuyMusicBinding(@NonNull LinearLayout root, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull TextView musicCountTv, @NonNull RecyclerView rv) {
    this.root = root;
    this.enyaErrorView = enyaErrorView;
    this.musicCountTv = musicCountTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and no layout params
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params. The addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_my_buy_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMusicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // findViewById searches rootView and all its descendants, so each required view may sit at any
    // depth.
    missingId: {
      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.music_count_tv;
      TextView musicCountTv = rootView.findViewById(id);
      if (musicCountTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new BuyMusicBinding((LinearLayout) rootView, enyaErrorView, musicCountTv, rv);
    }
    // id still holds the lookup that failed. For example, if the error view and the count label
    // are found but rv is not, id is R.id.rv, and the message ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
