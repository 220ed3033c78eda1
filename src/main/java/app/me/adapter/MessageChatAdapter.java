/*
 * Binds paged message-list records to chat rows. Each row shows an avatar loaded through
 * ImageLoader, the sender name, the content and the creation time, plus a red-dot badge for
 * records flagged to show it.
 */
package app.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.MessageListRecordsBean;

import app.adapter.PagingAdapter;
import app.util.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class MessageChatAdapter extends PagingAdapter<MessageListRecordsBean> {

    public MessageChatAdapter() {
        super(R.layout.item_message_chat);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MessageListRecordsBean item) {
        ImageLoader.loadImage(item.getAvaUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getRealName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Both branches set visibility because recycled rows keep their last state. INVISIBLE
        // rather than GONE keeps the dot's space, so the layout does not shift between flagged and
        // unflagged rows.
        if (item.ismShowRedDot()) {
            helper.getView(R.id.feedbackRedDotView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.feedbackRedDotView).setVisibility(View.INVISIBLE);
        }
    }

}
