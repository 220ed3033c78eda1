/*
 * Binds the my_collect_title_right_view layout, whose LinearLayout root is exposed both through
 * getRoot and as llTunerChange, with one TextView child found by id. inflate builds the tree and
 * delegates to bind, which throws a NullPointerException naming tv_tuner_change if that child is
 * missing.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class MyCollectTitleRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView, so it is never null once bind returns.
     */
    @NonNull
    public final LinearLayout llTunerChange;

    @NonNull
    public final TextView tvTunerChange;

    private MyCollectTitleRightBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTunerChange, @NonNull TextView tvTunerChange) {
        this.rootView = rootView;
        this.llTunerChange = llTunerChange;
        this.tvTunerChange = tvTunerChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollectTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectTitleRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root; attaching is the explicit addView
        // below, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.my_collect_title_right_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectTitleRightBinding bind(@NonNull View rootView) {
        // The required child is looked up; its id is reported if it is missing.
        int id;
        missingId: {
            // Taken from the root rather than looked up, so no id is checked for it; the cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llTunerChange = (LinearLayout) rootView;

            id = R.id.tv_tuner_change;
            TextView tvTunerChange = rootView.findViewById(id);
            if (tvTunerChange == null) {
                break missingId;
            }

            return new MyCollectTitleRightBinding((LinearLayout) rootView, llTunerChange,
                    tvTunerChange);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
