/*
 * Fills each system-message row from a PushRecordsBean. It sets the title, content and time text,
 * an edit-mode selection icon, an unread dot and a details button.
 */
package app.me.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.PushRecordsBean;

import app.adapter.PagingAdapter;
import org.jetbrains.annotations.NotNull;

public class SystemMessageAdapter extends PagingAdapter<PushRecordsBean> {

    public SystemMessageAdapter() {
        super(R.layout.item_message_system);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PushRecordsBean item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, item.getContent());
        holder.setText(R.id.tvCreateTime, item.getCreateTime());
        // Outside edit mode the selection icon is removed from the layout. Its drawable still
        // follows isSelect, so it is correct whenever it shows.
        holder.setGone(R.id.ivSelect, !item.isEdit());
        holder.setImageResource(R.id.ivSelect, item.isSelect() ? R.drawable.icon_message_edit_select : R.drawable.icon_message_edit_unselect);
        View dotView = holder.getView(R.id.systemMessageRetDotView);
        View btnMsgDetail = holder.getView(R.id.goToMsgDetailBtn);
        // INVISIBLE keeps the dot's space in the row's layout.
        if (item.ismShowRedDot()) dotView.setVisibility(View.VISIBLE);
        else {
            dotView.setVisibility(View.INVISIBLE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the details button.
        if(TextUtils.isEmpty(item.getInfoUrl())) {
            btnMsgDetail.setVisibility(View.INVISIBLE);
        }else
            btnMsgDetail.setVisibility(View.VISIBLE);

    }
}
