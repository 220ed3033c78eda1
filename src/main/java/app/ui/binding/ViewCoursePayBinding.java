/*
 * Gives typed access to the view_course_pay layout: a LinearLayout root with a divider View, two
 * TextViews and an ExpandableTextView child. inflate creates the tree and passes it to bind. bind
 * resolves the four children in order and throws, naming the first missing id. Only after every
 * child is found is the root cast and the binding constructed.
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
import com.elterio.enyamusic.common.view.expandabletextview.ExpandableTextView;

public final class ViewCoursePayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * This is typed as a plain View, so the lookup for it needs no cast and any view class with
     * this id is accepted.
     */
    @NonNull
    public final View btDivider;
    @NonNull
    public final TextView btLeft;
    @NonNull
    public final TextView btRight;
    @NonNull
    public final ExpandableTextView content;

    private ViewCoursePayBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ExpandableTextView expandableTextView) {
        this.root = linearLayout;
        this.btDivider = view;
        this.btLeft = textView;
        this.btRight = textView2;
        this.content = expandableTextView;
    }

    @NonNull
    public static ViewCoursePayBinding bind(@NonNull View view) {
        // Order is bt_divider, bt_left, bt_right, content. id keeps the id last tried, so a
        // missing bt_right yields a message naming bt_right after the first two passed.
        int id = R.id.bt_divider;
        View findViewById = view.findViewById(id);
        if (findViewById != null) {
            id = R.id.bt_left;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.bt_right;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = R.id.content;
                    ExpandableTextView expandableTextView = (ExpandableTextView) view.findViewById(id);
                    if (expandableTextView != null) {
                        // The root is cast to LinearLayout only here, after all lookups succeed.
                        // With a wrong root class and a missing child, the missing-id error wins,
                        // and with a wrong root class alone this cast throws ClassCastException.
                        return new ViewCoursePayBinding((LinearLayout) view, findViewById, textView, textView2, expandableTextView);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCoursePayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewCoursePayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only informs the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.view_course_pay, viewGroup, false);
        // If z is true, viewGroup must not be null, or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
