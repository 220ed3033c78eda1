/*
 * Shows a list of device color swatches. Each row's vSelect view takes either the item's selected
 * drawable or its default drawable, chosen by the item's selection flag.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.model.DeviceColorData;

import androidx.annotation.NonNull;

public class DeviceColorAdapter extends BaseQuickListAdapter<DeviceColorData>{
    public DeviceColorAdapter() {
        super(R.layout.item_device_color);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceColorData item) {
        View viewById = holder.getView(R.id.vSelect);
        if (item.isSelect()){
            // A drawable id of 0 means none is given. The view then keeps the background it
            // already has.
            if (item.getSelectDrawable()!=0){
                viewById.setBackgroundResource(item.getSelectDrawable());
            }
        }else {
            // Same zero check for the unselected state.
            if (item.getDefaultDrawable()!=0){
                viewById.setBackgroundResource(item.getDefaultDrawable());
            }
        }
    }
}
