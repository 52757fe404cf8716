/*
 * Shows one selected column as a card: construction inflates the layout once and caches its child
 * views, then setSelectedColum fills cover, title, description, author name and an avatar from a
 * SelectedColumnEntity. It also makes the card open TrainColumMoresActivity with the column id and
 * name in the bundle, so a tap does nothing until setSelectedColum has run.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainColumMoresActivity;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;

public class HomeHeaderColumnView extends LinearLayout {
    private RectImageView images;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvAuthorName;
    private ImageView imgNewData;
    private BaseActivity view;
    private LinearLayout linear;

    public HomeHeaderColumnView(Context context) {
        this(context, null);
    }

    public HomeHeaderColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The host is kept only when the context is a BaseActivity; for any other context the
        // field stays null.
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById lookups below resolve inside it.
        inflate(context, R.layout.widget_home_cokumn, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        images = (RectImageView) findViewById(R.id.images);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvAuthorName = (TextView) findViewById(R.id.tv_author_name);
        imgNewData = (ImageView) findViewById(R.id.img_new_data);
    }

    /**
     * May be called again on the same view; each call replaces the texts, both images and the
     * click listener. A null entity throws on the first field read.
     */
    public void setSelectedColum(SelectedColumnEntity recommendListEntity) {
        ImageLoader.loadCoverImage(getContext(), recommendListEntity.image, images);
        tvTitle.setText(recommendListEntity.name);
        tvSubTitle.setText(recommendListEntity.desc);
        tvAuthorName.setText(recommendListEntity.realname);
        // The avatar is loaded into the view held under the img_new_data id, not into a separate
        // avatar view.
        ImageLoader.loadAvatar(getContext(), recommendListEntity.user_avatar, imgNewData);

        // The lambda captures this entity, so a tap sends the values bound last under the keys
        // column_id and title.
        linear.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TrainColumMoresActivity.class,
                new BundleBuilder()
                        .put("column_id", recommendListEntity.column_id)
                        .put("title", recommendListEntity.name)
                        .getBundle()));
    }
}
