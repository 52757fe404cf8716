/*
 * Renders one user row in search results, with avatar, name, level badge and a follow button, and
 * lets that button toggle the follow state. init inflates the layout and looks up the widgets in
 * the constructor, so setData can write to them. setData fills every widget from the given item
 * and wires the button. A tap posts an event with the user id on the RxBus, then flips
 * item.is_friend and the button styling in place, so the same item object carries the changed
 * state afterwards.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

public class SuperSearchUserItemView extends LinearLayout {
    /**
     * Set only when the context is a BaseActivity; setData uses its context to load the avatar
     * image.
     */
    private BaseActivity view;

    private CircleImageView imageAvator;
    private TextView text1;
    private ImageView itemLevel;
    private TextView tvAttention;

    public SuperSearchUserItemView(Context context) {
        this(context, null);
    }

    public SuperSearchUserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSearchUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Inflates into this view itself, so the findViewById calls below resolve the row's own
        // widgets.
        inflate(context, R.layout.item_find_friends, this);
        imageAvator = (CircleImageView) findViewById(R.id.image_avator);
        text1 = (TextView) findViewById(R.id.text1);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
    }

    public void setData(final SearchAll.UserBean.DataBeanXXXX item) {

        // A remote load starts only for a non-empty value containing "http". The placeholder is
        // set first in both branches, so the circle shows the default avatar while loading or when
        // no load starts.
        if (!TextUtils.isEmpty(item.user_avatar) && (item.user_avatar.contains("http") || item.user_avatar.contains("https"))) {
            imageAvator.setImageResource(R.drawable.ic_default_avatar);
            ImageLoader.load(view.getContext(), item.user_avatar, imageAvator, null, true);
        } else {
            imageAvator.setImageResource(R.drawable.ic_default_avatar);
        }
        text1.setText(item.name);

        // user_level is a numeric string counted from 1, so level "3" selects levelIcons[2]; when
        // it is null the badge is hidden instead.
        if (item.user_level != null) {
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(item.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }

        // is_friend 0 gets the white outlined background, pink text and the follow label; every
        // other value gets the followed style.
        if (item.is_friend == 0) {
            tvAttention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
            tvAttention.setTextColor(Color.parseColor("#ff7698"));
            tvAttention.setText(R.string.focus_on);
        } else {
            tvAttention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
            tvAttention.setTextColor(Color.WHITE);
            tvAttention.setText(R.string.has_been_focused_on);
        }

        tvAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // event 2019 carries the user id whose follow state is toggled
                RxBus.getDefault().post(new EventMessage(2019, item.user_id));

                // The branch reads the flag as this listener last left it, so repeated taps
                // alternate between the two styles and keep item.is_friend in step with the
                // button.
                if (item.is_friend != 0) {
                    item.is_friend = 0;
                    tvAttention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                    tvAttention.setTextColor(Color.parseColor("#ff7698"));
                    tvAttention.setText(R.string.focus_on);
                } else {
                    item.is_friend = 1;
                    tvAttention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                    tvAttention.setTextColor(Color.WHITE);
                    tvAttention.setText(R.string.has_been_focused_on);
                }


            }
        });

    }
}
