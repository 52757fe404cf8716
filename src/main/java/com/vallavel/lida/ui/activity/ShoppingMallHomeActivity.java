/*
 * Hosts a three-tab shop screen (mall, cart and orders), each tab backed by a fragment shown in
 * the container layout. initThings builds the fragments and dims every tab. It then opens the
 * orders tab when the launching intent's "data" bundle has a "from" value of "0" to "4", or opens
 * the mall tab when there is no bundle. Tab taps go through onViewClicked, which highlights one
 * tab and calls switchFragment, and switchFragment keeps currentFragment in step with what is
 * visible. A user-info presenter is also attached and asked for a sign key, although showUserInfo
 * ignores the result.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.ShoppingCarFragment;
import com.vallavel.lida.ui.fragment.ShoppingMallFragment;
import com.vallavel.lida.ui.fragment.ShoppingOrderFragment;
import com.vallavel.lida.ui.mvp.presenter2.UserInfoPresenter;
import com.vallavel.lida.ui.mvp.view.UserInfoView3;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.mvp.BasePresenter;

public class ShoppingMallHomeActivity extends BaseActivity implements UserInfoView3 {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_mall)
    ImageView ivMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Begun once in initThings and used only for the first fragment added. Later switches begin
     * their own transaction.
     */
    FragmentTransaction transaction;
    /**
     * Index 0 is the mall, 1 the cart and 2 the orders fragment; the tab handlers rely on this
     * order.
     */
    private Fragment[] fragments;
    /**
     * The fragment last shown in the container, or null before any fragment has been added.
     */
    private Fragment currentFragment;
    /**
     * The intent's "data" bundle, or null. It is passed on to the orders and mall fragments.
     */
    Bundle arguments;

    /**
     * Puts all three tabs in the unselected look (disabled icon, colour a5); callers then
     * highlight a single tab.
     */
    private void resetTabs() {
        ivOrder.setImageResource(R.mipmap.tabbar_store_disabled);
        tvOrder.setTextColor(getResources().getColor(R.color.a5));
        ivCar.setImageResource(R.mipmap.tabbar_shoppingtrolley_disabled);
        tvCar.setTextColor(getResources().getColor(R.color.a5));
        ivMall.setImageResource(R.mipmap.tabbar_order_disabled);
        tvMall.setTextColor(getResources().getColor(R.color.a5));
    }

    /**
     * Must run before any tab method, because they all index into this array.
     */
    private void initFragments() {
        fragments = new Fragment[]{
                ShoppingMallFragment.getInstance(),
                ShoppingCarFragment.getInstance(),
                ShoppingOrderFragment.getInstance()};
    }

    /**
     * Commits the shared transaction begun in initThings, and a transaction can be committed only
     * once, so this fits the first display only. It does not call resetTabs and relies on
     * initThings having done so.
     */
    public void showOrderFragment() {
        currentFragment = fragments[2];
        currentFragment.setArguments(arguments);
        transaction.add(R.id.container, currentFragment).commitAllowingStateLoss();
        ivOrder.setImageResource(R.mipmap.tabbar_store_selected);
        tvOrder.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Does nothing when to is already current. When no fragment is current yet, to is just added.
     */
    public void switchFragment(Fragment to) {
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                // The cart fragment is removed, not hidden, when leaving it, so returning to the
                // cart finds it not added and adds it again. Other fragments are hidden and kept.
                // Example: mall to cart to orders removes the cart, and a later switch from orders
                // to cart adds it anew.
                if (currentFragment == null)
                    transaction.add(R.id.container, to).commitAllowingStateLoss();
                else if (currentFragment.getClass().getSimpleName().equals("ShoppingCarFragment"))
                    transaction.remove(currentFragment).add(R.id.container, to).commitAllowingStateLoss();
                else
                    transaction.hide(currentFragment).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                // Fragments that are already added are toggled by hide and show, which keeps their
                // views and state.
                transaction.hide(currentFragment).show(to).commitAllowingStateLoss();
            }
            // Updated only when a switch actually happened, so currentFragment names the visible
            // fragment.
            currentFragment = to;
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
    }

    /**
     * The arguments are set after the switch, on whichever fragment became current, which is
     * fragments[0].
     */
    public void showMallFragment() {
        resetTabs();
        switchFragment(fragments[0]);
        currentFragment.setArguments(arguments);
        ivMall.setImageResource(R.mipmap.tabbar_order_selected);
        tvMall.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public BasePresenter createPresenter() {
        // The base class gets no presenter for this screen; the user-info presenter is created
        // locally in initThings.
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        initFragments();
        setStatusBar();
        resetTabs();
        transaction = getSupportFragmentManager().beginTransaction();
        // If the bundle exists but "from" is missing or outside "0"–"4", no fragment is added and
        // currentFragment stays null. The container then stays empty with every tab dimmed until
        // the user taps one, and switchFragment takes its null branch.
        arguments = getIntent().getBundleExtra("data");
        if (arguments != null) {
            String from = arguments.getString("from");
            if (from != null && (from.equals("0") || from.equals("1") || from.equals("2") ||
                    from.equals("3") || from.equals("4"))) {
                showOrderFragment();
            }
        } else {
            // With no bundle the mall fragment is shown first and the mall tab highlighted.
            currentFragment = fragments[0];
            transaction.add(R.id.container, currentFragment).commitAllowingStateLoss();
            ivMall.setImageResource(R.mipmap.tabbar_order_selected);
            tvMall.setTextColor(getResources().getColor(R.color.black));
        }

        //获取用户信息
        UserInfoPresenter presenter = new UserInfoPresenter();
        // The view is attached before the request so the presenter has somewhere to report the
        // result.
        presenter.attachView(this);
        presenter.requestSignKey();
    }

    @OnClick({R.id.tv_search_s, R.id.ll_mall, R.id.ll_car, R.id.ll_order, R.id.iv_back, R.id.lay_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mall:
                resetTabs();
                ivMall.setImageResource(R.mipmap.tabbar_order_selected);
                tvMall.setTextColor(getResources().getColor(R.color.black));
                switchFragment(fragments[0]);
                break;
            case R.id.ll_car:
                resetTabs();
                ivCar.setImageResource(R.mipmap.tabbar_shoppingtrolley_selected);
                tvCar.setTextColor(getResources().getColor(R.color.black));
                switchFragment(fragments[1]);
                break;
            case R.id.ll_order:
                resetTabs();
                ivOrder.setImageResource(R.mipmap.tabbar_store_selected);
                tvOrder.setTextColor(getResources().getColor(R.color.black));
                switchFragment(fragments[2]);
                break;
            case R.id.iv_back:
                finishActivity();
                break;
            // Taps on the title and on search are bound but do nothing.
            case R.id.lay_title:
            case R.id.tv_search_s:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shopping_mall_home;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the ll layout and then paints it white.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }
}
