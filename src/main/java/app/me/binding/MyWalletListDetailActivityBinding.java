/*
 * Binds the wallet detail activity: a LinearLayout root with a title bar and three custom list
 * views for coin, consume and reward-points records, each exposed as a final non-null field.
 * inflate builds the layout and passes it to bind, which finds the four children by id in order
 * and throws on the first one missing. Callers therefore never see a partly filled instance.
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
import com.elterio.enyamusic.me.view.MyWalletConsumeListView;
import com.elterio.enyamusic.me.view.MyWalletLeCoinListView;
import com.elterio.enyamusic.me.view.MyWalletRewardPointsListView;

/**
 * app.me.binding.MyWalletListDetailActivityBinding.java
 */
public final class MyWalletListDetailActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleLayout baseTitleLayout;

    @NonNull
    public final MyWalletLeCoinListView myWalletCoinListView;

    @NonNull
    public final MyWalletConsumeListView myWalletConsumeListView;

    @NonNull
    public final MyWalletRewardPointsListView myWalletRewardPointsListView;

    /**
     * Private, so only bind calls it, after all four lookups succeed.
     */
    private MyWalletListDetailActivityBinding(@NonNull LinearLayout rootView,
                                              @NonNull BaseTitleLayout baseTitleLayout, @NonNull MyWalletLeCoinListView myWalletCoinListView,
                                              @NonNull MyWalletConsumeListView myWalletConsumeListView,
                                              @NonNull MyWalletRewardPointsListView myWalletRewardPointsListView) {
        this.rootView = rootView;
        this.baseTitleLayout = baseTitleLayout;
        this.myWalletCoinListView = myWalletCoinListView;
        this.myWalletConsumeListView = myWalletConsumeListView;
        this.myWalletRewardPointsListView = myWalletRewardPointsListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWalletListDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent, when given, only supplies layout params.
     * Attachment then happens through addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static MyWalletListDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_wallet_list_detail_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyWalletListDetailActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one error path serve all four checks: a null lookup breaks out
        // with id set to the id that failed.
        missingId:
        {
            id = R.id.baseTitleLayout;
            com.elterio.enyamusic.common.widget.BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
            if (baseTitleLayout == null) {
                break missingId;
            }

            id = R.id.myWalletCoinListView;
            MyWalletLeCoinListView myWalletCoinListView = rootView.findViewById(id);
            if (myWalletCoinListView == null) {
                break missingId;
            }

            id = R.id.myWalletConsumeListView;
            MyWalletConsumeListView myWalletConsumeListView = rootView.findViewById(id);
            if (myWalletConsumeListView == null) {
                break missingId;
            }

            id = R.id.myWalletRewardPointsListView;
            MyWalletRewardPointsListView myWalletRewardPointsListView = rootView.findViewById(id);
            if (myWalletRewardPointsListView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise
            // ClassCastException is thrown here.
            return new MyWalletListDetailActivityBinding((LinearLayout) rootView, baseTitleLayout, myWalletCoinListView, myWalletConsumeListView, myWalletRewardPointsListView);
        }
        // For example, if only myWalletRewardPointsListView is absent, id is
        // R.id.myWalletRewardPointsListView and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
