/*
 * Binds a metronome_voice_type_list_layout layout: a FrameLayout root holding one RecyclerView,
 * beatRv. inflate inflates the layout and passes its root to bind, which needs only one lookup and
 * so checks it directly, without the labeled block that tracks the last ID tried.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class MetronomeVoiceTypeListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView beatRv;

    private MetronomeVoiceTypeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView beatRv) {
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
    public static MetronomeVoiceTypeListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false lets a non-null parent shape the root's layout parameters; attachToParent
        // true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.metronome_voice_type_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetronomeVoiceTypeListBinding bind(@NonNull View rootView) {

        // findViewById also checks the root itself, so a RecyclerView root with this ID would be
        // found but then fail the FrameLayout cast below.
        RecyclerView beatRv = rootView.findViewById(R.id.beat_rv);
        if (beatRv != null) {
            return new MetronomeVoiceTypeListBinding((FrameLayout) rootView, beatRv);
        } else {
            // Only one ID is looked up, so a failure always names beat_rv.
            String missingId = rootView.getResources().getResourceName(R.id.beat_rv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
