/*
 * Shows a paged list of conditions for a user in a recycler, backed by FeedPresenter and
 * PersonsConditionAdapter. initThings reads the user id and list type from the arguments, clears
 * the presenter's list id and requests a refresh; the presenter reports back through showNewsText
 * and showNewsState. Pull-to-refresh, reloadWithParams and RxBus events all restart loading
 * through the presenter, and the last two also switch user and type. A static instance is reused
 * by newInstance except for type "-1", and cleared in onDestroy only when it is the one being
 * destroyed.
 */
package com.vallavel.lida.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.adapter.PersonsConditionAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.view.NewsView3;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.vallavel.lida.ui.mvp.model.News;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 热门条件
 */
@SuppressLint("ValidFragment")
public class HotCdFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, NewsView3, ProgressView4 {
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_load)
    LoadAnimView layLoad;

    /**
     * Empty when no user was given; sent as the second request parameter.
     */
    private String userId = "";
    private PersonsConditionAdapter conditionAdapter;
    private static HotCdFragment instance;
    private String listType = "1";

    /**
     * istype must be non-null. Type "-1" always builds a new fragment and replaces the stored one;
     * any other type returns the stored fragment if one exists, keeping its old arguments.
     * Example: newInstance("a","2") then newInstance("b","2") both return the fragment for user
     * "a".
     */
    public static HotCdFragment newInstance(String user_id, String istype) {
        Bundle args;
        if (istype.equals("-1")) {
            instance = new HotCdFragment();
            args = new Bundle();
            args.putString("user_id", user_id);
            args.putString("istype", istype);
            instance.setArguments(args);
        } else {
            if (instance == null) {
                instance = new HotCdFragment();
                args = new Bundle();
                args.putString("user_id", user_id);
                args.putString("istype", istype);
                instance.setArguments(args);
            }
        }

        return instance;
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_hot_cd;
    }

    public BaseAdapter createAdapter() {
        // Both branches yield "1", so the adapter always receives list type "1" whatever was set
        // before.
        listType = TextUtils.isEmpty(listType) ? "1" : "1";

        conditionAdapter = new PersonsConditionAdapter(getContext(),
                (FeedPresenter) presenter, listType, "1", "3");
        return conditionAdapter;
    }

    @Override
    public void showNewsState(int pos, String zhuanfa_num, boolean value1) {
        try {
            if (value1) {
                // Assumes pos indexes a Condition in the adapter's data; a bad index or type
                // throws and is swallowed by the empty catch, leaving the list unchanged.
                Condition data = (Condition) adapter.getData().get(pos);
                data.zhuanfa_num = zhuanfa_num;
                adapter.notiDataSetChanged();
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void showConditionBg(ConditionBgImage data) {

    }

    @Override
    public void showNews(News data) {

    }

    @Override
    public void showNewsText(String listid) {

        ((FeedPresenter) presenter).listid = listid;
        // Hides the loading overlay that reloads and the 2071 event show, once the presenter has
        // sent back a list id for its next request.
        if (layLoad != null) {
            layLoad.setVisibility(View.GONE);
        }

    }

    /**
     * 按用户和类型重新加载列表
     *
     * @param user_id
     * @param istype
     */
    public void reloadWithParams(String user_id, String istype) {

        // Shows the overlay and jumps to the top before loading page 1 again; unlike the 2071
        // event, the presenter's list id is left as it was.
        if (layLoad != null) {
            layLoad.setVisibility(View.VISIBLE);
        }

        if (iRecyclerView != null) {
            iRecyclerView.smoothScrollToPosition(0);
        }
        this.userId = user_id;
        this.listType = istype;
        ((FeedPresenter) presenter).page = 1;
        ((FeedPresenter) presenter).getData();
        Log.e("--88--", "000000 ");
    }

    public FeedPresenter newPresenter() {
        return new FeedPresenter();
    }

    @Override
    public void onNewsDone() {

    }

    @Override
    public void onNewsFail() {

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
    public Object getParamsObject() {
        // userId fills the second slot; listType is not part of these parameters.
        return new String[]{"", userId, "0", "", "4"};
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View layBody, Bundle savedInstanceState) {
        super.initThings(layBody, savedInstanceState);
        // With no arguments, userId stays "" and listType stays "1"; a missing user_id also
        // becomes "", but a missing istype leaves listType null.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            if (TextUtils.isEmpty(userId)) {
                userId = "";
            }


            listType = getArguments().getString("istype");
            Log.e("-771-", "user_id=: " + userId + "     istype=: " + listType);
        }
        initRefreshLayout();
        String tt = userId;

        //刷新
        ((FeedPresenter) presenter).listid = "";
        ((FeedPresenter) presenter).requestDataRefresh();

        //rxbus 更新数据
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
                    // Type 78 carries the row position in data and redraws only when content is
                    // "hot", so events of this type for other lists are ignored here.
                    if (event.type == 78) {
                        int pos = (int) event.data;
                        if (event.content.equals("hot")) {
                            if (conditionAdapter != null) {
                                conditionAdapter.notiItemChanged(pos);

                            }
                        }

                    } else if (event.type == 21) {
                        if (iRecyclerView != null) {
                            iRecyclerView.smoothScrollToPosition(0);
                        }
                    } else if (event.type == 2071) {
                        // 2071 acts only with a non-empty content, which becomes the new user id,
                        // while extra becomes the list type; page and list id are reset so the
                        // reload starts from the first page.
                        Log.e("--shy-", "3333: ");
                        if (!TextUtils.isEmpty(event.content)) {
                            if (layLoad != null) {
                                layLoad.setVisibility(View.VISIBLE);
                            }
                            if (iRecyclerView != null) {
                                iRecyclerView.smoothScrollToPosition(0);
                            }
                            userId = event.content;
                            listType = event.extra;
                            ((FeedPresenter) presenter).page = 1;
                            ((FeedPresenter) presenter).listid = "";
                            ((FeedPresenter) presenter).requestDataRefresh();
                        }
                    } else if (event.type == 2043) {
                        // Tag "3" matches the value this fragment passes to its adapter, so
                        // forward-count requests from other lists are ignored.
                        if (event.tag.equals("3")) {
                            String twitter_id = event.content;
                            String uid = event.extra;
                            int pos = (int) event.data;
                            ((FeedPresenter) presenter).loadForwardCount(twitter_id, pos, uid);
                        }
                    }
                },
                Throwable::printStackTrace));

        ((SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

        // Opens the detail screen for the tapped condition, keyed by its twitter_id.
        Condition mData = (Condition) data;
        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", mData.twitter_id).getBundle());


    }

    @Override
    public void onRefresh() {
        ((FeedPresenter) presenter).listid = "";
        ((FeedPresenter) presenter).requestDataRefresh();
    }


}
