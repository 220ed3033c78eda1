/*
 * Wraps a layout whose FrameLayout root has no tracked child views, so the binding holds only the
 * root. The inflate overloads create the view and pass it to bind.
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

import java.util.Objects;

public final class MyWalletLeCoinListViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MyWalletLeCoinListViewBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static MyWalletLeCoinListViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MyWalletLeCoinListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.my_wallet_le_coin_list_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MyWalletLeCoinListViewBinding bind(@NonNull View view) {
        // With no children to look up, the only check is that view is non-null. A null view throws
        // NullPointerException with the message rootView.
        Objects.requireNonNull(view, "rootView");
        // The cast assumes the root is a FrameLayout. getRoot then returns it with that type.
        return new MyWalletLeCoinListViewBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
