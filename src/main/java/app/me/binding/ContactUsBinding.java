/*
 * Maps the contact-us layout onto typed fields: a LinearLayout root holding an image view, an
 * error view, a text view and a title bar. Both inflate overloads inflate the layout and hand the
 * root to bind. Bind looks up each child by id and only then builds the instance, so every public
 * field is set once and is non-null. A missing child ends in a NullPointerException that names its
 * resource.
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

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.evrilin.android.common.ui.view.AdapterImageView;

/**
 * 联系我们
 */
public final class ContactUsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdapterImageView contactUsImg;

    @NonNull
    public final EnyaDefaultErrorView enyaErrorView;

    @NonNull
    public final TextView savePicBtn;

    @NonNull
    public final BaseTitleLayout titleLayout;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * already checked for null.
     */
    private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull AdapterImageView contactUsImg,
            @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull TextView savePicBtn,
            @NonNull BaseTitleLayout titleLayout) {
        this.rootView = rootView;
        this.contactUsImg = contactUsImg;
        this.enyaErrorView = enyaErrorView;
        this.savePicBtn = savePicBtn;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout attributes
        // against, so the root carries no parent-built layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent is used only to build the root's layout parameters; attaching
        // is done by hand below, so bind always gets the inflated root, never the parent. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.contact_us_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactUsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.contactUsImg;
            AdapterImageView contactUsImg = rootView.findViewById(id);
            if (contactUsImg == null) {
                break missingId;
            }

            id = R.id.enya_error_view;
            EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
            if (enyaErrorView == null) {
                break missingId;
            }

            id = R.id.savePicBtn;
            TextView savePicBtn = rootView.findViewById(id);
            if (savePicBtn == null) {
                break missingId;
            }

            id = R.id.title_layout;
            BaseTitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Casts the root, so a layout whose top element is not a LinearLayout throws
            // ClassCastException here, after all four lookups have passed.
            return new ContactUsBinding((LinearLayout) rootView, contactUsImg, enyaErrorView,
                    savePicBtn, titleLayout);
        }
        // getResourceName returns the full package:id/name form, so the message shows the XML id,
        // such as enya_error_view, rather than the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
