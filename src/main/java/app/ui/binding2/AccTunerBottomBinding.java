/*
 * Typed access to the views of the tuner bottom layout. inflate creates the layout and passes its
 * root to bind. bind looks up each required child by ID and, only when every one is found, builds
 * a binding whose final public fields point straight at them. The first missing ID stops the
 * lookup and is reported by resource name in a NullPointerException, so a binding never holds a
 * null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.tuner.TunerToneBtn;

public final class AccTunerBottomBinding implements ViewBinding {

    /**
     * The layout's root; the cast in bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The six TunerToneBtn fields are required children of the root, checked in bind in the order
     * A, B, D, E1, E2, G.
     */
    @NonNull
    public final TunerToneBtn accTunerToneBtnA;

    @NonNull
    public final TunerToneBtn accTunerToneBtnB;

    @NonNull
    public final TunerToneBtn accTunerToneBtnD;

    @NonNull
    public final TunerToneBtn accTunerToneBtnE1;

    @NonNull
    public final TunerToneBtn accTunerToneBtnE2;

    @NonNull
    public final TunerToneBtn accTunerToneBtnG;

    /**
     * The remaining fields are likewise required and fixed at construction, and none can be
     * reassigned.
     */
    @NonNull
    public final ConstraintLayout clMode;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivJita;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final LinearLayout llTeachVideo;

    @NonNull
    public final TextView tvModeName;

    @NonNull
    public final TextView tvTips;

    /**
     * Private so instances come only from bind, after every view has been checked to be non-null.
     */
    private AccTunerBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TunerToneBtn accTunerToneBtnA,
                                  @NonNull TunerToneBtn accTunerToneBtnB, @NonNull TunerToneBtn accTunerToneBtnD,
                                  @NonNull TunerToneBtn accTunerToneBtnE1,
                                  @NonNull TunerToneBtn accTunerToneBtnE2, @NonNull TunerToneBtn accTunerToneBtnG,
                                  @NonNull ConstraintLayout clMode, @NonNull FrameLayout flBottom,
                                  @NonNull ImageView ivIcon, @NonNull ImageView ivJita, @NonNull LinearLayout llLeft,
                                  @NonNull LinearLayout llRight, @NonNull LinearLayout llTeachVideo,
                                  @NonNull TextView tvModeName, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.accTunerToneBtnA = accTunerToneBtnA;
        this.accTunerToneBtnB = accTunerToneBtnB;
        this.accTunerToneBtnD = accTunerToneBtnD;
        this.accTunerToneBtnE1 = accTunerToneBtnE1;
        this.accTunerToneBtnE2 = accTunerToneBtnE2;
        this.accTunerToneBtnG = accTunerToneBtnG;
        this.clMode = clMode;
        this.flBottom = flBottom;
        this.ivIcon = ivIcon;
        this.ivJita = ivJita;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.llTeachVideo = llTeachVideo;
        this.tvModeName = tvModeName;
        this.tvTips = tvTips;
    }

    /**
     * Returns the root view that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no layout params from a container
     * and stays unattached.
     */
    @NonNull
    public static AccTunerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccTunerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself. The
        // parent, if given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.acc_tuner_bottom_layout, parent, false);
        // The view is attached by hand after inflation. A true flag with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccTunerBottomBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names exactly the view that was
        // missing.
        int id;
        // The labeled block works as a forward jump: any failed lookup breaks out to the error
        // path below and skips the constructor call.
        missingId:
        {
            // findViewById searches the root and all its descendants, so a view may sit at any
            // depth but must be present.
            id = R.id.acc_tuner_tone_btn_a;
            TunerToneBtn accTunerToneBtnA = rootView.findViewById(id);
            if (accTunerToneBtnA == null) {
                break missingId;
            }

            id = R.id.acc_tuner_tone_btn_b;
            TunerToneBtn accTunerToneBtnB = rootView.findViewById(id);
            if (accTunerToneBtnB == null) {
                break missingId;
            }

            id = R.id.acc_tuner_tone_btn_d;
            TunerToneBtn accTunerToneBtnD = rootView.findViewById(id);
            if (accTunerToneBtnD == null) {
                break missingId;
            }

            id = R.id.acc_tuner_tone_btn_e1;
            TunerToneBtn accTunerToneBtnE1 = rootView.findViewById(id);
            if (accTunerToneBtnE1 == null) {
                break missingId;
            }

            id = R.id.acc_tuner_tone_btn_e2;
            TunerToneBtn accTunerToneBtnE2 = rootView.findViewById(id);
            if (accTunerToneBtnE2 == null) {
                break missingId;
            }

            id = R.id.acc_tuner_tone_btn_g;
            TunerToneBtn accTunerToneBtnG = rootView.findViewById(id);
            if (accTunerToneBtnG == null) {
                break missingId;
            }

            // Lookups continue in this order. For example, if cl_mode is absent, id still holds
            // R.id.cl_mode when the break happens, and the later views are never searched.
            id = R.id.cl_mode;
            ConstraintLayout clMode = rootView.findViewById(id);
            if (clMode == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            FrameLayout flBottom = rootView.findViewById(id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_jita;
            ImageView ivJita = rootView.findViewById(id);
            if (ivJita == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = rootView.findViewById(id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.ll_teach_video;
            LinearLayout llTeachVideo = rootView.findViewById(id);
            if (llTeachVideo == null) {
                break missingId;
            }

            id = R.id.tv_mode_name;
            TextView tvModeName = rootView.findViewById(id);
            if (tvModeName == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new AccTunerBottomBinding((ConstraintLayout) rootView, accTunerToneBtnA, accTunerToneBtnB,
                    accTunerToneBtnD, accTunerToneBtnE1, accTunerToneBtnE2, accTunerToneBtnG, clMode, flBottom,
                    ivIcon, ivJita, llLeft, llRight, llTeachVideo, tvModeName, tvTips);
        }
        // getResourceName turns the int ID into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if the ID has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
