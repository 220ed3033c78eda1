/*
 * Holds the view_mute_guitar_active_but_select layout, whose root is a RadiusCardView around one
 * MaxHeightRecyclerView. Both inflate overloads build the tree and defer to bind, and only bind
 * checks that the recycler view exists. The root and the recycler view are the only views this
 * holder exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.MaxHeightRecyclerView;
import com.elterio.enyamusic.common.view.RadiusCardView;

public final class MuteGuitarActiveButSelectBinding implements ViewBinding {
    @NonNull
    private final RadiusCardView rootView;

    @NonNull
    public final MaxHeightRecyclerView rvShop;

    private MuteGuitarActiveButSelectBinding(@NonNull RadiusCardView rootView,
            @NonNull MaxHeightRecyclerView rvShop) {
        this.rootView = rootView;
        this.rvShop = rvShop;
    }

    @Override
    @NonNull
    public RadiusCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MuteGuitarActiveButSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MuteGuitarActiveButSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only a source of layout params here; attach is false whatever the caller
        // asked for, and adding happens below.
        View root = inflater.inflate(R.layout.view_mute_guitar_active_but_select, parent, false);
        // A null parent combined with attachToParent true fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MuteGuitarActiveButSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rvShop is the one required child, so a missing rvShop is the only way bind reaches
            // the exception.
            id = R.id.rvShop;
            MaxHeightRecyclerView rvShop = (MaxHeightRecyclerView) rootView.findViewById(id);
            if (rvShop == null) {
                break missingId;
            }

            // The root passed to bind must be a RadiusCardView or this cast throws
            // ClassCastException.
            return new MuteGuitarActiveButSelectBinding((RadiusCardView) rootView, rvShop);
        }
        // Reaching here means findViewById returned null for rvShop, whose resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
