/*
 * Renders one tab for an agent level: a localized level name, a member count in parentheses, and a
 * highlighted state. The highlighted state is a white background, a visible red marker and a bold
 * label. setData fills the tab from an AgentLevel and starts it highlighted when its level code
 * equals the selected one. A click applies the same highlight and then sends a Message with the
 * tab's position and level code to the caller's Handler. Nothing in this class removes the
 * highlight once set.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AgentLevel;
import com.tellelia.common.mvp.BaseActivity;

public class MyTeamLevelTabView extends LinearLayout {
    private TextView tvRed, tvLevel, tvLevelNum;
    private RelativeLayout rela;
    private BaseActivity view;

    public MyTeamLevelTabView(Context context) {
        this(context, null);
    }

    public MyTeamLevelTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTeamLevelTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Maps level codes "1" to "7" to string resources. Any other non-null code falls through to
     * the same name as "7". A null code makes the string switch throw a NullPointerException.
     */
    private String getLevelname(String s) {
        switch (s) {
            case "1":
                return getContext().getString(R.string.agent_level_pinpai);
            case "2":
                return getContext().getString(R.string.agent_level_dongshi);
            case "3":
                return getContext().getString(R.string.agent_level_zongjian);
            case "4":
                return getContext().getString(R.string.agent_level_one);
            case "5":
                return getContext().getString(R.string.agent_level_two);
            case "6":
                return getContext().getString(R.string.agent_level_three);
            case "7":
                return getContext().getString(R.string.agent_level_teyue);
        }
        return getContext().getString(R.string.agent_level_teyue);
    }


    /**
     * view is set only when the context is a BaseActivity. The findViewById lookups depend on the
     * inflated layout, so inflate must run before them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_team_level_tab, this);
        rela = findViewById(R.id.rela);
        tvRed = findViewById(R.id.tv_red);
        tvLevel = findViewById(R.id.tv_level);
        tvLevelNum = findViewById(R.id.tv_level_num);
    }

    public RelativeLayout getRela() {
        return rela;
    }

    public TextView getTvLevel() {
        return tvLevel;
    }

    public TextView getTvRed() {
        return tvRed;
    }

    /**
     * position travels back as a string, so position 2 arrives as "2" under the key "position",
     * next to the raw level code under "BrandLevel".
     */
    public void setData(AgentLevel itemsBean, int position, String selectedLevel, Handler handler) {
        String level = getLevelname(itemsBean.brandlevel);
        tvLevel.setText(level);
        tvLevelNum.setText("(" + itemsBean.count + ")");

        // Example: brandlevel "3" with selectedLevel "3" starts highlighted. A null or empty
        // selectedLevel never highlights, and no other call here resets the tab.
        if (!TextUtils.isEmpty(selectedLevel) && itemsBean.brandlevel.equals(selectedLevel)) {
            rela.setBackgroundColor(Color.WHITE);
            tvRed.setVisibility(VISIBLE);
            tvLevel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // The click highlights the tab before notifying the handler, so the change shows at once.
        // The message carries no what code, only the bundle.
        rela.setOnClickListener(view -> {
            rela.setBackgroundColor(Color.WHITE);
            tvRed.setVisibility(VISIBLE);
            tvLevel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("position", String.valueOf(position));
            bundle.putString("BrandLevel", itemsBean.brandlevel);
            message.setData(bundle);
            handler.sendMessage(message);
        });


    }
}
