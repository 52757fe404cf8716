/*
 * Shows one row of a monthly points ranking: medal icon, avatar, name, points and a progress bar.
 * setGrade sets the bar's maximum from the first entry of rank.m, and setdDRank fills the row and
 * sets its progress to the entry's points. Together they show this entry's points as a share of
 * the first entry's points.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Rank;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectTextView;

public class RankItemMonthView extends LinearLayout {
    public ImageView imgAvatar;
    private CircleImageView imgUserAvatar;
    private TextView tvName;
    public TextView tvNumber;
    private TextView tvIntegral;
    private RectTextView tvBg;
    private RectTextView tvBgTwo;
    public ProgressBar progress;
    /**
     * Set only for a BaseActivity context; setdDRank reads it, so the view must be hosted in one.
     */
    private BaseActivity view;

    public RankItemMonthView(Context context) {
        this(context, null);
    }

    public RankItemMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankItemMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_rankitem_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        imgUserAvatar = findViewById(R.id.img_user_avatar);
        tvName = findViewById(R.id.tv_name);
        tvNumber = findViewById(R.id.tv_number);
        tvIntegral = findViewById(R.id.tv_integral);
        progress = findViewById(R.id.progress);

        // Adds a one-pixel, full-width divider under the inflated content.
        LineView lineView = new LineView(getContext());
        addView(lineView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * rank.m must hold at least one entry, and its point must parse as an int. The medal is the
     * same drawable for every rank.
     */
    public void setGrade(Rank rank) {
        rank.d.size();
        Rank.MBean mBean = rank.m.get(0);
        // Call this before setdDRank, because ProgressBar clamps progress to the current max. For
        // example, with max 500, points 250 fill half the bar.
        progress.setMax(Integer.parseInt(mBean.point));
        imgAvatar.setImageResource(R.drawable.icon_new_medals_one);
    }

    /**
     * The avatar loads only when the value contains "http"; otherwise the default drawable is
     * shown.
     */
    public void setdDRank(Rank.MBean mBean) {
        if (!TextUtils.isEmpty(mBean.user_avatar)
                && (mBean.user_avatar.contains("http")
                || mBean.user_avatar.contains("https"))) {
            ImageLoader.loadImage(getContext(), mBean.user_avatar, imgUserAvatar, null, true);
        } else {
            imgUserAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        tvName.setText(mBean.name);
        // Shows the points followed by a localized unit string, e.g. "250" plus that suffix.
        tvIntegral.setText(mBean.point + view.getContext().getString(R.string.integral));
        // point must be an integer string, or parseInt throws.
        progress.setProgress(Integer.parseInt(mBean.point));
    }
}
