/*
 * Binds paged collection records to rows with a rounded cover, a title and an intro. A record with
 * status "0" gets a deleted placeholder in place of its content, unless the collect type set by
 * the caller is the bought-album type. The type is read during binding, so set it before the rows
 * are drawn.
 */
package app.me.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.common.model.CollectType;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.MyCollectRecordsBean;

import app.adapter.PagingAdapter;
import app.util.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class MyCollectAdapter extends PagingAdapter<MyCollectRecordsBean> {

    /**
     * Starts at 0 and is compared only against the BUY_ALBUM type id.
     */
    private int collectType = 0;

    public MyCollectAdapter() {
        super(R.layout.item_search_lib);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MyCollectRecordsBean item) {
        ImageLoader.loadRoundedImage(item.getCoverUrl(), helper.getView(R.id.ivCover), 9);
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDes, item.getIntro());
        // Both branches set all three views, because recycled rows keep whatever visibility the
        // last item left.
        if ("0".equals(item.getStatus()) && collectType != CollectType.BUY_ALBUM.getTypeInt()) {
            helper.setVisible(R.id.iv_delete, true);
            helper.setVisible(R.id.tv_delete, true);
            helper.setGone(R.id.ll_content, true);
            ImageLoader.loadResourceImage(R.drawable.icon_info_delete, helper.getView(R.id.iv_delete), 9);
        } else {
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.tv_delete, true);
            helper.setVisible(R.id.ll_content, true);
        }
    }

    /**
     * Only stores the value; rows already shown keep their old look until the adapter binds them
     * again.
     */
    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }
}
