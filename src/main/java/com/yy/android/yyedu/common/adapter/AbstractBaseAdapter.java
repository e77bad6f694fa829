/*
 * Holds the items behind an Android list view in an ArrayList. Each setData, addData, removeData
 * and clearData call changes that list and then calls notifyDataSetChanged, even when the input
 * was null or rejected, so attached views re-read the count and items. Subclasses supply getView
 * and can use the inflater and context.
 */
package com.yy.android.yyedu.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;

    protected ArrayList<T> data = new ArrayList<T>();

    protected Context context;

    public AbstractBaseAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public AbstractBaseAdapter(T[] entities) {
        setData(entities);

    }

    public AbstractBaseAdapter(Context context, List<T> entities) {
        this(context);
        setData(entities);
    }

    /**
     * Replaces all items; a null list leaves the adapter empty.
     */
    public void setData(List<T> entities) {
        data.clear();
        if (null != entities) {
            data.addAll(entities);
        }
        notifyDataSetChanged();
    }

    public void setData(T[] entities) {

        data.clear();

        if (null != entities) {
            for (T e : entities) {
                data.add(e);
            }
        }

        notifyDataSetChanged();
    }

    public void addData(List<T> entities) {
        if (null != entities && entities.size() > 0) {
            data.addAll(entities);
        }
        notifyDataSetChanged();
    }

    public void addData(T[] entities) {
        if (null != entities && entities.length > 0) {
            for (T e : entities) {
                data.add(e);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(T entity) {
        if (null != entity) {
            data.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * The index may equal the current size, which appends. For example, with 3 items, index 3 adds
     * at the end, while index 4 or a null entity is ignored.
     */
    public void addData(int index, T entity) {
        if (index >= 0 && index <= data.size() && null != entity) {
            data.add(index, entity);
        }
        notifyDataSetChanged();
    }

    public void addData(int index, List<T> entities) {
        if (index >= 0 && index <= data.size() && null != entities && entities.size() > 0) {
            data.addAll(index, entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element that equals e; nothing changes if none matches.
     */
    public void removeData(T e) {
        if (null != e) {
            data.remove(e);
        }
        notifyDataSetChanged();
    }

    public void removeData(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it skip notifyDataSetChanged until
     * one of the mutators here is called.
     */
    public ArrayList<T> getDatas() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return (position >= 0 && position < data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }
}
