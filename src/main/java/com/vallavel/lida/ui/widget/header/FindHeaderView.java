/*
 * Inflates a find-page header that holds an ad pager and a block the host can collapse with
 * setHihe. setData takes an ad list but has an empty body, so nothing here fills the pager.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class FindHeaderView extends LinearLayout {


    /**
     * Assigned only when the context is a BaseActivity.
     */
    private BaseActivity view;
    private AdsViewPager imageView;

    private BaseLinearLayout ll_hihed1;

    public FindHeaderView(Context context) {
        this(context, null);
    }

    public FindHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widger_header_find, this);
        imageView = ((AdsViewPager) findViewById(R.id.ad_viewpager));
        ll_hihed1 = ((BaseLinearLayout) findViewById(R.id.ll_hihed1));
    }


    public void setData(ArrayList<Ad> list) {
    }


    public void setHihe() {
        // GONE rather than INVISIBLE, so the hidden block also gives up its space in the layout.
        ll_hihed1.setVisibility(GONE);
    }
}
