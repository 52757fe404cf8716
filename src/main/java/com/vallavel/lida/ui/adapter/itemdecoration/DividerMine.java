/*
 * Lays out and paints a three-column grid in a RecyclerView. getItemOffsets reserves margins and
 * gaps around each cell, and onDraw paints group-header bands into the space reserved above
 * certain rows before the cells draw over it. Both paths shift the adapter position down by two,
 * so the first two adapter items get no spacing and no header. Both use the same row test (shifted
 * position above 5 and position mod 6 below 3), which keeps each painted band on a row that
 * reserved room for it.
 */
package com.vallavel.lida.ui.adapter.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.tellelia.utils.ScreenUtils2;

public class DividerMine extends RecyclerView.ItemDecoration{
    /**
     * Reused by every drawGroupHeader call, so its contents are only meaningful right after
     * getDecoratedBoundsWithMargins fills it.
     */
    private Rect bounds = new Rect();
    private Paint paint = new Paint();
    private Context context;
    // 每个item之间的间隔
    private int dividerSize;
    // item左右边缘的margin
    private int edgeMargin;
    // 组头上下白色区域的高度，也是第一行的上边距
    private int groupGap;
    // 分组行上方留出的组头高度
    private int headerHeight;
    // section颜色区域的高度
    private int sectionHeight;
    public DividerMine(Context context) {

        this.context = context;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);

        // Pixel sizes are computed once here through ScreenUtils2.dp2px, so every layout and draw
        // pass reuses the same values.
        dividerSize = ScreenUtils2.dp2px(this.context,1f);
        edgeMargin = ScreenUtils2.dp2px(this.context,6f);
        groupGap = ScreenUtils2.dp2px(this.context,16f);
        headerHeight = ScreenUtils2.dp2px(this.context,54f);
        sectionHeight = ScreenUtils2.dp2px(this.context,22f);
    }
    /**
     * Paints a white, grey, white stack of heights groupGap, sectionHeight and groupGap. With the
     * constructor inputs 16 + 22 + 16 this adds up to the 54 used for headerHeight, which
     * getItemOffsets reserves on the same rows. The caller must pass an already shifted position.
     * Example: 7 draws (7 > 5 and 7 % 6 = 1), but 9 does not (9 % 6 = 3).
     */
    public void drawGroupHeader(View child, int position, RecyclerView parent, Canvas canvas) {
        // 每行3个，从第三行起每隔一行在该行上方绘制组头
        if(position>5&&position%6<3){
            // 获取child +- margin后的位置
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);

            // 绘制上方白色区域
            paint.setColor(Color.WHITE);
            Rect leftRect = new Rect();
            leftRect.left = bounds.left ;// view的左边
            // Starting dividerSize above the decorated top also covers the bottom gap left under
            // the row above.
            leftRect.top = bounds.top - dividerSize;
            leftRect.right = bounds.right;
            leftRect.bottom = leftRect.top + groupGap;
            canvas.drawRect(leftRect, paint);// 上方绘制一个矩形

            // 绘制中间灰色区域
            paint.setColor(Color.argb(255,240,239,237));
            Rect infoRect = new Rect();
            infoRect.left = bounds.left ;// view的左边
            infoRect.top = leftRect.bottom ;
            infoRect.right = bounds.right ;
            infoRect.bottom = infoRect.top + sectionHeight;
            canvas.drawRect(infoRect, paint);
            // 绘制下方白色区域
            paint.setColor(Color.WHITE);
            Rect rightRect = new Rect();
            rightRect.left = bounds.left;
            rightRect.top =   infoRect.bottom;
            rightRect.right = bounds.right;
            rightRect.bottom = rightRect.top + groupGap ;
            canvas.drawRect(rightRect, paint);
        }
    }
    /**
     * 给每个item设置间隔
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取当前的位置，减去前两个头部项
        int childAdapterPosition = parent.getChildAdapterPosition(view)-2;
        Log.d("DividerMine","childAdapterPosition:"+childAdapterPosition);
        // Adapter positions 0 and 1 shift to -2 and -1 and get no spacing. A view without a
        // position (NO_POSITION, -1) shifts to -3 and also lands here.
        if(childAdapterPosition<0){
            // 头部项不设间隔
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 第0列左边距、第2列右边距为edgeMargin
        int left = childAdapterPosition%3==0?edgeMargin:0;// 第0列
        int right = childAdapterPosition%3==2?edgeMargin:dividerSize;// 第2列
        // 第一行上边距为groupGap，否则为0
        int top = childAdapterPosition<3? groupGap:0;// 第一行
        int bottom = dividerSize;
        // Same row test as drawGroupHeader. Shifted positions 6, 7, 8 and 12, 13, 14 reserve
        // headerHeight, while 9, 10, 11 keep a top of 0.
        if(childAdapterPosition>5&&childAdapterPosition%6<3){
            top = headerHeight;  // 分组行上方留出组头的空间
        }
        outRect.set(left, top, right, bottom);
    }
    /**
     * 在item view绘制之前调用，会被item view覆盖，用于绘制组头背景
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            c.save();
            View child = parent.getChildAt(i);
            // Uses the same two-item shift as getItemOffsets. Because onDraw runs before the
            // children draw, each cell covers whatever was painted inside its own bounds.
            drawGroupHeader(child, parent.getChildAdapterPosition(child)-2, parent, c);
            c.restore();
        }

    }

    /**
     * 在item view绘制之后调用，拥有最高的画图优先级，即在最上层绘制
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
