/*
 * Shows the header of a post detail: a pager of attached images, the subtitle, a like button,
 * liked-user avatars, a like count and a link to all comments. setData binds these from a
 * DynamDetials object and wires the like button to setLikeData. setLikeData sends the like request
 * and, on success, updates the icon, count and avatars in place. The pager and comment link are
 * exposed through getters for the host, and setClear removes messages with what 272 from the
 * pager's Handler.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.widget.common.AdsNotSlipping;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FRecommendedHeaderView extends LinearLayout {

    private BaseActivity view;
    private AdsNotSlipping adViewpager;
    private TextView tvContent;
    private ImageView imgLikeStatus;
    private FindLikeView likeAvator;
    private TextView tvLikeNum;
    private TextView tvAllComment;
    /**
     * Collects attachment URLs across every setData call; it is only ever appended to.
     */
    ArrayList<String> affix = new ArrayList<>();
    /**
     * Holds the like list from the latest setLikeData call; the request callback reads it again.
     */
    ArrayList<DynamDetials.LikeListBean> likeListData;

    public FRecommendedHeaderView(Context context) {
        this(context, null);
    }

    public FRecommendedHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FRecommendedHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_frecommend_header, this);
        adViewpager = (AdsNotSlipping) findViewById(R.id.ad_viewpager);
        tvContent = (TextView) findViewById(R.id.tv_content);
        imgLikeStatus = (ImageView) findViewById(R.id.img_like_status);
        likeAvator = (FindLikeView) findViewById(R.id.like_avator);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        tvAllComment = (TextView) findViewById(R.id.tv_all_comment);
    }

    public AdsNotSlipping getAdViewpager() {
        return adViewpager;
    }

    public TextView getTvAllComment() {
        return tvAllComment;
    }

    public void setClear() {
        adViewpager.getHandler().removeMessages(272);
    }

    public void setData(DynamDetials data) {
        if (data == null) {
            return;
        }
        // Each attachment becomes an Ad with an empty second argument. With no attachments, the
        // pager still receives an empty list.
        ArrayList<Ad> list = new ArrayList<>();
        if (data.affix != null && data.affix.size() > 0){
            for (int i = 0; i < data.affix.size(); i++){
                list.add(new Ad(data.affix.get(i), ""));
                affix.add(data.affix.get(i));
            }
        }
        adViewpager.setData(list, "1",3);
        tvContent.setText(data.sub_title);
        // An is_like of 0 shows the unliked icon; any other value shows the liked one.
        if (data.is_like == 0) {
            imgLikeStatus.setImageResource(R.drawable.icon_new_articles_like_normal);
        } else {
            imgLikeStatus.setImageResource(R.drawable.icon_new_condition_praise);
        }
        // The listener captures this data object. Every tap therefore sends the same likes value
        // and like list, not the values shown after an earlier successful like.
        imgLikeStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLikeData(data.dynam_id, imgLikeStatus, tvLikeNum, data.likes, likeAvator, data.like_list);
            }
        });
        if (data.like_list != null && data.like_list.size() > 0) {
            likeAvator.setData(data.like_list);
        }
        // The count is shown as "+N" only when likes is non-empty and not "0". So "3" shows "+3",
        // while "0" leaves the text as it was.
        if (!TextUtils.isEmpty(data.likes) && !data.likes.equals("0")) {
            tvLikeNum.setText("+" + data.likes);
        }
        tvAllComment.setText(view.getContext().getString(R.string.see_all_comments_) + "(" + data.comment + ")");
    }

    public void setLikeData(String data_id, ImageView img, TextView tv, String likes, FindLikeView likeAvator, List<DynamDetials.LikeListBean> like_list) {

        likeListData = (ArrayList<DynamDetials.LikeListBean>) like_list;
        Map<String, String> map;
        String url = AppConfig.baseUrl;
        map = new HashMap<>();
        // Sends data_id and type "5" to User/Find/likes through RequestUtils; the outcome arrives
        // in onAcceptData.
        map.put("data_id", data_id);
        map.put("type", "5");
        RequestUtils.request(view.getContext(), "User/Find/likes", map, new OnStringAcceptListener() {

            @Override
            public boolean onAcceptData(Object object, String message, String statusCode) {

                // A status code of "-1" is ignored. "1" means success and updates the views, and
                // any other code only shows the returned message.
                if (!statusCode.equals("-1")) {
                    if (statusCode.equals("1")) {
                        if (view.getContext() != null) {
                            ToastUtils.show(view.getContext(), message);
                            img.setImageResource(R.drawable.icon_new_condition_praise);
                            // With no likes yet, the count becomes "+1". A placeholder entry whose
                            // user_avatar and user_id are both "-1" is shown only when there was
                            // no like list; an existing list is left as it is.
                            if (TextUtils.isEmpty(likes)) {
                                tv.setText("+" + 1);
                                if (likeListData == null) {
                                    likeListData = new ArrayList<>();
                                    DynamDetials.LikeListBean bean = new DynamDetials.LikeListBean();
                                    bean.user_avatar = "-1";
                                    bean.user_id = "-1";
                                    likeListData.add(bean);
                                    likeAvator.setData(likeListData);
                                }
                            } else {
                                // Otherwise the count is likes plus one, so "4" gives "+5". A new
                                // list is built with the placeholder first and the earlier likers
                                // after it, leaving likeListData unchanged.
                                int num = Integer.parseInt(likes) + 1;
                                tv.setText("+" + String.valueOf(num));
                                DynamDetials.LikeListBean bean = new DynamDetials.LikeListBean();
                                bean.user_avatar = "-1";
                                bean.user_id = "-1";
                                ArrayList<DynamDetials.LikeListBean> likeList = new ArrayList<>();
                                likeList.add(bean);
                                // the like list may be missing when nobody has liked yet
                                if (likeListData != null) {
                                    likeList.addAll(likeListData);
                                }
                                likeAvator.setData(likeList);
                            }
                        }
                    } else {
                        ToastUtils.show(view.getContext(), message);
                    }
                }
                return false;
            }
        });
    }


}
