/*
 * Binds feedback_message_list_view_layout, whose root is itself an EnyaDefaultErrorView containing
 * a MessageOneKeyReadView and a RecyclerView. Both inflate overloads end in bind. bind reuses the
 * root as the error view and looks up only the other two views by id, throwing with the first
 * missing id's name if either is absent.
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

public final class FeedbackListBinding implements ViewBinding {
  /**
   * Same object as feedbackErrorView, since bind passes the root for both fields.
   */
  @NonNull
  private final EnyaDefaultErrorView root;

  @NonNull
  public final EnyaDefaultErrorView feedbackErrorView;

  @NonNull
  public final MessageOneKeyReadView feedbackOneKeyReadView;

  @NonNull
  public final RecyclerView rvFeedback;

  private FeedbackListBinding(@NonNull EnyaDefaultErrorView root,
      @NonNull EnyaDefaultErrorView feedbackErrorView,
      @NonNull MessageOneKeyReadView feedbackOneKeyReadView, @NonNull RecyclerView rvFeedback) {
    this.root = root;
    this.feedbackErrorView = feedbackErrorView;
    this.feedbackOneKeyReadView = feedbackOneKeyReadView;
    this.rvFeedback = rvFeedback;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_message_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListBinding bind(@NonNull View rootView) {
    // The root view itself is the error view; each lookup breaks out with the id of the first missing view.
    EnyaDefaultErrorView feedbackErrorView = (EnyaDefaultErrorView) rootView;
    // The cast above runs before any lookup, so a root of another type fails with a
    // ClassCastException before any id is checked.
    int id;
    // Only two ids are checked, since the error view is the root and needs no lookup.
    missingId: {
      id = R.id.feedbackOneKeyReadView;
      MessageOneKeyReadView feedbackOneKeyReadView = rootView.findViewById(id);
      if (feedbackOneKeyReadView == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = rootView.findViewById(id);
      if (rvFeedback == null) {
        break missingId;
      }

      // The root is cast again for the root field, so both error-view fields hold the same view.
      return new FeedbackListBinding((EnyaDefaultErrorView) rootView, feedbackErrorView,
          feedbackOneKeyReadView, rvFeedback);
    }
    // If the one-key-read view is found but rv_feedback is not, id is R.id.rv_feedback, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
