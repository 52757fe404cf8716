/*
 * Team list with a search bar, holding two TeamAnAgentView children: one for the full list and one
 * for search results. Each show/hide step here makes one visible and hides the other. setTeamData
 * fills the full list and wires the search field and button; the typed text is kept in key, which
 * the text watcher, the Enter-key listener and the button click all share. A search keeps entries
 * whose cu_name contains key and shows them in the results view, hiding the full list.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MJDTeamDataView extends LinearLayout {
    private BaseActivity view;
    private BaseLinearLayout layoutHomePagerBar;
    private TextField edtSearch;
    private TextView tvSearch;
    private TeamAnAgentView teamAgent;
    private TeamAnAgentView teamAgentSearch;

    /**
     * Last text seen by the watcher; it is null until the field first changes, which
     * TextUtils.isEmpty treats as empty.
     */
    private String key;

    public MJDTeamDataView(Context context) {
        this(context, null);
    }

    public MJDTeamDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MJDTeamDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_mjd_team_data, this);
        layoutHomePagerBar = findViewById(R.id.layout_home_pager_bar);
        edtSearch = this.<TextField>findViewById(R.id.edt_search);
        tvSearch = this.<TextView>findViewById(R.id.tv_search);
        teamAgent = this.<TeamAnAgentView>findViewById(R.id.team_agent);
        teamAgentSearch = this.<TeamAnAgentView>findViewById(R.id.team_agent_searcch);
    }

    /**
     * Hides the whole search bar; the two lists are untouched.
     */
    public void goneSearch() {
        layoutHomePagerBar.setVisibility(GONE);
    }


    /**
     * Null or empty input does nothing. The match is a case-sensitive substring test on cu_name:
     * with search "li", names "Ali" and "Bo" leave only "Ali". An empty result list is still
     * shown, replacing the full list with an empty results view.
     */
    public void searchData(String search, List<TreamAnAgentMJD> treamAnAgentsList) {
        if (treamAnAgentsList != null && treamAnAgentsList.size() > 0) {
            List<TreamAnAgentMJD> treamAnAgents = new ArrayList<>();
            for (int i = 0; i < treamAnAgentsList.size(); i++) {
                if (treamAnAgentsList.get(i).cu_name.contains(search)) {
                    treamAnAgents.add(treamAnAgentsList.get(i));
                }
            }
            Log.e("Asfalf", "" + treamAnAgents);
            if (treamAnAgents != null) {
                teamAgent.setVisibility(GONE);
                teamAgentSearch.setVisibility(VISIBLE);
                teamAgentSearch.setItemDataMJD(treamAnAgents, "2");
            }

        }
    }

    /**
     * Shows the given list unfiltered in the results view, with the same null and empty guard.
     */
    public void searchData(List<TreamAnAgentMJD> treamAnAgentsList) {
        if (treamAnAgentsList != null && treamAnAgentsList.size() > 0) {
            List<TreamAnAgentMJD> treamAnAgents = treamAnAgentsList;
            if (treamAnAgents != null) {
                teamAgent.setVisibility(GONE);
                teamAgentSearch.setVisibility(VISIBLE);
                teamAgentSearch.setItemDataMJD(treamAnAgents, "2");
            }
        }
    }

    /**
     * Each call registers one more text watcher but replaces the key and click listeners, so a
     * watcher from an earlier call keeps searching its own earlier list.
     */
    public void setTeamData(List<TreamAnAgentMJD> treamAnAgents) {
        teamAgent.setItemDataMJD(treamAnAgents, "2");

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                key = s.toString();
                // Non-empty text switches back to the full list. Empty text runs searchData with
                // the empty key, and since every name contains the empty string, all entries are
                // copied into the results view.
                if (!TextUtils.isEmpty(key)) {
                    teamAgent.setVisibility(VISIBLE);
                    teamAgentSearch.setVisibility(GONE);
                } else {
                    searchData(key, treamAnAgents);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //监听输入后回车键
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Only the key-down of Enter reaches here; an empty key shows a toast instead
                    // of searching.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.show(getContext(), R.string.search_content_cannot_be_empty);
                    } else {
                        searchData(key, treamAnAgents);
                    }

                }
                // Returning false does not consume the event, so the field goes on handling the
                // key.
                return false;
            }
        });

        // Same empty check and search as the Enter key.
        tvSearch.setOnClickListener(v -> {
            if (TextUtils.isEmpty(key)) {
                ToastUtils.show(getContext(), R.string.search_content_cannot_be_empty);
            } else {
                searchData(key, treamAnAgents);
            }
        });

    }


}
