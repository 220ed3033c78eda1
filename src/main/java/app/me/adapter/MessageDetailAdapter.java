/*
 * Binds paged message-detail records to rows. Each row shows an avatar loaded through ImageLoader
 * into iv_head, the creation time and the content text.
 */
package app.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.MessageDetailRecordBean;

import app.adapter.PagingAdapter;
import app.util.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class MessageDetailAdapter extends PagingAdapter<MessageDetailRecordBean> {

    public MessageDetailAdapter() {
        super(R.layout.item_message_detail);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MessageDetailRecordBean item) {
        ImageLoader.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.create_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
    }

}
