/*
 * Wraps the popup_adjust_beat layout so callers reach its tap, add, minus, beat-choice, tempo and
 * confirm views through final fields instead of repeated lookups. A caller either inflates the
 * layout through one of the inflate overloads, which both end in bind, or hands an already
 * inflated root to bind directly. bind resolves every required child by id in a fixed order. It
 * builds the instance only when all of them are found, and otherwise throws naming the first
 * missing id. The root and llAll end up as the same LinearLayout object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class AdjustBeatPopupBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes it in already cast, so it is never looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root cast rather than from findViewById, so
     * no id check guards it.
     */
    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final RelativeLayout rlAdd;

    @NonNull
    public final RelativeLayout rlBeat34;

    @NonNull
    public final RelativeLayout rlBeat44;

    @NonNull
    public final RelativeLayout rlBeat68;

    @NonNull
    public final RelativeLayout rlMinus;

    @NonNull
    public final RelativeLayout rlTap;

    @NonNull
    public final TextView tvBeat34;

    @NonNull
    public final TextView tvBeat44;

    @NonNull
    public final TextView tvBeat68;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTempo;

    /**
     * Private so instances only come from bind, which has already checked every child argument
     * against null.
     */
    private AdjustBeatPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
            @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlBeat34,
            @NonNull RelativeLayout rlBeat44, @NonNull RelativeLayout rlBeat68,
            @NonNull RelativeLayout rlMinus, @NonNull RelativeLayout rlTap,
            @NonNull TextView tvBeat34, @NonNull TextView tvBeat44, @NonNull TextView tvBeat68,
            @NonNull TextView tvSure, @NonNull TextView tvTempo) {
        this.rootView = rootView;
        this.llAll = llAll;
        this.rlAdd = rlAdd;
        this.rlBeat34 = rlBeat34;
        this.rlBeat44 = rlBeat44;
        this.rlBeat68 = rlBeat68;
        this.rlMinus = rlMinus;
        this.rlTap = rlTap;
        this.tvBeat34 = tvBeat34;
        this.tvBeat44 = tvBeat44;
        this.tvBeat68 = tvBeat68;
        this.tvSure = tvSure;
        this.tvTempo = tvTempo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdjustBeatPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root is created detached and gets no layout params
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdjustBeatPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView below does the attaching, so the
        // View returned here is the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.popup_adjust_beat, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdjustBeatPopupBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any missing-id check runs.
            LinearLayout llAll = (LinearLayout) rootView;

            // Lookups run in this fixed order, so when several views are missing only the first in
            // order is named, rl_add ahead of rl_beat_34 and so on down to tv_tempo.
            id = R.id.rl_add;
            RelativeLayout rlAdd = rootView.findViewById(id);
            if (rlAdd == null) {
                break missingId;
            }

            id = R.id.rl_beat_34;
            RelativeLayout rlBeat34 = rootView.findViewById(id);
            if (rlBeat34 == null) {
                break missingId;
            }

            id = R.id.rl_beat_44;
            RelativeLayout rlBeat44 = rootView.findViewById(id);
            if (rlBeat44 == null) {
                break missingId;
            }

            id = R.id.rl_beat_68;
            RelativeLayout rlBeat68 = rootView.findViewById(id);
            if (rlBeat68 == null) {
                break missingId;
            }

            id = R.id.rl_minus;
            RelativeLayout rlMinus = rootView.findViewById(id);
            if (rlMinus == null) {
                break missingId;
            }

            id = R.id.rl_tap;
            RelativeLayout rlTap = rootView.findViewById(id);
            if (rlTap == null) {
                break missingId;
            }

            id = R.id.tv_beat_34;
            TextView tvBeat34 = rootView.findViewById(id);
            if (tvBeat34 == null) {
                break missingId;
            }

            id = R.id.tv_beat_44;
            TextView tvBeat44 = rootView.findViewById(id);
            if (tvBeat44 == null) {
                break missingId;
            }

            id = R.id.tv_beat_68;
            TextView tvBeat68 = rootView.findViewById(id);
            if (tvBeat68 == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_tempo;
            TextView tvTempo = rootView.findViewById(id);
            if (tvTempo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new AdjustBeatPopupBinding((LinearLayout) rootView, llAll, rlAdd, rlBeat34,
                    rlBeat44, rlBeat68, rlMinus, rlTap, tvBeat34, tvBeat44, tvBeat68, tvSure,
                    tvTempo);
        }
        // Example: if rl_beat_34 is absent, rl_add is found first, id is R.id.rl_beat_34 at the
        // break, getResourceName turns it into a package:id/rl_beat_34 string, and the message
        // ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
