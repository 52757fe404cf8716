/*
 * Draws letter group headers for a list of PinyinBean items shown in an IRecyclerView.
 * getItemOffsets leaves a gap of headerHeight above each item whose first pinyin differs from the
 * previous item's. onDraw paints a grey band with that letter into each gap, and onDrawOver paints
 * a pinned band at the top for the group of the first visible item. Every adapter position is
 * reduced by 2 to skip the two rows placed before the data. The parent must be an IRecyclerView
 * and use a LinearLayoutManager, since both are cast.
 */
package com.tellelia.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.pinyin.PinyinBean;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private int headerHeight;

    public StickyDecoration(Context context) {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#E6E6E6"));
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(45f);
        textPaint.setColor(Color.parseColor("#AAAAAA"));
        headerHeight = ScreenUtils2.dp2px(context,30);
    }

    //判断是否为每个分组下的第一项，是就需要悬浮
    private boolean isGroupStart(ArrayList<PinyinBean> list,int position) {
        // Negative indices, which include the two leading rows, are never group starts, and
        // neither are indices at or past the list size, which include the trailing rows; for
        // letters A, A, B the starts are indices 0 and 2.
        if (position >= 0) {
            if (position == 0) {
                return true;
            } else {
                if(position < list.size()){
                    return !list.get(position).getFirstPinyin().equals(list.get(position-1).getFirstPinyin());
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        position=position-2;
        // Items that start a group are pushed down by headerHeight, which leaves room for the band
        // drawn in onDraw.
        outRect.top = isGroupStart(((IRecyclerView)parent).getIAdapter().getData(),position) ? headerHeight : 0;

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            position =position-2;
            ArrayList<PinyinBean> data = ((IRecyclerView)parent).getIAdapter().getData();
            if (isGroupStart(data,position)) {
                String firstPinyin = data.get(position).getFirstPinyin();

                // The band fills the gap reserved by getItemOffsets, directly above the item's top
                // edge.
                float top = view.getTop() - headerHeight;
                float bottom = view.getTop();
                canvas.drawRect(left, top, right, bottom, backgroundPaint);

                Rect bounds = new Rect();
                textPaint.getTextBounds(firstPinyin, 0, firstPinyin.length(), bounds);
                int textHeight = bounds.height();
                float x = left + 30;
                // The baseline is placed so the text sits centred in the band; with headerHeight
                // 90 and a text height of 30, y = bottom - 30.
                float y = bottom - (headerHeight - textHeight) / 2;
                canvas.drawText(firstPinyin, x, y, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        LinearLayoutManager manager = ((LinearLayoutManager) parent.getLayoutManager());
        int firstPosition = manager.findFirstVisibleItemPosition();
        // Nothing is pinned while a leading row is the first visible item, or when the position
        // falls outside the data.
        firstPosition=firstPosition-2;
        if (firstPosition < 0 || firstPosition >= ((IRecyclerView) parent).getIAdapter().getData().size()) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // This is drawn after the items, so the band covers whichever item is scrolled under the
        // top edge.
        canvas.drawRect(left, 0, right, headerHeight, backgroundPaint);

        String firstPinyin = ((PinyinBean) ((IRecyclerView) parent).getIAdapter().getData().get(firstPosition)).getFirstPinyin();
        Rect bounds = new Rect();
        textPaint.getTextBounds(firstPinyin, 0, firstPinyin.length(), bounds);
        int textHeight = bounds.height();
        float x = left + 30;
        float y = headerHeight - (headerHeight - textHeight) / 2;
        canvas.drawText(firstPinyin, x, y, textPaint);
    }
}
