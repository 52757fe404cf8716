// Stand-in for a small flow-layout library (com.library.flowlayout) that no registry serves: the
// items of a LineFlowLayout, each inflated from the layout getLayoutId names and bound by onBindView.
package com.library.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {
    private final Context context;
    private final List<T> data;

    public FlowLayoutAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    View getView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(position), parent, false);
        onBindView(data.get(position), view);
        return view;
    }

    protected abstract int getLayoutId(int position);

    protected abstract void onBindView(T item, View view);
}
