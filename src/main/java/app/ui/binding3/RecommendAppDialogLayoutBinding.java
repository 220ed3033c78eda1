/*
 * Binds the recommend_app_dialog_layout tree, a LinearLayout root with three TextViews:
 * recommendCancelBtn, recommendConfirmBtn and recommendTipsTv. inflate inflates unattached and
 * delegates to bind; bind resolves the three in that order and builds the object only when all
 * exist, so no field is ever null. getRoot returns the root given to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class RecommendAppDialogLayoutBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView recommendCancelBtn;
   @NonNull
   public final TextView recommendConfirmBtn;
   @NonNull
   public final TextView recommendTipsTv;

   private RecommendAppDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView recommendCancelBtn, @NonNull TextView recommendConfirmBtn, @NonNull TextView recommendTipsTv) {
      this.rootView = rootView;
      this.recommendCancelBtn = recommendCancelBtn;
      this.recommendConfirmBtn = recommendConfirmBtn;
      this.recommendTipsTv = recommendTipsTv;
   }

   /**
    * id is updated before each lookup; for example, when recommendConfirmBtn is missing, the third
    * lookup never runs and the exception message names recommendConfirmBtn.
    */
   @NonNull
   public static RecommendAppDialogLayoutBinding bind(@NonNull View view) {
      int id = R.id.recommendCancelBtn;
      TextView recommendCancelBtn = (TextView)view.findViewById(id);
      if (recommendCancelBtn != null) {
         id = R.id.recommendConfirmBtn;
         TextView recommendConfirmBtn = (TextView)view.findViewById(id);
         if (recommendConfirmBtn != null) {
            id = R.id.recommendTipsTv;
            TextView recommendTipsTv = (TextView)view.findViewById(id);
            if (recommendTipsTv != null) {
               // The cast requires the root itself to be a LinearLayout.
               return new RecommendAppDialogLayoutBinding((LinearLayout)view, recommendCancelBtn, recommendConfirmBtn, recommendTipsTv);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RecommendAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent gives the root its layout params; attaching is done by addView afterwards, and needs a
    * non-null parent when attachToParent is true.
    */
   @NonNull
   public static RecommendAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.recommend_app_dialog_layout, parent, false);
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
