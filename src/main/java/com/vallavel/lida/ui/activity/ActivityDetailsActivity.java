/*
 * Shows one event's details from the activity id in the intent and lets the user register for it
 * or invite others. initThings reads the id and starts a separate UserInfoPresenter. When that
 * presenter delivers, showUserInfo stores the user id and asks ApplyInfoPresenter for the event;
 * onResume requests the event again on every resume. showApplyInfo fills the views and sets
 * inviteMode from the event's is_sure flag. The bottom button either shares an invite link or
 * opens registration, depending on that mode.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.ApplyInfoBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.presenter.ApplyInfoPresenter;
import com.vallavel.lida.ui.mvp.presenter2.UserInfoPresenter;
import com.vallavel.lida.ui.mvp.view.ApplyInfoView;
import com.vallavel.lida.ui.mvp.view.UserInfoView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TitleBar;

public class ActivityDetailsActivity extends BaseActivity implements ApplyInfoView, UserInfoView3 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_baoming)
    TextView tvBao;

    /**
     * activityId comes from the intent; userId is filled by showUserInfo; image and title are
     * filled by showApplyInfo and reused as the share card content.
     */
    String activityId;
    String userId;
    /**
     * Starts false and is set only in showApplyInfo; it decides what the bottom button does.
     */
    boolean inviteMode = false;
    String image;
    String title;

    /**
     * This presenter is kept apart from the base presenter, which is ApplyInfoPresenter, and is
     * attached by hand in initThings.
     */
    UserInfoPresenter userInfoPresenter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        tvBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(inviteMode) {
                    // The invite link carries both the activity id and the current user id; the
                    // share icon builds the same link.
                    String url = AppConfig.baseUrl+"Apply/toInvite?id="+activityId+"&uid="+userId;
                    WeChatShare.shareMedia(getContext(), "2", url,
                            title, "", "1",
                            image);
                }
                else {
                    Bundle bundle = new Bundle();
                    //活动报名
                    bundle.putString("id",activityId);
                    // In register mode the button opens WriteInfoActivity with only the activity
                    // id.
                    startActivity(WriteInfoActivity.class,bundle);
                }
            }
        });

        ivShare.setOnClickListener(v -> {
            String url = AppConfig.baseUrl+"Apply/toInvite?id="+activityId+"&uid="+userId;
            WeChatShare.shareMedia(getContext(), "2", url,
                    title, "", "1",
                    image);
        });

        titleBar.getTvRight().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",activityId);
            bundle.putString("uid",userId);
            // The invitation record screen gets the activity id and the user id.
            startActivity(InvitationRecordActivity.class,bundle);
        });

        titleBar.getImgLeft().setOnClickListener(v -> {
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.getTvRight().setVisibility(View.VISIBLE);
        titleBar.getTvRight().setText("邀请记录");
        configureWebView();
        Bundle arge = getIntent().getExtras();
        // The intent must carry extras with an "id" string.
        activityId = arge.getString("id");

        //获取个人信息
        userInfoPresenter = new UserInfoPresenter();
        // The view is attached before the request so the result can reach showUserInfo.
        userInfoPresenter.attachView(this);
        userInfoPresenter.requestSignKey();
    }

    @Override
    protected void onResume() {
        // The event is reloaded on every resume, so a change made on another screen, such as
        // registering, is shown on return; before showUserInfo has run, userId is still null here.
        super.onResume();

        ((ApplyInfoPresenter) presenter).loadApplyInfo(activityId,userId);
    }

    @Override
    public void showApplyInfo(ApplyInfoBean applyInfoBean) {
        tvTitle1.setText(applyInfoBean.title);
        image = applyInfoBean.image;
        title = applyInfoBean.title;
        ImageLoader.loadImage(getContext(), applyInfoBean.image, ivImg);
        tvPrice.setText("￥"+applyInfoBean.price);
        tvAddress.setText(applyInfoBean.area);
        tvTime1.setText(applyInfoBean.start_time);
        tvTime2.setText(applyInfoBean.end_time);
        // Only the exact string "0" selects register mode; any other value, including null,
        // switches to invite mode and shows the share icon.
        if("0".equals(applyInfoBean.is_sure)) {
            tvBao.setText("立即报名");
            ivShare.setVisibility(View.INVISIBLE);
            inviteMode = false;
        }
        else {
            tvBao.setText("邀请好友");
            titleBar.getTvRight().setText("邀请记录");
            titleBar.getTvRight().setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            inviteMode = true;
        }
        // The event's content field is rendered as HTML with no base URL.
        webView.loadDataWithBaseURL(null,applyInfoBean.content, "text/html", "utf-8", null);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Storing userId before the load lets the event request carry the user id.
        userId = userInfo.user_id;
        ((ApplyInfoPresenter) presenter).loadApplyInfo(activityId,userId);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_activity_details;
    }

    public ApplyInfoPresenter newPresenter() {
        return new ApplyInfoPresenter();
    }

    public void configureWebView() {
        WebSettings webSettings = webView.getSettings();

        //支持js
        webSettings.setJavaScriptEnabled(true);

        // 使用宽视口
        webSettings.setUseWideViewPort(true);

        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        // 设置出现缩放工具
        webSettings.setSupportZoom(true);

        // 设置是否支持手势缩放
        webSettings.setBuiltInZoomControls(true);

        // 设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);

        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
    }
}
