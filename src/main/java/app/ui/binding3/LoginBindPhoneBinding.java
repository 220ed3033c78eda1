/*
 * Holds typed references to the phone and code inputs, the region-code row and label, and the
 * get-code and login buttons of layout_login_bind_phone. Callers obtain an instance through
 * inflate or bind and never through the constructor. bind checks six child ids in a fixed order
 * and throws on the first absent one, then casts the top view to LinearLayout and returns it as
 * root. Each field is final, so the binding keeps pointing at the views found during that single
 * bind.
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

public final class LoginBindPhoneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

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
     * Called only from bind with the views in this exact order. Three TextViews and two EditTexts
     * travel side by side, so reordering the arguments compiles but silently swaps, for example,
     * tvGetCode and tvLogin.
     */
    private LoginBindPhoneBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.etCode = editText;
        this.etPhone = editText2;
        this.llRegionCode = linearLayout2;
        this.tvGetCode = textView;
        this.tvLogin = textView2;
        this.tvRegionCode = textView3;
    }

    @NonNull
    public static LoginBindPhoneBinding bind(@NonNull View view) {
        // Each lookup first stores its id in id, so a failure at any depth leaves id naming that
        // view. If etCode and etPhone exist but llRegionCode does not, the error names
        // llRegionCode and none of the later ids are searched.
        int id = R.id.etCode;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.etPhone;
            EditText editText2 = (EditText) view.findViewById(id);
            if (editText2 != null) {
                id = R.id.llRegionCode;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.tvGetCode;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = R.id.tvLogin;
                        TextView textView2 = (TextView) view.findViewById(id);
                        if (textView2 != null) {
                            id = R.id.tvRegionCode;
                            TextView textView3 = (TextView) view.findViewById(id);
                            if (textView3 != null) {
                                return new LoginBindPhoneBinding((LinearLayout) view, editText, editText2, linearLayout, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // NullPointerException is used for a missing child; getResourceName expands the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout's top view; it is
        // added to viewGroup below only on request, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_login_bind_phone, viewGroup, false);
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
