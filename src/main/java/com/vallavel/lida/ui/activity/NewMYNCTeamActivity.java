/*
 * Shows a team list whose request, title, search and item click all depend on the "type" extra
 * read at start: types 1 and 6 set a brand level and ask MyncTeamPresenter for a first refresh,
 * and type 3 asks it to load a customer list for an id. Results come back through showMyncTeams
 * and showAgentTeams, which only store them in allTeams and agentList. Searching filters those
 * stored lists in memory by substring, or falls back to a presenter refresh. getParams_2 returns
 * brandLevel, listType, keyword and pageType as one String array, so it reports their values at
 * the moment it is called.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.NewMYNCTeamAdapter;
import com.vallavel.lida.ui.mvp.presenter.MyncTeamPresenter;
import com.vallavel.lida.ui.mvp.view.MyncTeamView;
import com.vallavel.lida.ui.mvp.model.NewMYNCTeam;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.widget.MJDTeamDataView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

//我的下属团队
public class NewMYNCTeamActivity extends BaseRecyclerActivity implements MyncTeamView {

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
    @BindView(R.id.mjd_data)
    MJDTeamDataView mjdData;

    private String searchKey = new String();
    /**
     * Full team list as last passed to showMyncTeams; searchTeams filters it, and emptying the
     * search box under type 1 puts it back into the adapter.
     */
    ArrayList<NewMYNCTeam> allTeams = new ArrayList<>();
    /**
     * Replaced by a new list on every searchTeams call, so it only ever holds matches for the
     * latest keyword.
     */
    ArrayList<NewMYNCTeam> filteredTeams = new ArrayList<>();
    /**
     * Null until showAgentTeams runs; while it is null or empty, searchAgents passes nothing to
     * mjdData.
     */
    List<TreamAnAgentMJD> agentList;
    /**
     * Default "-1" matches no case in updateTitle, so the title stays unchanged until the
     * BrandLevel extra replaces it for types 1 and 6.
     */
    private String brandLevel = "-1";
    /**
     * Becomes "6" only for list type 6; it is the fourth entry of the getParams_2 array.
     */
    private String pageType = "1";
    private String listType = "1";
    /**
     * Tracks the search box text on every change, so Enter and the search button check the current
     * text without reading the field.
     */
    private String keyword = "";
    private String mjdId;


    //根据列表类型和等级设置标题
    private void updateTitle() {

        // Types 1 and 6 pick a title from the brand level, types 2 and 3 share one title, and any
        // other type leaves the title as it is.
        if (!TextUtils.isEmpty(listType)) {
            if (listType.equals("1") || listType.equals("6")) {
                if (!TextUtils.isEmpty(brandLevel)) {

                    // brandLevel is parsed as a decimal int; 1 to 7 each set a title and any other
                    // number, such as the default -1, sets none.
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
                    }
                }

            } else if (listType.equals("2") || listType.equals("3")) {
                titleBar.setTitle(R.string.search_agent);
            }


        }

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Base setup runs before anything here touches presenter or the bound views.
        super.initThings(savedInstanceState);
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            // This value later decides which search and which item click branch applies, not only
            // which request is sent here.
            listType = bundles.getString("type");
            //根据类型发送不同的请求
            if (listType.equals("1")) {
                // Read before the request so brandLevel is already set whenever getParams_2 is
                // called.
                brandLevel = bundles.getString("BrandLevel");
                ((MyncTeamPresenter) presenter).requestFirstRefresh();
            } else if (listType.equals("3")) {
                // Type 3 shows its data through mjdData with that view's search hidden, and loads
                // customers for the "mjd" id.
                mjdData.goneSearch();
                mjdId = bundles.getString("mjd");
                ((MyncTeamPresenter) presenter).loadCustomerList(mjdId);
            } else if (listType.equals("6")) {

                brandLevel = bundles.getString("BrandLevel");
                // Type 6 follows the type 1 path and differs only by this pageType value in
                // getParams_2.
                pageType = "6";
                ((MyncTeamPresenter) presenter).requestFirstRefresh();


            }
        }
        // Runs after the extras are read so the title reflects them; with no extras, listType "1"
        // and brandLevel "-1" give no title change.
        updateTitle();
        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_myncteam;
    }

    //使用edtext 搜索监听
    @Override
    public void initListeners() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is searched on every keystroke when non-empty; clearing it under type 1
                // restores the unfiltered allTeams.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {//为空显示原来的内容
                    if (listType.equals("1")) {
                        adapter.setData(allTeams);
                    } else if (listType.equals("2")) {

                    } else if (listType.equals("3")) {

                    }
                } else {
                    doSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter is handled, so one press runs one search rather
                // than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(keyword)) {

                        show(R.string.search_content_cannot_be_empty);
                    } else {

                        doSearch();

                    }
                }
                // Returning false leaves the key event unconsumed, so the field's own Enter
                // handling still runs after the search.
                return false;
            }

        });

        tvSearch.setOnClickListener(v -> {
            if (TextUtils.isEmpty(keyword)) {
                show(R.string.search_content_cannot_be_empty);
            } else {
                doSearch();
            }

        });

    }

    /**
     * Type 1 filters teams locally, type 2 asks the presenter for a first refresh instead of
     * filtering, and type 3 filters the stored agents.
     */
    private void doSearch() {

        if (listType.equals("1")) {
            //搜索团队列表
            searchTeams(keyword);

        } else if (listType.equals("2")) {
            //搜索经销商列表
            ((MyncTeamPresenter) presenter).requestFirstRefresh();
        } else if (listType.equals("3")) {
            //搜索下属客户列表
            searchAgents(keyword);
        }


    }

    /**
     * Matching is a case-sensitive substring test on Name: keyword "Li" keeps "Lisa" but not
     * "lina". When nothing matches, including when allTeams is empty, it asks the presenter for a
     * first refresh instead of showing an empty list.
     */
    private void searchTeams(String trim) {

        //搜索本地
        filteredTeams = new ArrayList<>();
        if (allTeams != null && allTeams.size() > 0) {
            for (int i = 0; i < allTeams.size(); i++) {
                NewMYNCTeam searchTeam = allTeams.get(i);
                if (searchTeam.Name.contains(trim)) {
                    filteredTeams.add(searchTeam);
                }
            }

        }
        // filteredTeams was just created, so only the size test decides between showing matches
        // and refreshing.
        if (filteredTeams != null && filteredTeams.size() > 0) {
            adapter.setData(filteredTeams);
        } else {
            ((MyncTeamPresenter) presenter).requestFirstRefresh();
        }
    }

    /**
     * Case-sensitive substring test on cu_name; matches, even an empty list of them, go to
     * mjdData, but only when agentList holds at least one agent.
     */
    private void searchAgents(String trim) {

        if (agentList != null && agentList.size() > 0) {

            List<TreamAnAgentMJD> agents = new ArrayList<>();

            for (int i = 0; i < agentList.size(); i++) {
                TreamAnAgentMJD agent = agentList.get(i);
                if (agent.cu_name.contains(trim)) {
                    agents.add(agent);
                }
            }
            mjdData.searchData(agents);
        }
    }

    @Override
    public void onItemClick(int position, Object obj, View view) {

        // obj must be a NewMYNCTeam for every type, because the cast comes before the type check.
        NewMYNCTeam data = (NewMYNCTeam) obj;

        //团队列表
        if (listType.equals("1") || listType.equals("2") || listType.equals("6")) {

            // Hands the tapped team's fields to the detail screen, with "type" always "1"
            // whichever list type was tapped.
            ActivityNavigator.startActivityWithBundle(getContext(), MineTeamDetialsActivity.class,
                    new BundleBuilder()
                            .put("user_id", String.valueOf(data.Customer_ID))
                            .put("type", "1")
                            .put("Name", data.Name)
                            .put("Phone", data.Phone)
                            .put("BrandLevel", data.BrandLevel)
                            .put("WeChat", data.WeChat)
                            .put("CustomField5", data.CustomField5)
                            .put("HeadUrl", data.HeadUrl)
                            .getBundle());


        } else if (listType.equals("3")) {

        }

    }

    public BaseAdapter createAdapter() {
        return new NewMYNCTeamAdapter(getContext());
    }

    @Override
    public void showMyncTeams(ArrayList<NewMYNCTeam> data) {
        // Only stores the list; within this class it is shown in the adapter only when the box is
        // emptied under type 1 or a search matches.
        allTeams = data;
    }

    @Override
    public void showAgentTeams(List<TreamAnAgentMJD> data) {
        agentList = data;
    }

    public MyncTeamPresenter newPresenter() {
        return new MyncTeamPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new NewMYNCTeamAdapter through createAdapter.
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Order is brandLevel, listType, keyword, pageType; for example a type 6 list searched for
        // "Li" with level "3" gives ["3", "6", "Li", "6"].
        return new String[]{brandLevel, listType, keyword, pageType};
    }
}
