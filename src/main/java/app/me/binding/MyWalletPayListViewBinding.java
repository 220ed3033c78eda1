/*
 * Binds a layout whose root is a FrameLayout and exposes nothing but that root. There are no child
 * fields, so bind does no id lookups.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

/**
 * app.me.binding.MyWalletPayListViewBinding.java
 */
public final class MyWalletPayListViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MyWalletPayListViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWalletPayListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWalletPayListViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. The root is added to the parent here only
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.my_wallet_pay_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyWalletPayListViewBinding bind(@NonNull View rootView) {
        // This null check on the root is the only validation. A root that is not a FrameLayout
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MyWalletPayListViewBinding((FrameLayout) rootView);
    }
}
