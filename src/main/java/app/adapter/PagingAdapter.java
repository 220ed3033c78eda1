/*
 * A single-layout list adapter with page-based loading, matching ItemPagingAdapter. nextPage gives
 * the page number to request, and loadData then replaces or appends the fetched rows, moves page,
 * and tells the load-more module whether to keep loading. page is public and holds the last page
 * loaded.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

public abstract class PagingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    public int page = 1;
    public final int pageSize = 20;

    public PagingAdapter(int layoutResId) {
        super(layoutResId,null);
    }

    public void loadData(List<T> list, boolean isRefresh) {
        // A null list ends loading with the end view hidden. Rows and page stay as they were.
        if (list == null) {
            getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        int size = list.size();
        if (isRefresh) {
            setList(list);
            page = 1;
        } else {
            addData(list);
            page++;
        }
        // Fewer than 20 items marks the end of the data. For example, 7 items stop load-more and
        // show the end view, while 20 leave it ready for another page.
        if (size < pageSize) {
            getLoadMoreModule().loadMoreEnd(false);
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Only a refresh changes page here, setting it to 1. Otherwise it returns page + 1 without
     * storing it, so page moves only when loadData receives data.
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
        // Redraws the row that follows the item. For example, an item at position 2 rebinds row 3.
        notifyItemChanged(itemPos+1);
    }

}
