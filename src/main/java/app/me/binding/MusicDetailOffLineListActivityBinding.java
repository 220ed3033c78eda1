/*
 * Binds a screen layout with a LinearLayout root in which bind finds six children by id: a
 * RelativeLayout, an ImageView, a LinearLayout, a FragmentContainerView, a TextView and a
 * BaseTitleLayout. inflate creates the tree, attaches it only on request, and delegates to bind.
 * bind resolves the children one after another and builds the binding only when all six exist.
 * Otherwise it throws, naming the first one it could not find. Every field therefore points into
 * the same view tree that getRoot returns.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class MusicDetailOffLineListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout bottomEditPanel;
    @NonNull
    public final ImageView bottomEditPanelSelectAllImg;
    @NonNull
    public final LinearLayout bottomSelectAllBtn;
    /**
     * A FragmentContainerView located by id. This class only finds it and adds nothing to it.
     */
    @NonNull
    public final FragmentContainerView containerView;
    @NonNull
    public final TextView deleteAudioBtn;
    @NonNull
    public final BaseTitleLayout titleLayout;

    private MusicDetailOffLineListActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomEditPanel, @NonNull ImageView bottomEditPanelSelectAllImg, @NonNull LinearLayout bottomSelectAllBtn, @NonNull FragmentContainerView containerView, @NonNull TextView deleteAudioBtn, @NonNull BaseTitleLayout titleLayout) {
        this.rootView = rootView;
        this.bottomEditPanel = bottomEditPanel;
        this.bottomEditPanelSelectAllImg = bottomEditPanelSelectAllImg;
        this.bottomSelectAllBtn = bottomSelectAllBtn;
        this.containerView = containerView;
        this.deleteAudioBtn = deleteAudioBtn;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static MusicDetailOffLineListActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MusicDetailOffLineListActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent for layout params only. Attaching is done separately below
        // and needs a non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.music_detail_off_line_list_activity_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MusicDetailOffLineListActivityBinding bind(@NonNull View view) {
        // Lookups follow a fixed order: bottomEditPanel, bottomEditPanelSelectAllImg,
        // bottomSelectAllBtn, containerView, deleteAudioBtn, title_layout. Each nested if runs
        // only after the previous view was found. So with deleteAudioBtn missing, the first four
        // lookups succeed, id ends as R.id.deleteAudioBtn, and title_layout is never searched.
        int id = R.id.bottomEditPanel;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
        if (relativeLayout != null) {
            id = R.id.bottomEditPanelSelectAllImg;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.bottomSelectAllBtn;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.containerView;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) view.findViewById(id);
                    if (fragmentContainerView != null) {
                        id = R.id.deleteAudioBtn;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = R.id.title_layout;
                            BaseTitleLayout baseTitleLayout = (BaseTitleLayout) view.findViewById(id);
                            if (baseTitleLayout != null) {
                                // All six views are non-null at this point, which is what makes
                                // the @NonNull field annotations hold. The root cast assumes the
                                // layout's root is a LinearLayout.
                                return new MusicDetailOffLineListActivityBinding((LinearLayout) view, relativeLayout, imageView, linearLayout, fragmentContainerView, textView, baseTitleLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the six failed checks. The resource name of the id assigned last
        // identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
