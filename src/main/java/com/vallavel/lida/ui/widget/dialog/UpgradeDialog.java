/*
 * Shows an upgrade-success dialog built from the dialog_upgrade layout, where ButterKnife binds
 * the views in initView and a tip animation starts on the light image. setData fills the medal,
 * level, growth and date texts from an InfoBean, so it needs initView to have bound the views
 * first. The close icon stops the animation and dismisses.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;

/**
 * Des: 升级弹窗
 */
public class UpgradeDialog extends ToDismissAnimDialog {

    private Animation animation;

    private double hight;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_gold_medal)
    ImageView ivGoldMedal;
    @BindView(R.id.tv_growth_have)
    TextView tvGrowthHave;
    @BindView(R.id.tv_growth_need)
    TextView tvGrowthNeed;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_line)
    RelativeLayout rlLine;
    @BindView(R.id.iv_rect)
    ImageView ivRect;
    @BindView(R.id.iv_light)
    ImageView ivLight;

    public UpgradeDialog(Context context) {
        super(context);

    }

    private Animation operatingAnim;


    /**
     * Loads R.anim.tip and starts it on ivLight; the animation is kept in operatingAnim.
     */
    public void initAnimation() {
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tip);
        ivLight.startAnimation(operatingAnim);
    }


    /**
     * Binding has to happen before initAnimation, which uses the bound ivLight.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        initAnimation();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_upgrade;
    }


    /**
     * Clears the light animation before dismissing; the null check covers a click before views are
     * bound.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        if (ivLight != null) {
            ivLight.clearAnimation();
        }
        dismiss();
    }

    /**
     * Needs bound views and a non-null data. Icon, level name, current growth, next-level
     * requirement and date are all taken from data.
     */
    public void setData(MineNewUserInfoBean.InfoBean data) {
        if (!TextUtils.isEmpty(data.getAgent_level())) {
            // Integer.parseInt throws on a non-numeric level. Level 7 picks the bronze drawable,
            // 4–6 silver and below 4 gold; values above 7 leave the layout's default image.
            int agentLevel = Integer.parseInt(data.getAgent_level());
            if (agentLevel == 7) {
                ivGoldMedal.setImageResource(R.drawable.ic_bronze_medal);
            } else if (agentLevel >= 4 && agentLevel < 7) {
                ivGoldMedal.setImageResource(R.drawable.ic_silver_medal);
            } else if (agentLevel < 4) {
                ivGoldMedal.setImageResource(R.drawable.ic_gold_medal);
            }
        }
        tvLevel.setText(getContext().getString(R.string.upgrade_success, data.getAgnet_level_name_2()));
        tvGrowthHave.setText(getContext().getString(R.string.have_growth_now, data.getGrowth_value()));
        // Level "1" shows the full-level text; any other level shows the growth needed and the
        // next level's name.
        if (TextUtils.equals("1", data.getAgent_level())) {
            tvGrowthNeed.setText(getContext().getString(R.string.full_level));
        } else {
            tvGrowthNeed.setText(getContext().getString(R.string.growth_need, data.getNext_level(), data.getNext_agnet_level_name_2()));
        }
        tvDate.setText(data.getAddtime());
    }
}
