/*
 * Holds three HealthCourseIndexView cards from the widget_health_course layout and gives each
 * card's category label its own color. Each setter walks a list and hands item i to card i,
 * through one of the card's three setters: setAdsData for Ad, setData for HealthBean, or setDatas
 * for AdContentBean. Cards with no matching list item keep their previous content.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HealthCourceView extends LinearLayout {
    private BaseActivity view;
    private HealthCourseIndexView indexviewOne;
    private HealthCourseIndexView indexviewTwo;
    private HealthCourseIndexView indexviewThree;
    /**
     * Holds the cards in display order so the setters can address card i by list index i. Its
     * fixed length of three is the upper bound on list size for every setter.
     */
    private HealthCourseIndexView[] healthCourseIndexViews = new HealthCourseIndexView[3];

    public HealthCourceView(Context context) {
        this(context, null);
    }

    public HealthCourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthCourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_health_course, this);

        indexviewOne = (HealthCourseIndexView)findViewById(R.id.indexview_one);
        indexviewTwo = (HealthCourseIndexView)findViewById(R.id.indexview_two);
        indexviewThree = (HealthCourseIndexView)findViewById(R.id.indexview_three);
        healthCourseIndexViews[0] = indexviewOne;
        healthCourseIndexViews[1] = indexviewTwo;
        healthCourseIndexViews[2] = indexviewThree;
        // The lookup goes through each card rather than this layout, so it finds that card's own
        // tv_cat label. The first card's label is green, the second orange and the third blue.
        indexviewOne.findViewById(R.id.tv_cat).setBackgroundResource(R.drawable.btn_bg_green);
        indexviewTwo.findViewById(R.id.tv_cat).setBackgroundResource(R.drawable.btn_bg_orange);
        indexviewThree.findViewById(R.id.tv_cat).setBackgroundResource(R.drawable.btn_bg_blue);
    }
    public void setAdsData(ArrayList<Ad> datas, int position) {
        // Null or empty lists change nothing. A list of two fills cards one and two and leaves
        // card three as it was. The list must hold at most three ads, because index 3 is past the
        // end of the three-slot array.
        if (datas != null && datas.size() > 0) {
            int len = datas.size();
            for (int i=0;i<len;i++) {
                Ad data = datas.get(i);
                healthCourseIndexViews[i].setAdsData(data);
            }
        }
    }


    /**
     * Same walk as setAdsData, but each HealthBean goes to the card's setData, which shows only
     * the bean's first article.
     */
    public void setData(List<Choiceness.HealthBean> datas) {
        if (datas != null && datas.size() > 0) {
            for (int i=0;i<datas.size();i++) {
                Choiceness.HealthBean data = datas.get(i);
                healthCourseIndexViews[i].setData(data);
            }
        }
    }
    /**
     * Same walk again, with each AdContentBean passed to the card's setDatas.
     */
    public void setDatas(List<Choiceness.AdBean.AdContentBean> datas) {
        if (datas != null && datas.size() > 0) {
            for (int i=0;i<datas.size();i++) {
                Choiceness.AdBean.AdContentBean data = datas.get(i);
                healthCourseIndexViews[i].setDatas(data);
            }
        }
    }
}
