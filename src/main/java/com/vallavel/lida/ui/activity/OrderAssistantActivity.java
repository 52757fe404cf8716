/*
 * Runs the order-assistant screen. It asks BindWxPresenter for the first list refresh and for the
 * bind state, then switches between an authorization panel and the scrollable assistant content,
 * based on the two flags passed to showBindStatus. The bind result is kept in checkBind because
 * the authorize buttons later need its qrcode_url to build CheckBindWxDialog. Closing that dialog
 * in any way finishes the activity. The title bar's right text opens OrderHistoryActivity but
 * stays hidden until both flags read "1"; the cash-voucher row opens ECounponActivity.
 */
package com.vallavel.lida.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.OrderAssistantAdapter;
import com.vallavel.lida.ui.mvp.presenter.BindWxPresenter;
import com.vallavel.lida.ui.mvp.view.BindWxView;
import com.vallavel.lida.ui.mvp.model.CheckBindWx;
import com.vallavel.lida.ui.widget.dialog.CheckBindWxDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RoundImageView;

/**
 * 订单助理
 */
public class OrderAssistantActivity extends BaseRecyclerActivity implements BindWxView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_cash_vouchers)
    LinearLayout llCashVouchers;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.tv_cloud_store)
    TextView tvCloudStore;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_muxi_shop)
    TextView tvMuxiShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_authorization)
    LinearLayout llAuthorization;
    @BindView(R.id.scroll_assistant)
    NestedScrollView scrollAssistant;
    @BindView(R.id.iv_cloud_store)
    RoundImageView ivCloudStore;
    @BindView(R.id.rl_cloud_store)
    RelativeLayout rlCloudStore;
    @BindView(R.id.iv_cloud_default)
    ImageView ivCloudDefault;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.iv_avatar_default)
    ImageView ivAvatarDefault;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_cloud_name)
    TextView tvCloudName;


    /**
     * Empty string handed out by getRequestParams as the list request parameters. The local named
     * params inside initThings is a different variable holding the title bar's layout params.
     */
    private String params = new String();
    /**
     * Holds the dialog opened last, so its close and dismiss handlers can reach it.
     */
    private CheckBindWxDialog bindDialog;
    /**
     * Last bind state from showBindStatus. It is null until that call arrives, and onViewClicked
     * reads qrcode_url from it.
     */
    private CheckBindWx checkBind;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Adds the status bar height as the title bar's top margin; for example, a 24px status bar
        // gives a 24px margin. The cast needs the title bar's parent to be a LinearLayout.
        int y = ScreenUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.setMargins(0, y, 0, 0);
        titleBar.setLayoutParams(params);
        ((BindWxPresenter) presenter).requestFirstRefresh();
        ((BindWxPresenter) presenter).checkBindWx2();
        titleBar.setView(this);
        titleBar.getTvTitle().setTextColor(Color.WHITE);
        titleBar.getTvRight().setTextColor(Color.WHITE);
        // Starts hidden; showBindStatus reveals it only when both stores are authorized.
        titleBar.getTvRight().setVisibility(View.GONE);
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(OrderAssistantActivity.this, OrderHistoryActivity.class);
            }
        });
    }


    /**
     * Stores the bind result and lays the screen out from it. Only when both yuncang and shop
     * equal "1" are the assistant content and history link shown; otherwise the authorization
     * panel is shown. Each button is disabled and relabelled as soon as its own flag is "1". For
     * example, yuncang "1" with shop "0" keeps the panel visible, disables the cloud-store button
     * and leaves the muxi shop button clickable.
     */
    @Override
    public void showBindStatus(CheckBindWx bind) {
        checkBind = bind;
        //如果订单助理已经授权
        if (TextUtils.equals("1", bind.yuncang) && TextUtils.equals("1", bind.shop)) {
            scrollAssistant.setVisibility(View.VISIBLE);
            llAuthorization.setVisibility(View.GONE);
            titleBar.getTvRight().setVisibility(View.VISIBLE);
        } else {
            scrollAssistant.setVisibility(View.GONE);
            llAuthorization.setVisibility(View.VISIBLE);
            titleBar.getTvRight().setVisibility(View.GONE);

        }
        // Disabling an authorized button is what keeps onViewClicked from reopening the QR dialog
        // for it.
        tvCloudStore.setEnabled(!TextUtils.equals("1", bind.yuncang));
        tvMuxiShop.setEnabled(!TextUtils.equals("1", bind.shop));
        if (TextUtils.equals("1", bind.yuncang)) {
            tvCloudStore.setText("已授权");
        }
        if (TextUtils.equals("1", bind.shop)) {
            tvMuxiShop.setText("已授权");
        }
        // Names are written only when non-empty, so an empty name leaves the text already in the
        // view.
        if (!TextUtils.isEmpty(bind.yc_name)) {
            tvCloudName.setText(bind.yc_name);
        }
        // A URL replaces the placeholder image with the loaded picture. With no URL the
        // placeholder comes back, so a later call can reverse what an earlier one showed.
        if (!TextUtils.isEmpty(bind.yc_avatar)) {
            ImageLoader.loadImage(this, bind.yc_avatar, ivCloudStore);
            ivCloudDefault.setVisibility(View.GONE);
            rlCloudStore.setVisibility(View.VISIBLE);
        } else {
            ivCloudDefault.setVisibility(View.VISIBLE);
            rlCloudStore.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bind.shop_name)) {
            tvName.setText(bind.shop_name);
        }
        if (!TextUtils.isEmpty(bind.shop_avatar)) {
            ImageLoader.loadImage(this, bind.shop_avatar, ivAvatar);
            rlAvatar.setVisibility(View.VISIBLE);
            ivAvatarDefault.setVisibility(View.GONE);
        } else {
            rlAvatar.setVisibility(View.GONE);
            ivAvatarDefault.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both authorize buttons open the same dialog built from one qrcode_url, so checkBind must
     * already have been set by showBindStatus.
     */
    @OnClick({R.id.tv_cloud_store, R.id.tv_muxi_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cloud_store:
            case R.id.tv_muxi_shop:
                bindDialog = new CheckBindWxDialog(this, checkBind.qrcode_url);
                bindDialog.show();
                // Closing with the icon ends the screen as well as the dialog.
                bindDialog.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                        finish();
                    }
                });
                // Any other dismissal, such as back or an outside touch, also finishes the
                // activity, so the user leaves the screen after seeing the QR code.
                bindDialog._Dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        bindDialog.dismiss();
                        finish();
                    }
                });
                break;
        }
    }

    @OnClick(R.id.ll_cash_vouchers)
    public void onViewClicked() {
        ActivityNavigator.startActivity(this, ECounponActivity.class);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_assistant;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getRequestParams() {
        // Returns the same empty string on every call.
        return params;
    }

    public BindWxPresenter newPresenter() {
        return new BindWxPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies the translucent status bar to the ll layout after the base setup. It pairs with
        // the top margin that initThings gives the title bar.
        StatusBarHelper.setTranslucent(this, 1, ll);
    }

    @Override
    public void onItemClick(int position, Object data, View itemView) {

    }

    /**
     * Builds a new OrderAssistantAdapter on every call, and getAdapter passes that through, so
     * each call yields a separate instance.
     */
    public BaseAdapter createAdapter() {
        return new OrderAssistantAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }
}
