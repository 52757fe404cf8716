/*
 * Shows a paged list of circle models through the recycler base class, backed by
 * ArticleSharePresenter, with the cat_id argument passed as the second request parameter. A code
 * 667 RxBus event records the row position and asks the presenter to count a share;
 * refreshComplete then adds one to that row's share count. Clicking a video item opens the player.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.adapter.CircleModelsAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.CircleModel;
import com.vallavel.lida.ui.mvp.presenter.ArticleSharePresenter;
import com.vallavel.lida.ui.mvp.view.RefreshView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class CircleModelsFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshView {

    private static CircleModelsFragment instance;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by the "cat_id" argument when arguments exist; it becomes null if that key is
     * absent.
     */
    String catId = "";

    private void initSwipeRefresh(View view) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    public ArticleSharePresenter newPresenter() {
        return new ArticleSharePresenter();
    }

    public BaseAdapter newAdapter() {
        // The adapter gets the presenter, so the presenter must exist before getAdapter is called.
        return new CircleModelsAdapter(getContext(), (ArticleSharePresenter) presenter);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter.
        return newAdapter();
    }

    @Override
    public Object getParams_2() {
        // Read when a request is built, so it must be set before requestFirstRefresh.
        return catId;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initSwipeRefresh(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }
        ((ArticleSharePresenter) presenter).requestFirstRefresh();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 667) {
                Log.e("--lan-", "------ LLL-------");
                String id = eventMessage.message;
                // Saved so refreshComplete knows which row to update once the share is counted.
                position = eventMessage.position;
                if (!TextUtils.isEmpty(id)) {
                    ((ArticleSharePresenter) presenter).countShare(id);
                }
            }
        }, e -> e.printStackTrace()));
    }

    @Override
    public void refreshComplete() {
        // Adds one to the stored count: "7" becomes "8", and an empty or unparseable value becomes
        // "1".
        CircleModel item = (CircleModel) adapter.getData().get(position);
        int n = 1;
        if (!TextUtils.isEmpty(item.share_num)) {
            try {
                n += Integer.parseInt(item.share_num);
            } catch (Exception e) {

            }
        }
        item.share_num = String.valueOf(n);
        adapter.notiDataSetChanged();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_circle_models;

    }

    /**
     * Row of the latest 667 event; 0 until one arrives.
     */
    private int position;

    @Override
    public void onItemClick(int position, Object obj, View view) {
        CircleModel item = ((CircleModel) obj);
        // Only affix_type "3" opens the player, passing the image and the affix URL; other types
        // do nothing.
        if (item.affix_type.equals("3")) {
            ActivityNavigator.startActivityWithBundle(getContext(), VideoPlayActivity.class,
                    new BundleBuilder().put("imagesurl", item.image).put("url", item.affix).getBundle());
        }
    }
}
