/*
 * Binds a metronome voice type list layout: a FrameLayout root holding a single RecyclerView. With
 * only one required child, bind skips the labeled block that the multi-view bindings use and
 * checks the one lookup directly. When that view is missing, it throws NullPointerException with
 * the resource name of beat_rv.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class MetronomeVoiceTypeListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView beatRv;

    private MetronomeVoiceTypeListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView beatRv) {
        this.rootView = rootView;
        this.beatRv = beatRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetronomeVoiceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetronomeVoiceTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching. If attachToParent is true, the root is added to
        // parent, which then must not be null.
        View root = inflater.inflate(R.layout.metronome_voice_type_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetronomeVoiceTypeListBinding bind(@NonNull View rootView) {
        int id = R.id.beat_rv;
        RecyclerView beatRv = rootView.findViewById(id);
        if (beatRv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast succeeds only when the layout root is a FrameLayout.
        return new MetronomeVoiceTypeListBinding((FrameLayout) rootView, beatRv);
    }
}
