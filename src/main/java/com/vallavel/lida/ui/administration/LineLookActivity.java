/*
 * Collects up to five search criteria from text fields and turns the non-empty ones into a JSON
 * "AND" filter. It posts that filter on the RxBus event bus with event id 2041 and then closes the
 * screen. initThings reads the "type" extra into lookType, and the click handler later uses it to
 * tag the posted event "1" or "2". At least one field must be filled, or the screen only shows a
 * toast and stays open.
 */
package com.vallavel.lida.ui.administration;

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

public class LineLookActivity extends BaseActivity implements TopicEmptyView {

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
     * Set from the "type" extra and left null when the intent has no extras. Only the exact value
     * "1" selects tag "1"; every other value, null included, produces tag "2".
     */
    private String lookType;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_line_look;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Draws the layout under a translucent status bar with ll offset below it. The next line
        // then colors the bar #00ffffff, whose alpha byte is 00, so the bar is fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to createLookPresenter, which a subclass can override to supply another
        // SettingsPresenter.
        return createLookPresenter();
    }

    public SettingsPresenter createLookPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lookType = extras.getString("type");
        }
    }

    @Override
    public void initListeners() {
        linePut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed before the check, so input made only of spaces counts as
                // empty. The submit is refused only when all five are empty.
                if (TextUtils.isEmpty(editLineorder.getText().toString().trim()) && TextUtils.isEmpty(editLineordername.getText().toString().trim()) && TextUtils.isEmpty(editLineorderphone.getText().toString().trim()) && TextUtils.isEmpty(editLineconsigner.getText().toString().trim()) && TextUtils.isEmpty(editLineconsignerphone.getText().toString().trim())) {
                    ToastUtils.show(LineLookActivity.this, getString(R.string.least_one_item));
                    return;
                }

                // The values are read again and trimmed, so the JSON carries no surrounding
                // whitespace.
                String code = editLineorder.getText().toString().trim();
                String toName = editLineordername.getText().toString().trim();
                String toPhone = editLineorderphone.getText().toString().trim();
                String fromName = editLineconsigner.getText().toString().trim();
                String fromPhone = editLineconsignerphone.getText().toString().trim();

                // All five rules are built, but only the ones with text are added, in this fixed
                // order. For example, filling only the order code "A1" and the last phone field
                // gives a list holding just the "Code" and "FromPhone" rules.
                List<RulesInfo> list = new ArrayList<>();
                RulesInfo rulesInfo = new RulesInfo("Code", "cn", code);
                RulesInfo rulesInfo1 = new RulesInfo("toName", "cn", toName);
                RulesInfo rulesInfo2 = new RulesInfo("toPhone", "cn", toPhone);
                RulesInfo rulesInfo3 = new RulesInfo("FromName", "cn", fromName);
                RulesInfo rulesInfo4 = new RulesInfo("FromPhone", "cn", fromPhone);
                if (!TextUtils.isEmpty(code)) {
                    list.add(rulesInfo);
                }
                if (!TextUtils.isEmpty(toName)) {
                    list.add(rulesInfo1);
                }
                if (!TextUtils.isEmpty(toPhone)) {
                    list.add(rulesInfo2);
                }
                if (!TextUtils.isEmpty(fromName)) {
                    list.add(rulesInfo3);
                }
                if (!TextUtils.isEmpty(fromPhone)) {
                    list.add(rulesInfo4);
                }


                // Every rule in the list is joined with "AND". The list is never empty here,
                // because of the check at the top.
                FiltersInfo filtersInfo = new FiltersInfo("AND", list);

                String s = new Gson().toJson(filtersInfo);
                // The JSON string travels as the third argument of the event, and the second
                // argument carries the lookType tag.
                if ("1".equals(lookType)) {
                    RxBus.getDefault().post(new EventMessage(2041, "1", s));
                } else {
                    RxBus.getDefault().post(new EventMessage(2041, "2", s));
                }

                // The screen closes only after the event has been posted, so the filter is handed
                // over first.
                finishActivity();

            }
        });
    }
}
