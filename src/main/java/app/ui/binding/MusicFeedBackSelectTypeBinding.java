/*
 * Maps the view_music_feed_back_select_type layout to a holder with its LinearLayout root and
 * three text views: cancel, picture and video. Callers inflate through one of two overloads or
 * bind an existing tree. Either way bind does the lookups and either builds the holder or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class MusicFeedBackSelectTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPic;

    @NonNull
    public final TextView tvVideo;

    private MusicFeedBackSelectTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvPic, @NonNull TextView tvVideo) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvPic = tvPic;
        this.tvVideo = tvVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicFeedBackSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicFeedBackSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false means the root's layout params match the
        // parent type, while the add is left to the next statement.
        View root = inflater.inflate(R.layout.view_music_feed_back_select_type, parent, false);
        // With attachToParent true the parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicFeedBackSelectTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These IDs are looked up as tvCancel, tvPic and tvVideo, so the order decides which
            // one the exception names when several are missing.
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvPic;
            TextView tvPic = (TextView) rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tvVideo;
            // Because the result is cast straight to TextView, a matching view of another class
            // raises ClassCastException instead of reaching the null check.
            TextView tvVideo = (TextView) rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            // All three finds passed, so the holder is built only now, with the root required to
            // be a LinearLayout.
            return new MusicFeedBackSelectTypeBinding((LinearLayout) rootView, tvCancel, tvPic,
                    tvVideo);
        }
        // id still holds the resource of the lookup that failed, and is turned into a name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
