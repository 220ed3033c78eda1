package app.me.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.common.model.NewMusicModel;
import com.elterio.enyamusic.common.view.NewMusicSongItemView;
import com.elterio.enyamusic.me.R;

import app.adapter.PagingAdapter;

import org.jetbrains.annotations.NotNull;

public class PaidMusicAdapter extends PagingAdapter<NewMusicModel> {

    public PaidMusicAdapter() {
        super(R.layout.item_paid_music_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewMusicModel item) {
        NewMusicSongItemView musicSongItemView = helper.getView(R.id.musicSongItemView);
        // refreshView must follow setData so the reused view draws the new item rather than the
        // previous one.
        musicSongItemView.setData(item, true, false);
        musicSongItemView.refreshView();

        helper.setText(R.id.tv_paid_amount, item.getPayAmountStr());
    }

}
