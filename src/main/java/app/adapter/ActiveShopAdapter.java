/*
 * Binds a list of MuteGuitarActiveShopData.DataBean items to rows built from the
 * item_mute_guitar_active_shop layout. Each row's tvShop text shows the item's name.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.model.MuteGuitarActiveShopData;

import androidx.annotation.NonNull;

public class ActiveShopAdapter extends BaseQuickListAdapter<MuteGuitarActiveShopData.DataBean>{
    public ActiveShopAdapter() {
        super(R.layout.item_mute_guitar_active_shop);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MuteGuitarActiveShopData.DataBean item) {
        // Runs every time a row is bound, so a reused row takes the new item's name.
        holder.setText(R.id.tvShop,item.getName());
    }
}
