/*
 * Shows one team member's profile and payment details loaded through a CustomerInfoPresenter, and
 * offers a transfer button and a share button. initThings reads the member id from the launching
 * intent's extras and asks the presenter to load it. The TeamDetailsView callbacks then either
 * fill the screen (showTeamDetails, which also keeps the record in info) or reveal the share panel
 * (hideTeamDetails). The transfer button depends on that order: until showTeamDetails has run,
 * info is null and its clicks do nothing. The region row joins province and city with no
 * separator, so province A and city B give AB; it falls back to whichever one is non-empty, or to
 * an empty string.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.CustomerInfoPresenter;
import com.vallavel.lida.ui.mvp.view.TeamDetailsView;
import com.vallavel.lida.ui.mvp.model.MineTeamDetialsInfo;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineOfInfoView;
import com.tellelia.widget.shapview.RectButton;

/**
 * 团队详情2.0
 */
public class MineTeamDetialsSecondEditionActivity extends BaseActivity implements TeamDetailsView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_avator)
    ImageView imgAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_wchat_name)
    TextView tvWchatName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.line_shangji)
    LineOfInfoView lineShangji;
    @BindView(R.id.line_code)
    LineOfInfoView lineCode;
    @BindView(R.id.line_provice)
    LineOfInfoView lineProvice;
    @BindView(R.id.line_detials_address)
    LineOfInfoView lineDetialsAddress;
    @BindView(R.id.line_taobao)
    LineOfInfoView lineTaobao;
    @BindView(R.id.line_qq)
    LineOfInfoView lineQq;
    @BindView(R.id.line_shitiming)
    LineOfInfoView lineShitiming;
    @BindView(R.id.line_zhifubao)
    LineOfInfoView lineZhifubao;
    @BindView(R.id.line_kaihuhang)
    LineOfInfoView lineKaihuhang;
    @BindView(R.id.line_kaihuhangname)
    LineOfInfoView lineKaihuhangname;
    @BindView(R.id.line_kaihuhangzhanghao)
    LineOfInfoView lineKaihuhangzhanghao;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rect_zhuan)
    RectButton rectZhuan;
    @BindView(R.id.share_linear)
    LinearLayout shareLinear;
    @BindView(R.id.share_login)
    RectButton shareLogin;
    /**
     * Null until showTeamDetails stores a loaded record; the transfer click handler checks it
     * before reading any field.
     */
    MineTeamDetialsInfo info;
    /**
     * Taken from the "id" extra in initThings. It stays null when the activity starts without
     * extras, and it is forwarded unchanged to the transfer screen.
     */
    private String teamId;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_team_detials_second_edition;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle extra = getIntent().getExtras();
        // Without extras no load is requested, so nothing here leads to either view callback and
        // the screen keeps its layout defaults.
        if (extra != null) {
            // getString returns null when the extras lack "id", and that null is still passed on
            // to loadCustomerInfo.
            teamId = extra.getString("id");
            ((CustomerInfoPresenter) presenter).loadCustomerInfo(teamId);
        }
    }

    @Override
    public void initListeners() {
        shareLogin.setOnClickListener((View v) -> {
            // The share dialog opens only when WeChatShare.isWeChatInstalled reports true;
            // otherwise a toast shows the version_low string.
            if (WeChatShare.isWeChatInstalled(MineTeamDetialsSecondEditionActivity.this))
                showShareDialog();
            else ToastUtils.show(MineTeamDetialsSecondEditionActivity.this, getString(R.string.version_low));
        });
        rectZhuan.setOnClickListener((View v) -> {
            // details not loaded yet
            if (info == null) return;
            // Sends the loaded member's avatar, name, code, mobile and level, plus teamId, to
            // PurseManageActivity, with type fixed to "2". The license value is agent_code turned
            // into text by String.valueOf.
            ActivityNavigator.startActivityWithBundle(getContext(), PurseManageActivity.class, new BundleBuilder()
                    .put("type", "2")
                    .put("avator", info.user_avatar)
                    .put("id", teamId)
                    .put("name", info.name)
                    .put("license", String.valueOf(info.agent_code))
                    .put("phone", info.user_mobile)
                    .put("grade", info.agent_level)
                    .getBundle());
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // initThings casts presenter to CustomerInfoPresenter, which matches the type newPresenter
        // builds, so the two must change together.
        return newPresenter();
    }

    public void showShareDialog() {
        String content = this.getString(R.string.need_focuses);
        // Only content varies, taken from the need_focuses string; every other argument is a fixed
        // value passed straight to WeChatShareDialog.
        new WeChatShareDialog(this, "1", "", content, "", "3", "", "3", "").show();
    }

    public CustomerInfoPresenter newPresenter() {
        return new CustomerInfoPresenter();
    }

    @Override
    public void showTeamDetails(MineTeamDetialsInfo teamDetialsInfo) {
        // Stored first so the transfer button works as soon as the record has arrived.
        this.info = teamDetialsInfo;
        ImageLoader.loadImage(getContext(), teamDetialsInfo.user_avatar, imgAvator, true);
        tvName.setText(teamDetialsInfo.name);
        setLevelImage(teamDetialsInfo.agent_level);
        // An empty or null wx_name shows the unbind string instead of a blank field.
        if (!TextUtils.isEmpty(teamDetialsInfo.wx_name)) {
            Log.e("ASfaf", "" + teamDetialsInfo.wx_name);
            tvWchatName.setText("" + teamDetialsInfo.wx_name);
        } else tvWchatName.setText(getContext().getString(R.string.unbind));
        tvPhone.setText(teamDetialsInfo.user_mobile);
        lineShangji.setSubTitle(teamDetialsInfo.agent_up);
        lineCode.setSubTitle(teamDetialsInfo.agent_code);
        //所在地区，省市在一起
        if (!TextUtils.isEmpty(teamDetialsInfo.province_name)
                && !TextUtils.isEmpty(teamDetialsInfo.city_name))
            lineProvice.setSubTitle(teamDetialsInfo.province_name + teamDetialsInfo.city_name);
        else if (!TextUtils.isEmpty(teamDetialsInfo.province_name))
            lineProvice.setSubTitle(teamDetialsInfo.province_name);
        else if (!TextUtils.isEmpty(teamDetialsInfo.city_name))
            lineProvice.setSubTitle(teamDetialsInfo.city_name);
        else lineProvice.setSubTitle("");
        lineDetialsAddress.setSubTitle(teamDetialsInfo.user_address);
        lineTaobao.setSubTitle(teamDetialsInfo.taobao_id);
        lineQq.setSubTitle(teamDetialsInfo.qq_n);
        lineShitiming.setSubTitle(teamDetialsInfo.shop_name);
        lineZhifubao.setSubTitle(teamDetialsInfo.alipay_name);
        lineKaihuhang.setSubTitle(teamDetialsInfo.bank_name);
        lineKaihuhangname.setSubTitle(teamDetialsInfo.kaihu_name);
        lineKaihuhangzhanghao.setSubTitle(teamDetialsInfo.bank_no);
        tvRemark.setText(teamDetialsInfo.mark);
    }


    @Override
    public void hideTeamDetails() {
        // The interface name suggests hiding, but the filled views are left as they are; this
        // callback only makes shareLinear visible.
        Log.e("Safkasf", "setNoData");
        shareLinear.setVisibility(View.VISIBLE);
    }

    /**
     * Levels "1" to "7" pick the matching ic_team drawable. Any other string matches no case, so
     * imgLevel keeps the image it already had; for example "8" leaves the layout default or a
     * previously shown icon in place.
     */
    private void setLevelImage(String level) {
        switch (level) {
            case "1":
                imgLevel.setImageResource(R.drawable.ic_team_1);
                break;
            case "2":
                imgLevel.setImageResource(R.drawable.ic_team_2);
                break;
            case "3":
                imgLevel.setImageResource(R.drawable.ic_team_3);
                break;
            case "4":
                imgLevel.setImageResource(R.drawable.ic_team_4);
                break;
            case "5":
                imgLevel.setImageResource(R.drawable.ic_team_5);
                break;
            case "6":
                imgLevel.setImageResource(R.drawable.ic_team_6);
                break;
            case "7":
                imgLevel.setImageResource(R.drawable.ic_team_7);
                break;
        }
    }
}
