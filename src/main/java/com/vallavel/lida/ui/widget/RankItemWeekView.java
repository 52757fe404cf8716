/*
 * Builds one weekly leaderboard row from the same row layout as the daily row, fed a weekly entry
 * and followed by a one-pixel divider. The public imgAvatar, tvNumber and progress fields let the
 * weekly list set the medal, rank number and bar scale after setdDRank has filled the row.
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

public class RankItemWeekView extends LinearLayout {

    /**
     * Assigned only for a BaseActivity context; setdDRank dereferences it to fetch the score
     * suffix string.
     */
    private BaseActivity view;

    private CircleImageView imgUserAvatar;

    private TextView tvName;

    public ImageView imgAvatar;

    public TextView tvNumber;

    public ProgressBar progress;

    private TextView tvIntegral;

    private RectTextView tvBg;

    private RectTextView tvBgTwo;

    public RankItemWeekView(Context context) {
        this(context, null);
    }

    public RankItemWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankItemWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_rankitem_view, this);

        imgAvatar = findViewById(R.id.img_avatar);
        imgUserAvatar = findViewById(R.id.img_user_avatar);
        tvName = findViewById(R.id.tv_name);
        tvNumber = findViewById(R.id.tv_number);
        tvIntegral = findViewById(R.id.tv_integral);
        progress = findViewById(R.id.progress);

        // Added after inflation, so the divider sits below the row content; the width spans the
        // parent and the height of 1 is in pixels.
        LineView lineView = new LineView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        addView(lineView, params);
    }

    public void setdDRank(Rank.WBean wbean) {
        // A null or empty avatar, or one without "http", gets the default drawable instead of a
        // network load.
        if (!TextUtils.isEmpty(wbean.user_avatar) && (wbean.user_avatar.contains("http") || wbean.user_avatar.contains("https"))) {
            ImageLoader.load(getContext(), wbean.user_avatar, imgUserAvatar, null, true);
        } else {
            imgUserAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        tvName.setText(wbean.name);
        // The text is the raw point string followed by the localized suffix, for example "80" plus
        // the suffix resource text.
        tvIntegral.setText(wbean.point + view.getContext().getString(R.string.integral));
        // Throws NumberFormatException if point is not an integer string; the bar is clamped to
        // its current max until the list rescales it.
        progress.setProgress(Integer.parseInt(wbean.point));

    }

    public void setGrade(Rank rank) {

    }
}
