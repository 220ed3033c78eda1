/*
 * Inflates or binds a layout whose root is a LinearLayout holding a FangWeiInputView and a query
 * TextView, and hands those views back as typed fields. Both inflate overloads lead into bind,
 * which does all the lookups and is the only step that can fail. The constructor only stores what
 * bind found.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.FangWeiInputView;

public final class AntiFakeActivityBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FangWeiInputView inputView;
    /**
     * Same object as rootView. bind passes the root LinearLayout for both, so this field needs no
     * child lookup.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvQuery;

    private AntiFakeActivityBinding2(@NonNull LinearLayout rootView, @NonNull FangWeiInputView inputView, @NonNull LinearLayout llContent, @NonNull TextView tvQuery) {
        this.rootView = rootView;
        this.inputView = inputView;
        this.llContent = llContent;
        this.tvQuery = tvQuery;
    }

    @NonNull
    public static AntiFakeActivityBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AntiFakeActivityBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens in the next step, which needs a non-null viewGroup when attachToParent
        // is true.
        View view = layoutInflater.inflate(R.layout.activity_me_anti_fake, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AntiFakeActivityBinding2 bind(@NonNull View view) {
        // id is overwritten before each lookup, so when one comes back null the thrown message
        // names that view. For example, a layout without tvQuery ends with id set to R.id.tvQuery.
        int id = R.id.inputView;
        FangWeiInputView fangWeiInputView = (FangWeiInputView) view.findViewById(id);
        if (fangWeiInputView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.tvQuery;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new AntiFakeActivityBinding2(linearLayout, fangWeiInputView, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
