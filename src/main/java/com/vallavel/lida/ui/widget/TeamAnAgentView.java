/*
 * A vertical list of team member rows built from three kinds of team data, each method adding one
 * row per item and passing identity on to it. setData keeps the existing rows when identity is
 * "1", so repeated calls append. Every other identity, and both other methods, clear the list
 * first and replace it.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.SearchTeamInfo;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class TeamAnAgentView extends LinearLayout {
    private BaseActivity view;


    public TeamAnAgentView(Context context) {
        this(context, null);
    }

    public TeamAnAgentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamAnAgentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }

    public void setData(List<SearchTeamInfo.ItemsBean> list, String identity) {
        // With identity "1" new items land after the current rows, so two calls of five items each
        // leave ten rows.
        if (!"1".equals(identity)) {
            removeAllViews();
        }
        for (SearchTeamInfo.ItemsBean item : list) {
            MyTeamView view1 = new MyTeamView(getContext());
            addView(view1);
            view1.setData(item, identity);
        }
    }

    public void setItemData(List<TreamAnAgent.ListsBean> list, String identity) {
        removeAllViews();
        for (TreamAnAgent.ListsBean item : list) {
            MyTeamView view1 = new MyTeamView(getContext());
            addView(view1);
            view1.setData(item, identity);
        }
    }
    public void setItemDataMJD(List<TreamAnAgentMJD> list, String identity) {
        removeAllViews();
        for (TreamAnAgentMJD item : list) {
            // MJD items use TeamAnAgentItemView rows instead of MyTeamView.
            TeamAnAgentItemView view1 = new TeamAnAgentItemView(getContext());
            addView(view1);
            view1.setDataMJD(item, identity);
        }
    }
}
