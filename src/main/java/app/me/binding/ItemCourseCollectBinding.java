/*
 * Binds a list item layout with a LinearLayout root that holds a CourseItemView and a TextView,
 * giving callers typed access to both. The inflate overload without a parent delegates to the
 * three-argument one. That one inflates the layout, attaches it if asked, and passes the view to
 * bind for lookup and checking.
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

import com.elterio.enyamusic.common.view.CourseItemView;
import com.elterio.enyamusic.me.R;

public final class ItemCourseCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CourseItemView itemView;
    @NonNull
    public final TextView tvLeaveTime;

    private ItemCourseCollectBinding(@NonNull LinearLayout linearLayout, @NonNull CourseItemView courseItemView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.itemView = courseItemView;
        this.tvLeaveTime = textView;
    }

    @NonNull
    public static ItemCourseCollectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCourseCollectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching, so the binding is built the same way whether or
        // not a parent is given. A non-null viewGroup only provides layout params here.
        View view = layoutInflater.inflate(R.layout.item_course_collect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCourseCollectBinding bind(@NonNull View view) {
        // itemView is checked before tvLeaveTime. The first one missing leaves its id in id, so
        // the exception names it.
        int id = R.id.itemView;
        CourseItemView courseItemView = (CourseItemView) view.findViewById(id);
        if (courseItemView != null) {
            id = R.id.tvLeaveTime;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // The root is cast straight to LinearLayout. It is stored as rootView and returned
                // by getRoot.
                return new ItemCourseCollectBinding((LinearLayout) view, courseItemView, textView);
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
