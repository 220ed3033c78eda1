/*
 * RecyclerView holder for the adapters. createViewHolder inflates a row layout without attaching
 * it, and getView finds a child by id once and keeps it in a sparse cache so later lookups skip
 * findViewById. Every setter goes through getView, takes the found view as the type it needs and
 * returns this, so calls can be chained.
 */
package com.evrilin.android.common.ui.adapter.recyclerview.base;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder that caches the views it has looked up. */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to found view. A missing id stores null, which the next lookup treats as
     * uncached, so it searches again.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // With attachToRoot false, RecyclerView adds the row itself, while the parent still
        // supplies layout params for the root's layout attributes.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type shows up as a ClassCastException where the
        // caller assigns the result. An unknown id yields null.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** Same as setText. */
    public ViewHolder setText2(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** Same as setTextColor. */
    public ViewHolder setTextColor2(int viewId, int textColor) {
        return setTextColor(viewId, textColor);
    }

    public ViewHolder setTextColorFromRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(mContext, textColorRes));
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden views use GONE, so they take no space in the row, rather than INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets the typeface on each view and turns on sub-pixel text. */
    public ViewHolder setTypefaceAndFlags(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            // ORing keeps the paint flags that are already set on the view.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
