/*
 * Renders a report banner: a "my report" text that only shows a stay-tuned toast, and an image
 * that opens a web page. setClickData attaches the URL and an optional video player to the image,
 * and a tap goes through setCustomerService, which pauses the player before the web view screen
 * opens. The image does nothing on tap until setClickData has been called.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.shapview.RectButton;

public class MarketReportView extends LinearLayout {


    private BaseActivity view;

    private TextView tvMyReport;

    private ImageView icImg;

    private RectButton rect;

    public MarketReportView(Context context) {
        this(context, null);
    }

    public MarketReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_market_report, this);
        tvMyReport = findViewById(R.id.tv_my_report);
        icImg = findViewById(R.id.ic_img);
        // The toast text comes from the stay_tuned_for string resource; no screen is opened.
        tvMyReport.setOnClickListener(v -> ToastUtils.show(getContext(),getContext().getString(R.string.stay_tuned_for)));

    }

    public void setClickData(String url, ExoUserPlayer player) {
        // The url and player captured here are used at tap time, and calling again replaces the
        // previous listener.
        icImg.setOnClickListener(v -> setCustomerService(url, player));
    }

    public void setCustomerService(String url, ExoUserPlayer player) {
        // A null or empty url skips both the pause and the navigation.
        if (!TextUtils.isEmpty(url)) {
            if (player != null) {
                player.onPause();
            }
            // The page address goes under the "from" key with an empty "title".
            ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                    .put("from", url)
                    .put("title", "")
                    .getBundle());
        }
    }


}
