package com.tellelia.common.ui;

import android.view.View;

import com.zhy.autolayout.c.b_2;

/**
 * Every holder passes its item view through b_2.a once, at construction, before any binding
 * happens.
 */
public class AutoLayoutViewHolder extends com.tellelia.widget.irecyclerview.IRecyclerViewHolder {

    public AutoLayoutViewHolder(View itemView) {
        super(itemView);
        b_2.a(itemView);
    }
}
