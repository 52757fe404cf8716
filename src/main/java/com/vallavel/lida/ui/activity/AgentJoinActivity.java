/*
 * Shows the invite-again screen for agents: a refreshable list of joined members and a button that
 * fetches an invite and opens a WeChat share dialog. Setup continues only when stored preferences
 * give is_daili 1 and daili_type "1" or "3"; other users get the share button hidden and a toast.
 * The presenter drives both the list refresh and the invite fetch, and calls back showExperience
 * with the share data and onExperienceDone to hide the loading animation. Leaving by the back key
 * or by finishActivity sets RESULT_OK for the caller.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.AgentJoinAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.AgentJoin;
import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.vallavel.lida.ui.mvp.presenter.InviteExperiencePresenter;
import com.vallavel.lida.ui.mvp.view.ExperienceView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.dialog.WeChatShareFragmentDialog;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;

import java.util.ArrayList;

/**
 * 再次邀请
 */

public class AgentJoinActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, ExperienceView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.share_rectbutton)
    CommonCommitView shareRectbutton;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.framelayout)
    LinearLayout framelayout;
    /**
     * Set from each fetched invite; it starts as an empty string rather than null.
     */
    String shareUrl = "";
    String shareDesc;
    String inviteText;
    private LoadAnimView loadAnim;
    private String entryType;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lays the status bar over the framelayout header and gives it a colour with zero alpha,
        // so it is fully transparent.
        StatusBarHelper.setStatusBarStyle(this, 1, framelayout);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    private void initRefresh() {
        // Skips setup when there is no refresh layout, before setting its colours and listener.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_again_join;
    }

    public BaseAdapter newAdapter() {
        return new AgentJoinAdapter(getContext());
    }

    public InviteExperiencePresenter newPresenter() {
        return new InviteExperiencePresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        shareDesc = getContext().getString(R.string.share_agent_title);
        inviteText = getContext().getString(R.string.invite_farm_agent);
        titleBar.setView(this);
        SpUtils.init();
        String daili_type = SpUtils.getString("daili_type");
        SpUtils.init();
        int is_daili = SpUtils.getInt("is_daili");
        // The loading animation is inflated before the permission check, so it exists in both
        // branches.
        loadAnim = (LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate();
        // The base class setup, the refresh listener and the first refresh run only for users with
        // is_daili 1 and daili_type "1" or "3".
        if (is_daili == 1 && ("1".equals(daili_type) || "3".equals(daili_type))) {
            super.initThings(savedInstanceState);
            initRefresh();
            ((InviteExperiencePresenter) presenter).requestFirstRefresh();
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) entryType = bundle.getString("type");
            // An entry type of "1" in the launch extras requests the invite at once, without a
            // button tap. A missing bundle or type skips this.
            if (!TextUtils.isEmpty(entryType) && entryType.equals("1")) {
                ((InviteExperiencePresenter) presenter).loadInviteExperience();
            }
        } else {
            shareRectbutton.setVisibility(View.GONE);
            ToastUtils.show(getContext(), getString(R.string.dredge_ant_farm));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1234 with RESULT_OK reloads the list data; all other results
        // are ignored.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ((InviteExperiencePresenter) presenter).getData();
        }
    }

    @Override
    public void initListeners() {
        // The button is wired for every user, but it is hidden in the non-agent branch of
        // initThings.
        shareRectbutton.setOnClickListener(view -> ((InviteExperiencePresenter) presenter).loadInviteExperience());
    }

    @Override
    public void showExperience(InviteExperience contents) {
        // Builds the share arguments. The title is agent_name followed by the invite text, desc is
        // the shared agent title, and img_bg carries the background image list.
        shareUrl = contents.url;
        String title = contents.agent_name + inviteText;
        Bundle bundle = new Bundle();
        bundle.putString("messageType", "1");
        bundle.putString("url", contents.url);
        bundle.putString("title", title);
        bundle.putString("desc", shareDesc);
        bundle.putString("shareImg", "");
        bundle.putStringArrayList("img_bg", (ArrayList) contents.bg_img_list);
        WeChatShareFragmentDialog dialog = new WeChatShareFragmentDialog();
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onExperienceDone() {
        // loadAnim can be null if this callback arrives before initThings has inflated it.
        if (loadAnim != null) loadAnim.setVisibility(View.GONE);
    }

    @Override
    public Object getRequestParams() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void finishActivity() {
        // Marks the result OK before the base class finishes the activity.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new AgentJoinAdapter for the current context.
        return newAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, Object data, View v) {
        // Tapping a member copies their user_name through PhoneUtils.copyText.
        AgentJoin agent = (AgentJoin) data;
        PhoneUtils.copyText(getContext(), agent.user_name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK, removes this activity from the App's list and finishes it. The key
        // event is still passed on to the base class afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
