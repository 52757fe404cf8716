/*
 * Read-only form row that inflates widget_line_of_info into itself: a title, an optional icon to
 * its right, a subtitle with an optional left icon, and an arrow image. Attributes from the
 * LineOfInfoView and LineView sets are read in initView and applied through the setters. Here the
 * subtitle is a TextView, and setting it also makes it visible and, on API 26 and up, switches it
 * to the dinot_medium font.
 */
package com.tellelia.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.app.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseRelativeLayout;

public class LineOfInfoView extends BaseRelativeLayout {

    private BaseActivity view;
    private TextView titleView,tvSubtitle;
    private ImageView arrowImage,titleRightImage,subTitleLeftIcon;
    private boolean arrowShown;

    public LineOfInfoView(Context context) {
        super(context);
        initView(context,null,0);
    }

    public LineOfInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public LineOfInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_line_of_info,this);
        // The array is read throughout initView and recycled only at the end; values must not be
        // read from it after recycle.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.LineOfInfoView);
        String title = a.getString(R.styleable.LineOfInfoView_line_info_t_title);
        String hinTitle = a.getString(R.styleable.LineOfInfoView_line_info_t_title_hite);
        Boolean isRightTitleImg = a.getBoolean(R.styleable.LineOfInfoView_line_info_t_title_right_img, false);
        String subTitle = a.getString(R.styleable.LineOfInfoView_line_info_t_value);
        Drawable iconSubTitle = a.getDrawable(R.styleable.LineOfInfoView_line_info_subtitle_img_left_src);
        Drawable iconSRC = a.getDrawable(R.styleable.LineOfInfoView_line_info_img_arrow);

        TypedArray lineAttrs = this.getContext().obtainStyledAttributes(attrs, R.styleable.LineView);
        arrowShown = lineAttrs.getBoolean(R.styleable.LineView_arrow_show, false);
        lineAttrs.recycle();
        titleView = findViewById(R.id.tv_title);
        titleRightImage=  findViewById(R.id.tv_title_right);
        tvSubtitle =  findViewById(R.id.tv_sub_title);
        arrowImage =  findViewById(R.id.img_arrow);
        subTitleLeftIcon = findViewById(R.id.img_subtitle_left_ic);
        // Arrow visibility is set before the source. Because setImageArrowSrc forces VISIBLE, an
        // XML arrow drawable shows the arrow even when arrow_show is false.
        setImgArrow(arrowShown);
        setTitleRightImg(isRightTitleImg);

        if (iconSRC!=null)
          setImageArrowSrc(iconSRC);
        // The hint is set before the value. A hint appears only while the text is empty, so a
        // non-empty line_info_t_value hides it.
        if (!TextUtils.isEmpty(hinTitle)) setSubTitleHite(hinTitle);
        if (!TextUtils.isEmpty(subTitle))
           setSubTitle(subTitle);
        // Empty attributes skip their setters, so the layout's own text and title visibility stay
        // as declared.
        if (!TextUtils.isEmpty(title)) setTitle(title);
        setSubTitleLeftImgIc(iconSubTitle);
        a.recycle();
    }

    private void setImageArrowSrc(Drawable iconSRC) {
        arrowImage.setImageDrawable(iconSRC);
        arrowImage.setVisibility(VISIBLE);
    }

    private void setSubTitleHite(String hinTitle) {
        tvSubtitle.setHint(hinTitle);
    }

    private void setTitle(String stitle) {
        titleView.setVisibility(VISIBLE);
        // A leading space is prepended, so "Name" is shown as " Name".
        titleView.setText(" "+stitle);
    }
    private void setTitleRightImg(Boolean value) {
        titleRightImage.setVisibility(value?VISIBLE:GONE);
    }
    public String getText()  {
        // Trims surrounding whitespace, so "  12 " is returned as "12".
        return tvSubtitle.getText().toString().trim();
    }
    public TextView getTvSubtitle() {
        return tvSubtitle;
    }

    public void setImgArrow(boolean arrowShown) {
        arrowImage.setVisibility(arrowShown? VISIBLE: INVISIBLE);
    }
    public void setSubTitle(String text)
    {
        // Each call makes the subtitle visible, even when the text passed is empty.
        tvSubtitle.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)){
            tvSubtitle.setText(text);
        }else tvSubtitle.setText("");

        // Resources.getFont exists only from API 26. On older devices the subtitle keeps the
        // layout's typeface. The font is applied only when setSubTitle runs, which initView skips
        // when the value attribute is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Typeface typeface = getResources().getFont(R.font.dinot_medium);
            tvSubtitle.setTypeface(typeface);
        }
    }

    public void setSubTitleLeftImgIc(Drawable drawable) {
        // A null drawable leaves the left icon untouched rather than hiding it.
        if (drawable!=null) {
            subTitleLeftIcon.setVisibility(VISIBLE);
            subTitleLeftIcon.setImageDrawable(drawable);
        }
    }

    public void setView(BaseActivity view) {
        this.view = view;
    }
}
