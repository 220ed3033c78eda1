/*
 * Wraps one row of the drum set selection list: a FrameLayout root with an image panel, an item
 * panel, the set image, its name text, a selection icon and a vip marker image. inflate builds the
 * row from the layout resource, optionally adds it to a parent, and passes it to bind. bind looks
 * up the six children by id one after another and builds the binding only when all of them are
 * present. A missing child ends the lookup at once, and the exception names that child's id, so
 * any ids after it are not checked.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumSetSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView setImg;

  @NonNull
  public final FrameLayout setImgPanel;

  @NonNull
  public final LinearLayout setItemPanel;

  @NonNull
  public final TextView setNameTv;

  @NonNull
  public final ImageView setSelectIconImg;

  @NonNull
  public final ImageView vipImgSelect;

  private DrumSetSelectItemBinding(@NonNull FrameLayout root, @NonNull ImageView setImg,
      @NonNull FrameLayout setImgPanel, @NonNull LinearLayout setItemPanel,
      @NonNull TextView setNameTv, @NonNull ImageView setSelectIconImg,
      @NonNull ImageView vipImgSelect) {
    this.root = root;
    this.setImg = setImg;
    this.setImgPanel = setImgPanel;
    this.setItemPanel = setItemPanel;
    this.setNameTv = setNameTv;
    this.setSelectIconImg = setSelectIconImg;
    this.vipImgSelect = vipImgSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrumSetSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumSetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters here. Attaching is a separate step, and with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.new_drum_set_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumSetSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break the id variable names exactly
    // the view that was missing. For example, if setNameTv is absent, id holds R.id.setNameTv and
    // the two image lookups after it never run.
    missingId: {
      id = R.id.setImg;
      ImageView setImg = rootView.findViewById(id);
      if (setImg == null) {
        break missingId;
      }

      id = R.id.setImgPanel;
      FrameLayout setImgPanel = rootView.findViewById(id);
      if (setImgPanel == null) {
        break missingId;
      }

      id = R.id.setItemPanel;
      LinearLayout setItemPanel = rootView.findViewById(id);
      if (setItemPanel == null) {
        break missingId;
      }

      id = R.id.setNameTv;
      TextView setNameTv = rootView.findViewById(id);
      if (setNameTv == null) {
        break missingId;
      }

      id = R.id.setSelectIconImg;
      ImageView setSelectIconImg = rootView.findViewById(id);
      if (setSelectIconImg == null) {
        break missingId;
      }

      id = R.id.vipImgSelect;
      ImageView vipImgSelect = rootView.findViewById(id);
      if (vipImgSelect == null) {
        break missingId;
      }

      return new DrumSetSelectItemBinding((FrameLayout) rootView, setImg, setImgPanel, setItemPanel,
          setNameTv, setSelectIconImg, vipImgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
