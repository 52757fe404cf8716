/*
 * Vertical container that rebuilds its children from a list, adding one row per entry in list
 * order. setItemData builds MyTeamView rows from TreamAnAgent.ListsBean entries, and
 * setItemDataMJD builds TeamSecondAgentItemView rows from TreamAnAgentMJD entries.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class TeamSecondAgentView extends LinearLayout {
    private BaseActivity view;

    public TeamSecondAgentView(Context context) {
        this(context, null);
    }

    public TeamSecondAgentView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamSecondAgentView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view =((BaseActivity) context);
        }
        // Vertical orientation stacks the rows one below another.
        setOrientation(VERTICAL);
    }
    /**
     * Removes all existing children first, so each call replaces the list rather than appending to
     * it; an empty list leaves the container empty.
     */
    public void setItemData(List<TreamAnAgent.ListsBean> data){
        removeAllViews();
        for (TreamAnAgent.ListsBean bean:data) {
            MyTeamView view=new MyTeamView(getContext());
            addView(view);
                view.setDataTwo(bean);
        }
    }
    /**
     * Each row is created with this container's context and added before it is bound. A list of
     * three records gives exactly three children.
     */
    public void setItemDataMJD(List<TreamAnAgentMJD> data){
        removeAllViews();
        for (TreamAnAgentMJD bean:data) {
            TeamSecondAgentItemView view=new TeamSecondAgentItemView(getContext());
            addView(view);
            view.setDataMJD(bean);
        }
    }
}
