/*
 * Runs the management home screen. On start it titles the page from the stored Depot value and,
 * once the network check passes, asks ManageHomePresenter for the management columns, the
 * registration days and the customer-service link. The presenter answers through showColumns,
 * showRegisterDays and showKuFu. With no network, loadData shows the retry panel, whose button
 * runs loadData again. An RxBus event with code 51 and data "2" requests the columns again, and
 * buttonTwoBalck, registered through CallBackData, opens MineAgentActivity for an entity whose
 * dynam_id is "1", the id that showColumns gives its binding dialog.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.ManagetoAdapter;
import com.vallavel.lida.ui.mvp.presenter.ManageHomePresenter;
import com.vallavel.lida.ui.mvp.view.ColumnManageView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.model.RegiterDaysEntity;
import com.vallavel.lida.ui.widget.TrainColumView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.EleventDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LineModuleView;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 管理首页
 */
public class ManageToActivity extends BaseActivity implements ColumnManageView, DialogButtonTwoBack {

    /**
     * The root layout is passed to StatusBarUtil.setTranslucentForImageView in setStatusBar, so it must be bound before that runs.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_load)
    LoadAnimView layLoad;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.lineview)
    LineModuleView lineview;
    @BindView(R.id.ingredients_name)
    TrainColumView ingredientsName;//列表

    /**
     * Set only in showKuFu, which also installs the right-icon listener that reads it; while it is
     * null or empty that click does nothing.
     */
    String kefuUrl;//客服url
    /**
     * Created in loadData only after the network check passes, so it stays null when the first
     * load went to the error view; the event handler checks for that.
     */
    ManagetoAdapter adapter;

    @Override
    public void initListeners() {
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_manage_to;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        // Alpha 00 makes the status bar colour fully transparent, so the layout made translucent
        // on the line above shows through.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Depot 2 picks the name_countries_malaixiya suffix for the title; every other value picks
        // manage_china.
        if (SpUtils.getInt("Depot") == 2) {
            titleBar.setTitle(getString(R.string.administration) + "-" + getString(R.string.name_countries_malaixiya));
        } else {
            titleBar.setTitle(getString(R.string.administration) + "-" + getString(R.string.manage_china));
        }
        // Registers this activity with CallBackData as the DialogButtonTwoBack handler, the route
        // by which buttonTwoBalck is called.
        CallBackData.setDialogButtonTwoBack(this);
        loadData();
        ((ManageHomePresenter) presenter).loadRegisterDays();//注册天数
        ((ManageHomePresenter) presenter).loadCustomerService();//客服
        // The subscription goes through addRxBus. Only code 51 with data "2" acts: below API 21
        // the adapter's data is cleared first, then the columns are requested again if a presenter
        // exists.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 51) {
                if ("2".equals(eventMessage.data)) {
                    if (Build.VERSION.SDK_INT < 21) {
                        if (adapter != null)
                            adapter.clearData();
                    }
                    if (presenter != null) ((ManageHomePresenter) presenter).loadManageColumns();//加载管理栏目
                }
            }
        }));
    }

    public void loadData() {
        if (!NetworkUtils.isNetworkAvailable(this)) {//没网处理
            showErrorView();
            return;
        }
        // The load animation stays visible until showColumns gets a non-empty list or the error
        // view hides it.
        layLoad.setVisibility(View.VISIBLE);
        ((ManageHomePresenter) presenter).loadManageColumns();//加载管理栏目

        adapter = new ManagetoAdapter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
        finish();
    }

    public ManageHomePresenter buildPresenter() {
        return new ManageHomePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showKuFu(ManageKuFuEntity response) {
        // Language code 1 picks web_url_en and any other code picks web_url; response.xuanfu must
        // be non-null.
        if (SpUtils.getLanguage(getContext()) == 1) {
            kefuUrl = response.xuanfu.web_url_en;
        } else {
            kefuUrl = response.xuanfu.web_url;
        }
        // Only kefu_url is written; the other SpUtils entries (the agent's login state) stay.
        SpUtils.putString("kefu_url", kefuUrl);
        // The listener is replaced each time showKuFu runs and opens WebviewActivity with the URL
        // under "from" and an empty title.
        titleBar.getImgRight().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(kefuUrl)) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", kefuUrl).put("title", "").getBundle());
            }
        });
    }

    @Override
    public void showRegisterDays(RegiterDaysEntity registerDaysEntity) {//注册多少天
        // The dialog shows only when the stored days string is empty or differs, and the new value
        // is stored. For example, stored "10" and received "11" shows it and stores "11"; a later
        // "11" shows nothing.
        if (registerDaysEntity.days != null) {
            String s = SpUtils.getString("days");
            if (TextUtils.isEmpty(s) || !s.equals(registerDaysEntity.days)) {
                //显示弹窗
                new EleventDialog(getContext(), registerDaysEntity.img).show();
                SpUtils.putString("days", registerDaysEntity.days);
            }
        }
    }

    @Override
    public void showColumns(ArrayList<ManageColumnEntity> data, String type) {
        // Null or empty data leaves the load animation showing and the list as it was.
        if (data != null && data.size() > 0) {
            layLoad.setVisibility(View.GONE);
            lineview.setVisibility(View.VISIBLE);
            //装配数据
            ingredientsName.setManAgetAutoData(data);
        }

        // type must be non-null here. "0" opens the binding dialog, whose text follows Depot the
        // same way the title does.
        if (type.equals("0")) {
            String content;
            if (SpUtils.getInt("Depot") == 2) {
                content = getString(R.string.bind_title);
            } else {
                content = getString(R.string.bind_titleto);
            }
            // The id "1" is the value buttonTwoBalck checks before it opens MineAgentActivity.
            DialogModelEntity dialogModelEntity = new DialogModelEntity("1");
            new UnifiedDialog(getContext(), "0", "2", getString(R.string.Binding_Agent), content, dialogModelEntity, null, getString(R.string.no_can), getString(R.string.bundling), null).show();
        }
    }

    public void showErrorView() {
        if (null == this) {
            return;
        }
        // Swaps the load animation for the error panel; the retry button swaps them back before
        // loading again.
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button mErrorView = include.findViewById(R.id.button_again);
        mErrorView.setOnClickListener(v -> {
            layLoad.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            loadData();
        });
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        // A null entity or any id other than "1" is ignored.
        if (entity != null && entity.dynam_id.equals("1")) {//去绑定代理
            ActivityNavigator.startActivity(getContext(), MineAgentActivity.class);
        }
    }
}
