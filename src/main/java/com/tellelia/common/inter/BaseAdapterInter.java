package com.tellelia.common.inter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter as the list screens and their presenters use it: the items it shows and the
 * changes to them, each redrawing the rows concerned.
 */
public interface BaseAdapterInter {

    ArrayList getData();

    /**
     * Shows exactly the given items (none for null).
     */
    void setData(List list);

    /**
     * Appends the given items after those shown.
     */
    void addData(List list);

    void clear();

    void remove(int position);

    void insertToFirst(Object item);

    void notiDataSetChanged();

    void notiItemChanged(int position);

    /**
     * Redraws one row with a change payload (RecyclerView.Adapter.notifyItemChanged).
     */
    void notiItemChanged(int position, Object payload);
}
