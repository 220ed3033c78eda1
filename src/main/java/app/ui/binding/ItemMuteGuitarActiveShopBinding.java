/*
 * Wraps the item_mute_guitar_active_shop layout, whose root is a single TextView exposed both as
 * root and as tvShop. inflate creates that view and calls bind, which checks for null and casts
 * without searching for children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

import java.util.Objects;

public final class ItemMuteGuitarActiveShopBinding implements ViewBinding {
    @NonNull
    private final TextView root;
    @NonNull
    public final TextView tvShop;

    private ItemMuteGuitarActiveShopBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.root = textView;
        this.tvShop = textView2;
    }

    @NonNull
    public static ItemMuteGuitarActiveShopBinding bind(@NonNull View view) {
        // A null argument fails here with NullPointerException carrying the message rootView,
        // rather than failing at the cast.
        Objects.requireNonNull(view, "rootView");
        // A root that is not a TextView throws ClassCastException, and there is no child lookup to
        // report a missing id.
        TextView textView = (TextView) view;
        return new ItemMuteGuitarActiveShopBinding(textView, textView);
    }

    @NonNull
    public static ItemMuteGuitarActiveShopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMuteGuitarActiveShopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; the view is attached below only when z is true and viewGroup is
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.item_mute_guitar_active_shop, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }
}
