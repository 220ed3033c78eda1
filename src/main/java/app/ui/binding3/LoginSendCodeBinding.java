/*
 * Holds typed references to the phone input, the region-code row and label, the title, the phone
 * row and the send-code button of layout_login_send_code. inflate inflates the layout and passes
 * its top view to bind, which looks up six children in a fixed order and throws on the first one
 * absent. When all are present, bind casts the top view to LinearLayout and passes it with the
 * children to the private constructor; getRoot returns that top view.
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

public final class LoginSendCodeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout llRegionCode;

    @NonNull
    public final TextView loginTitle;

    /**
     * Bound from the id rl_phone and typed as LinearLayout, so the layout must give that id to a
     * LinearLayout or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout rlPhone;

    @NonNull
    public final TextView tvRegionCode;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Only bind calls this, passing the views in the same order as the assignments. Swapping
     * same-typed arguments, such as loginTitle and tvSendCode, would compile and leave each field
     * pointing at the other's view.
     */
    private LoginSendCodeBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.etPhone = editText;
        this.llRegionCode = linearLayout2;
        this.loginTitle = textView;
        this.rlPhone = linearLayout3;
        this.tvRegionCode = textView2;
        this.tvSendCode = textView3;
    }

    @NonNull
    public static LoginSendCodeBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so a null at any step leaves it naming that view.
        // If etPhone, llRegionCode and loginTitle exist but rl_phone does not, the exception names
        // rl_phone and the last two ids are never searched.
        int id = R.id.etPhone;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.llRegionCode;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.loginTitle;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.rl_phone;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                    if (linearLayout2 != null) {
                        id = R.id.tvRegionCode;
                        TextView textView2 = (TextView) view.findViewById(id);
                        if (textView2 != null) {
                            id = R.id.tvSendCode;
                            TextView textView3 = (TextView) view.findViewById(id);
                            if (textView3 != null) {
                                return new LoginSendCodeBinding((LinearLayout) view, editText, linearLayout, textView, linearLayout2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // NullPointerException is thrown for a missing child, with the resource name of id in its
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginSendCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginSendCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies LayoutParams only, and the inflated top view is added to it below
        // only when attachToParent is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_login_send_code, viewGroup, false);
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
