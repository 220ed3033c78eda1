package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.d.a.c.a.c_2;
import g.d.a.c.a.c0.e_2;
import g.d.a.c.a.z.b;

import java.util.List;

public abstract class ItemPagingAdapter<T extends b> extends c_2<T, BaseViewHolder> implements e_2 {
    public int page = 1;
    public final int pageSize = 20;

    public ItemPagingAdapter() {
    }

    /**
     * A null list returns early with page unchanged. A refresh resets page to 1; other loads add
     * one.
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
        // Fewer than pageSize (20) items takes the last-page branch; a full 20 does not.
        if (size < pageSize) {
            n0().B(false);
        } else {
            n0().z();
        }
    }

    /**
     * Only a refresh writes page here; otherwise the next number is returned and loadData advances
     * page.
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
