/*
 * Renders the daily leaderboard as a vertical list of rows. setdDRank drops the old rows, then for
 * each entry adds a new row, lets it show its own name, avatar and score, and calls setData to
 * give it a medal or rank number and to scale its bar against the first entry's points. Rank comes
 * from list position, so the list must start with the leader. rankItemView and rankCount are
 * shared between the loop and setData and describe the row just added.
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

public class RankingView extends BaseLinearLayout {

    private BaseActivity view;

    /**
     * Always the newest row; setData writes into this reference, so the setData call has to follow
     * that row's creation directly.
     */
    private RankItemView rankItemView;
    /**
     * Counts rows added in the current setdDRank call, starting at 1 for the first; it is reset to
     * zero before each new list.
     */
    int rankCount = 0;

    public RankingView(Context context) {
        this(context, null);
    }

    public RankingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Only the exact strings "1", "2" and "3" get a medal; every other rank text goes to
        // tvNumber, and the visibility argument applies only there.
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
        // The max comes first so the following progress is measured against the new scale; for
        // example, max 200 and progress 150 shows a three-quarter bar.
        rankItemView.progress.setMax(progressMax);
        rankItemView.progress.setProgress(progress);
    }

    public void setdDRank(List<Rank.DBean> dbeans) {
        // Removes the previous rows before the loop, so calling this again replaces the list
        // instead of growing it.
        removeAllViewsInLayout();
        rankCount = 0;
        for (Rank.DBean bean : dbeans) {
            rankItemView = new RankItemView(getContext());
            addView(rankItemView);
            // The row sets its own bar from its points first, and setData below then replaces both
            // max and progress for ranks 1 to 10.
            rankItemView.setdDRank(bean);
            rankCount++;
            // Rank 1 uses its own points as both max and progress, so the leader's bar is always
            // full; with points "60", "45" and "30", ranks 2 and 3 fill to 75% and 50%.
            if (rankCount == 1) {
                setData(View.VISIBLE, "1", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(0).point));
            } else if (rankCount == 2) {
                setData(View.VISIBLE, "2", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(1).point));
            } else if (rankCount == 3) {
                setData(View.VISIBLE, "3", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(2).point));
            }

            // Rows eleven and beyond match no branch, so they show no rank label and keep the bar
            // value the row set itself.
            if (rankCount == 4) {
                setData(View.VISIBLE, "4", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(3).point));

            } else if (rankCount == 5) {
                setData(View.VISIBLE, "5", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(4).point));
            } else if (rankCount == 6) {
                setData(View.VISIBLE, "6", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(5).point));
            }
            if (rankCount == 7) {
                setData(View.VISIBLE, "7", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(6).point));
            } else if (rankCount == 8) {
                setData(View.VISIBLE, "8", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(7).point));
            } else if (rankCount == 9) {
                setData(View.VISIBLE, "9", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(8).point));
            } else if (rankCount == 10) {
                setData(View.VISIBLE, "10", Integer.parseInt(dbeans.get(0).point), Integer.parseInt(dbeans.get(9).point));
            }
        }

    }
}
