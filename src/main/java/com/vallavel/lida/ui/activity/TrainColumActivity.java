/*
 * Lists the columns that match a search key and opens the chosen column's list. It reads the key
 * from the intent, sets a fixed title when extras exist, and asks the presenter for the first
 * page, while getParams_2 exposes the key. Tapping a row starts TrainColumMoresActivity with that
 * column's id and name.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TrainColumAdapter;
import com.vallavel.lida.ui.mvp.presenter.ColumnSearchPresenter;
import com.vallavel.lida.ui.mvp.view.TrainColumEmptyView;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TrainColumActivity extends BaseRecyclerActivity implements TrainColumEmptyView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Null when the intent carries no extras or no "key" entry.
     */
    String key;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    public BaseAdapter createAdapter() {
        return new TrainColumAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    public ColumnSearchPresenter providePresenter() {
        return new ColumnSearchPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The title is replaced only when extras exist; otherwise the layout's own title
            // stays.
            titleBar.setTitle("专栏搜索结果");
            key = bundle.getString("key");
        }

        ((ColumnSearchPresenter) presenter).requestFirstRefresh();
        // Scrolls the list up by 150 pixels right after the first refresh is requested.
        iRecyclerView.smoothScrollBy(0, -150);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object itemBean, View view) {
        ActivityNavigator.startActivityWithBundle(getContext(), TrainColumMoresActivity.class, new BundleBuilder()
                .put("column_id", ((SelectedColumnEntity) itemBean).column_id).put("title", ((SelectedColumnEntity) itemBean).name).getBundle());
    }

    @Override
    public Object getParams_2() {
        return key;
    }
}
