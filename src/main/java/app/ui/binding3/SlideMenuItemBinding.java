/*
 * Binds a music_tool_slide_menu_item_layout layout: a RelativeLayout root holding a name TextView,
 * a picture ImageView and a tips TextView. inflate inflates the layout and passes its root to
 * bind, which finds the three children by ID and reuses the root as itemPanel, so getRoot and
 * itemPanel return the same view. A missing child ends in a NullPointerException naming its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class SlideMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView itemNameTv;
    @NonNull
    public final RelativeLayout itemPanel;
    @NonNull
    public final ImageView itemPicImg;
    @NonNull
    public final TextView itemTipsTv;

    private SlideMenuItemBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TextView itemNameTv,
                                 @NonNull RelativeLayout itemPanel,
                                 @NonNull ImageView itemPicImg,
                                 @NonNull TextView itemTipsTv) {
        this.rootView = rootView;
        this.itemNameTv = itemNameTv;
        this.itemPanel = itemPanel;
        this.itemPicImg = itemPicImg;
        this.itemTipsTv = itemTipsTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false lets a non-null parent only supply layout parameters; attachToParent true needs a
        // non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.music_tool_slide_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the current lookup; if itemTipsTv is absent, the name and
        // picture views are found first, id stays at R.id.itemTipsTv, and the message names it.
        missingId:
        {
            id = R.id.itemNameTv;
            TextView itemNameTv = rootView.findViewById(id);
            if (itemNameTv != null) {
                // The root is cast here, before the later lookups, so a root that is not a
                // RelativeLayout throws ClassCastException even if itemPicImg or itemTipsTv is
                // also missing.
                RelativeLayout itemPanel = (RelativeLayout) rootView;
                id = R.id.itemPicImg;
                ImageView itemPicImg = rootView.findViewById(id);
                if (itemPicImg != null) {
                    id = R.id.itemTipsTv;
                    TextView itemTipsTv = rootView.findViewById(id);
                    if (itemTipsTv != null) {
                        // The root is cast again for the rootView argument; it is the same object
                        // as itemPanel.
                        return new SlideMenuItemBinding((RelativeLayout) rootView, itemNameTv,
                                itemPanel, itemPicImg, itemTipsTv);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
