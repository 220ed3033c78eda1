/*
 * Binds the tuner_tone_btn_layout tree, a FrameLayout root with three ImageViews: ivOkLeft,
 * ivOkRight and tunerToneBtn. bind finds them in that order and throws a NullPointerException
 * naming the first missing ID; inflate inflates the layout unattached and passes its root to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class TunerToneBtnLayoutBinding implements ViewBinding {
   @NonNull
   public final ImageView ivOkLeft;
   @NonNull
   public final ImageView ivOkRight;
   @NonNull
   private final FrameLayout rootView;
   /**
    * Typed as ImageView; bind casts whatever view carries the tuner_tone_btn ID to that class.
    */
   @NonNull
   public final ImageView tunerToneBtn;

   private TunerToneBtnLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOkLeft, @NonNull ImageView ivOkRight, @NonNull ImageView tunerToneBtn) {
      this.rootView = rootView;
      this.ivOkLeft = ivOkLeft;
      this.ivOkRight = ivOkRight;
      this.tunerToneBtn = tunerToneBtn;
   }

   @NonNull
   public static TunerToneBtnLayoutBinding bind(@NonNull View view) {
      int id = R.id.iv_ok_left;
      ImageView ivOkLeft = (ImageView)view.findViewById(id);
      if (ivOkLeft != null) {
         id = R.id.iv_ok_right;
         ImageView ivOkRight = (ImageView)view.findViewById(id);
         if (ivOkRight != null) {
            id = R.id.tuner_tone_btn;
            ImageView tunerToneBtn = (ImageView)view.findViewById(id);
            if (tunerToneBtn != null) {
               return new TunerToneBtnLayoutBinding((FrameLayout)view, ivOkLeft, ivOkRight, tunerToneBtn);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static TunerToneBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflating with attachToRoot false makes the inflater return the FrameLayout root; it is then
    * added to parent only on request, and a null parent with attachToParent true throws
    * NullPointerException.
    */
   @NonNull
   public static TunerToneBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.tuner_tone_btn_layout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the FrameLayout passed to bind, the same instance on every call.
    */
   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
