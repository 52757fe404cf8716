/*
 * Lets the user pick one team member from a searchable list and hands that member back to the
 * screen that opened it. Startup runs a manager login check. showLoginInfo then stores a brand
 * level and team id, which getParams_2 supplies to the list request, and starts the first refresh.
 * showTeamInfo keeps the loaded team so that search can filter it locally and swap the adapter's
 * rows. Tapping a row puts that member's id, name, level and phone into the result intent and
 * closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ChoseMyncTeamAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MyListsTeamInfo;
import com.vallavel.lida.ui.mvp.presenter.ManagerPresenter;
import com.vallavel.lida.ui.mvp.view.MyListsTeamView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.statusbar.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class ChoseMyncTeamActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener,MyListsTeamView{

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layout_home_pager_bar;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    /**
     * brandLevel and teamId stay null until showLoginInfo finds a matching brand, so a list
     * request made earlier gets nulls.
     */
    String brandLevel;
    String teamId;
    private String keyword = new String();
    /**
     * Null until showTeamInfo runs; search treats null as nothing to search.
     */
    MyListsTeamInfo teamInfo;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chose_mync_team;
    }


    /**
     * 初始化下拉刷新控件并设置监听
     */
    private void setupRefresh() {
        // The refresh layout is only configured if the view was bound.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    public BaseAdapter createAdapter() {
        return new ChoseMyncTeamAdapter(getContext());
    }

    @Override
    public Object getParams_2() {
        // The order matters to the receiver: brand level first, team id second.
        return new String[]{brandLevel,teamId};
    }

    @Override
    public void showLoading() {
        // Hides the pager bar and the list and shows hide_linear instead; hideLoading does not
        // undo these visibility changes.
        layout_home_pager_bar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Hides lay_load and stops the pull-to-refresh spinner; clearAnimation is guarded by the
        // same null check.
        layLoad.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    public ManagerPresenter newPresenter() {
        return new ManagerPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // A tap on the search text always runs with showToast true, so the user gets feedback when
        // nothing is found.
        tvSearch.setOnClickListener(view -> {
            if (edtSearch != null) {
                search(edtSearch.getText().toString().trim(), true);
            }
        });
        // Returning false lets the key event still reach the field. The search runs only on
        // key-up, once the field holds the new text.
        edtSearch.setOnKeyListener((view, i, keyEvent) -> {
            if (edtSearch != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                search(edtSearch.getText().toString().trim(), true); }
            return false;
        });
    }

    /**
     * 查询
     */
    public boolean search(String kw, boolean showToast) {
        String msg = "";
        if (teamInfo==null){
            if (!showToast) {
                return false;
            }
            msg =getString(R.string.enter_content_search);
        }else {
            List<MyListsTeamInfo.ListsBean> listsBeans = teamInfo.lists;
            // The adapter is emptied before filtering, so a search with no match leaves the list
            // blank rather than showing the previous rows.
            adapter.clear();
            if (listsBeans !=null&&listsBeans.size()>0){
                // bAll becomes true exactly when list gets at least one entry.
                boolean bAll = false;
                List<MyListsTeamInfo.ListsBean> list =new ArrayList<>();
                for (MyListsTeamInfo.ListsBean goods:listsBeans){
                    // The else-if chain adds each member at most once, even when the phone, name
                    // and code all contain kw.
                    if (goods.Phone.contains(kw)){
                        bAll = true;
                        list.add(goods);
                    }
                    else if (goods.Name.contains(kw)){
                        bAll=true;
                        list.add(goods);
                    }
                    else if (goods.AuthorizationCode.contains(kw)){
                        bAll = true;
                        list.add(goods);
                    }
                }
                if (bAll){
                    adapter.setData(list);
                    return true;
                }else {
                    if (!showToast) {
                        return false;
                    }
                    msg =getString(R.string.no_query);
                }
            }else {
                if (!showToast) {
                    return false;
                }
                msg =getString(R.string.enter_content_search);
            }
        }
        // Reached only with showToast true, because each no-result branch returns early otherwise.
        ToastUtils.show(this,msg);
        return false;

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        setupRefresh();
        ((ManagerPresenter) presenter).checkManagerLogin();
        titleBar.setView(this);
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over ll, then sets its colour to fully transparent
        // white.
        StatusBarHelper.setTranslucentForView(this, 1, ll);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void onItemClick(int position, Object data, View itemView) {
        // Customer_ID is sent as a string, but brandLevel stays an int in the extras.
        MyListsTeamInfo.ListsBean itemsBean = (MyListsTeamInfo.ListsBean) data;
        String customer_id = String.valueOf(itemsBean.Customer_ID);
        String Name = itemsBean.Name;//姓名
        int brandLevel = itemsBean.BrandLevel;//等级
        String Phone = itemsBean.Phone;//手机号
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .put("to_customer_id", customer_id)
                .put("to_user_name", Name)
                .put("to_brandLevel", brandLevel)
                .put("to_phone", Phone)
                .getBundle()));
        finish();

    }

    @Override
    public void showLoginInfo(MYNCLoginInfo info) {
        if (info.items!=null&&info.items.BrandList!=null&&info.items.BrandList.size()>0){
            for (int i = 0;i<info.items.BrandList.size();i++){
                // The first brand with Brand_ID 1 or 6 wins, and break stops any later match from
                // overwriting it. If none match, no refresh starts and no toast is shown.
                if (info.items.BrandList.get(i).Brand_ID==1||info.items.BrandList.get(i).Brand_ID==6){
                    brandLevel = String.valueOf(info.items.BrandList.get(i).BrandLevel);
                    teamId = String.valueOf(info.items.ID);
                    ((ManagerPresenter) presenter).requestFirstRefresh();
                    break;
                }
            }
        }else {
            // This toast fires only when items or BrandList is null or empty.
            ToastUtils.show(this,getString(R.string.sorry_no_data));
        }
    }

    @Override
    public void showTeamInfo(MyListsTeamInfo teamInfo) {
        // Only stored for search; the adapter is not changed here.
        this.teamInfo = teamInfo;
    }
}
