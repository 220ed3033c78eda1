/*
 * Gives typed access to the album collection layout, whose root is an EnyaDefaultErrorView that
 * contains a RecyclerView. Both inflate overloads load the layout and pass its root to bind. bind
 * finds the list by id and builds the binding, or throws an exception that names the missing id.
 * Callers read the public fields once inflate or bind has returned, and use getRoot as the view to
 * attach or show.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;

public final class CollectAlbumBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  private CollectAlbumBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still sets
    // the layout params; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_collect_album, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectAlbumBinding bind(@NonNull View rootView) {
    // Throws a ClassCastException if the root handed in is not an EnyaDefaultErrorView.
    EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CollectAlbumBinding((EnyaDefaultErrorView) rootView, enyaErrorView, recyclerView);
    }
    // id still holds R.id.recyclerView here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
