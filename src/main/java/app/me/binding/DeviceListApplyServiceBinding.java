/*
 * Maps the after-sales request layout onto typed fields: a description input, a phone input, a
 * cover image, a content container, a counter text view and a save text view. Inflating goes
 * through bind, which looks up six children by id in field-name order and treats the root itself
 * as llRoot. Only when every lookup succeeds does it call the private constructor. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

/**
 * 购买服务-申请售后
 * */
public final class DeviceListApplyServiceBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; llRoot refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDescribe;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvContentNum;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so every instance comes from bind with all views already checked for null.
     */
    private DeviceListApplyServiceBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etDescribe, @NonNull EditText etPhone, @NonNull ImageView ivCover,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llRoot,
            @NonNull TextView tvContentNum, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etDescribe = etDescribe;
        this.etPhone = etPhone;
        this.ivCover = ivCover;
        this.llContent = llContent;
        this.llRoot = llRoot;
        this.tvContentNum = tvContentNum;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceListApplyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters are built for the root and it is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceListApplyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the parent only shapes layout parameters; the manual addView below
        // attaches it when asked, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_device_list_apply_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceListApplyServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // findViewById searches the root and its children; a view with this id but a different
            // class throws ClassCastException on assignment instead of breaking out.
            id = R.id.etDescribe;
            EditText etDescribe = rootView.findViewById(id);
            if (etDescribe == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            // No lookup: the root is reused as llRoot, and a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvContentNum;
            TextView tvContentNum = rootView.findViewById(id);
            if (tvContentNum == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            return new DeviceListApplyServiceBinding((LinearLayout) rootView, etDescribe, etPhone,
                    ivCover, llContent, llRoot, tvContentNum, tvSave);
        }
        // Example: with llContent and tvSave both absent, the llContent check breaks out first.
        // The message names package:id/llContent, and tvContentNum and tvSave are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
