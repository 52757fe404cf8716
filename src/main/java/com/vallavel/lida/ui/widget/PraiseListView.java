/*
 * Shows a compact row of up to five liker avatars for a post, adds a liker-count label once there
 * are more than five, and hides itself when nobody has liked the post. The Condition overload
 * keeps the post it was given. setAddAvator and setDeleteAvator edit that stored like list and
 * then rebind through the same method, so a Condition bind must come before either of them. The
 * search-result overload draws the same way but stores nothing.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PraisePersonListActivity;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionLikeItem;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class PraiseListView extends AutoLinearLayout {

    private CircleImageView circle;
    private CircleImageView circleFive;
    private CircleImageView circleFour;
    private CircleImageView circleSix;
    private CircleImageView circleThree;
    private CircleImageView circleTwo;
    private ImageView imageLike;
    private ImageView[] imageViews;
    private TextView tvLikeCount;
    private int size = 0;
    private Condition condition;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_praise_list_view, this);
        imageLike = (ImageView) findViewById(R.id.image_like);
        circle = (CircleImageView) findViewById(R.id.circle);
        circleTwo = (CircleImageView) findViewById(R.id.circle_two);
        circleThree = (CircleImageView) findViewById(R.id.circle_three);
        circleFour = (CircleImageView) findViewById(R.id.circle_four);
        circleFive = (CircleImageView) findViewById(R.id.circle_five);
        circleSix = (CircleImageView) findViewById(R.id.circle_six);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        // circleSix is not in the array, so the loops here never change it.
        imageViews = new ImageView[]{circle, circleTwo, circleThree, circleFour, circleFive};
    }

    public ImageView getImageLike() {
        return imageLike;
    }

    public void setAddAvator() {
        // Putting the current user's avatar first makes it take the first circle; condition must
        // already be set by setConditionListData(Condition).
        condition.like_list.add(0, new ConditionLikeItem("", MineFragment.avatarUrl));
        setConditionListData(condition);

    }

    public void setConditionListData(Condition condition) {
        this.condition = condition;
        if (condition.like_list != null && condition.like_list.size() > 0) {
            setVisibility(VISIBLE);
            size = condition.like_list.size();
            // Seven likers, for example, fill all five circles and the label below uses 7; two
            // likers show slots 0 and 1 and hide slots 2 to 4.
            for (int i = 0; i < 5; i++) {
                if (i < size) {
                    imageViews[i].setVisibility(VISIBLE);
                    ImageLoader.load(
                            getContext(),
                            condition.like_list.get(i).user_avatar,
                            imageViews[i],
                            null,
                            true);
                } else {
                    imageViews[i].setVisibility(GONE);
                }
            }
            if (size > 5) {

                tvLikeCount.setVisibility(VISIBLE);
                // Here the label counts list entries; setDataCount may later replace it with a
                // server total.
                tvLikeCount.setText(getContext().getString(R.string.wait_one) + size + getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(GONE);
            }

            setOnClickListener(view -> {
                ActivityNavigator.startActivityWithBundle(getContext(), PraisePersonListActivity.class, new BundleBuilder()
                        .put("twitter_id", condition.twitter_id).getBundle());
            });
        } else {
            // An empty or null list hides the whole view, label included.
            setVisibility(GONE);
        }
    }

    public void setConditionListData(SearchAll.TwitterBean.DataBean condition) {
        // Draws the same way as the Condition overload, but this.condition is left unchanged, so
        // later avatar edits act on the last Condition bound.
        if (condition.like_list != null && condition.like_list.size() > 0) {
            setVisibility(VISIBLE);
            size = condition.like_list.size();
            for (int i = 0; i < 5; i++) {
                if (i < size) {
                    imageViews[i].setVisibility(VISIBLE);
                          ImageLoader.load(
                            getContext(),
                            condition.like_list.get(i).user_avatar,
                            imageViews[i],
                            null,
                            true);
                } else {
                    imageViews[i].setVisibility(GONE);
                }
            }
            if (size > 5) {
                tvLikeCount.setVisibility(VISIBLE);
                tvLikeCount.setText(getContext().getString(R.string.wait_one) + size + getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(GONE);
            }
            // twitter_id is turned into a string with String.valueOf before it goes into the
            // bundle.
            setOnClickListener(view -> {
                ActivityNavigator.startActivityWithBundle(getContext(), PraisePersonListActivity.class, new BundleBuilder()
                        .put("twitter_id", String.valueOf(condition.twitter_id)).getBundle());
            });
        } else {
            setVisibility(GONE);
        }
    }


    private int likeCount;

    /**
     * Shows the server total only when it and size both exceed 4, otherwise makes the label
     * INVISIBLE; empty text or "0" leaves the label alone, and non-numeric text makes parseInt
     * throw.
     */
    public void setDataCount(String zanCount) {
        if (!TextUtils.isEmpty(zanCount) && !"0".equals(zanCount)) {


            likeCount = Integer.parseInt(zanCount);
            if (likeCount > 4 && size > 4) {
                tvLikeCount.setVisibility(VISIBLE);
                tvLikeCount.setText(getContext().getString(R.string.wait_one) + zanCount + getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(View.INVISIBLE);
            }
        }


    }


    /**
     * Removes every entry whose avatar is the current user's, then rebinds, which hides the view
     * if the list is now empty.
     */
    public void setDeleteAvator() {

        for (int i = 0; i < condition.like_list.size(); i++) {
            if (MineFragment.avatarUrl.equals(condition.like_list.get(i).user_avatar)) {
                condition.like_list.remove(i);
                // Stepping back rechecks index i, which now holds the next entry, so [A, me, me,
                // B] loses both "me" entries rather than one.
                i--;
            }
        }
        if (condition.like_list.size() <= 0) {
            setVisibility(View.GONE);
        }
        setConditionListData(condition);
    }
}
