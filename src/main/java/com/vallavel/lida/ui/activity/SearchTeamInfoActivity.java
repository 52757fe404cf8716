/*
 * Searches teams by keyword, shows the results in `teamAgentSearcch`, and loads further pages as
 * the user scrolls to the bottom. The text watcher keeps `keyword` in step with the input field
 * and resets paging. The commit button and the keyboard search action both start a search at page
 * 1 through the presenter. The presenter answers through `showSearchTeams`, `onSearchLoaded` or
 * `onSearchEmpty`. The scroll listener uses `itemCount` from the last answer to decide whether to
 * request the next page or show `tvMore`.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.SearchTeamInfoPresenter;
import com.vallavel.lida.ui.mvp.view.SearchTeamView;
import com.vallavel.lida.ui.mvp.model.SearchTeamInfo;
import com.vallavel.lida.ui.widget.TeamAnAgentView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

import java.util.List;

/**
 * Function: 搜索团队信息
 */
public class SearchTeamInfoActivity extends BaseActivity implements SearchTeamView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    TextField editContent;
    @BindView(R.id.tv_commits)
    TextView tvCommits;
    @BindView(R.id.team_agent_searcch)
    TeamAnAgentView teamAgentSearcch;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    /**
     * Copy of the input text, updated on every edit; searches send this value rather than reading
     * the field.
     */
    String keyword = "";
    /**
     * One-based page number sent to the presenter as a string; set to 1 on each new search or
     * edit, raised by one for each extra page loaded from the scroll listener.
     */
    int pageNo = 1;
    /**
     * Size of the last page received, cleared on each text edit; the scroll listener reads it to decide whether another page
     * may exist.
     */
    private int itemCount;

    public SearchTeamInfoPresenter newPresenter() {
        return new SearchTeamInfoPresenter();
    }

    @Override
    public void showSearchTeams(List<SearchTeamInfo.ItemsBean> itemsList) {
        // Kept for the scroll listener: a size of exactly 10 lets it ask for another page.
        itemCount = itemsList.size();
        // Hides the panel that `onSearchLoaded` makes visible, so it only shows until results
        // arrive.
        hideLinear.setVisibility(View.GONE);
        //去判断当前处于第几页
        if (pageNo > 1) {
            if (itemCount > 0) {
                teamAgentSearcch.setData(itemsList, "1");
            } else {
                ToastUtils.show(getContext(), getString(R.string.nodata));
            }
        } else {
            if (itemCount > 0) {
                teamAgentSearcch.setData(itemsList, "");
            } else {
                ToastUtils.show(getContext(), getString(R.string.nodata));
            }
        }
    }

    @Override
    public void onSearchLoaded() {
        hideLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchEmpty() {
        ToastUtils.show(getContext(), getString(R.string.try_again));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // A new search always restarts at page 1 with the latest keyword, then closes the
        // keyboard.
        tvCommits.setOnClickListener(v -> {
            pageNo = 1;
            ((SearchTeamInfoPresenter) presenter).searchTeam(keyword, String.valueOf(pageNo));
            hideKeyboard(v.getWindowToken());
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit resets paging, and zeroing `itemCount` stops a scroll to the bottom
                // from fetching page 2 of a keyword that has not been searched yet.
                pageNo = 1;
                itemCount = 0;
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                int viewHeight = v.getHeight();
                int contentHeight = contentView.getHeight();
                //滑动到底部
                if (contentHeight - viewHeight == scrollY) {
                    // Exactly 10 results is taken as a full page, so there may be more and the
                    // next page is requested. Any other count marks the end, and `tvMore` is shown
                    // instead.
                    if (itemCount == 10) {
                        pageNo++;
                        ((SearchTeamInfoPresenter) presenter).searchTeam(keyword, String.valueOf(pageNo));
                    } else {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is handled. Other actions return false and keep their
                // default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    ((SearchTeamInfoPresenter) presenter).searchTeam(keyword, String.valueOf(pageNo));
                    hideKeyboard(v.getWindowToken());
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }

    /**
     * Skips hiding when the view has no window token; `HIDE_NOT_ALWAYS` asks the input method to
     * close the keyboard unless the user opened it explicitly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_team_info;
    }
}
