/*
 * A two-step guide overlay that switches between a growth panel and a menu panel as the user taps
 * its acknowledgement icons. init inflates the layout and binds the fields and clicks through
 * ButterKnife, so the fields are null until that binding has run.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.AgentMenuAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;

public class NewMineGuideView extends LinearLayout {

    @BindView(R.id.iv_growth_know)
    ImageView ivGrowthKnow;
    @BindView(R.id.ll_growth)
    LinearLayout llGrowth;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    private AgentMenuAdapter menuAdapter;
    @BindView(R.id.iv_know)
    ImageView ivKnow;

    public NewMineGuideView(Context context) {
        this(context, null);
    }
    public NewMineGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public NewMineGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        ButterKnife.bind(this,inflate(context, R.layout.widget_guide_mine_new, this));
        menuAdapter = new AgentMenuAdapter(context);
    }

    /**
     * iv_growth_know brings up the menu panel. iv_know then stores the showMineNew flag and posts
     * event 28 before switching back to the growth panel. ll is bound to this method too but
     * matches no case, so taps on it change nothing.
     */
    @OnClick({R.id.iv_growth_know, R.id.iv_know, R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_growth_know:
                llMenu.setVisibility(VISIBLE);
                llGrowth.setVisibility(GONE);
                break;
            case R.id.iv_know:
                SpUtils.getInstance().put("showMineNew", true);
                RxBus.getDefault().post(new EventMessage(28, "4"));

                llMenu.setVisibility(GONE);
                llGrowth.setVisibility(VISIBLE);
                break;
        }
    }
}
