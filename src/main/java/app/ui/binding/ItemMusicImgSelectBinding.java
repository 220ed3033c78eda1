/*
 * Gives typed access to the item_music_img_select layout: a FrameLayout root with two required
 * ImageView children. inflate creates the tree and hands the root to bind. bind resolves ivDelete
 * and then ivImg, and throws on the first that is absent, so the result is built only when both
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ItemMusicImgSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    /**
     * This is the same FrameLayout as root, because bind passes one cast view for both.
     */
    @NonNull
    public final FrameLayout contentPanel;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivImg;

    private ItemMusicImgSelectBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.root = frameLayout;
        this.contentPanel = frameLayout2;
        this.ivDelete = imageView;
        this.ivImg = imageView2;
    }

    @NonNull
    public static ItemMusicImgSelectBinding bind(@NonNull View view) {
        // The cast precedes the lookups, so a non-FrameLayout root throws ClassCastException
        // first.
        FrameLayout frameLayout = (FrameLayout) view;
        // If ivDelete is missing the message names ivDelete and ivImg is never looked up. If only
        // ivImg is missing, id has moved on and the message names ivImg.
        int id = R.id.ivDelete;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.ivImg;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                return new ItemMusicImgSelectBinding(frameLayout, frameLayout, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMusicImgSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMusicImgSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater never attaches the view itself.
        View inflate = layoutInflater.inflate(R.layout.item_music_img_select, viewGroup, false);
        // Attaching happens only here, and it needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
