/*
 * Shows an ad banner on an AutoScrollViewPager with a MagicIndicator; setData sets the scroll
 * interval and builds one AdVpItem page per ad. Auto scroll runs unless isScroll is "0", every
 * autoTime seconds, or every 4 seconds when autoTime is empty. A page listener handles wrapping.
 * On the last page it turns cycling off and posts a delayed Handler message that jumps back to
 * page 0 without animation. Back on page 0, it restarts cycling scroll. Clicks log an analytics
 * event and open the ad's android_url or its web url in one of three web screens.
 */
package com.vallavel.lida.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.vallavel.lida.AppAttrs;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.RidingActivity;
import com.vallavel.lida.ui.activity.WebActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.activity.WeviewbShopActivity;
import com.vallavel.lida.ui.adapter.IndicatorViewListAdapter;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.widget.AdVpItem;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.AutoScrollViewPager;
import com.umeng.analytics.MobclickAgent;
import com.utils.TabLayoutUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @description: 广告banner
 */
public class AdsViewPager extends LinearLayout {

    ArrayList<View> bannerViews = new ArrayList<>();
    /**
     * Public; filled with the current ads by setData.
     */
    public ArrayList<Ad> ads = new ArrayList<>();
    /**
     * Public adapter that holds the page views built by setData.
     */
    public IndicatorViewListAdapter basePageAdapter = new IndicatorViewListAdapter();
    private boolean is_need_click;
    private boolean is_visibility;
    private int vpScaleType;
    private AutoScrollViewPager viewpager;
    private MagicIndicator magicIndicator;
    /**
     * Index of the selected page, written by onPageSelected and compared with the first and last
     * page when scrolling goes idle.
     */
    private int currentPosition = 0;
    private OnPageChangeListner onPageChangedListener;
    private int bottomMargin;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Handles only 0x110: jumps to page 0 with smooth scroll off, so the banner returns to the
     * start without animating back across every page.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x110:
                    viewpager.setCurrentItem(0, false);
                    break;

            }
        }

        ;
    };

    public AdsViewPager(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AdsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AdsViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context ctx, AttributeSet set, int defStyle) {

        inflate(ctx, R.layout.widget_ads_viewpager, this);
        // Reads the AdsViewPager styleable by index: 0 is is_need_click (default true), 1 is
        // is_visibility (default true), 2 is vpScaleType (default 1).
        TypedArray typedArray = ctx.obtainStyledAttributes(set, AppAttrs.Styleable.AdsViewPager);
        bottomMargin = ScreenUtils2.dp2px(getContext(), 42f);

        is_need_click = typedArray.getBoolean(0, true);
        is_visibility = typedArray.getBoolean(1, true);
        vpScaleType = typedArray.getInt(2, 1);
        viewpager = findViewById(R.id.ad_scroll_iewpager);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewpager.setAdapter(basePageAdapter);

        // This only hides the indicator and keeps its space; setData still sets it VISIBLE or GONE
        // from the ad count.
        if (!is_visibility) {
            magicIndicator.setVisibility(View.INVISIBLE);
        }
        typedArray.recycle();
    }

    public MagicIndicator getLl() {
        return magicIndicator;
    }

    public AutoScrollViewPager getViewpager() {
        return viewpager;
    }

    public void jumpUrl(String url, String originUrl) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlRouter.startActivityByUrl(getContext(), url);

    }

    /**
     * The indicator is built from data before the old ads are cleared. autoTime is a whole number
     * of seconds, so "5" gives a 5000 ms interval and an empty value gives 4000 ms; a non-numeric
     * autoTime makes Integer.parseInt throw NumberFormatException.
     */
    public void setData(ArrayList<Ad> data, String type, String isScroll, String engName, String autoTime) {
        TabLayoutUtils.initMagicIndicatorIcon(getContext(), magicIndicator, viewpager, data);
        // Only the exact string "0" stops scrolling; null, empty or any other value starts it.
        if (!TextUtils.isEmpty(isScroll) && isScroll.equals("0")) {
            viewpager.stopAutoScroll();
        } else {
            if (TextUtils.isEmpty(autoTime)) {
                viewpager.setInterval(4000);
                viewpager.startAutoScroll(4000);
            } else {
                viewpager.setInterval(Integer.parseInt(autoTime) * 1000);
                viewpager.startAutoScroll(Integer.parseInt(autoTime) * 1000);
            }
            // Cycling is switched on here and later toggled by the idle check in the page
            // listener.
            viewpager.setCycle(true);

        }
        // Old ads and views are cleared only for a non-empty list.
        if (data != null && data.size() > 0) {
            ads.clear();
            bannerViews.clear();
        }
        if (data.size() > 1) {
            magicIndicator.setVisibility(VISIBLE);
        } else {
            magicIndicator.setVisibility(GONE);
        }
        ads.addAll(data);
        // Removes the listener from the previous setData, so repeated calls do not stack idle
        // handlers.
        if (pageChangeListener != null) {
            viewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only an empty isScroll or "1" manages wrapping here, while the
                // start logic above treats everything but "0" as scrolling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (TextUtils.isEmpty(isScroll) || isScroll.equals("1")) {
                        // Idle on the last page turns cycling off and has the handler restore page
                        // 0 after one interval; with 3 pages and autoTime "5", idle on index 2
                        // posts 0x110 after 5000 ms.
                        if (currentPosition == viewpager.getAdapter().getCount() - 1) {
                            if (TextUtils.isEmpty(autoTime)) {
                                handler.sendEmptyMessageDelayed(0x110, 4000);
                            } else {
                                handler.sendEmptyMessageDelayed(0x110, Integer.parseInt(autoTime) * 1000);
                            }
                            viewpager.setCycle(false);
                        }
                        // Back on page 0, whether by the handler jump or a swipe, cycling and auto
                        // scroll restart at the same interval.
                        if (currentPosition == 0) {
                            if (TextUtils.isEmpty(autoTime)) {
                                viewpager.setCycle(true);
                                viewpager.setInterval(4000);
                                viewpager.startAutoScroll(4000);
                            } else {
                                viewpager.setCycle(true);
                                viewpager.setInterval(Integer.parseInt(autoTime) * 1000);
                                viewpager.startAutoScroll(Integer.parseInt(autoTime) * 1000);
                            }
                        }
                    }
                }
            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);
        // One page per ad; the click lambda and Glide target capture this ad and this page view.
        for (int i = 0; i < data.size(); i++) {
            Ad ad = data.get(i);
            AdVpItem adsViewPagerItem = new AdVpItem(getContext());
            adsViewPagerItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (is_need_click) {

                adsViewPagerItem.setOnClickListener(v -> {
                    // Logs engName as an analytics event before any navigation, on every click
                    // where engName is non-empty.
                    if (!TextUtils.isEmpty(engName)) {
                        MobclickAgent.onEvent(getContext(), engName);
                    }
                    // android_url takes priority over url; when both are empty, the click only
                    // logs the event.
                    if (!TextUtils.isEmpty(ad.android_url)) {
                        if (ad.android_url.contains("RidingActivity")) {
                            ActivityNavigator.startActivityWithBundle(getContext(), RidingActivity.class, new BundleBuilder()
                                    .put("url", ad.url).getBundle());
                        } else {
                            jumpUrl(ad.android_url, "");
                        }
                    } else
                        //跳转页面
                        if (TextUtils.isEmpty(ad.url)) {
                            return;
                        } else {
                            // The url text picks the screen: "webView=college" goes to
                            // WebActivity, "webView=shop" to WeviewbShopActivity, and anything
                            // else to WebviewActivity; each gets the url as from, title "http" and
                            // the banner type.
                            if (ad.url.contains("webView=college")) {
                                ActivityNavigator.startActivityWithBundle(getContext(), WebActivity.class, new BundleBuilder()
                                        .put("from", ad.url).put("title", "http").put("type", type).getBundle());
                            } else if (ad.url.contains("webView=shop")) {
                                ActivityNavigator.startActivityWithBundle(getContext(), WeviewbShopActivity.class, new BundleBuilder()
                                        .put("from", ad.url).put("title", "http").put("type", type).getBundle());
                            } else {
                                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                                        .put("from", ad.url).put("title", "http").put("type", type).getBundle());
                            }
                        }
                });
            }
            // Sets scale type and drawable together when the load ends, reading vpScaleType at
            // that moment, so a setvpScaleType call made before the load finishes still applies.
            Glide.with(getContext()).load(ad.img).apply(ImageLoader.options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    ImageView.ScaleType scaleType = null;
                    if (vpScaleType == 1) {
                        scaleType = ImageView.ScaleType.FIT_XY;
                    } else if (vpScaleType == 2) {
                        scaleType = ImageView.ScaleType.FIT_CENTER;
                    } else if (vpScaleType == 3) {
                        scaleType = ImageView.ScaleType.CENTER_CROP;
                    } else if (vpScaleType == 4) {
                        scaleType = ImageView.ScaleType.FIT_CENTER;
                    }
                    adsViewPagerItem.getImg().setScaleType(scaleType);
                    adsViewPagerItem.getImg().setImageDrawable(resource);
                }
            });
            bannerViews.add(adsViewPagerItem);
        }

        basePageAdapter.setViews(bannerViews);

    }

    public void setOnPageChangedListener(OnPageChangeListner onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }

    public interface OnPageChangeListner {

        void onSelected(Ad ad);
    }

    /**
     * 设置 ViewPager的 ImageView 的 ScaleType
     */

    public void setvpScaleType(int type) {
        // Affects only images whose load finishes after this call; pages already shown keep their
        // scale type.
        vpScaleType = type;
    }

}
