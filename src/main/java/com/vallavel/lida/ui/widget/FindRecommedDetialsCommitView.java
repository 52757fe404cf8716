/*
 * Previews up to three comments for a post and shows a header with the total count. Three
 * FindRecommedDetialsCommitItemView slots come from the layout; each used slot is bound with the
 * shared presenter and made visible. The "more" link is shown only when there are four or more
 * comments. Clicking it opens FindCommentListActivity with the post id and type "1".
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FindCommentListActivity;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.presenter.DynamicDetailPresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;

public class FindRecommedDetialsCommitView extends LinearLayout {
    private BaseActivity view;
    private TextView tvCount;
    private FindRecommedDetialsCommitItemView detialsOne;
    private FindRecommedDetialsCommitItemView detialsTwo;
    private FindRecommedDetialsCommitItemView detialsThree;
    private TextView tvMore;

    public FindRecommedDetialsCommitView(Context context) {
        this(context, null);
    }

    public FindRecommedDetialsCommitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindRecommedDetialsCommitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_find_detials_commit, this);
        tvCount = (TextView) findViewById(R.id.tv_count);
        detialsOne = (FindRecommedDetialsCommitItemView) findViewById(R.id.detials_one);
        detialsTwo = (FindRecommedDetialsCommitItemView) findViewById(R.id.detials_two);
        detialsThree = (FindRecommedDetialsCommitItemView) findViewById(R.id.detials_three);
        tvMore = (TextView) findViewById(R.id.tv_more);
    }

    public void setData(ArrayList<FindComment> findComments, String count, DynamicDetailPresenter dynamicDetailPresenter, String id) {
        // The header is built from the comments label, a left parenthesis, count and a right
        // parenthesis; count is shown as passed, not checked against the list size.
        tvCount.setText(getContext().getString(R.string.see_all_comments_) + getContext().getString(R.string.left_parenthesis)  + count + getContext().getString(R.string.right_parenthesis));
        // A null or empty list binds no slot and leaves every slot's visibility as it was.
        if (findComments != null && findComments.size() > 0) {

            // Comments are mapped to slots by list size. A size of 1 fills detialsOne, 2 fills
            // detialsOne and detialsTwo, and 3 fills all three slots. A size of 4 or more (the
            // else branch) fills all three slots and shows tvMore, so 5 comments show the first
            // three plus the link.
            if (findComments.size() < 4) {
                if (findComments.size() < 2) {
                    detialsOne.setData(findComments.get(0), dynamicDetailPresenter);
                    // Visibility is only ever set to VISIBLE here, never hidden, so slots shown by
                    // an earlier bind stay visible.
                    detialsOne.setVisibility(VISIBLE);
                } else if (findComments.size() < 3) {
                    detialsOne.setData(findComments.get(0), dynamicDetailPresenter);
                    detialsTwo.setData(findComments.get(1), dynamicDetailPresenter);
                    detialsOne.setVisibility(VISIBLE);
                    detialsTwo.setVisibility(VISIBLE);
                } else {
                    detialsOne.setData(findComments.get(0), dynamicDetailPresenter);
                    detialsTwo.setData(findComments.get(1), dynamicDetailPresenter);
                    detialsThree.setData(findComments.get(2), dynamicDetailPresenter);
                    detialsOne.setVisibility(VISIBLE);
                    detialsTwo.setVisibility(VISIBLE);
                    detialsThree.setVisibility(VISIBLE);
                }
            } else {
                detialsOne.setData(findComments.get(0), dynamicDetailPresenter);
                detialsTwo.setData(findComments.get(1), dynamicDetailPresenter);
                detialsThree.setData(findComments.get(2), dynamicDetailPresenter);
                detialsOne.setVisibility(VISIBLE);
                detialsTwo.setVisibility(VISIBLE);
                detialsThree.setVisibility(VISIBLE);
                tvMore.setVisibility(VISIBLE);
            }
        }
        // The listener is attached whatever the list size, but it can only be clicked once tvMore
        // has been made visible.
        tvMore.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), FindCommentListActivity.class,
                new BundleBuilder().put("id", id).put("type", "1").getBundle()));
    }
}
