/*
 * Binds the layout_device_operate_knob views, a center image and an arc seek bar, into one holder.
 * Unlike the usual pattern, inflation always adds the layout's content directly into a
 * caller-supplied parent. That parent then serves as the root, so the holder's root is the
 * caller's own view rather than a view this code created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.widget.ArcSeekBar;

import java.util.Objects;

public final class DeviceOperateKnobBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ArcSeekBar seek;

    private DeviceOperateKnobBinding(@NonNull View rootView, @NonNull ImageView ivCenter,
            @NonNull ArcSeekBar seek) {
        this.rootView = rootView;
        this.ivCenter = ivCenter;
        this.seek = seek;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceOperateKnobBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with the message "parent", because the layout can only be
        // inflated into an existing container.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent and no attach flag, the inflater adds the inflated content to
        // parent at once.
        inflater.inflate(R.layout.layout_device_operate_knob, parent);
        // Binding searches the parent, so if the parent already held a view with one of these IDs,
        // findViewById may return that earlier view.
        return bind(parent);
    }

    @NonNull
    public static DeviceOperateKnobBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_center;
            ImageView ivCenter = (ImageView) rootView.findViewById(id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.seek;
            ArcSeekBar seek = (ArcSeekBar) rootView.findViewById(id);
            if (seek == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View type works as the root here.
            return new DeviceOperateKnobBinding(rootView, ivCenter, seek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
