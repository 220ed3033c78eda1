/*
 * Binds the item_drum layout to typed fields: three images, the root and two inner containers, and
 * BPM and name text views. Both inflate overloads end in bind, which looks up every required child
 * by id. If any child is missing, bind throws, naming that view's resource. The root view also
 * serves as the rlAll field.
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

/**
 * Holds direct references to the row's child views, so callers skip repeated findViewById calls.
 */
public final class DrumItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivPlayOrPause;

    @NonNull
    public final FrameLayout rlAll;

    @NonNull
    public final FrameLayout rlImage;

    @NonNull
    public final LinearLayout rlName;

    @NonNull
    public final TextView tvBpm;

    @NonNull
    public final TextView tvName;

    private DrumItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
            @NonNull ImageView ivLike, @NonNull ImageView ivPlayOrPause,
            @NonNull FrameLayout rlAll,
            @NonNull FrameLayout rlImage, @NonNull LinearLayout rlName, @NonNull TextView tvBpm,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivLike = ivLike;
        this.ivPlayOrPause = ivPlayOrPause;
        this.rlAll = rlAll;
        this.rlImage = rlImage;
        this.rlName = rlName;
        this.tvBpm = tvBpm;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it by
     * hand.
     */
    @NonNull
    public static DrumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent but not attached, so the parent can supply layout
        // params. The root is then added separately only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.item_drum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before calling findViewById. Breaking out of this block
        // therefore leaves id holding the first view that was not found, and the error message
        // below uses it.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = (ImageView) rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_play_or_pause;
            ImageView ivPlayOrPause = (ImageView) rootView.findViewById(id);
            if (ivPlayOrPause == null) {
                break missingId;
            }

            // rlAll is the root itself rather than a child, so it needs no lookup. The cast fails
            // with a ClassCastException if the layout root is not a FrameLayout.
            FrameLayout rlAll = (FrameLayout) rootView;

            id = R.id.rl_image;
            FrameLayout rlImage = (FrameLayout) rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.rl_name;
            LinearLayout rlName = (LinearLayout) rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.tv_bpm;
            TextView tvBpm = (TextView) rootView.findViewById(id);
            if (tvBpm == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new DrumItemBinding((FrameLayout) rootView, ivHead, ivLike, ivPlayOrPause,
                    rlAll, rlImage, rlName, tvBpm, tvName);
        }
        // The numeric id is turned into its resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
