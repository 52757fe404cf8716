/*
 * Shows a list of users from a recycler screen driven by a PraisePersonPresenter. The launching
 * bundle decides which list loads. Without the "guanhzu" flag it requests the first page of
 * people, keyed by the twitter_id extra. With the flag it loads an attention list and retitles the
 * bar. Tapping a row logs an analytics event and opens TaConditionActivity for that user.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.PraisePersonListAdapter;
import com.vallavel.lida.ui.mvp.presenter.PraisePersonPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerView2;
import com.vallavel.lida.ui.mvp.model.PraisePerson;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.umeng.analytics.MobclickAgent;

public class PraisePersonListActivity extends BaseRecyclerActivity implements MarkerView2 {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Set only from the launching extras. It stays null when the intent carries no extras.
     */
    private String twitterId;
    private boolean isFollowList;

    public PraisePersonPresenter newPresenter() {
        return new PraisePersonPresenter();
    }

    public BaseAdapter newAdapter() {
        return new PraisePersonListAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a new adapter on every call, so any caller that needs one shared adapter must keep
     * the first result.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    /**
     * Hands the twitter id to the presenter as its request parameter. It is null if initThings
     * found no extras.
     */
    @Override
    public Object getParams_2() {
        return twitterId;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        // When there are no extras, neither load runs and the list stays empty, though the title
        // bar is still set up.
        Bundle bundle = getIntent().getExtras();
        _TitleBar.setView(this);
        if (bundle != null) {
            twitterId = bundle.getString("twitter_id");
            // A missing key reads as false, so a bundle without it falls through to the
            // praise-list request.
            isFollowList = bundle.getBoolean("guanhzu");
            // The two checks are exclusive, so exactly one load starts for any bundle.
            if (!isFollowList) {
                ((PraisePersonPresenter) presenter).requestFirstRefresh();
            }
            if (isFollowList) {
                ((PraisePersonPresenter) presenter).loadAttentionList();
                _TitleBar.setTitle(getString(R.string.my_attention));
            }
        }
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
        // The cast assumes every adapter item is a PraisePerson. Any other item type would throw
        // ClassCastException here.
        PraisePerson user = (PraisePerson) o;
        // The target screen receives the clicked user's user_id along with the fixed type value
        // "1".
        ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", user.user_id).put("type", "1").getBundle());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_praise_person_list;
    }

    @Override
    protected void setStatusBar() {
        // Runs the base setup first, then makes the bar translucent over the ll container. The
        // parsed color has zero alpha, so the bar itself is fully transparent.
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
