/*
 * Shows a paged, pull-to-refresh list of team members with a search box, and a
 * CustomerListPresenter does the loading. getParamsObject exposes the query state as team type,
 * brand level and search key. Each search or refresh first updates searchKey, then resets the
 * presenter's page to 1, and then calls requestDataRefresh. The "type" extra picks the mode: if it
 * is empty, the title comes from the BrandLevel extra and loading starts at once; otherwise a
 * search title is shown and nothing loads until the user searches. The back icon, the back key and
 * swipe-back all reset the network base URL to AppConfig.baseUrl.
 */
package com.vallavel.lida.ui.administration;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.activity.MineTeamDetialsActivity;
import com.vallavel.lida.ui.adapter.MYNLevelTeamAdapter;
import com.vallavel.lida.ui.administration.presenter.CustomerListPresenter;
import com.vallavel.lida.ui.administration.view.PasswordView;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.vallavel.lida.ui.mvp.model.MYNLevelTeamInfo;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.utils.NetEngine;

import java.util.List;

public class MYNLevelTeam2Activity extends BaseRecyclerActivity implements
        SwipeRefreshLayout.OnRefreshListener, PasswordView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layout_home_pager_bar;
    @BindView(R.id.tv_hiht)
    TextView tvHiht;
    private int brandLevel;//用户的品牌等级
    /**
     * Stays null if the intent has no extras. If the "type" extra is empty it is forced to "1",
     * and getParamsObject passes it on unchanged.
     */
    private String teamType = null;
    /**
     * Empty search input is stored as "0", and pull-to-refresh also sets it back to "0".
     */
    private String searchKey = "0";
    List<MYNLevelTeamInfo.ItemsBean> cachedItems;
    List<MYNLevelTeamInfo.ItemsBean> teamItems = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mynlevel_team;
    }

    public CustomerListPresenter createTeamPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        initRefreshLayout();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The API base URL is switched only when extras exist. The exit paths switch it to the
            // same AppConfig.baseUrl value.
            NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
            teamType = extras.getString("type");
            // With no type given, brandLevel is read and the first page is requested at once.
            // brandLevel stays 0 in the other mode.
            if (TextUtils.isEmpty(teamType)) {
                teamType = "1";
                brandLevel = extras.getInt("BrandLevel");
                setTitle(brandLevel);
                ((CustomerListPresenter) presenter).getData();
            } else {
                titleBar.getTvTitle().setText(R.string.My_team_search);
            }


        }
    }

    private void initRefreshLayout() {
        // The null check skips refresh setup if the layout has no refresh view.
        if (refreshLayout != null) {
            //刷新控件
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (teamItems != null) {
            teamItems.clear();
        }
        if (cachedItems != null) {
            cachedItems.clear();
        }
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen the same way the back key does: it resets the base URL,
                // removes the activity from App's list and finishes.
                resetApiBaseUrl();
                App.getInstance().removeActivity(MYNLevelTeam2Activity.this);
                finish();
            }
        });
        // The search reads the box again. Resetting the page to 1 makes the new query start from
        // the first page instead of continuing the old paging.
        tvSearch.setOnClickListener(v -> {

            if (edtSearch != null) {
                String s = edtSearch.getText().toString().trim();
                searchKey = edtSearch.getText().toString().trim();
                if(TextUtils.isEmpty(searchKey)){
                    searchKey = "0";
                }
                ((CustomerListPresenter) presenter).page = 1;
                ((CustomerListPresenter) presenter).requestDataRefresh();
            }
        });

        // A key listener fires for every key event, including both press and release, so each
        // keystroke re-runs the search with the current text. Returning false lets the EditText
        // still handle the key.
        edtSearch.setOnKeyListener((v, keyCode, event) -> {

            if (edtSearch != null) {
                searchKey = edtSearch.getText().toString().trim();
                if(TextUtils.isEmpty(searchKey)){
                    searchKey = "0";
                }
                ((CustomerListPresenter) presenter).page = 1;
                ((CustomerListPresenter) presenter).requestDataRefresh();
            }

            return false;
        });
    }


    public void resetApiBaseUrl() {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
    }

    @Override
    public Object getParamsObject() {
        // Example: in brand mode with BrandLevel 3 and an empty search box, this returns {"1",
        // "3", "0"}.
        return new String[]{teamType, String.valueOf(brandLevel), searchKey};
    }

    public BaseAdapter createAdapter() {
        return new MYNLevelTeamAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Builds a new MYNLevelTeamAdapter on every call.
        return createAdapter();
    }

    @Override
    public void showPasswordResult(String result) {
        // result must be non-null, because equals is called on it. Only "0" hides the search bar
        // and the list and shows the no-lower-agent hint; any other value shows a toast and leaves
        // the views as they are.
        if (result.equals("0")) {
            layout_home_pager_bar.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            tvHiht.setText(getString(R.string.no_lower_agent));

        } else {
            ToastUtils.show(getContext(), getContext().getString(R.string.no_query));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the current search term, even though the text stays in the box,
        // and reloads from page 1.
        searchKey = "0";
        ((CustomerListPresenter) presenter).page = 1;
        ((CustomerListPresenter) presenter).requestDataRefresh();

    }

    @Override
    public BasePresenter createPresenter() {
        return createTeamPresenter();
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        // Swipe-back is a third exit path, so it restores the base URL too.
        resetApiBaseUrl();
    }

    @Override
    public void showPasswordError() {
        // Reverses the "0" branch of showPasswordResult by showing the bar and the list again and
        // hiding the hint.
        layout_home_pager_bar.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        hidelinear.setVisibility(View.GONE);
    }

    //自定义事件处理
    @Override
    public void onItemClick(int position, Object data, View view) {
        // data must be an AnMyTeamMEntity, or the cast throws. Its customer_id is passed as a
        // string under "user_id" to the detail screen.
        AnMyTeamMEntity entity = (AnMyTeamMEntity) data;
        Bundle bundle = new BundleBuilder().put("user_id", String.valueOf(entity.customer_id)).getBundle();
        ActivityNavigator.startActivityWithBundle(this, MineTeamDetialsActivity.class, bundle);
    }

    //设置标题
    @Override
    public void setTitle(int teamType) {
        // Receives brandLevel even though the parameter is named teamType. Values 1 to 7 each pick
        // a title string, and any other value leaves the current title unchanged.
        switch (teamType) {
            case 1:
                titleBar.getTvTitle().setText(getString(R.string.brand_cooperation_branch_to));
                break;
            case 2:
                titleBar.getTvTitle().setText(getString(R.string.branch_of_the_company_to));
                break;
            case 3:
                titleBar.getTvTitle().setText(getString(R.string.marketing_director_filiale_to));
                break;
            case 4:
                titleBar.getTvTitle().setText(getString(R.string.one_devolution_to));
                break;
            case 5:
                titleBar.getTvTitle().setText(getString(R.string.two_devolution_to));
                break;
            case 6:
                titleBar.getTvTitle().setText(getString(R.string.three_devolution_to));
                break;
            case 7:
                titleBar.getTvTitle().setText(getString(R.string.special_devolution_to));
                break;
            default:
                break;
        }
    }

    //手机安全键回退事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers cleanup. The method returns false for every key without
        // calling the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                resetApiBaseUrl();
                App.getInstance().removeActivity(this);
                finish();
                break;
        }
        return false;
    }


}
