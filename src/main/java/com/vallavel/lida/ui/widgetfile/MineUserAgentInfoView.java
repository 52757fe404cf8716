/*
 * Shows a block of agent-related user fields. Construction inflates the layout and caches five
 * child views, and setAgentData fills them from a NeedUserInfo. The getters hand the same cached
 * views to callers for further setup. Every constructor chains to the three-argument one, so the
 * views are found before any setter or getter can run.
 */
package com.vallavel.lida.ui.widgetfile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.widget.MineUserInfoDetialsView;
import com.tellelia.common.mvp.BaseActivity;

public class MineUserAgentInfoView extends LinearLayout {
    private BaseActivity callback;

    public MineUserAgentInfoView(Context context) {
        this(context, null);
    }

    public MineUserAgentInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserAgentInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        // The lookups below work only because this inflate has attached the layout. The fields
        // declared after this method are assigned here, not where they are declared.
        inflate(context, R.layout.widget_user_agent_info, this);
        tvCheckLevel = findViewById(R.id.tv_check_level);
        editGrader = findViewById(R.id.edit_grader);
        editPinpai = findViewById(R.id.edit_pinpai);
        infoCity = findViewById(R.id.info_city);
        infoAddress = findViewById(R.id.info_address);

    }

    private TextView tvCheckLevel;
    private TextView editGrader;
    private TextView editPinpai;
    private MineUserInfoDetialsView infoCity;
    private MineUserInfoDetialsView infoAddress;

    public TextView getEditGrader() {
        return editGrader;
    }

    public TextView getEditPinpai() {
        return editPinpai;
    }

    public MineUserInfoDetialsView getInfoAddress() {
        return infoAddress;
    }

    public MineUserInfoDetialsView getInfoCity() {
        return infoCity;
    }

    public TextView getTvCheckLevel() {
        return tvCheckLevel;
    }

    /**
     * userInfo must be non-null. Each text is overwritten on every call except the city line.
     */
    public void setAgentData(NeedUserInfo userInfo) {
        editGrader.setText(userInfo.agent_level);
        editPinpai.setText(userInfo.agent_band);
        // The city is written only when both names are non-empty: province "A" and city "B" become
        // "A  B", with two spaces. If either is empty, the earlier text stays.
        if (!TextUtils.isEmpty(userInfo.province_name) && !TextUtils.isEmpty(userInfo.city_name))
            infoCity.getTvInfo().setText(userInfo.province_name + "  " + userInfo.city_name);
        infoAddress.getTvInfo().setText(userInfo.user_address);
    }
}
