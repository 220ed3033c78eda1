/*
 * Binds the layout_base_title view tree and exposes twelve public view fields, one of which,
 * baseTitle, is the RelativeLayout root itself. bind checks the eleven required children in a
 * fixed order, keeping the ID of the current lookup so a failure names the missing view; inflate
 * inflates the layout unattached and then calls bind. Every field is final and non-null once an
 * instance exists, and getRoot returns the root passed in.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class LayoutBaseTitleBinding implements ViewBinding {
   @NonNull
   public final View barLine;
   @NonNull
   public final RelativeLayout baseTitle;
   @NonNull
   public final FrameLayout btBack;
   @NonNull
   public final FrameLayout btRight;
   @NonNull
   public final FrameLayout customLeftFl;
   @NonNull
   public final FrameLayout customRightFl;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final ImageView ivRight;
   @NonNull
   public final LinearLayout leftBtnPanel;
   /**
    * Holds the same object as baseTitle; bind passes the root for both.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView tvBack;
   @NonNull
   public final TextView tvRight;
   @NonNull
   public final TextView tvTitle;

   private LayoutBaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull View barLine, @NonNull RelativeLayout baseTitle, @NonNull FrameLayout btBack, @NonNull FrameLayout btRight, @NonNull FrameLayout customLeftFl, @NonNull FrameLayout customRightFl, @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull LinearLayout leftBtnPanel, @NonNull TextView tvBack, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.barLine = barLine;
      this.baseTitle = baseTitle;
      this.btBack = btBack;
      this.btRight = btRight;
      this.customLeftFl = customLeftFl;
      this.customRightFl = customRightFl;
      this.ivBack = ivBack;
      this.ivRight = ivRight;
      this.leftBtnPanel = leftBtnPanel;
      this.tvBack = tvBack;
      this.tvRight = tvRight;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public static LayoutBaseTitleBinding bind(@NonNull View view) {
      int id = R.id.bar_line;
      // barLine is kept as a plain View, so any view class with this ID is accepted without a
      // cast.
      View barLine = view.findViewById(id);
      // The root is cast only after bar_line is found, so with no bar_line a root of the wrong
      // type still yields the missing-view NullPointerException rather than ClassCastException.
      if (barLine != null) {
         // The root view is also the baseTitle view.
         RelativeLayout baseTitle = (RelativeLayout)view;
         id = R.id.bt_back;
         FrameLayout btBack = (FrameLayout)view.findViewById(id);
         if (btBack != null) {
            id = R.id.bt_right;
            FrameLayout btRight = (FrameLayout)view.findViewById(id);
            if (btRight != null) {
               id = R.id.customLeftFl;
               FrameLayout customLeftFl = (FrameLayout)view.findViewById(id);
               if (customLeftFl != null) {
                  id = R.id.customRightFl;
                  FrameLayout customRightFl = (FrameLayout)view.findViewById(id);
                  if (customRightFl != null) {
                     id = R.id.iv_back;
                     ImageView ivBack = (ImageView)view.findViewById(id);
                     if (ivBack != null) {
                        id = R.id.iv_right;
                        ImageView ivRight = (ImageView)view.findViewById(id);
                        if (ivRight != null) {
                           id = R.id.leftBtnPanel;
                           LinearLayout leftBtnPanel = (LinearLayout)view.findViewById(id);
                           if (leftBtnPanel != null) {
                              id = R.id.tv_back;
                              TextView tvBack = (TextView)view.findViewById(id);
                              if (tvBack != null) {
                                 id = R.id.tv_right;
                                 TextView tvRight = (TextView)view.findViewById(id);
                                 if (tvRight != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView)view.findViewById(id);
                                    if (tvTitle != null) {
                                       // baseTitle is passed twice, as rootView and as the
                                       // baseTitle field, so getRoot() and baseTitle return one
                                       // and the same view.
                                       return new LayoutBaseTitleBinding(baseTitle, barLine, baseTitle, btBack, btRight, customLeftFl, customRightFl, ivBack, ivRight, leftBtnPanel, tvBack, tvRight, tvTitle);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the last ID tried; for example, if tv_right is missing, the lookups from bt_back
      // through tv_back succeeded and the message names tv_right.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * No parent is passed, so the root gets no layout params from a parent.
    */
   @NonNull
   public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater attaches nothing itself; parent only supplies layout params, and the view is
    * added afterwards so bind gets the inflated RelativeLayout. attachToParent true with a null
    * parent throws NullPointerException.
    */
   @NonNull
   public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.layout_base_title, parent, false);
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
