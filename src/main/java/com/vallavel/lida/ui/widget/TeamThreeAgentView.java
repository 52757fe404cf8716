/*
 * Vertical container of TeamThreeAgentItemView rows. Both setters clear existing children and then
 * add one row per entry in list order; they differ only in which bind method they call on each
 * row.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class TeamThreeAgentView extends LinearLayout {
    private BaseActivity view;

    public TeamThreeAgentView(Context context) {
        this(context, null);
    }

    public TeamThreeAgentView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamThreeAgentView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view =((BaseActivity) context);
        }
        // Vertical orientation stacks each added row below the previous one.
        setOrientation(VERTICAL);
    }
    /**
     * Clears the previous rows first, so repeated calls do not accumulate; an empty list gives an
     * empty container. Each row is added before being bound.
     */
    public void setItemData(List<TreamAnAgent.ListsBean> data){
        removeAllViews();
        for (TreamAnAgent.ListsBean bean:data) {
            TeamThreeAgentItemView view=new TeamThreeAgentItemView(getContext());
            addView(view);
            view.setData(bean);
        }
    }
    /**
     * Same rebuild for MJD records, calling setDataMJD on each row. Five records give five rows.
     */
    public void setItemDataMJD(List<TreamAnAgentMJD> data){
        removeAllViews();
        for (TreamAnAgentMJD bean:data) {
            TeamThreeAgentItemView view=new TeamThreeAgentItemView(getContext());
            addView(view);
            view.setDataMJD(bean);
        }
    }
}
