/*
 * Maps the expired-coupon screen layout onto two typed fields, a coupon list view and a title bar,
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * Bind finds both children by id, then builds the instance; if either is missing it throws a
 * NullPointerException naming that id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.InvalidCouponListView;

/**
 * 失效优惠券
 * */
public final class InvalidCouponBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InvalidCouponListView couponList;

    @NonNull
    public final BaseTitleLayout titleLayout;

    /**
     * Private, so only bind creates instances, after both lookups have returned non-null views.
     */
    private InvalidCouponBinding(@NonNull LinearLayout rootView,
            @NonNull InvalidCouponListView couponList, @NonNull BaseTitleLayout titleLayout) {
        this.rootView = rootView;
        this.couponList = couponList;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvalidCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvalidCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, so bind receives the layout root; the parent,
        // if any, only supplies layout parameters, and a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_invalid_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvalidCouponBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.coupon_list;
            InvalidCouponListView couponList = rootView.findViewById(id);
            if (couponList == null) {
                break missingId;
            }

            id = R.id.title_layout;
            BaseTitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new InvalidCouponBinding((LinearLayout) rootView, couponList, titleLayout);
        }
        // Example: if coupon_list is absent, the block exits at the first check. The message reads
        // "Missing required view with ID: " plus package:id/coupon_list, and title_layout is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
