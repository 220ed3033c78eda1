/*
 * Binds a small layout whose RelativeLayout root holds one LinearLayout, exposed as
 * msgOneKeyReadBtn. inflate creates the layout and attaches it to a parent if asked, then bind
 * looks up that single child.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class MessageOneKeyReadViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout msgOneKeyReadBtn;

    private MessageOneKeyReadViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.msgOneKeyReadBtn = linearLayout;
    }

    @NonNull
    public static MessageOneKeyReadViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageOneKeyReadViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.message_one_key_read_view_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MessageOneKeyReadViewBinding bind(@NonNull View view) {
        // Only one child is required, so id never changes and the error always names
        // msgOneKeyReadBtn.
        int id = R.id.msgOneKeyReadBtn;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
        if (linearLayout != null) {
            // The root is cast to RelativeLayout. A different root type fails with
            // ClassCastException instead of the missing-view error.
            return new MessageOneKeyReadViewBinding((RelativeLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
