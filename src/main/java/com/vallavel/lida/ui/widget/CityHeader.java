/*
 * Header for a city list holding two RecyclerViews. One shows recently used cities, loaded from
 * the local database when the view is built, and the other shows hot cities supplied by the caller
 * through setHotCityes. Both lists use the same adapter type and share one item click listener.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.sectionactivity.CityContact;
import com.vallavel.lida.ui.adapter.CityHeaderAdapterAdapter;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.db2.DbManager;

import java.util.ArrayList;

/**
 * 城市数据
 */

public class CityHeader extends LinearLayout {
    private BaseActivity view;
    private RecyclerView rvRecently;
    private RecyclerView rvHot;
    /**
     * Feeds rvHot, while cityHeaderAdapterAdapter1 feeds rvRecently.
     */
    private CityHeaderAdapterAdapter cityHeaderAdapterAdapter;
    private CityHeaderAdapterAdapter cityHeaderAdapterAdapter1;

    public CityHeader(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CityHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CityHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.header_cityes, this);
        rvRecently = (RecyclerView) findViewById(R.id.rv_recently);
        rvHot = (RecyclerView) findViewById(R.id.rv_hot);
        cityHeaderAdapterAdapter = new CityHeaderAdapterAdapter(context);
        rvHot.setAdapter(cityHeaderAdapterAdapter);
        cityHeaderAdapterAdapter1 = new CityHeaderAdapterAdapter(context);
        rvRecently.setAdapter(cityHeaderAdapterAdapter1);
        // The recent list is read only at construction, so cities saved afterwards appear only in
        // a newly built header.
        setRvRecentlyCityes();
    }

    /**
     * 查询最近的四个城市
     */
    private void setRvRecentlyCityes() {
        // Sorts by mId descending and takes four rows from offset 0, which gives the four rows
        // with the highest mId. A null or empty result leaves the adapter as it was.
        ArrayList<CityContact> query = DbManager.getInstance().query(new QueryBuilder<>(CityContact.class).limit(0, 4)
                .appendOrderDescBy("mId"));
        if (query != null && query.size() > 0)
            cityHeaderAdapterAdapter1.setData(query);
    }

    public void setHotCityes(ArrayList<CityContact> allContacts) {
        cityHeaderAdapterAdapter.setData(allContacts);
    }

    /**
     * The same listener goes to both adapters, so it receives clicks from the recent and the hot
     * list alike.
     */
    public void setOnitemClickListener(OnItemClickListener itemClickListener) {
        cityHeaderAdapterAdapter.setmOnItemClickListener(itemClickListener);
        cityHeaderAdapterAdapter1.setmOnItemClickListener(itemClickListener);
    }

    public void setView(BaseActivity view) {
        this.view = view;
    }
}
