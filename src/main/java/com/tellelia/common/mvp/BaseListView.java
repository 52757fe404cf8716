package com.tellelia.common.mvp;

import android.view.View;

import com.tellelia.common.inter.BaseAdapterInter;

/**
 * A screen that shows a paged list: BaseRecyclerActivity and BaseRecyclerFragment. The list
 * presenter puts each page into getAdapter's adapter, and a tap on a row arrives in onItemClick.
 */
public interface BaseListView extends BaseActivity {

    default BaseAdapterInter getAdapter() {
        return null;
    }

    default void onItemClick(int position, Object data, View view) {
    }
}
