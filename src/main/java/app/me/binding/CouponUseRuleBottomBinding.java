/*
 * Binds the coupon_use_rule_bottom_view_layout layout. Inflation produces the view tree, bind
 * resolves three TextView children by id, and the result keeps them with the LinearLayout root.
 * Callers reach the whole tree through getRoot and each text view through its public field.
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

public final class CouponUseRuleBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDiscountContent;

    private CouponUseRuleBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvDesc, @NonNull TextView tvDiscountContent) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvDiscountContent = tvDiscountContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponUseRuleBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is left unattached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponUseRuleBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching happens in the explicit
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.coupon_use_rule_bottom_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponUseRuleBottomBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The labelled block lets any failed lookup jump straight past the constructor call.
        // Because id is reassigned just before each lookup, it still holds the failing id when
        // control lands at the throw. For example, if tv_date and tv_desc resolve but
        // tv_discount_content does not, id is R.id.tv_discount_content.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_discount_content;
            TextView tvDiscountContent = rootView.findViewById(id);
            if (tvDiscountContent == null) {
                break missingId;
            }

            return new CouponUseRuleBottomBinding((LinearLayout) rootView, tvDate, tvDesc,
                    tvDiscountContent);
        }
        // getResourceName turns the int id into its package:id/name form, so the message names the
        // missing view, for example ending in id/tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
