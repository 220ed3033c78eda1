/*
 * Holds typed references to the chord practice detail screen: the title bar, an image view, a
 * ChordPracticeDetailView and two text views. The static inflate methods load the screen layout
 * and pass its root to bind, and bind can also be used on a root inflated elsewhere. Lookups run
 * in a fixed order, and each runs only if the previous one succeeded, so the first absent id
 * decides the exception message. The instance cannot change after construction, and getRoot
 * exposes the root that callers attach or display.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.ChordPracticeDetailView;

public final class ChordPracticeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTitleLayout baseTitleLayout;
    @NonNull
    public final ImageView chordCorrectImg;
    @NonNull
    public final ChordPracticeDetailView chordDetailView;
    @NonNull
    public final TextView countNumberTv;
    @NonNull
    public final TextView tipsTv;

    private ChordPracticeDetailBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleLayout baseTitleLayout,
            @NonNull ImageView chordCorrectImg, @NonNull ChordPracticeDetailView chordDetailView,
            @NonNull TextView countNumberTv, @NonNull TextView tipsTv) {
        this.rootView = rootView;
        this.baseTitleLayout = baseTitleLayout;
        this.chordCorrectImg = chordCorrectImg;
        this.chordDetailView = chordDetailView;
        this.countNumberTv = countNumberTv;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChordPracticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChordPracticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater give the root layout
        // params of the parent's type. The optional addView below then attaches it once.
        View root = inflater.inflate(R.layout.chord_pracetice_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordPracticeDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds the nested lookups. Falling out of it instead of returning means
        // one lookup found nothing, with id left at that view's id.
        missingId: {
            id = R.id.baseTitleLayout;
            BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
            if (baseTitleLayout != null) {
                id = R.id.chordCorrectImg;
                ImageView chordCorrectImg = rootView.findViewById(id);
                if (chordCorrectImg != null) {
                    id = R.id.chordDetailView;
                    ChordPracticeDetailView chordDetailView = rootView.findViewById(id);
                    if (chordDetailView != null) {
                        id = R.id.countNumberTv;
                        TextView countNumberTv = rootView.findViewById(id);
                        if (countNumberTv != null) {
                            id = R.id.tipsTv;
                            TextView tipsTv = rootView.findViewById(id);
                            if (tipsTv != null) {
                                // The root must be a LinearLayout. Any other root type makes this
                                // cast throw ClassCastException, even after all five children were
                                // found.
                                return new ChordPracticeDetailBinding((LinearLayout) rootView, baseTitleLayout, chordCorrectImg, chordDetailView, countNumberTv, tipsTv);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
