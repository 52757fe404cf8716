/*
 * A tappable avatar-and-name tile for a hot list entry that opens a profile page. setData loads
 * the avatar, sets the name and installs a click handler. The handler logs an analytics event,
 * then compares the entry's user_id with the one stored in SpUtils to choose which page to open.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

public class DynamicHotItemView extends LinearLayout {
    private RelativeLayout relativeLayout;
    private ImageView imgAvator;
    private TextView tvName;
    /**
     * Holds the hosting activity when the context is a BaseActivity, else null.
     */
    private BaseActivity view;


    public DynamicHotItemView(Context context) {
        this(context, null);
    }

    public DynamicHotItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_dynamic_hot_item, this);

        relativeLayout = (RelativeLayout) findViewById(R.id.rela);
        imgAvator = (ImageView) findViewById(R.id.img_avator);
        tvName = (TextView) findViewById(R.id.tv_name);
    }

    public void setData(HotColumnEntity bean) {
        ImageLoader.display(getContext(), bean.user_avatar, imgAvator, true);
        tvName.setText(bean.name);
        // The handler captures bean, so each tap uses the entry from the latest setData call.
        relativeLayout.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
            // The stored id is the receiver of equals, so it must be present; a match means the
            // tile shows the stored user's own entry.
            if (SpUtils.getInstance().getString("user_id").equals(bean.user_id)) {
                // Own entry: opens PersonsConditionActivity for a result under
                // MainActivity.REQUEST_CODE with type "3"; the cast requires an Activity context.
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), PersonsConditionActivity.class,
                        new BundleBuilder().put("type", "3").getBundle(), MainActivity.REQUEST_CODE);
            } else {
                // Another user's entry: opens TaConditionActivity with that user_id and type "1",
                // without waiting for a result.
                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder()
                        .put("user_id", bean.user_id)
                        .put("type", "1")
                        .getBundle());
            }
        });
    }

}
