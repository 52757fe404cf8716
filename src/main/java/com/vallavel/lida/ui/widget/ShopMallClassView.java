/*
 * Shows one category tab. setData writes the bean's category name into the label and hides the
 * count and badge views. It highlights the tab when that name equals the selected name passed in.
 * Clicking the tab applies the same highlight and posts a Message to the caller's Handler, so
 * whoever owns that Handler handles the selection. The constructors inflate the layout and look up
 * the views that setData later writes to.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ShoppingClassBean;
import com.tellelia.common.mvp.BaseActivity;

public class ShopMallClassView extends LinearLayout {
    private BaseActivity view;
    private TextView tvRed;
    private TextView tvLevel;
    private RelativeLayout rela;
    private TextView tvLevelNum;

    public ShopMallClassView(Context context) {
        this(context, null);
    }

    public ShopMallClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopMallClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Maps a level code from "1" to "7" to a localized label, and any other code falls back to the
     * same label as "7". A null level throws NullPointerException, because a switch on a String
     * calls hashCode.
     */
    private String getLevelname(String level) {
        switch (level) {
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
            default:
                return getContext().getString(R.string.agent_level_teyue);
        }
    }

    /**
     * The context is kept as a BaseActivity only when it is one; otherwise the field stays null.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_team_level_tab, this);
        rela=findViewById(R.id.rela);
        tvRed=findViewById(R.id.tv_red);
        tvLevel=findViewById(R.id.tv_level);
        tvLevelNum=findViewById(R.id.tv_level_num);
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
     * i is the tab's position and is sent back unchanged on click. gc_name is the selected
     * category name, and a null or empty value leaves the tab unhighlighted. handler must be
     * non-null by the time the tab is clicked.
     */
    public void setData(ShoppingClassBean shoppingClassBean, int i,String gc_name,Handler handler) {
        final String title = shoppingClassBean.gc_name;
        tvLevel.setText(title);

        // Both extra views are hidden on every bind, so the tab shows only the name.
        tvLevelNum.setVisibility(View.GONE);
        tvRed.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(gc_name)){
            // For example, if gc_name is "Shoes" and the bean's name is "Shoes", the tab gets the
            // highlight colour, bold text and white text. A null bean name throws here whenever
            // gc_name is non-empty.
            if(title.equals(gc_name)){
                rela.setBackgroundColor(Color.parseColor("#F92F22"));
                tvLevel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLevel.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // The click highlights this tab at once, without waiting for the Handler. Each click sends
        // a new Message: index 2 with gc_id "15" puts "2" under "position" and "15" under "gc_id".
        rela.setOnClickListener(view -> {
            rela.setBackgroundColor(Color.parseColor("#F92F22"));
            tvLevel.setTextColor(getResources().getColor(R.color.white));
            tvLevel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("position", String.valueOf(i));
            bundle.putString("gc_id", shoppingClassBean.gc_id);
            message.setData(bundle);
            handler.sendMessage(message);
        });

    }


}
