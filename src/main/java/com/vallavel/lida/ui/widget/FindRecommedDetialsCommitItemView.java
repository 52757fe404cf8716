/*
 * Shows one comment with avatar, name, time, like count and text, plus a like button. setData
 * binds a FindComment and wires the button to send a like request through the given
 * DynamicDetailPresenter. On a successful response, the comment is marked as liked, the count is
 * raised by one and the icon is changed.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.presenter.DynamicDetailPresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.utils.NetEngine;

public class FindRecommedDetialsCommitItemView extends LinearLayout {

    private BaseActivity view;
    private ImageView imgAvator;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvLikeCount;
    private ImageView imgLike;
    private TextView tvDetials;

    public FindRecommedDetialsCommitItemView(Context context) {
        this(context, null);
    }

    public FindRecommedDetialsCommitItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindRecommedDetialsCommitItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_find_detials_commit_item, this);
        imgAvator = (ImageView) findViewById(R.id.img_avator);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        imgLike = (ImageView) findViewById(R.id.img_like);
        tvDetials = (TextView) findViewById(R.id.tv_detials);
    }

    public void setData(FindComment detials, DynamicDetailPresenter dynamicDetailPresenter) {
        // The final true argument is passed to ImageLoader.loadImage; its meaning is set by that
        // loader.
        ImageLoader.loadImage(getContext(),detials.user_avatar,imgAvator,true);
        tvName.setText(detials.name);
        tvTime.setText(detials.addtime);
        // Appending "" turns likes into display text.
        tvLikeCount.setText(detials.likes + "");
        // 0 shows the not-liked icon; any other value counts as already liked.
        if (detials.is_like == 0) {
            imgLike.setImageResource(R.drawable.icon_new_articles_like_normal);
        } else {
            imgLike.setImageResource(R.drawable.icon_new_condition_praise);
        }
        tvDetials.setText(detials.comment);
        // The listener reads is_like when the button is clicked, not when setData runs. After a
        // successful like sets it to 1, a second click on the same item takes the else branch.
        imgLike.setOnClickListener(v -> {
            if (detials.is_like == 0) {
                // Sends the comment_id with the fixed type argument "6". The UI is updated only
                // inside the callback, after the presenter delivers a response.
                dynamicDetailPresenter.requestNormalData(NetEngine.getService().setRecipoLike(detials.comment_id, "6"), new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        String msg = res.getMsg();
                        // Requires the context to have been a BaseActivity, since view is null
                        // otherwise.
                        ToastUtils.show(view.getContext(), msg);
                        detials.is_like = 1;
                        if (TextUtils.isEmpty(detials.likes)) {
                            tvLikeCount.setText("1");
                        } else {
                            // A displayed count of "7" becomes "8". detials.likes itself is not
                            // changed, and a non-numeric value throws NumberFormatException.
                            int temp = Integer.parseInt(detials.likes);
                            String s = String.valueOf((temp + 1));
                            tvLikeCount.setText(s);
                        }
                        imgLike.setImageResource(R.drawable.icon_new_condition_praise);
                        return false;
                    }
                });
            } else {
                // Only the inner context is checked; view itself must be non-null.
                if (view.getContext() != null) {
                    ToastUtils.show(view.getContext(), "您已经点过赞了");
                }
            }
        });
    }
}
