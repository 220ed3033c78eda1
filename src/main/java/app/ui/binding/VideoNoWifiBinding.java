/*
 * Binds a small layout whose LinearLayout root holds a text view and an llRatePlay container.
 * inflate builds the tree, and bind fetches both children by id, throwing before construction if
 * either is absent. As a result, a binding that is returned never holds a null field.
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

public final class VideoNoWifiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRatePlay;

    @NonNull
    public final TextView tvNoWifi;

    private VideoNoWifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRatePlay,
                               @NonNull TextView tvNoWifi) {
        this.rootView = rootView;
        this.llRatePlay = llRatePlay;
        this.tvNoWifi = tvNoWifi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoNoWifiBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the root gets matching layout params without being
        // attached; attaching happens on the next step only when requested.
        View root = inflater.inflate(R.layout.view_video_no_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoNoWifiBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This lookup runs before tvNoWifi, so when both views are absent the message names
            // only llRatePlay.
            id = R.id.llRatePlay;
            LinearLayout llRatePlay = rootView.findViewById(id);
            if (llRatePlay == null) {
                break missingId;
            }

            id = R.id.tvNoWifi;
            TextView tvNoWifi = rootView.findViewById(id);
            if (tvNoWifi == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new VideoNoWifiBinding((LinearLayout) rootView, llRatePlay, tvNoWifi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
