/*
 * Wraps the real_splash_layout tree, whose RelativeLayout root has no children tracked here; bind
 * only checks and casts the root, and getRoot returns it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

import java.util.Objects;

public final class RealSplashLayoutBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   private RealSplashLayoutBinding(@NonNull RelativeLayout rootView) {
      this.rootView = rootView;
   }

   /**
    * A null view throws NullPointerException with the message "rootView"; a root that is not a
    * RelativeLayout throws ClassCastException.
    */
   @NonNull
   public static RealSplashLayoutBinding bind(@NonNull View view) {
      Objects.requireNonNull(view, "rootView");
      return new RealSplashLayoutBinding((RelativeLayout)view);
   }

   @NonNull
   public static RealSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is inflated unattached and added to parent by hand only when attachToParent is
    * true, which then needs a non-null parent.
    */
   @NonNull
   public static RealSplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.real_splash_layout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
