/*
 * Header view that holds a search field, an alternate panel and a GridView of hot columns,
 * inflated from one layout. setData sizes the grid into one row with one column per entry, so its
 * width grows with the list, and hands the entries to a HotAdapter created in init. setserchHide
 * and setserchShow swap the search field and the panel, keeping exactly one of them visible. Other
 * views are exposed through getters for the host to wire up.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.HotAdapter;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ScreenUtils2;

import java.util.ArrayList;

public class NewConditionHeadView extends LinearLayout {

    private GridView gridview;
    private HotAdapter adapter;
    private LinearLayout hihed;
    private SearchTextView searchTextView;
    private BaseActivity view;
    private LinearLayout llClose;
    /**
     * Pixel width computed by the last setData call; it is 0 until setData has run.
     */
    int gridviewWidth;
    private HorizontalScrollView hsllview;

    public NewConditionHeadView(Context context) {
        this(context, null);
    }

    public NewConditionHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewConditionHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_condition_newheader, this);
        gridview = (GridView) findViewById(R.id.gridview);
        hihed = (LinearLayout) findViewById(R.id.hihed);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        searchTextView = (SearchTextView) findViewById(R.id.search);
        hsllview = (HorizontalScrollView) findViewById(R.id.horizontalscrollview);
        // One adapter is created per header and reused across setData calls.
        adapter = new HotAdapter(context);
    }

    public HotAdapter getAdapter() {
        return adapter;
    }

    public GridView getGridview() {
        return gridview;
    }

    public LinearLayout getHihed() {
        return hihed;
    }

    public HorizontalScrollView getHsllview() {
        return hsllview;
    }

    public LinearLayout getLlClose() {
        return llClose;
    }

    /**
     * Despite its name, this getter returns the search field.
     */
    public SearchTextView getLooklinear() {
        return searchTextView;
    }

    public int getZgridviewWidth() {
        return gridviewWidth;
    }

    /**
     * Each entry takes a 55dp column plus 10dp spacing; at a density of 2 that is 110 + 20 = 130
     * px, so four entries give gridviewWidth 520. An empty list gives a width of 0 and zero
     * columns.
     */
    public void setData(Context mContext, ArrayList<HotColumnEntity> mHotColumnBeen) {
        int columnWidth = ScreenUtils2.dp2px(mContext, 55f);
        int hSpacing = ScreenUtils2.dp2px(mContext, 10f);
        int countSize = mHotColumnBeen.size();
        gridviewWidth = (columnWidth + hSpacing) * countSize;
        // Unqualified LayoutParams resolves to LinearLayout.LayoutParams, inherited from this
        // class's superclass; it gives the grid the computed fixed width and fills the parent's
        // height.
        LayoutParams params = new LayoutParams(gridviewWidth, LayoutParams.MATCH_PARENT);
        gridview.setLayoutParams(params);
        gridview.setColumnWidth(columnWidth);
        gridview.setHorizontalSpacing(hSpacing);
        gridview.setStretchMode(GridView.NO_STRETCH);
        // One column per entry with NO_STRETCH keeps every item on a single row at exactly the
        // computed width.
        gridview.setNumColumns(countSize);
        // The adapter is cleared and refilled before it is attached to the grid, so the grid only
        // ever shows the current list.
        adapter.clear();
        adapter.setEntities(mHotColumnBeen);
        gridview.setAdapter(adapter);
    }

    /**
     * The two toggles are mutually exclusive: one shows the search field and the other shows the
     * hihed panel.
     */
    public void setserchHide() {
        searchTextView.setVisibility(GONE);
        hihed.setVisibility(VISIBLE);
    }

    public void setserchShow() {
        searchTextView.setVisibility(VISIBLE);
        hihed.setVisibility(GONE);
    }
}
