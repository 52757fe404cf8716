/*
 * Ad tile on the index screen: setData fills the title, subtitle and icon from an ad content bean
 * and makes the frame clickable, and a tap runs setClick to pick a destination from the bean's
 * addresses. android_url takes precedence; url decides only when android_url is empty. App
 * addresses other than RidingActivity go through UrlRouter via jumpUrl, while web addresses open
 * one of three web screens chosen by substring.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.RidingActivity;
import com.vallavel.lida.ui.activity.WebActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.activity.WeviewbShopActivity;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class IndexCenterScrollView extends LinearLayout {
    private ImageView iv;
    private TextView tvTitle, tvSubtitle;
    private BaseActivity view;
    private FrameLayout lay;

    public IndexCenterScrollView(Context context) {
        this(context, null);
    }

    public IndexCenterScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexCenterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_index_center, this);
        lay = (FrameLayout) findViewById(R.id.lay);
        iv = (ImageView) findViewById(R.id.iv);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
    }

    /**
     * An empty or null address returns without navigating; any other address is handed to
     * UrlRouter to resolve into a screen.
     */
    public void jumpUrl(String jumpUrl, String type) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        UrlRouter.startActivityByUrl(getContext(), jumpUrl);
    }

    /**
     * When both android_url and url are empty, neither branch matches and the tap does nothing.
     */
    public void setClick(AdListDataEntityNew.Ad86Bean.AdContentBeanXXX data) {
        BundleBuilder builder;
        Context context = getContext();
        Class<?> target;
        if (!TextUtils.isEmpty(data.android_url)) {
            // Each contains check runs on its own, so one address can trigger more than one MobclickAgent.onEvent
            // call before navigating.
            if (data.android_url.contains("SuperSearchActivity")){
                MobclickAgent.onEvent(getContext(), "Need_index10");
            }
            if (data.android_url.contains("NeedAgentLevelActivity")) {
                MobclickAgent.onEvent(getContext(), "Need_index9");
            }
            // The RidingActivity case bypasses UrlRouter and passes data.url rather than
            // android_url in the url extra. For example, an android_url containing RidingActivity
            // with url "x" starts RidingActivity with url=x.
            if (data.android_url.contains("RidingActivity")){
                builder = new BundleBuilder().put("url", data.url);
                target = RidingActivity.class;
                ActivityNavigator.startActivityWithBundle(context, target, builder.getBundle());
            }else{
                jumpUrl(data.android_url, "");
            }
        } else if (!TextUtils.isEmpty(data.url)) {
            BundleBuilder builder1;
            Class<?> target1;
                // The checks run in order, so a url containing both "college" and "shop" opens
                // WebActivity. Only the shop branch logs an analytics event.
                if (data.url.contains("college")) {
                    builder1 = new BundleBuilder();
                    target1 = WebActivity.class;
                } else if (data.url.contains("shop")) {
                    MobclickAgent.onEvent(getContext(), "Need_index8");
                    builder1 = new BundleBuilder();
                    target1 = WeviewbShopActivity.class;
                } else {
                    builder1 = new BundleBuilder();
                    target1 = WebviewActivity.class;
                }
                // Every web screen receives the address under from and the literal string "http"
                // under title.
                builder1 = builder1.put("from", data.url).put("title", "http");
                context = getContext();
                builder = builder1;
                target = target1;
                ActivityNavigator.startActivityWithBundle(context, target, builder.getBundle());
            }
    }

    public void setData(final AdListDataEntityNew.Ad86Bean.AdContentBeanXXX data) {
        Log.e("ASafasf", "gridviewWidth");
        // Concatenating with "" turns a null title1 into the text "null" instead of passing null
        // to setText.
        tvTitle.setText(data.title1 + "");
        tvSubtitle.setText(data.desc);
        String imgUrl = "";
        // Drop the query part of the image address
        if (!TextUtils.isEmpty(data.img) && data.img.contains("?")) {
            imgUrl = data.img.split("\\?")[0];
        } else {
            imgUrl = data.img;
        }

        ImageLoader.loadIconImage(getContext(), imgUrl, iv);
        // The listener captures this bean, so binding again replaces the tap target.
        lay.setOnClickListener(v -> setClick(data));
    }
}
