/*
 * A settings-style row that inflates its own layout and fills a title, two subtitle lines, up to
 * three icons and a right arrow from XML attributes. Every constructor calls init, which first
 * looks up the child views and then applies the attributes. Text is set only when its attribute is
 * non-empty, and an icon is shown only when its resource id is not -1. The public setters change
 * the same children later, and getText reads the subtitle back.
 */
package com.vallavel.lida.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseRelativeLayout;

public class ArrowRightView extends BaseRelativeLayout {

    private boolean isArrowShow;//是否显示箭头
    private BaseActivity view;
    private ImageView img;
    private ImageView img_arrow;
    private ImageView img_left_ic;

    public ArrowRightView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ArrowRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ArrowRightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private TextView tvContent;
    private TextView tvSubtitle;
    private TextView tvSubtitleSub;
    private ImageView img_subtitle_left_ic;

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.widget_arrow_right, this);
        // Attributes are read by fixed index from the LineView styleable. Index 0 is the content
        // text, 1 the arrow flag, 3 the left icon, 5 the main image, and 8, 9 and 10 the
        // subtitle-side icon and the two subtitles.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                com.vallavel.lida.AppAttrs.Styleable.LineView);
        String content = a.getString(0);
        String subtitle = a.getString(9);
        String subtitleSub = a.getString(10);
        // A default of -1 marks a missing attribute. setLeftImgIc, setSubTitleLeftImgIc and the
        // main-image check below then leave that view's inflated visibility as it is.
        int ic_img = a.getResourceId(5, -1);
        int left_ic = a.getResourceId(3, -1);
        int subtitleLeftImg = a.getResourceId(8, -1);
        // The arrow is shown unless the attribute explicitly sets it to false.
        isArrowShow = a.getBoolean(1, true);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvSubtitle = (TextView) findViewById(R.id.tv_sub_title);
        tvSubtitleSub = (TextView) findViewById(R.id.tv_sub_title_sub);
        img = (ImageView) findViewById(R.id.img);
        img_arrow = (ImageView) findViewById(R.id.img_arrow);
        img_left_ic = (ImageView) findViewById(R.id.img_left_ic);
        img_subtitle_left_ic = (ImageView) findViewById(R.id.img_subtitle_left_ic);
        // Every setter uses the view fields, so the calls below must come after all the
        // findViewById lookups.
        setImgArrow(isArrowShow);
        if (!TextUtils.isEmpty(content)) {
            setTvContent(content);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            setSubTitle(subtitle);
        }
        if (!TextUtils.isEmpty(subtitleSub)) {
            setSubTitleSub(subtitleSub);
        }
        setLeftImgIc(left_ic);
        setSubTitleLeftImgIc(subtitleLeftImg);
        if (ic_img != -1) {
            img.setVisibility(VISIBLE);
            img.setImageResource(ic_img);
        }
        // Recycle comes only after every read, because the TypedArray must not be used after it is
        // recycled.
        a.recycle();
    }

    private void setLeftImgIc(int ic) {
        if (ic != -1) {
            img_left_ic.setVisibility(View.VISIBLE);
            img_left_ic.setImageResource(ic);
        }
    }

    private void setSubTitleSub(String subtitle) {
        tvSubtitleSub.setVisibility(View.VISIBLE);
        // A leading space is added so the text sits apart from the main subtitle; "km" is shown as
        // " km".
        tvSubtitleSub.setText(" " + subtitle);
    }

    /**
     * Returns the trimmed subtitle text, not the content text.
     */
    public String getText() {
        return tvSubtitle.getText().toString().trim();
    }

    public void setImg(String url) {
        img.setVisibility(VISIBLE);
        ImageLoader.load(getContext(), url, img);
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so the rest of the row does not move
     * when it is hidden.
     */
    public void setImgArrow(boolean b) {
        img_arrow.setVisibility(b ? VISIBLE : INVISIBLE);
    }

    public void setSubTitle(String subTitle) {
        tvSubtitle.setVisibility(VISIBLE);
        tvSubtitle.setText(subTitle);
    }

    /**
     * A value of -1 does nothing, so this can only show the icon, never hide it.
     */
    public void setSubTitleLeftImgIc(@DrawableRes int ic) {
        if (ic != -1) {
            img_subtitle_left_ic.setVisibility(View.VISIBLE);
            img_subtitle_left_ic.setImageResource(ic);
        }
    }

    public void setTvContent(String message) {
        tvContent.setText(message);
    }

    public void setView(BaseActivity view) {
        this.view = view;
    }
}
