/*
 * Lists message conditions in a recycler view whose custom footer works as a manual "load more"
 * button, with pull-to-refresh and the list's own load-more footer turned off. An intent extra
 * "num" sets the mode: "-1" switches newsType to "all", and then the show and done callbacks
 * return at once and add nothing. Paging state is kept in startIndex and in params, which
 * getParams_2 hands to the presenter and the footer click advances by 10. Clicking a row opens
 * ConditionDetailActivity with that row's twitter_id.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MsgConditionsAdapter;
import com.vallavel.lida.ui.mvp.presenter.TwitterMsgPresenter;
import com.vallavel.lida.ui.mvp.view.MsgConditionView;
import com.vallavel.lida.ui.mvp.model.MsgCondition;
import com.vallavel.lida.ui.widget.FooterMsgConditionView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgConditionsActivity extends BaseRecyclerActivity implements MsgConditionView {


    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private FooterMsgConditionView footerView;
    private MsgConditionsAdapter adapter;
    /**
     * Holds the "num" extra; it is used once as the first paging offset and then set to "-1", so
     * later clicks page from startIndex.
     */
    private String extraNum = null;
    /**
     * Becomes true on the first onMsgDone; only a later call sets the footer text to
     * all-completed.
     */
    boolean allLoaded = false;
    private LoadMoreFooterView loadMoreFooter;
    private String newsType = "news";

    /**
     * Shared between getParams_2 and the footer click handler: slot 0 is the start index, slot 1
     * the news type.
     */
    String[] params = new String[2];
    String startIndex = "0";

    public TwitterMsgPresenter newPresenter() {
        return new TwitterMsgPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_conditions;
    }

    @Override
    protected void addFooter() {
        super.addFooter();
        // footerView is created only here, and initListeners dereferences it, so addFooter must
        // run before initListeners.
        footerView = new FooterMsgConditionView(getContext());
        iRecyclerView.addFooterView(footerView);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        // Pull-to-refresh is off; more rows load only through the footer click.
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            extraNum = bundle.getString("num");
            // Any other value of "num" leaves newsType as "news".
            if (extraNum.equals("-1")) {
                newsType = "all";
            }
        }
        ((TwitterMsgPresenter) presenter).requestDataRefresh();
        // The list's built-in load-more footer is hidden so that only the custom footer is shown.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooter.setVisibility(View.GONE);
    }

    public BaseAdapter createAdapter() {
        adapter = new MsgConditionsAdapter(getContext());
        return adapter;
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        MsgCondition msgCondition = (MsgCondition) o;
        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                new BundleBuilder().put("twitter_id", msgCondition.twitter_id).getBundle());
    }

    @Override
    public void showMsgConditions(List<MsgCondition> msgConditions) {
        if (newsType.equals("all")) {
            return;
        }
        if (msgConditions != null) {
            // Raw cast: a List that is not an ArrayList would throw ClassCastException.
            adapter.addData((ArrayList) msgConditions);
        }
    }

    @Override
    public void showMsgFilters(List<MsgCondition> msgConditions) {
        if (newsType.equals("all")) {
            return;
        }
        if (msgConditions != null) {
            adapter.addData((ArrayList<MsgCondition>) msgConditions);
        }
        // Unlike showMsgConditions, this marks the footer as all completed each time it adds rows.
        footerView.getTvMore().setText(R.string.all_completed);
    }

    @Override
    public void onMsgDone() {
        if (newsType.equals("all")) {
            return;
        }
        // Example: the first onMsgDone only sets allLoaded; the second one changes the footer
        // text.
        if (allLoaded) {
            footerView.getTvMore().setText(R.string.all_completed);
        } else {
            allLoaded = true;
        }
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
    public Object getParams_2() {
        // Rebuilds both slots on every call, so slot 0 always reflects the current startIndex.
        params[0] = startIndex;
        params[1] = newsType;
        return params;
    }

    @Override
    public void initListeners() {
        footerView.getLinear().setOnClickListener(v -> {
            if (params [0] != null) {
                // An empty start index stops paging; a null one is skipped by the outer check.
                if(params [0].equals(""))return;
                // Example: with extra "20", the first click sets slot 0 to "20", sets extraNum to
                // "-1" and loads from "30". Without the extra, clicks load from "10", "20" and so
                // on.
                if (extraNum != null && !extraNum.equals("-1")) {
                    params[0] = extraNum;
                    extraNum = "-1";
                }
                // parseInt throws NumberFormatException if slot 0 is not a number; each page
                // advances by 10.
                int min = Integer.parseInt(params[0]) + 10;
                startIndex = String.valueOf(min);
                params[0] = startIndex;
                ((TwitterMsgPresenter) presenter).loadTwitterMsgs(startIndex, newsType);
            }
        });
    }

}
