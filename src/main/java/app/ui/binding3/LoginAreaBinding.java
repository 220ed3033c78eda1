/*
 * Holds typed references to the search field, the RecyclerView and the title bar of the
 * activity_login_area layout. inflate inflates the layout and passes its top view to bind, which
 * looks up the three children in order and throws, naming the first absent id, if any is missing.
 * The top view must be a LinearLayout, because bind casts it to one before building the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.cyvotec.R;

public final class LoginAreaBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvArea;

    @NonNull
    public final BaseTitleLayout titleLayout;

    private LoginAreaBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull RecyclerView recyclerView, @NonNull BaseTitleLayout baseTitleLayout) {
        this.root = linearLayout;
        this.etSearch = editText;
        this.rvArea = recyclerView;
        this.titleLayout = baseTitleLayout;
    }

    @NonNull
    public static LoginAreaBinding bind(@NonNull View view) {
        // The lookups run in the order etSearch, rvArea, titleLayout. id always holds the id most
        // recently tried, so the exception below names the first view that was not found.
        int id = R.id.etSearch;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.rvArea;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.titleLayout;
                BaseTitleLayout baseTitleLayout = (BaseTitleLayout) view.findViewById(id);
                if (baseTitleLayout != null) {
                    // This cast runs only after all three children are found, so a root of another
                    // class surfaces as ClassCastException instead of the missing-view message.
                    return new LoginAreaBinding((LinearLayout) view, editText, recyclerView, baseTitleLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginAreaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginAreaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects; a
        // non-null viewGroup still supplies the root's LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.activity_login_area, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
