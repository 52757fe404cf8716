/*
 * Shows an invitation record. On start it reads an id and uid from the intent's "data" bundle and
 * asks ApplyInvitePresenter for that id. The reply comes through showInvite, which fills the
 * y_votes, w_votes and votes counts and the adapter's invite list, and hides the invite button
 * once y_votes reaches votes.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.InvitationRecordAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ApplyInvitePresenter;
import com.vallavel.lida.ui.mvp.view.InviteView;
import com.vallavel.lida.ui.mvp.model.ApplyInviteBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;

/**
 * 邀约记录
 */
public class InvitationRecordActivity extends BaseActivity implements InviteView {

    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created and attached in initThings before any request, so showInvite always has it to fill.
     */
    InvitationRecordAdapter adapter;
    String id;
    String uid;

    public ApplyInvitePresenter newPresenter() {
        return new ApplyInvitePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invitation_record;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        adapter = new InvitationRecordAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The intent must carry a "data" bundle; id is sent to the presenter, and uid only goes
        // into the invite address.
        Bundle berd = this.getIntent().getBundleExtra("data");
        this.id = berd.getString("id");
        this.uid = berd.getString("uid");
        ((ApplyInvitePresenter) presenter).applyInvite2(this.id);
    }

    @Override
    public void showInvite(ApplyInviteBean applyInviteBean) {
        tvYi.setText(applyInviteBean.y_votes);
        tvWei.setText(applyInviteBean.w_votes);
        tvZong.setText(applyInviteBean.votes);

        // notiDataSetChanged after setData redraws the list with the new invites.
        adapter.setData(applyInviteBean.invite);
        adapter.notiDataSetChanged();
        // Counts arrive as strings and are parsed to compare, e.g. y_votes "4" with votes "4"
        // hides the invite button while "3" with "4" leaves it shown; non-numeric text throws
        // NumberFormatException.
        if (Integer.valueOf(applyInviteBean.y_votes) >= Integer.valueOf(applyInviteBean.votes)) {
            tvInvitation.setVisibility(View.GONE);
        }
    }

    /**
     * Both clicks are routed here by the ButterKnife binding, and the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_invitation:
                // Joins baseUrl with "Apply/toInvite?id=…&uid=…", e.g. id 7 and uid 12 end in
                // id=7&uid=12.
                String data = AppConfig.baseUrl + "Apply/toInvite?id=" + id + "&uid=" + uid;
                break;
        }
    }
}
