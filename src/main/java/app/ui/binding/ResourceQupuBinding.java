/*
 * Holds the views of a scrollable resource page: a content panel, an error view, a tab indicator,
 * a filter button with its switch image, and a ViewPager. bind looks up all six by id under the
 * NestedScrollView root and stops at the first one it cannot find. A binding that is returned
 * therefore has every field non-null. This class does not connect the indicator to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ResourceQupuBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout contentPanel;

    /**
     * Here the error view is a descendant found by id, unlike VipWebviewBinding, where the error
     * view is the root itself.
     */
    @NonNull
    public final EnyaDefaultErrorView enyaErrorView;

    @NonNull
    public final MagicIndicator mgTab;

    @NonNull
    public final LinearLayout musicFilterBtn;

    @NonNull
    public final ImageView musicFilterBtnSwitchImg;

    @NonNull
    public final ViewPager viewPager;

    private ResourceQupuBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout contentPanel,
            @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull MagicIndicator mgTab,
            @NonNull LinearLayout musicFilterBtn, @NonNull ImageView musicFilterBtnSwitchImg,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.enyaErrorView = enyaErrorView;
        this.mgTab = mgTab;
        this.musicFilterBtn = musicFilterBtn;
        this.musicFilterBtnSwitchImg = musicFilterBtnSwitchImg;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResourceQupuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResourceQupuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent with false gives the root layout params suited to that parent; if
        // attachToParent is set, the root is added afterward.
        View root = inflater.inflate(R.layout.new_home_resource_qupu_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResourceQupuBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups follow the field order, and the first null breaks out with id still
        // naming the view that was not found.
        missingId:
        {
            id = R.id.contentPanel;
            LinearLayout contentPanel = rootView.findViewById(id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.enyaErrorView;
            EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
            if (enyaErrorView == null) {
                break missingId;
            }

            id = R.id.mgTab;
            MagicIndicator mgTab = rootView.findViewById(id);
            if (mgTab == null) {
                break missingId;
            }

            id = R.id.musicFilterBtn;
            LinearLayout musicFilterBtn = rootView.findViewById(id);
            if (musicFilterBtn == null) {
                break missingId;
            }

            id = R.id.musicFilterBtnSwitchImg;
            ImageView musicFilterBtnSwitchImg = rootView.findViewById(id);
            if (musicFilterBtnSwitchImg == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only here, after every lookup has passed, so a
            // different root type throws ClassCastException instead of the missing-view
            // NullPointerException.
            return new ResourceQupuBinding((NestedScrollView) rootView, contentPanel, enyaErrorView, mgTab,
                    musicFilterBtn, musicFilterBtnSwitchImg, viewPager);
        }
        // For example, if only viewPager is missing, the five earlier lookups succeed, id is
        // R.id.viewPager, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
