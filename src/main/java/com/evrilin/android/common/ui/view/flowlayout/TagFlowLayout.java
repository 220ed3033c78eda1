/*
 * FlowLayout filled from a TagAdapter. setAdapter registers this layout as the adapter's change
 * listener and builds one child per item, and each later onDataChanged removes all children and
 * builds them again. Taps on a tag go to the optional OnTagClickListener along with the tag's
 * position.
 */
package com.evrilin.android.common.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.flow.TagAdapter;

/** FlowLayout whose tags come from a TagAdapter; rebuilt whenever the adapter reports a change. */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must be non-null. The listener is set before the first build, so later data
        // changes rebuild the tags.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Selection is taken from the adapter's set of selected positions on every rebuild.
            tagView.setSelected(adapter.getSelectedSet().contains(i));
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    // The position is captured per tag and stays correct until the next rebuild
                    // replaces the views.
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }

    @Override
    public void onDataChanged() {
        changeAdapter();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
