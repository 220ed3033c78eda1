/*
 * Gives typed access to the views of the music_product_creation_item layout: two images and four
 * text views beneath a FrameLayout root. Each inflate overload inflates the layout and passes the
 * root to bind. bind finds all six children by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException with its resource name. The private constructor only
 * stores references that bind has already checked.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MusicProductCreationItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MusicProductCreationItemBinding(@NonNull FrameLayout root, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull TextView tvAdd, @NonNull TextView tvDay,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvAdd = tvAdd;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicProductCreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicProductCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent gives the root the parent's
    // layout params; the root is added afterwards only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.music_product_creation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicProductCreationItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order is iv_icon, iv_more, tv_add, tv_day, tv_name, tv_time; if only tv_day is absent, the
    // three before it are found, then the break leaves id equal to R.id.tv_day and tv_name and
    // tv_time are never looked up.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; two ImageViews and four TextViews sit
      // next to each other, so swapping two of the same type would still compile.
      return new MusicProductCreationItemBinding((FrameLayout) rootView, ivIcon, ivMore, tvAdd,
          tvDay, tvName, tvTime);
    }
    // The resource name makes the exception readable without looking the number up in R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
