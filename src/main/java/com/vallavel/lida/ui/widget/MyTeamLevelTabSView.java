/*
 * A single tab in a list of team levels, showing a level title and its member count. The parent
 * calls setData with the tab's index, the currently selected title and a Handler. The tab bolds
 * itself when it matches that title. When tapped, it highlights itself and sends a Message with
 * its index and title so the parent can react.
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
import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.tellelia.common.mvp.BaseActivity;

public class MyTeamLevelTabSView extends LinearLayout {


    private RelativeLayout rela;
    private TextView tvRed;
    private TextView tvLevel;
    private TextView tvLevelNum;

    public RelativeLayout getRela() {
        return rela;
    }

    public MyTeamLevelTabSView(Context context) {
        this(context, null);
    }

    public MyTeamLevelTabSView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTeamLevelTabSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private BaseActivity view;

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_team_level_tab,this);
        rela = (RelativeLayout) findViewById(R.id.rela);
        tvRed = (TextView) findViewById(R.id.tv_red);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvLevelNum = (TextView) findViewById(R.id.tv_level_num);
    }

    public TextView getTvRed() {
        return tvRed;
    }

    public TextView getTvLevel() {
        return tvLevel;
    }

    /**
     * For example, title "A" with num 5 shows "A" and "(5)". If positi is also "A", the tab starts
     * with a white background and a bold label, and an empty or null positi skips that check.
     */
    public void setData(MyTeamBean.TeamLevelBean data, int position,String positi, Handler handler){
        String title = data.title;
        tvLevel.setText(title);
        tvLevelNum.setText("("+data.num+")");

        if (!TextUtils.isEmpty(positi)){
            if (data.title.equals(positi)){
                rela.setBackgroundColor(Color.WHITE);
                Typeface nameTypeFace= Typeface.defaultFromStyle(Typeface.BOLD);
                tvLevel.setTypeface(nameTypeFace);
            }
        }
        // The click listener is replaced on every setData call, so it always carries the latest
        // data, position and handler. The tap restyles only this tab.
        rela.setOnClickListener(v -> {
            rela.setBackgroundColor(getContext().getResources().getColor(R.color.color_theme));
            Typeface nameTypeFace= Typeface.defaultFromStyle(Typeface.BOLD);
            tvLevel.setTypeface(nameTypeFace);
            tvLevel.setTextColor(Color.parseColor("#ffffff"));

            // The bundle holds "position" as a string, so index 3 is sent as "3", and "BrandLevel"
            // holds the title. The message is sent through the given handler, which receives it on
            // its own thread.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("position",position+"");
            bundle.putString("BrandLevel",data.title);
            message.setData(bundle);
            handler.sendMessage(message);

        });
    }
}
