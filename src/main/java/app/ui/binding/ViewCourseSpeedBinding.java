/*
 * Gives typed access to the view_course_speed layout: a LinearLayout root that holds a
 * RecyclerView and a TextView. inflate creates the tree and passes the root to bind. bind casts
 * the root, finds rvSpeed and then tvSpeedTitle, and throws naming the first id not found.
 * llContent is not looked up by id; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ViewCourseSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * This is the same LinearLayout as root, because bind passes the cast root twice rather than
     * searching for an llContent child.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView rvSpeed;
    @NonNull
    public final TextView tvSpeedTitle;

    private ViewCourseSpeedBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.root = linearLayout;
        this.llContent = linearLayout2;
        this.rvSpeed = recyclerView;
        this.tvSpeedTitle = textView;
    }

    @NonNull
    public static ViewCourseSpeedBinding bind(@NonNull View view) {
        // The cast happens before the lookups, so a root of another class throws
        // ClassCastException before any missing-child check.
        LinearLayout linearLayout = (LinearLayout) view;
        // If rvSpeed is missing, the message names rvSpeed and tvSpeedTitle is never searched. If
        // only tvSpeedTitle is missing, id has been reassigned and the message names it.
        int id = R.id.rvSpeed;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.tvSpeedTitle;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ViewCourseSpeedBinding(linearLayout, linearLayout, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCourseSpeedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewCourseSpeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if any, is used for layout params only; attaching is the separate step
        // below.
        View inflate = layoutInflater.inflate(R.layout.view_course_speed, viewGroup, false);
        // A true z with a null viewGroup makes addView throw NullPointerException.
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
