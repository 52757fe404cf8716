/*
 * Shows an agent's team after logging the agent in through one of two login calls, chosen by the
 * agent type the presenter returns. initThings asks the presenter for agent info. showDaili then
 * logs in with either a password typed earlier or one decoded from the stored Base64 value. The
 * presenter's callbacks fill either the team view or a level list and switch between the loading
 * and data panels. A bus subscription delivers a retyped password or a chosen customer, and the
 * shared fields password, apiId, agentType and the target fields decide what result goes back when
 * the screen closes.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MynLevelAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.ListMYNlevelInfo;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.presenter.TeamAgentPresenter;
import com.vallavel.lida.ui.mvp.view.AgentDetailView;
import com.vallavel.lida.ui.widget.TeamAnAgentView;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class OldTeamAnAgentActivity  extends BaseActivity implements AgentDetailView {
    /**
     * Full type-2 team list kept by showAgentList; the search handlers filter it by cu_name.
     */
    List<TreamAnAgentMJD> mjdTeamList;
    /**
     * Last non-empty team result from showAgent; type-3 searches filter its lists by Name. It
     * stays null until showAgent receives data.
     */
    TreamAnAgent teamAgentData;
    /**
     * Agent info stored by showDaili; the search handlers read its type, so it must be set before
     * the user searches.
     */
    Daili dailiInfo;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.team_agent)
    TeamAnAgentView teamAgent;
    @BindView(R.id.team_agent_searcch)
    TeamAnAgentView teamAgentSearch;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layoutHomePagerBar;
    @BindView(R.id.tv_daili)
    TextView tvDaili;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    /**
     * Password delivered on bus code 61, or empty while the stored password is in use. When
     * non-empty it is handed back to the caller on finish or back.
     */
    private String password = "";
    /**
     * Taken from the agent info; it forms the middle part of the string encoded in
     * submitEncodedSearch and is returned together with the password.
     */
    private String apiId;
    private String username;
    /**
     * Starts as "1", is replaced by the intent's type extra (null if the bundle lacks that key)
     * and then by the agent info's type.
     */
    private String agentType = "1";
    /**
     * Current text of the search box, updated on each change by the TextWatcher.
     */
    private String searchKeyword = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tream_an_agent;
    }

    /**
     * Customer fields delivered on bus code 66; finishActivity returns them to the caller when the
     * type is "3".
     */
    private String targetCustomerId;
    private String targetUserName;
    private int targetBrandLevel;
    private String targetPhone;
    /**
     * Set when a retyped password is sent through loginMjd; showMjdLogin clears it and, on
     * success, pushes the new password through changePassword once.
     */
    boolean awaitingLoginSync = false;

    /**
     * Builds the fixed prefix + apiId + password string that decodeBase64 strips, Base64-encodes
     * it and sends it through changePassword. Empty input sends nothing. Example: with apiId 7 and
     * password abc, the Base64 of the prefix followed by 7abc is sent.
     */
    private void submitEncodedSearch(String rawValue) {
        if (TextUtils.isEmpty(rawValue)){
            return;
        }
        String encoded = encodeBase64("acmeco" + apiId + rawValue);
        // Removes any newline so the encoded value is sent as a single line.
        if (encoded.contains("\n")) {
            encoded = encoded.replace("\n", "");
        }
        ((TeamAgentPresenter) presenter).changePassword(encoded);
    }



    public TeamAgentPresenter newPresenter() {
        return new TeamAgentPresenter();
    }

    /**
     * Returns the UTF-8 bytes of the input as single-line Base64, or an empty string for null or
     * empty input or when the charset lookup throws.
     */
    public String encodeBase64(String str) {
        String encoded = "";
        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] text = str.getBytes("utf-8");
                encoded = Base64.encodeToString(text, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return encoded;
    }

    /**
     * Reverses the encoding used by submitEncodedSearch: it decodes the Base64 text and drops the
     * first (prefix + api_id).length() characters. Null input, invalid Base64, or decoded text
     * shorter than that length all yield an empty string, because every exception is caught.
     */
    public String decodeBase64(String str, String api_id) {
        String decoded = "";
        if (str != null) {
            try {
                byte[] bytes = Base64.decode(str.getBytes(), Base64.NO_WRAP);
                // the decoded text starts with the prefix and the api id, followed by the password
                decoded = new String(bytes, "utf-8").substring(("acmeco" + api_id).length(), new String(bytes, "utf-8").length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decoded;
    }

    /**
     * Maps a brand level, matched by its localized name or by id 1 to 7, to the levels that the
     * level adapter lists. Levels 1 and 2 both yield 2 to 7. A level n from 3 to 7 yields n
     * through 7; for example, id 4 gives 4, 5, 6, 7. Checks run top-down, so the first match wins,
     * and no match returns null. brandLevelName must be non-null or equals throws.
     */
    public List<ListMYNlevelInfo> buildLevelInfos(String brandLevelName, int brandLevelId) {
        boolean matches = brandLevelName.equals(getString(R.string.brand_cooperation_branch)) || brandLevelId == 1;
        if (matches) {
            List<ListMYNlevelInfo> list = new ArrayList<>();
            list.add(new ListMYNlevelInfo(2));
            list.add(new ListMYNlevelInfo(3));
            list.add(new ListMYNlevelInfo(4));
            list.add(new ListMYNlevelInfo(5));
            list.add(new ListMYNlevelInfo(6));
            list.add(new ListMYNlevelInfo(7));
            return list;
        }
        matches = brandLevelName.equals(getString(R.string.branch_of_the_company)) || brandLevelId == 2;
        if (matches) {
            List<ListMYNlevelInfo> list = new ArrayList<>();
            list.add(new ListMYNlevelInfo(2));
            list.add(new ListMYNlevelInfo(3));
            list.add(new ListMYNlevelInfo(4));
            list.add(new ListMYNlevelInfo(5));
            list.add(new ListMYNlevelInfo(6));
            list.add(new ListMYNlevelInfo(7));
            return list;
        }
        matches = brandLevelName.equals(getString(R.string.marketing_director_filiale)) || brandLevelId == 3;
        if (matches) {
            List<ListMYNlevelInfo> list = new ArrayList<>();
            list.add(new ListMYNlevelInfo(3));
            list.add(new ListMYNlevelInfo(4));
            list.add(new ListMYNlevelInfo(5));
            list.add(new ListMYNlevelInfo(6));
            list.add(new ListMYNlevelInfo(7));
            return list;
        }
        matches = brandLevelName.equals(getString(R.string.one_devolution)) || brandLevelId == 4;
        if (matches) {
            List<ListMYNlevelInfo> list = new ArrayList<>();
            list.add(new ListMYNlevelInfo(4));
            list.add(new ListMYNlevelInfo(5));
            list.add(new ListMYNlevelInfo(6));
            list.add(new ListMYNlevelInfo(7));
            return list;
        }
        matches = brandLevelName.equals(getString(R.string.two_devolution)) || brandLevelId == 5;
        if (matches) {
            List<ListMYNlevelInfo> list = new ArrayList<>();
            list.add(new ListMYNlevelInfo(5));
            list.add(new ListMYNlevelInfo(6));
            list.add(new ListMYNlevelInfo(7));
            return list;
        }
        matches = brandLevelName.equals(getString(R.string.three_devolution)) || brandLevelId == 6;
        if (matches) {
            List<ListMYNlevelInfo> list = new ArrayList<>();
            list.add(new ListMYNlevelInfo(6));
            list.add(new ListMYNlevelInfo(7));
            return list;
        }
        matches = brandLevelName.equals(getString(R.string.special_devolution)) || brandLevelId == 7;
        if (matches) {
            List<ListMYNlevelInfo> list = new ArrayList<>();
            list.add(new ListMYNlevelInfo(7));
            return list;
        }
        return null;
    }




    @Override
    public void showDaili(Daili dailiInfo) {
        this.dailiInfo = dailiInfo;
        this.agentType = dailiInfo.type;
        this.apiId = dailiInfo.api_id;
        if ("1".equals(dailiInfo.type) || "3".equals(dailiInfo.type)) {
            if (TextUtils.isEmpty(password)) {

                // Types 1 and 3 save the stored encoded password, while the type-2 branch below
                // saves the decoded one.
                SpUtils.getInstance().put("dailiName", dailiInfo.username);
                SpUtils.getInstance().put("dailiPsw", dailiInfo.password);
                String psw = decodeBase64(dailiInfo.password, dailiInfo.api_id);
                // Kept so that a password retyped later through the bus can log in again with the
                // same name.
                username = dailiInfo.username;
                ((TeamAgentPresenter) presenter).login(dailiInfo.username, psw);
            } else {
                ((TeamAgentPresenter) presenter).login(dailiInfo.username, password);
            }

        } else if ("2".equals(dailiInfo.type)) {
            // 密接代    优先使用用户之前已登陆的密码，没有登陆使用默认调取的密码

            if (TextUtils.isEmpty(password)) {
                username = dailiInfo.username;
                String psw = decodeBase64(dailiInfo.password, dailiInfo.api_id);
                SpUtils.getInstance().put("dailiName", dailiInfo.username);
                SpUtils.getInstance().put("dailiPsw", psw);
                ((TeamAgentPresenter) presenter).loginMjd(dailiInfo.username, psw);
            } else {
                ((TeamAgentPresenter) presenter).loginMjd(dailiInfo.username, password);
            }
        } else {
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            ToastUtils.show(getContext(), getString(R.string.proxy_team_information));
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMjdLogin(MJDLogin mjdLogin) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if ("1".equals(mjdLogin.status)) {
            if (awaitingLoginSync) {
                awaitingLoginSync = false;
                String encoded = encodeBase64("acmeco" + mjdLogin.user_id + password);
                ((TeamAgentPresenter) presenter).changePassword(encoded);
            }
            ((TeamAgentPresenter) presenter).loadCustomerList(mjdLogin.user_id);
        } else {
            awaitingLoginSync = false;
            LoginDaiLiDialog loginDaiLiDialog = new LoginDaiLiDialog(getContext());
            loginDaiLiDialog.init().show();
        }
    }


    @Override
    public void showMyncLogin(final MYNCLogin mynLogin) {

        if (1 == (mynLogin.id)) {
            ((TeamAgentPresenter) presenter).loadManagerLogin(mynLogin.items.ManagerUserView);
            if (!TextUtils.isEmpty(password)) {
                submitEncodedSearch(password);
            }
        } else {
            layLoad.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mynLogin.messages)) {
                ToastUtils.show(getContext(), mynLogin.messages);
               LoginDaiLiDialog loginDaiLiDialog;

                if (getString(R.string.logon_failure).equals(mynLogin.messages)) {
                    loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                    loginDaiLiDialog.init().show();
                }else if (getString(R.string.input_a_password).equals(mynLogin.messages)) {
                    loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                    loginDaiLiDialog.init().show();
                }
            } else {
                ToastUtils.show(getContext(), getString(R.string.request_timeout));
            }

        }
    }

    @Override
    public void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo) {
        if (myncLoginInfo != null) {
            if (myncLoginInfo.id == 1) {
                if (!TextUtils.isEmpty(agentType)&&agentType.equals("3")){

                    for (int i = 0; i < myncLoginInfo.items.BrandList.size(); i++) {
                        if (getString(R.string.ant_farm).equals(myncLoginInfo.items.BrandList.get(i).BrandName)) {
                            ((TeamAgentPresenter) presenter).loadCustomerTree(myncLoginInfo.items.BrandList.get(i).Brand_ID,myncLoginInfo.items.BrandList.get(i).BrandLevel,myncLoginInfo.items.ID);
                        }
                    }

                }else {
                    layLoad.setVisibility(View.GONE);
                    layData.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    if (myncLoginInfo.items != null && myncLoginInfo.items.BrandList != null && myncLoginInfo.items.BrandList.size() > 0) {
                        for (int i = 0; i < myncLoginInfo.items.BrandList.size(); i++) {
                            if (getString(R.string.ant_farm).equals(myncLoginInfo.items.BrandList.get(i).BrandName)) {
                                // If several brands match, the adapter built for the last one
                                // stays on the list.
                                List<ListMYNlevelInfo> list = buildLevelInfos(myncLoginInfo.items.BrandList.get(i).BrandLevelName, myncLoginInfo.items.BrandList.get(i).BrandLevel);
                                MynLevelAdapter mynAdapter = new MynLevelAdapter(this, list);
                                listview.setAdapter(mynAdapter);
                            }
                        }
                    } else {
                        ToastUtils.show(this, getString(R.string.sorry_no_data));
                    }
                }

            } else {
                if (getString(R.string.logon_failure).equals(myncLoginInfo.messages)) {
                    layLoad.setVisibility(View.GONE);
                    layData.setVisibility(View.VISIBLE);
                    LoginDaiLiDialog loginDaiLiDialog;

                    loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                    loginDaiLiDialog.init().show();

                }
            }
        }

    }

    @Override
    public void showAgent(TreamAnAgent treamAnAgent) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (treamAnAgent != null && treamAnAgent.lists != null && treamAnAgent.lists.size() > 0 && teamAgent != null) {
            teamAgent.setItemData(treamAnAgent.lists, agentType);
            linearSearch.setVisibility(View.VISIBLE);
            this.teamAgentData = treamAnAgent;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            //无数据
            tvDaili.setText(R.string.no_data);
        }
    }

    @Override
    public void showAgentList(List<TreamAnAgentMJD> treamAnAgentList) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (treamAnAgentList != null && treamAnAgentList.size() > 0) {
            teamAgent.setItemDataMJD(treamAnAgentList, "2");
            linearSearch.setVisibility(View.VISIBLE);
            this.mjdTeamList = treamAnAgentList;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            //无数据
        }
    }

    @Override
    public void showLoading() {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        hidelinear.setVisibility(View.VISIBLE);
        tvDaili.setText(getContext().getString(R.string.no_data));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void finishActivity() {
        if ("3".equals(agentType)) {
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().put("to_customer_id", targetCustomerId).put("to_user_name", targetUserName).put("to_brandLevel", targetBrandLevel).put("to_phone", targetPhone).getBundle()));
        } else {
            if (!TextUtils.isEmpty(password)) { //设置返回数据
                setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().put("psw", password).put("api_id", apiId).getBundle()));
            }
        }
        super.finishActivity();

    }


    @Override
    public void initListeners() {
        // The right title icon opens the level team screen with type "4".
        titleBar.getImgRight().setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(OldTeamAnAgentActivity.this, MYNLevelTeamActivity.class, new BundleBuilder().put("type", "4").getBundle());
        });
        //查询
        tvSearch.setOnClickListener(v -> {

            // Filters the saved team by substring match of searchKeyword, on Name for type 3 or
            // cu_name for type 2, and swaps the full view for the results view. Other types do
            // nothing. An empty keyword matches every item.
            if (edtSearch != null) {
                // dailiInfo must already have arrived through showDaili, and for type 3
                // teamAgentData must have been set by showAgent.
                if ("3".equals(dailiInfo.type)) {
                    List<TreamAnAgent.ListsBean> listData = new ArrayList<>();
                    if (teamAgentData.lists != null && teamAgentData.lists.size() > 0) {
                        for (int i = 0; i < teamAgentData.lists.size(); i++) {
                            TreamAnAgent.ListsBean itemTeamDAta = teamAgentData.lists.get(i);
                            if (itemTeamDAta.Name.contains(searchKeyword)) {
                                listData.add(itemTeamDAta);
                            }
                        }
                    }
                    if (teamAgent != null && teamAgentSearch != null) {
                        teamAgent.setVisibility(View.GONE);
                        teamAgentSearch.setVisibility(View.VISIBLE);
                        teamAgentSearch.setItemData(listData, agentType);
                    }
                } else if ("2".equals(dailiInfo.type)) {
                    List<TreamAnAgentMJD> listData = new ArrayList<>();
                    if (mjdTeamList != null && mjdTeamList.size() > 0) {
                        for (int i = 0; i < mjdTeamList.size(); i++) {
                            TreamAnAgentMJD itemTeamDAta = mjdTeamList.get(i);
                            if (itemTeamDAta.cu_name.contains(searchKeyword)) {
                                listData.add(itemTeamDAta);
                            }
                        }
                    }
                    if (teamAgent != null && teamAgentSearch != null) {
                        teamAgent.setVisibility(View.GONE);
                        teamAgentSearch.setVisibility(View.VISIBLE);
                        teamAgentSearch.setItemDataMJD(listData, "2");
                    }
                }
            }


        });
        // Runs the same filter on every key event, both press and release. It returns false so
        // that the field still handles the key itself.
        edtSearch.setOnKeyListener((v, keyCode, event) -> {

            if (edtSearch != null) {
                if ("3".equals(dailiInfo.type)) {
                    List<TreamAnAgent.ListsBean> listData = new ArrayList<>();
                    if (teamAgentData.lists != null && teamAgentData.lists.size() > 0) {
                        for (int i = 0; i < teamAgentData.lists.size(); i++) {
                            TreamAnAgent.ListsBean itemTeamDAta = teamAgentData.lists.get(i);
                            if (itemTeamDAta.Name.contains(searchKeyword)) {
                                listData.add(itemTeamDAta);
                            }
                        }
                    }
                    if (teamAgent != null && teamAgentSearch != null) {
                        teamAgent.setVisibility(View.GONE);
                        teamAgentSearch.setVisibility(View.VISIBLE);
                        teamAgentSearch.setItemData(listData, agentType);
                    }
                } else if ("2".equals(dailiInfo.type)) {
                    List<TreamAnAgentMJD> listData = new ArrayList<>();
                    if (mjdTeamList != null && mjdTeamList.size() > 0) {
                        for (int i = 0; i < mjdTeamList.size(); i++) {
                            TreamAnAgentMJD itemTeamDAta = mjdTeamList.get(i);
                            if (itemTeamDAta.cu_name.contains(searchKeyword)) {
                                listData.add(itemTeamDAta);
                            }
                        }
                    }
                    if (teamAgent != null && teamAgentSearch != null) {
                        teamAgent.setVisibility(View.GONE);
                        teamAgentSearch.setVisibility(View.VISIBLE);
                        teamAgentSearch.setItemDataMJD(listData, "2");
                    }
                }
            }


            return false;
        });
        // Keeps searchKeyword in step with the field. Clearing the text restores the full team
        // view, while non-empty text waits for a search action.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    teamAgent.setVisibility(View.VISIBLE);
                    teamAgentSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            layLoad.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        if (extra != null) {
            // This only seeds agentType; showDaili later replaces it with the server's type.
            agentType = extra.getString("type");
        }
        ((TeamAgentPresenter) presenter).loadAgentInfo();
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(event -> {
                    switch (event.code) {
                        case 61:
                            if (!"close".equals(event.text)) {
                                password = event.text;
                                layLoad.setVisibility(View.VISIBLE);
                                if ("1".equals(agentType) || "3".equals(agentType)) {
                                    ((TeamAgentPresenter) presenter).login(username, password);
                                } else {
                                    // Marks that a successful type-2 login must push this password
                                    // through changePassword.
                                    awaitingLoginSync = true;
                                    ((TeamAgentPresenter) presenter).loginMjd(username, password);
                                }
                            } else {
                                finishActivity();
                            }
                            break;
                        case 66:
                            targetCustomerId = event.text;
                            targetUserName = event.second;
                            targetBrandLevel = (int) event.data;
                            targetPhone = event.tag;
                            finishActivity();
                            break;
                    }
                }, Throwable::printStackTrace));
        // Without a network, the scroll view is hidden as well as the loader hidden above.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(password)) {
                setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().put("psw", password).put("api_id", apiId).getBundle()));
            }
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
