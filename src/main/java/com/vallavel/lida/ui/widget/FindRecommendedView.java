/*
 * Shows two recommendation image tiles, each opening its own activity when tapped. Tapping
 * rectImgTwo also logs an analytics event through MobclickAgent. setData loads tile images from
 * the first two list entries, and getIv exposes a third image view for callers.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.DishRecommendedActivity;
import com.vallavel.lida.ui.activity.FindRecommendedActivity;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FindRecommendedView extends LinearLayout {

    private RectImageView rectImgOne;
    private RectImageView rectImgTwo;
    private ImageView iv;
    private BaseActivity view;

    public FindRecommendedView(Context context) {
        this(context, null);
    }

    public FindRecommendedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindRecommendedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_find_recommended, this);
        rectImgOne = (RectImageView) findViewById(R.id.rect_img_one);
        rectImgTwo = (RectImageView) findViewById(R.id.rect_img_two);
        iv = (ImageView) findViewById(R.id.iv);
        // The analytics event is logged before navigation, so it is recorded even if the activity
        // fails to start.
        rectImgTwo.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "Need_discover3");
            ActivityNavigator.startActivity(getContext(), FindRecommendedActivity.class);
        });
        // This tile opens DishRecommendedActivity and logs no event.
        rectImgOne.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), DishRecommendedActivity.class));
    }

    /**
     * Nothing in this class configures iv; callers set it up through this accessor.
     */
    public ImageView getIv() {
        return iv;
    }

    public void setData(List<NewFind.TuijianBean> tuijianBean){
        // Entry 0 fills rectImgOne and entry 1 fills rectImgTwo. Fewer than two entries throws
        // IndexOutOfBoundsException, and any further entries are ignored.
        ImageLoader.loadRecommendImage(getContext(),tuijianBean.get(0).img,rectImgOne);
        ImageLoader.loadRecommendImage(getContext(),tuijianBean.get(1).img,rectImgTwo);
    }
}
