/*
 * Shows a pull-to-refresh list of Condition items for one label, which arrives as the "talk_type"
 * extra and is also used as the screen title. Loading goes through TwitterPresenter2 (the
 * inherited presenter field, cast at each use), and getParams_2 supplies its request values. The
 * adapter is built with the tag "8", and the RxBus subscription only handles 2043 events that
 * carry that same tag. The presenter's listid is written back by showNewsPair and reset to "" by
 * onRefresh before each pull-to-refresh. Change animations are turned off on the list once the
 * subscription is registered.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.LabelConditionAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.mvp.view.NewsDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

public class LabelConditionActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, NewsDetailView {
    /**
     * Label from the "talk_type" extra. It is the title and the third request value; it stays an
     * empty string when the intent has no extras.
     */
    private String talkType = new String();

    /**
     * Sent as the second request value. Nothing in this class changes it from 1.
     */
    private int page = 1;

    private LabelConditionAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String extraText = "";


    private void initRefreshLayout() {
        // Guarded because the view is bound from the layout; the colours and listener are only set
        // when the view exists.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(
                    R.color.colorAccent,
                    R.color.colorPrimaryDark,
                    R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_label_condition;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lays the status bar translucently over the ll container (alpha 1) and then paints it
        // fully transparent, so the header shows through.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    public BaseAdapter createAdapter() {
        // The "8" tag must match the tag tested for code 2043 in initThings, or forward-count
        // updates for this list are ignored. Stable ids are turned on before the adapter is
        // returned.
        adapter = new LabelConditionAdapter(getContext(), (TwitterPresenter2) presenter, "8");
        adapter.setHasStableIds(true);
        return adapter;
    }



    @Override
    public void initListeners() {
    }

    /**
     * Writes the new forward count s into item i only when b is true. Any exception from the index
     * lookup, the Condition cast or the refresh is caught and dropped, so the list is then left as
     * it was.
     */
    @Override
    public void showResult(int i, String s, boolean b) {
        try {
            if (b) {
                ((Condition) adapter.getData().get(i)).zhuanfa_num = s;
                adapter.notiDataSetChanged();
            }
        } catch (Exception e) {
        }

    }


    @Override
    public void showNewsDetail(News news) {

    }

    @Override
    public void showNewsPair(String s, String listid) {
        ((TwitterPresenter2)presenter).listid = listid;
    }

    @Override
    public void showNewsMessage(String s) {

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Runs before the bound views are used. talkType is set before requestFirstRefresh, so
        // getParams_2 returns the label from the first request onward.
        super.initThings(savedInstanceState);

        titleBar.setView(this);
        initRefreshLayout();
        //设置label
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            talkType = extras.getString("talk_type");
            titleBar.setTitle(talkType);
        }
        ((TwitterPresenter2)presenter).requestFirstRefresh();

        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(
                        message -> {
                            // Code 2066 carries an int position in data. It only redraws that row
                            // when text is "label", so events meant for other lists are skipped.
                            if (message.code == 2066) {
                                int position = (int)message.data;
                                if (message.text.equals("label")) {
                                    adapter.notiItemChanged(position);
                                }

                            } else if (message.code == 2043) {

                                // Code 2043 is forwarded only for tag "8", the tag this adapter
                                // was created with. text becomes the type, extra becomes the list
                                // id and data becomes the position.
                                if (message.tag.equals("8")){
                                    String type = message.text;

                                    String listid = message.extra;
                                    int pos = (int)message.data;
                                    ((TwitterPresenter2)presenter).updateForwardCount(type, pos, listid);
                                }

                            }
                        }
                ));
        ((SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        Condition condition = (Condition) item;
        // Opens the detail screen with the item's twitter_id, its list position and the source
        // name "LabelConditionActivity".
        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id",condition.twitter_id).put("position",position).put("type","LabelConditionActivity").getBundle());
    }

    /**
     * Clears listid before requestDataRefresh, so the refresh does not carry the id left by an
     * earlier showNewsPair.
     */
    @Override
    public void onRefresh() {
        ((TwitterPresenter2)presenter).listid = "";
        ((TwitterPresenter2)presenter).requestDataRefresh();
    }

    public TwitterPresenter2 newPresenter() {
        return new TwitterPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Calls createAdapter, which builds a new adapter and replaces the adapter field on every
     * call.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Example: with talkType "Travel" and page 1, this returns {"", "1", "Travel"}.
     */
    @Override
    public Object getParams_2() {
        return new String[]{"",String.valueOf(page),talkType};
    }
}
