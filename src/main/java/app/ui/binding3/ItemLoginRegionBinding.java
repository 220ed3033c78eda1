/*
 * Wraps the item_login_region view tree, whose root is a FrameLayout, and exposes its two
 * TextViews tvRegionCode and tvRegionName. inflate inflates the layout unattached and passes the
 * root to bind, which finds both children and throws a NullPointerException if either is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class ItemLoginRegionBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final TextView tvRegionCode;
   @NonNull
   public final TextView tvRegionName;

   private ItemLoginRegionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRegionCode, @NonNull TextView tvRegionName) {
      this.rootView = rootView;
      this.tvRegionCode = tvRegionCode;
      this.tvRegionName = tvRegionName;
   }

   /**
    * tvRegionCode is looked up first; if it is null the second lookup is skipped and the message
    * names tvRegionCode, otherwise a failure names tvRegionName.
    */
   @NonNull
   public static ItemLoginRegionBinding bind(@NonNull View view) {
      int id = R.id.tvRegionCode;
      TextView tvRegionCode = (TextView)view.findViewById(id);
      if (tvRegionCode != null) {
         id = R.id.tvRegionName;
         TextView tvRegionName = (TextView)view.findViewById(id);
         if (tvRegionName != null) {
            return new ItemLoginRegionBinding((FrameLayout)view, tvRegionCode, tvRegionName);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemLoginRegionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The view is added to parent only after inflation, so bind gets the FrameLayout itself;
    * attachToParent true with a null parent throws NullPointerException at addView.
    */
   @NonNull
   public static ItemLoginRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_login_region, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
