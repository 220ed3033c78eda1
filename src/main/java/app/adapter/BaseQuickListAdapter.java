/*
 * Base for adapters that use a single row layout. It extends the quick-adapter library's adapter
 * and adds a way to redraw the row that holds a given item.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseQuickListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseQuickListAdapter(int layoutResId) {
        // Passes null as the starting data, so the adapter holds no rows until data is set.
        super(layoutResId,null);
    }

    public BaseQuickListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void refreshItem(T item){
        // Looks up the item's current position in the data list, so only that one row is rebound.
        int itemPos = getItemPosition(item);
        notifyItemChanged(itemPos);
    }


}
