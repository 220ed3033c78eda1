/*
 * Binds the delete_account_activity_layout layout, resolving ten child views by id and keeping
 * them with the LinearLayout root. Those children are a title bar, a confirm button, panels, an
 * error view, a text input and a counter. inflate creates the tree and always finishes in bind,
 * which checks the children one by one in a fixed order and throws naming the first id it cannot
 * find. topPanel is not looked up at all: it is the root itself, so the same object is reachable
 * both as topPanel and through getRoot.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.view.ImageTextView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class DeleteAccountActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleLayout baseTitle;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final LinearLayout deleteContentPanel;

    @NonNull
    public final LinearLayout deleteItemPanel;

    @NonNull
    public final FrameLayout editTextPanel;

    @NonNull
    public final EnyaDefaultErrorView errorView;

    @NonNull
    public final EditText etContent;

    /**
     * Same object as rootView, so anything done through topPanel acts on the whole layout root.
     */
    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final ImageTextView topTipsTv;

    @NonNull
    public final TextView tvContentNum;

    private DeleteAccountActivityBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleLayout baseTitle, @NonNull TextView confirmBtn,
            @NonNull LinearLayout contentPanel, @NonNull LinearLayout deleteContentPanel,
            @NonNull LinearLayout deleteItemPanel, @NonNull FrameLayout editTextPanel,
            @NonNull EnyaDefaultErrorView errorView, @NonNull EditText etContent,
            @NonNull LinearLayout topPanel, @NonNull ImageTextView topTipsTv,
            @NonNull TextView tvContentNum) {
        this.rootView = rootView;
        this.baseTitle = baseTitle;
        this.confirmBtn = confirmBtn;
        this.contentPanel = contentPanel;
        this.deleteContentPanel = deleteContentPanel;
        this.deleteItemPanel = deleteItemPanel;
        this.editTextPanel = editTextPanel;
        this.errorView = errorView;
        this.etContent = etContent;
        this.topPanel = topPanel;
        this.topTipsTv = topTipsTv;
        this.tvContentNum = tvContentNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no layout params from any container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only supplies layout params,
        // and attaching happens in the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.delete_account_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteAccountActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Lookups run in a fixed order and each one overwrites id before searching, so a break
        // leaves id on the view that failed. For example, with base_title present but confirmBtn
        // absent, the message names confirmBtn even if later views are also missing.
        missingId: {
            id = R.id.base_title;
            BaseTitleLayout baseTitle = rootView.findViewById(id);
            if (baseTitle == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            LinearLayout contentPanel = rootView.findViewById(id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.deleteContentPanel;
            LinearLayout deleteContentPanel = rootView.findViewById(id);
            if (deleteContentPanel == null) {
                break missingId;
            }

            id = R.id.deleteItemPanel;
            LinearLayout deleteItemPanel = rootView.findViewById(id);
            if (deleteItemPanel == null) {
                break missingId;
            }

            id = R.id.editTextPanel;
            FrameLayout editTextPanel = rootView.findViewById(id);
            if (editTextPanel == null) {
                break missingId;
            }

            id = R.id.errorView;
            EnyaDefaultErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            // The root is taken as topPanel directly, so id is not reassigned here. It still holds
            // et_content, which has already been found, and the next lookup overwrites it before
            // any break can happen.
            LinearLayout topPanel = (LinearLayout) rootView;

            id = R.id.topTipsTv;
            ImageTextView topTipsTv = rootView.findViewById(id);
            if (topTipsTv == null) {
                break missingId;
            }

            id = R.id.tv_content_num;
            TextView tvContentNum = rootView.findViewById(id);
            if (tvContentNum == null) {
                break missingId;
            }

            // rootView and topPanel both receive the same LinearLayout instance; the cast throws
            // ClassCastException if the layout root is of another type.
            return new DeleteAccountActivityBinding((LinearLayout) rootView, baseTitle, confirmBtn,
                    contentPanel, deleteContentPanel, deleteItemPanel, editTextPanel, errorView,
                    etContent, topPanel, topTipsTv, tvContentNum);
        }
        // Reached only through a break, so id is always one of the looked-up ids; getResourceName
        // gives its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
