/*
 * Team member list with search. Opened with a "BrandLevel" extra, it titles itself by level and
 * loads at once; opened with a non-empty "type" extra, it waits for a search. A
 * CustomerListPresenter does the loading, and getParams_2 packs type, brand level and keyword
 * together. showHint and showHintEmpty swap between the list and a message panel. Pull-to-refresh,
 * the search button and the keyboard's search key all reset the presenter to page 1 before
 * reloading, and the back key, the title back image and swipe-back each point NetEngine back at
 * AppConfig.baseUrl.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MYNLevelTeamAdapter;
import com.vallavel.lida.ui.mvp.presenter.CustomerListPresenter;
import com.vallavel.lida.ui.mvp.view.HintView;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.utils.NetEngine;

import java.util.Timer;
import java.util.TimerTask;

/**
 * *  不同级别的 一级
 */
public class MYNLevelTeamActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, HintView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layout_home_pager_bar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hidelinear)
    LinearLayout hidelinear;
    /**
     * Read from the "BrandLevel" extra. It stays 0 when the screen is opened with a "type" extra,
     * and getParams_2 then sends "0".
     */
    private int brandLevel;
    /**
     * null until initThings runs. It becomes "1" for the level list and otherwise holds whatever
     * "type" extra came in. Type "4" makes a non-empty keyword mandatory and keeps the keyword
     * across refreshes.
     */
    private String type = null;
    /**
     * "0" is sent whenever the search box is empty, so the keyword slot in getParams_2 is never an
     * empty string.
     */
    private String keyword = "0";
    @BindView(R.id.tv_hiht)
    TextView tvHiht;
    /**
     * Lets showKeyboard schedule the delayed keyboard request only once per activity.
     */
    boolean shouldShowKeyboard = true;

    private void setupRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark,
                    R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // Unless type is "4", a pull clears any earlier search: keyword "0" reloads the unfiltered
        // list, while type "4" reloads with the last search term.
        if (TextUtils.isEmpty(type) || !type.equals("4")) {
            keyword = "0";
        }
        ((CustomerListPresenter) presenter).page = 1;
        ((CustomerListPresenter) presenter).requestDataRefresh();
    }

    public CustomerListPresenter newPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    public BaseAdapter createAdapter() {
        return new MYNLevelTeamAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mynlevel_team;
    }

    @Override
    public void showHint(String error) {
        // "0" hides the search bar and the list and shows no_lower_agent. Any other value shows
        // the no_query message but leaves the bar and list visible.
        if (error.equals("0")) {
            layout_home_pager_bar.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            tvHiht.setText(getString(R.string.no_lower_agent));
        } else {
            hidelinear.setVisibility(View.VISIBLE);
            tvHiht.setText(getString(R.string.no_query));
        }
    }

    public void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (shouldShowKeyboard) {
            shouldShowKeyboard = false;
            // The soft keyboard is requested 200 ms later on the Timer's own thread, and run()
            // cancels the Timer first so that its thread ends after this single task.
            Timer timer = new Timer();
            // 让弹出框延时弹出
            timer.schedule(new TimerTask() {
                public void run() {
                    timer.cancel();
                    // Skips the request once the activity no longer has a context.
                    if (getContext() != null) {
                        InputMethodManager inputManager = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(edtSearch, 0);
                    }
                }

            }, 200);
        }
    }

    @Override
    public void showHintEmpty() {
        layout_home_pager_bar.setVisibility(View.VISIBLE);
        // Undoes both branches of showHint by bringing back the bar and the list and hiding the
        // message panel.
        refreshLayout.setVisibility(View.VISIBLE);
        hidelinear.setVisibility(View.GONE);
    }

    public void resetApiBaseUrl() {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key resets the base URL and removes the activity from the App list before
            // finishing.
            resetApiBaseUrl();
            App.getInstance().removeActivity(this);
            this.finish();
        }
        return false;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        // Swipe-back gets the same base URL reset as the back key and the title back image.
        resetApiBaseUrl();
    }

    @Override
    public void setTitle(int level) {
        // Levels 1 to 7 each have their own title string; any other value leaves the title
        // unchanged.
        switch (level) {
            case 1:
                titleBar.getTvTitle().setText(R.string.brand_cooperation_branch_to);
                break;
            case 2:
                titleBar.getTvTitle().setText(R.string.branch_of_the_company_to);
                break;
            case 3:
                titleBar.getTvTitle().setText(R.string.marketing_director_filiale_to);
                break;
            case 4:
                titleBar.getTvTitle().setText(R.string.one_devolution_to);
                break;
            case 5:
                titleBar.getTvTitle().setText(R.string.two_devolution_to);
                break;
            case 6:
                titleBar.getTvTitle().setText(R.string.three_devolution_to);
                break;
            case 7:
                titleBar.getTvTitle().setText(R.string.special_devolution_to);
                break;
        }
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetApiBaseUrl();
                App.getInstance().removeActivity(MYNLevelTeamActivity.this);
                finish();
            }
        });
        // Same steps as the keyboard search action below. With type "4", an empty box only shows a
        // toast and sends nothing; otherwise an empty box searches with "0", and the page resets
        // to 1 before the refresh.
        tvSearch.setOnClickListener(v -> {
            Log.e("dadjal", "setOnClickListener");
            if (edtSearch != null) {
                keyword = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(type) && type.equals("4") && TextUtils.isEmpty(keyword)) {
                    ToastUtils.show(getContext(), getString(R.string.search_content));
                    return;
                }
                if (TextUtils.isEmpty(keyword)) keyword = "0";
                ((CustomerListPresenter) presenter).page = 1;
                ((CustomerListPresenter) presenter).requestDataRefresh();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the search action; other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtSearch != null) {
                        keyword = edtSearch.getText().toString().trim();
                        if (!TextUtils.isEmpty(type) && type.equals("4") && TextUtils.isEmpty(keyword)) {
                            ToastUtils.show(getContext(), getString(R.string.search_content));
                            return true;
                        }
                        if (TextUtils.isEmpty(keyword)) keyword = "0";
                        ((CustomerListPresenter) presenter).page = 1;
                        ((CustomerListPresenter) presenter).requestDataRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        titleBar.setView(this);
        setupRefreshLayout();
        showKeyboard(edtSearch);
        Bundle extras = getIntent().getExtras();
        // With no extras, type stays null, no title is set and nothing is loaded.
        if (extras != null) {
            type = extras.getString("type");
            // The base URL is reset on entry as well as on each exit path.
            NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
            // An empty "type" means a level list: type becomes "1", the title follows BrandLevel,
            // and the first page loads at once. A non-empty type gets the search title and loads
            // nothing until a search is made.
            if (TextUtils.isEmpty(type)) {
                type = "1";
                brandLevel = extras.getInt("BrandLevel");
                setTitle(brandLevel);
                ((CustomerListPresenter) presenter).getData();
            } else {
                titleBar.getTvTitle().setText(R.string.My_team_search);
            }
        }
    }

    @Override
    public Object getParams_2() {
        // For example, type "1", brand level 3 and an empty search box give {"1", "3", "0"}.
        return new String[]{type, String.valueOf(brandLevel), keyword};
    }

    @Override
    public void onItemClick(int position, Object entity, View view) {
        // The tapped member's customer_id is passed as "id" to
        // MineTeamDetialsSecondEditionActivity.
        AnMyTeamMEntity team = (AnMyTeamMEntity) entity;
        ActivityNavigator.startActivityWithBundle(getContext(), MineTeamDetialsSecondEditionActivity.class, new BundleBuilder().put("id", team.customer_id).getBundle());
    }
}
