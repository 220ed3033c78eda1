/*
 * Binds the layout_login_new_pwd layout, giving typed access to two XEditText password inputs, a
 * title TextView and a completion TextView under a LinearLayout root. Inflation always ends in
 * bind, which resolves the four children by id in order. It throws a NullPointerException naming
 * the first one absent, so a returned binding never holds a null field.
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
import com.xw.repo.XEditText;

public final class LayoutLoginNewPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XEditText etPwd;

    @NonNull
    public final XEditText etPwdAgain;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final TextView tvComplete;

    private LayoutLoginNewPwdBinding(@NonNull LinearLayout rootView, @NonNull XEditText etPwd,
                                     @NonNull XEditText etPwdAgain, @NonNull TextView loginTitle, @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.etPwdAgain = etPwdAgain;
        this.loginTitle = loginTitle;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoginNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginNewPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching, when asked, is the
        // explicit addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_login_new_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginNewPwdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Each id is stored before its lookup, so a break carries the failing id to the throw. For
        // example, if etPwd and etPwdAgain resolve but loginTitle does not, the message names
        // loginTitle and tvComplete is never searched.
        missingId: {
            id = R.id.etPwd;
            XEditText etPwd = rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.etPwdAgain;
            XEditText etPwdAgain = rootView.findViewById(id);
            if (etPwdAgain == null) {
                break missingId;
            }

            id = R.id.loginTitle;
            TextView loginTitle = rootView.findViewById(id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown even though all four lookups succeeded.
            return new LayoutLoginNewPwdBinding((LinearLayout) rootView, etPwd, etPwdAgain,
                    loginTitle, tvComplete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
