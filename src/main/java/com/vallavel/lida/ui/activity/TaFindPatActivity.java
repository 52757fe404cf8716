/*
 * Shows a user's posts in a two-column staggered grid that can be refreshed and from which posts
 * can be deleted. initThings reads the user id, requests the first page from the DynamicPresenter3
 * presenter and listens on RxBus for removal and delete events. The dialog callback buttonTwoBalck
 * is a second way to start a delete. Each delete records the item's index in the shared position
 * field, and showRefresh later removes the item at that index from the adapter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TaFindPatAdapter;
import com.vallavel.lida.ui.mvp.presenter.DynamicPresenter3;
import com.vallavel.lida.ui.mvp.view.TalkRefreshView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.view.ItemSpacingDecoration;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TaFindPatActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, TalkRefreshView, DialogButtonTwoBack {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    TaFindPatAdapter findPatAdapter;
    private String userId;
    /**
     * Index of the post awaiting deletion; written before deleteDynamic is called and read by
     * showRefresh, so only the most recent delete is tracked.
     */
    int position;
    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        initRefreshLayout();
        // Two columns laid out vertically; item spacing is added in createAdapter.
        iRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Registers this activity to receive the two-button dialog's choice in buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras userId stays null, and getParams_2 returns null.
            userId = extras.getString("user_id");
        }
        ((DynamicPresenter3) presenter).requestFirstRefresh();
        //刷新动态
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 2077 with text "3" removes the item at once, with no presenter call; the size
            // check skips indexes beyond the current data. Here position is a local, separate from
            // the field.
            if (eventMessage.code == 2077) {
                String type = eventMessage.text;
                int position = eventMessage.position;
                if (!TextUtils.isEmpty(type) && type.equals("3")) {
                    if (findPatAdapter.getData().size() > position) {
                        findPatAdapter.remove(position);
                    }
                }
            } else if (eventMessage.code == 2079) {
                // Code 2079 with text "3" stores the index carried in obj in the field and asks
                // the presenter to delete the post; the item leaves the grid later, in
                // showRefresh.
                if (eventMessage.text.equals("3")) {
                    String dynam_id = eventMessage.extra;
                    position = (int) eventMessage.obj;
                    ((DynamicPresenter3) presenter).deleteDynamic(dynam_id);
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        FindRecommended recommended = (FindRecommended) o;
        // Opens the post detail with the post id and its grid position.
        Bundle bundle = new BundleBuilder().put("id", recommended.dynam_id).put("position", position).getBundle();
        ActivityNavigator.startActivity(getContext(), FindPatDetialsActivity.class, bundle);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ta_find_pat;
    }

    public BaseAdapter createAdapter() {
        // Each call adds another 1 dp spacing decoration and builds a new adapter.
        iRecyclerView.addItemDecoration(new ItemSpacingDecoration(ScreenUtils2.dip2px(getContext(), 1f)));
        findPatAdapter = new TaFindPatAdapter(getContext());
        return findPatAdapter;
    }

    public DynamicPresenter3 newPresenter() {
        return new DynamicPresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void showRefresh() {
        // Removes the post recorded by the last delete request; an index at or beyond the data
        // size is ignored. Example: with 5 items and position 5 nothing is removed.
        if (findPatAdapter.getData().size() > position) {
            findPatAdapter.remove(position);
        }
    }

    @Override
    public Object getParams_2() {
        return userId;
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity model) {
        // Same path as code 2079: record the index, then request a delete only when the dialog's
        // type is "3".
        if (model != null) {
            String dynam_id = model.dynam_id;
            position = model.position;
            if (model.type.equals("3")) {
                ((DynamicPresenter3) presenter).deleteDynamic(dynam_id);
            }
        }
    }
}
