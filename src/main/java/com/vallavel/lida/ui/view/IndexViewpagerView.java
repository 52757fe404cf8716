/*
 * Builds in code a vertical block: an ad banner on top and, under it, one row with a text, two red
 * count badges and a grey remark. setViewpagerData fills all of it at once; a badge hides itself
 * for an empty or zero count, and the helpers at the end supply text styles and pixel sizes.
 */
package com.vallavel.lida.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.widget.common.AdsViewPager;

import java.util.ArrayList;

/**
 * Home block: the ads in a banner that turns by itself, and under it a line with a text, the
 * unread and news counts and a remark.
 */
public class IndexViewpagerView extends LinearLayout {

    private final AdsViewPager adsViewPager;
    private final TextView tvText;
    private final TextView tvUnread;
    private final TextView tvNews;
    private final TextView tvRemark;

    public IndexViewpagerView(Context context) {
        this(context, null);
    }

    public IndexViewpagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adsViewPager = new AdsViewPager(context);
        addView(adsViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels; the row gets 12 dp at the sides and 6 dp above and below.
        int pad = dp(12);
        line.setPadding(pad, pad / 2, pad, pad / 2);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvText = text(context, 14, "#333333");
        // Zero width with weight 1 lets the text take the room the badges and remark leave,
        // ellipsizing when it is too long.
        line.addView(tvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvUnread = badge(context);
        line.addView(tvUnread);
        tvNews = badge(context);
        line.addView(tvNews);
        tvRemark = text(context, 12, "#999999");
        line.addView(tvRemark);
    }

    public void setViewpagerData(ArrayList<Ad> ads, String text, String unreadCount, String newsCount, String remark) {
        // A null list leaves the banner as it was, while the texts and counts are still replaced.
        if (ads != null) {
            adsViewPager.setData(ads, "", "1", "", "");
        }
        tvText.setText(text);
        showCount(tvUnread, unreadCount);
        showCount(tvNews, newsCount);
        tvRemark.setText(remark);
    }

    private static void showCount(TextView badge, String count) {
        // Example: null, "" and "0" hide the badge and "3" shows it; "00" is not equal to "0", so
        // it still shows.
        boolean none = TextUtils.isEmpty(count) || "0".equals(count);
        badge.setVisibility(none ? GONE : VISIBLE);
        badge.setText(count);
    }

    private TextView text(Context context, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    private TextView badge(Context context) {
        TextView tv = text(context, 10, "#FFFFFF");
        tv.setBackgroundColor(Color.parseColor("#FF4F66"));
        tv.setPadding(dp(5), 0, dp(5), 0);
        // The parameters are set on the badge itself, so the plain addView in the constructor
        // keeps the 6 dp right margin.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp(6);
        tv.setLayoutParams(lp);
        tv.setVisibility(GONE);
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
