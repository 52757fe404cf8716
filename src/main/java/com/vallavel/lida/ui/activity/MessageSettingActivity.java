/*
 * Shows whether the system lets the app post notifications, and lets the user toggle four message
 * categories whose states are loaded and saved through MessagePresenter2. initThings reads the
 * system state, updates the labels and asks the presenter to load the switch values;
 * showMessageSwitch receives a MessageTurnOn and sets the four switches. The switch listeners save
 * only when switchReady is true, and showMessageSwitch sets it one second after applying the
 * values, so programmatic changes are not sent back. Tapping the go-setting row opens system
 * settings when notifications are off and sets returnedFromSettings, so onResume re-reads the
 * state.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.MessagePresenter2;
import com.vallavel.lida.ui.mvp.view.MessageSwitchView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MessageTurnOn;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.utils.GoSystemSettingUtils;
import com.vallavel.lida.ui.widget.utils.OpenNotifitionUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;
import com.suke.widget.SwitchButton;

public class MessageSettingActivity extends BaseActivity implements MessageSwitchView, DialogButtonTwoBack {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_go_setting)
    LinearLayout layGoSetting;
    @BindView(R.id.tv_open_or_close)
    TextView tvOpenOrClose;
    @BindView(R.id.lay_no_click)
    LinearLayout layNoClick;
    @BindView(R.id.lay_open_hite)
    LinearLayout layOpenHite;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.switch_work)
    SwitchButton switchWork;
    @BindView(R.id.switch_interactive)
    SwitchButton switchInteractive;
    @BindView(R.id.switch_system)
    SwitchButton switchSystem;
    @BindView(R.id.switch_kefu)
    SwitchButton switchKefu;

    private DialogButtonTwoBack dialogCallback = this;
    /**
     * Only ever set to true, by the go-setting click, so once tapped every later onResume
     * refreshes.
     */
    boolean returnedFromSettings = false;

    @Override
    public MessagePresenter2 createPresenter() {
        return new MessagePresenter2();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        refreshNotificationState();
    }

    /**
     * Sets notificationOn from the system check, then picks the label text and colour; when
     * notifications are off the hint row is VISIBLE, when on it is GONE. It ends by reloading the
     * switch values, which arrive in showMessageSwitch.
     */
    private void refreshNotificationState(){
        if (!OpenNotifitionUtils.isNotificationEnabled(getApplicationContext())) {
            notificationOn = false;
            tvOpenOrClose.setText(getContext().getString(R.string.to_open_it));
            tvOpenOrClose.setTextColor(Color.parseColor("#434343"));
            layOpenHite.setVisibility(View.VISIBLE);
        } else {
            notificationOn = true;
            layOpenHite.setVisibility(View.GONE);
            tvOpenOrClose.setText(getContext().getString(R.string.has_been_open));
            tvOpenOrClose.setTextColor(Color.parseColor("#a7a7a7"));
        }
        // layNoClick and imgArrow copy the hint row's visibility, so all three appear only while
        // notifications are off.
        int visible = layOpenHite.getVisibility();
        layNoClick.setVisibility(visible);
        imgArrow.setVisibility(visible);
        ((MessagePresenter2) presenter).loadMessageTurnOn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the user has tapped the go-setting row, the state read in initThings is kept and
        // nothing is reloaded.
        if (returnedFromSettings) {
            refreshNotificationState();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarMode(this, 1, titleBar);
        // Alpha 00 makes this colour fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void initListeners() {
        // returnedFromSettings is set even when notifications are already on, so onResume will
        // refresh although no settings screen was opened.
        layGoSetting.setOnClickListener(view -> {
            returnedFromSettings = true;
            if (!notificationOn) {
                GoSystemSettingUtils.goMessageSetting(getContext());
            }

        });
        // This row is visible only while notifications are off; tapping it shows a hint toast
        // instead of changing anything.
        layNoClick.setOnClickListener(view -> {
            ToastUtils.show(getContext(),"请点击新消息通知,到设置开启相应权限再进行尝试");
        });
        // Each switch owns one of the four positional arguments of saveMessageTurnOn, "1" for on
        // and "0" for off, with empty strings in the other three; turning switchWork off sends
        // ("0", "", "", "").
        switchWork.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // While switchReady is false, changes made by showMessageSwitch are not saved.
                if (switchReady) {
                    if (!isChecked) {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("0", "", "", "");
                    } else {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("1", "", "", "");
                    }
                }
            }

        });
        // Second position; turning it on sends ("", "1", "", "").
        switchInteractive.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (switchReady) {
                    if (!isChecked) {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("", "0", "", "");
                    } else {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("", "1", "", "");
                    }
                }
            }

        });
        // Third position; turning it off sends ("", "", "0", "").
        switchSystem.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (switchReady) {
                    if (!isChecked) {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("", "", "0", "");
                    } else {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("", "", "1", "");
                    }
                }
            }

        });
        // Fourth position; turning it on sends ("", "", "", "1").
        switchKefu.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (switchReady) {
                    if (!isChecked) {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("", "", "", "0");
                    } else {
                        ((MessagePresenter2) presenter).saveMessageTurnOn("", "", "", "1");
                    }
                }
            }

        });
    }


    /**
     * Only the exact string "0" unchecks a switch; any other value, such as "1" or "", checks it.
     */
    @Override
    public void showMessageSwitch(MessageTurnOn phoneNumberEntity) {
        if (phoneNumberEntity.msg1.equals("0")) {
            switchWork.setChecked(false);
        } else {
            switchWork.setChecked(true);
        }
        if (phoneNumberEntity.msg2.equals("0")) {
            switchInteractive.setChecked(false);
        } else {
            switchInteractive.setChecked(true);
        }
        if (phoneNumberEntity.msg3.equals("0")) {
            switchSystem.setChecked(false);
        } else {
            switchSystem.setChecked(true);
        }
        if (phoneNumberEntity.msg4.equals("0")) {
            switchKefu.setChecked(false);
        } else {
            switchKefu.setChecked(true);
        }

        // ignore the change callbacks caused by setting the initial states
        new Handler().postDelayed(new Runnable() {
            // switchReady is never set back to false, so the change callbacks from any later call
            // of this method are not filtered.
            @Override
            public void run() {
                switchReady = true;
            }
        }, 1000);
    }


    /**
     * Second-button callback of a dialog; the entity is ignored and system message settings are
     * always opened.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        GoSystemSettingUtils.goMessageSetting(getContext());
    }

    /**
     * Gate shared by showMessageSwitch, which opens it after its delay, and the four switch
     * listeners, which read it.
     */
    boolean switchReady = false;

    /**
     * Written only by refreshNotificationState and read by the go-setting click to decide whether
     * to open system settings.
     */
    boolean notificationOn = false;
}
