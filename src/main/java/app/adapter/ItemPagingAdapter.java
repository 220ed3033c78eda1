/*
 * A multi-view-type list adapter with page-based loading. Callers ask nextPage for the page number
 * to request, then pass the fetched list to loadData. loadData replaces or appends rows, updates
 * page, and tells the load-more module whether more pages remain. page is public shared state that
 * holds the last page loaded.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class ItemPagingAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    public int page = 1;
    public final int pageSize = 20;

    public ItemPagingAdapter() {
    }

    public void loadData(List<T> list, boolean isRefresh) {
        // A null list ends load-more with the end view hidden, and leaves the rows and page
        // unchanged.
        if (list == null) {
            getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        int size = list.size();
        if (isRefresh) {
            setList(list);
            // A refresh replaces all rows and restarts counting at page 1. An appended list moves
            // page on by one.
            page = 1;
        } else {
            addData(list);
            page++;
        }
        // A list shorter than pageSize is taken as the last page. For example, 13 items end
        // loading, while exactly 20 keep load-more open until a later call brings fewer.
        if (size < pageSize) {
            getLoadMoreModule().loadMoreEnd(false);
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * On refresh, page is reset to 1 at once. Otherwise page is left alone and only loadData
     * advances it, so a request that never reaches loadData does not skip a page.
     */
    public int nextPage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            return page;
        }
        return page + 1;
    }

    public void refreshItem(T item){
        int itemPos = getItemPosition(item);
        notifyItemChanged(itemPos);
    }

    public void refreshNextItem(T item){
        int itemPos = getItemPosition(item);
        // Rebinds the row after the item's row. For example, an item at position 4 redraws row 5.
        notifyItemChanged(itemPos+1);
    }
}
