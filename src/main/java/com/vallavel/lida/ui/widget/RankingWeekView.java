/*
 * Renders the weekly leaderboard as a vertical list. setdWRank clears the container, then for each
 * weekly entry builds a divider-topped row, has the row fill its avatar, name and score, and
 * passes setData the rank text with the first entry's points as the bar max. Ranks follow list
 * order, so the weekly list must be sorted with the top scorer first. The last row built stays in
 * rankItemView, which setDGrade forwards to.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Rank;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class RankingWeekView extends BaseLinearLayout {

    private BaseActivity view;

    /**
     * Holds the row most recently added by setdWRank; both setData and setDGrade operate on it
     * alone.
     */
    private RankItemWeekView rankItemView;
    /**
     * The 1-based position of the current row within this setdWRank call; it is reset to zero
     * before the loop.
     */
    int rankCount = 0;

    public RankingWeekView(Context context) {
        this(context, null);
    }

    public RankingWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(LinearLayout.VERTICAL);
    }


    // The top three ranks show a medal icon, the others their rank number.
    private void setData(int visibility, String rankText, int progressMax, int progress) {
        // Ranks "1" to "3" switch the image to the matching medal and make it visible; any other
        // rank text is written into tvNumber with the given visibility.
        if (rankText.equals("3") || rankText.equals("2") || rankText.equals("1")) {
            if (rankText.equals("3")) {
                rankItemView.imgAvatar.setImageResource(R.drawable.icon_new_medals_three);
            } else if (rankText.equals("2")) {
                rankItemView.imgAvatar.setImageResource(R.drawable.icon_new_medals_two);
            } else if (rankText.equals("1")) {
                rankItemView.imgAvatar.setImageResource(R.drawable.icon_new_medals_one);
            }
            rankItemView.imgAvatar.setVisibility(View.VISIBLE);
        } else {
            rankItemView.tvNumber.setVisibility(visibility);
            rankItemView.tvNumber.setText(rankText);
        }
        // The max is set before the progress so the new value is not clamped against the row's
        // earlier max; for example, max 90 and progress 30 fills a third of the bar.
        rankItemView.progress.setMax(progressMax);
        rankItemView.progress.setProgress(progress);
    }
    /**
     * Forwards to the last row built, so setdWRank must have added at least one row before this is
     * called.
     */
    public void setDGrade(Rank rank) {
        rankItemView.setGrade(rank);
    }

    public void setdWRank(List<Rank.WBean> bean) {
        // Clears the previous rows first, so each call shows only the list it is given.
        removeAllViews();
        rankCount = 0;
        for (Rank.WBean dbean : bean) {
            rankItemView = new RankItemWeekView(getContext());
            addView(rankItemView);
            // The row fills its own bar before setData rescales it, so setData must follow this
            // call.
            rankItemView.setdDRank(dbean);
            rankCount++;
            // One setData call runs per row for rows 1 to 10, each with the first entry's points
            // as max. With "100" and "40", row 1 fills completely and row 2 fills 40%.
            if (rankCount == 1) {
                setData(View.VISIBLE, "1", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(0).point));
            } else if (rankCount == 2) {
                setData(View.VISIBLE, "2", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(1).point));
            } else if (rankCount == 3) {
                setData(View.VISIBLE, "3", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(2).point));
            }

            // From row eleven on no branch matches, so those rows show no rank and keep the bar
            // value the row set itself.
            if (rankCount == 4) {
                setData(View.VISIBLE, "4", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(3).point));

            } else if (rankCount == 5) {
                setData(View.VISIBLE, "5", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(4).point));
            } else if (rankCount == 6) {
                setData(View.VISIBLE, "6", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(5).point));
            }
            if (rankCount == 7) {
                setData(View.VISIBLE, "7", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(6).point));
            } else if (rankCount == 8) {
                setData(View.VISIBLE, "8", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(7).point));
            } else if (rankCount == 9) {
                setData(View.VISIBLE, "9", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(8).point));
            } else if (rankCount == 10) {
                setData(View.VISIBLE, "10", Integer.parseInt(bean.get(0).point), Integer.parseInt(bean.get(9).point));
            }
        }

    }

}
