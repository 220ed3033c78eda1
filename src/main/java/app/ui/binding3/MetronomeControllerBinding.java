/*
 * Binds the nineteen child views of a metronome_controller_view layout whose root is a
 * LinearLayout: six FrameLayouts, five TextViews, three ImageViews, one EditText, one
 * RelativeLayout, one LinearLayout, one SeekBar and one MetronomeSeekBar. inflate inflates that
 * layout and forwards the root to bind, which resolves the views by ID in a fixed order and builds
 * the binding only when all of them are present. All fields are final and set once in the private
 * constructor, so a binding refers to one view tree for its whole life; a new tree needs a new
 * call to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;
import com.elterio.cyvotec.view.MetronomeSeekBar;

public final class MetronomeControllerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * addMetroBtn and minusMetroBtn are bound as FrameLayout containers, so callers get a
     * FrameLayout from them and not a Button or ImageView.
     */
    @NonNull
    public final FrameLayout addMetroBtn;
    @NonNull
    public final EditText bpmEt;
    @NonNull
    public final FrameLayout flBeatCount;
    @NonNull
    public final FrameLayout flGuide;
    @NonNull
    public final FrameLayout flPlay;
    @NonNull
    public final FrameLayout flRhythm;
    /**
     * ivPlayStatus holds a TextView, not an ImageView; callers must use it through the TextView
     * type.
     */
    @NonNull
    public final TextView ivPlayStatus;
    @NonNull
    public final ImageView ivQie;
    @NonNull
    public final ImageView ivRhythm;
    /**
     * ivTap holds a RelativeLayout container, and tapFingerImg below is a separate ImageView
     * looked up by its own ID.
     */
    @NonNull
    public final RelativeLayout ivTap;
    @NonNull
    public final LinearLayout llTeachVideo;
    /**
     * Typed as the app's MetronomeSeekBar, so the view under R.id.metroBpmSeekBar must be that
     * class or a subclass, or its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MetronomeSeekBar metroBpmSeekBar;
    @NonNull
    public final FrameLayout minusMetroBtn;
    /**
     * A platform SeekBar, bound separately from the MetronomeSeekBar above.
     */
    @NonNull
    public final SeekBar seekVolume;
    @NonNull
    public final ImageView tapFingerImg;
    @NonNull
    public final TextView tvBeatCount;
    @NonNull
    public final TextView tvBpm;
    @NonNull
    public final TextView tvBpmRange;
    @NonNull
    public final TextView tvTap;

    /**
     * Private, so instances come only from bind once every view has been checked. Many parameters
     * share a type, six FrameLayouts and five TextViews, so a swap in order here or at the call in
     * bind still compiles and would quietly bind the wrong view.
     */
    private MetronomeControllerBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout addMetroBtn,
                                       @NonNull EditText bpmEt,
                                       @NonNull FrameLayout flBeatCount,
                                       @NonNull FrameLayout flGuide,
                                       @NonNull FrameLayout flPlay,
                                       @NonNull FrameLayout flRhythm,
                                       @NonNull TextView ivPlayStatus,
                                       @NonNull ImageView ivQie,
                                       @NonNull ImageView ivRhythm,
                                       @NonNull RelativeLayout ivTap,
                                       @NonNull LinearLayout llTeachVideo,
                                       @NonNull MetronomeSeekBar metroBpmSeekBar,
                                       @NonNull FrameLayout minusMetroBtn,
                                       @NonNull SeekBar seekVolume,
                                       @NonNull ImageView tapFingerImg,
                                       @NonNull TextView tvBeatCount,
                                       @NonNull TextView tvBpm,
                                       @NonNull TextView tvBpmRange,
                                       @NonNull TextView tvTap) {
        this.rootView = rootView;
        this.addMetroBtn = addMetroBtn;
        this.bpmEt = bpmEt;
        this.flBeatCount = flBeatCount;
        this.flGuide = flGuide;
        this.flPlay = flPlay;
        this.flRhythm = flRhythm;
        this.ivPlayStatus = ivPlayStatus;
        this.ivQie = ivQie;
        this.ivRhythm = ivRhythm;
        this.ivTap = ivTap;
        this.llTeachVideo = llTeachVideo;
        this.metroBpmSeekBar = metroBpmSeekBar;
        this.minusMetroBtn = minusMetroBtn;
        this.seekVolume = seekVolume;
        this.tapFingerImg = tapFingerImg;
        this.tvBeatCount = tvBeatCount;
        this.tvBpm = tvBpm;
        this.tvBpmRange = tvBpmRange;
        this.tvTap = tvTap;
    }

    /**
     * Returns the LinearLayout root that bind cast, the same view that inflate added to the parent
     * when asked.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until it is
     * added somewhere.
     */
    @NonNull
    public static MetronomeControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetronomeControllerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // false keeps the inflater from attaching; a non-null parent only shapes the root's layout
        // parameters, and the attach below calls addView on parent, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.metronome_controller_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetronomeControllerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed check leave the nesting and reach the throw with id
        // still set. For example, if fl_play is absent, the checks for addMetroBtn through
        // fl_guide pass, id stays at R.id.fl_play, and the message names fl_play; views after it
        // are never looked up.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first missing view, so a layout
            // lacking several views reports only the earliest one in this sequence.
            id = R.id.addMetroBtn;
            FrameLayout addMetroBtn = rootView.findViewById(id);
            if (addMetroBtn != null) {
                id = R.id.bpmEt;
                EditText bpmEt = rootView.findViewById(id);
                if (bpmEt != null) {
                    id = R.id.fl_beat_count;
                    FrameLayout flBeatCount = rootView.findViewById(id);
                    if (flBeatCount != null) {
                        id = R.id.fl_guide;
                        FrameLayout flGuide = rootView.findViewById(id);
                        if (flGuide != null) {
                            id = R.id.fl_play;
                            FrameLayout flPlay = rootView.findViewById(id);
                            if (flPlay != null) {
                                id = R.id.fl_rhythm;
                                FrameLayout flRhythm = rootView.findViewById(id);
                                if (flRhythm != null) {
                                    id = R.id.iv_play_status;
                                    // The found view is assigned to a TextView local; if the
                                    // layout holds another class under this ID, that assignment
                                    // throws ClassCastException instead of the missing-view
                                    // NullPointerException.
                                    TextView ivPlayStatus = rootView.findViewById(id);
                                    if (ivPlayStatus != null) {
                                        id = R.id.iv_qie;
                                        ImageView ivQie = rootView.findViewById(id);
                                        if (ivQie != null) {
                                            id = R.id.iv_rhythm;
                                            ImageView ivRhythm = rootView.findViewById(id);
                                            if (ivRhythm != null) {
                                                id = R.id.iv_tap;
                                                // Assigned to a RelativeLayout, so the view under
                                                // R.id.iv_tap must be a RelativeLayout or a
                                                // subclass.
                                                RelativeLayout ivTap = rootView.findViewById(id);
                                                if (ivTap != null) {
                                                    id = R.id.ll_teach_video;
                                                    LinearLayout llTeachVideo = rootView.findViewById(id);
                                                    if (llTeachVideo != null) {
                                                        id = R.id.metroBpmSeekBar;
                                                        // The same rule holds for the custom type: a plain
                                                        // SeekBar under this ID would pass the null check
                                                        // but fail the assignment.
                                                        MetronomeSeekBar metroBpmSeekBar = rootView.findViewById(id);
                                                        if (metroBpmSeekBar != null) {
                                                            id = R.id.minusMetroBtn;
                                                            FrameLayout minusMetroBtn = rootView.findViewById(id);
                                                            if (minusMetroBtn != null) {
                                                                id = R.id.seekVolume;
                                                                SeekBar seekVolume = rootView.findViewById(id);
                                                                if (seekVolume != null) {
                                                                    id = R.id.tapFingerImg;
                                                                    ImageView tapFingerImg = rootView.findViewById(id);
                                                                    if (tapFingerImg != null) {
                                                                        id = R.id.tv_beat_count;
                                                                        TextView tvBeatCount = rootView.findViewById(id);
                                                                        if (tvBeatCount != null) {
                                                                            id = R.id.tv_bpm;
                                                                            TextView tvBpm = rootView.findViewById(id);
                                                                            if (tvBpm != null) {
                                                                                id = R.id.tv_bpm_range;
                                                                                TextView tvBpmRange = rootView.findViewById(id);
                                                                                if (tvBpmRange != null) {
                                                                                    id = R.id.tv_tap;
                                                                                    TextView tvTap = rootView.findViewById(id);
                                                                                    if (tvTap != null) {
                                                                                        // Reached only when all nineteen lookups returned
                                                                                        // non-null; the root is cast to LinearLayout last,
                                                                                        // so a wrong root type shows up only after every
                                                                                        // child was found.
                                                                                        return new MetronomeControllerBinding((LinearLayout) rootView,
                                                                                                addMetroBtn, bpmEt, flBeatCount, flGuide, flPlay, flRhythm,
                                                                                                ivPlayStatus, ivQie, ivRhythm, ivTap, llTeachVideo, metroBpmSeekBar,
                                                                                                minusMetroBtn, seekVolume, tapFingerImg, tvBeatCount, tvBpm,
                                                                                                tvBpmRange, tvTap);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message; it throws Resources.NotFoundException if these resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
