/*
 * Binds a detail screen layout whose LinearLayout root holds a BaseTitleLayout, an
 * EnyaDefaultErrorView and a RecyclerView. inflate creates the tree and attaches it if asked, then
 * bind finds the three children by id in a fixed order. A binding is built only if all three are
 * found, so every public field is non-null once construction succeeds.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class MessageDetailActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTitleLayout baseTitle;
    /**
     * Found under the id messageDetailErrorView and required like the other children. A layout
     * without it cannot be bound.
     */
    @NonNull
    public final EnyaDefaultErrorView messageDetailErrorView;
    @NonNull
    public final RecyclerView rvMessage;

    private MessageDetailActivityBinding(@NonNull LinearLayout linearLayout, @NonNull BaseTitleLayout baseTitleLayout, @NonNull EnyaDefaultErrorView enyaDefaultErrorView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.baseTitle = baseTitleLayout;
        this.messageDetailErrorView = enyaDefaultErrorView;
        this.rvMessage = recyclerView;
    }

    @NonNull
    public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null here. It is only dereferenced when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.activity_message_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MessageDetailActivityBinding bind(@NonNull View view) {
        // The check order is base_title, messageDetailErrorView, rv_message, and lookups after the
        // first failure are skipped. For example, with the error view missing, id still holds
        // R.id.messageDetailErrorView when the exception is built.
        int id = R.id.base_title;
        BaseTitleLayout baseTitleLayout = (BaseTitleLayout) view.findViewById(id);
        if (baseTitleLayout != null) {
            id = R.id.messageDetailErrorView;
            EnyaDefaultErrorView enyaDefaultErrorView = (EnyaDefaultErrorView) view.findViewById(id);
            if (enyaDefaultErrorView != null) {
                id = R.id.rv_message;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                if (recyclerView != null) {
                    return new MessageDetailActivityBinding((LinearLayout) view, baseTitleLayout, enyaDefaultErrorView, recyclerView);
                }
            }
        }
        // The message uses the Resources of the same view that was searched to turn the failing id
        // into a resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
