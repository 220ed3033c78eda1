/*
 * Holds typed references to the two password fields, the title and the complete button of
 * layout_login_new_pwd. inflate inflates the layout and passes its top view to bind; bind finds
 * the four children by id in order and throws, naming the first id that was not found. The top
 * view is cast to LinearLayout and kept as root for getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;
import com.xw.repo.XEditText;

public final class LoginNewPwdBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * etPwd and etPwdAgain are both XEditText and are passed to the constructor in that order, so
     * the first argument always becomes etPwd.
     */
    @NonNull
    public final XEditText etPwd;

    @NonNull
    public final XEditText etPwdAgain;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final TextView tvComplete;

    private LoginNewPwdBinding(@NonNull LinearLayout linearLayout, @NonNull XEditText xEditText, @NonNull XEditText xEditText2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.etPwd = xEditText;
        this.etPwdAgain = xEditText2;
        this.loginTitle = textView;
        this.tvComplete = textView2;
    }

    @NonNull
    public static LoginNewPwdBinding bind(@NonNull View view) {
        // id is updated before every findViewById call, so the message thrown below names the
        // first of etPwd, etPwdAgain, loginTitle or tvComplete that is absent.
        int id = R.id.etPwd;
        XEditText xEditText = (XEditText) view.findViewById(id);
        if (xEditText != null) {
            id = R.id.etPwdAgain;
            XEditText xEditText2 = (XEditText) view.findViewById(id);
            if (xEditText2 != null) {
                id = R.id.loginTitle;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.tvComplete;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        // The root cast comes only after every child is found, so the missing-view
                        // check runs before the root type check.
                        return new LoginNewPwdBinding((LinearLayout) view, xEditText, xEditText2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginNewPwdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginNewPwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for LayoutParams only; attaching, when asked for, is done by hand so
        // that bind always gets the inflated top view.
        View inflate = layoutInflater.inflate(R.layout.layout_login_new_pwd, viewGroup, false);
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
