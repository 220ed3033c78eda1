/*
 * Binds the three views of layout activity_login_other, an indicator, a pager and an image, to
 * typed fields under a LinearLayout root. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each view by ID and
 * either builds the instance or throws a NullPointerException naming the first missing view.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLoginOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MagicIndicator cateIndicator;

  @NonNull
  public final ViewPager cateVp;

  @NonNull
  public final ImageView loginWechat;

  private ActivityLoginOtherBinding(@NonNull LinearLayout root,
      @NonNull MagicIndicator cateIndicator, @NonNull ViewPager cateVp,
      @NonNull ImageView loginWechat) {
    this.root = root;
    this.cateIndicator = cateIndicator;
    this.cateVp = cateVp;
    this.loginWechat = loginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in the order cateIndicator, cateVp, loginWechat. For example, a layout missing
   * only cateVp fails on the second lookup, and the message names cateVp.
   */
  @NonNull
  public static ActivityLoginOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cateIndicator;
      MagicIndicator cateIndicator = rootView.findViewById(id);
      if (cateIndicator == null) {
        break missingId;
      }

      id = R.id.cateVp;
      ViewPager cateVp = rootView.findViewById(id);
      if (cateVp == null) {
        break missingId;
      }

      id = R.id.loginWechat;
      ImageView loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      // The constructor is reached only with all three views non-null. The cast of the root to
      // LinearLayout throws ClassCastException if the layout's top element is of another type.
      return new ActivityLoginOtherBinding((LinearLayout) rootView, cateIndicator, cateVp,
          loginWechat);
    }
    // id holds whichever ID failed last, because each lookup sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflated root the return value, which bind
    // needs as its starting view.
    View root = inflater.inflate(R.layout.activity_login_other, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
