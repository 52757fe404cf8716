/*
 * Shows articles loaded by SearchArticlePresenter in an IRecyclerView, with layLoad as a loading
 * bar. The presenter reports progress through the StepTripleView callbacks. onTripleMiddle and
 * onTripleEnd toggle hideLinear, and onTripleStart raises the share count of the item at
 * currentPosition. An RxBus event of type 2031 sets currentPosition and triggers refreshList. A
 * first load starts from initThings when listType is "1", or from reload.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.adapter.SearchTwoAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.SearchArticlePresenter;
import com.vallavel.lida.ui.mvp.view.StepTripleView;
import com.vallavel.lida.ui.mvp.model.SuperArticleEntity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 文章
 */

public class SearchTwoFragment extends BaseRecyclerFragment implements StepTripleView {

    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    public int position = -1;
    /**
     * Kept across calls, so newInstance returns the same fragment every time once it exists.
     */
    private static SearchTwoFragment instance;
    public static String listType;
    /**
     * Index into the adapter data used by onTripleStart. It is 0 until a type 2031 event sets it.
     */
    private int currentPosition;
    boolean firstLoad = true;

    public static SearchTwoFragment newInstance(String listPage) {
        // Overwrites the static listType on every call, including calls that return the cached
        // instance.
        listType = listPage;
        if (instance == null) {
            instance = new SearchTwoFragment();
        }
        return instance;
    }

    public void reload() {
        // layLoad is null before binding, so this does nothing until the view exists.
        if (layLoad != null) {
            layLoad.setVisibility(View.VISIBLE);
            iRecyclerView.scrollToPosition(0);
            ((SearchArticlePresenter) presenter).requestFirstRefresh();
        }
    }

    public SearchArticlePresenter newPresenter() {
        return new SearchArticlePresenter();
    }


    public BaseAdapter newAdapter() {
        return new SearchTwoAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        return "";
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        // Pull-to-refresh is disabled, so the list reloads only through the calls in this class.
        refreshLayout.setEnabled(false);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2031) {
                String articleId = eventMessage.content;
                // The position is stored even when the content is empty, so a later onTripleStart
                // still uses it.
                currentPosition = eventMessage.position;
                if (!TextUtils.isEmpty(articleId)) {
                    ((SearchArticlePresenter) presenter).refreshList();
                }
            }
        }, Throwable::printStackTrace));
        // Only the "1" list loads on creation; a null listType is caught by isEmpty first.
        if (!TextUtils.isEmpty(listType) && listType.equals("1")) {
            layLoad.setVisibility(View.VISIBLE);
            ((SearchArticlePresenter) presenter).requestFirstRefresh();
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_search_two;
    }


    @Override
    public void onTripleStart() {
        // Reads the item at currentPosition. It changes that item in place and then redraws the
        // whole adapter.
        SuperArticleEntity entity = (SuperArticleEntity) adapter.getData().get(currentPosition);
        int num = 1;
        // The default of 1 is used when share_num is empty or does not parse. For example, "4"
        // becomes "5", while "" or "abc" becomes "1".
        if (!TextUtils.isEmpty(entity.share_num))
            try {
                num = Integer.parseInt(entity.share_num) + 1;
            } catch (Exception e) {

            }
        entity.share_num = String.valueOf(num);
        adapter.notiDataSetChanged();
    }

    @Override
    public void onTripleMiddle() {
        // The hideLinear check stands in for "views are bound"; layLoad is bound at the same time.
        if (hideLinear != null) {
            layLoad.setVisibility(View.GONE);
            hideLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTripleEnd() {
        if (hideLinear != null) {
            layLoad.setVisibility(View.GONE);
            hideLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, Object value, View view) {
        SuperArticleEntity entity = (SuperArticleEntity) value;
        // Items whose mod_id is "3" do nothing on click. All others open ArticleDetailActivity
        // with their article_id and the localized news_details title.
        if (entity.mod_id.equals("3")) return;
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().
                put("article_id", entity.article_id).put("article_title", getString(R.string.news_details)).getBundle());
    }
}
