/*
 * Displays a single article card with a title, subtitle, page-view line and image. setData fills
 * all fields from an Article. The image is loaded only when the URL string passes a loose
 * substring check; otherwise a fallback background is shown.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Article;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

public class FindHealthView extends LinearLayout {
    private ImageView img;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvPageView;

    private BaseActivity view;

    public FindHealthView(Context context) {
        this(context, null);
    }

    public FindHealthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindHealthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.item_article_horizontal, this);
        img = (ImageView) findViewById(R.id.img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvPageView = (TextView) findViewById(R.id.tv_page_view);
    }

    public void setData(Article member) {
        tvTitle.setText(member.title);
        tvDesc.setText(member.subtitle);

        // The label resource, two spaces and the reader count are joined. With a reader count of
        // 120, the line is the label followed by "  120".
        tvPageView.setText(getContext().getString(R.string.pageview_tab) + "  " + member.reader);
        // The image is accepted if it is non-empty and contains "jpg", "JPG", "png" or "http"
        // anywhere in it. "a.PNG" with no "http" fails every test and gets the fallback, while any
        // http(s) URL passes whatever its extension.
        if (member.image != null && !TextUtils.isEmpty(member.image) &&
                (member.image.contains("jpg") || member.image.contains("JPG")
                        || member.image.contains("png") || member.image.contains("http") || member.image.contains("https"))
        ) {
            ImageLoader.loadImage(getContext(), member.image, img, false);
        }else{
            // Sets the view's background, not its image content.
            img.setBackgroundResource(R.drawable.bg_need_error);
        }
    }
}
