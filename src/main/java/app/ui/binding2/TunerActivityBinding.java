/*
 * Binds activity_tuner, a LinearLayout root holding a BaseTitleLayout title bar and a
 * FragmentContainerView. Either inflate overload hands the new root to bind, or a caller binds an
 * existing root directly. bind finds containerView, takes the root itself as flRoot, then finds
 * title_layout, and throws naming the first id it could not find. flRoot and rootView are the same
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class TunerActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id containerView; the binding only holds the reference and does not manage what the
     * container shows.
     */
    @NonNull
    public final FragmentContainerView containerView;

    @NonNull
    public final LinearLayout flRoot;

    @NonNull
    public final BaseTitleLayout titleLayout;

    private TunerActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView containerView, @NonNull LinearLayout flRoot,
            @NonNull BaseTitleLayout titleLayout) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.flRoot = flRoot;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TunerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TunerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned root is the LinearLayout itself because the inflater is not asked to
        // attach; with attachToParent true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_tuner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TunerActivityBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            id = R.id.containerView;
            FragmentContainerView containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            // flRoot comes from casting the root, not from a lookup; placed between the two
            // lookups, the cast runs only if containerView was found, and a root that is not a
            // LinearLayout then throws ClassCastException before title_layout is checked.
            LinearLayout flRoot = (LinearLayout) rootView;

            // The view under title_layout must be a BaseTitleLayout for this assignment to
            // succeed.
            id = R.id.title_layout;
            BaseTitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            return new TunerActivityBinding((LinearLayout) rootView, containerView, flRoot,
                    titleLayout);
        }
        // Example: a root without containerView never reaches the cast; id holds
        // R.id.containerView, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
