package com.tellelia.common.ui;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * Every holder passes its item view through AutoUtils.autoSize once, at construction, before any binding
 * happens.
 */
public class AutoLayoutViewHolder extends com.tellelia.widget.irecyclerview.IRecyclerViewHolder {

    public AutoLayoutViewHolder(View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
    }
}
