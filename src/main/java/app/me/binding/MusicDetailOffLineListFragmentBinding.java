/*
 * Binds the offline music list fragment: a LinearLayout root with a RecyclerView, an empty-state
 * view, a tip panel, a count label, a bottom edit panel with select-all and delete controls, and a
 * top section. bind checks the children in declaration order. The top section is found as a plain
 * View and passed to MyMusicCollectDirTopItemBinding.bind, so callers reach its parts through
 * topItem rather than through this class. Any missing child ends bind with an exception naming it.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaEmptyView;
import com.elterio.enyamusic.me.R;

/**
 * app.me.binding.MusicDetailOffLineListFragmentBinding.java
 */
public final class MusicDetailOffLineListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomEditPanel;

    @NonNull
    public final ImageView bottomEditPanelSelectAllImg;

    @NonNull
    public final LinearLayout bottomSelectAllBtn;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final TextView musicCountTv;

    @NonNull
    public final LinearLayout musicOfflineTopTipPanelView;
    @NonNull
    public final EnyaEmptyView newEmptyView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the nested binding rather than a View; that binding is built from the view found under
     * the top_item id.
     */
    @NonNull
    public final MyMusicCollectDirTopItemBinding topItem;
    @NonNull
    public final TextView tvSelectCount;

    /**
     * Private, so instances come only from bind, once every argument is non-null.
     */
    private MusicDetailOffLineListFragmentBinding(@NonNull LinearLayout rootView,
                                                  @NonNull RelativeLayout bottomEditPanel,
                                                  @NonNull ImageView bottomEditPanelSelectAllImg,
                                                  @NonNull LinearLayout bottomSelectAllBtn,
                                                  @NonNull TextView deleteBtn,
                                                  @NonNull TextView musicCountTv,
                                                  @NonNull LinearLayout musicOfflineTopTipPanelView,
                                                  @NonNull EnyaEmptyView newEmptyView,
                                                  @NonNull RecyclerView recyclerView,
                                                  @NonNull MyMusicCollectDirTopItemBinding topItem,
                                                  @NonNull TextView tvSelectCount) {
        this.rootView = rootView;
        this.bottomEditPanel = bottomEditPanel;
        this.bottomEditPanelSelectAllImg = bottomEditPanelSelectAllImg;
        this.bottomSelectAllBtn = bottomSelectAllBtn;
        this.deleteBtn = deleteBtn;
        this.musicCountTv = musicCountTv;
        this.musicOfflineTopTipPanelView = musicOfflineTopTipPanelView;
        this.newEmptyView = newEmptyView;
        this.recyclerView = recyclerView;
        this.topItem = topItem;
        this.tvSelectCount = tvSelectCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicDetailOffLineListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is created without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so this method decides. With attachToParent true
     * the parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static MusicDetailOffLineListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.music_detail_off_line_list_fragment_layout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicDetailOffLineListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still naming the failed view, so the shared code
        // after the block can report it.
        missingId:
        {
            id = R.id.bottomEditPanel;
            RelativeLayout bottomEditPanel = rootView.findViewById(id);
            if (bottomEditPanel == null) {
                break missingId;
            }

            id = R.id.bottomEditPanelSelectAllImg;
            ImageView bottomEditPanelSelectAllImg = rootView.findViewById(id);
            if (bottomEditPanelSelectAllImg == null) {
                break missingId;
            }

            id = R.id.bottomSelectAllBtn;
            LinearLayout bottomSelectAllBtn = rootView.findViewById(id);
            if (bottomSelectAllBtn == null) {
                break missingId;
            }

            id = R.id.deleteBtn;
            TextView deleteBtn = rootView.findViewById(id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.music_count_tv;
            TextView musicCountTv = rootView.findViewById(id);
            if (musicCountTv == null) {
                break missingId;
            }

            id = R.id.musicOfflineTopTipPanelView;
            LinearLayout musicOfflineTopTipPanelView = rootView.findViewById(id);
            if (musicOfflineTopTipPanelView == null) {
                break missingId;
            }

            id = R.id.newEmptyView;
            EnyaEmptyView newEmptyView = rootView.findViewById(id);
            if (newEmptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top_item;
            // Looked up as a plain View, because this view's children are resolved by
            // MyMusicCollectDirTopItemBinding rather than here.
            View topItem = rootView.findViewById(id);
            if (topItem == null) {
                break missingId;
            }
            // Runs before tv_select_count is checked. If this nested bind throws, tv_select_count
            // is never looked up, and if both top_item and tv_select_count are absent, only
            // top_item is reported.
            MyMusicCollectDirTopItemBinding topItemBinding = MyMusicCollectDirTopItemBinding.bind(topItem);

            id = R.id.tv_select_count;
            TextView tvSelectCount = rootView.findViewById(id);
            if (tvSelectCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new MusicDetailOffLineListFragmentBinding((LinearLayout) rootView,
                    bottomEditPanel, bottomEditPanelSelectAllImg, bottomSelectAllBtn, deleteBtn,
                    musicCountTv, musicOfflineTopTipPanelView, newEmptyView, recyclerView, topItemBinding,
                    tvSelectCount);
        }
        // For example, if recyclerView is missing but the seven views checked before it exist, id
        // is R.id.recyclerView and the message reads "Missing required view with ID: " followed by
        // its package:id/recyclerView name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
