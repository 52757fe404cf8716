/*
 * Keeps its own copy of the URL list. setUrlList replaces that copy, and rebuild turns it into one
 * FrameLayout cell per shown picture, each loaded with Glide. onMeasure and onLayout both size
 * cells with cellSize and place them row by row with columns, so both depend on shownCount and on
 * showAll. setIsShowAll only stores the flag; the new value takes effect at the next setUrlList,
 * because that is what calls rebuild.
 */
package com.vallavel.lida.ui.widget.nine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallavel.lida.ui.activity.LookBigPictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post in a grid: one picture large, four in two rows of two, otherwise three to
 * a row. Unless setIsShowAll(true), at most nine are shown and the ninth carries "+n" for the rest.
 * Tapping a picture opens all of them in the big-picture viewer at that one.
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int MAX_SHOWN = 9;

    /**
     * A private copy, so later changes to the caller's list do not reach the grid. The whole list,
     * not just the shown part, is what the viewer receives.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    private boolean showAll = false;
    /**
     * The gap between cells, 4 dp in pixels (for example, 8 px at density 2).
     */
    private final int spacing;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        urls.clear();
        // A null list is treated as empty: all cells are removed and the grid measures to zero
        // height.
        if (urlList != null) {
            urls.addAll(urlList);
        }
        rebuild();
    }

    private int shownCount() {
        // For example, 12 URLs give 9 shown cells, or 12 cells with showAll.
        return showAll ? urls.size() : Math.min(MAX_SHOWN, urls.size());
    }

    private int columns() {
        int n = shownCount();
        // One picture gives 1 column, four give 2, and any other count gives 3.
        return n == 1 ? 1 : n == 4 ? 2 : 3;
    }

    private void rebuild() {
        removeAllViews();
        int shown = shownCount();
        for (int i = 0; i < shown; i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(urls.get(i)).into(image);
            // Only the last shown cell gets the overlay, and only when URLs were cut off. For
            // example, 12 URLs show 9 cells, with "+3" on the ninth.
            if (!showAll && i == shown - 1 && urls.size() > shown) {
                TextView more = new TextView(getContext());
                more.setText("+" + (urls.size() - shown));
                more.setTextColor(Color.WHITE);
                more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                more.setGravity(Gravity.CENTER);
                more.setBackgroundColor(Color.parseColor("#66000000"));
                cell.addView(more, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            // index copies i because the lambda needs an effectively final value; it is also the
            // picture's position in urls.
            cell.setOnClickListener(v -> openBig(index));
            addView(cell);
        }
        requestLayout();
    }

    private void openBig(int index) {
        Intent intent = new Intent(getContext(), LookBigPictureActivity.class);
        // Passes the full list, so pictures beyond the ninth can still be reached in the viewer.
        intent.putStringArrayListExtra("image_urls", urls);
        intent.putExtra("image_index", index);
        intent.putExtra("is_need_download", true);
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    private int cellSize(int width) {
        int columns = columns();
        if (shownCount() == 1) {
            // A single picture takes two thirds of the inner width, with no spacing subtracted; a
            // 300 px inner width gives 200 px.
            return (width - getPaddingLeft() - getPaddingRight()) * 2 / 3;
        }
        // Two columns use the cell size of three, so four pictures look like the others.
        int across = Math.max(columns, 3);
        // For example, a 316 px inner width with 8 px spacing gives (316 - 16) / 3 = 100 px per
        // cell. Integer division drops any remainder, which is left as empty space on the right.
        return (width - getPaddingLeft() - getPaddingRight() - spacing * (across - 1)) / across;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // With no cells or no width, the grid takes zero height.
        if (count == 0 || width == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int size = cellSize(width);
        // Ceiling division: 5 cells in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + columns() - 1) / columns();
        int cellSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // For example, 2 rows of 100 px with 8 px spacing give 208 px, plus the vertical padding.
        int height = rows * size + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given at layout time (r - l). Cells fill left to right, then
        // wrap to the next row.
        int size = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (size + spacing);
            int top = getPaddingTop() + row * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }
}
