/*
 * Maps the after-sales application layout onto typed fields: name and phone inputs, image views, a
 * scroll container, selectable rows and several text views. The inflate overloads inflate the
 * layout and pass its root to bind. Bind fetches fourteen children by id in field-name order,
 * stores the root itself as llRoot, and only then calls the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource id,
 * so it never returns a partly filled instance.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

/**
 * 售后服务申请
 */
public final class DeviceListApplyService2Binding implements ViewBinding {
    /**
     * Private and reached through getRoot; it holds the very same object as the public llRoot
     * field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closeService2Btn;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBuyWay;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivShopSelect;

    @NonNull
    public final LinearLayout llBuyWay;

    /**
     * Typed as NestedScrollView although it sits among LinearLayout fields; bind assigns the
     * lookup result to this type, so the view with this id must be a NestedScrollView or bind
     * throws ClassCastException.
     */
    @NonNull
    public final NestedScrollView llContent;

    /**
     * Not found by id: bind stores the root itself here, so llRoot and getRoot() return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llShopSelect;

    @NonNull
    public final TextView tvBuyWay;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvShop;

    /**
     * Private, so instances come only from bind, which checks all fourteen looked-up views for
     * null before calling it.
     */
    private DeviceListApplyService2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView closeService2Btn, @NonNull EditText etName,
            @NonNull EditText etPhone, @NonNull ImageView ivBuyWay, @NonNull ImageView ivCover,
            @NonNull ImageView ivShopSelect, @NonNull LinearLayout llBuyWay,
            @NonNull NestedScrollView llContent, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llShopSelect, @NonNull TextView tvBuyWay,
            @NonNull TextView tvCopy, @NonNull TextView tvPhone, @NonNull TextView tvSave,
            @NonNull TextView tvShop) {
        this.rootView = rootView;
        this.closeService2Btn = closeService2Btn;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivBuyWay = ivBuyWay;
        this.ivCover = ivCover;
        this.ivShopSelect = ivShopSelect;
        this.llBuyWay = llBuyWay;
        this.llContent = llContent;
        this.llRoot = llRoot;
        this.llShopSelect = llShopSelect;
        this.tvBuyWay = tvBuyWay;
        this.tvCopy = tvCopy;
        this.tvPhone = tvPhone;
        this.tvSave = tvSave;
        this.tvShop = tvShop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceListApplyService2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceListApplyService2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout parameters; attaching happens by hand
        // below, which keeps the inflated root, not the parent, as what bind receives. A true flag
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.view_device_list_apply_service2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceListApplyService2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.closeService2Btn;
            // findViewById searches the root and all its descendants, and the result is cast to
            // the declared type, so a view with this id but another class throws
            // ClassCastException here, not the NullPointerException below.
            TextView closeService2Btn = rootView.findViewById(id);
            if (closeService2Btn == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivBuyWay;
            ImageView ivBuyWay = rootView.findViewById(id);
            if (ivBuyWay == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivShopSelect;
            ImageView ivShopSelect = rootView.findViewById(id);
            if (ivShopSelect == null) {
                break missingId;
            }

            id = R.id.llBuyWay;
            LinearLayout llBuyWay = rootView.findViewById(id);
            if (llBuyWay == null) {
                break missingId;
            }

            id = R.id.llContent;
            NestedScrollView llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            // Sits between lookups only to follow field order; it does no search and cannot leave
            // the block, so a root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.llShopSelect;
            LinearLayout llShopSelect = rootView.findViewById(id);
            if (llShopSelect == null) {
                break missingId;
            }

            id = R.id.tvBuyWay;
            TextView tvBuyWay = rootView.findViewById(id);
            if (tvBuyWay == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            // The resource id is tv_phone while the field is tvPhone, so a failure at this step
            // reports tv_phone.
            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvShop;
            TextView tvShop = rootView.findViewById(id);
            if (tvShop == null) {
                break missingId;
            }

            return new DeviceListApplyService2Binding((LinearLayout) rootView, closeService2Btn,
                    etName, etPhone, ivBuyWay, ivCover, ivShopSelect, llBuyWay, llContent, llRoot,
                    llShopSelect, tvBuyWay, tvCopy, tvPhone, tvSave, tvShop);
        }
        // Example: if both etPhone and tvSave are missing, the etPhone check runs first and breaks
        // out with id set to R.id.etPhone. The message then ends with package:id/etPhone, and
        // tvSave is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
