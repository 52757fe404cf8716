/*
 * Shows a searchable list of teams or agents, with the mode chosen by the "type" extra. initThings
 * reads the extras, which set teamType, brandLevel and requestFlag, then asks the presenter for a
 * first refresh. getParams_2 hands the presenter those values plus the current keyword, and
 * showMyncTeams stores the returned list in teamList. Each edit of the search field updates
 * keyword and calls search(). For type "1" this filters teamList locally, for "2" it asks the
 * presenter to refresh, and for "3" it filters agentList into mjdData. Clearing the field puts
 * teamList back into the adapter.
 */
package com.vallavel.lida.ui.administration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.activity.MineTeamDetialsActivity;
import com.vallavel.lida.ui.adapter.NewMYNCTeamAdapter;
import com.vallavel.lida.ui.mvp.presenter.MyncTeamPresenter;
import com.vallavel.lida.ui.mvp.view.MyncTeamView;
import com.vallavel.lida.ui.mvp.model.NewMYNCTeam;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.widget.MJDTeamDataView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewMYNLevelTeamActivity extends BaseRecyclerActivity implements MyncTeamView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    /**
     * Customer-list id taken from the "mjd" extra and passed to loadCustomerList, only in type
     * "3".
     */
    private String mjdId;
    @BindView(R.id.mjd_data)
    MJDTeamDataView mjdData;
    private String searchText = new String();

    /**
     * Full team list, replaced by reference in showMyncTeams; it is filtered by searchTeams and
     * restored when the search text is cleared.
     */
    ArrayList<NewMYNCTeam> teamList = new ArrayList<>();
    /**
     * Reused result list for searchTeams: it is cleared on every search, and the adapter is handed
     * this same instance each time.
     */
    ArrayList<NewMYNCTeam> filteredTeams = new ArrayList<>();
    /**
     * Source list for searchAgents; it is not assigned anywhere in this class.
     */
    List<TreamAnAgentMJD> agentList;


    /**
     * Case-sensitive substring match on cu_name. For example, with agents "Dana" and "Li" and
     * keyword "an", only "Dana" is passed to mjdData. If agentList is null or empty, nothing
     * happens.
     */
    private void searchAgents(String keyword) {
        if (agentList != null && agentList.size() > 0) {
            List<TreamAnAgentMJD> matches = new ArrayList<>();
            for (int i = 0; i < agentList.size(); i++) {
                if (agentList.get(i).cu_name.contains(keyword)) {
                    matches.add(agentList.get(i));
                }
            }
            // matches is never null here, so this only tests for an empty result. With no match,
            // mjdData gets an empty list and a "no data" toast is shown.
            if (matches != null && matches.size() > 0) {
                mjdData.searchData(matches);
                matches.clear();
            } else {
                matches.clear();
                mjdData.searchData(matches);
                ToastUtils.show(getContext(), getContext().getString(R.string.no_data));

            }
        }
    }

    /**
     * Clearing first keeps results from piling up across searches. If teamList is null or empty,
     * the adapter gets an empty list.
     */
    private void searchTeams(String keyword) {
        filteredTeams.clear();
        if (teamList != null && teamList.size() > 0) {
            for (int i = 0; i < teamList.size(); i++) {
                if (teamList.get(i).Name.contains(keyword)) {
                    Log.e("Asafkl", teamList.get(i).Name + "");
                    filteredTeams.add(teamList.get(i));
                }
            }
        }
        adapter.setData(filteredTeams);
    }

    /**
     * Only types "1" and "6" read brandLevel, which must be numeric for parseInt. Values 1 to 7
     * pick a title, and any other value, such as the default "-1", leaves the title unchanged.
     * Types "2" and "3" share one title.
     */
    private void updateTitle() {
        if (TextUtils.isEmpty(teamType)) return;
        if (teamType.equals("1") || teamType.equals("6")) {
            if (TextUtils.isEmpty(brandLevel)) return;
            switch (Integer.parseInt(brandLevel)) {
                case 1:
                    titleBar.setTitle(R.string.brand_cooperation_branch_to);
                    break;
                case 2:
                    titleBar.setTitle(R.string.branch_of_the_company_to);
                    break;
                case 3:
                    titleBar.setTitle(R.string.marketing_director_filiale_to);
                    break;
                case 4:
                    titleBar.setTitle(R.string.one_devolution_to);
                    break;
                case 5:
                    titleBar.setTitle(R.string.two_devolution_to);
                    break;
                case 6:
                    titleBar.setTitle(R.string.three_devolution_to);
                    break;
                case 7:
                    titleBar.setTitle(R.string.special_devolution_to);
                    break;
                default:
                    break;
            }
        } else if (teamType.equals("2") || teamType.equals("3")) {
            titleBar.setTitle(R.string.search_agent);
        }
    }


    /**
     * Defaults, which initThings overwrites from the extras; requestFlag becomes "6" only for type
     * "6".
     */
    private String brandLevel = "-1";
    private String requestFlag = "1";
    private String teamType = "1";

    /**
     * Types other than "1", "2" and "3", such as "6", do nothing here.
     */
    private void search() {
        // Type "2" searches on the server side: keyword travels in getParams_2 when the presenter
        // refreshes.
        if (teamType.equals("1")) {
            searchTeams(keyword);
        } else if (teamType.equals("2")) {
            ((MyncTeamPresenter) presenter).requestFirstRefresh();
        } else if (teamType.equals("3")) {
            searchAgents(keyword);
        }

    }


    /**
     * Builds a new adapter on every call; getAdapter delegates here.
     */
    public BaseAdapter createAdapter() {
        return new NewMYNCTeamAdapter(getContext());
    }

    /**
     * Only stores the reference; searchTeams and the empty-text branch of onTextChanged read it
     * later.
     */
    @Override
    public void showMyncTeams(ArrayList<NewMYNCTeam> dataList) {
        teamList = dataList;
    }

    @Override
    public void showAgentTeams(List<TreamAnAgentMJD> teams) {

    }

    public MyncTeamPresenter createLevelTeamPresenter() {
        return new MyncTeamPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createLevelTeamPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_myncteam;
    }

    /**
     * The four values have a fixed order: brandLevel, teamType, keyword, then requestFlag. keyword
     * is read at call time, so a refresh started from search() sends the text just typed.
     */
    @Override
    public Object getParams_2() {
        String[] params = new String[4];
        params[0] = brandLevel;
        params[1] = teamType;
        params[2] = keyword;
        params[3] = requestFlag;
        Log.e("Asfafkja", brandLevel + "    " + teamType + "    " + keyword);
        return params;
    }

    // Current search text
    private String keyword = "";

    @Override
    public void initListeners() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every keystroke. An empty field restores teamList whatever the type, and
            // non-empty text calls search(), so type "2" starts a presenter refresh for each
            // character.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.setData(teamList);
                } else {
                    search();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to Enter key-down, so the key-up of the same press does not search
                // twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(NewMYNLevelTeamActivity.this.keyword))
                        show(R.string.search_content_cannot_be_empty);
                    else
                        search();
                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // default Enter handling.
                return false;
            }
        });
        // Same empty check as the Enter key, so both triggers reject an empty search.
        tvSearch.setOnClickListener(v -> {
            if (TextUtils.isEmpty(keyword)) {
                show(R.string.search_content_cannot_be_empty);
                return;
            }
            search();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // teamType comes straight from the extras here, replacing the "1" default.
            teamType = bundle.getString("type");
            if (!TextUtils.isEmpty(teamType) && teamType.equals("1")) {
                brandLevel = bundle.getString("BrandLevel");
            } else if (!TextUtils.isEmpty(teamType) && teamType.equals("3")) {
                // Type "3" shows the agent data view without its own search box and loads the
                // customer list for the given id.
                mjdData.setVisibility(View.VISIBLE);
                mjdData.goneSearch();
                mjdId = bundle.getString("mjd");
                ((MyncTeamPresenter) presenter).loadCustomerList(mjdId);
            } else if (teamType.equals("6")) {
                brandLevel = bundle.getString("BrandLevel");
                // Sets requestFlag to "6", which getParams_2 sends as its fourth value.
                requestFlag = "6";
                ((MyncTeamPresenter) presenter).requestFirstRefresh();
            }
        }
        // Must run after the extras are read, because it depends on teamType and brandLevel.
        updateTitle();
        ((MyncTeamPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }


    @Override
    public void onItemClick(int position, Object o, View view) {
        // Items are NewMYNCTeam rows. Types "1", "2" and "6" open the detail screen with type "1"
        // and the row's contact fields.
        NewMYNCTeam team = (NewMYNCTeam) o;
        if (teamType.equals("1") || teamType.equals("2") || teamType.equals("6")) {
            ActivityNavigator.startActivityWithBundle(getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(team.Customer_ID)).put("type", "1").put("name", team.Name).put("Phone", team.Phone).put("BrandLevel", team.BrandLevel).put("WeChat", team.WeChat).put("CustomField5", team.CustomField5).put("HeadUrl", team.HeadUrl).getBundle());
        } else if (teamType.equals("3")) {
            // Items of type "3" open nothing.
        }
    }
}
