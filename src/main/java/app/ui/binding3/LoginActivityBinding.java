/*
 * Holds typed references to the views of the activity_login layout: the agreement check row, the
 * protocol texts, the logo, the login option rows and a FullVideoView. Both inflate overloads
 * inflate the layout and pass its top view to bind, which finds each required child by id in a
 * fixed order and either builds the binding through the private constructor or throws. The top
 * view must be a FrameLayout, because bind casts it and stores that one object as both root and
 * loginContent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.view.FullVideoView;
import com.elterio.cyvotec.R;

public final class LoginActivityBinding implements ViewBinding {

    /**
     * The same object as loginContent. getRoot returns it, and it is the view that was passed to
     * bind.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final LinearLayout llProtocol;

    @NonNull
    public final LinearLayout loginAgree;

    @NonNull
    public final ImageView loginCenterLogoImg;

    /**
     * Not found by id: bind stores the root view here, so changes made through loginContent, such
     * as padding or added children, change the root itself.
     */
    @NonNull
    public final FrameLayout loginContent;

    @NonNull
    public final LinearLayout loginMail;

    @NonNull
    public final LinearLayout loginPhone;

    @NonNull
    public final LinearLayout loginPwd;

    /**
     * Cast from findViewById without a further type check, so a loginVideo view of another class
     * fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final FullVideoView loginVideo;

    @NonNull
    public final LinearLayout loginWechat;

    @NonNull
    public final TextView protocolPermit;

    @NonNull
    public final TextView protocolPrivacy;

    /**
     * Only bind calls this. The argument order must match the assignments below: several arguments
     * share a type, such as the six LinearLayouts, so a swapped pair still compiles but wires the
     * fields to the wrong views.
     */
    private LoginActivityBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull FullVideoView fullVideoView, @NonNull LinearLayout linearLayout6, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = frameLayout;
        this.ivAgree = imageView;
        this.llProtocol = linearLayout;
        this.loginAgree = linearLayout2;
        this.loginCenterLogoImg = imageView2;
        this.loginContent = frameLayout2;
        this.loginMail = linearLayout3;
        this.loginPhone = linearLayout4;
        this.loginPwd = linearLayout5;
        this.loginVideo = fullVideoView;
        this.loginWechat = linearLayout6;
        this.protocolPermit = textView;
        this.protocolPrivacy = textView2;
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null and control drops to
        // the throw, id still names that view. For example, if ivAgree and ll_protocol are found
        // but loginAgree is not, the message carries the resource name of loginAgree.
        int id = R.id.ivAgree;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.ll_protocol;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.loginAgree;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                if (linearLayout2 != null) {
                    id = R.id.loginCenterLogoImg;
                    ImageView imageView2 = (ImageView) view.findViewById(id);
                    if (imageView2 != null) {
                        // The root view doubles as loginContent.
                        FrameLayout frameLayout = (FrameLayout) view;
                        id = R.id.loginMail;
                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                        if (linearLayout3 != null) {
                            id = R.id.loginPhone;
                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                            if (linearLayout4 != null) {
                                id = R.id.loginPwd;
                                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(id);
                                if (linearLayout5 != null) {
                                    id = R.id.loginVideo;
                                    FullVideoView fullVideoView = (FullVideoView) view.findViewById(id);
                                    if (fullVideoView != null) {
                                        id = R.id.loginWechat;
                                        LinearLayout linearLayout6 = (LinearLayout) view.findViewById(id);
                                        if (linearLayout6 != null) {
                                            id = R.id.protocolPermit;
                                            TextView textView = (TextView) view.findViewById(id);
                                            if (textView != null) {
                                                id = R.id.protocolPrivacy;
                                                TextView textView2 = (TextView) view.findViewById(id);
                                                if (textView2 != null) {
                                                    // frameLayout fills both the root and the
                                                    // loginContent positions, which is why no lookup for
                                                    // a loginContent id appears above.
                                                    return new LoginActivityBinding(frameLayout, imageView, linearLayout, linearLayout2, imageView2, frameLayout, linearLayout3, linearLayout4, linearLayout5, fullVideoView, linearLayout6, textView, textView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some findViewById returned null. getResourceName turns the id into its
        // full package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent means the inflated root gets no parent LayoutParams, so any size set on the
        // layout's top element is not applied until the caller adds it to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is still passed so that LayoutInflater can build LayoutParams for it, but
        // attachToRoot is false so the top view itself is returned and attaching is done
        // explicitly below.
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null viewGroup; the one-argument overload avoids
            // this by passing false.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
