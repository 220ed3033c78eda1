/*
 * Binds a layout whose root is itself the only view of interest, so tvDeviceIndicator and getRoot
 * return the same object. No child lookup happens. bind only rejects a null root and wraps it, so
 * it accepts a root of any View type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

import java.util.Objects;

public final class DeviceIndicatorViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View tvDeviceIndicator;

    private DeviceIndicatorViewBinding(@NonNull View rootView, @NonNull View tvDeviceIndicator) {
        this.rootView = rootView;
        this.tvDeviceIndicator = tvDeviceIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceIndicatorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then optionally added, so the parent can supply layout
        // params without the inflater attaching it.
        View root = inflater.inflate(R.layout.item_device_indicator_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceIndicatorViewBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the indicator view.
        View tvDeviceIndicator = rootView;
        return new DeviceIndicatorViewBinding(rootView, tvDeviceIndicator);
    }
}
