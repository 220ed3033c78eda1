package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import g.d.a.c.a.c0.e_2;

public abstract class PagingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements e_2 {
    public int page = 1;
    public final int pageSize = 20;

    public PagingAdapter(int layoutResId) {
        super(layoutResId,null);
    }

    /**
     * A null list returns early, leaving data and page unchanged. A refresh resets page to 1; any
     * other load advances it by one.
     */
    public void loadData(List<T> list, boolean isRefresh) {
        if (list == null) {
            n0().B(true);
            return;
        }
        int size = list.size();
        if (isRefresh) {
            y1(list);
            page = 1;
        } else {
            u(list);
            page++;
        }
        // Fewer than 20 items marks the last page; exactly 20 takes the other branch.
        if (size < pageSize) {
            n0().B(false);
        } else {
            n0().z();
        }
    }

    /**
     * Returns page + 1 without storing it; page moves only when loadData receives that page.
     */
    public int nextPage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            return page;
        }
        return page + 1;
    }

    public void refreshItem(T item){
        int itemPos = m0(item);
        notifyItemChanged(itemPos);
    }

    public void refreshNextItem(T item){
        int itemPos = m0(item);
        notifyItemChanged(itemPos+1);
    }

}
