/*
 * Binds the my_like_music_header_item_view_layout layout: a ConstraintLayout root with a TextView
 * music_count_tv, a LinearLayout musicFilterBtn and an ImageView musicFilterBtnSwitchImg. bind
 * finds the three children by id, then reuses the root for a fourth reference. The private field
 * root backs getRoot, while the public field rootView holds the same ConstraintLayout, so the two
 * are interchangeable.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class MyLikeMusicHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView musicCountTv;

  @NonNull
  public final LinearLayout musicFilterBtn;

  @NonNull
  public final ImageView musicFilterBtnSwitchImg;

  @NonNull
  public final ConstraintLayout rootView;

  private MyLikeMusicHeaderItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView musicCountTv, @NonNull LinearLayout musicFilterBtn,
      @NonNull ImageView musicFilterBtnSwitchImg, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.musicCountTv = musicCountTv;
    this.musicFilterBtn = musicFilterBtn;
    this.musicFilterBtnSwitchImg = musicFilterBtnSwitchImg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyLikeMusicHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLikeMusicHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.my_like_music_header_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLikeMusicHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id naming the missing view. The order
      // is music_count_tv, then musicFilterBtn, then musicFilterBtnSwitchImg.
      id = R.id.music_count_tv;
      TextView musicCountTv = rootView.findViewById(id);
      if (musicCountTv == null) {
        break missingId;
      }

      id = R.id.musicFilterBtn;
      LinearLayout musicFilterBtn = rootView.findViewById(id);
      if (musicFilterBtn == null) {
        break missingId;
      }

      id = R.id.musicFilterBtnSwitchImg;
      ImageView musicFilterBtnSwitchImg = rootView.findViewById(id);
      if (musicFilterBtnSwitchImg == null) {
        break missingId;
      }

      // Within bind the parameter rootView is the plain View, so the cast result takes the name
      // rootView1 before it is stored in the field rootView.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // The root argument and rootView1 are the same object. A root that is not a ConstraintLayout
      // has already thrown ClassCastException at the cast above.
      return new MyLikeMusicHeaderItemBinding((ConstraintLayout) rootView, musicCountTv,
          musicFilterBtn, musicFilterBtnSwitchImg, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
