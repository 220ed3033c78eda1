/*
 * Binds the layout_drum_creator_more_bottom_view tree: a LinearLayout root holding three
 * LinearLayouts, llDelete, llEdit and llShare. inflate inflates the layout without attaching and
 * passes the root to bind, which finds the three children in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class LayoutDrumCreatorMoreBottomViewBinding implements ViewBinding {
   @NonNull
   public final LinearLayout llDelete;
   @NonNull
   public final LinearLayout llEdit;
   @NonNull
   public final LinearLayout llShare;
   @NonNull
   private final LinearLayout rootView;

   private LayoutDrumCreatorMoreBottomViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llShare) {
      this.rootView = rootView;
      this.llDelete = llDelete;
      this.llEdit = llEdit;
      this.llShare = llShare;
   }

   @NonNull
   public static LayoutDrumCreatorMoreBottomViewBinding bind(@NonNull View view) {
      int id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout)view.findViewById(id);
      if (llDelete != null) {
         id = R.id.ll_edit;
         LinearLayout llEdit = (LinearLayout)view.findViewById(id);
         if (llEdit != null) {
            id = R.id.ll_share;
            LinearLayout llShare = (LinearLayout)view.findViewById(id);
            if (llShare != null) {
               // Both the root and each child must be LinearLayouts; another class under a
               // matching ID causes ClassCastException.
               return new LayoutDrumCreatorMoreBottomViewBinding((LinearLayout)view, llDelete, llEdit, llShare);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Uses no parent, so the root gets no layout params from one and stays unattached.
    */
   @NonNull
   public static LayoutDrumCreatorMoreBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null; the view is added after inflation so
    * bind receives the inflated LinearLayout rather than the parent.
    */
   @NonNull
   public static LayoutDrumCreatorMoreBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.layout_drum_creator_more_bottom_view, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
