/*
 * Binds the view_me_gift_activation layout: an XEditText and a TextView found by id under a
 * LinearLayout root, which is also exposed as llContent. inflate creates the tree and delegates to
 * bind, which throws a NullPointerException naming the first missing child.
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

public final class ViewMeGiftActivationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XEditText etGift;

    /**
     * Same object as rootView; it is not looked up.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvActivation;

    private ViewMeGiftActivationBinding(@NonNull LinearLayout rootView, @NonNull XEditText etGift,
            @NonNull LinearLayout llContent, @NonNull TextView tvActivation) {
        this.rootView = rootView;
        this.etGift = etGift;
        this.llContent = llContent;
        this.tvActivation = tvActivation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMeGiftActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMeGiftActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens in the explicit
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_me_gift_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMeGiftActivationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.et_gift;
            XEditText etGift = rootView.findViewById(id);
            if (etGift == null) {
                break missingId;
            }

            // The root is used directly, so id is not changed here. It still holds et_gift, which
            // was already found, and the next line overwrites it before any possible break.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tvActivation;
            TextView tvActivation = rootView.findViewById(id);
            if (tvActivation == null) {
                break missingId;
            }

            return new ViewMeGiftActivationBinding((LinearLayout) rootView, etGift, llContent,
                    tvActivation);
        }
        // For example, with et_gift present and tvActivation absent, id is R.id.tvActivation, and
        // getResourceName puts its package:id/name form in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
