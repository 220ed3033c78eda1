/*
 * Binds looper_track_item_view: a FrameLayout root and eight child views covering text, an image,
 * an AudioWaveEffectView, a SeekBar and a plain View. Either inflate method creates the tree and
 * hands it to bind. bind looks up each ID in a fixed order and stops at the first that is missing,
 * so an instance exists only when all eight were found. The fields are final and all refer into
 * the tree returned by getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.AudioWaveEffectView;

public final class LooperTrackItemViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView deleteTrackItemBtn;

    @NonNull
    public final ImageView playTv;

    @NonNull
    public final AudioWaveEffectView trackItemWaveEffectView;

    @NonNull
    public final TextView trackNameTv;

    @NonNull
    public final TextView tvEffect;

    @NonNull
    public final TextView tvExport;

    @NonNull
    public final SeekBar volumeSeekBar;

    /**
     * Kept as plain View, so this ID may belong to any widget type; only its presence is checked.
     */
    @NonNull
    public final View volumeSeekBarThumb;

    private LooperTrackItemViewBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView deleteTrackItemBtn,
            @NonNull ImageView playTv,
            @NonNull AudioWaveEffectView trackItemWaveEffectView,
            @NonNull TextView trackNameTv,
            @NonNull TextView tvEffect,
            @NonNull TextView tvExport,
            @NonNull SeekBar volumeSeekBar,
            @NonNull View volumeSeekBarThumb
    ) {
        this.rootView = rootView;
        this.deleteTrackItemBtn = deleteTrackItemBtn;
        this.playTv = playTv;
        this.trackItemWaveEffectView = trackItemWaveEffectView;
        this.trackNameTv = trackNameTv;
        this.tvEffect = tvEffect;
        this.tvExport = tvExport;
        this.volumeSeekBar = volumeSeekBar;
        this.volumeSeekBarThumb = volumeSeekBarThumb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LooperTrackItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes cannot be resolved into layout
        // parameters at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LooperTrackItemViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater only creates the views and never attaches them; addView attaches them
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.looper_track_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LooperTrackItemViewBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it names the view that was absent;
        // if play_tv and tv_export are both missing, play_tv is reported because it comes first in
        // the order below.
        missingId:
        {
            id = R.id.deleteTrackItemBtn;
            TextView deleteTrackItemBtn = rootView.findViewById(id);
            if (deleteTrackItemBtn == null) {
                break missingId;
            }

            id = R.id.play_tv;
            ImageView playTv = rootView.findViewById(id);
            if (playTv == null) {
                break missingId;
            }

            id = R.id.trackItemWaveEffectView;
            // The generic findViewById casts at this assignment, so a different class under this
            // ID throws ClassCastException instead of reaching the null check.
            AudioWaveEffectView trackItemWaveEffectView = rootView.findViewById(id);
            if (trackItemWaveEffectView == null) {
                break missingId;
            }

            id = R.id.track_name_tv;
            TextView trackNameTv = rootView.findViewById(id);
            if (trackNameTv == null) {
                break missingId;
            }

            id = R.id.tv_effect;
            TextView tvEffect = rootView.findViewById(id);
            if (tvEffect == null) {
                break missingId;
            }

            id = R.id.tv_export;
            TextView tvExport = rootView.findViewById(id);
            if (tvExport == null) {
                break missingId;
            }

            id = R.id.volumeSeekBar;
            SeekBar volumeSeekBar = rootView.findViewById(id);
            if (volumeSeekBar == null) {
                break missingId;
            }

            id = R.id.volumeSeekBarThumb;
            View volumeSeekBarThumb = rootView.findViewById(id);
            if (volumeSeekBarThumb == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a FrameLayout; this is checked
            // only after all eight children have been found.
            return new LooperTrackItemViewBinding(
                    (FrameLayout) rootView,
                    deleteTrackItemBtn,
                    playTv,
                    trackItemWaveEffectView,
                    trackNameTv,
                    tvEffect,
                    tvExport,
                    volumeSeekBar,
                    volumeSeekBarThumb
            );
        }
        // Runs only on a break; getResourceName turns the integer ID into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
