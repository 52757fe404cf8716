/*
 * Settings screen with a notification switch and a button that resets the new-user guide flags.
 * The switch is stored inverted in shared preferences under "isTurnOn": checked means false. Each
 * change is also sent to SwitchPresenter, "0" when checked and "1" when unchecked. initThings
 * reads the stored flag to set the switch's starting state.
 */
package com.vallavel.lida.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.SwitchPresenter;
import com.vallavel.lida.ui.mvp.view.TradeRecordView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;

public class ModifyAttributesActivity extends BaseActivity implements TradeRecordView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.cb_news)
    SwitchCompat cbNews;
    @BindView(R.id.tv_new_mw)
    TextView tvNewMw;

    public SwitchPresenter newPresenter() {
        return new SwitchPresenter();
    }

    /**
     * Static, so every instance shares it; true when the stored isTurnOn flag is false.
     */
    public static boolean newsSwitchOff = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_attributes;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Checked writes isTurnOn false and sends "0"; unchecked writes true and sends "1".
        cbNews.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SpUtils.getInstance().put("isTurnOn", false);
                ((SwitchPresenter) presenter).updateSwitch("0");
            } else {
                SpUtils.getInstance().put("isTurnOn", true);
                ((SwitchPresenter) presenter).updateSwitch("1");
            }
        });
        tvNewMw.setOnClickListener(v->{
            // The positive button sets three guide flags to false and toasts success; the negative
            // one only closes the dialog.
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.kindly_reminder))
                    .setMessage(getString(R.string.new_hand_guide))
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.right), new DialogInterface.OnClickListener() {
                        //重置新手引导的标识
                        public void onClick(DialogInterface dialog, int which) {
                            SpUtils.getInstance().put("isFirstLoadView", false);
                            SpUtils.getInstance().put("isHightLoghtFind", false);
                            SpUtils.getInstance().put("isHightLoghtCondition", false);
                            ToastUtils.show(getContext(),getString(R.string.open_up_success));
                        }
                    })
                    .setCancelable(true)
                    .show();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);
        // getInstance runs before the static getBoolean read. The switch starts checked exactly
        // when isTurnOn reads false.
        SpUtils.getInstance();
        newsSwitchOff = !SpUtils.getBoolean("isTurnOn");
        if (newsSwitchOff) {
            cbNews.setChecked(true);
        } else {
            cbNews.setChecked(false);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getInt("status");
        }
    }
}
