/*
 * Exposes the chord practice list screen's views as fields: the title bar, a LinearLayout panel,
 * two EnyaDefaultErrorView instances and a start text view. emptyView and errorView share one type
 * but come from different ids, so each must exist separately in the layout. inflate builds the
 * layout from resources and delegates to bind. bind checks the five ids in declaration order and
 * either returns a binding with every field set or throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class ChordPracticeListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTitleLayout baseTitleLayout;
    @NonNull
    public final LinearLayout chordListPanel;
    @NonNull
    public final EnyaDefaultErrorView emptyView;
    @NonNull
    public final EnyaDefaultErrorView errorView;
    @NonNull
    public final TextView startPracticeBtn;

    /**
     * Private, so every instance comes from bind, which passes only non-null views.
     */
    private ChordPracticeListActivityBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleLayout baseTitleLayout, @NonNull LinearLayout chordListPanel,
            @NonNull EnyaDefaultErrorView emptyView, @NonNull EnyaDefaultErrorView errorView,
            @NonNull TextView startPracticeBtn) {
        this.rootView = rootView;
        this.baseTitleLayout = baseTitleLayout;
        this.chordListPanel = chordListPanel;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.startPracticeBtn = startPracticeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChordPracticeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChordPracticeListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. When attachToParent is true it is added to parent
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.chord_practice_list_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordPracticeListActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each nested if sets id and then advances only after a successful lookup, so on
        // fall-through id is the first missing one. For example, if emptyView is absent, id is
        // R.id.emptyView, and errorView and startPracticeBtn are never searched.
        missingId: {
            id = R.id.baseTitleLayout;
            BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
            if (baseTitleLayout != null) {
                id = R.id.chordListPanel;
                LinearLayout chordListPanel = rootView.findViewById(id);
                if (chordListPanel != null) {
                    id = R.id.emptyView;
                    EnyaDefaultErrorView emptyView = rootView.findViewById(id);
                    if (emptyView != null) {
                        id = R.id.errorView;
                        EnyaDefaultErrorView errorView = rootView.findViewById(id);
                        if (errorView != null) {
                            id = R.id.startPracticeBtn;
                            TextView startPracticeBtn = rootView.findViewById(id);
                            if (startPracticeBtn != null) {
                                return new ChordPracticeListActivityBinding((LinearLayout) rootView, baseTitleLayout, chordListPanel, emptyView, errorView, startPracticeBtn);
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved only on failure, so the success path does no name lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
