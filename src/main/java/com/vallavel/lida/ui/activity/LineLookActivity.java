/*
 * Builds a search filter from a five-field form and hands it to another screen over RxBus. On
 * submit, each non-empty trimmed field becomes a RulesInfo with the "cn" operator, naming one of
 * the fields Code, toName, toPhone, FromName or FromPhone. The rules are wrapped in a FiltersInfo
 * joined with "AND", serialised to JSON with Gson, and posted as event code 2041. The event text
 * is "1" or "2", chosen from the "type" extra. The screen then closes.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.SettingsPresenter;
import com.vallavel.lida.ui.mvp.view.TopicEmptyView;
import com.vallavel.lida.ui.mvp.model.FiltersInfo;
import com.vallavel.lida.ui.mvp.model.RulesInfo;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单查询
 */

public class LineLookActivity extends BaseActivity implements TopicEmptyView {
    /**
     * Container that the status bar is laid over translucently in setStatusBar.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_lineorder)
    EditText editLineorder;
    @BindView(R.id.edit_lineordername)
    EditText editLineordername;
    @BindView(R.id.edit_lineorderphone)
    EditText editLineorderphone;
    @BindView(R.id.edit_lineconsigner)
    EditText editLineconsigner;
    @BindView(R.id.edit_lineconsignerphone)
    EditText editLineconsignerphone;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.line_put)
    RectButton linePut;
    /**
     * Read from the "type" extra in initThings. A null value or any value other than "1" makes the
     * posted event carry "2".
     */
    private String type;

    public SettingsPresenter newPresenter() {
        return new SettingsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        linePut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects the query when all five fields are empty after trimming, so the filter
                // always holds at least one rule.
                if (TextUtils.isEmpty(editLineorder.getText().toString().trim())
                        && TextUtils.isEmpty(editLineordername.getText().toString().trim())
                        && TextUtils.isEmpty(editLineorderphone.getText().toString().trim())
                        && TextUtils.isEmpty(editLineconsigner.getText().toString().trim())
                        && TextUtils.isEmpty(editLineconsignerphone.getText().toString().trim())) {
                    ToastUtils.show(LineLookActivity.this, getString(R.string.least_one_item));
                } else {
                    // The same five fields are read and trimmed again. Rules are built from these
                    // trimmed values.
                    String lineorder = editLineorder.getText().toString().trim();
                    String lineordername = editLineordername.getText().toString().trim();
                    String lineorderphone = editLineorderphone.getText().toString().trim();
                    String lineconsigner = editLineconsigner.getText().toString().trim();
                    String lineconsignerphone = editLineconsignerphone.getText().toString().trim();
                    List<RulesInfo> rulesInfoList = new ArrayList<>();
                    // Every rule uses the same "cn" operator; only the field name and value
                    // differ.
                    String vaule = "cn";
                    // All five rules are created, but only those with a non-empty value are added
                    // below. Example: an order number "A1" and a receiver phone "555" give two
                    // rules, Code "A1" and toPhone "555".
                    RulesInfo rulesInfo = new RulesInfo("Code", vaule, lineorder);
                    RulesInfo rulesInfo2 = new RulesInfo("toName", vaule, lineordername);
                    RulesInfo rulesInfo3 = new RulesInfo("toPhone", vaule, lineorderphone);
                    RulesInfo rulesInfo4 = new RulesInfo("FromName", vaule, lineconsigner);
                    RulesInfo rulesInfo5 = new RulesInfo("FromPhone", vaule, lineconsignerphone);
                    if (!TextUtils.isEmpty(lineorder)) {
                        rulesInfoList.add(rulesInfo);
                    }
                    if (!TextUtils.isEmpty(lineordername)) {
                        rulesInfoList.add(rulesInfo2);
                    }
                    if (!TextUtils.isEmpty(lineorderphone)) {
                        rulesInfoList.add(rulesInfo3);
                    }
                    if (!TextUtils.isEmpty(lineconsigner)) {
                        rulesInfoList.add(rulesInfo4);
                    }
                    if (!TextUtils.isEmpty(lineconsignerphone)) {
                        rulesInfoList.add(rulesInfo5);
                    }
                    // "AND" joins the kept rules, so a match has to satisfy every filled-in field.
                    FiltersInfo filtersInfo = new FiltersInfo("AND", rulesInfoList);
                    String jsonFilts = new Gson().toJson(filtersInfo);

                    // Posts code 2041 with the JSON as payload. The text "1" or "2" tells
                    // receivers which list the filter targets.
                    if ("1".equals(type)) {
                        RxBus.getDefault().post(new EventMessage(2041, "1", jsonFilts));
                    } else {
                        RxBus.getDefault().post(new EventMessage(2041, "2", jsonFilts));
                    }

                    // The screen closes only after the event is posted. The empty-form branch
                    // stays open so the user can fill in a field.
                    finishActivity();
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // type stays null when the intent carries no extras, which later routes the event to "2".
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_line_look;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Same transparent status bar treatment as the list screens, laid over ll.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
