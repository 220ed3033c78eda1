/*
 * Wraps one row layout with a ConstraintLayout root, finding an ImageView and four TextViews
 * inside it and exposing them as fields. inflate creates the row, adds it to a parent if asked,
 * and passes it to bind. bind checks each child in a fixed order and either builds the binding or
 * throws.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class InvalidCouponListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivUse;
    /**
     * Same object as rootView. bind reuses the root ConstraintLayout instead of looking it up by
     * id.
     */
    @NonNull
    public final ConstraintLayout myCouponListItemPanel;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRule;

    private InvalidCouponListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUse, @NonNull ConstraintLayout myCouponListItemPanel, @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvRule) {
        this.rootView = rootView;
        this.ivUse = ivUse;
        this.myCouponListItemPanel = myCouponListItemPanel;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvRule = tvRule;
    }

    @NonNull
    public static InvalidCouponListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InvalidCouponListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The third argument is false, so the parent only supplies layout params. The addView
        // below does the attaching and needs viewGroup to be non-null when the flag is true.
        View view = layoutInflater.inflate(R.layout.invalid_coupon_list_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InvalidCouponListItemBinding bind(@NonNull View view) {
        // Lookups run in the order iv_use, tv_amount, tv_date, tv_name, tv_rule and stop at the
        // first null. id keeps the last id tried, so if tv_date is missing the message reports
        // tv_date, and tv_name and tv_rule are never checked.
        int id = R.id.iv_use;
        ImageView ivUse = (ImageView) view.findViewById(id);
        if (ivUse != null) {
            // The root is cast without a check. A layout whose root is not a ConstraintLayout
            // throws ClassCastException here, not the missing-view exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) view.findViewById(id);
            if (tvAmount != null) {
                id = R.id.tv_date;
                TextView tvDate = (TextView) view.findViewById(id);
                if (tvDate != null) {
                    id = R.id.tv_name;
                    TextView tvName = (TextView) view.findViewById(id);
                    if (tvName != null) {
                        id = R.id.tv_rule;
                        TextView tvRule = (TextView) view.findViewById(id);
                        if (tvRule != null) {
                            return new InvalidCouponListItemBinding(constraintLayout, ivUse, constraintLayout, tvAmount, tvDate, tvName, tvRule);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored int id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
