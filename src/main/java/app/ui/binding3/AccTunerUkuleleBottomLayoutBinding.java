/*
 * Inflates or wraps the acc_tuner_ukulele_bottom_layout view tree and holds typed references to
 * eleven child views plus the ConstraintLayout root. Callers either pass an already inflated root
 * to bind, or call inflate, which inflates the layout and then hands its root to bind. bind looks
 * up each child by ID in a fixed order and builds the object only when every lookup succeeds, so
 * an instance never holds a null field. getRoot returns the same root that bind received, for use
 * as a content view or list item.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.tuner.TunerToneBtn;
import com.elterio.cyvotec.R;

public final class AccTunerUkuleleBottomLayoutBinding implements ViewBinding {
   @NonNull
   public final TunerToneBtn accTunerToneBtnA;
   @NonNull
   public final TunerToneBtn accTunerToneBtnC;
   @NonNull
   public final TunerToneBtn accTunerToneBtnE;
   @NonNull
   public final TunerToneBtn accTunerToneBtnG;
   @NonNull
   public final ConstraintLayout clMode;
   @NonNull
   public final FrameLayout flBottom;
   @NonNull
   public final ImageView ivIcon;
   @NonNull
   public final ImageView ivJita;
   @NonNull
   public final LinearLayout llTeachVideo;
   /**
    * Private, and reachable only through getRoot; it is the same view object that bind was given.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView tvModeName;
   @NonNull
   public final TextView tvTips;

   /**
    * Only bind calls this, after every lookup has succeeded, so no field can be null; rootView
    * comes first here, unlike the field order.
    */
   private AccTunerUkuleleBottomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TunerToneBtn accTunerToneBtnA, @NonNull TunerToneBtn accTunerToneBtnC, @NonNull TunerToneBtn accTunerToneBtnE, @NonNull TunerToneBtn accTunerToneBtnG, @NonNull ConstraintLayout clMode, @NonNull FrameLayout flBottom, @NonNull ImageView ivIcon, @NonNull ImageView ivJita, @NonNull LinearLayout llTeachVideo, @NonNull TextView tvModeName, @NonNull TextView tvTips) {
      this.rootView = rootView;
      this.accTunerToneBtnA = accTunerToneBtnA;
      this.accTunerToneBtnC = accTunerToneBtnC;
      this.accTunerToneBtnE = accTunerToneBtnE;
      this.accTunerToneBtnG = accTunerToneBtnG;
      this.clMode = clMode;
      this.flBottom = flBottom;
      this.ivIcon = ivIcon;
      this.ivJita = ivJita;
      this.llTeachVideo = llTeachVideo;
      this.tvModeName = tvModeName;
      this.tvTips = tvTips;
   }

   /**
    * Each findViewById searches view and its descendants, and id is reassigned just before each
    * lookup, so when a nested check fails id still names the missing view. For example, if
    * tv_mode_name is absent, the ifs fall through with id equal to R.id.tv_mode_name and the
    * message names that resource.
    */
   @NonNull
   public static AccTunerUkuleleBottomLayoutBinding bind(@NonNull View view) {
      int id = R.id.acc_tuner_tone_btn_a;
      TunerToneBtn accTunerToneBtnA = (TunerToneBtn)view.findViewById(id);
      if (accTunerToneBtnA != null) {
         id = R.id.acc_tuner_tone_btn_c;
         TunerToneBtn accTunerToneBtnC = (TunerToneBtn)view.findViewById(id);
         if (accTunerToneBtnC != null) {
            id = R.id.acc_tuner_tone_btn_e;
            TunerToneBtn accTunerToneBtnE = (TunerToneBtn)view.findViewById(id);
            if (accTunerToneBtnE != null) {
               id = R.id.acc_tuner_tone_btn_g;
               TunerToneBtn accTunerToneBtnG = (TunerToneBtn)view.findViewById(id);
               if (accTunerToneBtnG != null) {
                  id = R.id.cl_mode;
                  ConstraintLayout clMode = (ConstraintLayout)view.findViewById(id);
                  if (clMode != null) {
                     id = R.id.fl_bottom;
                     FrameLayout flBottom = (FrameLayout)view.findViewById(id);
                     if (flBottom != null) {
                        id = R.id.iv_icon;
                        ImageView ivIcon = (ImageView)view.findViewById(id);
                        if (ivIcon != null) {
                           id = R.id.iv_jita;
                           ImageView ivJita = (ImageView)view.findViewById(id);
                           if (ivJita != null) {
                              id = R.id.ll_teach_video;
                              LinearLayout llTeachVideo = (LinearLayout)view.findViewById(id);
                              if (llTeachVideo != null) {
                                 id = R.id.tv_mode_name;
                                 TextView tvModeName = (TextView)view.findViewById(id);
                                 if (tvModeName != null) {
                                    id = R.id.tv_tips;
                                    TextView tvTips = (TextView)view.findViewById(id);
                                    if (tvTips != null) {
                                       // The root is cast to ConstraintLayout only here, after all
                                       // eleven children were found; a root of another class
                                       // throws ClassCastException.
                                       return new AccTunerUkuleleBottomLayoutBinding((ConstraintLayout)view, accTunerToneBtnA, accTunerToneBtnC, accTunerToneBtnE, accTunerToneBtnG, clMode, flBottom, ivIcon, ivJita, llTeachVideo, tvModeName, tvTips);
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

      // getResourceName turns the numeric id into a package:type/entry name for the exception
      // message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static AccTunerUkuleleBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent only supplies layout params to the inflated root; attaching is done afterwards by
    * addView, so bind receives the inflated ConstraintLayout rather than the parent.
    * attachToParent true with a null parent throws NullPointerException.
    */
   @NonNull
   public static AccTunerUkuleleBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.acc_tuner_ukulele_bottom_layout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
