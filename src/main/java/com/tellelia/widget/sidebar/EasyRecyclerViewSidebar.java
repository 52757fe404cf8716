/*
 * Draws a vertical column of sections, each an icon or a title, centred in the view and at most
 * 18dp tall. Touch down and move map the finger's y to an entry, report it once each time the
 * entry changes and show the float view. Lifting or cancelling hides the float view and resets the
 * tracked entry.
 */
package com.tellelia.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.tellelia.widget.sidebar.item.SidebarIconItem;
import com.tellelia.widget.sidebar.item.SidebarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Section index beside a list: letters, and icons for icon sections. Touching an entry reports it
 * to the OnTouchSectionListener and shows the float view until the finger is lifted.
 */
public class EasyRecyclerViewSidebar extends View {

    /**
     * Entries that are SidebarIconItem go to onIconItemClick, all others to onItemClick, with the
     * entry's index.
     */
    public interface OnTouchSectionListener {
        void onIconItemClick(int iconIndex, SidebarIconItem sidebarIconItem);

        void onItemClick(int itemIndex, SidebarItem sidebarItem);
    }

    private final List<SidebarItem> sections = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchSectionListener onTouchSectionListener;
    private View floatView;
    /**
     * Index last reported during the current touch, -1 between touches.
     */
    private int touched = -1;

    public EasyRecyclerViewSidebar(Context context) {
        this(context, null);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setSections(List<SidebarItem> items) {
        sections.clear();
        if (items != null) {
            sections.addAll(items);
        }
        requestLayout();
        invalidate();
    }

    /**
     * The float view is hidden at once and shown only while a finger is on an entry.
     */
    public void setFloatView(View floatView) {
        this.floatView = floatView;
        if (floatView != null) {
            floatView.setVisibility(INVISIBLE);
        }
    }

    public void setOnTouchSectionListener(OnTouchSectionListener onTouchSectionListener) {
        this.onTouchSectionListener = onTouchSectionListener;
    }

    /**
     * Entries are 18dp tall unless the view is too short for them all; e.g. 20 entries in 300px at
     * density 2 give min(36, 15) = 15px. No entries give 0.
     */
    private float itemHeight() {
        float max = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        return sections.isEmpty() ? 0 : Math.min(max, (float) getHeight() / sections.size());
    }

    /**
     * Centres the column; 10 entries of 36px in 600px start at 120.
     */
    private float top() {
        return (getHeight() - itemHeight() * sections.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float top = top();
        for (int i = 0; i < sections.size(); i++) {
            SidebarItem item = sections.get(i);
            float cy = top + h * i + h / 2;
            if (item instanceof SidebarIconItem) {
                SidebarIconItem iconItem = (SidebarIconItem) item;
                Drawable icon = iconItem.icon;
                // A given drawable wins; otherwise the resource is loaded on every draw.
                if (icon == null && iconItem.iconRes != 0) {
                    icon = ContextCompat.getDrawable(getContext(), iconItem.iconRes);
                }
                if (icon != null) {
                    // The icon is a square 80% of the entry height, centred on the entry; when one
                    // is drawn the title is skipped.
                    int half = (int) (h * 0.4f);
                    icon.setBounds((int) (getWidth() / 2f - half), (int) (cy - half),
                            (int) (getWidth() / 2f + half), (int) (cy + half));
                    icon.draw(canvas);
                    continue;
                }
            }
            if (item.title != null) {
                // Moving the baseline by half of ascent plus descent centres the glyphs on cy.
                canvas.drawText(item.title, getWidth() / 2f, cy - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries the touch is not consumed.
        if (sections.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                if (floatView != null) {
                    floatView.setVisibility(INVISIBLE);
                }
                return true;
            default:
                // E.g. y 200, top 120 and height 36 give 2; points above or below the column clamp
                // to the first or last entry.
                int index = (int) ((event.getY() - top()) / itemHeight());
                index = Math.max(0, Math.min(sections.size() - 1, index));
                if (index != touched) {
                    touched = index;
                    if (floatView != null) {
                        floatView.setVisibility(VISIBLE);
                    }
                    report(index);
                }
                return true;
        }
    }

    private void report(int index) {
        // Without a listener the touch is still tracked and the float view still shown.
        if (onTouchSectionListener == null) {
            return;
        }
        SidebarItem item = sections.get(index);
        if (item instanceof SidebarIconItem) {
            onTouchSectionListener.onIconItemClick(index, (SidebarIconItem) item);
        } else {
            onTouchSectionListener.onItemClick(index, item);
        }
    }
}
