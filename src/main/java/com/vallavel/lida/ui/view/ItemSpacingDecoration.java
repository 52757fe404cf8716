/*
 * Gives every RecyclerView item a bottom gap and, except at even layout positions, a left gap of
 * the same size.
 */
package com.vallavel.lida.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 设置左边和下边的间距
        outRect.left = spacing;
        // Example with spacing 8: position 0 gets left 0 and bottom 8; position 1 gets left 8 and
        // bottom 8.
        outRect.bottom = spacing;

        // 偶数位置（第一列）左边不留间距
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = 0;
        }
    }
}
