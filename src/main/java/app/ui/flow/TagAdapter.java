/*
 * A base adapter for a flow layout of tags. It holds the item list, builds one view per item
 * through getView and tracks selected positions in a set. Setting the selection through
 * setSelectedList or setSelectedIndices notifies the single registered listener so the layout can
 * rebuild. Changes to the data list itself need an explicit notifyDataChanged call.
 */
package app.ui.flow;

import android.view.View;

import com.evrilin.android.common.ui.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private OnDataChangedListener listener;
    private HashSet<Integer>      selectedSet = new HashSet<Integer>();
    private List<T>               data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * Copies the array into a resizable ArrayList. The List constructor instead keeps the caller's
     * own list.
     */
    public TagAdapter(T[] data) {
        this.data = new ArrayList<T>(Arrays.asList(data));
    }

    /**
     * Returns false for every item unless a subclass overrides it.
     */
    public boolean isEnabled(int position, T t) {
        return false;
    }

    public int getCount() {
        // A null list counts as zero items; getItem has no such check.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Returns the live set, so changing it directly does not notify the listener.
     */
    public HashSet<Integer> getSelectedSet() {
        return selectedSet;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Replaces the selection instead of merging into it. The set is cleared first, so passing null
     * empties the selection.
     */
    public void setSelectedList(Set<Integer> set) {
        selectedSet.clear();
        if (set != null) {
            selectedSet.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * For example, setSelectedIndices(2, 0, 2) selects {0, 2}, and calling it with no arguments
     * clears the selection. Indices are not checked against getCount.
     */
    public void setSelectedIndices(int... indices) {
        Set<Integer> set = new HashSet<Integer>();
        for (int i : indices) {
            set.add(i);
        }
        setSelectedList(set);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
