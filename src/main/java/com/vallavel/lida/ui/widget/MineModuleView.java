/*
 * A four-entry menu in which each tap opens a different screen. init inflates the layout, finds
 * the four menu frames and only then attaches listeners, because the lookups must come first.
 * Three of the four taps record an analytics event before navigating.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.AgencyActivity;
import com.vallavel.lida.ui.activity.MineCollectActivity;
import com.vallavel.lida.ui.activity.MineRespondActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.umeng.analytics.MobclickAgent;

public class MineModuleView extends LinearLayout {

    /**
     * Set only when the view is built with a BaseActivity context.
     */
    private BaseActivity view;
    private FrameLayout menuTwo;
    private FrameLayout menuOne;
    private FrameLayout menuThree;
    private FrameLayout menuFour;
    private ImageView imgMenuOne;
    private ImageView imgMenuTwo;
    private ImageView imgMenuThree;
    private ImageView imgMenuFour;
    private TextView tvMenuOne;
    private TextView tvMenuTwo;
    private TextView tvMenuThree;
    private TextView tvMenuFour;

    public MineModuleView(Context context) {
        this(context,null);
    }

    public MineModuleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MineModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context,AttributeSet attrs,int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflating into this view makes the layout's children its own, so the lookups below
        // search them.
        inflate(getContext(), R.layout.widget_mine_module, this);
        menuTwo = findViewById(R.id.menu_two);
        menuOne = findViewById(R.id.menu_one);
        menuThree = findViewById(R.id.menu_three);
        menuFour = findViewById(R.id.menu_four);
        initListener();
    }

    private void initListener() {
        menuTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the event, then opens PersonsConditionActivity with "type" set to the
                // string "3".
                MobclickAgent.onEvent(getContext(),"Need_User6");
                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class,
                        new BundleBuilder().put("type", "3").getBundle());
            }
        });
        menuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the event, then opens AgencyActivity with no extras.
                MobclickAgent.onEvent(getContext(),"Need_User7");
                ActivityNavigator.startActivity(getContext(), AgencyActivity.class);
            }
        });
        menuThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the event, then opens MineCollectActivity with no extras.
                MobclickAgent.onEvent(getContext(),"Need_User10");
                ActivityNavigator.startActivity(getContext(), MineCollectActivity.class);
            }
        });
        menuFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry records no analytics event and opens MineRespondActivity directly.
                ActivityNavigator.startActivity(getContext(),MineRespondActivity.class);

            }
        });
    }


}
