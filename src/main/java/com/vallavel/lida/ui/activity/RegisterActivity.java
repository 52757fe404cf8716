/*
 * Sign-up screen for a team member, with a verification code and up to two optional team
 * memberships named mei and bao. On start it empties the four option lists and asks the presenter
 * for levels and teams; showLevel and showTeam replace those lists when results arrive. The level
 * and team rows open a dialog picker over the current list, and the choice fills the matching text
 * view and value field. The send button asks the presenter for a message to the entered phone, and
 * onTeamLoaded starts a 60-second countdown on that button. The register button validates every
 * field and passes them to the presenter; onTeamEmpty shows a toast and closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.TeamPresenter2;
import com.vallavel.lida.ui.mvp.view.TeamView;
import com.vallavel.lida.ui.mvp.model.LevelBean;
import com.vallavel.lida.ui.mvp.model.TeamBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity implements TeamView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_id_top_phone)
    TextField tvIdTopPhone;
    @BindView(R.id.tv_user_phone)
    TextField tvUserPhone;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_user_code)
    TextField tvUserCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_user_pswed)
    TextField tvUserPswed;
    @BindView(R.id.tv_id_card)
    TextField tvIdCard;
    @BindView(R.id.tv_authorization_number)
    TextField tvAuthorizationNumber;
    @BindView(R.id.tv_acting_brand_bao)
    TextView tvActingBrandBao;
    @BindView(R.id.tv_authorization_number_mei)
    TextField tvAuthorizationNumberMei;
    @BindView(R.id.tv_acting_brand_mei)
    TextView tvActingBrandMei;
    @BindView(R.id.cb_mei)
    SwitchCompat cbMei;
    @BindView(R.id.ll_xiaobao)
    LinearLayout llXiaobao;
    @BindView(R.id.cb_bao)
    SwitchCompat cbBao;
    @BindView(R.id.ll_xiaomei)
    LinearLayout llXiaomei;
    @BindView(R.id.linear_type_two)
    LinearLayout linearTypeTwo;
    @BindView(R.id.tv_team_bao)
    TextView tvTeamBao;
    @BindView(R.id.tv_team_mei)
    TextView tvTeamMei;

    /**
     * Values read from the form at submit time. The level and team values are set by the pickers
     * instead, and they are cleared to empty strings when their switch is turned off.
     */
    String phone;
    String superiorPhone;
    String verificationCode;
    String password;
    String idCard;
    String meiAuthorizationNumber;
    String meiLevel;
    String meiTeamId;
    String baoAuthorizationNumber;
    String baoLevel;
    String baoTeamId;
    @BindView(R.id.ic_login_login)
    RectButton icLoginLogin;

    /**
     * Mirror the two switches and decide whether each authorization number is read from its field
     * or sent as an empty string.
     */
    boolean meiChecked = false;
    boolean baoChecked = false;

    ArrayList<LevelBean.LevelMBean> meiLevels;
    ArrayList<LevelBean.LevelMBean> baoLevels;
    ArrayList<TeamBean.TeamMBean> meiTeams;
    ArrayList<TeamBean.TeamMBean> baoTeams;

    /**
     * Shared by both picker methods. Each call builds a fresh picker into this field, so the
     * finish and cancel handlers act on the picker shown most recently.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * Runs for 60 seconds with one tick per second. Each tick shows the whole seconds left: 59999
     * ms gives 59999 / 1000 = 59 and the text 59s. The button stays unclickable until onFinish
     * restores its label, colour and clickability. Both callbacks skip their work when tvSend is
     * null.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            if (tvSend != null) {
                tvSend.setText(getString(R.string.get_verification_code));
                tvSend.setClickable(true);
                tvSend.setTextColor(Color.parseColor("#ff6876"));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSend != null) {
                tvSend.setText(millisUntilFinished / 1000 + "s");
                tvSend.setTextColor(Color.parseColor("#9B9B9B"));
                tvSend.setClickable(false);
            }
        }
    };


    public TeamPresenter2 newPresenter() {
        return new TeamPresenter2();
    }

    @Override
    public void showLevel(LevelBean levelBean) {
        // Replace the empty lists set in initThings; the row clicks read whichever list is current
        // when tapped.
        meiLevels = levelBean.m;
        baoLevels = levelBean.b;
    }

    @Override
    public void showTeam(TeamBean teamBean) {
        meiTeams = teamBean.m;
        baoTeams = teamBean.b;
    }

    public void showTeamPicker(final boolean isMei, final ArrayList<TeamBean.TeamMBean> teams) {
        // Titles are added in list order so the picker index selects the same entry in teams:
        // index 1 picks teams.get(1) and stores its id.
        final ArrayList<String> showTeams = new ArrayList<>();
        for (int i = 0; i < teams.size(); i++) {
            showTeams.add(teams.get(i).title);
        }
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1st, int options2nd, int options3rd, View v) {
                TeamBean.TeamMBean teamMBean = teams.get(options1st);
                // isMei decides which of the two team text views and id fields receives the
                // choice.
                if (isMei) {
                    tvTeamMei.setText(teamMBean.title);
                    meiTeamId = teamMBean.id;
                } else {
                    tvTeamBao.setText(teamMBean.title);
                    baoTeamId = teamMBean.id;
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current selection to onOptionsSelect above. Cancel
                        // only dismisses, which leaves any earlier choice unchanged.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(false).build();
        pickerView.setPicker(showTeams);
        pickerView.show();
    }

    @Override
    public void onTeamLoaded() {
        toast("发送短信成功");
        // Starting the countdown makes the send button unclickable on each tick, which blocks
        // repeat sends until it finishes.
        countDownTimer.start();
    }

    /**
     * Same pattern as showTeamPicker, but it stores the entry's level value instead of an id and
     * fills the acting-brand text views.
     */
    public void showLevelPicker(final boolean isMei, final ArrayList<LevelBean.LevelMBean> levels) {
        final ArrayList<String> showLevels = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            showLevels.add(levels.get(i).title);
        }
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1st, int options2nd, int options3rd, View v) {
                LevelBean.LevelMBean levelMBean = levels.get(options1st);
                if (isMei) {
                    tvActingBrandMei.setText(levelMBean.title);
                    meiLevel = levelMBean.level;
                } else {
                    tvActingBrandBao.setText(levelMBean.title);
                    baoLevel = levelMBean.level;
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(false).build();
        pickerView.setPicker(showLevels);
        pickerView.show();
    }

    @Override
    public void onTeamEmpty() {
        toast("注册成功");
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Starting with empty lists makes the row clicks below show a toast instead of a picker
        // until the presenter's results replace them.
        meiLevels = new ArrayList<>();
        baoLevels = new ArrayList<>();
        meiTeams = new ArrayList<>();
        baoTeams = new ArrayList<>();
        ((TeamPresenter2) presenter).loadLevel();
        ((TeamPresenter2) presenter).loadTeam();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // cancel stops further ticks. onFinish is then called directly to put the send button back
        // to its idle state before teardown.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        super.onDestroy();
    }

    @OnClick({R.id.tv_send, R.id.ll_level_mei, R.id.ll_level_bao,
            R.id.ic_login_login, R.id.ll_team_bao, R.id.ll_team_mei, R.id.cb_bao, R.id.cb_mei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_login_login:
                phone = tvUserPhone.getText().toString();
                superiorPhone = tvIdTopPhone.getText().toString();
                verificationCode = tvUserCode.getText().toString();
                password = tvUserPswed.getText().toString();
                idCard = tvIdCard.getText().toString();
                // When a switch is off, its authorization number is forced to an empty string
                // whatever the field holds.
                meiAuthorizationNumber = meiChecked ? tvAuthorizationNumberMei.getText().toString() : "";
                baoAuthorizationNumber = baoChecked ? tvAuthorizationNumber.getText().toString() : "";
                // Checks stop at the first failure with a toast and a return, so the presenter is
                // called only when every check passes. TextUtils.isEmpty treats null as empty, so
                // a level or team never picked fails the team checks.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(superiorPhone)) {
                    toast("请输入上级手机号");
                    return;
                } else if (TextUtils.isEmpty(verificationCode)) {
                    toast("请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    toast("请输入密码");
                    return;
                } else if (password.length() < 6 || password.length() > 12) {
                    toast("密码长度必须在6-12位之间");
                    return;
                } else if (TextUtils.isEmpty(idCard)) {
                    toast("请输入身份证号码");
                    return;
                } else if (idCard.length() != 18) {
                    toast("身份证长度错误");
                    return;

                } else if (!meiChecked && baoChecked) {
                    // Only the bao team is switched on: its fields are validated; in every other case the mei fields are
                    if (!baoChecked && meiChecked) {
                        if (!baoChecked || !meiChecked) {
                            toast("请输入至少一个完整的团队信息");
                            return;
                        }
                        if (TextUtils.isEmpty(meiAuthorizationNumber)
                                || TextUtils.isEmpty(meiLevel)
                                || TextUtils.isEmpty(meiTeamId)
                                || TextUtils.isEmpty(meiAuthorizationNumber)
                                || TextUtils.isEmpty(meiLevel)
                                || TextUtils.isEmpty(meiTeamId)) {
                            toast("团队信息不完整");
                            return;
                        }
                    } else if (TextUtils.isEmpty(baoAuthorizationNumber)
                            || TextUtils.isEmpty(baoLevel)
                            || TextUtils.isEmpty(baoTeamId)) {
                        toast("团队信息不完整");
                        return;
                    }

                } else if (TextUtils.isEmpty(meiAuthorizationNumber) || TextUtils.isEmpty(meiLevel)
                        || TextUtils.isEmpty(meiTeamId)) {
                    // Reached when the bao-only case does not apply and the mei values are
                    // incomplete. With neither switch on, meiAuthorizationNumber was forced to an
                    // empty string, so registering needs at least one complete team.
                    toast("团队信息不完整");
                    return;
                } else if (baoChecked && (TextUtils.isEmpty(baoAuthorizationNumber) || TextUtils.isEmpty(baoLevel)
                        || TextUtils.isEmpty(baoTeamId))) {
                    toast("团队信息不完整");
                    return;
                }
                ((TeamPresenter2) presenter).registerTeamMember(verificationCode, phone, password, idCard,
                        superiorPhone, meiLevel,
                        meiAuthorizationNumber,
                        meiTeamId,
                        baoLevel,
                        baoAuthorizationNumber,
                        baoTeamId);
                break;
            case R.id.cb_mei:
                // Turning the switch on sets the flag. Turning it off also clears the stored mei
                // values, so a later submit does not send earlier picks.
                if (cbMei.isChecked()) {
                    llXiaomei.setVisibility(View.VISIBLE);
                    meiChecked = true;
                } else {
                    llXiaomei.setVisibility(View.GONE);
                    meiChecked = false;
                    meiAuthorizationNumber = "";
                    meiLevel = "";
                    meiTeamId = "";
                }
                break;
            case R.id.cb_bao:
                if (cbBao.isChecked()) {
                    baoChecked = true;
                    llXiaobao.setVisibility(View.VISIBLE);
                } else {
                    baoChecked = false;
                    llXiaobao.setVisibility(View.GONE);
                    baoAuthorizationNumber = "";
                    baoLevel = "";
                    baoTeamId = "";
                }
                break;
            case R.id.ll_level_mei:
                // The null and size checks keep the picker from opening on an empty list before
                // levels have loaded.
                if (meiLevels != null && meiLevels.size() > 0) {
                    showLevelPicker(true, meiLevels);
                } else {
                    toast("暂无等级");
                }
                break;
            case R.id.ll_level_bao:
                if (baoLevels != null && baoLevels.size() > 0) {
                    showLevelPicker(false, baoLevels);
                } else {
                    toast("暂无等级");
                }
                break;
            case R.id.ll_team_mei:
                if (meiTeams != null && meiTeams.size() > 0) {
                    showTeamPicker(true, meiTeams);
                } else {
                    toast("暂无团队");
                }
                break;
            case R.id.ll_team_bao:
                if (baoTeams != null && baoTeams.size() > 0) {
                    showTeamPicker(false, baoTeams);
                } else {
                    toast("暂无团队");
                }
                break;
            case R.id.tv_send:
                // Only the phone is required to send; the second argument is always an empty
                // string here.
                phone = tvUserPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // A progress dialog is shown before the request is made.
                DialogUtils.showProgress(getContext(), "正在发送");
                ((TeamPresenter2) presenter).sendMsg(phone, "");
                break;
        }
    }
}
