/*
 * Maps the area-code selection screen onto typed fields: a search input, a RecyclerView list and a
 * title bar under a LinearLayout root. Inflating always ends in bind, which looks up the three
 * children by id in field-name order. It builds the instance only when all three are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package app.me.binding;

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
import com.elterio.enyamusic.me.R;

/**
 * 区号选择页面
 */
public final class LoginAreaBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; same object that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvArea;

    @NonNull
    public final BaseTitleLayout titleLayout;

    /**
     * Private, so bind is the only caller and every field it receives is non-null.
     */
    private LoginAreaBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull RecyclerView rvArea, @NonNull BaseTitleLayout titleLayout) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvArea = rvArea;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView call below, so the returned root is the
        // layout's own; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginAreaBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.etSearch;
            // The lookup covers the root and its descendants, and the result is cast to EditText,
            // so a view of another class with this id throws ClassCastException rather than
            // breaking out.
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvArea;
            RecyclerView rvArea = rootView.findViewById(id);
            if (rvArea == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            BaseTitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new LoginAreaBinding((LinearLayout) rootView, etSearch, rvArea, titleLayout);
        }
        // Example: if rvArea is missing, id holds R.id.rvArea when the block exits, and the
        // message ends with package:id/rvArea.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
