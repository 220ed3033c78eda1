/*
 * Binds a LinearLayout-rooted panel with two images, five text views and a nested LinearLayout,
 * all found by id. bind checks them in declaration order, and the first absent id ends the search
 * and is reported by resource name in a NullPointerException. The binding is built only when all
 * eight are found. inflate always funnels through bind, so both entry points share the same
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ViewCourseAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivWeChatQr;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final LinearLayout wechatAccountPanel;

  private ViewCourseAdviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView ivWeChatQr, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvCopy, @NonNull TextView tvSure, @NonNull TextView tvWeChat,
      @NonNull LinearLayout wechatAccountPanel) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivWeChatQr = ivWeChatQr;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvCopy = tvCopy;
    this.tvSure = tvSure;
    this.tvWeChat = tvWeChat;
    this.wechatAccountPanel = wechatAccountPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached because an attached inflation returns the parent, which bind
    // would then search and cast as if it were this layout's root.
    View root = inflater.inflate(R.layout.view_course_advice, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException at this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseAdviceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // break missingId jumps past the return to the throw below. The labelled block lets eight
    // checks share one error path without a flag or nested ifs.
    missingId: {
      id = R.id.closeBtn;
      // findViewById searches the root and its descendants, so an id placed on the root itself
      // would also match.
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ivWeChatQr;
      // Each cast assumes the matching view has the declared type. A mismatch throws
      // ClassCastException rather than reaching the missing-id path.
      ImageView ivWeChatQr = (ImageView) rootView.findViewById(id);
      if (ivWeChatQr == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = (TextView) rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = (TextView) rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.wechatAccountPanel;
      LinearLayout wechatAccountPanel = (LinearLayout) rootView.findViewById(id);
      if (wechatAccountPanel == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The root cast is the last step, so
      // a non-LinearLayout root fails here with ClassCastException.
      return new ViewCourseAdviceBinding((LinearLayout) rootView, closeBtn, ivWeChatQr, tvContent1,
          tvContent2, tvCopy, tvSure, tvWeChat, wechatAccountPanel);
    }
    // Example: if tvCopy is missing, closeBtn through tvContent2 were already found, id equals
    // R.id.tvCopy, and the message ends with that id's resource name. tvSure, tvWeChat and
    // wechatAccountPanel are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
