package com.quadera.mypopappresto.herramientas;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; subclasses inflate and bind the rows.
 */
public abstract class AbstractListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> data = new ArrayList<>();

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Null for a position outside the list. */
    public T getItemByPosition(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** -1 when the item is not in the list. */
    public int getPosition(Object item) {
        return data.indexOf(item);
    }

    protected void addEntity(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    protected void deleteEntity(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
