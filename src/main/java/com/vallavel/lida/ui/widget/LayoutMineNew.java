/*
 * Fills the profile panel: it inflates layout_mine_new into this LinearLayout, binds its views
 * with ButterKnife, and fills them from user, center, menu and notice data that the caller pushes
 * in. setData picks one of two cards (rlZh or rlEn) by daili_type and stores userId and isDaili,
 * which the click handlers and setNewData read later, so setData should run before them.
 * setNewData stores the FragmentManager that the menu's share dialog needs. setData, setNewData
 * and signIn also write sign-in and agent-level flags to SpUtils. Clicks open other activities
 * through ActivityNavigator, several with request codes (111, 1234, 1602).
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ElectronicPurseActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MessageReversionActivity;
import com.vallavel.lida.ui.activity.MineClientActivity;
import com.vallavel.lida.ui.activity.MineUserInfoActivity;
import com.vallavel.lida.ui.activity.MyFenSiActivity;
import com.vallavel.lida.ui.activity.MyIntegralActivity;
import com.vallavel.lida.ui.activity.MyTeamActivity;
import com.vallavel.lida.ui.activity.PraisePersonListActivity;
import com.vallavel.lida.ui.activity.SettingsActivity;
import com.vallavel.lida.ui.activity.SingInActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.adapter.AgentMenuAdapter;
import com.vallavel.lida.ui.mvp.presenter.UserCenterPresenter2;
import com.vallavel.lida.ui.mvp.model.AgentMenuBean;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;
import com.vallavel.lida.ui.mvp.model.UserCenterBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.widget.dialog.SignRewardDialog2;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.dialog.UpgradeDialog;
import com.vallavel.lida.ui.widget.dialog.WeChatShareFragmentDialog;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.roundprogressbar.RxRoundProgressBar;
import com.tellelia.widget.shapview.CircleTextView;
import com.umeng.analytics.MobclickAgent;
import com.utils.RES;

import java.util.ArrayList;

public class LayoutMineNew extends LinearLayout {
    @BindView(R.id.img_avatar_new)
    ImageView imgAvatarNew;
    @BindView(R.id.tv_name_new)
    TextView tvNameNew;
    @BindView(R.id.tv_agent_date_new)
    TextView tvAgentDateNew;
    @BindView(R.id.tv_wing_count_new)
    TextView tvWingCountNew;
    @BindView(R.id.tv_focus_on_count_new)
    TextView tvFocusOnCountNew;
    @BindView(R.id.tv_team_count_new)
    TextView tvTeamCountNew;
    @BindView(R.id.tv_fans_count_new)
    TextView tvFansCountNew;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_top_new)
    LinearLayout llTopNew;
    @BindView(R.id.iv_setting_new)
    ImageView ivSettingNew;
    @BindView(R.id.iv_msg_flag_new)
    ImageView ivMsgFlagNew;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.rl_singin)
    RelativeLayout rlSingin;
    @BindView(R.id.image_sign_new)
    ImageView imageSignNew;
    @BindView(R.id.image_msg_new)
    ImageView imageMsgNew;
    /**
     * Unread-message badge. Its size from the layout is saved in msgTextSize so setMsg can restore
     * it after showing "99+".
     */
    @BindView(R.id.hidden_tv_new)
    TextView hiddenTvNew;
    @BindView(R.id.hitten_update_new)
    TextView hittenUpdateNew;
    @BindView(R.id.ll_my_wing)
    LinearLayout llMyWing;
    @BindView(R.id.tv_new)
    TextView tvNew;
    /**
     * Sign-in reward marker, shown only while the user has not signed in yet (is_sign != 1).
     */
    @BindView(R.id.tv_sign_in_point_new)
    CircleTextView tvSignInPointNew;
    /**
     * Runs on a 0..1 scale: setNewData sets max 1.0 and a fractional progress.
     */
    @BindView(R.id.progress_level_new)
    RxRoundProgressBar progressLevelNew;
    /**
     * Grid of agent menu items filled by setAgentMenu. setNewData hides it when isDaili is 4.
     */
    @BindView(R.id.rv_message_new)
    RecyclerView rvMessageNew;
    @BindView(R.id.tv_growth_new)
    TextView tvGrowthNew;
    /**
     * rlEn and rlZh are alternative cards; setData makes exactly one of them visible.
     */
    @BindView(R.id.rl_en)
    RelativeLayout rlEn;
    @BindView(R.id.rl_zh)
    RelativeLayout rlZh;

    /**
     * tvOne1 to tvOne4 are the four counters on the rlEn card (depot, follows, fans, team), filled
     * by setData_En.
     */
    @BindView(R.id.tv_one1)
    TextView tvOne1;
    @BindView(R.id.tv_one2)
    TextView tvOne2;
    @BindView(R.id.tv_one3)
    TextView tvOne3;
    @BindView(R.id.tv_one4)
    TextView tvOne4;
    /**
     * Sign-in label, switched by signIn.
     */
    @BindView(R.id.tv_qian)
    TextView tvQian;
    /**
     * Points count set by setData. Its displayed text is passed on as the "point" extra when
     * ll_integral is clicked.
     */
    @BindView(R.id.tv_integral_count_new)
    TextView tv_integral_count_new;
    @BindView(R.id.tv_customer_count_new)
    TextView tv_customer_count_new;
    /**
     * llBao and llMei are shown only when setCenterData finds a matching non-zero level and a
     * name.
     */
    @BindView(R.id.ll_bao)
    LinearLayout llBao;
    @BindView(R.id.ll_mei)
    LinearLayout llMei;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    @BindView(R.id.tv_mei)
    TextView tvMei;
    /**
     * Avatar, name and level views of the rlEn card. Each one opens the user info screen (see
     * setData_En).
     */
    @BindView(R.id.img_avatar_newto)
    ImageView imgAvatarNewto;
    @BindView(R.id.tv_name_newtto)
    TextView tvNameNewtto;
    @BindView(R.id.tv_team_count_newto)
    TextView tvTeamCountNewto;
    /**
     * Notice bar. applyUpgrade hides it, and setNewData shows it for the first notice or for the
     * upgrade prompt.
     */
    @BindView(R.id.rl_msg_new)
    RelativeLayout rlMsgNew;
    @BindView(R.id.tv_msg_content_new)
    TextView tvMsgContentNew;
    @BindView(R.id.tv_msg_operate_new)
    TextView tvMsgOperateNew;

    /**
     * All three constructors end in initView, so the bindings and the adapter exist however the
     * view is created.
     */
    public LayoutMineNew(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public LayoutMineNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LayoutMineNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Created once in initView and reused by every setAgentMenu call.
     */
    private AgentMenuAdapter menuAdapter;
    /**
     * Set only by setNewData. The share dialog in setAgentMenu uses it, so a menu click before
     * setNewData has no manager to show on.
     */
    FragmentManager fragmentManager;
    /**
     * Copied from UserInfo in setData. The value 4 blocks the wallet click, hides the menu grid
     * and forces the upgrade notice in setNewData.
     */
    private int isDaili;
    private int growthValue;
    /**
     * Badge font size in raw pixels, read right after binding and before setMsg can change it.
     */
    private float msgTextSize;

    /**
     * Inflating must come before ButterKnife.bind, and the text size can only be read after
     * binding, or hiddenTvNew would be null.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = inflate(context, R.layout.layout_mine_new, this);
        ButterKnife.bind(this, rootView);
        msgTextSize = hiddenTvNew.getTextSize();
        menuAdapter = new AgentMenuAdapter(context);
    }

    /**
     * Null or empty means setData has not supplied a user yet, so an avatar click goes to login
     * instead.
     */
    private String userId;

    /**
     * A status of 1 counts as an accepted upgrade request: the notice bar is hidden, a dialog with
     * only a confirm button is shown, and the growth text switches to the fixed applying literal.
     * Any other status only shows the server message as a toast.
     */
    public void applyUpgrade(RES res) {
        if (res.getStatus() == 1) {
            rlMsgNew.setVisibility(GONE);
            new UnifiedDialog(getContext(), "0", "1", "", getContext().getString(R.string.upgrade_tips), null, null, getContext().getString(R.string.determine), null, null).show();
            tvGrowthNew.setText("申请中");
        } else {
            ToastUtils.show(getContext(), res.getMsg());
        }
    }

    /**
     * The getters that follow expose the bound views, so the caller can change them directly.
     */
    public TextView getHiddenTvNew() {
        return hiddenTvNew;
    }

    public TextView getHittenUpdateNew() {
        return hittenUpdateNew;
    }

    public ImageView getImageMsgNew() {
        return imageMsgNew;
    }

    public ImageView getImageSignNew() {
        return imageSignNew;
    }

    public ImageView getImgAvatarNew() {
        return imgAvatarNew;
    }

    public ImageView getImgAvatarNewto() {
        return imgAvatarNewto;
    }

    public ImageView getIvMsgFlagNew() {
        return ivMsgFlagNew;
    }

    public ImageView getIvSettingNew() {
        return ivSettingNew;
    }

    public LinearLayout getLlTopNew() {
        return llTopNew;
    }

    public RxRoundProgressBar getProgressLevelNew() {
        return progressLevelNew;
    }

    public RelativeLayout getRlMsgNew() {
        return rlMsgNew;
    }

    public RecyclerView getRvMessageNew() {
        return rvMessageNew;
    }

    public TextView getTvAgentDateNew() {
        return tvAgentDateNew;
    }

    public TextView getTvFansCountNew() {
        return tvFansCountNew;
    }

    public TextView getTvFocusOnCountNew() {
        return tvFocusOnCountNew;
    }

    public TextView getTvGrowthNew() {
        return tvGrowthNew;
    }

    public TextView getTvMsgContentNew() {
        return tvMsgContentNew;
    }

    public TextView getTvMsgOperateNew() {
        return tvMsgOperateNew;
    }

    public TextView getTvNameNew() {
        return tvNameNew;
    }

    public TextView getTvNew() {
        return tvNew;
    }

    public CircleTextView getTvSignInPointNew() {
        return tvSignInPointNew;
    }

    public TextView getTvWingCountNew() {
        return tvWingCountNew;
    }

    private SignRewardDialog2 dialog;


    /**
     * ll_integral and ll_customer exist only as layout ids, with no fields. Several branches cast
     * the context to Activity, so this view must be hosted directly in an Activity or those clicks
     * throw ClassCastException.
     */
    @OnClick({R.id.img_avatar_new, R.id.rl_singin, R.id.image_msg_new, R.id.iv_setting_new, R.id.tv_focus_on_count_new, R.id.tv_fans_count_new,
            R.id.ll_integral, R.id.ll_customer, R.id.ll_my_wing
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_wing:
                // The wallet opens only when isDaili is not 4. For 4 the click does nothing.
                if (isDaili != 4) ActivityNavigator.startActivity(getContext(), ElectronicPurseActivity.class);
                break;
            case R.id.ll_integral:
                ActivityNavigator.startActivityWithBundle((Activity) getContext(), MyIntegralActivity.class, new BundleBuilder().put("point", tv_integral_count_new.getText().toString()).getBundle());
                break;
            case R.id.ll_customer:
                // Opened for a result with request code 1234 and type "1", so the host Activity
                // receives the outcome.
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineClientActivity.class, new BundleBuilder().put("type", "1").getBundle(), 1234);
                break;
            case R.id.image_msg_new:
                ActivityNavigator.startActivity(getContext(), MessageReversionActivity.class);
                break;
            case R.id.rl_singin:
                ActivityNavigator.startActivityWithBundle((Activity) getContext(), SingInActivity.class, new BundleBuilder().getBundle());
                break;
            case R.id.img_avatar_new:
                // isEmpty covers both null and "", so a panel that has never received setData
                // sends the user to login.
                if (TextUtils.isEmpty(this.userId)) {
                    ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_User0");
                    // is_daili is passed as a String. Request code 111 matches the three rlEn card
                    // clicks in setData_En.
                    ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineUserInfoActivity.class, new BundleBuilder().put("user_id", this.userId).put("is_daili", String.valueOf(this.isDaili)).getBundle(), 111);
                }
                break;
            case R.id.iv_setting_new:
                MobclickAgent.onEvent(getContext(), "Need_User13");
                // Request code 1602 lets the host react when settings close.
                ActivityNavigator.startActivityForResult((Activity) getContext(), SettingsActivity.class, 1602);
                break;
            case R.id.tv_focus_on_count_new:
                MobclickAgent.onEvent(getContext(), "Need_User4");
                // A boolean extra here, unlike the String extras used by the other branches.
                ActivityNavigator.startActivityWithBundle(getContext(), PraisePersonListActivity.class, new BundleBuilder().put("guanhzu", true).getBundle());
                break;
            case R.id.tv_fans_count_new:
                ActivityNavigator.startActivityWithBundle(getContext(), MyFenSiActivity.class, new BundleBuilder().put("fensi", "1").getBundle());
                break;
        }
    }

    private CheckIn checkIn = null;
    private boolean isFrist = true;

    /**
     * Column count is the item count capped at 5 and at least 1. For example, 3 items give 3
     * columns, 7 items give 5 columns over two rows, and an empty list gives 1 column. With null
     * data the layout manager is left as it was, but the adapter is still attached and handed the
     * null list.
     */
    public void setAgentMenu(ArrayList<AgentMenuBean> data, UserCenterPresenter2 presenter) {
        if (data != null) {
            if (data.size() >= 5) {
                rvMessageNew.setLayoutManager(new GridLayoutManager(getContext(), 5));
            } else {
                rvMessageNew.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, data.size())));
            }
        }

        rvMessageNew.setAdapter(menuAdapter);
        menuAdapter.setData(data);
        // The listener is replaced on every call and captures this call's presenter.
        menuAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item, View view) {
                AgentMenuBean bean = (AgentMenuBean) item;
                // The android route and web_url are checked separately, so an item that has both
                // opens both targets.
                if (!TextUtils.isEmpty(bean.getAndroid())) {
                    // Any route containing that text takes the share path instead of UrlRouter.
                    if (bean.getAndroid().contains("AgentJoinActivity")) {
                        // The share dialog is built only when the presenter delivers the invite
                        // data. Until then the click shows nothing.
                        presenter.loadInviteExperience(new OnAcceptResListener() {
                            @Override
                            public boolean onResAccept(Res res) {
                                InviteExperience inviteExperience = (InviteExperience) res.getData();
                                // Title is the agent name followed by the invite_farm_agent
                                // string.
                                String title = inviteExperience.agent_name
                                        + getContext().getString(R.string.invite_farm_agent);
                                Bundle bundle = new Bundle();
                                bundle.putString("messageType", "1");
                                bundle.putString("url", inviteExperience.url);
                                bundle.putString("title", title);
                                bundle.putString("desc", getContext().getString(R.string.share_agent_title));
                                bundle.putString("shareImg", "");
                                // The cast only works if bg_img_list really holds an ArrayList.
                                // Any other List type throws ClassCastException here.
                                bundle.putStringArrayList("img_bg", (ArrayList<String>) inviteExperience.bg_img_list);
                                WeChatShareFragmentDialog fragment = new WeChatShareFragmentDialog();
                                fragment.setArguments(bundle);
                                // Needs fragmentManager to have been set by setNewData before this
                                // callback runs.
                                fragment.show(fragmentManager, "");
                                return false;
                            }
                        });
                    } else {
                        UrlRouter.startActivityByUrl(LayoutMineNew.this.getContext(), bean.getAndroid());
                    }
                }
                if (!TextUtils.isEmpty(bean.getWeb_url())) {
                    ActivityNavigator.startActivityWithBundle(LayoutMineNew.this.getContext(), WebviewActivity.class, new BundleBuilder().put("from", bean.getWeb_url()).put("title", "manage").put("type", "manage").getBundle());
                }
            }
        });
    }


    /**
     * Kept as a field so the buttons in customLayout can reach the picker built around them. It is
     * rebuilt on each team click where both teams exist.
     */
    OptionsPickerView teamPickerView;

    /**
     * Each row shows only when its level is non-empty and not "0" and its name is non-empty. For
     * example, b_level "2" with an empty b_name still hides llBao.
     */
    public void setCenterData(UserCenterBean bean) {
        tv_customer_count_new.setText(bean.info.kehu_num);
        if (TextUtils.isEmpty(bean.info.b_level) || bean.info.b_level.equals("0") || TextUtils.isEmpty(bean.info.b_name)) {
            llBao.setVisibility(GONE);
        } else {
            llBao.setVisibility(VISIBLE);
            tvBao.setText("贡小宝-" + bean.info.b_name);
        }
        if (TextUtils.isEmpty(bean.info.m_level) || bean.info.m_level.equals("0") || TextUtils.isEmpty(bean.info.m_name)) {
            llMei.setVisibility(GONE);
        } else {
            llMei.setVisibility(VISIBLE);
            tvMei.setText("贡小美-" + bean.info.m_name);
        }
        // The listener captures this bean and reads the levels at click time, so a later
        // setCenterData call replaces both the listener and its data.
        llTeam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                Bundle bundle;
                // Empty levels count as "0", which reduces every case to zero versus non-zero.
                String mLevel = TextUtils.isEmpty(bean.info.m_level) ? "0" : bean.info.m_level;
                String bLevel = TextUtils.isEmpty(bean.info.b_level) ? "0" : bean.info.b_level;
                // With m-level "2" and b-level "0", only the m-team opens (type "1"). The reverse
                // opens the b-team (type "2"). The next test is reached only when both are zero or
                // both are non-zero, so the toast covers "0"/"0" and the picker covers both being
                // non-zero.
                if (!mLevel.equals("0") && bLevel.equals("0")) {
                    bundle = new Bundle();
                    bundle.putString("id", bean.info.m_team_id);
                    bundle.putString("type", "1");
                    intent = new Intent(getContext(), MyTeamActivity.class);
                } else if (mLevel.equals("0") && !bLevel.equals("0")) {
                    bundle = new Bundle();
                    bundle.putString("id", bean.info.b_team_id);
                    bundle.putString("type", "2");
                    intent = new Intent(getContext(), MyTeamActivity.class);
                } else if (mLevel.equals("0") || bLevel.equals("0")) {
                    ToastUtils.show(getContext(), "没有团队");
                    return;
                } else {
                    ArrayList<String> options1 = new ArrayList<>();
                    options1.add("贡小美");
                    options1.add("贡小宝");
                    // Index 0 in the picker is the first option added above and opens the m-team.
                    // Any other index opens the b-team, matching the order of options1.
                    teamPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            Bundle bundle;
                            Intent intent;
                            if (options1 == 0) {
                                bundle = new Bundle();
                                bundle.putString("id", bean.info.m_team_id);
                                bundle.putString("type", "1");
                                intent = new Intent(getContext(), MyTeamActivity.class);
                            } else {
                                bundle = new Bundle();
                                bundle.putString("id", bean.info.b_team_id);
                                bundle.putString("type", "2");
                                intent = new Intent(getContext(), MyTeamActivity.class);
                            }
                            // The target activity receives its id and type inside a nested Bundle
                            // stored under "data", not as top-level extras.
                            intent.putExtra("data", bundle);
                            getContext().startActivity(intent);
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                            TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            tvSubmit.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current selection to the
                                    // OnOptionsSelectListener before the picker is dismissed.
                                    teamPickerView.returnData();
                                    teamPickerView.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    teamPickerView.dismiss();
                                }
                            });
                        }
                    }).isDialog(true)
                            .setOutSideCancelable(false).build();
                    teamPickerView.setPicker(options1);
                    teamPickerView.show();
                    return;
                }
                intent.putExtra("data", bundle);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Last avatar URL loaded into each card. An equal URL skips reloading, and clearing it to ""
     * forces the next non-empty URL to load.
     */
    private String localAvator = "";
    private String localAvatorto = "";

    /**
     * An empty daili_type is written back into the bean as "1". Only "3" selects the rlEn card:
     * for example "2" shows rlZh, and "3" shows rlEn.
     */
    public void setData(UserInfo bean, MineNewUserInfoBean infoBean) {
        this.userId = bean.user_id;
        this.isDaili = bean.is_daili;
        tv_integral_count_new.setText(bean.points);
        if (TextUtils.isEmpty(bean.daili_type)) {
            bean.daili_type = "1";
        }
        if (!bean.daili_type.equals("1") && bean.daili_type.equals("3")) {
            rlZh.setVisibility(GONE);
            rlEn.setVisibility(VISIBLE);
            setData_En(bean, infoBean);
        } else {
            rlZh.setVisibility(VISIBLE);
            rlEn.setVisibility(GONE);
            setData_Zh(bean, infoBean);
        }

    }

    /**
     * Stores is_sign in SpUtils as 1 or 0 so other code can read the state. The image loads at
     * 45dp square, converted to pixels.
     */
    public void setData_En(UserInfo bean, MineNewUserInfoBean infoBean) {
        if (bean.is_sign == 1) {
            SpUtils.edit().put("is_sign", 1);
            imageSignNew.setImageResource(R.drawable.ic_already_sign_in_white);
            tvSignInPointNew.setVisibility(GONE);
        } else {
            SpUtils.edit().put("is_sign", 0);
            imageSignNew.setImageResource(R.drawable.ic_sign_in_white);
            tvSignInPointNew.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(infoBean.getInfo().getUser_avatar())) {
            if (TextUtils.isEmpty(localAvatorto) || !localAvatorto.equals(infoBean.getInfo().getUser_avatar())) {
                localAvatorto = infoBean.getInfo().getUser_avatar();
                ImageLoader.load(getContext(), localAvatorto, imgAvatarNewto, ScreenUtils2.dpToPx(getContext(), 45.0F), ScreenUtils2.dpToPx(getContext(), 45.0F));
            }
        } else {
            // Clearing the cached URL makes the next non-empty avatar load even if it matches the
            // one shown before.
            localAvatorto = "";
            imgAvatarNewto.setImageDrawable(null);
            imgAvatarNewto.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        tvNameNewtto.setText(bean.name);
        tvTeamCountNewto.setText(infoBean.getInfo().getAgnet_level_name());

        // An empty depot_num shows "0". The other three counters are shown as they arrive.
        if (TextUtils.isEmpty(infoBean.getInfo().depot_num)) {
            tvOne1.setText("0");
        } else {
            tvOne1.setText(infoBean.getInfo().depot_num);
        }
        tvOne2.setText(bean.guanzhu_num);
        tvOne3.setText(bean.fensi_num);
        tvOne4.setText(infoBean.getInfo().getTeam_num());


        // These three handlers read userId and isDaili at click time, so they follow the latest
        // setData.
        imgAvatarNewto.setOnClickListener(view1 -> {
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineUserInfoActivity.class, new BundleBuilder().put("user_id", this.userId).put("is_daili", String.valueOf(this.isDaili)).getBundle(), 111);
        });
        tvTeamCountNewto.setOnClickListener(view1 -> {
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineUserInfoActivity.class, new BundleBuilder().put("user_id", this.userId).put("is_daili", String.valueOf(this.isDaili)).getBundle(), 111);
        });
        tvNameNewtto.setOnClickListener(view1 -> {
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineUserInfoActivity.class, new BundleBuilder().put("user_id", this.userId).put("is_daili", String.valueOf(this.isDaili)).getBundle(), 111);
        });
    }

    /**
     * Sets only the sign state and the avatar on the rlZh card. Name, counts and level text there
     * come from setNewData.
     */
    public void setData_Zh(UserInfo bean, MineNewUserInfoBean infoBean) {
        if (bean.is_sign == 1) {
            SpUtils.edit().put("is_sign", 1);
            imageSignNew.setImageResource(R.drawable.ic_already_sign_in_white);
            tvSignInPointNew.setVisibility(GONE);
        } else {
            SpUtils.edit().put("is_sign", 0);
            imageSignNew.setImageResource(R.drawable.ic_sign_in_white);
            tvSignInPointNew.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(infoBean.getInfo().getUser_avatar())) {
            if (TextUtils.isEmpty(localAvator) || !localAvator.equals(infoBean.getInfo().getUser_avatar())) {
                localAvator = infoBean.getInfo().getUser_avatar();
                ImageLoader.load(getContext(), localAvator, imgAvatarNew, ScreenUtils2.dpToPx(getContext(), 45.0F), ScreenUtils2.dpToPx(getContext(), 45.0F));
            }
        } else {
            localAvator = "";
            imgAvatarNew.setImageDrawable(null);
            imgAvatarNew.setBackgroundResource(R.drawable.ic_default_avatar);
        }
    }

    /**
     * Null, "" and "0" all hide the badge.
     */
    public void setMsg(String num) {
        if (num != null && !num.equals("0") && !num.equals("")) {
            hiddenTvNew.setVisibility(View.VISIBLE);
            try {
                // Counts below 99 are shown as they are. 99 and above show "99+" in an 8dp font;
                // setTextSize takes raw pixels, hence the dp conversion. Non-numeric
                // text makes parseInt throw, and the badge is then hidden.
                if (Integer.parseInt(num) < 99) {
                    hiddenTvNew.setText(num);
                    hiddenTvNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, msgTextSize);
                } else {
                    hiddenTvNew.setText("99+");
                    hiddenTvNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils2.dpToPx(getContext(), 8.0F));
                }
            } catch (Exception e) {
                e.printStackTrace();
                hiddenTvNew.setVisibility(View.GONE);
            }
        } else {
            hiddenTvNew.setVisibility(View.GONE);
        }

    }

    /**
     * A missing or non-numeric level makes parseInt throw, so both the stored level and
     * getAgent_level must be numeric.
     */
    public void setNewData(MineNewUserInfoBean newReData, boolean isAuth, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        /**
         * 获取代理等级
         */
        String level = SpUtils.edit().getString("new_agent_level", "");
        /**
         * 是否弹出
         */
        boolean isPopup = SpUtils.edit().getBoolean("isPopup", false);
        /**
         * 只首次显示
         */
        if (isAuth && !isPopup) {
            // Shows at most once per stored flag: the first authorised call shows the dialog and
            // sets isPopup, and later calls skip this block.
            UpgradeDialog dialog = new UpgradeDialog(getContext());
            dialog.show();
            dialog.setData(newReData.getInfo());
            /**
             * 本地缓存 更新标记
             */
            SpUtils.edit().put("isPopup", true);
        }

        if (!TextUtils.isEmpty(level)) {

            // A lower number counts as a higher level (level "1" is treated as full below). With
            // old "3" and new "2" the dialog appears. This can be a second dialog in the same call
            // as the one above.
            int oldLevel = Integer.parseInt(level);
            if (Integer.parseInt(newReData.getInfo().getAgent_level()) < oldLevel) {
                UpgradeDialog dialog = new UpgradeDialog(getContext());
                dialog.show();
                dialog.setData(newReData.getInfo());

            }
            /**
             * 本地缓存 更新标记
             */
            SpUtils.edit().put("isPopup", true);

        }

        /**
         * 本地缓存 代理等级
         */
        SpUtils.edit().put("new_agent_level", newReData.getInfo().getAgent_level());

        // The same level is stored under both keys. The first key is compared on the next call.
        SpUtils.edit().put("agent_level", newReData.getInfo().getAgent_level());

        tvNameNew.setText(newReData.getInfo().getAgent_name());
        // Kept for reference. The growth text below reads the value from the bean again.
        growthValue = newReData.getInfo().getGrowth_value();
        tvWingCountNew.setText(newReData.getInfo().getAmount_coin());
        if (TextUtils.isEmpty(newReData.getInfo().getGuanzhu_num())) {
            tvFocusOnCountNew.setText(getContext().getString(R.string.focus_on_count, "0"));
        } else {
            tvFocusOnCountNew.setText(getContext().getString(R.string.focus_on_count, newReData.getInfo().getGuanzhu_num()));
        }
        tvTeamCountNew.setText(newReData.getInfo().getTeam_num());
        if (TextUtils.isEmpty(newReData.getInfo().getFensi_num())) {
            tvFansCountNew.setText(getContext().getString(R.string.fans_count, "0"));
        } else {
            tvFansCountNew.setText(getContext().getString(R.string.fans_count, newReData.getInfo().getFensi_num()));
        }

        progressLevelNew.setMax(1.0F);
        // Fraction of the way to the next level. With a total of 1000 and next_level 250 left, the
        // bar shows (1000 - 250) / 1000 = 0.75.
        float scale = (float) (newReData.getInfo().getNext_level_total() - newReData.getInfo().getNext_level()) / (newReData.getInfo().getNext_level_total());
        progressLevelNew.setProgress(scale);

        // A non-empty apply field means an upgrade request is pending, and it overrides the other
        // growth texts.
        if (TextUtils.isEmpty(newReData.getInfo().getApply())) {
            if (isDaili != 4) {
                if (!TextUtils.isEmpty(newReData.getInfo().getLevel_message())) {
                    tvGrowthNew.setText(newReData.getInfo().getLevel_message());
                    // Level "1" overrides any level message, shows full_level and fills the bar
                    // completely.
                    if (TextUtils.equals("1", newReData.getInfo().getAgent_level())) {
                        tvGrowthNew.setText(getContext().getString(R.string.full_level));
                        progressLevelNew.setProgress(1.0F);
                    }
                } else if (TextUtils.equals("1", newReData.getInfo().getAgent_level())) {
                    tvGrowthNew.setText(getContext().getString(R.string.full_level));
                    progressLevelNew.setProgress(1.0F);
                } else {
                    // next_level 0 means enough growth has been reached, so can_upgrade is shown.
                    // Otherwise the growth value and the amount still needed are shown.
                    if (newReData.getInfo().getNext_level() == 0) {
                        tvGrowthNew.setText(getContext().getString(R.string.can_upgrade, newReData.getInfo().getGrowth_value()));
                    } else {
                        tvGrowthNew.setText(getContext().getString(R.string.growth_has_to_upgrade, newReData.getInfo().getGrowth_value(), newReData.getInfo().getNext_level()));
                    }
                }
            }
        } else {
            tvGrowthNew.setText("申请中");
        }
        tvAgentDateNew.setText(newReData.getInfo().getAgnet_level_name());
        // This runs after the growth texts above, so for isDaili 4 it replaces them and always
        // shows the notice bar with the upgrade prompt.
        if (isDaili == 4) {
            rvMessageNew.setVisibility(GONE);
            if (!TextUtils.isEmpty(newReData.getInfo().getLevel_message())) {
                tvGrowthNew.setText(newReData.getInfo().getLevel_message());
            } else {
                tvGrowthNew.setText(getContext().getString(R.string.please_apply_agent));
            }
            tvMsgContentNew.setText(getContext().getString(R.string.upgrade_agent_msg));
            rlMsgNew.setVisibility(VISIBLE);
        } else {
            // Only the first notice is shown.
            if (newReData.getNotice() != null && newReData.getNotice().size() != 0) {
                rlMsgNew.setVisibility(VISIBLE);
                tvMsgContentNew.setText(newReData.getNotice().get(0).getMsg());
            } else {
                rlMsgNew.setVisibility(GONE);
            }
            // The menu grid is made visible again on every non-4 refresh, in case an earlier
            // refresh hid it.
            rvMessageNew.setVisibility(VISIBLE);
        }


    }


    /**
     * Replaces the bound reference. Later setNewData and applyUpgrade calls change the view passed
     * in here, not the one from the layout.
     */
    public void setRlMsgNew(RelativeLayout rlMsgNew) {
        this.rlMsgNew = rlMsgNew;
    }

    /**
     * Only an exact match with the fixed literal shows the signed label, and a null msg throws.
     * is_sign is stored as 1 whatever the message says.
     */
    public void signIn(String msg) {
        if (msg.equals("用户已签到")) {
            tvQian.setText("已签到");
        } else {
            tvQian.setText("签到");
        }
        SpUtils.edit().put("is_sign", 1);

    }
}
