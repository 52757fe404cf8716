package com.tellelia.common.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.adapter.OnItemChildClickListener;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's list adapters: it keeps the items in data and the two tap listeners that
 * the rows call (mOnItemClickListener for a row, onItemChildClickListener for a view in a row),
 * and the screen (view) and presenter that rows use for their own requests.
 * <p>
 * A subclass either overrides onCreateViewHolder and onBindViewHolder itself, or writes one of the
 * holder methods below. onCreateViewHolder asks createHolder, and each holder-creating method by
 * default passes the request on to the next (createHolder, createVHolder, createItemHolder,
 * createItemViewHolder, inflateViewHolder, inflateHolder), so whichever one a subclass writes
 * makes the rows. Binding runs the same way: onBindViewHolder(IRecyclerViewHolder, int),
 * bindHolder, bindItem, fillViewHolder, bindViewHolder.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseAdapterInter {
    protected Context context;
    /**
     * The screen the adapter is shown in, when its context is one (for toasts and requests).
     */
    protected BaseActivity view;
    /**
     * The presenter of the screen, for rows that send requests themselves.
     */
    protected BasePresenter presenter;
    public ArrayList data = new ArrayList();
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemChildClickListener onItemChildClickListener;
    /** Inflates the rows; set when the adapter is built with a context. */
    protected LayoutInflater inflater;

    public BaseAdapter() {
    }

    public BaseAdapter(Context context) {
        this.context = context;
        if (context != null) inflater = LayoutInflater.from(context);
        if (context instanceof BaseActivity) view = (BaseActivity) context;
    }

    public BaseAdapter(Context context, BasePresenter presenter) {
        this(context);
        this.presenter = presenter;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The screen the adapter was made for, or null when its context is not one.
     */
    public BaseActivity getView() {
        return view;
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((IRecyclerViewHolder) holder, position);
    }

    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        return createVHolder(parent, viewType);
    }

    public IRecyclerViewHolder createVHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public IRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public IRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public IRecyclerViewHolder inflateHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " makes no row holder");
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(IRecyclerViewHolder holder, int position) {
        fillViewHolder(holder, position);
    }

    public void fillViewHolder(IRecyclerViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(IRecyclerViewHolder holder, int position) {
    }

    @Override
    public ArrayList getData() {
        return data;
    }

    @Override
    public void setData(List list) {
        data = new ArrayList();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List list) {
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    @Override
    public void insertToFirst(Object item) {
        data.add(0, item);
        notifyItemInserted(0);
        notifyItemRangeChanged(0, data.size());
    }

    /**
     * The adapter itself, for subclasses that notify through it.
     */
    public BaseAdapter getAdapter() {
        return this;
    }

    @Override
    public void notiDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notiItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void notiItemChanged(int position, Object payload) {
        notifyItemChanged(position, payload);
    }
}
