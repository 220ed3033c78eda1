/*
 * Binds the layout_login_mail_forget_pwd layout: an email EditText and a send TextView found by
 * id, plus the LinearLayout root exposed a second time as content. inflate builds the tree and
 * delegates to bind, which throws a NullPointerException naming the first missing child.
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

public final class LoginMailForgetPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the private root; no lookup is made for it.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final TextView tvSendEmail;

    private LoginMailForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
                                      @NonNull EditText etEmail, @NonNull TextView tvSendEmail) {
        this.rootView = rootView;
        this.content = content;
        this.etEmail = etEmail;
        this.tvSendEmail = tvSendEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginMailForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginMailForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_login_mail_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginMailForgetPwdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // The root is cast and used as content before any id is assigned. This compiles
            // because every break below comes after id has been set, so the throw never reads an
            // unassigned id.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.etEmail;
            EditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.tvSendEmail;
            TextView tvSendEmail = rootView.findViewById(id);
            if (tvSendEmail == null) {
                break missingId;
            }

            return new LoginMailForgetPwdBinding((LinearLayout) rootView, content, etEmail,
                    tvSendEmail);
        }
        // For example, if etEmail exists but tvSendEmail does not, id is R.id.tvSendEmail and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
