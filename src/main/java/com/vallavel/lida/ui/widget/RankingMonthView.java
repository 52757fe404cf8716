/*
 * Renders a monthly leaderboard as a vertical list. setdMRank clears the old rows, then for each
 * entry builds a row, lets the row fill its own name, avatar and score, and calls setData to add
 * the rank decoration and bar scale. Rank numbers come from list position and every bar is scaled
 * against the first entry's points, so entries must arrive leader first. rankItemView always holds
 * the newest row, and both setData and setDGrade act on it.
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

public class RankingMonthView extends BaseLinearLayout {

    private BaseActivity view;

    /**
     * Reassigned for each row in setdMRank; setData writes to whatever row it holds, so it must
     * run before the next row replaces it.
     */
    private RankItemMonthView rankItemView;
    /**
     * The 1-based position of the row just added; it is reset to zero at the start of each
     * setdMRank call.
     */
    int rankCount = 0;

    public RankingMonthView(Context context) {
        this(context, null);
    }

    public RankingMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Any text other than "1" to "3" takes the number branch; the medal branch leaves tvNumber
        // alone and the number branch leaves imgAvatar alone.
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
        // The max is set before the progress, so a value above the old max is not clamped; for
        // example, max 80 then progress 50 fills 62.5% of the bar.
        rankItemView.progress.setMax(progressMax);
        rankItemView.progress.setProgress(progress);
    }

    public void setDGrade(Rank rank) {
        // Acts only on the last row built, so setdMRank must first run with at least one entry.
        rankItemView.setGrade(rank);
    }

    public void setdMRank(List<Rank.MBean> mbeans) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        removeAllViews();
        rankCount = 0;
        for (Rank.MBean bean : mbeans) {
            rankItemView = new RankItemMonthView(getContext());
            addView(rankItemView);
            // The row fills itself before setData, so the max and progress set by setData override
            // the row's own bar value.
            rankItemView.setdDRank(bean);
            rankCount++;
            // Exactly one branch matches per row for rows 1 to 10, and rows past the tenth keep
            // the row's own bar and get no label. With points "120" and "90", row 1 gets max 120
            // and progress 120 (full), and row 2 gets max 120 and progress 90 (three quarters).
            if (rankCount == 1) {
                setData(View.VISIBLE, "1", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(0).point));
            } else if (rankCount == 2) {
                setData(View.VISIBLE, "2", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(1).point));
            } else if (rankCount == 3) {
                setData(View.VISIBLE, "3", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(2).point));
            }

            if (rankCount == 4) {
                setData(View.VISIBLE, "4", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(3).point));

            } else if (rankCount == 5) {
                setData(View.VISIBLE, "5", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(4).point));
            } else if (rankCount == 6) {
                setData(View.VISIBLE, "6", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(5).point));
            }
            if (rankCount == 7) {
                setData(View.VISIBLE, "7", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(6).point));
            } else if (rankCount == 8) {
                setData(View.VISIBLE, "8", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(7).point));
            } else if (rankCount == 9) {
                setData(View.VISIBLE, "9", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(8).point));
            } else if (rankCount == 10) {
                setData(View.VISIBLE, "10", Integer.parseInt(mbeans.get(0).point), Integer.parseInt(mbeans.get(9).point));
            }
        }

    }
}
