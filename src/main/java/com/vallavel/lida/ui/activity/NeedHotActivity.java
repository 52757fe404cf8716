/*
 * Shows a list of NeedHot items using the list handling of BaseRecyclerActivity and a
 * NeedHotAdapter. The type string from the launch extras is handed out through getParams_2, and
 * HotListPresenter.getData starts loading in initThings. Tapping an item opens
 * ArticleDetailActivity for that item's article.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.NeedHotAdapter;
import com.vallavel.lida.ui.mvp.presenter.HotListPresenter;
import com.vallavel.lida.ui.mvp.view.ChangePwdView;
import com.vallavel.lida.ui.mvp.model.NeedHot;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class NeedHotActivity extends BaseRecyclerActivity implements ChangePwdView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_need_hot;
    }

    /**
     * Empty by default. Bundle.getString returns null for a missing key, so extras that lack type
     * make this null.
     */
    private String type = new String();

    public HotListPresenter newPresenter() {
        return new HotListPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        ((HotListPresenter) presenter).getData();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new NeedHotAdapter(getContext());
    }

    @Override
    public Object getParams_2() {
        return type;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // Items are cast to NeedHot. The detail screen gets article_id and a fixed title string.
        NeedHot hot = (NeedHot) item;
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", hot.article_id).put("msgTitle", "Need精选").getBundle());
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }
}
