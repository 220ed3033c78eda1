/*
 * Binds the music_drum_vip_tip_dialog layout, whose root is a LinearLayout, to two image views and
 * a frame container. The inflate overloads delegate to bind. bind resolves each child by id and
 * throws, naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumVipTipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView goToOpenIv;

    @NonNull
    public final FrameLayout imgCoverFl;

    @NonNull
    public final ImageView setImg;

    private DrumVipTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView goToOpenIv,
            @NonNull FrameLayout imgCoverFl, @NonNull ImageView setImg) {
        this.rootView = rootView;
        this.goToOpenIv = goToOpenIv;
        this.imgCoverFl = imgCoverFl;
        this.setImg = setImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumVipTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static DrumVipTipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the parent can supply layout params.
        // Attaching happens in a separate step.
        View root = inflater.inflate(R.layout.music_drum_vip_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumVipTipDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, after a break, it names the view that was
        // missing.
        missingId: {
            id = R.id.goToOpenIv;
            ImageView goToOpenIv = (ImageView) rootView.findViewById(id);
            if (goToOpenIv == null) {
                break missingId;
            }

            id = R.id.imgCoverFl;
            FrameLayout imgCoverFl = (FrameLayout) rootView.findViewById(id);
            if (imgCoverFl == null) {
                break missingId;
            }

            id = R.id.setImg;
            ImageView setImg = (ImageView) rootView.findViewById(id);
            if (setImg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type fails here with a
            // ClassCastException.
            return new DrumVipTipDialogBinding((LinearLayout) rootView, goToOpenIv, imgCoverFl,
                    setImg);
        }
        // The resource name of the missing id is put into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
