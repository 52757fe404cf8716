package com.telvalin.easyrecyclerview.b;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of the section list adapter (com.telvalin.easyrecyclerview.a.a_2). a(id) finds a
 * view of the row by its id, remembering it for the next bind.
 */
public class a_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public a_2(View itemView) {
        super(itemView);
    }

    /**
     * The row's view with the given id, or null.
     */
    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return view;
    }
}
