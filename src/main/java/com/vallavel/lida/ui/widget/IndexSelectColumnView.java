/*
 * Block for choosing columns. It inflates a fixed layout and wires only the selected-column row,
 * which logs a MobclickAgent event and then opens TrainColumActivity. The add area and the
 * selected-column row are exposed through getters, so the hosting screen can fill them or react to
 * them.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainColumActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

/**
 * 选取专栏
 */

public class IndexSelectColumnView extends LinearLayout {


    private BaseActivity view;
    private LinearLayout linFeaturedcolumn;
    private LinearLayout viewSelectedColumn;
    private LinearLayout layAdd;

    public IndexSelectColumnView(Context context) {
        this(context, null);
    }

    public IndexSelectColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexSelectColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_select_column, this);
        linFeaturedcolumn = (LinearLayout) findViewById(R.id.lin_featuredcolumn);
        viewSelectedColumn = (LinearLayout) findViewById(R.id.view_selected_column);
        layAdd = (LinearLayout) findViewById(R.id.lay_add);
        // Runs after the lookups above, since the listener is attached to viewSelectedColumn.
        initListener();
    }

    private void initListener() {
        viewSelectedColumn.setOnClickListener(v -> {
            // Sent on every tap, before the activity starts.
            MobclickAgent.onEvent(getContext(), "Need_index7");
            ActivityNavigator.startActivity(getContext(), TrainColumActivity.class);
        });
    }

    /**
     * Nothing in this class fills or wires this container; callers add to it.
     */
    public LinearLayout getLayAdd() {
        return layAdd;
    }

    /**
     * A caller that sets its own click listener here replaces the one from initListener.
     */
    public LinearLayout getViewSelectedColumn() {
        return viewSelectedColumn;
    }
}
