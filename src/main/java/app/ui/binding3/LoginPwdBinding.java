/*
 * Holds typed references to the phone and password inputs, the region-code row and label, the
 * password row and the forgot-password and login buttons of layout_login_pwd. Both inflate
 * overloads inflate the layout and pass its top view to bind, which looks up seven children in a
 * fixed order, throws naming the first absent id, and otherwise casts the top view to LinearLayout
 * and builds the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;
import com.xw.repo.XEditText;

public final class LoginPwdBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * The password field is an XEditText while the phone field is a plain EditText, so code that
     * reads them through a shared variable must use the common EditText type.
     */
    @NonNull
    public final XEditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout llRegionCode;

    /**
     * Bound from the id rl_password and typed as LinearLayout, so the view with that id must be a
     * LinearLayout or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout rlPassword;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRegionCode;

    /**
     * Called only from bind. The argument order must follow the assignments: the two LinearLayouts
     * and three TextViews share types, so a swapped pair compiles and mis-wires fields such as
     * tvForgetPwd and tvLogin.
     */
    private LoginPwdBinding(@NonNull LinearLayout linearLayout, @NonNull XEditText xEditText, @NonNull EditText editText, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.etPassword = xEditText;
        this.etPhone = editText;
        this.llRegionCode = linearLayout2;
        this.rlPassword = linearLayout3;
        this.tvForgetPwd = textView;
        this.tvLogin = textView2;
        this.tvRegionCode = textView3;
    }

    @NonNull
    public static LoginPwdBinding bind(@NonNull View view) {
        // Lookup order is etPassword, etPhone, llRegionCode, rl_password, tvForgetPwd, tvLogin,
        // tvRegionCode. id tracks the current lookup, so if only tvRegionCode is missing the six
        // earlier views are found and the error names tvRegionCode.
        int id = R.id.etPassword;
        XEditText xEditText = (XEditText) view.findViewById(id);
        if (xEditText != null) {
            id = R.id.etPhone;
            EditText editText = (EditText) view.findViewById(id);
            if (editText != null) {
                id = R.id.llRegionCode;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.rl_password;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                    if (linearLayout2 != null) {
                        id = R.id.tvForgetPwd;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = R.id.tvLogin;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                id = R.id.tvRegionCode;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    return new LoginPwdBinding((LinearLayout) view, xEditText, editText, linearLayout, linearLayout2, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName expands id into the full
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginPwdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginPwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflated top view is returned rather than the parent because attachToRoot is false;
        // it is attached afterwards only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_login_pwd, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
