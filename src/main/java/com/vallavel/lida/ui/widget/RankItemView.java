/*
 * Builds one daily leaderboard row by inflating a row layout into this LinearLayout and caching
 * its children. setdDRank fills the avatar, name, score text and bar from one entry. The
 * imgAvatar, tvNumber and progress fields are public so the enclosing list can set a medal or rank
 * number and rescale the bar once the row is filled.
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
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectTextView;

public class RankItemView extends LinearLayout {

    /**
     * Assigned only when the inflating context is a BaseActivity, and setdDRank reads it for the
     * score suffix, so the row must be created from such an activity.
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

    public RankItemView(Context context) {
        this(context, null);
    }

    public RankItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    }

    public void setdDRank(Rank.DBean dbean) {
        // TextUtils.isEmpty covers both null and empty, so either one falls to the default
        // drawable, as does any value without "http".
        if (!TextUtils.isEmpty(dbean.user_avatar) && (dbean.user_avatar.contains("http") || dbean.user_avatar.contains("https"))) {
            ImageLoader.load(getContext(), dbean.user_avatar, imgUserAvatar, null, true);
        } else {
            imgUserAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        tvName.setText(dbean.name);
        tvIntegral.setText(dbean.point + view.getContext().getString(R.string.integral));
        // Throws NumberFormatException unless point is an integer string; ProgressBar clamps the
        // value to its current max, which the list resets right after this call for the first ten
        // rows.
        progress.setProgress(Integer.parseInt(dbean.point));
    }
}
