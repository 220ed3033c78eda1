/*
 * Specialises MultiItemTypeAdapter to a single row type. The constructor registers one delegate
 * that accepts every item and inflates the given layout, and that delegate passes binding on to
 * the subclass's convert.
 */
package com.evrilin.android.common.ui.adapter.recyclerview;

import android.content.Context;

import com.evrilin.android.common.ui.adapter.recyclerview.base.ItemViewDelegate;
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** Adapter with one row layout for every item. */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected final int mLayoutId;

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        // This delegate is added first and accepts every item, so any delegate a subclass adds
        // later is never picked by getItemViewType.
        addDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
