/*
 * Shows an ad banner: a pager of image pages with a circle indicator that moves forward one page
 * every 3 seconds through a Handler loop. setData replaces the ads, builds one AdVpItem per ad,
 * loads each image with Glide and gives the views to the adapter. The handler reads ads and
 * currentPosition, and the page listener keeps currentPosition in step with swipes. The loop
 * starts in setData or on attach when there is more than one ad, and stops on detach. A click
 * opens the ad's android_url or its web url, or passes all banner images to
 * ActivityNavigator.showImageDrag.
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
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.adapter.ViewListPagerAdapter;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.widget.AdVpItem;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * @description: 广告banner
 */
public class AdsNotSlipping extends LinearLayout {

    /**
     * Page views in ad order, handed to the adapter at the end of setData.
     */
    ArrayList<View> bannerViews = new ArrayList<>();
    ArrayList<Ad> ads = new ArrayList<>();
    ViewListPagerAdapter basePageAdapter = new ViewListPagerAdapter();
    /**
     * Read from styled attribute index 0, default true; decides whether pages get click listeners.
     */
    private boolean is_need_click;
    private boolean is_visibility;
    /**
     * Attribute index 2, default 1; picks the ImageView scale type once each image loads: 1 is
     * FIT_XY, 2 and 4 are FIT_CENTER, 3 is CENTER_CROP.
     */
    private int vpScaleType;
    private DecoratorViewPager viewpager;
    private CirclePageIndicator indicator;
    /**
     * Index of the shown page, moved forward by the handler and overwritten by onPageSelected on
     * swipes.
     */
    private int currentPosition = 0;
    private AdsViewPager.OnPageChangeListner onPageChangedListener;
    private int bottomMargin;
    /**
     * Checked by the handler: while true, a due message neither moves the page nor posts the next
     * one, so the loop stops until it is started again.
     */
    private boolean isTouch = false;
    /**
     * Kept so that a repeated setData can remove the listener it added before, instead of stacking
     * listeners.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    int position;

    /**
     * Auto-advance loop: each 0x110 message moves one page forward, wraps to 0 after the last ad,
     * and posts the next message 3000 ms later; with 3 ads the pages run 0, 1, 2, 0 and so on.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x110:
                    if (!isTouch) {
                        currentPosition++;
                        if (currentPosition >= ads.size()) {
                            currentPosition = 0;
                        }
                        viewpager.setCurrentItem(currentPosition);
                        handler.sendEmptyMessageDelayed(0x110, 3000);
                    }
                    break;

            }
        }

        ;
    };

    public AdsNotSlipping(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AdsNotSlipping(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AdsNotSlipping(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Callers of getHandler get the auto-advance handler rather than the view's default one.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after reattach; removing first keeps only one pending message even if
        // one was already queued.
        if (ads.size() > 1) {
            handler.removeMessages(0x110);
            handler.sendEmptyMessageDelayed(0x110, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending message so the loop stops paging while the view is detached.
        handler.removeMessages(0x110);
        super.onDetachedFromWindow();
    }

    private void init(Context ctx, AttributeSet set, int defStyle) {

        inflate(ctx, R.layout.widget_nosliping_viewpager, this);
        // Reads the AdsViewPager styleable by index: 0 is is_need_click, 1 is is_visibility, 2 is
        // vpScaleType; the array is recycled at the end of init.
        TypedArray typedArray = ctx.obtainStyledAttributes(set, AppAttrs.Styleable.AdsViewPager);
        bottomMargin = ScreenUtils2.dp2px(getContext(), 42f);

        is_need_click = typedArray.getBoolean(0, true);
        is_visibility = typedArray.getBoolean(1, true);
        vpScaleType = typedArray.getInt(2, 1);
        viewpager = findViewById(R.id.ad_scroll_iewpager);
        indicator = findViewById(R.id.indicator);
        viewpager.setAdapter(basePageAdapter);

        // A visible indicator is bound to the pager; otherwise it is hidden but keeps its space;
        // setData later sets its visibility again from the ad count.
        if (is_visibility) {
            indicator.setViewPager(viewpager);
        } else if (!is_visibility) {
            indicator.setVisibility(View.INVISIBLE);
        }
        typedArray.recycle();
    }

    public CirclePageIndicator getIndicator() {
        return indicator;
    }

    public DecoratorViewPager getViewpager() {
        return viewpager;
    }

    /**
     * Empty or null urls are ignored; any other url is handed to UrlRouter.
     */
    public void jumpUrl(String url, String originUrl) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlRouter.startActivityByUrl(getContext(), url);

    }

    /**
     * Rebuilds the banner from data: clears the old lists only when data is non-empty, restarts
     * the 3-second loop only for two or more ads, re-adds the page listener, then builds and
     * registers one page per ad; type is passed on to the web screens a click opens.
     */
    public void setData(ArrayList<Ad> data, String type, int vpScaleType) {
        if (data != null && data.size() > 0) {
            ads.clear();
            bannerViews.clear();
        }
        ads.addAll(data);
        // Cancels any pending message first, so calling setData again never leaves two loops
        // running.
        handler.removeMessages(0x110);
        // One ad means no loop and a GONE indicator; two or more start the loop and show the
        // indicator.
        if (data.size() > 1) {
            handler.sendEmptyMessageDelayed(0x110, 3000);
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(GONE);
        }
        if (pageChangeListener != null) {
            viewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the timed advance going on from the page the user swiped to, and gives the
                // image viewer the shown page as its start index.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);


        // Each ad gets its own page view; the lambda and Glide target below capture this ad and
        // this view, so a click or a finished load touches only its own page.
        for (int i = 0; i < data.size(); i++) {
            position = i;
            Ad ad = data.get(i);
            AdVpItem adsViewPagerItem = new AdVpItem(getContext());
            adsViewPagerItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Click targets in order: a non-empty android_url, which goes to RidingActivity with
            // the ad url when it contains that name and to jumpUrl otherwise; then a non-empty web
            // url; then, with neither, the image viewer.
            if (is_need_click) {

                adsViewPagerItem.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(ad.android_url)) {
                        if (ad.android_url.contains("RidingActivity")) {
                            ActivityNavigator.startActivityWithBundle(getContext(), RidingActivity.class, new BundleBuilder()
                                    .put("url", ad.url).getBundle());
                        } else {
                            jumpUrl(ad.android_url, "");
                        }
                    } else
                        //跳转页面
                        if (!TextUtils.isEmpty(ad.url)) {
                            SpUtils.getInstance();
                            // The stored is_daili value gates one fixed url: 1 opens it in
                            // WebviewActivity, 3 shows one toast message, and any other value
                            // shows the not-agent message.
                            int isDaili = SpUtils.getInt("is_daili");
                            if (ad.url.equals("https://college.example/m/index.html?isShowN=0")) {
                                if (isDaili == 1) {
                                    ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                                            .put("from", ad.url).put("title", "http").put("type", type).getBundle());
                                } else {
                                    if (isDaili==3){
                                        ToastUtils.show(getContext(), getContext().getString(R.string.mu_xi_university_does_not_open_international_edition));
                                    }else{
                                        ToastUtils.show(getContext(), getContext().getString(R.string.not_agent) + getContext().getString(R.string.unable_details));
                                    }

                                }
                            } else {
                                // Any other url opens in WebviewActivity with title "http" and the
                                // banner type.
                                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                                        .put("from", ad.url).put("title", "http").put("type", type).getBundle());
                            }
                        } else {
                            if (!TextUtils.isEmpty(ad.android_url)) {
                                return;
                            }
                            if (data != null) {
                                ArrayList<String> bigImageUrl = new ArrayList<>();
                                if (bigImageUrl.size() > 0) {
                                    bigImageUrl.clear();
                                }
                                // Collects the img of every ad so the viewer gets the whole list,
                                // starting at currentPosition.
                                for (Ad item : data) {
                                    bigImageUrl.add(item.img);
                                }
                                // The tapped image's on-screen position and size are passed with
                                // the url list.
                                int[] coordinate = new int[2];
                                adsViewPagerItem.getImg().getLocationOnScreen(coordinate);
                                int mHeight = adsViewPagerItem.getImg().getHeight();
                                int mWidth = adsViewPagerItem.getImg().getWidth();
                                ActivityNavigator.showImageDrag(getContext(), bigImageUrl, currentPosition, coordinate, mHeight, mWidth);
                            }
                        }
                });
            }
            // Loads into a SimpleTarget rather than straight into the ImageView, so the scale type
            // is set together with the drawable when the load finishes.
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

    public void setOnPageChangedListener(AdsViewPager.OnPageChangeListner onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }

    public interface OnPageChangeListner {

        void onSelected(Ad ad);
    }
}
