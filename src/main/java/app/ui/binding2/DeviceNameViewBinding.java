/*
 * Binds a layout made of a single TextView, exposed both as the root and as tvDeviceName. bind
 * does no id lookup; it null-checks the view and casts it. A root that is not a TextView therefore
 * fails with ClassCastException rather than the missing-id NullPointerException that the
 * lookup-based bindings throw.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

import java.util.Objects;

public final class DeviceNameViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvDeviceName;

    private DeviceNameViewBinding(@NonNull TextView rootView, @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceNameViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device_name_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceNameViewBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so this check is what stops a null root from being
        // wrapped into a binding.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the device name text view.
        TextView tvDeviceName = (TextView) rootView;
        return new DeviceNameViewBinding((TextView) rootView, tvDeviceName);
    }
}
