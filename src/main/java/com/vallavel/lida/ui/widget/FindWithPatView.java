/*
 * Shows three preview images and a tappable title, and each of them opens DiscoveryVideoActivity
 * after logging the same analytics event. The title opens the activity with no extras. setData
 * loads images for exactly three items and binds each image's click to its own item's dynam_id
 * under the bundle key "id".
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.DiscoveryVideoActivity;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FindWithPatView extends LinearLayout {
    private BaseActivity view;
    private ImageView rectPatOne;
    private ImageView rectPatTwo;
    private ImageView rectPatThree;
    private LinearLayout layTitle;

    public FindWithPatView(Context context) {
        this(context, null);
    }

    public FindWithPatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindWithPatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_find_with_pat, this);

        layTitle = findViewById(R.id.lay_title);
        rectPatOne = findViewById(R.id.rect_pat__one);
        rectPatTwo = findViewById(R.id.rect_pat_two);
        rectPatThree = findViewById(R.id.rect_pat_three);

        // Bound once in init, so the title responds before any data arrives; the image clicks
        // exist only after a successful setData.
        layTitle.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "Need_discover4");
            ActivityNavigator.startActivity(getContext(), DiscoveryVideoActivity.class);
        });
    }

    public void setData(List<NewFind.SuipaiBean> newFinds) {
        // A list that is not exactly three long, such as two or four items, is ignored as a whole:
        // the images and any earlier click handlers stay as they were.
        if (newFinds == null || newFinds.size() != 3) return;
        Context context = getContext();
        ImageLoader.loadImage(context, newFinds.get(0).image, rectPatOne);
        ImageLoader.loadImage(context, newFinds.get(1).image, rectPatTwo);
        ImageLoader.loadImage(context, newFinds.get(2).image, rectPatThree);

        // Each lambda reads newFinds.get(i).dynam_id when the tap happens, not when it is bound,
        // so the id sent is whatever that list entry holds at tap time.
        rectPatOne.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "Need_discover4");
            ActivityNavigator.startActivityWithBundle(getContext(), DiscoveryVideoActivity.class, new BundleBuilder().put("id", newFinds.get(0).dynam_id).getBundle());
        });
        rectPatTwo.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "Need_discover4");
            ActivityNavigator.startActivityWithBundle(getContext(), DiscoveryVideoActivity.class, new BundleBuilder().put("id", newFinds.get(1).dynam_id).getBundle());

        });
        rectPatThree.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "Need_discover4");
            ActivityNavigator.startActivityWithBundle(getContext(), DiscoveryVideoActivity.class, new BundleBuilder().put("id", newFinds.get(2).dynam_id).getBundle());

        });
    }
}
