/*
 * Holds typed references to the views in popup_change_name: an EditText and two TextViews under a
 * LinearLayout root. Both inflate methods create the tree and pass it to bind. bind searches
 * et_value, tv_no and tv_yes in that order and either returns an instance with every field set or
 * throws, naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class PopupChangeNameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etValue;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvYes;

    private PopupChangeNameBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etValue,
            @NonNull TextView tvNo,
            @NonNull TextView tvYes
    ) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not converted into layout
        // parameters until something adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChangeNameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout parameters, but attaching is left to addView below; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.popup_change_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupChangeNameBinding bind(@NonNull View rootView) {
        int id;
        // On success the code returns from inside the block; a break leaves it with id naming the
        // missing view, so only failures reach the throw below.
        missingId:
        {
            id = R.id.et_value;
            // The cast to EditText is made at this generic assignment, so a view of another class
            // under et_value throws ClassCastException instead of reaching the null check.
            EditText etValue = rootView.findViewById(id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = rootView.findViewById(id);
            if (tvYes == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root element; any other root type throws
            // ClassCastException here.
            return new PopupChangeNameBinding((LinearLayout) rootView, etValue, tvNo, tvYes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
