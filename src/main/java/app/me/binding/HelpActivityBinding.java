/*
 * Binds the help screen layout: content and phone inputs, a content counter, device and software
 * selector images and rows, a picture list, a scroll container, a commit text view and the title
 * bar. inflate turns activity_help into a tree and calls bind, which walks eleven IDs in field
 * order and passes each view it finds straight to the matching constructor argument. The first ID
 * not found aborts the whole bind with a NullPointerException naming that resource, so a partly
 * filled binding cannot exist.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.xw.repo.XEditText;

public final class HelpActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final XEditText etPhone;

  @NonNull
  public final ImageView ivSelectDevice;

  @NonNull
  public final ImageView ivSelectSoft;

  @NonNull
  public final LinearLayout llSelectDevice;

  @NonNull
  public final LinearLayout llSelectSoft;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentNum;

  /**
   * Does no checks of its own. Being private, it is reached only from bind, and the non-null
   * fields rely on bind's checks.
   */
  private HelpActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull XEditText etPhone, @NonNull ImageView ivSelectDevice, @NonNull ImageView ivSelectSoft,
      @NonNull LinearLayout llSelectDevice, @NonNull LinearLayout llSelectSoft,
      @NonNull NestedScrollView nsContent, @NonNull RecyclerView rvPic,
      @NonNull BaseTitleLayout titleLayout, @NonNull TextView tvCommit,
      @NonNull TextView tvContentNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.ivSelectDevice = ivSelectDevice;
    this.ivSelectSoft = ivSelectSoft;
    this.llSelectDevice = llSelectDevice;
    this.llSelectSoft = llSelectSoft;
    this.nsContent = nsContent;
    this.rvPic = rvPic;
    this.titleLayout = titleLayout;
    this.tvCommit = tvCommit;
    this.tvContentNum = tvContentNum;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the activity_help root itself, which bind needs;
    // adding it to parent is a separate, optional step.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Checks run in field order, so a layout missing both tv_commit and tv_content_num reports
    // tv_commit. Each break leaves the block with id set to the failing ID.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // findViewById infers its type from the assignment, so a view with this ID that is not an
      // XEditText throws ClassCastException here, not the missing-view error.
      XEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivSelectDevice;
      ImageView ivSelectDevice = rootView.findViewById(id);
      if (ivSelectDevice == null) {
        break missingId;
      }

      id = R.id.ivSelectSoft;
      ImageView ivSelectSoft = rootView.findViewById(id);
      if (ivSelectSoft == null) {
        break missingId;
      }

      id = R.id.llSelectDevice;
      LinearLayout llSelectDevice = rootView.findViewById(id);
      if (llSelectDevice == null) {
        break missingId;
      }

      id = R.id.llSelectSoft;
      LinearLayout llSelectSoft = rootView.findViewById(id);
      if (llSelectSoft == null) {
        break missingId;
      }

      id = R.id.ns_content;
      NestedScrollView nsContent = rootView.findViewById(id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = rootView.findViewById(id);
      if (tvContentNum == null) {
        break missingId;
      }

      // All eleven lookups succeeded to reach this line, so every constructor argument is
      // non-null. Only the root cast can still fail.
      return new HelpActivityBinding((LinearLayout) rootView, etContent, etPhone, ivSelectDevice,
          ivSelectSoft, llSelectDevice, llSelectSoft, nsContent, rvPic, titleLayout, tvCommit,
          tvContentNum);
    }
    // Reached only via a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
