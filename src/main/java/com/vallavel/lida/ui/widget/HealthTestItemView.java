/*
 * Shows one test card with a rounded image and a title from an Ad, and opens the ad's target when
 * the image is tapped. The tap goes through jumpUrl when android_url is present, and otherwise
 * opens WebviewActivity with the ad's url.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectTextView;

public class HealthTestItemView extends FrameLayout {
    private BaseActivity view;
    private ImageView img;
    private TextView tvTitle;
    private RectTextView tvCat;
    private TextView tvPageView;

    public HealthTestItemView(Context context) {
        this(context, null);
    }

    public HealthTestItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthTestItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Only img and tvTitle are looked up here, so setDatas updates just these two views.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setBackgroundResource(R.drawable.bg_choiceness_health_cource);
        inflate(context, R.layout.widget_health_test_item, this);
        img = (ImageView) findViewById(R.id.img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * A null or empty url returns without navigating. The type argument plays no part in routing.
     */
    public void jumpUrl(String url, String type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlRouter.startActivityByUrl(getContext(), url);
    }
    public void setDatas(Ad data) {
        ImageLoader.loadRoundImage(getContext(), data.img, img, 4);
        tvTitle.setText(data.title1);
        // Only the image reacts to taps. The web view fallback is taken only when android_url is
        // null; a non-null but empty android_url reaches jumpUrl and opens nothing. Inside the
        // lambda, the parameter named view shadows the field of the same name.
        img.setOnClickListener(view -> {
            if (data.android_url!=null){
                jumpUrl(data.android_url,"");
            }else{
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,new BundleBuilder()
                        .put("from", data.url).getBundle());
            }
        });
    }
}
