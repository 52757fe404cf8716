/*
 * Shows an agent's team. It asks the presenter for the agent record, then logs in by the flow that
 * the record's type selects. The presenter's callbacks then fill the team view, the level list or
 * a no-data panel. Types "1" and "3" go through login and checkManagerLogin, type "2" goes through
 * checkMjdLogin and loadMjdCustomers, and any other type shows the no-data panel at once. The
 * fields for password, username, api id and type are shared: the RxBus handler, showDaili and the
 * login callbacks set them, and finishActivity and the back key read them to build the result.
 * Search filters the last loaded list in memory.
 */
package com.vallavel.lida.ui.administration;

import android.app.Activity;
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
import com.vallavel.lida.ui.administration.level.LevelAdapter;
import com.vallavel.lida.ui.administration.presenter.AgentPresenter2;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.ListMYNlevelInfo;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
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

public class OldTeamAnAgentActivity extends BaseActivity implements AgentDetailView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.team_agent)
    TeamAnAgentView teamAgent;
    /**
     * Second team view that holds only search hits; it swaps visibility with teamAgent while a
     * keyword is in use and hands back when the box is cleared.
     */
    @BindView(R.id.team_agent_searcch)
    TeamAnAgentView teamAgentSearch;

    /**
     * Panel around tvDaili, shown whenever there is no team data to list.
     */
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

    /**
     * Agent record from showDaili; both search listeners branch on its type.
     */
    Daili dailiInfo;
    /**
     * Last non-empty team from showAgent, the source that the type "1"/"3" search filters.
     */
    TreamAnAgent teamAnAgentInfo;
    /**
     * Last non-empty customer list from showAgentList, the source that the type "2" search
     * filters.
     */
    List<TreamAnAgentMJD> teamAnAgentMJDList;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layoutHomePagerBar;
    /**
     * Kept in step with the box by onTextChanged; with the empty default, contains matches every
     * entry.
     */
    private String searchKeyword = "";
    @BindView(R.id.tv_daili)
    TextView tvDaili;
    /**
     * Password typed in the login dialog and delivered by RxBus event 61; while it is empty,
     * showDaili logs in with the record's stored password instead.
     */
    private String password = "";
    /**
     * This and the next three fields come from RxBus event 66, and finishActivity returns them
     * when type is "3".
     */
    private String toCustomerId;
    private String toUserName;
    private int brandLevel;
    /**
     * Flow selector with default "3". The intent extra replaces it, then the agent record's type
     * does; "1" and "3" share one login flow and "2" uses the other.
     */
    private String type = "3";
    private String phone;
    /**
     * Api id from the agent record. It is part of the prefix stripped from the stored password and
     * of the text sent by sendEncryptedRequest, and it goes back with the password as the result.
     */
    private String apiId;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    /**
     * Set in showDaili only while no password is held, and reused when event 61 retries the login.
     */
    private String username;
    @BindView(R.id.scroll)
    ScrollView scrollView;

    /**
     * createPresenter delegates here, and every presenter cast in this class needs the result to
     * be an AgentPresenter2.
     */
    public AgentPresenter2 newPresenter() {
        return new AgentPresenter2();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Offline, the loading panel is hidden at once, and the scroll view is hidden at the end
        // of this method.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            layLoad.setVisibility(View.GONE);
        }
        // An intent "type" replaces the default "3"; if the extras lack that key, getString gives
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        ((AgentPresenter2) presenter).loadDaili();
        // loadDaili, called just above, starts the chain through showDaili. This subscription is
        // handed to addRxBus: event 61 brings a password and event 66 a chosen customer, and both
        // end in finishActivity unless a password other than "close" starts a new login.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 61) {
                password = eventMessage.content;
                // A "close" content is still stored in password, then skips the retry and falls
                // through to finishActivity.
                if (!"close".equals(password)) {
                    layLoad.setVisibility(View.VISIBLE);
                    if ("1".equals(type) || "3".equals(type)) {
                        ((AgentPresenter2) presenter).login(username, password);
                    } else {
                        // The flag tells showMjdLogin to pass the typed password on to
                        // changePassword once the check succeeds.
                        loginPending = true;
                        ((AgentPresenter2) presenter).checkMjdLogin(username, password);
                    }
                    return;
                }
            } else if (eventMessage.code == 66) {
                toCustomerId = eventMessage.content;
                toUserName = eventMessage.detail;
                // The cast needs an Integer in data.
                brandLevel = (Integer) eventMessage.data;
                phone = eventMessage.tag;
            } else {
                // Other event codes are ignored and leave the activity open.
                return;
            }
            finishActivity();
        }, Throwable::printStackTrace));
        if (!NetworkUtils.isNetworkAvailable(this)) {
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Set only on the type "2" retry path; showMjdLogin clears it on either outcome.
     */
    boolean loginPending = false;

    /**
     * Callback for loadDaili. It stores the record, adopts its type and api id, and starts the
     * login for that type, using the typed password if there is one, else the record's password.
     */
    @Override
    public void showDaili(Daili daili) {
        dailiInfo = daili;
        type = daili.type;
        apiId = daili.api_id;
        if ("1".equals(daili.type) || "3".equals(daili.type)) {
            // With no typed password, the record's password is stored as it is under "dailiPsw",
            // and its decoded form is used to log in.
            if (TextUtils.isEmpty(password)) {
                SpUtils.getInstance().put("dailiName", daili.username);
                SpUtils.getInstance().put("dailiPsw", daili.password);
                // Example: if the decoded text is "acmeco" + "12" + "abc", the first 8 characters
                // are dropped and "abc" becomes the login password.
                String pwd = decodeAndStripPrefix(daili.password, daili.api_id);
                username = daili.username;
                ((AgentPresenter2) presenter).login(daili.username, pwd);
            } else {
                ((AgentPresenter2) presenter).login(daili.username, password);
            }
        } else if ("2".equals(daili.type)) {
            if (TextUtils.isEmpty(password)) {
                username = daili.username;
                String pwd = decodeAndStripPrefix(daili.password, daili.api_id);
                // In this branch the decoded password is the value stored under "dailiPsw".
                SpUtils.getInstance().put("dailiName", daili.username);
                SpUtils.getInstance().put("dailiPsw", pwd);
                ((AgentPresenter2) presenter).checkMjdLogin(daili.username, pwd);
            } else {
                ((AgentPresenter2) presenter).checkMjdLogin(daili.username, password);
            }
        } else {
            // Other types have no team to load, so the loading panel gives way to the data area
            // with the no-data panel and a toast.
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            ToastUtils.show(getContext(), getString(R.string.proxy_team_information));
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Result of checkMjdLogin for type "2". Status "1" loads the customers for the returned user
     * id; any other status clears the retry flag and reopens the login dialog.
     */
    @Override
    public void showMjdLogin(MJDLogin mjdLoginInfo) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if ("1".equals(mjdLoginInfo.status)) {
            // Only a retry from event 61 sends the typed password, Base64 of "acmeco" + user id +
            // password, before the customers load; the flag is cleared so this happens once.
            if (loginPending) {
                loginPending = false;
                ((AgentPresenter2) presenter).changePassword(encodeBase64("acmeco" + mjdLoginInfo.user_id + password));
            }
            ((AgentPresenter2) presenter).loadMjdCustomers(mjdLoginInfo.user_id);
        } else {
            loginPending = false;
            LoginDaiLiDialog loginDaiLiDialog = new LoginDaiLiDialog(getContext());
            loginDaiLiDialog.init().show();
        }
    }

    /**
     * Result of login for types "1" and "3". An id of 1 passes ManagerUserView to
     * checkManagerLogin and, if a password was typed, also sends it through sendEncryptedRequest.
     */
    @Override
    public void showMyncLogin(MYNCLogin mjdLoginInfo) {
        if (1 == mjdLoginInfo.id) {
            //根据数据结果	判断是否已有密码	如有密码	重走M业务流程
            ((AgentPresenter2) presenter).checkManagerLogin(mjdLoginInfo.items.ManagerUserView);
            if (!TextUtils.isEmpty(password)) sendEncryptedRequest(password);
        } else {
            layLoad.setVisibility(View.GONE);
            // A failure message is shown as a toast, and only the two messages matched from string
            // resources reopen the login dialog. A missing message is reported as a timeout.
            if (!TextUtils.isEmpty(mjdLoginInfo.messages)) {
                ToastUtils.show(getContext(), mjdLoginInfo.messages);
                LoginDaiLiDialog loginDaiLiDialog = null;
                if (getString(R.string.logon_failure).equals(mjdLoginInfo.messages)) {
                    loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                } else if (getString(R.string.input_a_password).equals(mjdLoginInfo.messages)) {
                    loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                } else {
                    // Any other message stops after the toast.
                    return;
                }
                loginDaiLiDialog.init().show();
            } else {
                ToastUtils.show(getContext(), getString(R.string.request_timeout));
            }
        }
    }

    private void sendEncryptedRequest(String password) {
        if (!TextUtils.isEmpty(password)) {
            // Builds Base64 of "acmeco" + apiId + password, the same layout that
            // decodeAndStripPrefix reverses.
            String data = encodeBase64("acmeco" + apiId + password);
            if (data.contains("\n")) data = data.replace("\n", "");

            ((AgentPresenter2) presenter).changePassword(data);
        }
    }

    public String encodeBase64(final String string) {
        // Empty or null input, or a failed UTF-8 encoding, gives "" rather than null; NO_WRAP
        // keeps the output on one line.
        if (!TextUtils.isEmpty(string)) {
            try {
                return Base64.encodeToString(string.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Result of checkManagerLogin. On id 1, an empty type loads the agent tree for brand 6, and
     * otherwise the selectable levels for brand 6 fill the list view.
     */
    @Override
    public void showMyncLoginInfo(MYNCLoginInfo mjdLoginInfo) {

        if (mjdLoginInfo != null && mjdLoginInfo.id == 1) {
            if (TextUtils.isEmpty(type)) {
                // Each brand entry with Brand_ID 6 starts one loadAgentTree call with its level
                // and the item ID.
                for (int i = 0; i < mjdLoginInfo.items.BrandList.size(); i++) {
                    if (mjdLoginInfo.items.BrandList.get(i).Brand_ID == 6) {
                        ((AgentPresenter2) presenter).loadAgentTree(mjdLoginInfo.items.BrandList.get(i).Brand_ID, mjdLoginInfo.items.BrandList.get(i).BrandLevel, mjdLoginInfo.items.ID);
                    }
                }
            } else {
                layLoad.setVisibility(View.GONE);
                layData.setVisibility(View.VISIBLE);
                // The scrolling team view gives way to the level list.
                scrollView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                if (mjdLoginInfo.items != null && mjdLoginInfo.items.BrandList != null && mjdLoginInfo.items.BrandList.size() > 0) {
                    for (int i = 0; i < mjdLoginInfo.items.BrandList.size(); i++) {
                        if (mjdLoginInfo.items.BrandList.get(i).Brand_ID == 6) {
                            // If several entries match brand 6, each one replaces the adapter and
                            // the last one stays.
                            List<ListMYNlevelInfo> buildLevelList = buildLevelList(mjdLoginInfo.items.BrandList.get(i).BrandLevelName, mjdLoginInfo.items.BrandList.get(i).BrandLevel);
                            LevelAdapter levelAdapter = new LevelAdapter(this, buildLevelList);
                            listview.setAdapter(levelAdapter);
                        }
                    }
                } else {
                    ToastUtils.show(this, getString(R.string.sorry_no_data));
                }
            }
        } else if (mjdLoginInfo != null && getString(R.string.logon_failure).equals(mjdLoginInfo.messages)) {
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            LoginDaiLiDialog loginDaiLiDialog = new LoginDaiLiDialog(getContext());
            loginDaiLiDialog.init().show();
        }

    }

    /**
     * Result of loadAgentTree. A non-empty list fills teamAgent with the current type, shows the
     * search bar and becomes the search source; otherwise the no-data panel shows with its text.
     */
    @Override
    public void showAgent(TreamAnAgent treamAnAgent) {

        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);


        if (treamAnAgent != null && treamAnAgent.lists != null && treamAnAgent.lists.size() > 0 && teamAgent != null) {
            teamAgent.setItemData(treamAnAgent.lists, type);
            linearSearch.setVisibility(View.VISIBLE);
            teamAnAgentInfo = treamAnAgent;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            tvDaili.setText(R.string.no_data);
        }
    }

    /**
     * Result of loadMjdCustomers. The list is always drawn as type "2" and kept as the search
     * source; when it is empty, the no-data panel shows without setting tvDaili's text.
     */
    @Override
    public void showAgentList(List<TreamAnAgentMJD> treamAnAgentList) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (treamAnAgentList != null && treamAnAgentList.size() > 0) {
            teamAgent.setItemDataMJD(treamAnAgentList, "2");
            linearSearch.setVisibility(View.VISIBLE);
            teamAnAgentMJDList = treamAnAgentList;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loading panel and shows the data area with the no-data panel and its text.
     */
    @Override
    public void showLoading() {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        hidelinear.setVisibility(View.VISIBLE);
        tvDaili.setText(getContext().getString(R.string.no_data));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tream_an_agent;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void finishActivity() {
        Intent intent = new Intent();
        BundleBuilder bundleBuilder;
        if ("3".equals(type)) {
            bundleBuilder = new BundleBuilder().put("to_customer_id", toCustomerId).put("to_user_name", toUserName).put("to_brandLevel", brandLevel).put("to_phone", phone);
            setResult(Activity.RESULT_OK, intent.putExtras(bundleBuilder.getBundle()));
        } else {
            if (!TextUtils.isEmpty(password)) {
                bundleBuilder = new BundleBuilder().put("psw", password).put("api_id", apiId);
                setResult(Activity.RESULT_OK, intent.putExtras(bundleBuilder.getBundle()));
            }
        }
        super.finishActivity();
    }

    public String decodeAndStripPrefix(final String string, String apid) {
        // Decodes the Base64 as UTF-8 and drops the first ("acmeco" + apid).length() characters
        // without comparing them. Null input gives "", and so does bad Base64 or text shorter than
        // the prefix, whose exception lands in the catch.
        String result = "";
        if (string != null) {
            try {
                result = new String(Base64.decode(string.getBytes(), Base64.NO_WRAP), "utf-8");
                return result.substring(("acmeco" + apid).length(), result.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void initListeners() {
        // The right title icon opens MYNLevelTeam2Activity with type "4".
        titleBar.getImgRight().setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(OldTeamAnAgentActivity.this, MYNLevelTeam2Activity.class, new BundleBuilder().put("type", "4").getBundle()));
        // Search button: filters the last loaded list by searchKeyword, matching entries on Name
        // for types "1"/"3" and on cu_name for type "2", and shows the hits in teamAgentSearch in
        // place of teamAgent.
        tvSearch.setOnClickListener(view -> {
            if (edtSearch == null) {
                return;
            }
            if ("1".equals(dailiInfo.type) || "3".equals(dailiInfo.type)) {
                List<TreamAnAgent.ListsBean> listBeans = new ArrayList<>();
                if (teamAnAgentInfo.lists != null && teamAnAgentInfo.lists.size() > 0)
                    for (int i = 0; i < teamAnAgentInfo.lists.size(); i++) {
                        TreamAnAgent.ListsBean listsBean = teamAnAgentInfo.lists.get(i);
                        // Case-sensitive substring match; for example, the keyword "an" keeps
                        // "Dan" but not "ANNA".
                        if (listsBean.Name.contains(searchKeyword)) {
                            listBeans.add(listsBean);
                        }
                    }


                if (teamAgent == null) {
                    return;
                }
                if (teamAgentSearch == null) {
                    return;
                }
                teamAgent.setVisibility(View.GONE);
                teamAgentSearch.setVisibility(View.VISIBLE);
                // An empty hit list still replaces the main list in view.
                teamAgentSearch.setItemData(listBeans, type);
            } else if ("2".equals(dailiInfo.type)) {
                List<TreamAnAgentMJD> listBeans = new ArrayList<>();
                if (teamAnAgentMJDList != null && teamAnAgentMJDList.size() > 0)
                    for (int i = 0; i < teamAnAgentMJDList.size(); i++) {
                        TreamAnAgentMJD listsBean = teamAnAgentMJDList.get(i);
                        if (listsBean.cu_name.contains(searchKeyword)) {
                            listBeans.add(listsBean);
                        }
                    }

                if (teamAgent == null) {
                    return;
                }
                if (teamAgentSearch == null) {
                    return;
                }
                teamAgent.setVisibility(View.GONE);
                teamAgentSearch.setVisibility(View.VISIBLE);
                teamAgentSearch.setItemDataMJD(listBeans, "2");
            }

        });
        // Every key event on the box runs the same filter as the search button, and a press sends
        // both a down and an up event. Returning false lets the box still handle the key.
        edtSearch.setOnKeyListener((view, i, keyEvent) -> {
            if (edtSearch == null) {
                return false;
            }
            if ("1".equals(dailiInfo.type) || "3".equals(dailiInfo.type)) {
                List<TreamAnAgent.ListsBean> listBeans = new ArrayList<>();
                if (teamAnAgentInfo.lists != null && teamAnAgentInfo.lists.size() > 0)
                    for (int j = 0; j < teamAnAgentInfo.lists.size(); j++) {
                        TreamAnAgent.ListsBean listsBean = teamAnAgentInfo.lists.get(j);
                        if (listsBean.Name.contains(searchKeyword)) {
                            listBeans.add(listsBean);
                        }
                    }

                if (teamAgent == null) {
                    return false;
                }
                if (teamAgentSearch == null) {
                    return false;
                }
                teamAgent.setVisibility(View.GONE);
                teamAgentSearch.setVisibility(View.VISIBLE);
                teamAgentSearch.setItemData(listBeans, type);
            } else if ("2".equals(dailiInfo.type)) {
                List<TreamAnAgentMJD> listBeans = new ArrayList<>();
                if (teamAnAgentMJDList != null && teamAnAgentMJDList.size() > 0)
                    for (int j = 0; j < teamAnAgentMJDList.size(); j++) {
                        TreamAnAgentMJD listsBean = teamAnAgentMJDList.get(j);
                        if (listsBean.cu_name.contains(searchKeyword)) {
                            listBeans.add(listsBean);
                        }
                    }

                if (teamAgent == null) {
                    return false;
                }
                if (teamAgentSearch == null) {
                    return false;
                }
                teamAgent.setVisibility(View.GONE);
                teamAgentSearch.setVisibility(View.VISIBLE);
                teamAgentSearch.setItemDataMJD(listBeans, "2");
            }
            return false;
        });
        // Clearing the box restores the full list. Other edits only update searchKeyword, and
        // filtering waits for the button or a key.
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
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the value of KeyEvent.KEYCODE_BACK. Back returns the password and api id whenever a
        // password is held, never the customer data, then removes this activity from App's list
        // and finishes.
        if (i == 4) {
            if (!TextUtils.isEmpty(password)) {
                BundleBuilder bundleBuilder = new BundleBuilder().put("psw", password).put("api_id", apiId);
                setResult(Activity.RESULT_OK, new Intent().putExtras(bundleBuilder.getBundle()));
            }
            App.getInstance().removeActivity(this);
            finish();
        }
        // The key event is still passed to the base class after finish().
        return super.onKeyDown(i, keyEvent);
    }

    public List<ListMYNlevelInfo> buildLevelList(String level, int Brandlevel) {

        // Each branch matches the level name or the level number, and the first match wins. Levels
        // 1 and 2 give 2 to 7, and from 3 on the list runs from that level to 7: level 5 gives 5,
        // 6, 7. "Thirdly Agent" with number 3 takes the number-3 branch and gives 3 to 7.
        if (level.equals("Brand Agent") || Brandlevel == 1) {
            List<ListMYNlevelInfo> ml = new ArrayList<>();
            ListMYNlevelInfo agent2 = new ListMYNlevelInfo(2);
            ListMYNlevelInfo general3 = new ListMYNlevelInfo(3);
            ListMYNlevelInfo general4 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo general5 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo general6 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo agent7 = new ListMYNlevelInfo(7);
            ml.add(agent2);
            ml.add(general3);
            ml.add(general4);
            ml.add(general5);
            ml.add(general6);
            ml.add(agent7);
            return ml;
        } else if (level.equals("Branch Director") || Brandlevel == 2) {
            List<ListMYNlevelInfo> ml = new ArrayList<>();
            ListMYNlevelInfo agent2 = new ListMYNlevelInfo(2);
            ListMYNlevelInfo general3 = new ListMYNlevelInfo(3);
            ListMYNlevelInfo general4 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo general5 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo general6 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo agent7 = new ListMYNlevelInfo(7);
            ml.add(agent2);
            ml.add(general3);
            ml.add(general4);
            ml.add(general5);
            ml.add(general6);
            ml.add(agent7);
            return ml;
        } else if (level.equals("Chief Inspector") || Brandlevel == 3) {
            List<ListMYNlevelInfo> ml2 = new ArrayList<>();
            ListMYNlevelInfo general3 = new ListMYNlevelInfo(3);
            ListMYNlevelInfo general4 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo general5 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo general6 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo agent7 = new ListMYNlevelInfo(7);
            ml2.add(general3);
            ml2.add(general4);
            ml2.add(general5);
            ml2.add(general6);
            ml2.add(agent7);

            return ml2;
        } else if (level.equals("First Level Agent") || Brandlevel == 4) {
            List<ListMYNlevelInfo> ml3 = new ArrayList<>();
            ListMYNlevelInfo general4 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo general5 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo general6 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo agent7 = new ListMYNlevelInfo(7);
            ml3.add(general4);
            ml3.add(general5);
            ml3.add(general6);
            ml3.add(agent7);
            return ml3;
        } else if (level.equals("Secondary Agent") || Brandlevel == 5) {
            List<ListMYNlevelInfo> ml4 = new ArrayList<>();
            ListMYNlevelInfo general5 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo general6 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo agent7 = new ListMYNlevelInfo(7);
            ml4.add(general5);
            ml4.add(general6);
            ml4.add(agent7);
            return ml4;
        } else if (level.equals("Thirdly Agent") || Brandlevel == 6) {
            List<ListMYNlevelInfo> ml5 = new ArrayList<>();
            ListMYNlevelInfo general6 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo agent7 = new ListMYNlevelInfo(7);
            ml5.add(general6);
            ml5.add(agent7);
            return ml5;
        } else if (level.equals("Franchised Agent") || Brandlevel == 7) {
            List<ListMYNlevelInfo> ml6 = new ArrayList<>();
            ListMYNlevelInfo agent7 = new ListMYNlevelInfo(7);
            ml6.add(agent7);
            return ml6;
        }
        // A name and number that match no branch give null, which the caller passes to
        // LevelAdapter.
        return null;

    }


}
