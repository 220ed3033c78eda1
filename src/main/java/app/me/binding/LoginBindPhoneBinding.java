/*
 * Maps the phone-binding layout onto typed fields: phone and code inputs, a region-code row with
 * its text, and two action text views. The inflate overloads inflate the layout and hand the root
 * to bind. Bind checks six children by id in field-name order before calling the private
 * constructor, so a returned instance has every field non-null. The first missing child ends the
 * method with a NullPointerException naming its resource.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

/**
 * 绑定手机号布局
 */
public final class LoginBindPhoneBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the view given to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout llRegionCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRegionCode;

    /**
     * Private, so instances come only from bind once all six lookups have succeeded.
     */
    private LoginBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etPhone, @NonNull LinearLayout llRegionCode,
            @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
            @NonNull TextView tvRegionCode) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.llRegionCode = llRegionCode;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvRegionCode = tvRegionCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent, so nothing is attached and the root gets
        // no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the parent only shapes layout parameters, never gets the view from
        // the inflater, and bind sees the layout root. With attachToParent true, the parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_login_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBindPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Checks run in field-name order, which fixes which id is reported when several are
            // absent; findViewById also casts, so a wrong view class with this id throws
            // ClassCastException.
            id = R.id.etCode;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.llRegionCode;
            LinearLayout llRegionCode = rootView.findViewById(id);
            if (llRegionCode == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvRegionCode;
            TextView tvRegionCode = rootView.findViewById(id);
            if (tvRegionCode == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new LoginBindPhoneBinding((LinearLayout) rootView, etCode, etPhone, llRegionCode,
                    tvGetCode, tvLogin, tvRegionCode);
        }
        // Example: with tvGetCode and tvRegionCode both absent, the tvGetCode check exits first.
        // The message names package:id/tvGetCode, and tvLogin and tvRegionCode are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
