/*
 * Drives the "mine" screen: the profile header, order shortcuts, a navigation menu grid, the
 * unread-message badge and daily sign-in. Requests go to a UserCenterPresenter2, and the results
 * come back through the MineView callbacks (showUserProfile, showMineUserInfo, showUserCenter,
 * showNavMenus, showUploadUrl), which fill the bound views. Navigation menus are cached in the
 * database through DbHelper, and each server list is compared with that cache before the grid is
 * rebuilt or patched. RxBus events posted elsewhere trigger reloads, guide handling and avatar
 * updates, while flags in SpUtils preferences (is_daili, is_sign, showMineNew, myone, Depot,
 * canUpdate) steer several branches.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ColumnManagementActivity;
import com.vallavel.lida.ui.activity.FeedBackActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.MessageReversionActivity;
import com.vallavel.lida.ui.activity.MyActivitiesActivity;
import com.vallavel.lida.ui.activity.MyAddressActivity;
import com.vallavel.lida.ui.activity.MyCertificateofauthorityActivity;
import com.vallavel.lida.ui.activity.MyJoinActivity;
import com.vallavel.lida.ui.activity.MyTeamOrderActivity;
import com.vallavel.lida.ui.activity.RegisterAgentActivity;
import com.vallavel.lida.ui.activity.SettingsActivity;
import com.vallavel.lida.ui.activity.ShoppingMallHomeActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.vallavel.lida.ui.mvp.model.KefuEntity;
import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;
import com.vallavel.lida.ui.mvp.model.NavigationMenuTo;
import com.vallavel.lida.ui.mvp.model.UserCenterBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.presenter.UserCenterPresenter2;
import com.vallavel.lida.ui.mvp.view.MineView;
import com.vallavel.lida.ui.widget.HightLightMineView;
import com.vallavel.lida.ui.widget.LayoutMineNew;
import com.vallavel.lida.ui.widget.MineModuleView;
import com.vallavel.lida.ui.widget.MineNewNavigationMenuView;
import com.vallavel.lida.ui.widget.NewMineGuideView;
import com.vallavel.lida.ui.widget.NewMineItemView;
import com.vallavel.lida.ui.widget.dialog.SignRewardDialog2;
import com.vallavel.lida.ui.widget.utils.SaveDataCommonUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.MyScrollView;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.shapview.CircleTextView;
import com.umeng.analytics.MobclickAgent;
import com.utils.RES;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MineView {
    /**
     * Written by showUserProfile from the profile's user_avatar; being static, it keeps the last
     * value across fragment instances.
     */
    public static String avatarUrl = "";
    /**
     * Holds the fragment that getInstance creates lazily; nothing in this class resets it, so
     * later calls return the same object.
     */
    public static MineFragment instance;
    Unbinder unbinder2;
    @BindView(R.id.ct_allorders)
    CircleTextView ctAllorders;
    @BindView(R.id.ct_forreceiving)
    CircleTextView ctForreceiving;
    @BindView(R.id.ct_receipt)
    CircleTextView ctReceipt;
    @BindView(R.id.ct_refundafter)
    CircleTextView ctRefundafter;
    OptionsPickerView optionsPicker;
    @BindView(R.id.fl_sign_in_new)
    FrameLayout flSignInNew;
    /**
     * When non-null it is handed to nmiv along with the menu list; otherwise null is passed in its
     * place.
     */
    KefuEntity kefuEntity;
    @BindView(R.id.hidden_tv_to)
    TextView hiddenTvTo;
    @BindView(R.id.hight_light_mine)
    HightLightMineView hightLightMine;
    @BindView(R.id.image_sign_in_to_new)
    ImageView imageSignInToNew;
    @BindView(R.id.iv_setting_to)
    ImageView ivSettingTo;
    @BindView(R.id.iv_setting_to_new)
    ImageView ivSettingToNew;
    @BindView(R.id.layoutMineNew)
    LayoutMineNew layoutMineNew;
    @BindView(R.id.ll_allorders)
    LinearLayout llAllorders;
    @BindView(R.id.ll_forreceiving)
    LinearLayout llForreceiving;
    @BindView(R.id.ll_my_zhuanlan)
    LinearLayout llMyZhuanlan;
    @BindView(R.id.ll_obligation)
    LinearLayout llObligation;
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;
    @BindView(R.id.ll_refundafter)
    LinearLayout llRefundafter;
    @BindView(R.id.myDynamic)
    MineModuleView myDynamic;
    @BindView(R.id.new_mine_guide)
    NewMineGuideView newMineGuide;
    @BindView(R.id.nmiv)
    NewMineItemView nmiv;
    /**
     * Set by showUserCenter; the team-order click returns early while this is still null.
     */
    UserCenterBean userCenter;
    private int screenWidth;
    private UserInfo userInfo;
    private LoadAnimView loadAnim;
    @BindView(R.id.rl_msg_new)
    RelativeLayout rlMsgNew;
    /**
     * Comes from Integer.parseInt on the profile's depot_type, or from the "Depot" preference on
     * RxBus events 13 and 161.
     */
    private int depotType;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.stub)
    ViewStub stub;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Kept so that event 28 can call setNewData again with the flag true after the guide is
     * closed.
     */
    private MineNewUserInfoBean mineUserInfo;
    @BindView(R.id.tv_msg_to_new)
    TextView tvMsgToNew;
    @BindView(R.id.tv_sign_in_to_new)
    CircleTextView tvSignInToNew;
    private boolean newMineGuideShown;
    private SignRewardDialog2 signRewardDialog;
    /**
     * Both badge text sizes are captured in initThings before any "99+" shrink, so counts below 99
     * can restore the layout's original size.
     */
    private float hiddenTvToTextSize;
    private float tvMsgToNewTextSize;

    public static MineFragment getInstance() {
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    /**
     * Mirrors the "myone" preference; it is re-read in onResume and on event 25.
     */
    boolean myOneGuideShown = false;
    public int menuStyle = 1;
    /**
     * Set true on events 2046/3006 and when a same-size menu list differs; cleared whenever the
     * whole grid is rebuilt.
     */
    boolean menuChanged = false;
    boolean userInfoLoaded = false;
    String fromTag = "";
    /**
     * Debounce flag for onSignClicked: cleared on a request and set again by a timer two seconds
     * later.
     */
    boolean signClickEnabled = true;
    /**
     * When set and the "is_sign" preference is 1, a sign tap shows the reward dialog instead of
     * sending a request.
     */
    CheckIn checkIn = null;

    /**
     * Deletes every cached NavigationMenuTo row, whatever the argument, so the next showNavMenus
     * finds an empty table and rebuilds the grid from the server list.
     */
    private void clearNavigationCache(String s) {
        DbHelper.deleteList(DbHelper.queryAll(NavigationMenuTo.class));
    }

    /**
     * Skips setup when swipeRefresh is not bound; onRefresh becomes the pull-to-refresh handler.
     */
    private void initSwipeRefresh(View view) {
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            swipeRefresh.setOnRefreshListener(this);
        }
    }

    /**
     * Only ever shows the update marker and never hides it, so a later change of "canUpdate" to
     * false needs another path to clear it.
     */
    private void showUpdateBadge() {
        if (SpUtils.getBoolean("canUpdate", false)) {
            layoutMineNew.getHittenUpdateNew().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used after RxBus event 13 and a 1005 activity result: it requests the extended user info,
     * then the basic profile, whose callback requests the extended info again.
     */
    private void loadUserData() {
        ((UserCenterPresenter2) presenter).loadNewUserInfo();
        refreshPage();
        ((UserCenterPresenter2) presenter).loadUserInfo();
    }

    /**
     * A tap is handled in this order: log the analytics event, stop with a toast when offline,
     * show the reward dialog if already signed, drop the tap during the debounce window, then ask
     * the presenter to sign in.
     */
    private void onSignClicked() {
        MobclickAgent.onEvent(getContext(), "Need_index1");
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getContext(), getString(R.string.net_connection_error));
            return;
        }

        // The early return means a user who has signed in today never reaches loadSign, even after
        // the debounce window.
        if (checkIn != null) {
            SpUtils.getInstance();
            if (SpUtils.getInt("is_sign") == 1) {
                signRewardDialog = new SignRewardDialog2(getContext(), checkIn);
                signRewardDialog.show();

                return;
            }
        }

        if (!signClickEnabled) {
            return;
        }
        // Debounce repeated sign-in taps for two seconds
        final Timer timer = new Timer();
        // java.util.Timer runs the task on its own background thread; cancelling the timer inside
        // the task ends that thread once the flag is restored.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                signClickEnabled = true;
                timer.cancel();
            }
        }, 2000);
        // Cleared before the request is sent, so taps within the next 2000 ms return at the check
        // above.
        signClickEnabled = false;
        ((UserCenterPresenter2) presenter).loadSign();
    }

    /**
     * The list last applied to the grid: the server list when the cache was empty, otherwise the
     * cached list.
     */
    ArrayList<NavigationMenuTo> navigationMenus = new ArrayList<>();

    private void showMineGuide() {
    }

    @Override
    public void showMineUserInfo(MineNewUserInfoBean mineuserInfo) {
        this.mineUserInfo = mineuserInfo;
        layoutMineNew.setData(userInfo, mineuserInfo);
        layoutMineNew.setNewData(mineuserInfo, false, getFragmentManager());
        SpUtils.getInstance();
        SpUtils.put("growth_value", mineuserInfo.getInfo().getGrowth_value());
        SpUtils.getInstance();
        // Users with "is_daili" equal to 4 skip the guide check that follows.
        if (SpUtils.getInt("is_daili") == 4) {
            return;
        }
        SpUtils.getInstance();
        newMineGuideShown = SpUtils.getBoolean("showMineNew");
        if (!this.newMineGuideShown) {
            showMineGuide();
        }
    }

    @Override
    public void showUserCenter(UserCenterBean userCenter) {
        this.userCenter = userCenter;
        layoutMineNew.setCenterData(userCenter);
        for (int i = 0; i < userCenter.nav_1.size(); i++) {
            if (userCenter.nav_1.get(i).android.contains("ColumnManagementActivity")) {
                //我的专栏
                llMyZhuanlan.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showUserProfile(UserInfo userInfo) {
        depotType = Integer.parseInt(userInfo.depot_type);
        this.userInfo = userInfo;
        ((UserCenterPresenter2) presenter).loadNewUserInfo();
        avatarUrl = userInfo.user_avatar;


        SaveDataCommonUtils.saveUserInfo(this.userInfo);
        userInfoLoaded = true;
    }

    @Override
    public void showImageResult(RES res) {
        layoutMineNew.applyUpgrade(res);
    }

    @Override
    public void showUploadUrl(String num) {
        // "0" and the empty string hide both badges; layoutMineNew.setMsg still receives the raw
        // text below.
        if (num.equals("0") || TextUtils.isEmpty(num)) {
            hiddenTvTo.setVisibility(View.GONE);
            tvMsgToNew.setVisibility(View.GONE);
        } else {
            hiddenTvTo.setVisibility(View.VISIBLE);
            tvMsgToNew.setVisibility(View.VISIBLE);
            try {
                // "5" shows as 5 at the original size; "99" and "120" both fail the < 99 test and
                // show as "99+" at 8sp.
                if (Integer.parseInt(num) < 99) {
                    hiddenTvTo.setText(num);
                    hiddenTvTo.setTextSize(TypedValue.COMPLEX_UNIT_PX, hiddenTvToTextSize);
                    tvMsgToNew.setText(num);
                    tvMsgToNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvMsgToNewTextSize);
                } else {
                    hiddenTvTo.setText("99+");
                    hiddenTvTo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils2.sp2px(getActivity(), 8.0F));
                    tvMsgToNew.setText("99+");
                    tvMsgToNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils2.sp2px(getActivity(), 8.0F));
                }
            } catch (Exception e) {
                e.printStackTrace();
                hiddenTvTo.setVisibility(View.GONE);
                tvMsgToNew.setVisibility(View.GONE);
            }

        }
        layoutMineNew.setMsg(num);
    }

    @Override
    public void showNavMenus(ArrayList<NavigationMenuTo> navigationMenuTos) {
        // loadAnim comes from inflating the stub in initThings, which must run before the first
        // menu callback arrives.
        loadAnim.setVisibility(View.GONE);
        final List<NavigationMenuTo> list = DbHelper.queryAll(NavigationMenuTo.class);
        nmiv.setVisibility(View.VISIBLE);
        if (list == null || list.size() == 0) {
            //表空
            if (navigationMenuTos != null && navigationMenuTos.size() > 0) {
                navigationMenus = navigationMenuTos;
                DbHelper.insertAll(navigationMenuTos);
                if (kefuEntity != null) {
                    nmiv.setNavigationMenuData(navigationMenuTos, kefuEntity);
                } else {
                    nmiv.setNavigationMenuData(navigationMenuTos, null);
                }
                menuChanged = false;
            }
        } else {
            // From here on, navigationMenus holds the cached list, not the server list.
            navigationMenus = (ArrayList<NavigationMenuTo>) list;
            //表有数据
            if (navigationMenuTos.size() == list.size()) {
                //size不变则对比
                boolean menusSame = true;
                int i = 0;
                List<Integer> sparesOfNull = new ArrayList<>();
                List<Integer> sparesOfNullRed = new ArrayList<>();
                for (NavigationMenuTo navigationMenuTo : navigationMenuTos) {
                    String title = list.get(i).title;
                    String icUrl = list.get(i).img;
                    String act = list.get(i).android;
                    String toUrl = list.get(i).web_url;
                    // An entry counts as unchanged only when title, icon URL, android target and
                    // web URL all match the cached entry.
                    boolean same = title.equals(navigationMenuTo.title) && icUrl.equals(navigationMenuTo.img) && act.equals(navigationMenuTo.android) && toUrl.equals(navigationMenuTo.web_url);
                    if (!same) {
                        menuChanged = true;
                        menusSame = false;
                        // With the same target and URL, only the title or icon changed, so the
                        // index goes to sparesOfNull; a changed target or URL goes to
                        // sparesOfNullRed. For example, cache [A, B] and server [A, B'] where B'
                        // only has a new title gives sparesOfNull = [1].
                        if (act.equals(navigationMenuTo.android) && toUrl.equals(navigationMenuTo.web_url)) {
                            sparesOfNull.add(i);
                        } else {
                            sparesOfNullRed.add(i);
                        }
                    }
                    i++;
                }
                // Both patch loops assume child k of nmiv is the view for menu entry k.
                int childCount = this.nmiv.getChildCount();
                //更新文字和ICON
                if (childCount > 0 && sparesOfNull != null && sparesOfNull.size() > 0) {
                    for (int j = 0; j < sparesOfNull.size(); j++) {
                        int k = sparesOfNull.get(j);
                        MineNewNavigationMenuView mineNewNavigationMenuView = (MineNewNavigationMenuView) this.nmiv.getChildAt(k);
                        mineNewNavigationMenuView.getTvTitle().setText(navigationMenuTos.get(k).title);
                        ImageLoader.loadImage(getContext(), navigationMenuTos.get(k).img, mineNewNavigationMenuView.getImgLeftIc());
                    }
                }
                //重新设置点击事件
                if (childCount > 0 && sparesOfNullRed != null && sparesOfNullRed.size() > 0) {
                    for (int m = 0; m < sparesOfNullRed.size(); m++) {
                        int n = sparesOfNullRed.get(m);
                        MineNewNavigationMenuView mineNewNavigationMenuView = (MineNewNavigationMenuView) this.nmiv.getChildAt(n);
                        mineNewNavigationMenuView.getTvTitle().setText(navigationMenuTos.get(n).title);
                        ImageLoader.loadImage(getContext(), navigationMenuTos.get(n).img, mineNewNavigationMenuView.getImgLeftIc());
                        mineNewNavigationMenuView.getLl().setOnClickListener(v -> mineNewNavigationMenuView.onClick(navigationMenuTos.get(n)));
                    }
                }
                // With no differences, the method returns here and the cache is left as it was.
                if (menusSame) {
                    return;
                }
                //清空数据库
                if (list != null && list.size() > 0) {
                    DbHelper.deleteAll(NavigationMenuTo.class);
                }
            } else {
                // A different size cannot be patched by index, so the whole grid is rebuilt from
                // the server list.
                if (navigationMenuTos != null && navigationMenuTos.size() > 0) {
                    if (kefuEntity != null) {
                        nmiv.setNavigationMenuData(navigationMenuTos, kefuEntity);
                    } else {
                        nmiv.setNavigationMenuData(navigationMenuTos, null);
                    }
                    menuChanged = false;
                }
                if (list != null && list.size() > 0) {
                    DbHelper.deleteAll(NavigationMenuTo.class);
                }
            }
            // Reached by both changed paths: after the cached rows are deleted above, the server
            // list becomes the new cache.
            DbHelper.insertAll(navigationMenuTos);

        }
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public void onUserCenterError(String s) {
        layoutMineNew.signIn(s);
    }

    boolean statusBarDark = false;


    /**
     * Guards requestWithLanguage so no menu request is sent while the fragment is not added or has
     * been detached.
     */
    public boolean isViewAttached() {
        return isAdded() && !isDetached();
    }


    public void refreshPage() {
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onUserCenterDone() {
        List<NavigationMenuTo> list = DbHelper.queryAll(NavigationMenuTo.class);
        if (list != null && list.size() > 0) {
            nmiv.setVisibility(View.VISIBLE);
            nmiv.setNavigationMenuData(list, null);
            menuChanged = false;
        }
    }

    /**
     * Only the menu request checks attachment; the profile request below is sent in any case.
     */
    public void refreshLayout() {
        if (layoutMineNew != null) {
            layoutMineNew.setVisibility(View.VISIBLE);
        }
        requestWithLanguage();
        ((UserCenterPresenter2) presenter).loadUserInfo();
    }

    public UserCenterPresenter2 newPresenter() {
        return new UserCenterPresenter2();
    }

    public void requestWithLanguage() {
        if (!isViewAttached()) {
            return;
        }
        // A language setting of 1 asks for English menus; any other value asks for "CH".
        String lang = SpUtils.getLanguage(getContext()) == 1 ? "EN" : "CH";
        ((UserCenterPresenter2) presenter).loadNavMenu(lang);
        refreshPage();
    }

    @Override
    public void initListeners() {
        // Agents with "is_daili" equal to 4 are sent to agent registration; everyone else gets the
        // presenter's upgrade request.
        layoutMineNew.getTvMsgOperateNew().setOnClickListener(v -> {
            SpUtils.getInstance();
            if (SpUtils.getInt("is_daili") == 4) {
                ActivityNavigator.startActivity(getActivity(), RegisterAgentActivity.class);
            } else {
                ((UserCenterPresenter2) presenter).applyUpgrade2();
            }
        });
        flSignInNew.setOnClickListener(v -> onSignClicked());
        rlMsgNew.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), MessageReversionActivity.class));
        ivSettingToNew.setOnClickListener(v -> {
            // Started with request code 1602; onActivityResult here acts only on 1005, so this
            // result triggers no reload in this fragment.
            ActivityNavigator.startActivityForResult((Activity) getContext(), SettingsActivity.class, 1602);
        });
        layoutMineNew.getImageSignNew().setOnClickListener(v -> onSignClicked());
        if (scroll != null) {
            // Pull-to-refresh is enabled only while the scroll offset is at most 48dp (converted
            // to px), so it does not take over scroll gestures further down the page.
            scroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (swipeRefresh != null) {
                    swipeRefresh.setEnabled(scroll.getScrollY() <= ScreenUtils2.dp2px(getContext(), 48));
                }
            });
        }
        scroll.setOnScrollListener((x, y, oldx, oldy) -> {

            // Back at the top, the status bar turns transparent with light icons and
            // MainActivity.mineScrollState is reset to 0.
            if (y == 0) {
                com.githang.statusbar.StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"), false);
                statusBarDark = false;
                MainActivity.mineScrollState = 0;
            } else {
                int ydis = y - oldy;
            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        loadAnim = (LoadAnimView) stub.inflate();
        hiddenTvToTextSize = hiddenTvTo.getTextSize();
        tvMsgToNewTextSize = tvMsgToNew.getTextSize();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            // Event 13 clears the menu cache and reloads user data with a fresh depot type from
            // preferences.
            if (13 == message.type) {
                DialogUtils.dismiss();
                depotType = SpUtils.getInt("Depot");
                clearNavigationCache("1");
                loadUserData();
            } else if (12 == message.type) {
                //登录
                if ("1".equals(message.content)) {
                    ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                    clearNavigationCache("2");
                    layoutMineNew.getTvNameNew().setText(getString(R.string.please_login));
                    layoutMineNew.getImgAvatarNew().setImageResource(R.drawable.ic_default_avatar);
                    layoutMineNew.getImgAvatarNewto().setImageResource(R.drawable.ic_default_avatar);
                    userInfoLoaded = false;
                    ((UserCenterPresenter2) presenter).loadUserInfo();
                }
            } else if (25 == message.type && "4".equals(message.content)) {
                SpUtils.getInstance();
                myOneGuideShown = SpUtils.getBoolean("myone");
                if (myOneGuideShown) {
                    hightLightMine.setVisibility(View.GONE);
                }
                if (scroll == null) {
                    return;
                }
                scroll.fullScroll(ScrollView.FOCUS_UP);
            } else if (28 == message.type) {
                SpUtils.getInstance();
                newMineGuideShown = SpUtils.getBoolean("showMineNew");
                if (newMineGuideShown) {
                    newMineGuide.setVisibility(View.GONE);
                    if (mineUserInfo != null) {
                        layoutMineNew.setNewData(mineUserInfo, true, getFragmentManager());
                    }
                }
                if (scroll == null) {
                    return;
                }
                scroll.fullScroll(ScrollView.FOCUS_UP);
            } else if (2006 == message.type || 2058 == message.type) {
                layoutMineNew.getHiddenTvNew().setVisibility(View.GONE);
                hiddenTvTo.setVisibility(View.GONE);
            } else if (51 == message.type) {
                if ("2".equals(message.content)) {
                    ((UserCenterPresenter2) presenter).loadUserInfo();
                }
            } else if (55 == message.type && "1".equals(message.content)) {
                //头像
                Bitmap bitmap = (Bitmap) message.data;
                layoutMineNew.getImgAvatarNew().setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadBitmap(getActivity(), bitmap, layoutMineNew.getImgAvatarNew());
                layoutMineNew.getImgAvatarNewto().setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadBitmap(getActivity(), bitmap, layoutMineNew.getImgAvatarNewto());
            } else if (2046 == message.type || 3006 == message.type) {
                // getContext() is null once the fragment is detached, so the reload is skipped
                // then.
                if (getContext() != null) {
                    ((UserCenterPresenter2) presenter).loadUserInfo();
                    refreshPage();
                    menuChanged = true;
                }
            } else if (2076 == message.type) {
                if (getContext() != null) {
                    refreshPage();
                }
            } else if (2083 == message.type) {
                // Double.parseDouble throws on non-numeric text; "12.5" formats as "12.50" under
                // the "0.00" pattern.
                String balance = message.content;
                if (!TextUtils.isEmpty(balance)) {
                    double i = Double.parseDouble(balance);
                    DecimalFormat df = new DecimalFormat("0.00");
                    String money = df.format(i);
                }
            } else if (message.type == 161) {
                onRefresh();
                SpUtils.getInstance();
                newMineGuideShown = SpUtils.getBoolean("showMineNew");
                depotType = SpUtils.getInt("Depot");
                if (!newMineGuideShown) {
                    showMineGuide();
                }
            }

        }, Throwable::printStackTrace));
        initSwipeRefresh(view);
        refreshPage();
        // Cached menus appear at once without a network round trip; refreshLayout below still
        // requests menus when the fragment is attached, and showNavMenus then compares that list
        // with this cache.
        List<NavigationMenuTo> list = DbHelper.queryAll(NavigationMenuTo.class);
        if (list != null && list.size() != 0) {
            if (nmiv != null) {
                nmiv.setNavigationMenuData(list, null);
                nmiv.setVisibility(View.VISIBLE);
                menuChanged = false;
            }
        } else {
            String lang = SpUtils.getLanguage(view.getContext()) == 1 ? "EN" : "CH";
            ((UserCenterPresenter2) presenter).loadNavMenu(lang);
        }
        screenWidth = ScreenUtils2.getScreenWidth(getContext());
        refreshLayout();
        showUpdateBadge();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1005 with RESULT_OK reloads user data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            loadUserData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // fromTag is reset so a recreated view starts with an empty tag.
        fromTag = "";
    }

    @Override
    protected void onFragmentResume(boolean isVisibleToUser, boolean isViewCreated) {
        super.onFragmentResume(isVisibleToUser, isViewCreated);
        ((UserCenterPresenter2) presenter).loadUserCenter();
        ((UserCenterPresenter2) presenter).loadUserInfo();
    }

    @OnClick({R.id.ll_allorders, R.id.ll_my_team_order, R.id.ll_my_customerservice, R.id.ll_my_zhuanlan,
            R.id.ll_my_address, R.id.ll_my_join, R.id.ll_my_activities, R.id.ll_my_feedback,
            R.id.ll_my_certificateofauthority, R.id.ll_obligation, R.id.ll_forreceiving, R.id.ll_receipt, R.id.ll_refundafter})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_allorders:
                //全部订单
                bundle = new Bundle();
                bundle.putString("from", "0");
                startActivity(ShoppingMallHomeActivity.class, bundle);
                break;
            case R.id.ll_my_team_order:
                //我的团队订单
                bundle = new Bundle();
                Intent intent = null;
                if (userCenter == null) {
                    return;
                }
                // A level of "0" means no team of that kind. For example, m_level "2" and b_level
                // "0" open type 1 with m_team_id; "0" and "3" open type 2 with b_team_id; both
                // non-zero show a picker; both "0" show a toast.
                if (!userCenter.info.m_level.equals("0") && userCenter.info.b_level.equals("0")) {
                    bundle.putString("id", userCenter.info.m_team_id);
                    bundle.putString("type", "1");
                    intent = new Intent(getContext(), MyTeamOrderActivity.class);
                } else if (userCenter.info.m_level.equals("0") && !userCenter.info.b_level.equals("0")) {
                    bundle.putString("id", userCenter.info.b_team_id);
                    bundle.putString("type", "2");
                    intent = new Intent(getContext(), MyTeamOrderActivity.class);
                } else if (!userCenter.info.m_level.equals("0") && !userCenter.info.b_level.equals("0")) {
                    // Both teams exist: let the user pick which one to open
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("贡小美");
                    strings.add("贡小宝");
                    // Option index 0 matches the first picker string and opens the m team; any
                    // other index opens the b team.
                    optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            Bundle bundle;
                            Intent intent;
                            if (options1 == 0) {
                                bundle = new Bundle();
                                bundle.putString("id", userCenter.info.m_team_id);
                                bundle.putString("type", "1");
                                intent = new Intent(getContext(), MyTeamOrderActivity.class);
                            } else {
                                bundle = new Bundle();
                                bundle.putString("id", userCenter.info.b_team_id);
                                bundle.putString("type", "2");
                                intent = new Intent(getContext(), MyTeamOrderActivity.class);
                            }
                            intent.putExtra("data", bundle);
                            getContext().startActivity(intent);
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            TextView tvCan = (TextView) v.findViewById(R.id.tv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current choice to onOptionsSelect
                                    // before the dialog closes; since outside taps are turned off,
                                    // only these two buttons close the picker.
                                    optionsPicker.returnData();
                                    optionsPicker.dismiss();
                                }
                            });
                            tvCan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    optionsPicker.dismiss();
                                }
                            });
                        }
                    }).isDialog(true).setOutSideCancelable(false).build();

                    optionsPicker.setPicker(strings);
                    optionsPicker.show();
                    return;
                } else {
                    ToastUtils.show(getContext(), "没有团队");
                    return;
                }
                // Only the two single-team branches reach here, so intent has been set.
                intent.putExtra("data", bundle);
                getContext().startActivity(intent);
                break;
            case R.id.ll_obligation://待付款
                bundle = new Bundle();
                bundle.putString("from", "1");
                startActivity(ShoppingMallHomeActivity.class, bundle);
                break;
            case R.id.ll_forreceiving://待收货
                bundle = new Bundle();
                bundle.putString("from", "2");
                startActivity(ShoppingMallHomeActivity.class, bundle);
                break;
            case R.id.ll_receipt://待发货
                bundle = new Bundle();
                bundle.putString("from", "3");
                startActivity(ShoppingMallHomeActivity.class, bundle);
                break;
            case R.id.ll_refundafter://退货/退款
                bundle = new Bundle();
                bundle.putString("from", "4");
                startActivity(ShoppingMallHomeActivity.class, bundle);
                break;
            case R.id.ll_my_customerservice:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000000")));
                break;
            case R.id.ll_my_zhuanlan:
                //我的专栏
                startActivity(ColumnManagementActivity.class);
                break;
            case R.id.ll_my_address:
                startActivity(MyAddressActivity.class);
                break;
            case R.id.ll_my_activities:
                //我的活动
                startActivity(MyActivitiesActivity.class);
                break;
            case R.id.ll_my_join:
                //我的参团
                startActivity(MyJoinActivity.class);
                break;
            case R.id.ll_my_certificateofauthority:
                //我的证书
                startActivity(MyCertificateofauthorityActivity.class);
                break;
            case R.id.ll_my_feedback:
                //意见反馈
                startActivity(FeedBackActivity.class);
                break;
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onRefresh() {
        // The presenter null check keeps a refresh from running before one exists; a refresh also
        // requests all news on top of refreshLayout.
        if (presenter != null) {
            refreshLayout();
            ((UserCenterPresenter2) presenter).loadAllNews();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        SpUtils.getInstance();
        myOneGuideShown = SpUtils.getBoolean("myone");
        ((UserCenterPresenter2) presenter).checkSign2();
        ((UserCenterPresenter2) presenter).loadUserInfo();
        ((UserCenterPresenter2) presenter).loadUserInfo();
        ((UserCenterPresenter2) presenter).loadUserCenter();
    }

}
