/*
 * Inflates a layout rooted in an EnyaDefaultErrorView and exposes a RecyclerView, a
 * MessageOneKeyReadView and the root itself as final fields. Both inflate overloads pass the root
 * to bind, which resolves the two children by id and builds the instance only when both exist.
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
import com.elterio.enyamusic.me.view.MessageOneKeyReadView;

public final class SystemMessageListViewBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Same object as rootView; bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final EnyaDefaultErrorView systemErrorView;

  @NonNull
  public final MessageOneKeyReadView systemOneKeyReadView;

  private SystemMessageListViewBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull RecyclerView rvMessage, @NonNull EnyaDefaultErrorView systemErrorView,
      @NonNull MessageOneKeyReadView systemOneKeyReadView) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.systemErrorView = systemErrorView;
    this.systemOneKeyReadView = systemOneKeyReadView;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching needs attachToParent true and a non-null
    // parent.
    View root = inflater.inflate(R.layout.system_message_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      // The cast sits between the lookups: a missing rv_message is reported first, while a wrong
      // root type surfaces here as ClassCastException only after that lookup succeeded.
      EnyaDefaultErrorView systemErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.systemOneKeyReadView;
      MessageOneKeyReadView systemOneKeyReadView = rootView.findViewById(id);
      if (systemOneKeyReadView == null) {
        break missingId;
      }

      return new SystemMessageListViewBinding((EnyaDefaultErrorView) rootView, rvMessage,
          systemErrorView, systemOneKeyReadView);
    }
    // Example: with rv_message present and systemOneKeyReadView absent, id holds
    // R.id.systemOneKeyReadView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
