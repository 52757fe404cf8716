/*
 * Shows four counters for a user's profile (following, posts, fans and likes) and turns two of
 * them into entry points. The layout is inflated and the children are found during construction,
 * and then the click listeners are attached. setData later fills the counts from a
 * ConditionBgImage. Callers that change the like count afterwards reach its TextView through
 * getTvLikes.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MyFenSiActivity;
import com.vallavel.lida.ui.activity.PraisePersonListActivity;
import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.umeng.analytics.MobclickAgent;

public class MyDynamiParameterView extends LinearLayout {


    private LinearLayout layAttention;
    private TextView tvAttention;
    private LinearLayout layDynamic;
    private TextView tvDynamic;
    private LinearLayout layFans;
    private TextView tvFans;
    private LinearLayout layLikes;
    private TextView tvLikes;

    public MyDynamiParameterView(Context context) {
        this(context, null);
    }

    public MyDynamiParameterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDynamiParameterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private BaseActivity view;

    /**
     * initListener must run after the findViewById calls, because it attaches listeners to the
     * layouts found there.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_my_dynamic_parameter, this);
        layAttention = (LinearLayout) findViewById(R.id.lay_attention);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        layDynamic = (LinearLayout) findViewById(R.id.lay_dynamic);
        tvDynamic = (TextView) findViewById(R.id.tv_dynamic);
        layFans = (LinearLayout) findViewById(R.id.lay_fans);
        tvFans = (TextView) findViewById(R.id.tv_fans);
        layLikes = (LinearLayout) findViewById(R.id.lay_likes);
        tvLikes = (TextView) findViewById(R.id.tv_likes);
        initListener();
    }

    /**
     * Only the fans and following sections get click handlers. The posts and likes sections stay
     * without one. Each handler starts its activity from getContext() with a one-entry bundle.
     */
    private void initListener() {
        layFans.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), MyFenSiActivity.class,new BundleBuilder().put("fensi","1").getBundle());
        });

        // An analytics event is logged through MobclickAgent before the list opens. The bundle key
        // "guanhzu" carries a boolean true, while the fans bundle carries the string "1".
        layAttention.setOnClickListener(v ->{
            MobclickAgent.onEvent(getContext(),"Need_User4");
            ActivityNavigator.startActivityWithBundle(getContext(), PraisePersonListActivity.class,
                    new BundleBuilder().put("guanhzu",true).getBundle());
        });
    }

    /**
     * Gives callers direct access to the likes counter, so they can change it after a like without
     * calling setData again.
     */
    public TextView getTvLikes() {
        return tvLikes;
    }

    /**
     * Three counts are passed to setText as they are, and likes_num is concatenated with an empty
     * string first. That turns it into text, so a numeric count is displayed and not read as a
     * resource id.
     */
    public void setData(ConditionBgImage data){
        tvAttention.setText(data.guanzhu_num);
        tvDynamic.setText(data.twitter_num);
        tvFans.setText(data.friend_num);
        tvLikes.setText(data.likes_num+"");
    }
}
