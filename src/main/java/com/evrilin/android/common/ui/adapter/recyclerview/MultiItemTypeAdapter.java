/*
 * RecyclerView adapter that picks a row type per item from a set of delegates. getItemViewType
 * asks each delegate in insertion order and returns the key of the first that accepts the item.
 * onCreateViewHolder inflates that delegate's layout and wires click and long-click to the shared
 * listener, and onBindViewHolder hands the item back to the same delegate's convert. The data list
 * is kept by reference, so callers change it and notify the adapter themselves.
 */
package com.evrilin.android.common.ui.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilin.android.common.ui.adapter.recyclerview.base.ItemViewDelegate;
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** Adapter whose rows are drawn by the first added delegate that takes the item. */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Keys are 0, 1, 2 and so on in the order delegates are added, and they serve as the view type
     * numbers.
     */
    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // SparseArray iterates by ascending key, which here is insertion order, so an earlier
        // delegate wins when several accept the item.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Every item must be taken by some delegate; with no delegates added, the first row
        // already throws.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        holder.getConvertView().setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, because a
            // recycled holder is rebound to other items. NO_POSITION covers a holder whose item
            // has been removed.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, position, mDatas.get(position));
            }
        });
        holder.getConvertView().setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                return mOnItemClickListener.onItemLongClick(v, holder, position, mDatas.get(position));
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, while getDatas and getItems return it as is.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public List<T> getItems() {
        return mDatas;
    }

    public MultiItemTypeAdapter<T> addDelegate(ItemViewDelegate<T> delegate) {
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position, T data);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position, T data);
    }
}
