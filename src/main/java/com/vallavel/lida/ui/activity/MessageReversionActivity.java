package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MReversionFragment;
import com.vallavel.lida.ui.mvp.presenter.MessagePresenter;
import com.vallavel.lida.ui.mvp.view.MessageCountView;
import com.vallavel.lida.ui.mvp.model.NewMsgCount;
import com.vallavel.lida.ui.widget.OpenMessageNoticeView;
import com.vallavel.lida.ui.widget.popup.SmartPopupWindow;
import com.vallavel.lida.ui.widget.utils.GoSystemSettingUtils;
import com.vallavel.lida.ui.widget.utils.OpenNotifitionUtils;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.DialogUtils;
import com.statusbar.util.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;

public class MessageReversionActivity extends BaseActivity implements MessageCountView {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_left)
    BaseImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.hidden_tv1)
    TextView hiddenTv1;
    @BindView(R.id.hidden_tv3)
    TextView hiddenTv3;
    @BindView(R.id.open_message)
    OpenMessageNoticeView openMessage;
    @BindView(R.id.tv_tab_title1)
    TextView tvTabTitle1;
    @BindView(R.id.tv_tab_title3)
    TextView tvTabTitle3;
    private boolean hasUnread = false;

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getContext(), "Need_index2");
        viewPager.setOffscreenPageLimit(3);
        ItemList<TabInfo> items = new ItemList<>();
        items.add(new TabInfo(getString(R.string.the_interactive_message), new MReversionFragment(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.system_message), new MReversionFragment(), new BundleBuilder().put("type", "3").getBundle()));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items.getItems());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        ((MessagePresenter) presenter).loadNewMsgCount();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String s = bundle.getString("type");
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("1"))
                    viewPager.setCurrentItem(0);
                if (s.equals("3")) {
                    viewPager.setCurrentItem(1);
                }
            }
        }
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            switch (eventMessage.type) {
                case 2056:
                    if (MessageReversionActivity.this != null) {
                        ((MessagePresenter) presenter).loadNewMsgCount();
                    }
                    break;
            }
        }, Throwable::printStackTrace));

        refreshMessageState();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_msg_reversion);
        }
        tvTabTitle1.setSelected(true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tvTabTitle1.setSelected(true);
                        break;
                    case 1:
                        tvTabTitle3.setSelected(true);
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tvTabTitle1.setSelected(false);
                        break;
                    case 1:
                        tvTabTitle3.setSelected(false);
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showMsgCount(NewMsgCount count) {
        if (this == null) return;
        if (count.num.dongtaipinglun == 0) {
            hiddenTv1.setVisibility(View.INVISIBLE);
        } else {
            hiddenTv1.setVisibility(View.VISIBLE);
        }
        if (count.num.xitongxiaoxi == 0) {
            hiddenTv3.setVisibility(View.INVISIBLE);
        } else {
            hiddenTv3.setVisibility(View.VISIBLE);
        }
        if (count.num.count > 0) {
            hasUnread = true;
        } else {
            hasUnread = false;
        }
    }

    @Override
    public void showMsgCountError(String title, String msg) {
        DialogUtils.dismiss();
        hiddenTv1.setVisibility(View.INVISIBLE);
        hiddenTv3.setVisibility(View.INVISIBLE);
        hasUnread = false;
        RxBus.getDefault().post(new EventMessage(2058, ""));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_reversion;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarMode(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void initListeners() {
        imgLeft.setOnClickListener(view -> {
            finish();
            App.getInstance().removeActivity(this);
        });
        imgRight.setOnClickListener(view -> {
            showPopupMenu();

        });
        openMessage.getImgClose().setOnClickListener(view -> {
            SpUtils.getInstance().put("closeMessage", "close");
            openMessage.setVisibility(View.GONE);
        });

        openMessage.getLayGoSetting().setOnClickListener(view -> {
            this.pendingRefresh = true;
            GoSystemSettingUtils.goMessageSetting(getContext());

        });
    }

    boolean pendingRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefresh) {
            refreshMessageState();
        }
    }

    private void refreshMessageState(){
        pendingRefresh = false;
        boolean isNF = OpenNotifitionUtils.isNotificationEnabled(getApplicationContext());
        int versionCode = AppInfoUtils.getVersionCode(getContext());
        int code = SpUtils.getInstance().getInt("messageCode");
        if (code == 0) {
            SpUtils.getInstance().put("messageCode", versionCode);
            code = versionCode;
        }
        String close = SpUtils.getInstance().getString("closeMessage", "open");
        if (versionCode > code) {
            SpUtils.getInstance().put("closeMessage", "open");
        }
        if (!isNF) {
            openMessage.setVisibility(View.VISIBLE);
        } else {
            openMessage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(close) && close.equals("close")) {
            openMessage.setVisibility(View.GONE);
        }

        if (code != versionCode) {
            SpUtils.getInstance().put("messageCode", versionCode);
            openMessage.setVisibility(View.VISIBLE);
        }
    }


    public void showPopupMenu() {
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_information, null);
        LinearLayout layoutAllRead = (LinearLayout) view1.findViewById(R.id.ll_allread);
        LinearLayout layoutAllClean = (LinearLayout) view1.findViewById(R.id.ll_allclean);
        LinearLayout layoutDismiss = (LinearLayout) view1.findViewById(R.id.lay_dismiss);
        LinearLayout layoutSetting = (LinearLayout) view1.findViewById(R.id.ll_setting);

        SmartPopupWindow window = SmartPopupWindow.Builder
                .build(this, view1)
                .setAlpha(0.8f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        window.showAtAnchorView(imgRight, 2, 4);
        layoutAllRead.setOnClickListener(view -> {
            if (hasUnread) {
                DialogUtils.showPleaseWait(getContext());
                ((MessagePresenter) presenter).setMessagesRead("0");
                window.dismiss();
            } else {
                ToastUtils.show(this, getString(R.string.all_the_news));
            }

        });
        layoutAllClean.setOnClickListener(view -> {
            DialogUtils.showPleaseWait(getContext());
            ((MessagePresenter) presenter).deleteMessages();
            window.dismiss();
        });

        layoutDismiss.setOnClickListener(view -> {
            window.dismiss();
        });
        layoutSetting.setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), MessageSettingActivity.class);
            window.dismiss();
        });
    }
}
