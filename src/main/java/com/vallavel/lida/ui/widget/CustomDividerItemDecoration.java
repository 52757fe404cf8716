/*
 * getItemOffsets reserves a strip after every item except the last, and onDraw paints a rectangle
 * into that strip, so both must agree on orientation and dividerSize. Both use isLast to skip the
 * final item. Any orientation value other than VERTICAL_LINE is treated as HORIZONTAL_LINE.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a given thickness and colour between the items of a list: with orientation
 * HORIZONTAL_LINE (0) a line under each row of a vertical list, with VERTICAL_LINE (1) a line
 * after each item of a horizontal list. The last item gets none.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LINE = 0;
    public static final int VERTICAL_LINE = 1;

    private final int orientation;
    /**
     * Used directly as pixels, both for the reserved offset and for the drawn thickness.
     */
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomDividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter or with NO_POSITION, such as a view being removed, count as last
        // and get no divider. With 5 items, position 4 is at least 4, so it is last.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LINE) {
            // Space goes on the right side only, which matches the vertical line drawn after each
            // item.
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked, so drawing work grows with the visible items, not the
        // whole list.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LINE) {
                // The line starts just past the child's right margin, where the inset reserved in
                // getItemOffsets begins.
                int left = child.getRight() + lp.rightMargin;
                // The line spans the list's full height inside its padding, not just the child's
                // height.
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                // The line starts just past the child's bottom margin and runs across the padded
                // width.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerSize, paint);
            }
        }
    }
}
