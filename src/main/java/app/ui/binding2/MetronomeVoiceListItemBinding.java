/*
 * Binds a metronome voice list row: a FrameLayout root with a VIP tag image, a line view and a
 * text view. inflate loads the row layout, optionally adds it to a parent and passes the root to
 * bind. bind looks up iv_vip_tag, line_view and tv_metronome in that order. The first lookup that
 * returns null ends the search, and its id goes into the exception message.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class MetronomeVoiceListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivVipTag;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView tvMetronome;

    /**
     * Private, so callers get instances only through bind or inflate, which supply three non-null
     * children.
     */
    private MetronomeVoiceListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVipTag,
            @NonNull View lineView, @NonNull TextView tvMetronome) {
        this.rootView = rootView;
        this.ivVipTag = ivVipTag;
        this.lineView = lineView;
        this.tvMetronome = tvMetronome;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetronomeVoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetronomeVoiceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.metronome_voice_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetronomeVoiceListItemBinding bind(@NonNull View rootView) {
        int id;
        // For example, if line_view is absent, id holds R.id.line_view when the block is left, and
        // tv_metronome is never searched.
        missingId: {
            id = R.id.iv_vip_tag;
            ImageView ivVipTag = rootView.findViewById(id);
            if (ivVipTag != null) {
                id = R.id.line_view;
                View lineView = rootView.findViewById(id);
                if (lineView != null) {
                    id = R.id.tv_metronome;
                    TextView tvMetronome = rootView.findViewById(id);
                    if (tvMetronome != null) {
                        // The layout root must be a FrameLayout for this cast to succeed.
                        return new MetronomeVoiceListItemBinding((FrameLayout) rootView, ivVipTag, lineView, tvMetronome);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
