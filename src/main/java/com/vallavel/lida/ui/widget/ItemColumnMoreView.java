/*
 * List row for a lesson in a column's detail screen, bound from a TrainColumMore.LessonBean and
 * the row's position. It loads the cover, fills the title, subtitle, reader and like counts, time
 * and a learner line. It also switches the like and collect icons between active resources and the
 * drawables captured from the layout. Position 0 is special: only that row can show the read
 * marker and only that row reacts to taps. A one-pixel divider is appended below the inflated
 * content.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumMore;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * 专题看详情栏目条目
 */

public class ItemColumnMoreView extends BaseLinearLayout {

    private BaseActivity view;
    private LinearLayout linear;
    private TextView tvTitle;//标题
    private ImageView image;//图片
    private TextView tvContent;//内容
    private ImageView imageRead;
    private TextView tvReadCount;
    private ImageView imageLike;
    private TextView tvLikeCount;
    private ImageView imageColect;
    private TextView tvColect;
    private Drawable defaultLike;//布局中的默认点赞图标
    private Drawable defaultColect;//布局中的默认收藏图标
    private TextView tvread;//已阅读
    private TextView tvtime;//时间
    private TextView tvpeople;//学习人数
    /**
     * Used for the toast in the click handler; every constructor path stores it before init runs.
     */
    private Context context;

    public ItemColumnMoreView(Context context) {
        this(context, null);
        this.context = context;
    }

    public ItemColumnMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ItemColumnMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_item_column_, this);
        setOrientation(VERTICAL);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        image = (ImageView) findViewById(R.id.image);
        tvContent = (TextView) findViewById(R.id.tv_content);
        imageRead = (ImageView) findViewById(R.id.image_read);
        tvReadCount = (TextView) findViewById(R.id.tv_read_count);
        imageLike = (ImageView) findViewById(R.id.image_like);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        imageColect = (ImageView) findViewById(R.id.image_colect);
        tvColect = (TextView) findViewById(R.id.tv_colect);
        // Captured before any bind changes the icons, so they keep the layout's own drawables for
        // resetting reused rows.
        defaultLike = imageLike.getDrawable();
        defaultColect = imageColect.getDrawable();
        tvread = (TextView) findViewById(R.id.textview_isread);
        tvtime = (TextView) findViewById(R.id.tv_time);
        tvpeople = (TextView) findViewById(R.id.tv_people);
        // Added after inflation so the divider sits below the row content.
        addView(new LineView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }


    public void setColumnItem(TrainColumMore.LessonBean data, int i) {
        // An empty image URL shows the bg_need_error drawable instead of loading anything.
        if (!TextUtils.isEmpty(data.image)) {
            // drop the query string from the image url
            String imageUrl=data.image;
            // Cuts the URL at the first question mark, so "a.jpg?w=100" loads as "a.jpg"; a URL
            // without one is used unchanged.
            if (data.image.contains("?")){
                int index=data.image.indexOf("?");
                imageUrl=data.image.substring(0,index);

            }
            ImageLoader.loadImage(getContext(), imageUrl, image, false);
        } else {
            image.setImageResource(R.drawable.bg_need_error);
        }
        tvTitle.setText(data.title);
        tvContent.setText(data.subtitle);
        tvReadCount.setText(data.reader);
        tvLikeCount.setText(data.likes);
        // The read marker needs both position 0 and is_read equal to "1"; any other value or
        // position hides it.
        if (i == 0 && data.is_read.equals("1")) {
            tvread.setVisibility(VISIBLE);
        } else {
            tvread.setVisibility(GONE);
        }
        tvtime.setText(data.addtime);
        // A reader value of "25" becomes 25 followed by the people and learn strings; an empty
        // reader leaves the line blank.
        tvpeople.setText(TextUtils.isEmpty(data.reader) ? "" : data.reader + view.getContext().getString(R.string.people) + view.getContext().getString(R.string.learn));

        // Only the value 1 switches these to the active icons. Other values restore the
        // drawable from the layout.
        if (data.is_like == 1) {
            imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
        } else {
            imageLike.setImageDrawable(defaultLike);
        }
        if (data.is_collect == 1) {
            imageColect.setImageResource(R.drawable.icon_train_collect);
        } else {
            imageColect.setImageDrawable(defaultColect);
        }
        // Taps on rows after the first do nothing. On the first row, an unread lesson shows a
        // prompt and a read one does nothing.
        linear.setOnClickListener(v -> {
            if (i != 0) {
                return;
            }
            if (data.is_read.equals("1")) {

            } else {
                ToastUtils.show(context, view.getContext().getString(R.string.please_go_ahead_and_read_it));
            }

        });
    }

}
