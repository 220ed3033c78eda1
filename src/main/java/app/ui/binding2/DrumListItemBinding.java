/*
 * Typed access to a drum list row with eleven required child views. inflate builds the row layout
 * and calls bind, which looks up each child in declaration order. If all are found, the private
 * constructor stores them with the LinearLayout root. Otherwise the first missing ID is named in a
 * NullPointerException and no binding is made.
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
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumListItemBinding implements ViewBinding {

    /**
     * Root view returned by getRoot; bind casts the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so any view class with this ID passes the lookup.
     */
    @NonNull
    public final View blankView;

    @NonNull
    public final TextView drumAlias;

    @NonNull
    public final TextView drumBeat;

    @NonNull
    public final TextView drumBpm;

    @NonNull
    public final ImageView drumLike;

    @NonNull
    public final ImageView drumListen;

    @NonNull
    public final ImageView drumMidiRename;

    /**
     * For typed fields like this one, a layout that uses another class under the ID fails with
     * ClassCastException rather than the missing-ID error.
     */
    @NonNull
    public final FrameLayout flDrumMidi;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final LinearLayout llNormalAction;

    @NonNull
    public final TextView tvLabel;

    /**
     * Private: callers get instances through bind or inflate, which ensure every argument is
     * non-null.
     */
    private DrumListItemBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
                                @NonNull TextView drumAlias, @NonNull TextView drumBeat, @NonNull TextView drumBpm,
                                @NonNull ImageView drumLike, @NonNull ImageView drumListen,
                                @NonNull ImageView drumMidiRename, @NonNull FrameLayout flDrumMidi,
                                @NonNull ImageView ivVipTag, @NonNull LinearLayout llNormalAction,
                                @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.drumAlias = drumAlias;
        this.drumBeat = drumBeat;
        this.drumBpm = drumBpm;
        this.drumLike = drumLike;
        this.drumListen = drumListen;
        this.drumMidiRename = drumMidiRename;
        this.flDrumMidi = flDrumMidi;
        this.ivVipTag = ivVipTag;
        this.llNormalAction = llNormalAction;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false keeps inflate returning the row root rather than the parent, and bind
        // needs the row root.
        View root = inflater.inflate(R.layout.item_drum_list, parent, false);
        // Manual attach, which needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumListItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it holds the missing view's ID.
        int id;
        missingId:
        {
            // Each step stores the ID, searches the root's tree and breaks out on null. The block
            // ends in a return, so control passes it only through break.
            id = R.id.blank_view;
            View blankView = rootView.findViewById(id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.drumAlias;
            TextView drumAlias = rootView.findViewById(id);
            if (drumAlias == null) {
                break missingId;
            }

            id = R.id.drumBeat;
            TextView drumBeat = rootView.findViewById(id);
            if (drumBeat == null) {
                break missingId;
            }

            id = R.id.drumBpm;
            TextView drumBpm = rootView.findViewById(id);
            if (drumBpm == null) {
                break missingId;
            }

            id = R.id.drumLike;
            ImageView drumLike = rootView.findViewById(id);
            if (drumLike == null) {
                break missingId;
            }

            id = R.id.drumListen;
            ImageView drumListen = rootView.findViewById(id);
            if (drumListen == null) {
                break missingId;
            }

            // The IDs mix naming styles, such as drum_midi_rename and drumAlias, and each must
            // match the layout exactly.
            id = R.id.drum_midi_rename;
            ImageView drumMidiRename = rootView.findViewById(id);
            if (drumMidiRename == null) {
                break missingId;
            }

            id = R.id.fl_drum_midi;
            FrameLayout flDrumMidi = rootView.findViewById(id);
            if (flDrumMidi == null) {
                break missingId;
            }

            id = R.id.iv_vip_tag;
            ImageView ivVipTag = rootView.findViewById(id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.ll_normal_action;
            LinearLayout llNormalAction = rootView.findViewById(id);
            if (llNormalAction == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // All eleven lookups passed; the row root must be a LinearLayout for this cast.
            return new DrumListItemBinding((LinearLayout) rootView, blankView, drumAlias, drumBeat, drumBpm,
                    drumLike, drumListen, drumMidiRename, flDrumMidi, ivVipTag, llNormalAction, tvLabel);
        }
        // Error path: converts the numeric ID to its resource name, so the message says which of
        // the eleven IDs the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
