/*
 * Header that fills a FrameLayout from the header_imgs layout and passes ad data to the
 * AdsViewPager inside it. It keeps no state of its own beyond the view references taken at
 * construction.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public class HeaderImg extends FrameLayout {
    /**
     * Set only when the inflating context is a BaseActivity, and not read by this class.
     */
    private BaseActivity view;
    private AdsViewPager adsViewPager;
    public HeaderImg(Context context) {
        this(context, null);
    }

    public HeaderImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.header_imgs, this);
        adsViewPager=findViewById(R.id.ad_viewpager);

    }

    public void setAds(ArrayList<Ad> ads) {
        // Forwards the list with the fixed arguments "1" and "" and two nulls; paging and display
        // are left to AdsViewPager.
        adsViewPager.setData(ads,"1","", null, null);
    }
}
