/*
 * Gives typed access to a screen layout made of a LinearLayout root with a BaseTitleLayout and a
 * RecyclerView. Callers either use one of the two inflate overloads or pass an already inflated
 * view to bind. In both cases bind finds the two children by id and throws if either is absent.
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

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class MessageActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTitleLayout baseTitle;
    @NonNull
    public final RecyclerView rvMessage;

    private MessageActivityBinding(@NonNull LinearLayout linearLayout, @NonNull BaseTitleLayout baseTitleLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.baseTitle = baseTitleLayout;
        this.rvMessage = recyclerView;
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is created detached, and the optional addView follows, so bind sees the same
        // tree either way.
        View view = layoutInflater.inflate(R.layout.activity_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MessageActivityBinding bind(@NonNull View view) {
        // base_title is checked before rv_message. id is reassigned just before each lookup, so
        // the thrown message reports the view that was missing, for example rv_message when only
        // the title layout is present.
        int id = R.id.base_title;
        BaseTitleLayout baseTitleLayout = (BaseTitleLayout) view.findViewById(id);
        if (baseTitleLayout != null) {
            id = R.id.rv_message;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView != null) {
                return new MessageActivityBinding((LinearLayout) view, baseTitleLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root LinearLayout stored at construction, typed more narrowly than the View that
     * the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
