/*
 * Binds a screen layout whose LinearLayout root holds a MyWalletPayView and a BaseTitleLayout. The
 * inflate overloads create the view tree and pass it to bind. bind finds both children by id and
 * either wraps them with the root or throws.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.MyWalletPayView;

public final class MyWalletActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MyWalletPayView mWalletPayView;
    @NonNull
    public final BaseTitleLayout titleLayout;

    private MyWalletActivityBinding(@NonNull LinearLayout linearLayout, @NonNull MyWalletPayView myWalletPayView, @NonNull BaseTitleLayout baseTitleLayout) {
        this.rootView = linearLayout;
        this.mWalletPayView = myWalletPayView;
        this.titleLayout = baseTitleLayout;
    }

    @NonNull
    public static MyWalletActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MyWalletActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false leaves attaching to the addView below. That runs only when attachToParent
        // is true, and then needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.my_wallet_activity_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MyWalletActivityBinding bind(@NonNull View view) {
        // mWalletPayView is searched first and title_layout second. For a layout that has the pay
        // view but lacks title_layout, id is R.id.title_layout when the exception is thrown.
        int id = R.id.mWalletPayView;
        MyWalletPayView myWalletPayView = (MyWalletPayView) view.findViewById(id);
        if (myWalletPayView != null) {
            id = R.id.title_layout;
            BaseTitleLayout baseTitleLayout = (BaseTitleLayout) view.findViewById(id);
            if (baseTitleLayout != null) {
                // The root is cast and stored only after both lookups succeed.
                return new MyWalletActivityBinding((LinearLayout) view, myWalletPayView, baseTitleLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
