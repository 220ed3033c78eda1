/*
 * Binds the fragment_drum_flower_setting layout: a LinearLayout root plus ten views held as public
 * final fields. The inflate methods create the tree and call bind, which looks up each ID in a
 * fixed order and builds the instance only when every lookup succeeds. A failed lookup leaves the
 * labeled block, and the error names the ID that failed. The fields never change after
 * construction and point into the view tree that getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.tools.R;

public final class DrumFlowerSettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so any widget with this ID is accepted; the fields below with
     * narrower types also demand that widget class.
     */
    @NonNull
    public final View baseLineView;

    @NonNull
    public final EnyaDefaultErrorView enyaErrorView;

    @NonNull
    public final RelativeLayout flTip;

    @NonNull
    public final LinearLayout musicFilterBtn;

    @NonNull
    public final ImageView musicFilterBtnSwitchImg;

    @NonNull
    public final RecyclerView rvBeat;

    @NonNull
    public final RecyclerView rvMidi;

    @NonNull
    public final TextView tvGoToBuy;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTip;

    private DrumFlowerSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull View baseLineView,
            @NonNull EnyaDefaultErrorView enyaErrorView,
            @NonNull RelativeLayout flTip,
            @NonNull LinearLayout musicFilterBtn,
            @NonNull ImageView musicFilterBtnSwitchImg,
            @NonNull RecyclerView rvBeat,
            @NonNull RecyclerView rvMidi,
            @NonNull TextView tvGoToBuy,
            @NonNull TextView tvSave,
            @NonNull TextView tvTip
    ) {
        this.rootView = rootView;
        this.baseLineView = baseLineView;
        this.enyaErrorView = enyaErrorView;
        this.flTip = flTip;
        this.musicFilterBtn = musicFilterBtn;
        this.musicFilterBtnSwitchImg = musicFilterBtnSwitchImg;
        this.rvBeat = rvBeat;
        this.rvMidi = rvMidi;
        this.tvGoToBuy = tvGoToBuy;
        this.tvSave = tvSave;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumFlowerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes have no container to build parameters from;
        // the three-argument form with a parent avoids that.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumFlowerSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches the view itself; when attachToParent is true, addView attaches
        // it afterward, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_drum_flower_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumFlowerSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break reports the first missing
        // view; for example, if rv_beat and tv_save are both absent, rv_beat is the one named,
        // because it is checked first.
        missingId:
        {
            id = R.id.baseLineView;
            View baseLineView = rootView.findViewById(id);
            if (baseLineView == null) {
                break missingId;
            }

            id = R.id.enya_error_view;
            // findViewById is generic, so the cast to EnyaDefaultErrorView happens at this
            // assignment and throws ClassCastException if the layout puts a different class under
            // this ID.
            EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
            if (enyaErrorView == null) {
                break missingId;
            }

            id = R.id.flTip;
            RelativeLayout flTip = rootView.findViewById(id);
            if (flTip == null) {
                break missingId;
            }

            id = R.id.musicFilterBtn;
            LinearLayout musicFilterBtn = rootView.findViewById(id);
            if (musicFilterBtn == null) {
                break missingId;
            }

            id = R.id.musicFilterBtnSwitchImg;
            ImageView musicFilterBtnSwitchImg = rootView.findViewById(id);
            if (musicFilterBtnSwitchImg == null) {
                break missingId;
            }

            id = R.id.rv_beat;
            RecyclerView rvBeat = rootView.findViewById(id);
            if (rvBeat == null) {
                break missingId;
            }

            id = R.id.rv_midi;
            RecyclerView rvMidi = rootView.findViewById(id);
            if (rvMidi == null) {
                break missingId;
            }

            id = R.id.tv_go_to_buy;
            TextView tvGoToBuy = rootView.findViewById(id);
            if (tvGoToBuy == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; any other root
            // type fails here, after all ten lookups have passed.
            return new DrumFlowerSettingBinding(
                    (LinearLayout) rootView,
                    baseLineView,
                    enyaErrorView,
                    flTip,
                    musicFilterBtn,
                    musicFilterBtnSwitchImg,
                    rvBeat,
                    rvMidi,
                    tvGoToBuy,
                    tvSave,
                    tvTip
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
